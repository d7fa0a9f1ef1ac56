/*
 * Sets up a WebView and reports each page load to a LoadStateListener through a WebViewClient and
 * a WebChromeClient. onPageStarted starts a 20-second timer and onPageFinished cancels it. If the
 * timer fires or the main frame reports an error, loadFailed is set, loading stops and
 * onLoadTimeout is sent; the finish notice is then held back until the next start. File-input
 * requests go to the hosting Activity, and the caller must forward onActivityResult here to hand
 * the result back to the page.
 */
package com.jalvonex.shanguoyun.widght;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * H5页面用的WebView：开启JS和本地存储，把加载开始、进度、完成、超时（或出错）通知给 LoadStateListener，
 * 网页里的文件选择交给系统选择器，结果由页面的 onActivityResult 转回来。
 */
public class MyX5WebView extends WebView {

    public interface LoadStateListener {
        void onLoadTimeout();

        void onProgressChanged2(int progress);

        void onPageFinished2();

        void onPageStarted2();
    }

    private static final int REQUEST_FILE_CHOOSER = 1001;
    private static final long LOAD_TIMEOUT_MS = 20000;

    private LoadStateListener onLoadStateListener;
    private ValueCallback<Uri[]> filePathCallback;
    private boolean needRefresh;
    /**
     * 本次加载已超时或出错，之后的 onPageFinished 不再通知完成
     */
    private boolean loadFailed;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            loadFailed = true;
            stopLoading();
            if (onLoadStateListener != null) {
                onLoadStateListener.onLoadTimeout();
            }
        }
    };

    public MyX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page clears the failure flag and restarts the timer, so a timeout left
                // over from an earlier load never fires for this one.
                loadFailed = false;
                removeCallbacks(timeoutTask);
                postDelayed(timeoutTask, LOAD_TIMEOUT_MS);
                if (onLoadStateListener != null) {
                    onLoadStateListener.onPageStarted2();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                removeCallbacks(timeoutTask);
                if (!loadFailed && onLoadStateListener != null) {
                    onLoadStateListener.onPageFinished2();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // 只有主页面出错才算加载失败
                if (request.isForMainFrame()) {
                    removeCallbacks(timeoutTask);
                    // Reuses the timeout path, so a main-frame error reaches the listener as
                    // onLoadTimeout.
                    timeoutTask.run();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (onLoadStateListener != null) {
                    onLoadStateListener.onProgressChanged2(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // An earlier pending request is answered with null first so the page is not left
                // waiting on it.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
    }

    public void setOnLoadStateListener(LoadStateListener onLoadStateListener) {
        this.onLoadStateListener = onLoadStateListener;
    }

    /**
     * 页面的 onActivityResult 转过来，把选中的文件交给网页
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            // parseResult gives null when the chooser was cancelled, and the page receives that as
            // no file chosen.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    /**
     * 页面销毁前取消还没触发的超时通知
     */
    public void cancelPendingMessages() {
        removeCallbacks(timeoutTask);
    }

    /**
     * needRefresh is only stored here, for callers to set and read.
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
