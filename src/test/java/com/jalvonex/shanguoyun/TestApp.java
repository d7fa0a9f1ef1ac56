package com.jalvonex.shanguoyun;

import com.jalvonex.shanguoyun.base.App;

import stubs.server.StubServer;

/**
 * The app as it runs under Robolectric here: before App starts, it saves the backend stand-in's
 * address as the API host (the setting DebugActivity writes) and as the Qiniu upload host.
 * Robolectric runs every test in one JVM, so it also clears the app's static state that a new
 * process would not have (the cached session, the first-launch flag, EventBus subscribers, the last
 * click time).
 */
public class TestApp extends App {
    public static StubServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        getSharedPreferences("ghw_android", MODE_PRIVATE).edit()
                .putString("vdo_host", server.baseUrl())
                .putString("qiniu_up_host", "127.0.0.1:" + server.port())
                .commit();
        try {
            for (java.lang.reflect.Field f : app.util.UserSession.class.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? (Object) false : "");
                }
            }
            set(com.jalvonex.shanguoyun.ui.SplashActivity.class, "firstLaunch", true);
            set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            set(app.util.WxApi.class, "instance", null);
            set(app.util.FastClickUtil.class, "lastClickTime", 0L);
            set(app.util.FastClickUtil.class, "lastActivityName", null);
            set(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);   // the picture picker's own tap guard
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
