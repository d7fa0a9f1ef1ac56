/*
 * Lists the enrollment orders for one task, taken from the "task_uuid" extra. initViews inflates
 * the binding, init sets the title, the loading state and the retry, reload and pull-to-refresh
 * hooks, and initContent builds the adapter over the shared enrollOrders list and starts the first
 * load. Every load goes through loadJoiners. Its callbacks replace the list contents, switch the
 * empty layout between list, no-content and network-error views, and end the pull-to-refresh
 * animation.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.adapter.TaskJoinerAdapter;
import app.ui.binding.ActivityTaskJoinerBinding;
import app.api.task.TaskApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.TaskJoinerListBean;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import java.util.ArrayList;
import java.util.List;

public class TaskJoinerListActivity extends BaseAppGeneralActivity implements View.OnClickListener {
    private ActivityTaskJoinerBinding binding;
    private TaskApi joinerApi;
    private String taskUuid;
    /**
     * Shared by reference with joinerAdapter, so it is always changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean> enrollOrders = new ArrayList<>();
    private TaskJoinerAdapter joinerAdapter;

    /**
     * Shows the no-content view for an empty list and hides the overlay otherwise. It does nothing
     * once the activity is finishing or the views are gone.
     */
    private void updateEmptyState() {
        if (binding == null || isFinishing() || binding.emptyLayout == null) {
            return;
        }

        if (enrollOrders.size() == 0) {
            binding.emptyLayout.showNoTopic();
        } else {
            binding.emptyLayout.hideEmptyView();
        }
    }

    private void loadJoiners() {
        // Both callbacks check isFinishing and binding because a reply can arrive after the screen
        // has closed.
        joinerApi.listEnrollers(taskUuid, "", new ResultListener<TaskJoinerListBean.DataBean.ObjectBean>() {
            @Override
            public void onResult(boolean isNetError, String msg) {
                if (!isFinishing() && binding != null) {
                    // A non-network failure keeps the current rows and only refreshes the empty
                    // state.
                    if (isNetError) {
                        showError();
                    } else {
                        updateEmptyState();
                    }

                    if (binding.ptrView != null) {
                        binding.ptrView.finishLoading();
                    }
                }
            }

            @Override
            public void onData(int totalCount, TaskJoinerListBean.DataBean.ObjectBean bean) {
                if (!isFinishing() && binding != null) {
                    // The whole list is replaced rather than appended, so repeated refreshes never
                    // duplicate rows.
                    enrollOrders.clear();
                    List<TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean> joiners = bean.getEnroll_orders();
                    enrollOrders.addAll(joiners);
                    joinerAdapter.notifyDataSetChanged();
                    updateEmptyState();

                    if (binding.ptrView != null) {
                        binding.ptrView.finishLoading();
                    }
                }
            }
        });
    }

    public void showError() {
        if (binding == null || isFinishing() || binding.emptyLayout == null) {
            return;
        }
        binding.emptyLayout.showNetError();
        // Stale rows are removed so they do not stay under the error view. The adapter is notified
        // only when something was actually cleared.
        if (enrollOrders.size() > 0) {
            enrollOrders.clear();
            joinerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initContent() {
        taskUuid = getIntent().getStringExtra("task_uuid");
        joinerAdapter = new TaskJoinerAdapter(this, taskUuid, enrollOrders);
        // Needs binding from initViews. joinerApi is created before loadJoiners, which uses it.
        binding.listView.setAdapter(joinerAdapter);
        joinerApi = new TaskApi();

        loadJoiners();
    }

    @Override
    public void initViews() {
        binding = ActivityTaskJoinerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("报名列表");
        binding.titleBar.backButton.setOnClickListener(this);
        // Starts in the loading state until the first reply switches it.
        binding.emptyLayout.attachWithLoading();
        binding.emptyLayout.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                loadJoiners();
            }

            @Override
            public void onReload() {
                loadJoiners();
            }
        });
        // Pull-to-refresh reloads through onRefresh. onLoadMore does nothing here.
        binding.ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                loadJoiners();
            }

            @Override
            public void onLoadMore() {}
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_back) {
            finishSlideLeft();
        }
    }
}
