/*
 * Base activity that fixes the window look before layout and gives paired navigation helpers.
 * BaseFloorActivity.onCreate calls preCreate before super.onCreate, and this class uses that hook
 * to style the status bar and lock portrait orientation. The finish and start helpers each make
 * the framework call and then post overridePendingTransition through UiUtils.runOnMainThread, so
 * every exit or entry plays its own slide animation. The Raw start methods skip the right-to-left
 * slide that the overridden startActivityForResult adds, so the other Slide variants request only
 * their own animation.
 */
package com.jalvonex.shanguoyun.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import app.util.DeviceUtils;
import app.util.StatusBarUtils;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;

/**
 * 存放Activity的基类
 */
public abstract class BaseActivity extends BaseFloorActivity {

    /**
     * Window.setStatusBarColor exists only from Lollipop (API 21), so older devices keep their
     * default bar. On newer devices the bar turns white and true is passed to
     * StatusBarUtils.setDarkStatusBar.
     */
    private void applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            StatusBarUtils.setDarkStatusBar(this, true);
        }
    }

    /**
     * Because this runs before super.onCreate, the bar color and orientation are set before the
     * content view is built. super.preCreate goes first so any work in the parent still runs ahead
     * of these steps.
     */
    @Override
    public void preCreate() {
        super.preCreate();

        setupStatusBar();
        lockPortrait();
    }

    /**
     * 状态栏设置
     */
    public void setupStatusBar() {
        applyStatusBarStyle();
    }

    public void finishSlideLeft() {
        // Posting to the main thread lets this be called from any thread.
        // overridePendingTransition runs after finish so that it sets the exit animation for this
        // close. The ECLAIR (API 5) check guards the transition call.
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR) {
                    overridePendingTransition(R.anim.vdo_in_from_left, R.anim.vdo_out_to_right);
                }
            }
        });
    }

    public void finishSlideTop() {
        // Same pattern as finishSlideLeft, using the top and bottom animation pair.
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR) {
                    overridePendingTransition(R.anim.vdo_in_from_top, R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

    public void finishSlideRight() {
        // Same pattern as finishSlideLeft, using the right-entry and left-exit pair.
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR) {
                    overridePendingTransition(R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
                }
            }
        });
    }

    public void finishTranslate() {
        // Same pattern as finishSlideLeft, using the translate animation pair.
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR) {
                    overridePendingTransition(R.anim.vdo_in_from_translate1, R.anim.vdo_out_to_translate0);
                }
            }
        });
    }

    /**
     * 通用的提示错误
     */
    public void showError(String msg, boolean isContentEmpty) {
        // isContentEmpty is not read here, so every error shows msg as a toast.
        UiUtils.showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // super closes the activity by default. finishSlideLeft then posts another finish together
        // with the left slide, so Back exits with that animation.
        super.onBackPressed();
        finishSlideLeft();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void onBackPressedTranslate() {
        // Calls the framework back handling directly, which bypasses this class's onBackPressed,
        // and then ends with the translate animation instead of the left slide.
        super.onBackPressed();
        finishTranslate();
    }

    public void onBackPressedSlideTop() {
        // Like onBackPressedTranslate, but it ends with the top slide.
        super.onBackPressed();
        finishSlideTop();
    }

    /**
     * Must call before initViews
     */
    public void lockPortrait() {
        // Sets portrait only when it differs from the current request, which avoids a redundant
        // request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void launchActivitySlideUp(Intent intent) {
        // The raw start avoids the right-slide that startActivityForResult would add. The
        // bottom-to-top transition is posted afterwards and is skipped once this activity is
        // finishing.
        startActivityRaw(intent);
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR
                        && !BaseActivity.this.isFinishing()) {
                    BaseActivity.this.overridePendingTransition(
                            R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
                }
            }
        });
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Every startActivityForResult through this class gets the right-to-left slide. Callers
        // that want a different animation or none should go through startActivityForResultRaw
        // instead.
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR
                        && !BaseActivity.this.isFinishing()) {
                    BaseActivity.this.overridePendingTransition(
                            R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
                }
            }
        });
    }

    public void startActivityForResultSlideUp(Intent intent, int requestCode) {
        startActivityForResultRaw(intent, requestCode);
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR
                        && !BaseActivity.this.isFinishing()) {
                    BaseActivity.this.overridePendingTransition(
                            R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
                }
            }
        });
    }

    public void startActivityForResultRaw(Intent intent, int requestCode) {
        // Goes straight to the framework method and skips the override above, so no transition is
        // requested here.
        super.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResultSlideTop(Intent intent, int requestCode) {
        startActivityForResultRaw(intent, requestCode);
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtils.getSdkInt() >= Build.VERSION_CODES.ECLAIR
                        && !BaseActivity.this.isFinishing()) {
                    BaseActivity.this.overridePendingTransition(
                            R.anim.vdo_in_from_top, R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

    public void startActivityRaw(Intent intent) {
        // A negative request code means the framework delivers no result to onActivityResult, so
        // this behaves as a plain start with no animation added.
        startActivityForResultRaw(intent, -1);
    }


    public void setTransparentStatusBar() {
        // Lollipop and newer only. Full-screen status-bar mode is set first, then dark content,
        // and then the bar color is made transparent so the layout shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setFullScreenStatusBar(this,false,false);
            StatusBarUtils.setStatusBarDark(true,this);
           getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }
    public void showNetError() {
        // Shows the netError string resource as a toast.
        UiUtils.showToastRes(R.string.netError);
    }
}
