/*
 * A pre-login screen with links to account login, registration and WeChat login. Account login and
 * WeChat login both need the agreement checkbox ticked, otherwise the base class's agreement tip
 * is shown. Registration is not gated. The two gated paths close this screen after starting.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.LoginPreBinding;
import app.util.UiUtils;
import app.util.WxApi;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseLoginActivity;

/**
 * 预登录页面
 */

public class LoginPreActivity extends BaseLoginActivity implements View.OnClickListener {

    private LoginPreBinding binding;

    /**
     * Gives the base class the view that holds the agreement text.
     */
    @Override
    public TextView getAgreementTextView() {
        return binding.tvRules;
    }

    @Override
    public void initContent() {
        // Lets the base class run its setup before this screen attaches its own click listeners.
        super.initContent();
        binding.tvLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.vgTitle.backButton.setOnClickListener(this);
        binding.tvLoginWechat.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        binding = LoginPreBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        //顶部标题栏
        binding.vgTitle.titleText.setText("账号登录/注册");
        binding.vgTitle.titleRoot.setBackgroundColor(UiUtils.getColor2(R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_login:
                if (binding.checkBox.isChecked()) {
                    startActivity(new Intent(LoginPreActivity.this, LoginActivity.class));
                    // Closes this screen after opening LoginActivity, so it does not stay beneath
                    // it.
                    finishTranslate();
                } else {
                    showAgreementTip();
                }
                break;
            case R.id.tv_register:
                // Registration needs no agreement tick, and this screen stays open beneath it.
                startActivity(new Intent(LoginPreActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_login_wechat:
                if (binding.checkBox.isChecked()) {
                    // Sends the WeChat auth request, then closes this screen.
                    WxApi.getInstance().sendAuthRequest();
                    finishTranslate();
                } else {
                    showAgreementTip();
                }
                break;
        }
    }

}
