package app.adapter;

import android.content.Context;
import android.widget.TextView;

import app.ui.calendar.BaseAdapter2;

import c.a.a.a.d_2;
import c.a.a.a.o.k_2;

import com.jalvonex.shanguoyun.R;

public class LabelAdapter extends BaseAdapter2<String> {
    private Context context2;
    private k_2 labelListener;

    public LabelAdapter(Context context, k_2 listener) {
        super(context, null);
        this.context2 = context;
        this.labelListener = listener;
    }

    /**
     * Returns the listener given to the constructor.
     */
    @Override
    public d_2 c() {
        return labelListener;
    }

    @Override
    public void bindItemView(BaseViewHolder holder, int position, String item) {
        TextView nameView = (TextView) holder.findView(R.id.tv_lable_title);
        // Concatenation turns a null item into the text "null" instead of failing.
        nameView.setText("" + item);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category_lable;
    }

    /**
     * With clearOld the list ends up holding only this label; otherwise the label is appended. All
     * rows then redraw.
     */
    public void replaceLabel(boolean clearOld, String homeNewLableBean) {
        if (clearOld) {
            data.clear();
        }
        data.add(homeNewLableBean);
        notifyDataSetChanged();
    }
}
