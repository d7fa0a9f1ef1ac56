/*
 * Turns a recharge response into a toast: the returned message on failure, or a fixed success text
 * when data arrives.
 */
package com.jalvonex.shanguoyun.ui;

import app.util.UiUtils;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.bean.GeneralBean;

public class RechargeResultCallback implements ResultListener<GeneralBean.DataBean> {
    public final RechargeActivity activity;

    public RechargeResultCallback(final RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isNetworkException, String exceptionMsg) {
        // Shows exceptionMsg for network and non-network failures alike.
        UiUtils.showToast(exceptionMsg);
    }

    @Override
    public void onData(int page, GeneralBean.DataBean data) {
        UiUtils.showToast("充值成功！");
    }
}
