/*
 * Shows a two-pane category browser: a left list of top-level categories and a right pane stacked
 * from section adapters. loadData registers for EventBus login and logout events, creates the
 * HomeTaskApi, wires listeners and builds both adapters, and initAdapters ends by calling
 * loadCategories. A successful load refills the shared categories list, checks the first entry and
 * builds the right pane for index 0. Tapping a left item moves the single checked flag and
 * rebuilds the right pane, while pull-to-refresh, empty-view retry and login or logout events all
 * request the categories again.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.CategoryLeftAdapter;
import app.adapter.CategoryThirdAdapter;
import app.adapter.LabelAdapter;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;
import app.base.LazyLoadFragment;
import app.base.OnItemClickListener;
import app.model.LoginSuccessEvent;
import app.model.LogoutEvent;
import app.ui.binding.CategoryFragmentBinding;
import app.util.ApiUrls;
import app.util.FastClickUtil;
import app.util.ListUtils;
import app.util.RxHelper;
import app.util.UiUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.CategoryBean;
import com.jalvonex.shanguoyun.bean.CategoryOutSideBean;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.FixLinearLayoutManager;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends LazyLoadFragment
    implements View.OnClickListener {

  /**
   * Set in createContentView and nulled in onViewDestroyed, so network callbacks and event
   * handlers check it or catch RuntimeException before touching views.
   */
  private CategoryFragmentBinding binding;

  @Override public View createContentView(LayoutInflater inflater, ViewGroup container) {
    binding = CategoryFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onViewDestroyed() {
    binding = null;
  }

  /**
   * Order matters: repository must exist before initAdapters, because initAdapters ends with
   * loadCategories, which calls repository.loadCategories.
   */
  @Override public void loadData() {
    // Runs updateState(6) after RxHelper's default delay, whether or not the category request has
    // finished.
    RxHelper.runAfterDefaultDelay(new RxHelper.DoneCallback() {
      @Override
      public void onDone() {
        CategoryFragment.this.updateState(6);
      }
    });
    // Registers only when isRegistered(this) reports false, so a repeated loadData does not register twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    repository = new HomeTaskApi();
    initListeners();
    initAdapters();
  }

    private HomeTaskApi repository;

    private CategoryLeftAdapter categoryAdapter;

    /**
     * The same list instance handed to CategoryLeftAdapter; the code only clears and refills it,
     * never reassigns it, and each change is followed by notifyDataSetChanged.
     */
    private List<CategoryBean> categories = new ArrayList<>();

    private DelegateAdapter sectionAdapter;

    /**
     * Ordered section adapters for the right pane; bindSections clears and refills this list, then
     * passes it to sectionAdapter.setAdapters.
     */
    private List<DelegateAdapter.Adapter> sections = new ArrayList<>();

    /**
     * Retry, reload and pull-to-refresh all go through loadCategories; onLoadMore is left empty
     * because the view is set to REFRESH_ONLY.
     */
    public void initListeners() {
        // Puts the empty view into its loading state before the first request is made.
        binding.emptyView.attachWithLoading();
        binding.emptyView.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                loadCategories();
            }

            @Override
            public void onReload() {
                loadCategories();
            }
        });
        binding.refreshView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY,
            new GeneralPTRView.PullToRefreshListener() {
                @Override
                public void onRefresh() {
                    loadCategories();
                }

                @Override
                public void onLoadMore() {
                }
            });
        binding.vgTitle.backButton.setOnClickListener(this);
    }

    /**
     * The left list uses FixLinearLayoutManager, and the right list uses a VirtualLayoutManager
     * with a DelegateAdapter that lays out the section adapters one after another.
     */
    public void initAdapters() {
        categoryAdapter = new CategoryLeftAdapter(getActivity(), categories);
        binding.rvLeft.setAdapter(categoryAdapter);
        FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(getActivity());
        binding.rvLeft.setLayoutManager(linearLayoutManager);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        binding.rightList.setLayoutManager(layoutManager);
        sectionAdapter = new DelegateAdapter(layoutManager);
        sectionAdapter.setAdapters(sections);
        binding.rightList.setAdapter(sectionAdapter);


        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 gets its own right-pane background and every other position gets the
                // general one, set before the pane is rebuilt.
                if (position == 0) {
                    binding.rightList.setBackgroundResource(R.drawable.bg_category_right_first);
                } else {
                    binding.rightList.setBackgroundResource(R.drawable.bg_category_right_general);
                }
                checkCategory(position);
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        loadCategories();
    }

    /**
     * Reached from a network-error result: shows the net-error view and drops any categories still
     * listed, and a RuntimeException from the view is printed rather than rethrown.
     */
    @Override
    public void onReady() {
        if (binding != null && binding.emptyView != null) {
            try {
                binding.emptyView.showNetError();
                if (categories.size() > 0) {
                    categories.clear();
                    categoryAdapter.notifyDataSetChanged();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Keeps a single selection: every flag is cleared and then one is set. position must index
     * categories, or get throws IndexOutOfBoundsException.
     */
    private void checkCategory(int position) {
        for (CategoryBean bean : categories) {
            bean.setChecked(false);
        }
        categories.get(position).setChecked(true);
        categoryAdapter.notifyDataSetChanged();
        bindSections(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_search:
                // Drops a tap that FastClickUtil reports as too fast, so repeated taps do not open
                // the H5 page several times.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                H5Activity.start(getActivity(), false, "" + ApiUrls.BLANK_3, "搜索", false);
                break;
            default:
                break;
    }

  }

  /**
   * Stores type in the arguments bundle under the key "type".
   */
  public static CategoryFragment newInstance(String type) {
        CategoryFragment categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    private void hideEmptyView() {
        if (binding != null && binding.emptyView != null) {
            binding.emptyView.showEmptyRocket();
        }
    }

    /**
     * Pairs with the registration in loadData; the isRegistered check covers the case where
     * loadData never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMainThread(LoginSuccessEvent ebLoginSuc) {
        reloadData();
    }

    @Subscribe
    public void onMainThread(LogoutEvent ebLogoutSuc) {
        reloadData();
    }

    /**
     * Event handlers can run after the view is destroyed; a null binding then throws
     * NullPointerException, a RuntimeException, which is caught and printed here.
     */
    private void reloadData() {
        try {
            binding.refreshView.autoRefresh();
            binding.emptyView.showEmptyViewIfPresent();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always asks for page 1. Both callbacks return early when the activity is gone or finishing,
     * and otherwise stop the refresh indicator first.
     */
    private void loadCategories() {
        repository.loadCategories(1, new ResultListener<CategoryOutSideBean>() {
            @Override
            public void onResult(boolean netError, String msg) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (binding != null && binding.refreshView != null)
                    binding.refreshView.finishLoading();
                // Clears the list on failure, so stale categories are not shown next to the error
                // or message view.
                categories.clear();
                categoryAdapter.notifyDataSetChanged();
                // A network error shows the net-error view through onReady, and any other failure
                // passes msg on to updateEmptyState.
                if (netError)
                    onReady();
                else {
                    updateEmptyState(msg);
                }

            }

            @Override
            public void onData(int page, CategoryOutSideBean data) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (binding != null && binding.refreshView != null)
                    binding.refreshView.finishLoading();
                // A null or empty result leaves categories empty; otherwise the first entry is
                // checked so the left highlight matches the right pane bound to index 0.
                List<CategoryBean> incomingCategories = data.getData();
                categories.clear();
                if (!ListUtils.isEmpty(incomingCategories)) {
                    incomingCategories.get(0).setChecked(true);
                    categories.addAll(incomingCategories);
                }
                categoryAdapter.notifyDataSetChanged();
                // bindSections(0) indexes the list, so it runs only when at least one category
                // arrived.
                if (!categories.isEmpty()) bindSections(0);
                updateEmptyState("");
            }
        });
    }

    /**
     * With an empty list, an empty message shows showNoTopic and a non-empty one shows that text,
     * and with any categories present the empty view is hidden. For example, a failed load with
     * msg "x" clears the list and then shows "x".
     */
    private void updateEmptyState(String message) {
        if (binding == null || binding.emptyView == null)
            return;

        try {
            if (categories.size() == 0) {
                if (TextUtils.isEmpty(message)) {
                    binding.emptyView.showNoTopic();
                } else {
                    binding.emptyView.showEmptyMessage(message);
                }
            } else {
                binding.emptyView.hideEmptyView();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new helper on each call, so each label section gets its own instance, with 15dp
     * left and right margins and 10dp top and bottom margins, in setMargin's left, top, right,
     * bottom order.
     */
    private LinearLayoutHelper createItemSpacing() {
        int height = UiUtils.dpToPxInt(10);
        int margin = UiUtils.dpToPxInt(15);
        LinearLayoutHelper itemSpacing = new LinearLayoutHelper();
        itemSpacing.setMargin(margin, height, margin, height);
        return itemSpacing;
    }

    /**
     * Two columns, autoExpand off, 15dp side margins, a 10dp bottom margin, a 10dp horizontal gap
     * and a 5dp vertical gap, with a new instance made on each call.
     */
    private GridLayoutHelper createGridHelper() {
        GridLayoutHelper staggeredGridLayoutHelper = new GridLayoutHelper(2);
        staggeredGridLayoutHelper.setAutoExpand(false);
        staggeredGridLayoutHelper.setMarginLeft(UiUtils.dpToPxInt(15));
        staggeredGridLayoutHelper.setMarginRight(UiUtils.dpToPxInt(15));
        staggeredGridLayoutHelper.setMarginBottom(UiUtils.dpToPxInt(10));
        staggeredGridLayoutHelper.setHGap(UiUtils.dpToPxInt(10));
        staggeredGridLayoutHelper.setVGap(UiUtils.dpToPxInt(5));
        return staggeredGridLayoutHelper;
    }

    /**
     * Uses the rows of the chosen category; with none, the right pane is emptied and the method
     * returns.
     */
    private void bindSections(int position) {
        List<CategoryBean> thirdCategories = categories.get(position).getRows();
        if (ListUtils.isEmpty(thirdCategories)) {
            sections.clear();
            sectionAdapter.setAdapters(sections);
            sectionAdapter.notifyDataSetChanged();
            return;
        }

        sections.clear();

        // Each row adds a label section with its catalog name and, only when that row has rows of
        // its own, a two-column grid. For example, rows A with two children and B with none give
        // three sections: label A, grid A, label B.
        for (CategoryBean category : thirdCategories) {
            LabelAdapter labelAdapter = new LabelAdapter(getActivity(), createItemSpacing());
            labelAdapter.replaceLabel(false, category.getCatalogName());
            sections.add(labelAdapter);

            List<CategoryBean> forthCategories = category.getRows();
            if (ListUtils.isEmpty(forthCategories)) continue;

            CategoryThirdAdapter adapter = new CategoryThirdAdapter(getActivity(), createGridHelper(), forthCategories);
            sections.add(adapter);
        }
        sectionAdapter.setAdapters(sections);
        sectionAdapter.notifyDataSetChanged();
        // Scrolls back to the top, so a newly chosen category does not keep the previous scroll
        // offset.
        binding.rightList.scrollToPosition(0);
    }

    private void resetViews() {}
}
