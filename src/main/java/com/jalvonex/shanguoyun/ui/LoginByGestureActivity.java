/*
 * A gesture login screen in a secure window. It shows the session's phone number masked and a
 * pattern lock view: a completed pattern hides the warning text and logs, and a pattern error
 * shows it. The back button closes the screen with a slide.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.ui.binding.LoginGestureBinding;
import app.util.Logger;
import app.util.PhoneUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.widght.LockPatternView;

/**
 * 手势登录界面
 */
public class LoginByGestureActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private LoginGestureBinding binding;

    @Override
    public void initContent() {
        // The warning line only toggles visibility; the entered pattern string itself is not
        // stored or shown.
        binding.lockView.setLockListener(new LockPatternView.PatternListener() {
            @Override
            public void onPatternComplete(String password) {
                binding.tvWarning.setVisibility(View.INVISIBLE);
                Logger.logGeneral("password entered");
            }

            @Override
            public void onPatternError() {
                binding.tvWarning.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initViews() {
        // 防屏幕录制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = LoginGestureBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        // Masks the stored phone number before showing it.
        binding.tvPhone.setText(PhoneUtils.maskPhone(UserSession.getPhone()));
        // The title bar's back button shares onClick with the rest of the screen.
        binding.vgTitle.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
        }
    }
}
