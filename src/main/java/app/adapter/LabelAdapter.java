/*
 * Lists text labels as a vlayout section that uses the given LinearLayoutHelper, with one
 * item_category_lable row per string. replaceLabel appends one label, optionally after clearing
 * the rest, and refreshes the whole section.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import app.ui.calendar.BaseAdapter2;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import com.jalvonex.shanguoyun.R;

public class LabelAdapter extends BaseAdapter2<String> {
    private Context context2;
    private LinearLayoutHelper labelListener;

    public LabelAdapter(Context context, LinearLayoutHelper listener) {
        super(context, null);
        this.context2 = context;
        this.labelListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return labelListener;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, String item) {
        TextView nameView = (TextView) holder.findView(R.id.tv_lable_title);
        // Concatenating with an empty string turns a null label into the text "null" instead of
        // passing null to setText.
        nameView.setText("" + item);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category_lable;
    }

    public void replaceLabel(boolean clearOld, String homeNewLableBean) {
        // With clearOld true, the section is left holding only this label. With false, the label
        // is added after the existing ones, and duplicates are kept.
        if (clearOld) {
            data.clear();
        }
        data.add(homeNewLableBean);
        notifyDataSetChanged();
    }
}
