/*
 * Wraps one IWXAPI handle for WeChat login, payment and text sharing. getInstance builds a single
 * WxApi lazily. Its constructor creates and registers the handle against the application context,
 * then installs a receiver that registers it again on the refresh broadcast. sendAuthRequest,
 * sendPayRequest and shareText each build a request and pass it to that handle, and only the pay
 * path checks what sendReq returns.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信操作相关工具类
 */

public class WxApi {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api = null;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WxApi instance;

    private WxApi() {
        api = WXAPIFactory.createWXAPI(UiUtils.getAppContext(), APP_ID, true);
        api.registerApp(APP_ID);
        // The receiver is registered on the application context and is not unregistered in this
        // class, so it stays for the life of the process.
        UiUtils.getAppContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static WxApi getInstance() {
        if (null == instance) {
            synchronized (WxApi.class) {
                if (null == instance) {
                    instance = new WxApi();
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void sendAuthRequest() {
        final SendAuth.Req authReq = new SendAuth.Req();
        authReq.scope = "snsapi_userinfo";
        // The state carries the send time, e.g. num_123, and the result of sendReq is not checked.
        authReq.state = "num_" + System.currentTimeMillis();
        api.sendReq(authReq);
    }

    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    /**
     * Returns silently when either id is empty. The merchant key stays on the server: it signs
     * exactly the six fields set here, in ascending key order, followed by &key=, and hands back
     * the timestamp it signed and the sign.
     */
    public void sendPayRequest(final String prepayId, final String nonceStr, final String timeStamp, final String sign) {
        // 用于调用微信支付

        if (TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(nonceStr)) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = APP_ID;
        request.partnerId = PARTNER_ID;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        // The server signed this timestamp, in seconds, e.g. "123".
        request.timeStamp = timeStamp;
        request.packageValue = "Sign=WXPay";
        // An empty sign stops the request before sendReq and shows a retry toast; a false return
        // from sendReq is reported as WeChat not being installed.
        if (!TextUtils.isEmpty(sign)) {
            request.sign = sign;
            boolean result = api.sendReq(request);
            if (!result) {
                UiUtils.showToast("请先下载安装微信");
            }
        } else {
            UiUtils.showToast("调用失败,请稍后重试");
        }
    }

    private String buildTag(final String oldTag) {
        // Appends the current milliseconds to the prefix, so text then 123 gives text123; a null
        // prefix yields only the number.
        return oldTag == null ? String.valueOf(System.currentTimeMillis()) : oldTag + System.currentTimeMillis();
    }

    /**
     * 分享文本
     *
     * @param text           文本内容
     * @param shareTimeLine  是否分享到朋友圈
     */
    public void shareText(String text, boolean shareTimeLine) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTag("text");
        req.message = msg;
        // Timeline posts to Moments; otherwise the message goes to a chat chosen in WeChat.
        if (shareTimeLine) req.scene = SendMessageToWX.Req.WXSceneTimeline;
        else req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
