/*
 * Launch-ad screen opened after the splash. It reads a cached ad as JSON from the "launch_ad"
 * preference and shows its image, then opens AppTypeActivity. That happens after 4000 ms if the ad
 * was not tapped, after 2000 ms when no ad is cached, or at once when the ad image is tapped and a
 * link is known. The incoming intent's extras are passed on, together with the tapped link under
 * "ad_link".
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ActivityShowBinding;
import app.util.FastClickUtil;
import app.util.ImageLoader;
import app.util.PrefsHelper;
import app.util.RxHelper;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowActivity extends BaseAppGeneralActivity implements View.OnClickListener {
    // 有启动广告时的等待时长
    private static final int SPLASH_AD_TIMEOUT = 4000;
    /**
     * Delay in milliseconds before moving on when no ad is cached.
     */
    private static final int NO_AD_DELAY = 2000;
    private ActivityShowBinding binding;
    /**
     * Set by a tap on the ad so that the 4000 ms timer does not start a second AppTypeActivity.
     */
    private boolean adClicked = false;
    private String adLink;

    private void loadLaunchAd() {
        // 如果有本地缓存的启动页广告，则加载广告，否则延迟后跳转主页面
        String adStr = PrefsHelper.getString("launch_ad");
        if (!TextUtils.isEmpty(adStr)) {
            try {
                JSONObject obj = new JSONObject(adStr);
                // getString throws when a key is missing. With "path" present but no "link", the
                // exception skips the image load and adLink stays null, yet the timer below is
                // still scheduled.
                String path = obj.getString("path");
                adLink = obj.getString("link");
                if (!TextUtils.isEmpty(path)) {
                    binding.tvInfo.setVisibility(View.GONE);
                    ImageLoader.loadScaledImage(this, path, 0, binding.imvPic);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 4秒后若没有点击过广告图片，则跳转主页面
            RxHelper.runAfterDelay(SPLASH_AD_TIMEOUT, new RxHelper.DoneCallback() {
                @Override
                public void onDone() {
                    if (!adClicked) {
                        navigateToMain("");
                    }
                }
            });
        } else {
            RxHelper.runAfterDelay(NO_AD_DELAY, new RxHelper.DoneCallback() {
                @Override
                public void onDone() {
                    navigateToMain("");
                }
            });
        }
    }

    private void startMainActivity(String adLink) {
        Intent intent = new Intent(this, AppTypeActivity.class);
        // This is added before putExtras, so an "ad_link" extra in the incoming intent would
        // replace this value.
        intent.putExtra("ad_link", adLink);
        Intent extra = getIntent();
        if (extra != null) {
            intent.putExtras(extra);
        }
        startActivity(intent);
        finishTranslate();
    }

    private void navigateToMain(String adLink) {
        // A timer that fires after the activity has started finishing does nothing.
        if (isFinishing()) {
            return;
        }
        startMainActivity(adLink);
    }

    @Override
    public void onStoragePermissionResult(boolean granted) {

        if (!granted) {
            UiUtils.showToast("已禁止使用存储权限，使用过程中可能出现异常");
        }
    }

    @Override
    public void initContent() {
        binding.imvPic.setOnClickListener(this);
        loadLaunchAd();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        binding = ActivityShowBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_pic) {
            if (FastClickUtil.isFastClick()) {
                return;
            }

            // Without a link a tap is ignored, and the timer still decides when to leave.
            if (!TextUtils.isEmpty(adLink)) {
                adClicked = true;
                navigateToMain(adLink);
            }
        }
    }
}
