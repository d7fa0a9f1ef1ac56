/*
 * Keeps one process-wide Callback in a static field that starts null; setCallback replaces it,
 * getCallback returns it, and clearCallback drops it. An ExtendedCallback is stored through the
 * base type.
 */
package app.util;

/**
 * 持有一个全局回调，不再需要时应调用clearCallback释放引用
 */
public class CallbackHolder {

    public interface Callback {
        void onSuccess();
        void onFailure();
    }
    public interface ExtendedCallback extends Callback {
        void onAccept();
        void onReject();
    }
    private static Callback callback;

    public static Callback getCallback() {
        return callback;
    }

    public static void clearCallback() {
        callback = null;
    }

    public static void setCallback(Callback callback) {
        CallbackHolder.callback = callback;
    }
}
