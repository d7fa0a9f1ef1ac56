/*
 * Static helpers built on the application instance from BaseApplication. They cover the
 * main-thread handler and checks, toasts, resource lookup, dp/px conversion, screen size,
 * launching activities and inflating layouts. showToast runs showToastSafely at once on the main
 * thread and posts it to the main handler from other threads. Every resource and context helper
 * resolves against the application context, so BaseApplication must be initialised before they are
 * used.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvonex.shanguoyun.base.BaseApplication;
import com.hjq.toast.ToastUtils;

public class UiUtils {

    private static Toast toast;

    public static Handler getMainHandler() {
        return BaseApplication.getMainHandler();
    }

    public static long getMainThreadId() {
        return BaseApplication.getMainThreadId();
    }

    public static Thread getMainThread() {
        return BaseApplication.getMainThread();
    }

    public static String getPackageName(Context context) {
        // A null context gives "" instead of throwing.
        return context != null ? context.getPackageName() : "";
    }

    public static boolean postToMainThreadDelayed(Runnable r, long delayMillis) {
        return getMainHandler().postDelayed(r, delayMillis);
    }

    public static int pxToDp(int px) {
        float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer. For example,
        // 91 px at density 3.0 gives 30.33 + 0.5 = 30.
        return (int) (px / scale + 0.5f);
    }

    public static void removeMainCallbacks(Runnable r) {
        getMainHandler().removeCallbacks(r);
    }

    /**
     * Tries the ToastUtils library first. If that throws a RuntimeException, it falls back to a
     * short platform Toast on the application context, and a second failure is only printed.
     */
    private static void showToastSafely(String content) {
        try {
            ToastUtils.show(content);
        } catch (RuntimeException e) {
            e.printStackTrace();

            try {
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(), content, Toast.LENGTH_SHORT).show();
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            }
        }
    }

    public static ColorStateList getColorStateList2(int id) {
        return getResources2().getColorStateList(id);
    }

    public static void showToastRes(int resourceId) {
        UiUtils.showToast(getString2(resourceId));
    }

    public static void showToast(final String content){
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Off the main thread, the toast is posted and shown later through showToastNow, which
        // does the same as showToastSafely.
        if (isMainThread()){
            showToastSafely(content);
        }else{
            //在子线程中
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    showToastNow(content);
                }
            });
        }
    }

    public static boolean isMainThread(){
        // Compares the calling thread's kernel thread id with the stored main thread id. The check
        // can be true only if getMainThreadId holds the main thread's Process.myTid value.
        int tid = android.os.Process.myTid();
        return tid == getMainThreadId();
    }

    public static boolean postToMainThread(final Runnable runnable){
        return getMainHandler().post(runnable);
    }

    public static void underlineText(TextView tv) {
        if (tv != null) {
            // setFlags replaces the paint's whole flag set with just the underline flag.
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public static void startActivityNewTask(Intent intent) {
        // The flag is needed because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
    }

    public static void runOnMainThread(Runnable runnable){
        // Runs synchronously on the main thread and is queued otherwise, so callers cannot assume
        // it has finished on return.
        if (isMainThread()){
            runnable.run();
        }else{
            postToMainThread(runnable);
        }
    }

    public static void showToastNow(String content){
        showToastSafely(content);
    }

    public static void openUrl(String url, String toastMsg) {
        // A null URL or a missing viewer raises a RuntimeException, such as
        // ActivityNotFoundException, which is caught here and turned into the given toast.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            UiUtils.startActivityNewTask(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            showToast(toastMsg);
        }
    }

    public static int dpToPx(float dpValue) {
        float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f );
    }

    public static int dpToPxInt(int value) {
        float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Same rounding as dpToPx, for an int input.
        return (int) (value * scale + 0.5f);
    }

    public static Context getAppContext(){
        return BaseApplication.getInstance();
    }

    public static Resources getResources2(){
        return getAppContext().getResources();
    }

    public static String getString2(int resId){
        return getResources2().getString(resId);
    }

    public static String[] getStringArray2(int resId) {
        return getResources2().getStringArray(resId);
    }

    public static Drawable getDrawable2(int resId){
        return getResources2().getDrawable(resId);
    }

    public static int getColor2(int resId){
        return getResources2().getColor(resId);
    }

    public static int getDimensionPixelSize2(int id) {
        return getResources2().getDimensionPixelSize(id);
    }

    public static int getScreenWidth(Activity activity) {
        // A null activity gives 0 instead of throwing.
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the metrics of the activity window's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static String getActivityName(Activity activity) {
        // getCanonicalName returns null for anonymous and local classes.
        return activity.getClass().getCanonicalName();
    }

    @Deprecated
    public static View inflateViewAttach(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Inflates with the application context rather than an activity's context.
        return LayoutInflater.from(getAppContext()).inflate(layoutId, parent, attachToRoot);
    }

    @Deprecated
    public static View inflateViewWithRoot(int layoutId, ViewGroup parent) {
        // Gives the parent for layout parameters but does not attach the view to it.
        return inflateViewAttach(layoutId, parent, false);
    }

    @Deprecated
    public static View inflateView(int layoutId) {
        // With no parent, layout parameters on the root element are not applied.
        return inflateViewWithRoot(layoutId, null);
    }
}
