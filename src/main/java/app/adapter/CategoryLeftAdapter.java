/*
 * Draws the left-hand category column. The entry whose bean is checked gets a highlighted, larger,
 * bold style, and the entries directly above and below it get their own background shapes.
 * bindItem restyles each row from its bean on every bind, and getCheckedPosition scans the shared
 * list each time to find the checked index. The list given here is the same one handed to the base
 * adapter, so changing isChecked on beans and then refreshing moves the highlight.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseRecyclerAdapter;
import app.base.ItemViewHolder;
import app.base.OnItemClickListener;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.CategoryBean;

import java.util.List;

public class CategoryLeftAdapter extends BaseRecyclerAdapter<CategoryBean, CategoryLeftAdapter.CategoryHolder> {
    private Activity activity;
    /**
     * The same list reference that was passed to the base class; getCheckedPosition reads it to
     * locate the selection.
     */
    private List<CategoryBean> categories;

    public CategoryLeftAdapter(Activity activity, List<CategoryBean> datas) {
        super(activity, datas);
        this.activity = activity;
        this.categories = datas;
    }

    @Override
    public View createItemView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_category_left, null);
        // Inflating without a parent leaves the view without layout params, so they are set here:
        // full width, with the height taken from the content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public CategoryHolder createViewHolder(View parent, View viewType, OnItemClickListener onRecyclerViewItemClickListener) {
        return new CategoryHolder(parent, viewType, onRecyclerViewItemClickListener);
    }

    @Override
    public void bindItem(int postion, final CategoryBean item, View convertView, final CategoryHolder holder) {
        holder.titleText.setText(item.getChannelName());

        // Both branches set the background, root color, text color, size and typeface, so a
        // recycled holder never carries the previous row's look over.
        if (item.isChecked()) {
            holder.titleText.setBackgroundResource(R.drawable.bg_category_select);
            holder.rootView.setBackgroundColor(UiUtils.getColor2(R.color.color_bg));
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.main_color));
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            holder.titleText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            // Neighbours of the checked row get edge shapes. With the checked row at index 3,
            // index 4 uses the _rt background, index 2 uses the _rb background, and all other rows
            // use the plain one.
            if (postion == getCheckedPosition() + 1) {
                holder.titleText.setBackgroundResource(R.drawable.bg_category_normal_rt);
            } else if (postion == getCheckedPosition() - 1) {
                holder.titleText.setBackgroundResource(R.drawable.bg_category_normal_rb);
            } else {
                holder.titleText.setBackgroundResource(R.drawable.bg_category_normal);
            }
            holder.rootView.setBackgroundColor(UiUtils.getColor2(R.color.white));
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.txt_color_333333));
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            holder.titleText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    /**
     * Returns the index of the first checked bean; indexOf locates that bean by equals. With
     * nothing checked it returns 0, so row 1 is then styled as the row after the selection. The
     * scan runs on every bind of an unchecked row, twice when the first test fails.
     */
    private int getCheckedPosition() {
        for (CategoryBean category : categories) {
            if (category.isChecked()) {
                return categories.indexOf(category);
            }
        }
        return 0;
    }

    public class CategoryHolder extends ItemViewHolder {
        public ViewGroup rootView;
        public TextView titleText;

        public CategoryHolder(View view, View itemView, OnItemClickListener mListener) {
            super(view, itemView, mListener);
            // Both views are looked up in itemView, the second argument, once per holder.
            titleText = (TextView) itemView.findViewById(R.id.tv_lable_title);
            rootView = (ViewGroup) itemView.findViewById(R.id.vg_root);
        }
    }
}
