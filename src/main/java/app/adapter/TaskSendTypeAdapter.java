/*
 * Shows send types as single-choice chips. A checked item gets the main colour and a main-stroked
 * background; the others get a grey text colour and stroke. Tapping any row clears the checked
 * flag on every element of items, checks the tapped one and redraws, so at most one stays checked.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.util.Logger;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.TaskListSendBean;

import java.util.List;

public class TaskSendTypeAdapter extends BaseListAdapter<TaskListSendBean.DataBean.ObjectsBean> {

    private Activity activity;
    private int itemWidth;

    public TaskSendTypeAdapter(Activity ctx, List<TaskListSendBean.DataBean.ObjectsBean> lists) {
        super(ctx, lists, R.layout.item_task_send_type);
        this.activity = ctx;

        // Four items fit across the screen after five 9dp gaps. For example, on a 1080px screen
        // where 9dp is 27px, (1080 - 135) / 4 = 236.25, which the int cast cuts to 236.
        itemWidth = (int) ((UiUtils.getScreenWidth(ctx) - UiUtils.dpToPxInt(9) * 5) / 4f);
    }

    public TextView nameView;

    public ViewGroup containerView;

    private void bindViews(ListViewHolder holder) {
        nameView = (TextView) holder.getView(R.id.tv_name);
        containerView = (ViewGroup) holder.getView(R.id.vg_root);

        // New params are set on every bind, giving each name view the fixed computed width and a
        // wrap-content height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameView.setLayoutParams(params);
    }

    @Override
    public void convert(ListViewHolder holder, TaskListSendBean.DataBean.ObjectsBean sendType, int position) {
        bindViews(holder);

        nameView.setText(sendType.getName());
        nameView.setTextColor(UiUtils.getColor2(sendType.isChecked() ? R.color.main_color : R.color.txt_color_3b3b3b));
        nameView.setBackgroundResource(sendType.isChecked() ? R.drawable.bg_round22_solidtranslate_strokemain : R.drawable.bg_round22_solidtranslate_stroke999999);

        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.logGeneral("click " + sendType.getName());
                for (TaskListSendBean.DataBean.ObjectsBean bean : items) {
                    bean.setChecked(false);
                }
                sendType.setChecked(true);
                notifyDataSetChanged();
            }
        });
    }
}
