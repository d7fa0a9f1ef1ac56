/*
 * Callback pair: onResult reports a flag with a message, onData delivers a payload.
 */
package app.api.task;

public interface ResultListener<T> {
    /**
     * 结果回调
     */
    void onResult(boolean error, String errorMsg);

    void onData(int haspic, T data);
}
