/*
 * Routes the user away from a loading screen based on an app-type lookup. initContent reads the
 * ad_link extra and calls HomeTaskApi.loadAppTypes. If data arrives and isEarn() is true,
 * MainActivity opens; otherwise, or when the listener reports through onResult, PicPuzzleActivity
 * opens. Both routes finish this activity, and the back key does nothing in the meantime.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.view.LayoutInflater;

import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;
import app.ui.binding.ActivityShowBinding;

import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.AppTypeBean;
import com.jalvonex.shanguoyun.puzzle.PicPuzzleActivity;

public class AppTypeActivity extends BaseAppGeneralActivity {

    /**
     * Assigned in initViews and written to in init, so initViews has to run before init.
     */
    private ActivityShowBinding binding;
    private String adLink;

    @Override
    public void initViews() {
        binding = ActivityShowBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void initContent() {

        // Captured here so that openMain can forward it, since the answer from loadAppTypes
        // arrives later through the listener.
        adLink = getIntent().getStringExtra("ad_link");
        new HomeTaskApi().loadAppTypes(new ResultListener<AppTypeBean.DataBean>() {
            @Override
            public void onResult(boolean netError, String msg) {
                openPuzzle();
            }

            @Override
            public void onData(int page, AppTypeBean.DataBean bean) {
                // Only a delivered bean with isEarn() true reaches MainActivity. Every other
                // outcome falls back to the puzzle screen.
                if (bean.isEarn()) {
                    openMain();
                }else {
                    openPuzzle();
                }
            }
        });
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("ad_link", adLink);
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // putExtras copies every extra of the launching intent onto the new one, so a launch
            // extra with the same ad_link key overwrites the value put just above.
            intent.putExtras(launchIntent);
        }
        startActivity(intent);
        finishTranslate();
    }

    private void openPuzzle() {
        startActivity(new Intent(this, PicPuzzleActivity.class));
        finishSlideLeft();
    }

    @Override
    public void init() {
        binding.tvInfo.setText("加载中……");
    }

    // Back is ignored while the app type is being loaded
    @Override
    public void onBackPressed() {
    }

}
