/*
 * Wraps a content view with an overlay that switches between loading, empty, network-error and
 * plain-text states. The overlay is inflated in the constructor but only added as a child by
 * attachEmptyView, which the emptyViewAttached flag guards. The caller registers the content view
 * with setViewInner, and each state method hides that view while the overlay shows; hideEmptyView
 * reverses this. Clicks on the empty image or text show loading and call onRetry, and the reload
 * button shows loading and calls onReload. Web-view mode, switched on by setIsWebView, adds a
 * progress bar and a close button that posts a CloseWebViewEvent.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.CloseWebViewEvent;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;

import org.greenrobot.eventbus.EventBus;

public class EmptyLayout extends RelativeLayout {

    private Context appContext;
    private ViewGroup innerContainer;
    private RelativeLayout noticeContainer;
    private TextView reloadButton;
    private TextView reloadText;
    private ImageView emptyImage;
    private TextView emptyText;
    private View emptyView;
    private View loadingView;
    private ViewGroup webViewContainer;
    private ImageView webViewCloseButton;
    private ProgressBar webViewProgressBar;
    /**
     * Content view that the overlay replaces on screen; it stays null until setViewInner is
     * called, and every use checks for null.
     */
    private View innerView;
    private EmptyLayoutListener listener;
    /**
     * Only setIsWebView sets this, and nothing resets it; it decides whether the web-view
     * container and progress bar are touched at all.
     */
    private boolean isWebView = false;
    /**
     * Gates only the image and text clicks; the reload button ignores it.
     */
    private boolean enableEmptyViewClick = true;
    private ProgressBar emptyBar;
    /**
     * Tracks whether emptyView is currently a child, so addView is not repeated; adding a view
     * that already has a parent throws IllegalStateException.
     */
    private boolean emptyViewAttached = false;

    public EmptyLayout(Context context) {
        super(context);
        appContext = context;
        initViews();
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        appContext = context;
        initViews();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        initViews();
    }

    /**
     * The child fields are looked up only here, so they keep pointing at this default layout's
     * views even after setEmptyViewLayout swaps emptyView.
     */
    private void initViews() {
        // attachToRoot is false, so the overlay is inflated with this layout's params type but not
        // yet added as a child.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.vdo_layout_empty_view, this, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        noticeContainer = (RelativeLayout) emptyView.findViewById(R.id.empty_item_notice);
        innerContainer = (ViewGroup) emptyView.findViewById(R.id.vg_inner);
        emptyImage = (ImageView) emptyView.findViewById(R.id.imv_empty_pic);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_txt);
        reloadButton = (TextView) emptyView.findViewById(R.id.tv_reload);
        reloadText = (TextView) emptyView.findViewById(R.id.tv_reload_txt);
        loadingView = emptyView.findViewById(R.id.v_loading);
        emptyBar = (ProgressBar) emptyView.findViewById(R.id.empty_bar);
        webViewContainer = (ViewGroup) emptyView.findViewById(R.id.vg_webview);
        webViewCloseButton = (ImageView) emptyView.findViewById(R.id.imv_webview_close);
        webViewProgressBar = (ProgressBar) emptyView.findViewById(R.id.bar_webview);
        // setFlags replaces the paint's whole flag set, so only underline and anti-aliasing
        // remain.
        reloadText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        emptyImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!enableEmptyViewClick) {
                    return;
                }
                // Resets the web progress bar to 0 before loading starts again; outside web-view
                // mode this does nothing.
                setWebViewProgress(0);
                triggerShowLoading();
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        emptyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!enableEmptyViewClick) {
                    return;
                }
                setWebViewProgress(0);
                triggerShowLoading();
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setWebViewProgress(0);
                triggerShowLoading();
                if (listener != null) {
                    listener.onReload();
                }
            }
        });
        webViewCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing changes no state here; it only posts the event on the default EventBus.
                EventBus.getDefault().post(new CloseWebViewEvent());
            }
        });
        // At this point the overlay is not attached and innerView is still null, so this only
        // marks emptyView GONE.
        hideEmptyView();
    }

    /**
     * Hides the empty image, the text, both reload controls and the content view, then shows the
     * loading view. It does not attach emptyView, so it has no visible effect until
     * attachEmptyView has run. The web container and progress bar are only shown here and are
     * never hidden in non-web mode.
     */
    private void triggerShowLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
        if (emptyImage != null) {
            emptyImage.setVisibility(GONE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(GONE);
        }
        if (reloadButton != null) {
            reloadButton.setVisibility(GONE);
        }
        if (reloadText != null) {
            reloadText.setVisibility(GONE);
        }
        if (innerView != null) {
            innerView.setVisibility(GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
        if (isWebView) {
            if (webViewContainer != null) {
                webViewContainer.setVisibility(VISIBLE);
            }
        }
        if (isWebView) {
            if (webViewProgressBar != null) {
                webViewProgressBar.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Keeps the left and right padding. When loadingInCenter is set, innerContainer stops being
     * centred in both directions and is only centred horizontally, so the top padding decides its
     * vertical position.
     */
    public void setNoticePadding(int paddingTop, int paddingBottom, boolean loadingInCenter) {
        if (noticeContainer != null) {
            noticeContainer.setPadding(noticeContainer.getPaddingLeft(), paddingTop, noticeContainer.getPaddingRight(), paddingBottom);
        }
        if (innerContainer != null && noticeContainer != null && loadingInCenter) {
            try {
                noticeContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                LayoutParams params = (LayoutParams) innerContainer.getLayoutParams();
                params.removeRule(CENTER_IN_PARENT);
                params.addRule(CENTER_HORIZONTAL);
                innerContainer.setLayoutParams(params);
            } catch (RuntimeException re) {
                re.printStackTrace();
            }
        }
    }

    public void hideEmptyView() {
        if (emptyView != null && emptyView.getVisibility() != GONE) {
            emptyView.setVisibility(GONE);
        }
        if (innerView != null && innerView.getVisibility() != VISIBLE) {
            innerView.setVisibility(VISIBLE);
        }
    }

    public void attachWithLoading() {
        attachEmptyView(true);
    }

    public TextView getActionBtn() {
        return reloadButton;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * addView runs once per overlay. Later calls only switch back to loading when asked.
     */
    public void attachEmptyView(boolean loading) {
        if (emptyViewAttached) {
            if (loading) {
                triggerShowLoading();
            }
            return;
        }
        emptyViewAttached = true;
        // Being added last, the overlay is drawn above children added earlier, such as the content
        // view.
        addView(emptyView);
        if (loading) {
            triggerShowLoading();
        }
    }

    /**
     * Attaches the empty view in its loading state when the empty view exists.
     */
    public void showEmptyViewIfPresent() {
        if (emptyView != null) {
            attachWithLoading();
        }
    }

    /**
     * An overlay already attached is removed first, so the replacement is the one attachEmptyView
     * adds. Unlike the default layout, its height is WRAP_CONTENT.
     */
    public void setEmptyViewLayout(int layoutId) {
        if (emptyViewAttached) {
            removeView(emptyView);
            emptyViewAttached = false;
        }
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);
        // Hiding first and then attaching with loading leaves the new overlay visible in its
        // loading state.
        hideEmptyView();
        attachWithLoading();
    }

    /**
     * Only swaps the visibility of the overlay and the content view; the children inside keep
     * whatever state was last set.
     */
    public void showEmptyViewOnly() {
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
        if (innerView != null) {
            innerView.setVisibility(GONE);
        }
    }

    /**
     * When showCustomLoading is true, loadingView is shown and customEmptyView is made invisible;
     * when false, loadingView is hidden and customEmptyView is shown.
     */
    public void showCustomLoading(View customEmptyView, View loadingView, boolean showCustomLoading) {
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
        if (loadingView != null) {
            // This parameter shadows the loadingView field; the layout's own loading view is not
            // touched.
            loadingView.setVisibility(showCustomLoading ? VISIBLE : GONE);
        }
        if (customEmptyView != null) {
            customEmptyView.setVisibility(showCustomLoading ? INVISIBLE : VISIBLE);
        }
        // When showCustomLoading is false, the content view's visibility is left as it was, and
        // the caller decides.
        if (showCustomLoading) {
            if (innerView != null) {
                innerView.setVisibility(GONE);
            }
        }
    }

    public void showEmptyState(int emptyResId, String emptyStr) {
        // Attaches without loading, so the loading view does not flash before being hidden below.
        if (!emptyViewAttached) {
            attachEmptyView(false);
        }
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
        // The image and text are only changed for a positive resource id and non-empty text.
        // Otherwise they keep their previous visibility, which is GONE after a loading state, so
        // showEmptyRocket's "" leaves the text hidden.
        if (emptyImage != null && emptyResId > 0) {
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(emptyResId);
        }
        if (emptyText != null && !TextUtils.isEmpty(emptyStr)) {
            emptyText.setVisibility(VISIBLE);
            emptyText.setText(emptyStr);
        }
        if (reloadButton != null) {
            reloadButton.setVisibility(GONE);
        }
        if (reloadText != null) {
            reloadText.setVisibility(GONE);
        }
        if (innerView != null) {
            innerView.setVisibility(GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        // Only the progress bar is hidden; a web container shown during loading stays visible.
        if (isWebView) {
            if (webViewProgressBar != null) {
                webViewProgressBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Unlike showEmptyState, this neither attaches the overlay nor touches the empty image.
     * colorId is resolved through UiUtils.getColor2 before it is applied.
     */
    public void showEmptyText(String txt, int colorId, int paddingTop, int paddingBottom) {
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(VISIBLE);
            emptyText.setText(txt);
            emptyText.setTextColor(UiUtils.getColor2(colorId));
            emptyText.setPadding(emptyText.getPaddingLeft(), paddingTop, emptyText.getPaddingRight(), paddingBottom);
        }
        if (innerView != null) {
            innerView.setVisibility(GONE);
        }
        if (reloadButton != null) {
            reloadButton.setVisibility(GONE);
        }
        if (reloadText != null) {
            reloadText.setVisibility(GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }


    public void showNoTopic() {
        showEmptyWithImage(R.drawable.ic_no_topic);
    }


    public void showEmptyWithImage(int notopic) {
        // Always uses the fixed built-in message together with the given image.
        showEmptyState(notopic, "暂无内容");
    }

    public void showEmptyMessage(String s) {
        showEmptyState(R.drawable.ic_no_topic, s);
    }

    public void showEmptyRocket() {
        showEmptyState(R.drawable.ic_rocket, "");
    }

    public void setEnableEmptyViewClick(boolean enableEmptyViewClick) {
        this.enableEmptyViewClick = enableEmptyViewClick;
    }

    public void setIsWebView() {
        isWebView = true;
    }

    public void setListener(EmptyLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Tints only the loading bar of the default layout, not the web progress bar; exceptions
     * thrown while resolving or applying the tint are logged and skipped.
     */
    public void setProgressBarColor(int progressColor) {
        try {
            if (emptyBar != null) {
                ColorStateList colorStateList = ColorStateList.valueOf(UiUtils.getColor2(progressColor));
                emptyBar.setIndeterminateTintList(colorStateList);
            }
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    public void setRootViewBgColor(int color) {
        if (noticeContainer != null) {
            noticeContainer.setBackgroundColor(color);
        }
    }

    /**
     * Only stores the reference and does not add the view; its visibility changes at the next
     * state call.
     */
    public void setViewInner(View viewInner) {
        innerView = viewInner;
    }

    public void showNetError() {
        // showEmptyState hides the reload button first and it is shown again after that, so the
        // order matters; the underlined reload text stays hidden.
        showEmptyState(R.drawable.ic_no_net, UiUtils.getString2(R.string.emptylayout_neterror));
        if (reloadButton != null) {
            reloadButton.setVisibility(VISIBLE);
        }
    }

    public void setWebViewProgress(int newProgress) {
        if (isWebView) {
            if (webViewProgressBar != null) {
                webViewProgressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * onRetry comes from image or text clicks while clicks are enabled, and onReload comes from
     * the reload button; both fire after the loading state is shown.
     */
    public interface EmptyLayoutListener {
        void onRetry();

        void onReload();
    }


}
