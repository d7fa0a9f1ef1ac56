/*
 * Shows one title row for each plate entry from the home page data. createItemView inflates
 * item_home_banner_title, PlateHolder finds its tv_name text view, and bindItem writes the entry's
 * plate name into it.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseRecyclerAdapter;
import app.base.ItemViewHolder;
import app.base.OnItemClickListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.HomePageBean;

import java.util.List;

public class PlatePlateAdapter extends BaseRecyclerAdapter<HomePageBean.DataBean.AgrPlateListBean, PlatePlateAdapter.PlateHolder> {
    private Activity activity;
    /**
     * The same list reference that was handed to the base class.
     */
    private List<HomePageBean.DataBean.AgrPlateListBean> plates;

    public PlatePlateAdapter(Activity activity, List<HomePageBean.DataBean.AgrPlateListBean> datas) {
        super(activity, datas);
        this.activity = activity;
        this.plates = datas;
    }

    @Override
    public View createItemView(ViewGroup viewGroup) {
        // Inflated without a parent, so the layout params on the XML root are not applied to the
        // row.
        return LayoutInflater.from(activity).inflate(R.layout.item_home_banner_title, null);
    }

    @Override
    public PlateHolder createViewHolder(View parent, View viewType, OnItemClickListener onRecyclerViewItemClickListener) {
        return new PlateHolder(parent, viewType, onRecyclerViewItemClickListener);
    }

    @Override
    public void bindItem(int postion, final HomePageBean.DataBean.AgrPlateListBean item, View convertView, final PlateHolder holder) {
        holder.titleText.setText(item.getAgrPlateName());
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public class PlateHolder extends ItemViewHolder {
        public TextView titleText;

        /**
         * The title is looked up in itemView, the second argument, once per holder rather than on
         * every bind.
         */
        public PlateHolder(View view, View itemView, OnItemClickListener mListener) {
            super(view, itemView, mListener);
            titleText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
