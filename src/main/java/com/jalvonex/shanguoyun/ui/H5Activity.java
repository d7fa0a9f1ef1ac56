/*
 * Shows a web page inside this activity and registers the activity with the page's scripts as
 * "ghwapp", so the page can ask the app to go back, close, dial a number, open app screens, log
 * out or report device values. Callers open it through start or startWithChecks, which can require
 * a login first and pack the URL, title and display flags into the Intent. initContent reads these
 * back, may add the session token to the URL, and loads it. Most bridge methods hand their work to
 * the main thread, because script calls arrive on a WebView background thread. Back presses step
 * through the WebView history before leaving, and EventBus events for login success or close
 * finish the activity.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.model.CloseWebViewEvent;
import app.model.EmptyMarker;
import app.model.IndexBean;
import app.model.LoginSuccessEvent;
import app.model.LogoutEvent;
import app.ui.binding.X5WebBinding;
import app.util.Logger;
import app.util.UiUtils;
import app.util.UserSession;

import com.google.gson.Gson;

import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.EverythingBean;
import com.jalvonex.shanguoyun.bean.GoPageBean;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.MyX5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 处理WebView和JS交互的Activity
 */
public class H5Activity extends BaseAppGeneralActivity {

    /**
     * Inflated in initViews; every other member dereferences it, so initViews must run before
     * init, initContent and any bridge call.
     */
    private X5WebBinding binding;
    private long lastBackTime = 0;
    private long lastCloseTime = 0;
    /**
     * Title from the Intent, replaced by an empty string when missing so setText never receives
     * null.
     */
    private String pageTitle;

    /**
     * Passes appendToken as false and no extra bundle, so pages opened this way never get the
     * token appended, even though initContent's default would append it.
     */
    public static void start(Context context, boolean checkLoginAndUnion, String url, String title, boolean needHead) {
        startWithChecks(context, checkLoginAndUnion, url, title, false, needHead, null);
    }

    /**
     * Does nothing when context is null or url is empty. With checkLoginAndUnion set, the page
     * opens only if UserSession.checkLogin returns true.
     */
    public static void startWithChecks(Context context, boolean checkLoginAndUnion, String url, String title, boolean appendToken, boolean needHead, Bundle others) {
        Logger.logH5("smartStartActivity() called with: checkLoginAndUnion = [" + checkLoginAndUnion + "], title = [" + title + "], appendToken = [" + appendToken + "], url = [" + url + "]");
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (checkLoginAndUnion) {
            if (UserSession.checkLogin(context)) {
                startActivityWithExtras(context, url, title, appendToken, others, needHead, checkLoginAndUnion);
            }
        } else {
            startActivityWithExtras(context, url, title, appendToken, others, needHead, checkLoginAndUnion);
        }
    }

