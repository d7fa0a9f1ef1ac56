/*
 * Shows a pull-to-refresh list of strings that is paged by a page counter. loadData starts the
 * flow: initPtr wires retry, reload, refresh and load-more to reset or advance page, then
 * initAdapter binds the adapter and requests page 1. Each request goes through loadPage, whose
 * callback either fills the shared items list and refreshes the adapter and empty view, or on
 * failure shows the error state and rolls the page counter back. The binding is nulled when the
 * view is destroyed, so every callback checks it before touching views.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.SimpleTextAdapter;
import app.base.LazyLoadFragment;
import app.ui.binding.FragmentTestBinding;
import app.util.RxHelper;
import app.api.task.ResultListener;
import app.api.task.TestApi;

import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import java.util.ArrayList;
import java.util.List;

/**
 * 示例
 */
public class SampleListFragment extends LazyLoadFragment {
    /**
     * Backing list shared by reference with the adapter; it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> items = new ArrayList<>();
    private SimpleTextAdapter adapter;


    /**
     * Page to request next; 1 means a fresh load, which clears items when its data arrives.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 20;
    private String type = "";

    private FragmentTestBinding binding;

    /**
     * Shows the no-content state when items is empty and hides the overlay otherwise; returns
     * quietly once the view is gone.
     */
    private void updateEmptyView() {
        if (binding == null || binding.emptyLayout == null) {
            return;
        }

        if (items.size() == 0) {
            binding.emptyLayout.showNoTopic();
        } else {
            binding.emptyLayout.hideEmptyView();
        }
    }

    private void initAdapter() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments!=null) {
                type = arguments.getString("type");
            }
        }
        // The adapter must exist before loadPage runs, since onData calls
        // adapter.notifyDataSetChanged.
        adapter=new SimpleTextAdapter(getActivity(),items);
        binding.listView.setAdapter(adapter);
        page = 1;
        loadPage();
    }

    private void initPtr() {
        // Starts in the loading state; retry and reload both restart from page 1.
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
        binding.ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.PullToRefreshListener() {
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
        // With nothing shown there is nothing to page past, so only the load-more spinner is
        // stopped and page stays unchanged.
        if (items.size() == 0) {
            binding.ptrView.finishLoading();
            return;
        }
        page++;
        loadPage();
    }

    /**
     * Stores type in the arguments bundle, which initAdapter reads back.
     */
    public static SampleListFragment newInstance(String type) {
        SampleListFragment fragment = new SampleListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadPage() {
        TestApi api = new TestApi();
        api.testGet(page, new ResultListener() {
            @Override
            public void onResult(boolean netError, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (binding==null){
                    return;
                }
                //刚开始获取数据失败
                if (page == 1) {
                    onReady();
                }
                // A failed later page is undone so the next attempt asks for it again, e.g. a
                // failed request for page 3 leaves page at 2 and the next load-more requests 3.
                if (page > 1) {
                    page--;
                }
                if (binding.ptrView != null) {
                    binding.ptrView.finishLoading();
                }

            }


            @Override
            public void onData(int page, Object data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (binding==null){
                    return;
                }
                // Here page is the callback's parameter, shadowing the field, so the clear follows
                // the page reported by the callback.
                if (page == 1) {
                    items.clear();
                }
                for(int i=0;i<10;i++) {
                    items.add("name " + i);
                }
                adapter.notifyDataSetChanged();
                updateEmptyView();
                if (binding.ptrView != null) {
                    binding.ptrView.finishLoading();
                }

            }
        });
    }

    @Override
    public void onViewDestroyed() {
        // Dropping the binding makes late network callbacks return early instead of touching a
        // destroyed view.
        binding = null;
    }

    @Override
    public void onReady() {
        if (binding == null||binding.emptyLayout==null) {
            return;
        }
        // Shows the network error overlay and empties the list so stale rows are not left behind
        // it.
        binding.emptyLayout.showNetError();

        if (items.size() > 0) {
            items.clear();
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTestBinding.inflate(inflater, container, false);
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
        // initPtr runs first so the empty layout is attached in its loading state before
        // initAdapter issues the first request.
        initPtr();
        initAdapter();
    }
}
