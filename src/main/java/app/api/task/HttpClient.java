/*
 * Sends GET and POST requests through one shared OkHttpClient and reports the outcome to a
 * ResponseCallback on the main thread. get and post only build the Request. send works out the
 * result type from the callback's generic superclass and enqueues the call. It then reads and
 * parses the body on okhttp's worker thread and posts exactly one of onError, onFailure or
 * onSuccess through UiUtils.postToMainThread. The tag is passed through untouched, so one callback
 * can tell calls apart.
 */
package app.api.task;

import app.util.JsonUtils;
import app.util.UiUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 封装。GET 的参数已在 url 里（SignUtils.buildSignedUrl），POST 的 params 作为表单提交。
 * extraParams 另外加在 GET 的查询串或 POST 的表单里；字符串参数与两个布尔开关没有用到（只有 loadHomePage 和
 * loadCategories 传非默认值）。结果按回调的泛型参数用 Gson 解析，回调都在主线程执行。
 */
public class HttpClient {
    /**
     * One client, so the connection pool and dispatcher threads are shared by every request this
     * class sends.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void get(String tag, String url, ResponseCallback callback, String s,
                           HashMap<String, String> extraParams, boolean b1, boolean b2) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, before anything is
        // enqueued and without any callback.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (extraParams != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                // addQueryParameter percent-encodes the value and appends it, so a key already
                // present in the url gets a second entry rather than being replaced.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(tag, new Request.Builder().url(urlBuilder.build()).build(), callback);
    }

    public static void post(String tag, String url, ResponseCallback callback, HashMap<String, String> params, String s,
                            HashMap<String, String> extraParams, boolean b1, boolean b2) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // In this merged copy extraParams are put after params, so on a shared key the extra value
        // wins: params status=1 plus extra status=4 posts status=4.
        HashMap<String, String> all = new HashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        if (extraParams != null) {
            all.putAll(extraParams);
        }
        for (Map.Entry<String, String> entry : all.entrySet()) {
            // A null value is sent as an empty field rather than dropped.
            bodyBuilder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(tag, new Request.Builder().url(url).post(bodyBuilder.build()).build(), callback);
    }

    private static void send(final String tag, Request request, final ResponseCallback callback) {
        // 回调是 new ResponseHandler<XBean>(listener){...} 这样的匿名子类时，按 XBean 解析；否则（ObjectResponseHandler）result 就是 body 原文
        Type superType = callback.getClass().getGenericSuperclass();
        // Only the direct superclass is read, so a callback declared two subclasses below
        // ResponseHandler<X> yields no type and gets the raw body string.
        final Type resultType = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : null;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                UiUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(tag, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final String body;
                try {
                    // string() reads the whole body into memory and closes it; a read error is
                    // routed to onError, the same as a network failure.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                Object result = null;
                Exception failure = null;
                // A non-2xx status skips parsing but still hands the raw body to onFailure.
                if (!response.isSuccessful()) {
                    failure = new IOException("HTTP " + response.code());
                } else {
                    try {
                        // Gson errors such as malformed JSON are RuntimeExceptions and go to
                        // onFailure. An empty body parses to null and still reaches onSuccess.
                        result = resultType == null ? body : JsonUtils.getInstance().getGson().fromJson(body, resultType);
                    } catch (RuntimeException e) {
                        failure = e;
                    }
                }
                final Object parsed = result;
                final Exception error = failure;
                UiUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            callback.onFailure(tag, body, error);
                        } else {
                            callback.onSuccess(tag, body, parsed, response.headers());
                        }
                    }
                });
            }
        });
    }
}
