/*
 * Reads the running app's version name and the platform API level.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备和应用版本
 */
public class DeviceUtils {

    /**
     * 应用版本名（versionName），取不到时为空串
     */
    public static String getAppVersion(Context context) {
        try {
            // Flags 0: only the basic PackageInfo is needed to get versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 系统API级别
     */
    public static int getSdkInt() {
        // Read directly from Build.VERSION; the value is the same for the whole process.
        return Build.VERSION.SDK_INT;
    }
}
