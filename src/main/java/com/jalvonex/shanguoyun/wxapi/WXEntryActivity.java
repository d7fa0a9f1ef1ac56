/*
 * Lets the WeChat SDK dispatch the incoming Intent to onReq or onResp. The code from an
 * authorization response is posted on the default EventBus as an InviteCodeBean, and the activity
 * then finishes.
 */
package com.jalvonex.shanguoyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.model.InviteCodeBean;
import app.util.WxApi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：授权登录的code交给MainActivity（InviteCodeBean），随即关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest callback while the activity is
        // reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // 不是微信发来的Intent时不会有回调，直接关闭
        if (!WxApi.getInstance().getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 取消或拒绝时code为空，MainActivity会忽略
        if (resp instanceof SendAuth.Resp) {
            // Other response types are dropped without posting anything.
            EventBus.getDefault().post(new InviteCodeBean(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