    private static void startActivityWithExtras(Context context, String url, String title, boolean appendToken, Bundle others, boolean needHead, boolean checkLoginAndUnion) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("append_token", appendToken);
        // The close button is the inverse of the login check: pages opened with the check get no
        // close button.
        intent.putExtra("show_close_btn", !checkLoginAndUnion);
        intent.putExtra("show_head", needHead);
        // "others" is stored only when given, so getBundleExtra returns null otherwise.
        if (others != null) {
            intent.putExtra("others", others);
        }
        context.startActivity(intent);
    }

    /**
     * Goes through handleBackEvent, so the page steps back in its own history first; the false
     * argument only changes the log line.
     */
    @JavascriptInterface
    public void back() {
        Logger.logH5("JS触发页面回退 webview back");
        UiUtils.runOnMainThread(() -> handleBackOrClose(false));
    }

    private void clearWebHistory() {
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself. A
     * toast reports when no app handles the intent. An empty number is ignored.
     */
    private void dial(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNum));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            UiUtils.showToast("当前设备无法拨打电话");
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Unlike back, this skips the WebView history and leaves the activity directly.
     */
    @JavascriptInterface
    public void close() {
        Logger.logH5("JS触发页面关闭 webview close");
        UiUtils.runOnMainThread(() -> handleBackOrClose(true));
    }

    @JavascriptInterface
    public void doCallPhone(String phoneNum) {
        Logger.logH5("拨打电话，phoneNum=" + phoneNum);
        UiUtils.runOnMainThread(() -> dial(phoneNum));
    }

    private boolean isBlankUrl(String nowUrl) {
        if (TextUtils.isEmpty(nowUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Defaults when an extra is missing: close button shown, zoom off, token appended, header
     * shown.
     */
    @Override
    public void initContent() {
        // Registered before loadUrl so the page's scripts can reach "ghwapp" from the first load.
        binding.webView.addJavascriptInterface(H5Activity.this, "ghwapp");

        pageTitle = getIntent().getStringExtra("title");
        boolean showCloseBtn = getIntent().getBooleanExtra("show_close_btn", true);
        boolean supportZoom = getIntent().getBooleanExtra("zoom", false);
        String url = getIntent().getStringExtra("url");
        boolean appendToken = getIntent().getBooleanExtra("append_token", true);
        Bundle others = getIntent().getBundleExtra("others");
        boolean showHead = getIntent().getBooleanExtra("show_head", true);
        Logger.logInfoH5("url=" + url);

        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = "";
        }
        binding.vgTitle.closeButton.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
        binding.vgTitle.titleText.setText(pageTitle);

        binding.vgTitle.titleRoot.setVisibility(showHead ? View.VISIBLE : View.GONE);

        if (supportZoom) {
            binding.webView.getSettings().setBuiltInZoomControls(true);
        }

        // The token is added only for a logged-in user and only when the URL has no "?token=" or
        // "&token=" yet, so repeated opens do not stack it. Example: "page?x=1" becomes
        // "page?x=1&token=T" and "page" becomes "page?token=T".
        if (appendToken) {
            if (UserSession.isLoggedIn() && !TextUtils.isEmpty(url)) {
                if (!url.contains("?token=") && !url.contains("&token=")) {
                    if (url.contains("?")) {
                        url = url + "&token=" + UserSession.getToken();
                    } else {
                        url = url + "?token=" + UserSession.getToken();
                    }
                }
            }
        }

        bindClickListeners();

        binding.webView.loadUrl(url);
    }

    /**
     * Runs on the bridge thread and returns its string to the script directly. The JSON is parsed
     * into EverythingBean: a type of "screenWidth" yields the width in decimal and "os" yields
     * "android". Empty input, unparsable JSON, a missing type or any other type all yield "".
     */
    @JavascriptInterface
    public String getEverything(String str) {
        Logger.logH5("getEverything str=" + str);
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        EverythingBean bean = null;
        try {
            bean = new Gson().fromJson(str, EverythingBean.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return "";
        }
        String type = bean.getType();
        Logger.logH5("getEverything type=" + type);
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        switch (type) {
            case "screenWidth":
                return String.valueOf(UiUtils.getScreenWidth(this));
            case "os":
                return "android";
        }
        return "";
    }

    /**
     * Parse failures, empty input and a missing type all end silently; any non-empty type reaches
     * the default branch and shows the update-the-app toast.
     */
    @JavascriptInterface
    public void goPage(String str) {
        Logger.logH5("页面跳转 goPage str=" + str);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        GoPageBean bean = null;
        try {
            bean = new Gson().fromJson(str, GoPageBean.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return;
        }
        String type = bean.getType();
        Logger.logH5("goPage type=" + type);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            default:
                UiUtils.showToast("请将App更新至最新版本");
                break;
        }
    }

    /**
     * With close set, this calls the parent's onBackPressed directly, bypassing this class's
     * override and so the WebView history. If that throws, finish is used instead.
     */
    private void handleBackOrClose(boolean close) {
        if (close) {
            try {
                super.onBackPressed();
            } catch (RuntimeException e) {
                e.printStackTrace();
                finish();
            }
        } else {
            handleBackEvent(false);
        }
    }

    /**
     * The back button follows the history-aware onBackPressed; the close button finishes at once.
     */
    private void bindClickListeners() {
        binding.vgTitle.backButton.setOnClickListener(v -> onBackClicked(v));
        binding.vgTitle.closeButton.setOnClickListener(v -> onCloseClicked(v));
    }

    /**
     * byPhone only appears in the log. With no WebView or no history left, the parent's back
     * handling leaves the activity; otherwise the page goes back one entry.
     */
    private void handleBackEvent(boolean byPhone) {
        Logger.logH5("webview onBackEvent physicsBack=" + byPhone);
        if (binding.webView == null || !binding.webView.canGoBack()) {
            Logger.logH5("onBackEvent no goback");
            super.onBackPressed();
        } else {
            Logger.logH5("onBackEvent goback");
            clearWebHistory();
            binding.webView.goBack();
        }
    }

    @Override
    public void initViews() {
        binding = X5WebBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    /**
     * Starts MainActivity, posts IndexBean(0) to EventBus subscribers, then closes this page.
     */
    @JavascriptInterface
    public void homepage() {
        Logger.logH5("JS触发 webview 回到首页");
        UiUtils.runOnMainThread(() -> {
            Intent intent = new Intent(H5Activity.this, MainActivity.class);
            startActivity(intent);
            EventBus.getDefault().post(new IndexBean(0));
            finishSlideLeft();
        });
    }

    /**
     * Links the WebView's load states to the empty layout: start shows loading, progress updates
     * its bar, finish hides it and timeout shows a network error. Both retry and reload re-request
     * the current URL.
     */
    @Override
    public void init() {
        binding.vgEmpty.setIsWebView();
        binding.vgEmpty.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                Logger.logH5("重新加载 url=" + binding.webView.getUrl());
                binding.webView.reload();
            }

            @Override
            public void onReload() {
                Logger.logH5("重新加载 url=" + binding.webView.getUrl());
                binding.webView.reload();
            }
        });

        binding.webView.setOnLoadStateListener(new MyX5WebView.LoadStateListener() {
            @Override
            public void onLoadTimeout() {
                Logger.logInfoH5("emptyLayout showNetError");
                binding.vgEmpty.showNetError();
            }

            @Override
            public void onProgressChanged2(int progress) {
                binding.vgEmpty.setWebViewProgress(progress);
            }

            @Override
            public void onPageFinished2() {
                Logger.logInfoH5("emptyLayout hide");
                Logger.logInfoH5("onLoadFinished now url=" + binding.webView.getUrl());

                binding.vgEmpty.hideEmptyView();
            }

            @Override
            public void onPageStarted2() {
                Logger.logInfoH5("emptyLayout load");
                binding.vgEmpty.attachWithLoading();
            }
        });
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press keeps the WebView's default long-press handling from
                // running.
                return true;//不处理
            }
        });
        binding.webView.setLongClickable(false);
    }

    /**
     * Clears the session, broadcasts LogoutEvent, opens LoginPreActivity and closes this page, in
     * that order.
     */
    @JavascriptInterface
    public void login() {
        Logger.logH5("JS触发 webview login");
        UiUtils.runOnMainThread(() -> {
            UserSession.logout(true);
            EventBus.getDefault().post(new LogoutEvent());
            Intent intent = new Intent(H5Activity.this, LoginPreActivity.class);
            startActivity(intent);
            finishSlideLeft();
        });
    }

    /**
     * Checks isFinishing so the rocket view is not shown on a page that is already closing.
     */
    @JavascriptInterface
    public void maintenance() {
        Logger.logH5("maintenance() called");
        UiUtils.runOnMainThread(() -> {
            if (!isFinishing()) {
                binding.vgEmpty.showEmptyRocket();
            }
        });
    }

    /**
     * Runs only when checkLogin passes; otherwise the page stays open.
     */
    @JavascriptInterface
    public void mine() {
        Logger.logH5("JS触发 webview 我的");
        UiUtils.runOnMainThread(() -> {
            if (UserSession.checkLogin(H5Activity.this)) {
                Intent intent = new Intent(H5Activity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new IndexBean(3));
                finishSlideLeft();
            }
        });
    }

    /**
     * Results are also forwarded to the WebView, and its exceptions are caught so a failing
     * forward cannot crash the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            binding.webView.onActivityResult(requestCode, resultCode, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The hardware back key also steps back through the page history before leaving.
     */
    @Override
    public void onBackPressed() {
        handleBackEvent(true);
    }

    @Override
    public void onDestroy() {
        Logger.logH5("webview onDestroy");
        // sessionStorage is cleared while the WebView is still alive, because a destroyed WebView
        // can no longer run script.
        binding.webView.loadUrl("javascript:sessionStorage.clear();");
        super.onDestroy();
        binding.webView.cancelPendingMessages();
        binding.webView.destroy();
    }

    @Subscribe
    public void onMainThread(EmptyMarker ebWebviewGoback) {
        Logger.logH5("MyWebView通知 webView eventbus goBack");
        Logger.logErrorH5("回退前url=" + binding.webView.getUrl());
        // Reacts only when the WebView currently has no URL.
        if (isBlankUrl(binding.webView.getUrl())) {
            clearWebHistory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
        // The refresh flag is cleared right after reloading, so later resumes do not reload again.
        if (binding.webView.isNeedRefresh()) {
            binding.webView.reload();
            binding.webView.setNeedRefresh(false);
        }
    }

    /**
     * Shows the update toast only for a logged-in user.
     */
    @JavascriptInterface
    public void scan() {
        Logger.logH5("JS触发 webview 扫一扫");
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (UserSession.checkLogin(H5Activity.this)) {
                    UiUtils.showToast("请将APP更新至最新版本");
                }
            }
        });
    }

    /**
     * Syncs the app with the page's login state. If the page reports logged out while the app
     * holds a session, the session is cleared and LogoutEvent is posted. The opposite mismatch is
     * only logged.
     */
    @JavascriptInterface
    public void updateLogin(boolean isLogin) {
        Logger.logH5("JS触发 webview 判断登录状态 isLogin=" + isLogin);
        UiUtils.runOnMainThread(() -> {
            if (isLogin) {
                if (UserSession.isLoggedOut()) {
                    Logger.logErrorH5("判断登录状态 错误！！！！！！");
                }
            } else {
                if (UserSession.isLoggedIn()) {
                    Logger.logErrorH5("判断登录状态 清除用户信息");
                    UserSession.logout(true);
                    EventBus.getDefault().post(new LogoutEvent());
                }
            }
        });
    }

    /**
     * Same result as the no-argument version; data is only logged.
     */
    @JavascriptInterface
    public void maintenance(String data) {
        Logger.logH5("maintenance() called with: data = [" + data + "]");
        UiUtils.runOnMainThread(() -> {
            if (!isFinishing()) {
                binding.vgEmpty.showEmptyRocket();
            }
        });
    }

    /**
     * LoginActivity posts this after a successful login, so any open web page closes with it.
     */
    @Subscribe
    public void onMainThread(LoginSuccessEvent ebLoginSuc) {
        finishSlideLeft();
    }

    @Subscribe
    public void onMainThread(CloseWebViewEvent ebCloseWebView) {
        finish();
    }
}
