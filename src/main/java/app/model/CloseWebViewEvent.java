package app.model;

/**
 * 由 EmptyLayout 发出，H5Activity 收到后关闭网页
 */
public class CloseWebViewEvent {

    public CloseWebViewEvent() {
    }
}
