/*
 * Bottom sheet that shows an invite code from the "code" extra and lets the user share it to a
 * WeChat chat or the WeChat timeline, copy it, or dismiss the sheet. onCreate calls
 * setContentLayout, bindViews and initData in that order, because initData writes into codeView,
 * which bindViews looks up. All buttons share one onClick that branches on the view id, and no
 * result is returned to the caller.
 */
package com.jalvonex.shanguoyun.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ClipboardUtils;
import app.util.UiUtils;
import app.util.WxApi;

import com.jalvonex.shanguoyun.R;

/**
 * 弹出层-底部分享
 */
public class ShareBottomDialog extends Activity implements View.OnClickListener {

    public TextView wechatButton;
    public TextView timeLineButton;
    public TextView cancelButton;

    public ViewGroup rootLayout;
    public ViewGroup innerLayout;

    private String inviteCode;
    private String shareText;

    public TextView copyButton;
    public TextView codeView;

    //------- activity -----------------------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        bindViews();
        initData();
    }

    public void setContentLayout() {
        setContentView(R.layout.dialog_share_bottom);
    }

    public void bindViews() {
        wechatButton = (TextView) findViewById(R.id.tv_wechat);
        timeLineButton = (TextView) findViewById(R.id.tv_time_line);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        copyButton = (TextView) findViewById(R.id.tv_copy);
        codeView = (TextView) findViewById(R.id.tv_code);
        rootLayout = (ViewGroup) findViewById(R.id.vg_root);
        innerLayout = (ViewGroup) findViewById(R.id.vg_inner);

        //=== setup ====================================================================
        wechatButton.setOnClickListener(this);
        timeLineButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // onClick ignores vg_inner, but having a listener makes the panel clickable, so taps
        // inside it are consumed and never reach rootLayout to close the sheet.
        innerLayout.setOnClickListener(this);
    }

    public void initData() {
        //=== data =====================================================================
        inviteCode = getIntent().getStringExtra("code");
        codeView.setText(inviteCode);
        // Sharing and copying both send this prefixed text rather than the bare code, e.g. code
        // "AB12" becomes "我的专属邀请码：AB12".
        shareText = "我的专属邀请码：" + inviteCode;
    }


    private void finishActivity() {
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (Build.VERSION.SDK_INT >= 5) {
                    overridePendingTransition(
                            R.anim.vdo_in_from_top,
                            R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Skips super and closes through finishActivity, so back gets the same exit transition as
        // cancel.
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.tv_wechat) {
            //=== 微信 ===================================
            if (!TextUtils.isEmpty(shareText)) {
                // The boolean picks the destination: false here for a chat, true in the timeline
                // branch below.
                WxApi.getInstance().shareText(shareText, false);
            }
        } else if (resId == R.id.tv_time_line) {
            //=== 微信朋友圈 ===================================
            if (!TextUtils.isEmpty(shareText)) {
                WxApi.getInstance().shareText(shareText, true);
            }
        } else if (resId == R.id.tv_cancel || resId == R.id.vg_root) {
            //=== 取消 ===================================
            finishActivity();
        } else if (resId == R.id.tv_copy) {
            //=== 复制 ===================================
            if (ClipboardUtils.copyToClipboard(this, shareText)) {
                UiUtils.showToast("已复制到剪贴板");
            } else {
                UiUtils.showToast("复制失败");
            }
        }
    }
}
