/*
 * Detects repeated clicks with one shared timestamp. Each check compares the current time with the
 * previous call's time and then records the current time, so calls to any of the three methods
 * affect the others. The activity variant also counts a change of activity name as not a fast
 * click.
 */
package app.util;

import android.util.Log;

import androidx.annotation.NonNull;

public class FastClickUtil {

    /**
     * Starts at 0, so the very first check sees a huge gap and returns false.
     */
    private static long lastClickTime;
    private static final int DEFAULT_CLICK_INTERVAL = 500;
    private static final String TAG = "g";

    private static final int ACTIVITY_CLICK_INTERVAL = 800;
    private static String lastActivityName;

    // 默认500 ms 可点击
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // The test uses <=, so a click exactly 500 ms after the last one still counts as fast.
        boolean flag = currentTimeMillis - lastClickTime <= DEFAULT_CLICK_INTERVAL;
        Log.e(TAG, "log_common_FastClickUtil : " + (currentTimeMillis - lastClickTime));
        lastClickTime = currentTimeMillis;
        return flag;
    }

    // interval : ms
    public static boolean isFastClickInterval(int interval){
        long currentTimeMillis = System.currentTimeMillis();
        boolean flag = currentTimeMillis - lastClickTime <= interval;
        Log.e(TAG, "log_common_FastClickUtil : " + (currentTimeMillis - lastClickTime));
        lastClickTime = currentTimeMillis;
        return flag;
    }

    // 避免同过activity点击多次跳转, 800ms可点击
    public static boolean isFastClickSameActivity(@NonNull String activityName) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean flag = currentTimeMillis - lastClickTime <= ACTIVITY_CLICK_INTERVAL;
        lastClickTime = currentTimeMillis;

        // A name that differs from the previous call's name forces false and is remembered. The
        // timestamp was already updated above. For example, "A" then "B" 100 ms apart gives false,
        // but "B" again 100 ms later gives true.
        if (!activityName.equals(lastActivityName)) {
            lastActivityName = activityName;
            flag = false;
        }

        return flag;
    }
}
