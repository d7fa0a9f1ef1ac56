/*
 * Helpers for status bar and navigation bar layout: measuring bar and screen sizes, detecting the
 * ROM family through system properties or build.prop, and switching status bar icons between dark
 * and light. Meizu and MIUI get vendor-specific reflection; other devices get plain system UI
 * flags. Some results are cached in static fields that other methods read. getNavigationBarHeight
 * must run before setStatusBarDark for the bottom padding to be non-zero, and initScreenSize fills
 * screenWidth and screenHeight. Reflection failures are swallowed and fall back to defaults.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvonex.shanguoyun.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;

public class StatusBarUtils {
    public static final String CURRENT_TAB_POSITION_KEY = "HOME_CURRENT_TAB_POSITION";
    public static final String EMUI_TAG = "sys_emui";
    public static final String MIUI_TAG = "sys_miui";
    public static final String FLYME_TAG = "sys_flyme";
    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";
    private static final String EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";
    private static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    private static final String HW_SYSTEM_VERSION_PROP = "ro.confg.hw_systemversion";
    private static final int DEFAULT_PADDING = 16;
    /**
     * Metrics from the last initScreenSize call, replaced on each call.
     */
    private static DisplayMetrics displayMetrics;
    public static int screenHeight, screenWidth;
    /**
     * Written by getNavigationBarHeight and read by setStatusBarDark; stays 0 until the former
     * runs.
     */
    public static int navigationBarHeight;

    public StatusBarUtils() {
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // The framework boolean is the starting answer. An id of 0 means the resource is absent,
        // and the answer stays false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);
            // When set, qemu.hw.mainkeys overrides the resource: 1 forces false, 0 forces true,
            // and any other value keeps the resource answer. A reflection failure also keeps the
            // resource answer.
            String navBarOverride = (String) method.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    // 返回当前的系统版本号
    public static String getDisplayId() {
        // Empty when the property is unset or unreadable, so the flyme substring check in
        // getRomType simply fails in that case.
        String displayId = getSystemProperty("ro.build.display.id", "");
        return displayId;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the framework dimension by name, caches the pixel size in navigationBarHeight
        // and also returns it.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = res.getDimensionPixelSize(resourceId);
        return navigationBarHeight;
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reads the resource id from the status_bar_height field of the internal dimen class
            // by reflection, then resolves it to pixels with the caller's resources. Any failure
            // returns 0.
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 判断当前系统类型（MIUI / EMUI / Flyme），都不是时返回空串
     */
    public static String getRomType() {
        // Above API 25 the properties are read through SystemProperties; older versions parse
        // build.prop in the system root directory. Both paths check MIUI first, then EMUI, then a
        // flyme substring in the display id, so a device matching several gets the first match.
        if (Build.VERSION.SDK_INT > 25) {
            if (!TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_CODE_PROP, ""))
                    || !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_NAME_PROP, ""))
                    || !TextUtils.isEmpty(getSystemProperty(MIUI_STORAGE_PROP, ""))) {
                return MIUI_TAG;
            }
            if (!TextUtils.isEmpty(getSystemProperty(EMUI_API_LEVEL_PROP, ""))
                    || !TextUtils.isEmpty(getSystemProperty(EMUI_VERSION_PROP, ""))
                    || !TextUtils.isEmpty(getSystemProperty(HW_SYSTEM_VERSION_PROP, ""))) {
                return EMUI_TAG;
            }
            if (getDisplayId().toLowerCase(Locale.ENGLISH).contains("flyme")) {
                return FLYME_TAG;
            }
            return "";
        }
        // 低版本系统直接读取 build.prop
        String romType;
        FileInputStream stream = null;
        try {
            Properties properties = new Properties();
            // If opening or loading throws IOException, the stream is closed if it was opened and
            // the result is empty. Any other throwable is rethrown after the same close.
            stream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            properties.load(stream);
            if (properties.getProperty(MIUI_VERSION_CODE_PROP, null) != null
                    || properties.getProperty(MIUI_VERSION_NAME_PROP, null) != null
                    || properties.getProperty(MIUI_STORAGE_PROP, null) != null) {
                romType = MIUI_TAG;
            } else if (properties.getProperty(EMUI_API_LEVEL_PROP, null) != null
                    || properties.getProperty(EMUI_VERSION_PROP, null) != null
                    || properties.getProperty(HW_SYSTEM_VERSION_PROP, null) != null) {
                romType = EMUI_TAG;
            } else if (getDisplayId().toLowerCase(Locale.ENGLISH).contains("flyme")) {
                romType = FLYME_TAG;
            } else {
                romType = "";
            }
        } catch (IOException e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            return "";
        } catch (Throwable t) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            throw t;
        }
        // Reached only after a successful load, so stream is non-null here. A failed close also
        // yields an empty result.
        try {
            stream.close();
        } catch (IOException e) {
            return "";
        }
        return romType;
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            // Calls the hidden SystemProperties.get(key, default) through reflection. If the class
            // or method cannot be reached, the given default is returned.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clz, key, defaultValue);
        } catch (Exception e) {

        }
        return defaultValue;
    }

    public static boolean isSmartBarDevice() {
        boolean hasSmartBar = false;
        try {
            // Only checks that Build declares a public hasSmartBar method. The method is never
            // called, so its return value plays no part.
            Method method = Build.class.getMethod("hasSmartBar");
            if (method != null)
                hasSmartBar = true;
        } catch (Exception e) {

        }
        return hasSmartBar;
    }

    public static boolean isMiui() {
        // Runs full ROM detection on every call, which on older versions reads build.prop again.
        return MIUI_TAG.equals(getRomType());
    }

    /**
     * 魅族状态栏操作方式
     */
    private static void setMeizuStatusBarDark(boolean dark, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            Class<?> instance = Class.forName("android.view.WindowManager$LayoutParams");
            // Reads the vendor constant, then sets or clears that one bit in the private
            // meizuFlags field of the window's current LayoutParams, leaving other bits as they
            // are. Example: flags 6 with constant 2 stay 6 when dark and become 4 when light.
            int value = instance.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(lp);
            Field field = instance.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            int origin = field.getInt(lp);
            if (dark) {
                field.set(lp, (origin | value));
            } else {
                field.set(lp, (~value) & origin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MIUI设置状态栏文字模式
     */
    private static void setMiuiStatusBarDark(boolean dark, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing darkModeFlag as the mask changes
            // only that bit: it is set when dark and cleared otherwise.
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initScreenSize(Activity mActivity) {
        Display d = mActivity.getWindowManager().getDefaultDisplay();

        displayMetrics = new DisplayMetrics();
        // From API 17 getRealMetrics reports the full display size. Older versions use getMetrics,
        // whose size can be smaller than the physical display.
        if (Build.VERSION.SDK_INT >= 17) {
            d.getRealMetrics(displayMetrics);
        } else {
            d.getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public static void setDarkStatusBar(Activity mAct, boolean isBlackFont) {
        Window window = mAct.getWindow();
        View decorView = window.getDecorView();
        int option = 0;
        if (isBlackFont) {//设置黑色字
            option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces the whole visibility value, so layout flags set earlier, such as fullscreen
        // layout, are cleared.
        decorView.setSystemUiVisibility(option);
    }

    /**
     * Lays content under the status bar and makes the bar fully transparent, without adding
     * padding.
     */
    public static void setStatusBar(Activity context, View topView) {
        setStatusBarColor2(context, topView, 0x00000000);
    }

    /**
     * Draws content under a status bar of the given color, then moves topView's content down by
     * statusBarHeight, resetting left, right and bottom padding to 0. A null topView makes it do
     * nothing.
     */
    public static void setStatusBarColorWithPadding(Activity activity, View topView, int color, int statusBarHeight) {
        if (topView != null) {
            topView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(color);
            topView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    public static void setStatusBarColor2(Activity activity, View topView, int color) {
        if (topView != null) {
            topView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setStatusBarTransparentWithPadding(Activity activity, View topView, int statusBarHeight) {
        if (topView != null) {
            topView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(0x00000000);
            topView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * OPPO设置状态栏黑色文字及图标
     *
     * @param darkmode 是否把状态栏字体及图标颜色设置为深色
     */
    private static void setOppoStatusBarDark(boolean darkmode, Activity activity) {
        Window window = activity.getWindow();
        // Starts from the current visibility so only the light-status-bar bit changes. From API 23
        // the platform constant is used, on 21 and 22 bit 1 << 4 is toggled instead, and below 21
        // the value is written back unchanged.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int vis = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            if (darkmode) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            if (darkmode) {
                vis |= (1 << 4);
            } else {
                vis &= ~(1 << 4);
            }
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    public static void setFullScreenStatusBar(Activity activity, boolean useThemestatusBarColor, boolean withoutUseStatusBarColor) {
        // From Lollipop, content is laid out under the status bar, which is colored R.color.white
        // or made transparent. On 19 and 20 the translucent-status flag is set on the window's
        // attributes object instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (useThemestatusBarColor) {
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white));

            } else {
                activity.getWindow().setStatusBarColor(0x00000000);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // This later call replaces the visibility set above, dropping LAYOUT_STABLE and adding
        // light status bar icons, unless withoutUseStatusBarColor is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !withoutUseStatusBarColor) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Uses the reflected status bar height, so the padding is 0 if that lookup failed. The other
     * sides are reset to 0.
     */
    public static void addStatusBarPadding(Context context, View mTopView) {
        if (mTopView != null)
            mTopView.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
    }

    public static void setStatusBarDark(boolean dark, Activity activity) {
        // Vendor checks run in order: a device whose Build declares hasSmartBar takes the Meizu
        // path, then MIUI, then OPPO by manufacturer name. Only the generic path touches padding.
        if (StatusBarUtils.isSmartBarDevice()) {      // 魅族
            StatusBarUtils.setMeizuStatusBarDark(dark, activity);
        } else if (StatusBarUtils.isMiui()) { // 小米
            StatusBarUtils.setMiuiStatusBarDark(dark, activity);
        } else {  // 原生
            if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                StatusBarUtils.setOppoStatusBarDark(dark, activity);
            } else {
                if (dark) {
                    // Below API 23, asking for dark icons changes no flags, but the padding below
                    // still applies.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                    }
                } else {
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                }
                // Pads the content view's bottom by the cached navigationBarHeight, which is 0
                // unless getNavigationBarHeight ran first. Top and side padding are reset to 0.
                View realView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                if (realView != null)
                    realView.setPadding(0, 0, 0, StatusBarUtils.navigationBarHeight);
            }
        }
    }
}
