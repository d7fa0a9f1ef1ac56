package app.api.task;

import okhttp3.Headers;

/**
 * HttpClient 的回调，三个方法都在主线程调用
 */
public abstract class ResponseCallback<T> {

    /**
     * 收到 2xx 且 body 能解析成 T（或 body 为空，此时 result 为 null）
     */
    public abstract void onSuccess(String tag, String response, T result, Headers headers);

    /**
     * 收到了 body，但状态码不是 2xx 或 body 无法解析成 T
     */
    public abstract void onFailure(String tag, String response, Exception e);

    /**
     * 没有收到回应：无网络、连接失败、超时等
     */
    public abstract void onError(String tag, Exception e);
}
