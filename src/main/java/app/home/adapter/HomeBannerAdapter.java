/*
 * Binds the home header row: a horizontal strip of plate titles, a looping image banner, and a
 * background view whose height depends on which of the two lists has data. The constructor fixes
 * the banner size from the screen width and creates one BannerImageAdapter over the banners list.
 * Each bind empties and refills that same list, so the image adapter sees the new data without a
 * new instance. BannerHolder applies the banner size when it is created, and onBindViewHolder sets
 * the title adapter, background height and banner settings on every bind.
 */
package app.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.drakeet.multitype.ItemViewBinder;

import app.adapter.BannerImageAdapter;
import app.adapter.PlatePlateAdapter;
import app.util.FastClickUtil;
import app.util.ListUtils;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.BannerBean;
import com.jalvonex.shanguoyun.bean.HomeBannerBean;
import com.jalvonex.shanguoyun.bean.HomePageBean;
import com.jalvonex.shanguoyun.widght.FixLinearLayoutManager;
import com.jalvonex.shanguoyun.widght.VdoBannerIndicator2022;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends ItemViewBinder<HomeBannerBean, HomeBannerAdapter.BannerHolder> {

    private Activity activity;
    private LifecycleOwner lifecycleOwner;
    /**
     * Owned by this binder and shared with bannerImageAdapter; every holder bound by this binder
     * reads from this one list.
     */
    private List<BannerBean.DataBean.ObjectsBean> banners = new ArrayList<>();
    private int bannerWidth, bannerHeight;

    private BannerImageAdapter bannerImageAdapter;

    public HomeBannerAdapter(Activity activity, LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        // The banner spans the screen minus 10dp on each side, and its height keeps a 394:205
        // ratio; a 1080px screen at 3× density gives width 1020 and height (int)(1020 × 205 / 394)
        // = 530.
        bannerWidth = UiUtils.getScreenWidth(activity) - UiUtils.dpToPxInt(10) * 2;
        bannerHeight = (int) (bannerWidth * 205f / 394f);
        bannerImageAdapter = new BannerImageAdapter(activity, banners);
    }

    @Override
    public long getItemId(HomeBannerBean item) {
        try {
            return (long) item.hashCode();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return super.getItemId(item);
        }
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, HomeBannerBean item) {
        List<HomePageBean.DataBean.AgrPlateListBean> titles = item.getList_title();
        // A new PlatePlateAdapter and layout manager are set on each bind, so a recycled holder
        // drops the previous item's titles.
        PlatePlateAdapter platePlateAdapter = new PlatePlateAdapter(activity, titles);
        holder.titleList.setLayoutManager(new FixLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        holder.titleList.setAdapter(platePlateAdapter);
        holder.titleList.setVisibility(ListUtils.isEmpty(titles) ? View.GONE : View.VISIBLE);

        List<BannerBean.DataBean.ObjectsBean> banner = item.getList_banner();
        holder.banner.setVisibility(ListUtils.isEmpty(banner) ? View.GONE : View.VISIBLE);
        // Background height per case: neither list gives 10dp, banner only 130dp, titles only
        // 50dp, and both 182dp.
        if (ListUtils.isEmpty(titles) && ListUtils.isEmpty(banner)) {
            ViewGroup.LayoutParams lp3 = holder.bgView.getLayoutParams();
            lp3.height = UiUtils.dpToPxInt(10);
            holder.bgView.setLayoutParams(lp3);
        } else if (ListUtils.isEmpty(titles) && ListUtils.isNotEmpty(banner)) {
            ViewGroup.LayoutParams lp2 = holder.bgView.getLayoutParams();
            lp2.height = UiUtils.dpToPxInt(130);
            holder.bgView.setLayoutParams(lp2);
        } else if (ListUtils.isNotEmpty(titles) && ListUtils.isEmpty(banner)) {
            ViewGroup.LayoutParams lp2 = holder.bgView.getLayoutParams();
            lp2.height = UiUtils.dpToPxInt(50);
            holder.bgView.setLayoutParams(lp2);
        } else {
            ViewGroup.LayoutParams lp2 = holder.bgView.getLayoutParams();
            lp2.height = UiUtils.dpToPxInt(182);
            holder.bgView.setLayoutParams(lp2);
        }

        // Clearing and refilling, rather than assigning a new list, keeps the reference held by
        // bannerImageAdapter pointing at current data.
        banners.clear();
        banners.addAll(banner);

        // On the first bind the adapter already holds the refilled list; later binds pass the list
        // through setDatas so the banner refreshes its pages.
        if (holder.banner.getAdapter() == null) {
            holder.banner.setAdapter(bannerImageAdapter);
        } else {
            holder.banner.setDatas(banners);
        }

        // Runs on every bind: the banner follows lifecycleOwner, advances every 5000 ms, uses a
        // zoom-out page transform and a new indicator, and ignores taps within the fast-click
        // window.
        holder.banner.addBannerLifecycleObserver(lifecycleOwner)
                .setLoopTime(5000L)
                .setPageTransformer(new ZoomOutPageTransformer(0.96f, 0.9f))
                .setIndicator(new VdoBannerIndicator2022(activity))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                    }
                });
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerHolder(LayoutInflater.from(activity).inflate(R.layout.binder_home_banner, parent, false));
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        public Banner banner;
        public RecyclerView titleList;
        public View bgView;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            titleList = itemView.findViewById(R.id.rv_title);
            bgView = itemView.findViewById(R.id.v_bg);

            // The size is set once per holder from values computed in the binder's constructor,
            // which this inner class reads directly.
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.width = bannerWidth;
            lp.height = bannerHeight;
            banner.setLayoutParams(lp);
        }
    }
}
