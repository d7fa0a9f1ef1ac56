/*
 * Shows a paginated, pull-to-refreshable list of tasks the user has enrolled in, filtered by the
 * "type" argument, with the adapter in mode 2. loadData creates the API, then wires the
 * empty-layout and pull-to-refresh listeners before requesting page 1. All reload paths share one
 * page field: refresh and retry set it to 1, load-more increments it and a failed request
 * decrements it. Results land in taskList, the list the adapter was constructed with, and every
 * change is followed by notifyDataSetChanged.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.TaskListAdapter;
import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;
import app.base.LazyLoadFragment;
import app.ui.binding.FragmentMySendTaskListBinding;
import app.util.RxHelper;
import app.util.SlideLayoutManager;

import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.FixLinearLayoutManager;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends LazyLoadFragment {

    /**
     * Handed to the adapter once; later updates clear or append to this same instance.
     */
    private List<BaseTaskListBean> taskList = new ArrayList<>();
    private TaskListAdapter adapter;
    /**
     * Page number of the next or in-flight request to loadMyEnrolledTasks.
     */
    private int page = 1;
    private String type = "";
    private SlideLayoutManager listConfig = new SlideLayoutManager();

    private PersonalCenterApi taskApi;
    /**
     * Valid between createContentView and onViewDestroyed; callbacks return early once it is null.
     */
    private FragmentMySendTaskListBinding binding;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        binding = FragmentMySendTaskListBinding.inflate(layoutInflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        RxHelper.runAfterDefaultDelay(() -> {
            updateState(6);
        });
        taskApi = new PersonalCenterApi();
        // Wires the listeners before initRecyclerView, so the empty layout is in its loading state
        // and has listeners when the first request returns.
        initListeners();
        initRecyclerView();
    }


    private void updateEmptyState() {
        if (binding != null && binding.emptyLayout != null) {
            if (taskList.size() == 0) {
                binding.emptyLayout.showNoTopic();
            } else {
                binding.emptyLayout.hideEmptyView();
            }
        }
    }

    /**
     * The type must be read before requestTaskList, which passes it with every page.
     */
    private void initRecyclerView() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args != null) {
                this.type = args.getString("type");
            }
        }
        binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(getActivity()));
        adapter = new TaskListAdapter(getActivity(), taskList, listConfig, 2);
        binding.recyclerView.setAdapter(adapter);
        page = 1;
        requestTaskList();
    }

    private void initListeners() {
        binding.emptyLayout.attachWithLoading();
        binding.emptyLayout.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                page = 1;
                requestTaskList();
            }

            @Override
            public void onReload() {
                page = 1;
                requestTaskList();
            }
        });
        binding.ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestTaskList();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * With an empty list, a load-more gesture just ends; page is not advanced.
     */
    private void loadMore() {
        if (taskList.size() == 0) {
            binding.ptrView.finishLoading();
            return;
        }
        page++;
        requestTaskList();
    }

    public static TaskListFragment newInstance(String type) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void requestTaskList() {

        taskApi.loadMyEnrolledTasks(type, page, new ResultListener<List<BaseTaskListBean>>() {


            @Override
            public void onData(int page, List<BaseTaskListBean> baseTaskListBeans) {
                // The page tested below is the callback's parameter, not the field: 1 replaces the
                // contents and anything higher appends.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (binding == null) return;
                if (page == 1) {
                    taskList.clear();
                }
                taskList.addAll(baseTaskListBeans);
                adapter.notifyDataSetChanged();
                updateEmptyState();
                if (binding.ptrView != null) {
                    // Example: with 15 rows shown, page 2 returning nothing marks no more data; an
                    // empty page 1 instead shows the no-content view via updateEmptyState.
                    if (page > 1 && baseTaskListBeans.size() == 0 && taskList.size() > 0) {
                        binding.ptrView.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.ptrView.finishLoading();
                    }
                }
            }

            @Override
            public void onResult(boolean netError, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (binding == null) return;
                // Uses the field page. Failure on page 1 falls back to the error view; on later
                // pages the counter steps back, so a failed page 4 leaves it at 3 and a retry asks
                // for 4 again.
                if (page == 1) {
                    onReady();
                }
                if (page > 1) {
                    page--;
                }
                if (binding.ptrView != null) {
                    binding.ptrView.finishLoading();
                }
            }
        });
    }

    @Override
    public void onViewDestroyed() {
        binding = null;
    }

    @Override
    public void onReady() {
        if (binding != null && binding.emptyLayout != null) {
            binding.emptyLayout.showNetError();
            if (taskList.size() > 0) {
                taskList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

}
