/*
 * Lists points withdrawal records, loaded page by page from PersonalCenterApi into dataList, which
 * the adapter displays. The first load, pull-to-refresh and the empty view's retry and reload each
 * reset pageNumber to 1 and call requestList. A page-1 response replaces the list and later pages
 * append to it. A failure shows the network-error view on page 1 and rolls pageNumber back on
 * later pages. Callbacks return early once the activity is finishing.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScoreWithdrawAdapter;
import app.ui.binding.ScoreWithdrawListBinding;
import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.FixLinearLayoutManager;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import java.util.ArrayList;
import java.util.List;

public class ScoreWithdrawListActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private ScoreWithdrawListBinding binding;

    private PersonalCenterApi service;

    /**
     * Shared with the adapter, this list is changed in place and followed by notifyDataSetChanged,
     * so the field must not be reassigned.
     */
    private List<BaseTaskListBean> dataList = new ArrayList<>();

    private ScoreWithdrawAdapter adapter;

    /**
     * The 1-based page of the latest request; onResult reads it to choose between showing the
     * error view and rolling back a page.
     */
    private int pageNumber = 1;

    @Override
    public void initContent() {
        service = new PersonalCenterApi();

        binding.rv.setLayoutManager(new FixLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ScoreWithdrawAdapter(this, dataList);
        binding.rv.setAdapter(adapter);
        pageNumber = 1;
        requestList();
    }

    @Override
    public void initViews() {
        binding = ScoreWithdrawListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("提现记录");
        binding.vgTitle.backButton.setOnClickListener(this);

        binding.emptyView.attachWithLoading();

        binding.emptyView.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                pageNumber = 1;
                requestList();
            }

            @Override
            public void onReload() {
                pageNumber = 1;
                requestList();
            }
        });

        // With REFRESH_ONLY, pulling down reloads from page 1 and onLoadMore does nothing.
        binding.refreshView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                requestList();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_back) {
            finishSlideLeft();
        }
    }

    /**
     * After each response, an empty dataList shows the no-content view; otherwise the empty layout
     * is hidden.
     */
    private void updateEmptyState() {
        if (binding == null || isFinishing()) return;
        if (binding.emptyView == null) return;

        if (dataList.size() == 0) {
            binding.emptyView.showNoTopic();
        } else {
            binding.emptyView.hideEmptyView();
        }
    }

    /**
     * Does not advance while the list is empty; otherwise it requests pageNumber + 1, which
     * onResult rolls back if that request fails.
     */
    private void loadNextPage() {
        if (dataList.size() == 0) {
            binding.refreshView.finishLoading();
            return;
        }
        pageNumber++;
        requestList();
    }

    private void requestList() {
        service.loadPointsWithdrawRecords(pageNumber, new ResultListener<List<BaseTaskListBean>>() {
            @Override
            public void onData(int page, List<BaseTaskListBean> data) {
                if (binding == null || isFinishing()) return;
                // The page number reported by the callback, not the field, decides whether the
                // list is replaced.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(data);
                adapter.notifyDataSetChanged();
                updateEmptyState();

                if (binding.refreshView != null) {
                    // An empty later page with rows already shown ends paging; for example, page 3
                    // returning 0 items after 40 rows marks no more data.
                    if (page > 1 && data.size() == 0 && dataList.size() > 0) {
                        binding.refreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshView.finishLoading();
                    }
                }
            }

            @Override
            public void onResult(boolean isNetError, String errMsg) {
                if (binding == null || isFinishing()) return;
                // A page-1 failure switches to the error view; from page 2 on, pageNumber goes
                // back by one so the next request retries the same page.
                if (pageNumber == 1) {
                    showEmptyView();
                }
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (binding.refreshView != null) {
                    binding.refreshView.finishLoading();
                }
            }
        });
    }

    /**
     * 显示网络请求错误布局
     */
    public void showEmptyView() {
        if (binding == null || isFinishing()) return;
        if (binding.emptyView == null) return;

        binding.emptyView.showNetError();
        // Any rows already shown are cleared when the error view appears.
        if (dataList.size() > 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
