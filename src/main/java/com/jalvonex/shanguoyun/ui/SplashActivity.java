/*
 * Entry screen that gates the app on the service agreement and then hands off to ShowActivity. On
 * the first launch in a process, afterCreate marks the start as delayed, and onResume runs the
 * launch task 100 ms later. That task shows the agreement dialog until accepting has stored
 * "isAgreement" as false; otherwise it checks storage and moves on. Declining finishes the screen
 * and exits the process. The static firstLaunch flag makes later instances in the same process
 * skip the dialog and navigate straight from afterCreate or onNewIntent.
 */
package com.jalvonex.shanguoyun.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.ApiUrls;
import app.util.Logger;
import app.util.PhotoFiles;
import app.util.PrefsHelper;
import app.util.SdkInitializer;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

public class SplashActivity extends BaseAppGeneralActivity {
    // 是否首次进入欢迎页(是，则展示欢迎操作；否，则进入主页或其他页面)
    private static boolean firstLaunch = true;
    // 是否延迟执行启动逻辑
    private boolean flagDelay = false;

    private void checkStorage() {
        // 判断是否存在sdcard
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "未找到SD存储卡,可能影响某些功能的使用", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only when external storage is mounted; otherwise the toast is the only effect.
        PhotoFiles.ensureDirs();
    }

    private void setClickableLink(String text, final String pageTitle, final String url, TextView tv) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.color_0096F1));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                H5Activity.start(SplashActivity.this, false, url, pageTitle, true);
            }
        };

        // The span covers the whole text, from 0 to its length, so every character opens the page.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        tv.setVisibility(View.VISIBLE);
        // A transparent highlight hides the press color, and LinkMovementMethod is what delivers
        // taps to the ClickableSpan.
        tv.setHighlightColor(getResources().getColor(R.color.transparent));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onAgreementDeclined(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
        // System.exit(0) ends the whole process after this screen is finished.
        System.exit(0);
    }

    private void onAgreementAccepted(Dialog dialog, View v) {
        dialog.dismiss();
        // onResume reads this key with a default of true, so the dialog shows on every start until
        // this false value has been stored.
        PrefsHelper.putBoolean("isAgreement", false);
        PrefsHelper.commit();
        checkStorage();
        // SDK setup runs only after acceptance, followed by the same storage check as the path
        // without a dialog.
        SdkInitializer.getInstance().initAfterAgreement();

        gotoNextPage();
    }

    private void gotoNextPage() {
        Intent intent = getIntent();
        // 非第一次进入SplashActivity，且无传入的Intent时，直接结束页面
        if (!firstLaunch && intent == null) {
            finishTranslate();
        } else {
            gotoShowPage();
        }
    }

    private void gotoShowPage() {
        // No extras are forwarded on this path, because startShowActivity copies extras only when
        // given a non-null intent.
        startShowActivity(null);
    }

    private void startShowActivity(Intent dataIntent) {
        Intent intent = new Intent(this, ShowActivity.class);
        if (dataIntent != null) {
            intent.putExtras(dataIntent);
        }

        startActivity(intent);
        finishTranslate();
    }

    private void showAgreementDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_agreement, null);
        final Dialog dialog = new Dialog(this);
        // Neither back nor an outside touch can dismiss the dialog, so one of the two buttons must
        // be pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        TextView tvServiceAgreement = view.findViewById(R.id.tvServiceAgreement);
        TextView tvPrivacyPolice = view.findViewById(R.id.tvPrivacyPolicy);

        setClickableLink(tvServiceAgreement.getText().toString(),
                "用户服务协议", ApiUrls.USER_AGREEMENT_URL, tvServiceAgreement
        );

        setClickableLink(tvPrivacyPolice.getText().toString(),
                "隐私政策", ApiUrls.PRIVACY_POLICY_URL, tvPrivacyPolice
        );

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        layoutParams.copyFrom(dialogWindow.getAttributes());
        // Width scales the screen by 260/360, so a 1080 px wide screen gives 780 px; height
        // follows the content.
        layoutParams.width = (int) (UiUtils.getScreenWidth(this) * 260.0f / 360.0f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            onAgreementDeclined(dialog, v);
        });
        view.findViewById(R.id.btnOk).setOnClickListener(v -> {
            onAgreementAccepted(dialog, v);
        });

        dialog.show();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // 从保存的状态恢复时，清除旧的Intent
            setIntent(new Intent());
        }

        // Later instances in the same process navigate at once. The first one waits for onResume,
        // where flagDelay schedules the launch task.
        if (!firstLaunch) {
            gotoNextPage();
        } else {
            flagDelay = true;
        }
    }

    @Override
    public void initContent() {
        // 获取外部传入的参数
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The deep-link values are only logged; gotoShowPage forwards no extras, so they do
            // not reach ShowActivity.
            String type = uri.getQueryParameter("type");
            String gid = uri.getQueryParameter("id");
            Logger.logGeneral("H5唤醒：type=" + type + ",id=" + gid);
        }

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 页面被带到前台时直接结束自身
            finish();
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_show);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one before gotoNextPage reads it. While flagDelay is
        // true, the pending launch task will navigate instead, so no second start is made here.
        setIntent(intent);
        if (!flagDelay) {
            gotoNextPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstLaunch) {
            return;
        }
        // This is cleared before the task runs. When the agreement is accepted, gotoNextPage
        // therefore sees firstLaunch as false, and only a null intent makes it finish instead of
        // moving on.
        firstLaunch = false;
        final Runnable launchPageTask = new Runnable() {
            @Override
            public void run() {
                flagDelay = false;
                if (PrefsHelper.getBoolean("isAgreement", true)) {
                    showAgreementDialog();
                } else {
                    checkStorage();
                    gotoNextPage();
                }
            }
        };

        if (flagDelay) {
            // new Handler() binds to the looper of the thread running onResume, the main thread,
            // so the task runs on the UI thread 100 ms later.
            new Handler().postDelayed(launchPageTask, 100);
        } else {
            launchPageTask.run();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 清空要保存的状态信息
        outState.clear();
    }

    @Override
    public void init() {

    }
}
