/*
 * Builds the home screen: a banner carousel, a flipping list of tips, a category filter popup and
 * six tabbed task lists. When the base class triggers loadData, the API object and banner adapter
 * are created first, then the views are wired, then the banner and tips requests are started
 * together and merged through RxHelper. Each request run gets a sequence number, and callbacks
 * from older runs are ignored. Banner results are staged and copied to the displayed list only in
 * the merge callback, while tips are collected directly. Task types load on their own and feed the
 * filter popup, which pushes the chosen id to every tab fragment.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.adapter.BannerImageAdapter;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;
import app.base.LazyLoadFragment;
import app.base.TitledFragmentPagerAdapter;
import app.model.LoginSuccessEvent;
import app.model.LogoutEvent;
import app.ui.binding.FragmentHomeBinding;
import app.util.FastClickUtil;
import app.util.ListUtils;
import app.util.RxHelper;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.BannerBean;
import com.jalvonex.shanguoyun.bean.TaskListSendBean;
import com.jalvonex.shanguoyun.bean.TipsBean;
import com.jalvonex.shanguoyun.ui.AuthActivity;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.jalvonex.shanguoyun.ui.TaskSendActivity;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends LazyLoadFragment implements View.OnClickListener {
    private FragmentHomeBinding binding;
    private String type = "";
    /**
     * Reset at the start of each requestData and set when either source reports a timeout; the
     * merge callback uses it to choose between the network error view and the empty check.
     */
    private boolean loadFailed = false;
    /**
     * Incremented by each requestData and captured by that run's callbacks; a callback whose
     * captured value no longer matches skips its writes, so a slow earlier refresh cannot append
     * to a newer one's lists.
     */
    private int requestSeq = 0;
    /**
     * banners is the list the adapter shows, and fetchedBanners collects the current run's
     * results; the copy into banners happens only after the merge, so the carousel is not changed
     * halfway through a load.
     */
    private List<BannerBean.DataBean.ObjectsBean> banners = new ArrayList<>();
    private List<BannerBean.DataBean.ObjectsBean> fetchedBanners = new ArrayList<>();
    private List<TipsBean.DataBean.ObjectsBean> tips = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Parallel arrays: the tab titled tabNames[i] hosts the fragment created with tabTypeIds[i],
     * so both must keep the same length and order.
     */
    private String[] tabNames = {"综合", "最新", "价格", "销量", "通过率", "审核快"};
    private String[] tabTypeIds = {"0", "1", "2", "3", "4", "5"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * After a successful load, the first entry is a synthetic all-categories item with an empty
     * id, followed by the server's types; popup positions index straight into this list.
     */
    private List<TaskListSendBean.DataBean.ObjectsBean> taskTypes = new ArrayList<>();
    private HomeTaskApi repository;
    private BannerImageAdapter bannerAdapter;

    /**
     * Shows the no-topic view only when both tips and banners are empty, and otherwise hides it; a
     * RuntimeException from the empty layout is logged rather than crashing the screen.
     */
    private void updateEmptyState() {
        if (binding != null && binding.vgEmpty != null) {
            try {
                if (ListUtils.isEmpty(tips) && ListUtils.isEmpty(banners)) {
                    binding.vgEmpty.showNoTopic();
                } else {
                    binding.vgEmpty.hideEmptyView();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onData clears the list and rebuilds it with the all-categories item at index 0. onResult
     * ignores the outcome, so after a failure the list keeps its previous contents, and onClick
     * triggers another load if it is still empty.
     */
    private void loadTaskTypes() {
        repository.loadTaskTypes(new ResultListener<List<TaskListSendBean.DataBean.ObjectsBean>>() {
            @Override
            public void onData(int currentPage, List<TaskListSendBean.DataBean.ObjectsBean> data) {
                taskTypes.clear();
                TaskListSendBean.DataBean.ObjectsBean allType = new TaskListSendBean.DataBean.ObjectsBean();
                allType.setId("");
                allType.setName("全部分类");
                taskTypes.add(allType);
                taskTypes.addAll(data);
            }

            @Override
            public void onResult(boolean timeout, String datasrc) {
            }
        });
    }

    private void initData() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                type = arguments.getString("type");
            }
        }
        requestData();
        loadTaskTypes();
    }

    /**
     * Needs binding and bannerAdapter already set, which loadData ensures by creating the adapter
     * before calling this.
     */
    private void initViews() {
        binding.vgEmpty.attachWithLoading();
        // Both retry and reload simply rerun the whole banner and tips request.
        binding.vgEmpty.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onRetry() {
                requestData();
            }

            @Override
            public void onReload() {
                requestData();
            }
        });
        binding.ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY,
                new GeneralPTRView.PullToRefreshListener() {
                    @Override
                    public void onLoadMore() {
                    }

                    @Override
                    public void onRefresh() {
                        requestData();
                    }
                });
        binding.vgTitle.backButton.setVisibility(View.GONE);
        binding.vgTitle.titleText.setText("首页");
        binding.vgTitle.tvRight2.setVisibility(View.GONE);
        binding.vgTitle.tvRight1.setVisibility(View.GONE);
        binding.vgTitle.tvRight0.setVisibility(View.VISIBLE);
        binding.vgTitle.tvRight0.setText("发布");
        binding.vgTitle.tvRight0.setOnClickListener(this);
        binding.tvPop.setOnClickListener(this);
        // getViewLifecycleOwner throws when no view lifecycle is available, so the fragment itself
        // is used as the owner for the banner's lifecycle observer.
        LifecycleOwner viewLifecycleOwner;
        try {
            viewLifecycleOwner = getViewLifecycleOwner();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            viewLifecycleOwner = this;
        }
        int screenWidth = UiUtils.getScreenWidth(getActivity());
        // The cast assumes the banner sits in a LinearLayout. The height keeps a 360:128 ratio to
        // the screen width; for example, 1080 px wide gives 1080 × 128 / 360 = 384 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 128.0f / 360);
        binding.banner.setLayoutParams(layoutParams);
        BaseIndicator indicator = new CircleIndicator(getActivity());
        indicator.getIndicatorConfig().setSelectedWidth(UiUtils.dpToPxInt(6));
        indicator.getIndicatorConfig().setNormalWidth(UiUtils.dpToPxInt(6));
        // Pages rotate every 5000 ms, and both the selected and normal indicator dots are 6 dp
        // wide.
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
                .setLoopTime(5000)
                .setPageTransformer(new ZoomOutPageTransformer(0.96f, 0.9f))
                .setIndicator(indicator)
                .setAdapter(bannerAdapter)
                .setOnBannerListener(new OnBannerListener<BannerBean.DataBean.ObjectsBean>() {
                    @Override
                    public void OnBannerClick(BannerBean.DataBean.ObjectsBean bean, int position) {
                        // Rapid repeat taps are dropped, and a banner without a link does nothing
                        // when tapped.
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        String link = bean.getLink();
                        if (!TextUtils.isEmpty(link)) {
                            H5Activity.start(HomeFragment.this.getActivity(), true, link, bean.getTitle(), true);
                        }
                    }
                });
        // Clearing first keeps tabs and fragments from doubling if the views are set up again.
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(tabNames));
        fragments.clear();
        for (String str : tabTypeIds) {
            fragments.add(TaskListFragment2.newInstance(str, true));
        }
        binding.stickyContentView
                .setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), tabTitles, fragments));
        // The offscreen limit equals the page count (six), so every tab page stays alive rather
        // than being destroyed when it is swiped away.
        binding.stickyContentView.setOffscreenPageLimit(fragments.size());
        binding.stickyNavView.setupWithViewPager(binding.stickyContentView);
        binding.stickyNavView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without a smooth scroll.
                binding.stickyContentView.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The type is stored in the arguments and read back in initData.
     */
    public static HomeFragment newInstance(String type) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stops the pull-to-refresh indicator and lets the empty layout show itself if it applies;
     * after onViewDestroyed, binding is null, and the resulting NullPointerException is caught
     * here.
     */
    private void finishRefresh() {
        try {
            binding.ptrview.finishLoading();
            binding.vgEmpty.showEmptyViewIfPresent();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the staged banners and the tips, then starts the banner and tips loads as two sources
     * for RxHelper.mergeWithCallback. Each source completes its emitter from both onData and
     * onResult, so success and failure both end the source.
     */
    private void requestData() {
        fetchedBanners.clear();
        tips.clear();
        loadFailed = false;
        // Captured by every callback of this run; compared against requestSeq to detect results
        // from a run that has been superseded.
        final int seq = ++requestSeq;
        Observable[] sourceArr = {RxHelper.createSource(new RxHelper.EmitterSource() {
            @Override
            public void emit(ObservableEmitter<Object> emitter) {
                repository.loadBanners(1, new ResultListener<List<BannerBean.DataBean.ObjectsBean>>() {
                    @Override
                    public void onData(int currentPage, List<BannerBean.DataBean.ObjectsBean> data) {
                        if (seq == requestSeq) {
                            fetchedBanners.addAll(data);
                        }
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onResult(boolean timeout, String datasrc) {
                        if (seq == requestSeq) {
                            // OR-accumulates across both sources; for example, banners succeed and
                            // tips time out, so loadFailed ends up true.
                            loadFailed = loadFailed || timeout;
                        }
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }
                });
            }
        }, false), RxHelper.createSource(new RxHelper.EmitterSource() {
            @Override
            public void emit(ObservableEmitter<Object> emitter) {
                repository.loadTips(new ResultListener<List<TipsBean.DataBean.ObjectsBean>>() {
                    @Override
                    public void onData(int currentPage, List<TipsBean.DataBean.ObjectsBean> data) {
                        if (seq == requestSeq) {
                            tips.addAll(data);
                        }
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onResult(boolean timeout, String datasrc) {
                        if (seq == requestSeq) {
                            loadFailed = loadFailed || timeout;
                        }
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    }
                });
            }
        }, false)};
        RxHelper.mergeWithCallback(new RxHelper.MergeCallback() {
            @Override
            public void onMergeComplete() {
                // Drops the result if a newer request has started, the activity is gone or
                // finishing, or the view was destroyed.
                if (seq != requestSeq || HomeFragment.this.getActivity() == null || HomeFragment.this.getActivity().isFinishing() || binding == null) {
                    return;
                }
                banners.clear();
                banners.addAll(fetchedBanners);
                // When the banner has no adapter yet, the adapter built around banners is
                // attached; otherwise the new list is passed to the banner.
                if (binding.banner.getAdapter() == null) {
                    binding.banner.setAdapter(bannerAdapter);
                } else {
                    binding.banner.setDatas(banners);
                }
                if (ListUtils.isEmpty(banners)) {
                    binding.banner.setVisibility(View.GONE);
                } else {
                    binding.banner.setVisibility(View.VISIBLE);
                }
                // The marquee is hidden when there are no tips; otherwise it flips through each
                // tip's content in the order received.
                if (ListUtils.isEmpty(tips)) {
                    binding.marqueeView.setVisibility(View.GONE);
                } else {
                    binding.marqueeView.setVisibility(View.VISIBLE);
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < tips.size(); i++) {
                        arrayList.add(tips.get(i).getContent());
                    }
                    binding.marqueeView.startWithList(arrayList);
                }
                // A timeout in either source shows the network error view through onReady;
                // otherwise the empty state follows the loaded lists.
                if (loadFailed) {
                    HomeFragment.this.onReady();
                } else {
                    updateEmptyState();
                }
                if (binding != null && binding.ptrview != null) {
                    binding.ptrview.finishLoading();
                }
            }

            // Ignores errors from stale runs; loadFailed is not consulted here, so the empty check
            // decides the view.
            @Override
            public void onMergeError() {
                if (seq != requestSeq) {
                    return;
                }
                updateEmptyState();
                if (binding != null && binding.ptrview != null) {
                    binding.ptrview.finishLoading();
                }
            }
        }, sourceArr);
    }

    /**
     * Stops the tips flipper while the fragment is paused; onSmartResume restarts it. Both skip
     * silently after the view is gone.
     */
    @Override
    public void onSmartPause() {
        super.onSmartPause();
        FragmentHomeBinding fragmentHomeBinding = binding;
        if (fragmentHomeBinding != null) {
            ViewFlipper viewFlipper = fragmentHomeBinding.marqueeView;
            if (viewFlipper != null) {
                viewFlipper.stopFlipping();
            }
        }
    }

    @Override
    public void onSmartResume() {
        super.onSmartResume();
        FragmentHomeBinding fragmentHomeBinding = binding;
        if (fragmentHomeBinding != null) {
            ViewFlipper viewFlipper = fragmentHomeBinding.marqueeView;
            if (viewFlipper != null) {
                viewFlipper.startFlipping();
            }
        }
    }

    /**
     * Clearing the binding makes the later async callbacks that check it skip their view work.
     */
    @Override
    public void onViewDestroyed() {
        binding = null;
    }

    /**
     * Shows the network error view; requestData calls this when a load timed out.
     */
    @Override
    public void onReady() {
        if (binding != null && binding.vgEmpty != null) {
            try {
                binding.vgEmpty.showNetError();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no task types yet, the tap only shows a toast and retries the load. Otherwise,
        // names are listed in the same order as taskTypes, so the selected position maps back to
        // the same item. For example, position 0 sends the empty id of the all-categories entry to
        // every tab fragment.
        if (id == R.id.tv_pop) {
            if (ListUtils.isEmpty(taskTypes)) {
                UiUtils.showToast("类型获取中，请稍候……");
                loadTaskTypes();
            } else {
                List<String> arrayList = new ArrayList<>();
                for (TaskListSendBean.DataBean.ObjectsBean objectsBean : taskTypes) {
                    arrayList.add(objectsBean.getName());
                }
                new XPopup.Builder(getContext())
                        .atView(binding.tvPop)
                        .asAttachList(ListUtils.toStringArray(arrayList), null, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String value) {
                                binding.tvPop.setText(
                                        HomeFragment.this.taskTypes.get(position).getName());
                                for (Fragment fragment : HomeFragment.this.fragments) {
                                    if (fragment instanceof TaskListFragment2) {
                                        ((TaskListFragment2) fragment)
                                                .setFilterId(HomeFragment.this.taskTypes.get(position).getId());
                                    }
                                }
                            }
                        })
                        .show();
            }
        } else if (id == R.id.tv_right0) {
            // Taps in quick succession are ignored. After checkLogin passes, publishing requires
            // real-name authentication first and a non-empty user UUID second; only then does the
            // task send screen open.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (checkLogin()) {
                if (!UserSession.hasAuthed()) {
                    UiUtils.showToast("发布任务请先实名认证");
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                } else if (TextUtils.isEmpty(UserSession.getUserUuid())) {
                    UiUtils.showToast("用户信息获取失败，请重新登录");
                } else {
                    startActivity(new Intent(getActivity(), TaskSendActivity.class));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in loadData, which may not have run for a lazily loaded
        // fragment, so unregistering is guarded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Login and logout events only end the refresh state; they do not reload data.
     */
    @Subscribe
    public void onMainThread(LoginSuccessEvent loginSuccessEvent) {
        finishRefresh();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The inflated binding is kept until onViewDestroyed clears it.
        binding = FragmentHomeBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    /**
     * The order matters: the repository and banner adapter must exist before initViews attaches
     * the adapter and initData starts requests. The updateState call is deferred through
     * RxHelper's default delay.
     */
    @Override
    public void loadData() {
        RxHelper.runAfterDefaultDelay(new RxHelper.DoneCallback() {
            @Override
            public void onDone() {
                HomeFragment.this.updateState(6);
            }
        });
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        repository = new HomeTaskApi();
        bannerAdapter = new BannerImageAdapter(getActivity(), banners);
        initViews();
        initData();
    }

    @Subscribe
    public void onMainThread(LogoutEvent logoutEvent) {
        finishRefresh();
    }
}
