/*
 * Lists the user's tasks that are pending review and keeps the list current in three ways. The
 * initial load, pull-to-refresh and retry or reload from the empty layout all call loadTasks. An
 * EventBus EnrollOrderBean event removes the matching row locally. taskList is shared with the
 * adapter and mutated in place, and the callbacks and empty-state helpers return early once the
 * activity is finishing.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.adapter.WillCheckTaskAdapter;
import app.ui.binding.TaskWillCheckBinding;
import app.model.EnrollOrderBean;
import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.MyWillCheckTaskBean;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TaskWillCheckActivity extends BaseAppGeneralActivity implements
        View.OnClickListener
{
    private TaskWillCheckBinding binding;
    private PersonalCenterApi taskModel;

    /**
     * The adapter reads this same instance, so every change is followed by notifyDataSetChanged.
     */
    private List<MyWillCheckTaskBean.DataBean.ObjectsBean> taskList = new ArrayList<>();
    private WillCheckTaskAdapter adapter;

    @Override
    public void initViews()
    {
        this.binding = TaskWillCheckBinding.inflate(LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
    }

    @Override
    public void initContent()
    {
        // The guard avoids a second registration, which EventBus would reject with an exception.
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        this.adapter = new WillCheckTaskAdapter(this, this.taskList);
        this.binding.listView.setAdapter(this.adapter);

        this.taskModel = new PersonalCenterApi();

        loadTasks();
    }

    @Override
    public void init()
    {
        this.binding.titleBar.titleText.setText("待审核");
        this.binding.titleBar.backButton.setOnClickListener(this);

        // The empty layout starts in its loading state and stays there until the first reply calls
        // updateEmptyState or showEmptyView.
        this.binding.emptyLayout.attachWithLoading();
        this.binding.emptyLayout.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry()
            {
                loadTasks();
            }

            @Override
            public void onReload()
            {
                loadTasks();
            }
        });

        // Refresh only; onLoadMore is left empty because the whole list is reloaded each time.
        this.binding.ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.PullToRefreshListener() {
            @Override
            public void onRefresh()
            {
                loadTasks();
            }

            @Override
            public void onLoadMore()
            {

            }
        });
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
        }
    }

    private void loadTasks()
    {
        this.taskModel.loadPendingAuditTasks(new ResultListener<List<MyWillCheckTaskBean.DataBean.ObjectsBean>>()
        {
            @Override
            public void onData(int page, List<MyWillCheckTaskBean.DataBean.ObjectsBean> data)
            {
                // The reply may arrive after the screen has closed, so it is dropped rather than
                // touching views.
                if (isFinishing() || binding == null) {
                    return;
                }

                taskList.clear();
                taskList.addAll(data);
                adapter.notifyDataSetChanged();

                updateEmptyState();
                if (binding.ptrView != null)
                    binding.ptrView.finishLoading();
            }

            @Override
            public void onResult(boolean isError, String errorMsg)
            {
                if (isFinishing() || binding == null) {
                    return;
                }

                // An error shows the network-error view. Otherwise the empty state is recomputed
                // from the current list, and the pull-to-refresh spinner is stopped in both cases.
                if (isError) {
                    showEmptyView();
                } else {
                    updateEmptyState();
                }
                if (binding.ptrView != null)
                    binding.ptrView.finishLoading();
            }
        });
    }

    private void updateEmptyState()
    {
        if (binding == null || isFinishing()) {
            return;
        }
        if (binding.emptyLayout == null) {
            return;
        }

        // An empty list shows the no-content view; any rows hide the empty layout.
        if (taskList.size() == 0) {
            binding.emptyLayout.showNoTopic();
        } else {
            binding.emptyLayout.hideEmptyView();
        }
    }

    public void showEmptyView()
    {
        if (binding == null || isFinishing()) {
            return;
        }
        if (binding.emptyLayout == null) {
            return;
        }

        // The list is also cleared, so stale rows from an earlier load do not remain behind the
        // error view.
        binding.emptyLayout.showNetError();
        if (taskList.size() > 0) {
            taskList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMainThread(EnrollOrderBean ebTaskCheckingBean)
    {
        // Only the first row with a matching order id, compared without regard to case, is
        // removed. Breaking immediately after remove is needed because continuing a for-each over
        // the modified ArrayList would throw ConcurrentModificationException.
        String orderId = ebTaskCheckingBean.getOrderUuid();
        for (MyWillCheckTaskBean.DataBean.ObjectsBean obj: taskList) {
            if (obj.getUser_enroll_order_uuid().equalsIgnoreCase(orderId)) {
                taskList.remove(obj);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }
}
