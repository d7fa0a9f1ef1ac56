/*
 * Shows the points withdrawal screen with a title bar: its back button closes the screen and its
 * right-hand text opens ScoreWithdrawListActivity. Both taps go to onClick, which dispatches on
 * the view id.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ScoreWithdrawActivityBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

public class ScoreWithdrawActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private ScoreWithdrawActivityBinding binding;

    /**
     * Nothing is set up here; the title and listeners are attached in init.
     */
    @Override
    public void initContent() {
    }

    @Override
    public void initViews() {
        binding = ScoreWithdrawActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("积分提现");
        binding.titleBar.tvRight1.setText("提现记录");
        binding.titleBar.backButton.setOnClickListener(this);
        binding.titleBar.tvRight1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            finishSlideLeft();
        } else if (id == R.id.tv_right1) {
            startActivity(new Intent(this, ScoreWithdrawListActivity.class));
        }
    }
}
