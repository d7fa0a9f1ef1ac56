/*
 * Shows a section heading for a HomePageTopGoodsListBean: the plate name, an optional icon and a
 * "more" view. Binding sets the text, hides the icon when its URL is empty and starts the icon
 * load. It also attaches a click handler to the more view that drops repeat taps and refuses items
 * with no plate id.
 */
package app.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;

import app.util.FastClickUtil;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.HomePageBean;

public class TitleAdapter extends ItemViewBinder<HomePageBean.DataBean.HomePageTopGoodsListBean, TitleAdapter.TitleHolder> {

    public Activity activity;

    public TitleAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public long getItemId(HomePageBean.DataBean.HomePageTopGoodsListBean item) {
        try {
            return (long) item.hashCode();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return super.getItemId(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, @NonNull final HomePageBean.DataBean.HomePageTopGoodsListBean topGoods) {
        holder.titleView.setText(topGoods.getAgrPlateName());
        // Visibility is set from the URL on every bind, so an item without an icon hides the view
        // even on a recycled holder that showed one.
        holder.iconView.setVisibility(TextUtils.isEmpty(topGoods.getAgrPlateIconPicUrl()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadScaledImageRes(activity, topGoods.getAgrPlateIconPicUrl(), 0, holder.iconView, 0);

        // A new listener per bind captures this item through the final parameter, so a recycled
        // holder's listener refers to its current item.
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // An empty plate id shows a toast and stops the click handling there.
                if (TextUtils.isEmpty(topGoods.getAgrPlate())) {
                    UiUtils.showToast("id为空，请刷新重试");
                    return;
                }

            }
        });
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated through the stored Activity rather than the given inflater, and not attached to
        // the parent.
        return new TitleHolder(LayoutInflater.from(activity).inflate(R.layout.binder_home_title, parent, false));
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView, moreView;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.imv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            moreView = itemView.findViewById(R.id.tv_more);
        }
    }
}
