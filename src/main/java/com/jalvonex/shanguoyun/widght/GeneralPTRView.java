/*
 * Wraps one scrollable child and turns vertical drags into refresh and load-more requests.
 * onInterceptTouchEvent watches each gesture, onTouchEvent moves the child during a downward pull,
 * and showProgress places one spinner at the top or bottom. The loading flag is set by
 * showProgress and cleared by finishLoading; while it is set, no new gesture is handled.
 * noMoreData blocks load-more until autoRefresh clears it. onFinishInflate must have run, since it
 * takes child 0 as content and adds the spinner.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新、上拉加载的包装布局，包住唯一的列表子View。
 * 列表在顶部时下拉松手触发刷新；列表在底部时上拉触发加载更多。
 * 请求结束后调用 finishLoading()，没有更多数据时调用 finishLoadMoreWithNoMoreData()。
 */
public class GeneralPTRView extends FrameLayout {

    public enum PTRTYPE {
        REFRESH_ONLY, BOTH, LOADMORE_ONEY
    }

    public interface PullToRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private PTRTYPE ptrType = PTRTYPE.REFRESH_ONLY;
    private PullToRefreshListener listener;
    private View content;
    private ProgressBar progressBar;
    private boolean loading;
    private boolean noMoreData;
    private boolean pulling;
    private float downY;
    private final int touchSlop;
    /**
     * 下拉超过这个距离松手才刷新
     */
    private final int refreshDistance;

    public GeneralPTRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels, e.g. 120 px at density 2; the spinner is half this size on each side.
        refreshDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(refreshDistance / 2, refreshDistance / 2, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnPtrListener(PTRTYPE ptrType, PullToRefreshListener listener) {
        this.ptrType = ptrType;
        this.listener = listener;
    }

    /**
     * 显示刷新圈并回调 onRefresh（还没设置监听时只显示刷新圈）
     */
    public void autoRefresh() {
        noMoreData = false;
        showProgress(Gravity.TOP);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * 刷新或加载更多结束
     */
    public void finishLoading() {
        loading = false;
        progressBar.setVisibility(GONE);
    }

    /**
     * 加载更多结束，且没有更多数据：下次刷新之前不再触发加载更多
     */
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoading();
    }

    private void showProgress(int gravity) {
        loading = true;
        ((LayoutParams) progressBar.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | gravity;
        progressBar.setVisibility(VISIBLE);
        progressBar.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a request runs, or before a listener or content exists, every gesture passes
        // straight to the child.
        if (loading || listener == null || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float x = ev.getX() - content.getLeft();
                float y = ev.getY() - content.getTop();
                // canScroll with -1 asks whether the view under the finger can still scroll up; if
                // it cannot, the list is at its top and the pull is taken over.
                if (dy > touchSlop && ptrType != PTRTYPE.LOADMORE_ONEY && !canScroll(content, x, y, -1)) {
                    pulling = true;
                } else if (dy < -touchSlop && ptrType != PTRTYPE.REFRESH_ONLY && !noMoreData
                        && !canScroll(content, x, y, 1)) {
                    // Load-more fires as soon as the upward drag passes the slop, not on release,
                    // and the loading flag then blocks repeats.
                    showProgress(Gravity.BOTTOM);
                    listener.onLoadMore();
                }
                break;
        }
        return pulling;
    }

    /**
     * 手指下的View（逐层找到最里面）能否再往 direction 方向滚动；列表外面包着普通布局时也能判断
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, the order in which they are drawn on top;
            // coordinates are shifted by the parent's scroll and the child's position.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + view.getScrollX() - child.getLeft();
                float childY = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    return canScroll(child, childX, childY, direction);
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return false;
        }
        // 列表跟手下移一半的距离
        float offset = Math.min(Math.max(0, ev.getY() - downY) / 2, refreshDistance * 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                content.setTranslationY(0);
                // The halved offset must reach refreshDistance, so the finger travels twice that,
                // e.g. 240 px at density 2; CANCEL only resets the position.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= refreshDistance) {
                    autoRefresh();
                }
                break;
        }
        return true;
    }
}
