/*
 * A Fragment base that stacks up to five pages supplied by the subclass in one FrameLayout and
 * shows at most one, chosen by pageState. onCreateView asks the subclass for each page, attaches
 * the non-null ones, then applies the current state. updateState changes the state and reapplies
 * it at any time, even before the view exists.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * 带状态页的Fragment：加载中、空、错误、无网络和内容页叠在一起，按状态码只显示其中一个。
 * 状态码：1加载中，2空，3错误，4无网络，6内容。没有对应View的状态什么也不显示。
 */
public abstract class BaseFragment extends Fragment {

    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_NET_ERROR = 4;
    /**
     * There is no 5; updateState(5), or any other unknown value, hides every page.
     */
    private static final int STATE_CONTENT = 6;

    /**
     * 保留在视图重建之间，重建后仍显示原来的状态
     */
    private int pageState = STATE_LOADING;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View netErrorView;
    private View lazyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A FrameLayout lets every page fill the same area.
        FrameLayout pageLayout = new FrameLayout(inflater.getContext());
        loadingView = addPage(pageLayout, createLoadingView(inflater, pageLayout, savedInstanceState));
        emptyView = addPage(pageLayout, createEmptyView(inflater, pageLayout, savedInstanceState));
        errorView = addPage(pageLayout, createErrorView(inflater, pageLayout, savedInstanceState));
        netErrorView = addPage(pageLayout, createNetErrorView(inflater, pageLayout, savedInstanceState));
        // Always false here, so creating the view never passes reLoading true.
        lazyView = addPage(pageLayout, createLazyView(false, inflater, pageLayout));
        // The state is applied only once all pages are attached, so each one is hidden or shown in
        // a single pass.
        showPage();
        return pageLayout;
    }

    private View addPage(FrameLayout pageLayout, View page) {
        if (page != null) {
            // 子类可能复用上一次的View，先从旧的父布局上取下
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            pageLayout.addView(page);
        }
        return page;
    }

    /**
     * 切换状态页，如6显示内容、3显示错误页
     */
    public void updateState(int state) {
        pageState = state;
        // Before onCreateView the page fields are null and setShown skips them. The stored state
        // is then applied when the view is built; for example, updateState(6) called early shows
        // the content page on first draw.
        showPage();
    }

    private void showPage() {
        setShown(loadingView, pageState == STATE_LOADING);
        setShown(emptyView, pageState == STATE_EMPTY);
        setShown(errorView, pageState == STATE_ERROR);
        setShown(netErrorView, pageState == STATE_NET_ERROR);
        setShown(lazyView, pageState == STATE_CONTENT);
    }

    private void setShown(View page, boolean shown) {
        if (page != null) {
            // GONE rather than INVISIBLE, so hidden pages take no layout space.
            page.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 内容页
     *
     * @param reLoading 为true时重新加载数据
     */
    public abstract View createLazyView(boolean reLoading, LayoutInflater inflater, ViewGroup container);

    public abstract View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract View createEmptyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract View createNetErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 无网络页的图标
     */
    public abstract int getNoNetIconRes();

    /**
     * 满足条件（视图已建、可见、未加载过）时加载数据
     */
    public abstract void loadDataIfNeeded();
}
