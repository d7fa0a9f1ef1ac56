/*
 * Implemented by any object a wheel picker lists, keeping the data separate from the display text.
 */
package app.picker.wheel;

/**
 * 滚轮（选项选择器）的一项，提供显示的文字
 */
public interface WheelItem {

    String getWheelText();
}
