/*
 * The concrete application class. It supplies the main activity and shortcut icon and keeps the
 * process alive on exit. At startup it initialises, in this order, prefs, the upload host, toasts,
 * and the SDKs that need consent.
 */
package com.jalvonex.shanguoyun.base;

import com.hjq.toast.ToastUtils;
import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.ui.MainActivity;

import app.util.PrefsHelper;
import app.util.QiniuUploader;
import app.util.SdkInitializer;

/**
 * 应用入口：BaseApplication 的唯一实现，启动时初始化各模块
 */
public class App extends BaseApplication {

    @Override
    public void onAppExit() {
        // exitApp 已结束所有页面，DebugActivity 还要在其后重启应用，这里不结束进程
    }

    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public int getShortcutIconRes() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public void initAppModules() {
        // 先于 ApiUrls 初始化：ApiUrls.BASE_URL_CURRENT 读取 DebugActivity 保存的接口地址
        PrefsHelper.init(this);
        // 七牛上传地址（host[:port]），未设置时用 SDK 默认地址
        String upHost = PrefsHelper.getStringWithDefault("qiniu_up_host", "");
        // An empty saved value leaves QiniuUploader.upHost untouched.
        if (!upHost.isEmpty()) {
            QiniuUploader.upHost = upHost;
        }
        ToastUtils.init(this);
        SdkInitializer.getInstance().initIfAgreed();
    }
}
