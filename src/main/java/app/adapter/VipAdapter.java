/*
 * Feeds banner pages for VIP levels. Each page inflates item_vip at full size and shows the item's
 * name. Its button and page backgrounds are picked from two parallel five-entry drawable arrays by
 * position. VipHolder finds the page's views once, and the background group is read through a
 * static accessor.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.VipBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VipAdapter extends BannerAdapter<VipBean.DataBean.ObjectsBean, VipAdapter.VipHolder> {
    private Activity activity;
    private int cornerRadius;
    /**
     * Five drawables each; the page position cycles through them.
     */
    private int[] btnBackgrounds = new int[]{R.drawable.bg_btn_vip1, R.drawable.bg_btn_vip2, R.drawable.bg_btn_vip3, R.drawable.bg_btn_vip4, R.drawable.bg_btn_vip5};
    private int[] bgBackgrounds = new int[]{R.drawable.bg_vip1, R.drawable.bg_vip2, R.drawable.bg_vip3, R.drawable.bg_vip4, R.drawable.bg_vip5};

    public VipAdapter(Activity activity, List<VipBean.DataBean.ObjectsBean> mData) {
        super(mData);
        this.activity = activity;
        this.cornerRadius = 0;
    }

    @Override
    public VipHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the full-size params set next are the only ones the page
        // gets.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_vip, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new VipHolder(view);
    }

    @Override
    public void onBindView(VipHolder holder, VipBean.DataBean.ObjectsBean data, int position, int size) {
        // Binding is skipped when the activity is gone or finishing, or the item is null, so a
        // closing screen is not updated.
        if (activity == null || activity.isFinishing() || data == null) {
            return;
        }
        holder.nameText.setText(data.getName());
        // The position is wrapped by the array length: with five entries, position 5 reuses the
        // first style and position 7 the third.
        holder.statusText.setBackgroundResource(this.btnBackgrounds[position % this.btnBackgrounds.length]);

        VipHolder.getBackgroundView(holder).setBackgroundResource(this.bgBackgrounds[position % this.bgBackgrounds.length]);
    }

    public static class VipHolder extends RecyclerView.ViewHolder {
        /**
         * Declares a new field that shadows the inherited ViewHolder itemView and holds the same
         * root view.
         */
        public View itemView;
        public TextView nameText;
        public TextView statusText;
        private ViewGroup background;

        public VipHolder(@NonNull View view) {
            super(view);
            this.itemView = view;
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.statusText = (TextView) view.findViewById(R.id.tv_status);
            this.background = view.findViewById(R.id.vg_bg);
        }

        public static ViewGroup getBackgroundView(VipHolder holder) {
            return holder.background;
        }
    }
}
