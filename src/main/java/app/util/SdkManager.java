/*
 * An eager singleton whose init step is to fetch the WxApi instance.
 */
package app.util;

import android.content.Context;

/**
 * 同意隐私协议后初始化的三方SDK：向微信注册应用
 */
public class SdkManager {

    private static final SdkManager instance = new SdkManager();

    public static SdkManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        WxApi.getInstance();
    }
}
