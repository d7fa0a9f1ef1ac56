/*
 * Turns network request outcomes for responses typed as BaseResponse subclasses into
 * ResultListener calls with a flag and a user-facing message. onFailure re-reads the unconverted
 * body as JSON for respCode and respDesc, onError maps connectivity and transport exceptions to
 * messages with the flag set to true, and onSuccess only logs. checkResponse, handleEmpty and
 * handleResponse serve callers holding a converted response: a null one reports noData, and a
 * non-null one reports its own getError text when present, otherwise the caller's default message.
 */
package app.api.task;

import app.util.Logger;
import app.util.NetworkUtils;
import app.util.StringDecoder;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Headers;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler<T extends BaseResponse> extends ResponseCallback<T> {
    private ResultListener listener;

    public ResponseHandler(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(String tag, String response, Exception e) {
        Logger.logLongError(tag + "response= e=" + e.getMessage() + ", response=" + response +
                ", decode(response)=" + StringDecoder.parseJson(response)
                + ",基础信息=" + Logger.getCallerLocation());
        e.printStackTrace();
        int errorEcodeErrorGsonString = R.string.errorEcodeErrorGson;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String respCode = jsonResponse.optString("respCode");
            // respCode "0000" means the server reported success, so the failure lies in converting
            // the body and the generic conversion message is sent.
            if ("0000".equals(respCode)) {
                //state成功，但gson转化失败
                if (listener != null) {
                    listener.onResult(false, UiUtils.getString2(R.string.errorEcodeErrorGson));
                }
            } else {
                String respDesc = jsonResponse.optString("respDesc");
                if (listener != null) {
                    // respDesc falls back to the conversion message when it is empty or equals the
                    // text "null" in any letter case; otherwise the server's own description is
                    // shown.
                    listener.onResult(false, (!StringUtils.isNotEmpty(respDesc) || "null".equalsIgnoreCase(respDesc) ?
                            UiUtils.getString2(R.string.errorEcodeErrorGson) :
                            respDesc));
                }
            }
        } catch (JSONException | RuntimeException jsonException) {
            jsonException.printStackTrace();
            if (listener != null) {
                // A JSONException, as for a non-JSON body, maps to the conversion message; any
                // other RuntimeException maps to the timeout message.
                listener.onResult(false, UiUtils.getString2((jsonException instanceof JSONException) ?
                        errorEcodeErrorGsonString : R.string.errorTimeOut));
            }
        }
    }

    @Override
    public void onError(String tag, Exception e) {
        Logger.logLongError(tag + " e=" + e.getMessage() + ",class=" + e.getClass() + Logger.getCallerLocation());
        e.printStackTrace();
        if (listener == null) {
            return;
        }
        // Connectivity is checked first, so a SocketTimeoutException or ConnectException while
        // offline still reports noNet.
        if (!NetworkUtils.isConnected(UiUtils.getAppContext())) {
            listener.onResult(true, UiUtils.getString2(R.string.noNet));
        } else {
            if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
                listener.onResult(true, UiUtils.getString2(R.string.errorTimeOut));
            } else {
                listener.onResult(true, UiUtils.getString2(R.string.netError));
            }
        }
    }

    /**
     * 检查response是否存在
     *
     * @return true表示正常
     */
    public boolean checkResponse(T response) {
        // Returns false after reporting noData for a null response, so callers can stop before
        // using it.
        if (response == null) {
            Logger.logErrorNet("response = null");
            if (listener != null) {
                listener.onResult(false, UiUtils.getString2(R.string.noData));
            }
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(String tag, String strResponse, T response, Headers headers) {
        Logger.logNetDebug(tag + ", strResponse=" + StringDecoder.parseJson(strResponse));
    }

    /**
     * 默认测试结果异常时的提示
     */
    public void handleEmpty(T response) {
        handleResponse(response, UiUtils.getString2(R.string.noData));
    }

    /**
     * 默认解析结果时，自定义不满足条件的提示语句
     */
    public void handleResponse(T response, String defErrorMessage) {
        if (response == null) {
            if (listener != null) {
                listener.onResult(false, UiUtils.getString2(R.string.noData));
            }
        } else {
            // The server's error text wins over defErrorMessage: getError() returning "expired"
            // reports "expired", while a null or empty value sends defErrorMessage.
            String error = response.getError();
            if (StringUtils.isNotEmpty(error)) {
                if (listener != null) {
                    listener.onResult(false, error);
                }
            } else if (listener != null) {
                listener.onResult(false, defErrorMessage);
            }
        }
    }
}
