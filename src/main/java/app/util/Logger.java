/*
 * Wraps android.util.Log with a fixed tag per topic at the d, i and e levels, and several topics
 * such as base_net, base_general, base_download and base_h5 share one tag across levels. Most
 * methods append "" to the message so a null prints as the text null. getCallerLocation, logPairs
 * and logLongError build their larger strings only after the flag check.
 */
package app.util;

import android.util.Log;

/**
 * 日志工具类
 * enabled为false时除logHotfix和logIp外不打印日志
 */

public class Logger {

    /**
     * Starts false, so nothing gated is logged until some caller sets it; it is a plain static
     * field with no synchronization.
     */
    public static boolean enabled;


    public static void logInfoNet(String msg) {
        if (enabled) {
            Log.i("base_net", msg + "");
        }
    }

    /**
     * Index 0 of a stack trace made here is this method itself, so index 1 is the method that
     * called it; its file, method and line are formatted into one marker string.
     */
    public static String getCallerLocation() {
        if (!enabled) return "";
        StringBuffer sb = new StringBuffer();
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        return sb.append("  ---|fileName: ").append(stackTraceElements[1].getFileName())
                .append(" ; method: ").append(stackTraceElements[1].getMethodName())
                .append(" ; number: ").append(stackTraceElements[1].getLineNumber())
                .append("|---  ").toString();
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d("lrmutils", msg + "");
        }
    }

    public static void logDebugTagged(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg + "");
        }
    }

    public static void logDot(String msg) {
        if (enabled) Log.d("base_dot", msg + "");
    }

    public static void logDownload(String msg) {
        if (enabled) Log.d("base_download", msg + "");
    }

    /**
     * 默认log
     */
    public static void logGeneral(String msg) {
        if (enabled) Log.d("base_general", msg + "");
    }

    /**
     * Treats the arguments as key, value pairs: even positions get = and odd positions get a
     * comma, so ("a", 1, "b", 2) logs a=1,b=2, with a trailing comma, and an odd count leaves a
     * dangling key such as b=.
     */
    public static void logPairs(Object... pairs) {
        if (!enabled) return;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pairs.length; i++) {
            sb.append(pairs[i]);
            if (i % 2 != 0) sb.append(",");
            else sb.append("=");
        }
        Log.d("base_general", sb.toString());
    }

    public static void logGlide(String msg) {
        if (enabled) Log.d("base_glide", msg + "");
    }

    public static void logH5(String msg) {
        if (enabled) Log.d("base_h5", msg + "");
    }

    public static void logHotfix(String msg) {
        Log.d("base_hotfix", msg + "");
    }

    public static void logIp(String msg) {
        Log.d("base_ip", msg + "");
    }

    public static void logLazyFragment(String msg) {
        if (enabled) Log.d("base_lazy_fragment", msg + "");
    }

    public static void logLocation(String msg) {
        if (enabled) Log.d("base_location", msg + "");
    }

    public static void logNetDebug(String msg) {
        if (enabled) Log.d("base_net", msg + "");
    }

    public static void logPermission(String msg) {
        if (enabled) Log.d("base_permission", msg + "");
    }

    public static void logShare(String msg) {
        if (enabled) Log.d("base_share", msg + "");
    }

    public static void logSuffix(String msg) {
        if (enabled)
            Log.d("base_suffix", msg + "");
    }

    public static void logTemp(String msg) {
        if (enabled) Log.d("base_temp", msg + "");
    }

    public static void logUnimpossible(String msg) {
        if (enabled) Log.d("base_unimpossible", msg + "");
    }

    public static void logErrorDownload(String msg) {
        if (enabled) Log.e("base_download", msg + "");
    }

    public static void logErrorGeneral(String msg) {
        if (enabled) Log.e("base_general", msg + "");
    }

    public static void logErrorH5(String msg) {
        if (enabled)
            Log.e("base_h5", msg + "");
    }

    public static void logErrorNet(String msg) {
        if (enabled)
            Log.e("base_net", msg + "");
    }

    public static void logLongError(String msg) {
        if (enabled) {
            // Logs the whole text first, then splits it into consecutive chunks: a 4000-char
            // message logs the original, two 1993-char chunks, and then the 14-char remainder with
            // the leave prefix. A null message skips the loop and logs null twice.
            int threshold = 1993;
            Log.e("base_net", "原始错误：" + msg);
            while (msg != null && msg.length() > threshold) {
                Log.e("base_net", "超长log:" + msg.substring(0, threshold));
                msg = msg.substring(threshold);
            }
            Log.e("base_net", "超长log(leave):" + msg);
        }
    }

    public static void logInfoDownload(String msg) {
        if (enabled)
            Log.i("base_download", msg + "");
    }

    public static void logInfoGeneral(String msg) {
        if (enabled)
            Log.i("base_general", msg + "");
    }

    public static void logInfoH5(String msg) {
        if (enabled)
            Log.i("base_h5", msg + "");
    }
}
