/*
 * Manages WebView-side state. clearWebData wipes caches, databases, cookies, web storage and saved
 * form data, and setSessionCookie replaces the session cookies with a JSESSIONID built from
 * UserSession.getToken. Two helpers read or write window.localStorage by running JavaScript in a
 * given WebView and reporting through ResultCallback. Platform calls sit in try blocks that only
 * print the stack trace, so their failures are not thrown to the caller.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import app.callback.ResultCallback;

import org.json.JSONObject;

import java.io.File;

/**
 * 操作WebView相关数据工具类
 */

public class WebViewUtils {

    /**
     * 清除WebView缓存
     */
    public static void clearWebData(Context ctx) {
        if (ctx == null) {
            return;
        }
        //清理Webview缓存数据库
        try {
            // Each cleanup group has its own try block, so a failure in one group still lets the
            // later groups run.
            ctx.deleteDatabase("webview.db");
            ctx.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        try {
            // Both cache folders are removed with deleteRecursive, because File.delete only
            // removes empty directories; the databases folder below gets a single delete.
            File appCacheDir = new File(ctx.getFilesDir().getAbsolutePath() + "/webcache");

            File webviewCacheDir = new File(ctx.getCacheDir().getAbsolutePath() + "/webviewCache");

            //数据库目录
            File webViewCache = new File("/data/data/" + ctx.getPackageName() + "/databases/");
            if (appCacheDir.exists()) {
                deleteRecursive(appCacheDir);
            }
            if (webviewCacheDir.exists()) {
                deleteRecursive(webviewCacheDir);
            }
            if (webViewCache.exists()) {
                webViewCache.delete();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        //cookie
        try {
            // From Lollipop on, the removals run asynchronously with no callback, and flush writes
            // the cookie store to disk. Older versions need CookieSyncManager created before
            // CookieManager is used, and synced afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().removeSessionCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.createInstance(ctx);
                CookieManager.getInstance().removeAllCookie();
                CookieManager.getInstance().removeSessionCookie();
                CookieSyncManager.getInstance().sync();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        //表单数据
        try {
            WebStorage.getInstance().deleteAllData();
            WebViewDatabase.getInstance(ctx).clearUsernamePassword();
            WebViewDatabase.getInstance(ctx).clearHttpAuthUsernamePassword();
            WebViewDatabase.getInstance(ctx).clearFormData();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Logger.logInfoH5("cookie清除成功");
    }

    private static void deleteRecursive(File file) {
        // Children are deleted first so that each directory is empty by the time it is deleted;
        // listFiles returns null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * 获取Cookie
     *
     * @param url 要访问的url
     */
    public static String getCookie2(String url) {
        try {
            // This may return null when no cookie matches the url; an empty string comes back only
            // when CookieManager throws.
            String cookies = CookieManager.getInstance().getCookie(url);
            Logger.logInfoH5("读取cookie完成");
            return cookies;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取localStorage
     *
     * @param mWebView        webView中需要操作的控件
     * @param key             键名
     * @param resultCallback  回调
     */
    public static void getLocalStorage(WebView mWebView, String key, ResultCallback resultCallback) {
        // Invalid input answers the callback synchronously with false and an empty value.
        if (mWebView == null || TextUtils.isEmpty(key)) {
            if (resultCallback != null) {
                resultCallback.onResult(false, "");
            }
            return;
        }
        try {
            // JSONObject.quote turns the key into an escaped JavaScript string literal, so quotes
            // in it cannot break the script. The value passed back is JSON-encoded: a stored abc
            // arrives as "abc" with the quotes, and a missing key arrives as null.
            mWebView.evaluateJavascript("window.localStorage.getItem(" + JSONObject.quote(key) + ");", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Logger.logInfoH5("操作localStorage结束 读取value=" + value);
                    if (resultCallback != null) {
                        resultCallback.onResult(true, value);
                    }
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置localStorage
     *
     * @param mWebView        webView中需要操作的控件
     * @param key             键名
     * @param value           键值
     * @param resultCallback  回调
     */
    public static void setLocalStorage(WebView mWebView, String key, String value, ResultCallback resultCallback) {
        // An empty value is refused, so this cannot store an empty string.
        if (mWebView == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            if (resultCallback != null) {
                resultCallback.onResult(false, "");
            }
            return;
        }
        try {
            String script = "window.localStorage.setItem(" + JSONObject.quote(key) + "," + JSONObject.quote(value) + ");";
            String webCtrl = "javascript:(function(){var localStorage = window.localStorage;localStorage.setItem(" +
                    JSONObject.quote(key) + "," +
                    JSONObject.quote(value) + ");})()";
            // Before KitKat, evaluateJavascript is unavailable, so the script runs as a
            // javascript: URL and the callback is never called on that path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value2) {
                        Logger.logInfoH5("操作localStorage结束 写入value=" + value);
                        if (resultCallback != null) {
                            // Reports the value that was written, not the script result value2.
                            resultCallback.onResult(true, value);
                        }
                    }
                });
            } else {
                mWebView.loadUrl(webCtrl);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入cookie，以当前登录token作为JSESSIONID
     *
     * @param webUrl web地址
     */
    public static void setSessionCookie(String webUrl) {
        if (TextUtils.isEmpty(webUrl)) return;
        long before = System.currentTimeMillis();
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookie();
                // CookieSyncManager.getInstance needs an earlier createInstance call, such as the
                // one clearWebData makes; if it throws, the catch below skips setting the new
                // cookie.
                CookieSyncManager.getInstance().sync();
            }
            cookieManager.setAcceptCookie(true);
            // An empty token still produces JSESSIONID=;Path=/.
            String value = "JSESSIONID=" + UserSession.getToken() + ";Path=/";
            Logger.logInfoH5("写入cookie：JSESSIONID=***;Path=/");
            cookieManager.setCookie(webUrl, value);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The elapsed time is logged at error level on every path, including after a caught
        // exception.
        Logger.logErrorH5("写入cookie耗时：" + (System.currentTimeMillis() - before) + "ms");
    }
}
