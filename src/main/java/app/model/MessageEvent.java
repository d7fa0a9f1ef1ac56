/*
 * An event with no fields, whose type alone carries the signal to subscribers.
 */
package app.model;

/**
 * BaseAppGeneralActivity 订阅的通用事件，没有字段
 */
public class MessageEvent {

    public MessageEvent() {
    }
}
