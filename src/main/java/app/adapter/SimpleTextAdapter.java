/*
 * Shows a list of strings, one per row, writing each string into the tv_name text view of the
 * item_test row layout.
 */
package app.adapter;

import android.app.Activity;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.ListViewHolder;

import com.jalvonex.shanguoyun.R;

import java.util.List;

public class SimpleTextAdapter extends BaseListAdapter<String> {
    private Activity activity;

    public SimpleTextAdapter(Activity ctx, List<String> lists) {
        super(ctx, lists, R.layout.item_test);
        this.activity = ctx;
    }

    public TextView textView;

    private void bindViews(ListViewHolder holder) {
        textView = (TextView) holder.getView(R.id.tv_name);
    }

    @Override
    public void convert(ListViewHolder holder, String s, int position) {
        // bindViews reassigns the shared textView field on every call, so it must run before
        // setText; afterwards the field points at the row bound last.
        bindViews(holder);
        textView.setText(s);
    }
}
