/*
 * Lists tasks waiting for a check, one row per entry, with the entrant's name and avatar, the task
 * title and the unit price split over two views. The nested task may be null. The title then shows
 * only its prefix, the price comes from splitAmount of an empty string, and the action button does
 * nothing. When a task exists, the button opens TaskJoinerListActivity with the task uuid under
 * "task_uuid".
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.task.TaskApi;
import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.util.ImageLoader;
import app.util.MoneyUtils;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.MyWillCheckTaskBean;
import com.jalvonex.shanguoyun.ui.TaskJoinerListActivity;

import java.util.List;

public class WillCheckTaskAdapter extends BaseListAdapter<MyWillCheckTaskBean.DataBean.ObjectsBean> {
    private Activity activity;
    private TaskApi repository;

    public WillCheckTaskAdapter(Activity ctx, List<MyWillCheckTaskBean.DataBean.ObjectsBean> lists) {
        super(ctx, lists, R.layout.item_task_will_check);
        this.activity = ctx;
        this.repository = new TaskApi();
    }

    public TextView nicknameView;

    public TextView titleView;

    public ImageView avatarView;

    public TextView doView;

    public TextView priceView;

    public TextView price2View;

    private void bindViews(ListViewHolder holder) {
        nicknameView = (TextView) holder.getView(R.id.tv_nickname);
        titleView = (TextView) holder.getView(R.id.tv_title);
        avatarView = (ImageView) holder.getView(R.id.imv_avatar);
        doView = (TextView) holder.getView(R.id.tv_do);
        priceView = (TextView) holder.getView(R.id.tv_price);
        price2View = (TextView) holder.getView(R.id.tv_price2);
    }

    @Override
    public void convert(ListViewHolder holder, MyWillCheckTaskBean.DataBean.ObjectsBean item, int position) {
        // The view fields are rewritten for each row, so the click handler below reads the
        // captured item and never these fields.
        bindViews(holder);

        nicknameView.setText(item.getUser_name());
        titleView.setText("项目：" + (item.getTask() == null ? "" : item.getTask().getTask_title()));
        ImageLoader.loadScaledImageRes(activity, item.getUser_pic(), UiUtils.dpToPxInt(50), avatarView, R.drawable.ic_default_head);

        // An empty string goes to splitAmount when there is no task, so it must still return two
        // parts.
        String[] arr = MoneyUtils.splitAmount(item.getTask() != null ? item.getTask().getTask_unit_price() : "");
        priceView.setText(arr[0]);
        price2View.setText(arr[1]);

        doView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The uuid is read from the nested task, so without this check a row with no task
                // would throw a NullPointerException on click.
                if (item.getTask() != null) {
                    Intent intent = new Intent(activity, TaskJoinerListActivity.class);
                    intent.putExtra("task_uuid", item.getTask().getTask_uuid());
                    activity.startActivity(intent);
                }
            }
        });
    }
}
