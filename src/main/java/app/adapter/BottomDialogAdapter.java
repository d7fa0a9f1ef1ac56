/*
 * Fills each row of a bottom dialog list with one string using the item_dialog_bottom layout. The
 * icon beside the text is shown or hidden for every row by the single showIcon flag fixed at
 * construction.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.ListViewHolder;

import com.jalvonex.shanguoyun.R;

import java.util.List;

public class BottomDialogAdapter extends BaseListAdapter<String> {
    private Activity activity;
    private boolean showIcon = false;

    //view
    public TextView titleText;
    /**
     * bindViews overwrites these public fields on each convert call, so they point at the most
     * recently bound row.
     */
    public ImageView iconView;

    public BottomDialogAdapter(Activity activity, List<String> list, boolean showIcon) {
        super(activity, list, R.layout.item_dialog_bottom);

        this.activity = activity;
        this.showIcon = showIcon;
    }

    private void bindViews(ListViewHolder holder) {
        //findView
        titleText = (TextView) holder.getView(R.id.tv);
        iconView = (ImageView) holder.getView(R.id.imv);
    }

    @Override
    public void convert(ListViewHolder holder, String data, int position) {
        bindViews(holder);

        titleText.setText(data);

        //visibility
        iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }
}
