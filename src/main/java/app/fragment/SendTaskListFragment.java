/*
 * Shows a paginated, pull-to-refreshable list of tasks the user has published, filtered by the
 * "type" argument. loadData creates the API, wires the empty-layout and pull-to-refresh listeners
 * and then triggers the first page request. The page field is shared by all entry points: refresh
 * and retry reset it to 1, load-more increments it and a failed request rolls it back. Results are
 * appended to taskList, which is the list the adapter was built with, so each change is followed
 * by notifyDataSetChanged.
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

public class SendTaskListFragment extends LazyLoadFragment {

    /**
     * Passed to the adapter at construction; the fragment only mutates this instance in place and
     * never replaces it.
     */
    private List<BaseTaskListBean> taskList = new ArrayList<>();
    private TaskListAdapter adapter;
    /**
     * The page number of the next or in-flight request.
     */
    private int page = 1;
    private String type = "";
    private SlideLayoutManager listConfig = new SlideLayoutManager();

    private PersonalCenterApi taskApi;
    /**
     * Set in createContentView and nulled in onViewDestroyed; the request callbacks return early
     * when it is null.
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
        // Listeners and the loading state are set up before initRecyclerView sends the first
        // request, so a fast response or failure finds the empty layout ready.
        initListeners();
        initRecyclerView();
    }


    /**
     * Shows the no-content view when the list is empty and hides the empty view otherwise.
     */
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
     * Reads the type before the first requestTaskList, which sends it with each page request.
     * Adapter mode 1 is passed as given.
     */
    private void initRecyclerView() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args != null) {
                this.type = args.getString("type");
            }
        }
        binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(getActivity()));
        adapter = new TaskListAdapter(getActivity(), taskList, listConfig, 1);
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
     * With nothing loaded there is no next page to ask for, so it ends the load-more gesture
     * without changing page.
     */
    private void loadMore() {
        if (taskList.size() == 0) {
            binding.ptrView.finishLoading();
            return;
        }
        page++;
        requestTaskList();
    }

    public static SendTaskListFragment newInstance(String type) {
        SendTaskListFragment fragment = new SendTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void requestTaskList() {
        taskApi.loadMyPublishedTasks(type, page, new ResultListener<List<BaseTaskListBean>>() {

            @Override
            public void onData(int page, List<BaseTaskListBean> baseTaskListBeans) {
                // In onData, page is the callback's parameter and shadows the field; page 1
                // replaces the list while later pages append to it.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (binding == null) return;

                if (page == 1) {
                    taskList.clear();
                }
                taskList.addAll(baseTaskListBeans);
                adapter.notifyDataSetChanged();
                updateEmptyState();
                if (binding.ptrView != null) {
                    // An empty later page with rows already shown means the end was reached; for
                    // example, page 3 returning 0 items after 20 rows disables further load-more.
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

                // Here page is the field. On page 1 onReady shows the network error and clears the
                // rows; on a later page it is stepped back, so a failed page 3 leaves page at 2
                // and the next load-more asks for 3 again.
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
