/*
 * Shows a paged transaction list for one account kind chosen by the type extra, with
 * pull-to-refresh, load-more and an empty or error overlay. Every request goes through
 * requestTrades using the shared page field. Refresh and retry reset page to 1 and load-more
 * increments it. The callbacks then replace or extend the trades list that backs the adapter, and
 * the overlay is updated from whether that list is empty.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.adapter.TradeAdapter;
import app.ui.binding.ActivityTaskJoinerBinding;
import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.MyTradeBean;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import java.util.ArrayList;
import java.util.List;

public class MyTradeListActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private ActivityTaskJoinerBinding binding;
    private TradeAdapter adapter;
    /**
     * Shared with the adapter. It is cleared when page 1 arrives or on a network error, and
     * extended for later pages.
     */
    private List<MyTradeBean.DataBean.TradesBean> trades = new ArrayList<>();
    private PersonalCenterApi presenter;
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;
    /**
     * 1 balance, 2 deposit, 3 referral earnings, 4 task records; any other value keeps the generic
     * title.
     */
    private int listType = 1;

    @Override
    public void initContent() {
        // Falls back to 1 (balance) when the extra is missing.
        listType = getIntent().getIntExtra("type", 1);
        if (listType == 1) {
            binding.titleBar.titleText.setText("余额流水");
        } else if (listType == 2) {
            binding.titleBar.titleText.setText("保证金流水");
        } else if (listType == 3) {
            binding.titleBar.titleText.setText("收徒裂变收益");
        } else if (listType == 4) {
            binding.titleBar.titleText.setText("任务流水");
        }
        adapter = new TradeAdapter(this, trades);
        binding.listView.setAdapter(adapter);
        presenter = new PersonalCenterApi();
        // The first load uses page 1, and needs binding from initViews to exist already.
        requestTrades();
    }

    @Override
    public void initViews() {
        binding = ActivityTaskJoinerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        // Generic title; the visible one is whichever of this and the type-specific title in
        // initContent is set last.
        binding.titleBar.titleText.setText("交易记录");
        binding.titleBar.backButton.setOnClickListener(this);
        // The overlay shows loading until the first response calls updateEmptyState or
        // showNetworkError.
        binding.emptyLayout.attachWithLoading();
        binding.emptyLayout.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                // Retry and reload both restart from page 1, so onData replaces the old rows.
                page = 1;
                requestTrades();
            }

            @Override
            public void onReload() {
                page = 1;
                requestTrades();
            }
        });

        binding.ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestTrades();
            }

            @Override
            public void onLoadMore() {
                loadMoreTrades();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
        }
    }

    private void updateEmptyState() {
        // Drops updates that arrive after the screen is closing or before the binding exists.
        if ((binding == null || isFinishing()) || binding.emptyLayout == null) {
            return;
        }
        if (trades.size() == 0) {
            binding.emptyLayout.showNoTopic();
        } else {
            binding.emptyLayout.hideEmptyView();
        }
    }

    private void loadMoreTrades() {
        // With no rows there is nothing to page past, so page is not incremented and only the
        // footer loading state is stopped.
        if (trades.size() == 0) {
            binding.ptrView.finishLoading();
            return;
        }

        page++;
        requestTrades();
    }

    private void requestTrades() {
        // The callbacks run later and read the shared page field, so a refresh started before a
        // response arrives changes the value they see.
        presenter.loadTradeRecords(page, listType, new ResultListener<List<MyTradeBean.DataBean.TradesBean>>() {
            @Override
            public void onResult(boolean isNetworkException, String exceptionMsg) {
                if (isFinishing() || binding == null) {
                    return;
                }

                // A network failure shows the error overlay, while other failures roll back the
                // page and re-check for an empty list.
                if (isNetworkException) {
                    showNetworkError();
                } else {
                    // Undoes load-more's increment: with page 2 loaded, load-more asks for 3, and
                    // a failure sets page back to 2 so the next attempt asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                    updateEmptyState();
                }

                if (binding.ptrView != null) {
                    binding.ptrView.finishLoading();
                }
            }

            @Override
            public void onData(int page, List<MyTradeBean.DataBean.TradesBean> data) {
                if (isFinishing() || binding == null) {
                    return;
                }

                // Page 1 replaces the list and any later page is appended to it.
                if (page == 1) {
                    trades.clear();
                }
                trades.addAll(data);
                adapter.notifyDataSetChanged();

                updateEmptyState();

                if (binding.ptrView != null) {
                    binding.ptrView.finishLoading();
                }
            }
        });
    }

    public void showNetworkError() {
        if (binding == null || isFinishing() || binding.emptyLayout == null) {
            return;
        }
        binding.emptyLayout.showNetError();

        // Clearing the rows leaves the error overlay as the only content, and load-more then stops
        // early because trades is empty.
        if (trades.size() > 0) {
            trades.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
