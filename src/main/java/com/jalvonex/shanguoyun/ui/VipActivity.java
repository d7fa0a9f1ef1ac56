/*
 * Shows the membership tiers in a gallery-style banner, with the user's name and avatar above it.
 * init builds the adapter over vipList and a page listener. initContent then requests the tiers
 * from PersonalCenterApi and, when they arrive, refills vipList, hands it to the banner and calls
 * the listener for page 0 directly. The listener maps a page position to a tier title from vipList
 * and to a background and description from the two local arrays. The load callback uses
 * bannerAdapter and pageChangeListener, so init must have run before the data comes back.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.jalvonex.shanguoyun.R;
import app.adapter.VipAdapter;
import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;
import app.ui.binding.VipBinding;
import app.util.FastClickUtil;
import app.util.ImageLoader;
import app.util.UiUtils;
import app.util.UserSession;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.BannerBean;
import com.jalvonex.shanguoyun.bean.VipBean;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private VipBinding binding;
    private PersonalCenterApi vipApi;

    /**
     * The same list bannerAdapter was built over; each load clears and refills it.
     */
    private List<VipBean.DataBean.ObjectsBean> vipList = new ArrayList<>();


    /**
     * Indexed in step with bannerDescriptions. Both are picked by page position modulo their
     * length, e.g. position 6 gives index 1.
     */
    private int[] bannerImages = {R.drawable.jb_bg_vip1, R.drawable.jb_bg_vip2, R.drawable.jb_bg_vip3, R.drawable.jb_bg_vip4, R.drawable.jb_bg_vip5};

    /**
     * Parallel to bannerImages. All five entries hold the same text, so the description is the
     * same on every page.
     */
    private String[] bannerDescriptions = {"·首页置顶费用9折,赠送一个月1小时置顶功能\n" +
            "·每次可发布/修改悬赏任务各10次\n·完成悬赏任务佣金至少提高5%\n·发布任务服务费13%起",
            "·首页置顶费用9折,赠送一个月1小时置顶功能\n" +
                    "·每次可发布/修改悬赏任务各10次\n·完成悬赏任务佣金至少提高5%\n·发布任务服务费13%起",
            "·首页置顶费用9折,赠送一个月1小时置顶功能\n" +
                    "·每次可发布/修改悬赏任务各10次\n·完成悬赏任务佣金至少提高5%\n·发布任务服务费13%起",
            "·首页置顶费用9折,赠送一个月1小时置顶功能\n" +
                    "·每次可发布/修改悬赏任务各10次\n·完成悬赏任务佣金至少提高5%\n·发布任务服务费13%起",
            "·首页置顶费用9折,赠送一个月1小时置顶功能\n" +
                    "·每次可发布/修改悬赏任务各10次\n·完成悬赏任务佣金至少提高5%\n·发布任务服务费13%起"};


    private VipAdapter bannerAdapter;
    private OnPageChangeListener pageChangeListener;

    @Override
    public void initContent() {
        binding.vgTitle.backButton.setOnClickListener(this);

        vipApi = new PersonalCenterApi();
        vipApi.loadVipTypes(new ResultListener<List<VipBean.DataBean.ObjectsBean>>() {
            @Override
            public void onResult(boolean isNetError, String msg) {
            }

            @Override
            public void onData(int page, List<VipBean.DataBean.ObjectsBean> data) {
                // The request can finish after the screen has started closing; returning then
                // keeps the callback away from the views.
                if (isFinishing() || binding == null) {
                    return;
                }
                vipList.clear();
                vipList.addAll(data);
                // BannerAdapter keeps its own copy of the list it was built with, so every load,
                // the first included, pushes the items through setDatas.
                if (binding.banner.getAdapter() == null) {
                    binding.banner.setAdapter(bannerAdapter);
                }
                binding.banner.setDatas(vipList);
                // Calls the listener for position 0 directly so the title, background and
                // description match the first tier right after loading.
                pageChangeListener.onPageSelected(0);
            }
        });
    }

    @Override
    public void initViews() {
        binding = VipBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("开通会员");

        binding.tvNickname.setText(UserSession.getUsername());
        ImageLoader.loadScaledImageRes(this, UserSession.getAvatar(), UiUtils.dpToPxInt(80), binding.imvAvatar, R.drawable.ic_default_head);

        bannerAdapter = new VipAdapter(this, vipList);
        pageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Before any tiers arrive there is nothing to name, so the header stays as it is.
                if (vipList.isEmpty()) {
                    return;
                }
                // Only positions inside vipList get a title, while the background and description
                // wrap by modulo; with 7 tiers, position 5 gets a title and bannerImages[0].
                if (position < vipList.size()) {
                    binding.tvName.setText(vipList.get(position).getName() + "权益");
                }
                binding.vgRoot.setBackgroundResource(bannerImages[position % bannerImages.length]);
                binding.tvInfo.setText(bannerDescriptions[position % bannerDescriptions.length]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        // The lifecycle observer ties the banner to this activity, and auto-looping is off, so
        // pages change only when the user swipes.
        binding.banner.addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .setBannerGalleryMZ(20)
                .setPageTransformer(new ZoomOutPageTransformer())
                .setOnBannerListener(new OnBannerListener<BannerBean.DataBean.ObjectsBean>() {
                    @Override
                    public void OnBannerClick(BannerBean.DataBean.ObjectsBean objectsBean, int i) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                    }
                })
                .addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_back) {
            finishSlideLeft();
        }
    }
}
