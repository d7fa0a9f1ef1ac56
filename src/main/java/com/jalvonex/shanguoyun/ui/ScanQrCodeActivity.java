/*
 * Opens the ZXing CaptureActivity for QR scanning once camera permission is granted, then opens
 * any non-empty decoded text in H5Activity. initContent wires the back and settings buttons and
 * then asks for camera permission. The answer arrives in onCameraPermissionResult, which either
 * starts the scanner or reveals the settings link. Every branch of onActivityResult finishes this
 * screen, so it does not stay open after a scan attempt.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ActivityScanQrcodeBinding;
import app.util.Logger;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.apache.commons.lang3.StringUtils;

public class ScanQrCodeActivity extends BaseAppGeneralActivity {

    private ActivityScanQrcodeBinding binding;

    private void scan() {
        try {
            Intent intent = new Intent(this, CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            // Linear bar codes are switched off, which leaves QR decoding.
            config.setDecodeBarCode(false);
            config.setReactColor(R.color.main_color);
            config.setFrameLineColor(R.color.main_color);
            config.setScanLineColor(R.color.main_color);
            config.setFullScreenScan(false);
            // The capture screen reads its settings from the "zxingConfig" extra; request code 333
            // is checked again in onActivityResult.
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, 333);
        } catch (RuntimeException e) {
            e.printStackTrace();
            UiUtils.showToast("扫码启动失败，请重试");
            finishSlideLeft();
        }
    }

    @Override
    public void onCameraPermissionResult(boolean hasPermission) {
        if (hasPermission) {
            scan();
        } else {
            // Hides the loading views and shows the settings link, whose click opens the app
            // settings and closes this page.
            binding.progressBar.setVisibility(View.GONE);
            binding.tvInfo.setVisibility(View.GONE);
            binding.tvSetting.setVisibility(View.VISIBLE);
            UiUtils.showToast("已禁止使用相机权限，请点击前往系统设置页面打开权限");
        }
    }

    @Override
    public void initContent() {
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSlideLeft();
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings();
                finishSlideLeft();
            }
        });
        requestCameraPermission();
    }

    @Override
    public void initViews() {
        binding = ActivityScanQrcodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("扫一扫");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a scan that ended without RESULT_OK, just closes the page.
        if ((requestCode != 333) || (resultCode != RESULT_OK)) {
            finishSlideLeft();
            return;
        }
        if (data != null) {
            String result = data.getStringExtra("codedContent");
            Logger.logNetDebug("扫描结果为：" + result);
            // Only results accepted by StringUtils.isNotEmpty open in H5Activity; anything else just closes the
            // page.
            if (StringUtils.isNotEmpty(result)) {
                H5Activity.start(this, true, result, "扫码结果", false);
                finishTranslate();
            } else {
                finishSlideLeft();
            }
        } else {
            finishSlideLeft();
        }
    }
}
