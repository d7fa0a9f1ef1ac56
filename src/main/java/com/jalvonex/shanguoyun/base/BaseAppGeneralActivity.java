/*
 * Activity base that joins EventBus and the EasyPermissions runtime-permission flow, plus login,
 * settings and restart helpers. The final onCreate registers with EventBus before the parent's
 * creation chain runs, and onDestroy unregisters. Each request method asks for one permission
 * under a fixed code from 1 to 6. onRequestPermissionsResult hands the answer to EasyPermissions,
 * which calls onPermissionsGranted or onPermissionsDenied. Those methods switch on the code and
 * call a matching empty hook that subclasses override.
 */
package com.jalvonex.shanguoyun.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.model.MessageEvent;
import app.util.Logger;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;
import com.jalvonex.shanguoyun.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

/**
 * 1. 默认已注册消息总线
 * 2. 默认实现了动态权限申请
 */
public abstract class BaseAppGeneralActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * True only between onResume and the next onPause.
     */
    private boolean isResumed = false;

    /**
     * @return 是否已经登录
     */
    public boolean ensureLoggedIn() {
        // When no user session exists, it opens LoginPreActivity and returns false so the caller
        // can stop its own action.
        if (UserSession.isLoggedIn())
            return true;
        else {
            startActivity(new Intent(this, LoginPreActivity.class));   // 确认登录
            return false;
        }
    }



    /**
     * 到设置界面，打开APP详情
     */
    public void openAppSettings() {
        try {
            // The "package:" URI with this app's package name selects this app's detail page in
            // system settings. A RuntimeException from startActivity, for example when no activity
            // handles the action, is caught and shown as a toast instead of crashing.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            UiUtils.showToast("跳转失败，请从手机系统设置处前往");
        }
    }

    /**
     * Request codes: 1 storage, 2 audio, 3 camera, 4 call, 5 location, 6 phone state. They must
     * match the switches in onPermissionsDenied() and onPermissionsGranted().
     */
    public void requestCallPermission() {
        // Code 4 is routed to onCallPermissionResult by both result switches.
        EasyPermissions.requestPermissions(this,
                UiUtils.getString2(R.string.permission_des_call),
                4,
                Manifest.permission.CALL_PHONE);
    }

    public void requestCameraPermission() {
        // Code 3 is routed to onCameraPermissionResult.
        EasyPermissions.requestPermissions(this,
                UiUtils.getString2(R.string.permission_des_camera),
                3,
                Manifest.permission.CAMERA);
    }

    public void requestLocationPermission() {
        // Code 5 is routed to onLocationPermissionResult.
        EasyPermissions.requestPermissions(this,
                UiUtils.getString2(R.string.permission_des_location_home),
                5,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestPhoneStatePermission() {
        // Code 6 is routed to onPhoneStatePermissionResult.
        EasyPermissions.requestPermissions(this,
                UiUtils.getString2(R.string.permission_des_phone_state),
                6,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 被回收后重建且缺少存储权限时，从启动页重新进入
     */
    public void restartIfPermissionMissing(Bundle bundle, String... perms) {
        // perms is used only in this log line. The restart decision below checks
        // WRITE_EXTERNAL_STORAGE alone.
        Logger.logPermission("bundle=" + bundle + ", haspermission=" + EasyPermissions.hasPermissions(this, perms));
        // A non-null bundle means the activity is being rebuilt from saved state. If storage
        // permission is missing at that point, the app restarts from SplashActivity and this
        // activity closes with the left slide.
        if (bundle != null && !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the existing activities in the task, so the
            // splash screen becomes the new root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishSlideLeft();
        }
    }

    public void requestAudioPermission() {
        // Code 2 is routed to onAudioPermissionResult.
        EasyPermissions.requestPermissions(this,
                UiUtils.getString2(R.string.permission_des_audio),
                2,
                Manifest.permission.RECORD_AUDIO);
    }

    public void requestStoragePermission() {
        // Code 1 is routed to onStoragePermissionResult.
        EasyPermissions.requestPermissions(this,
                UiUtils.getString2(R.string.permission_des_write_storage),
                1,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void setTopDrawable(final TextView textView, final int drawableId) {
        Drawable drawable = this.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum width and height before the drawable is placed above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 请求的权限被拒绝，抽取了所有的回调以便使用
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Logs the request code whose permissions were denied.
        Logger.logPermission("已拒绝权限：" + requestCode);
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            sb.append(s).append("\n");
        }
        sb.replace(sb.length() - 2, sb.length(), "");

        // Calls the matching hook with false. A code outside 1 to 6 matches no case and calls no
        // hook.
        switch (requestCode) {
            case 2:
                onAudioPermissionResult(false);
                break;
            case 3:
                onCameraPermissionResult(false);
                break;
            case 4:
                onCallPermissionResult(false);
                break;
            case 5:
                onLocationPermissionResult(false);
                break;
            case 6:
                onPhoneStatePermissionResult(false);
                break;
            case 1:
                onStoragePermissionResult(false);
                break;
        }
        // True when the user chose not to be asked again. This branch only writes a log entry.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            Logger.logPermission("已拒绝权限并不再询问");
        }
    }

    /**
     * 正常获取了权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Logger.logPermission("已允许权限：" + requestCode);
        // Mirrors the denied switch, passing true to the same hooks.
        switch (requestCode) {
            case 2:
                onAudioPermissionResult(true);
                break;
            case 3:
                onCameraPermissionResult(true);
                break;
            case 4:
                onCallPermissionResult(true);
                break;
            case 5:
                onLocationPermissionResult(true);
                break;
            case 6:
                onPhoneStatePermissionResult(true);
                break;
            case 1:
                onStoragePermissionResult(true);
                break;
        }
    }

    /**
     * Empty default hook. A subclass overrides it to react to the call-permission result, which is
     * true when granted.
     */
    public void onCallPermissionResult(boolean hasPermission) {

    }

    public void onCameraPermissionResult(boolean hasPermission) {

    }

    /**
     * 权限：位置
     *
     * @param hasPermission
     */
    public void onLocationPermissionResult(boolean hasPermission) {

    }

    /**
     * 权限：手机状态
     *
     * @param hasPermission
     */
    public void onPhoneStatePermissionResult(boolean hasPermission) {

    }


    /**
     * Empty default hooks for the audio and storage results. Each is called by both switches.
     */
    public void onAudioPermissionResult(boolean hasPermission) {

    }

    public void onStoragePermissionResult(boolean hasPermission) {

    }

    @Override
    public void onDestroy() {
        // unregister happens after super.onDestroy, so the activity keeps receiving events until
        // the framework teardown has run.
        super.onDestroy();
        // unregister(this) pairs with register(this) in onCreate. Keep both calls if either one moves.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here and set again in onResume.
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After the framework callback, EasyPermissions sorts the granted and denied permissions
        // for this request code and calls back into the two methods above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 请求某权限，授予/拒绝某权限后的回调
        // 交由权限库分发，由其决定回调onPermissionsGranted()（允许）或onPermissionsDenied()（拒绝）
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Forwards to the parent's empty hook, which runs last in BaseFloorActivity.onCreate.
        super.afterCreate(savedInstanceState);
    }

    /**
     * final so subclasses cannot change the order. register(this) runs before super.onCreate, so it is
     * done before initViews, init and afterCreate run. Subclasses set up in those hooks instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // do not add something
    }

    // 消息总线接收
    @Subscribe
    public void onMainThread(MessageEvent event) {
    }
}
