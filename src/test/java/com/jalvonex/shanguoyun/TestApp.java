package com.jalvonex.shanguoyun;

import com.jalvonex.shanguoyun.base.App;

import stubs.server.StubServer;

/**
 * The app as it runs under Robolectric here: before App starts, it saves the backend stand-in's
 * address as the API host (the setting DebugActivity writes) and as the Qiniu upload host.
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
        super.onCreate();
    }
}
