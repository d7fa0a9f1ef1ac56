/*
 * Shows a paged task list in a RecyclerView with pull-to-refresh, filtered by a type from its
 * arguments and by a filter id a parent can change at runtime. loadData reads the arguments and
 * creates the HomeTaskApi loader, then initPtr picks the gestures from the home flag and
 * initRecycler requests page 1. loadPage sends page, filterId and type to the loader; its callback
 * appends results to the shared items list or, on failure, shows the error state and rolls page
 * back. setFilterId restarts from page 1, either directly or through the pull-to-refresh view's
 * auto refresh.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.TaskListAdapter;
import app.base.LazyLoadFragment;
import app.ui.binding.FragmentTaskListBinding;
import app.util.Logger;
import app.util.RxHelper;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.FixLinearLayoutManager;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表
 */
public class TaskListFragment2 extends LazyLoadFragment {
    private List<BaseTaskListBean> items = new ArrayList<>();
    private TaskListAdapter adapter;


    private int page = 1;

    private String type = "";
    /**
     * Created in loadData before initRecycler, which makes the first loadPage call.
     */
    private HomeTaskApi loader;

    //更加此id去查询数据
    private String filterId = "";
    /**
     * When true only load-more is enabled on the pull-to-refresh view, and a filter change reloads
     * directly instead of auto-refreshing.
     */
    private boolean home = false;

    private FragmentTaskListBinding binding;

    private void updateEmptyView() {
        if (binding == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (binding.emptyLayout == null) {
            return;
        }
        if (items.size() == 0) {
            binding.emptyLayout.showNoTopic();
        } else {
            binding.emptyLayout.hideEmptyView();
        }
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(getActivity(), 1, false));
        adapter = new TaskListAdapter(getActivity(), items, null, 0);
        binding.recyclerView.setAdapter(adapter);

        page = 1;
        loadPage();

    }

    private void initPtr() {
        binding.emptyLayout.attachWithLoading();
        binding.emptyLayout.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                page = 1;
                loadPage();
            }

            @Override
            public void onReload() {
                page = 1;
                loadPage();
            }
        });
        Logger.logNetDebug("home=" + home);
        // Read after loadData has copied home from the arguments; if initPtr ran earlier it would
        // always choose BOTH.
        GeneralPTRView.PTRTYPE ptrtype = home ? GeneralPTRView.PTRTYPE.LOADMORE_ONEY : GeneralPTRView.PTRTYPE.BOTH;
        binding.ptrView.setOnPtrListener(ptrtype, new GeneralPTRView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Nothing shown yet means nothing to page past, so page is left alone and only the spinner
        // stops.
        if (items.size() == 0) {
            binding.ptrView.finishLoading();
            return;
        }

        page++;
        loadPage();
    }

    /**
     * Both values go through the arguments bundle and are read back in loadData.
     */
    public static TaskListFragment2 newInstance(String type, boolean isHome) {
        TaskListFragment2 fragment = new TaskListFragment2();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("home",isHome);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadPage() {
        loader.loadTaskList(page, filterId, type, new ResultListener<List<BaseTaskListBean>>() {
            @Override
            public void onResult(boolean netError, String msg) {
                if (binding == null) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //刚开始获取数据失败
                if (page == 1) {
                    onReady();
                }
                // A failed later page is undone so a retry asks for the same page, e.g. a failed
                // page 4 leaves page at 3 and the next load-more requests 4 again.
                if (page > 1) {
                    page--;
                }
                if (binding.ptrView != null) {
                    binding.ptrView.finishLoading();
                }
            }


            @Override
            public void onData(int page, List<BaseTaskListBean> data) {
                if (binding == null) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // This page is the callback's parameter, shadowing the field; page 1 replaces the
                // list, later pages append to it.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(data);
                adapter.notifyDataSetChanged();
                updateEmptyView();
                if (binding.ptrView != null) {
                    // An empty later page with rows already shown marks the end of the data, e.g.
                    // page 5 returning zero items after 80 rows stops further load-more; otherwise
                    // the spinner is just stopped.
                    if (page > 1 && data.size() == 0 && items.size() > 0) {
                        binding.ptrView.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.ptrView.finishLoading();
                    }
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
        if (binding == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (binding.emptyLayout == null) {
            return;
        }

        // Reached when a first-page load fails: shows the network error and clears rows so the
        // error is not shown over stale data.
        binding.emptyLayout.showNetError();

        if (items.size() > 0) {
            items.clear();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 通过此id去查询数据
     * @param filterId
     */
    public void setFilterId(String filterId) {
        // Needs the view to exist, since binding is used here without a null check.
        this.filterId = filterId;
        binding.recyclerView.scrollToPosition(0);
        if(home){
            page=1;
            loadPage();
        }else {
            binding.ptrView.autoRefresh();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding=FragmentTaskListBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

        RxHelper.runAfterDefaultDelay(new RxHelper.DoneCallback() {
            @Override
            public void onDone() {
                updateState(6);
            }
        });
        // Arguments are read before initPtr and initRecycler because those depend on home and
        // type, and the loader must exist before the first loadPage.
        loader=new HomeTaskApi();
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments!=null) {
                type = arguments.getString("type");
                home=arguments.getBoolean("home",false);
            }
        }
        initPtr();
        initRecycler();
    }
}
