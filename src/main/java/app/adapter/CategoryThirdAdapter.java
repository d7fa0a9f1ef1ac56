/*
 * Shows third-level categories as a vlayout section. The LayoutHelper given to the constructor is
 * returned unchanged as this section's layout. Each item is drawn with item_category_third_v2 and
 * shows its catalog name. setData replaces the base adapter's data with the given entries and
 * refreshes.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.calendar.BaseAdapter2;

import com.alibaba.android.vlayout.LayoutHelper;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryThirdAdapter extends BaseAdapter2<CategoryBean> {
    private Context context3;
    private LayoutHelper listener;
    private List<CategoryBean> categories;

    public CategoryThirdAdapter(Context context, LayoutHelper listener, List<CategoryBean> datas) {
        // Passes no initial data. The setData call below fills the items by clearing and refilling
        // the base class's data list, so that list must exist even when null is passed.
        super(context, null);
        this.context3 = context;
        this.listener = listener;
        this.categories = datas;
        setData(datas);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.listener;
    }

    @Override
    public void setData(List<CategoryBean> data) {
        // Null input becomes an empty list, so setData(null) empties the section instead of
        // failing.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Entries are copied into the base list, so later changes to the caller's list show only
        // after setData is called again.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, final CategoryBean item) {
        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        ViewGroup viewGroup = (ViewGroup) holder.findView(R.id.vg_root);
        nameText.setText(item.getCatalogName());
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category_third_v2;
    }
}
