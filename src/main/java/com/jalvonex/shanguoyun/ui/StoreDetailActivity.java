/*
 * Store detail screen that inflates its view binding, sets the title, and closes with
 * finishSlideLeft() when the back button is tapped; initContent has no work.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ActivityStoreDetailBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

public class StoreDetailActivity extends BaseAppGeneralActivity implements View.OnClickListener {
    private ActivityStoreDetailBinding binding;

    @Override
    public void initContent() {
    }

    @Override
    public void initViews() {
        binding = ActivityStoreDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("店铺详情");
        binding.vgTitle.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered as a listener target, so imv_back is the only id
        // handled.
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
        }
    }
}
