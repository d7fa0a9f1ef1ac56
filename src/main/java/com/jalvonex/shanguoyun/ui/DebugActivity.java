/*
 * Lets a tester choose the API host and the H5 host, each either from a radio group or by typing a
 * URL. The values are read from VdoHostConfig to prefill the screen. On OK, each host is saved
 * from the typed text when present, otherwise from the checked radio. The app is then restarted so
 * the new hosts take effect in a fresh process. If either group has neither text nor a selection,
 * a toast is shown and nothing further is saved.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.os.Process;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ActivityDebugBinding;
import app.util.UiUtils;
import app.util.VdoHostConfig;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.base.BaseApplication;

public class DebugActivity extends BaseAppGeneralActivity implements View.OnClickListener{

    private ActivityDebugBinding binding;

    @Override
    public void initViews() {
        binding = ActivityDebugBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("域名配置");
        // One watcher serves both fields. After each edit it enables a group's radio buttons only
        // while that group's text field is empty. Typing a URL therefore greys out the presets,
        // and clearing it brings them back.
        TextWatcher textChangeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < binding.group1.getChildCount(); i++) {
                    binding.group1.getChildAt(i).setEnabled(TextUtils.isEmpty(getApiUrl()));
                }
                for (int i = 0; i < binding.group2.getChildCount(); i++) {
                    binding.group2.getChildAt(i).setEnabled(TextUtils.isEmpty(getH5Url()));
                }
            }
        };
        binding.edtHost.addTextChangedListener(textChangeWatcher);
        binding.edtHostH5.addTextChangedListener(textChangeWatcher);
    }

    @Override
    public void initContent() {
        // A stored API host that matches one of the two preset URLs checks the matching radio. Any
        // other non-empty value is put into the text field instead. Setting that text fires the
        // watcher and disables group1.
        String vdoHost = VdoHostConfig.getVdoHost();
        if (!TextUtils.isEmpty(vdoHost)) {
            if ("https://debug.example/api".equals(vdoHost)) {
                binding.debugRadio.setChecked(true);
            } else if ("http://release.example/api".equals(vdoHost)) {
                binding.releaseRadio.setChecked(true);
            }else {
                binding.edtHost.setText(vdoHost);
            }
        }
        String vdoHostH5 = VdoHostConfig.getVdoHostH5();
        if ("".equals(vdoHostH5)) {
            binding.debugH5Radio.setChecked(true);
        } else if ("".equals(vdoHostH5)) {
            binding.releaseH5Radio.setChecked(true);
        } else {
            binding.edtHostH5.setText(vdoHostH5);
        }

        binding.titleBar.backButton.setOnClickListener(this);
        binding.debugRadio.setOnClickListener(this);
        binding.releaseRadio.setOnClickListener(this);
        binding.debugH5Radio.setOnClickListener(this);
        binding.releaseH5Radio.setOnClickListener(this);
        binding.okText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imv_back) {
            finishSlideLeft();
        }else if (id == R.id.tv_ok) {

            // A typed API URL always wins over the radio selection. The API host is saved before
            // the H5 check runs, so an H5 validation failure returns with the new API host already
            // stored.
            if (TextUtils.isEmpty(getApiUrl())) {
                if (binding.group1.getCheckedRadioButtonId() == R.id.tv_release) {
                    VdoHostConfig.setVdoHost("http://release.example/api");
                }else if (binding.group1.getCheckedRadioButtonId() == R.id.tv_debug) {
                    VdoHostConfig.setVdoHost("https://debug.example/api");
                }else {
                    UiUtils.showToast("请选择或输入接口地址");
                    return;
                }
            }else {
                VdoHostConfig.setVdoHost(getApiUrl());
            }

            if (TextUtils.isEmpty(getH5Url())) {
                if (binding.group2.getCheckedRadioButtonId() == R.id.tv_release_h5) {
                    VdoHostConfig.setVdoHostH5("");
                }else if (binding.group2.getCheckedRadioButtonId() == R.id.tv_debug_h5) {
                    VdoHostConfig.setVdoHostH5("");
                }else {
                    UiUtils.showToast("请选择或输入h5地址");
                    return;
                }
            }else {
                VdoHostConfig.setVdoHostH5(getH5Url());
            }

            UiUtils.showToast("重启中，请稍候……");
            restartApp();
        }
    }

    private String getApiUrl() {
        return binding.edtHost.getText().toString().trim();
    }

    private String getH5Url() {
        return binding.edtHostH5.getText().toString().trim();
    }

    /**
     * exitApp on the base application runs first. The launch intent for this package is then
     * started with CLEAR_TOP, and the current process is killed. The relaunched app therefore
     * starts in a new process rather than reusing this one.
     */
    private void restartApp() {
        BaseApplication.getInstance().exitApp(this);

        Intent i = getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        Process.killProcess(Process.myPid());
    }
}
