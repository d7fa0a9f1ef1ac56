/*
 * Stores and reads two host addresses in PrefsHelper under the keys vdo_host and vdo_host_h5. The
 * getters pass an empty string as the default, and the setters commit right after writing.
 */
package app.util;

/**
 * 保存vdo地址
 */
public class VdoHostConfig {

    /**
     * 返回保存的vdo地址
     */
    public static String getVdoHost() {
        return PrefsHelper.getStringWithDefault("vdo_host", "");
    }

    /**
     * 返回保存的h5地址
     */
    public static String getVdoHostH5() {
        return PrefsHelper.getStringWithDefault("vdo_host_h5", "");
    }

    public static void setVdoHost(String vdoHost) {
        PrefsHelper.putString("vdo_host", vdoHost);
        PrefsHelper.commit();
    }

    public static void setVdoHostH5(String h5Host) {
        PrefsHelper.putString("vdo_host_h5", h5Host);
        PrefsHelper.commit();
    }
}
