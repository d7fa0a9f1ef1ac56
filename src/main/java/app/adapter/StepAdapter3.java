/*
 * Renders the steps of one enroll order as rows of item_task_joiner_inner, each with a step label,
 * the step description and a step picture. Rows with an empty description or an empty picture
 * string hide that view. Tapping a picture opens a full-screen XPopup image viewer built from the
 * same picture string. The public view fields are shared and rewritten by every convert call, so
 * the click handler uses only the captured step and the clicked view, never the fields.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.TaskJoinerListBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

public class StepAdapter3 extends BaseListAdapter<TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean.StepsBean> {
    private Activity activity;
    private String taskUuid;

    public StepAdapter3(Activity ctx, String task_uuid, List<TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean.StepsBean> lists) {
        super(ctx, lists, R.layout.item_task_joiner_inner);
        this.activity = ctx;
        this.taskUuid = task_uuid;
    }

    public TextView stepText;

    public TextView titleText;

    public ImageView picView;

    private void bindViews(ListViewHolder holder) {
        stepText = (TextView) holder.getView(R.id.tv_step);
        titleText = (TextView) holder.getView(R.id.tv_title);
        picView = (ImageView) holder.getView(R.id.imv_pic);
    }

    @Override
    public void convert(ListViewHolder holder, TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean.StepsBean step, int position) {
        bindViews(holder);

        // The label is the fixed prefix followed by the index exactly as the bean returns it, with
        // no offset added.
        stepText.setText("步骤" + step.getComplete_step_index());
        titleText.setText(step.getComplete_step_describe());
        ImageLoader.loadScaledImageRes(activity, step.getPics(), UiUtils.dpToPxInt(100), picView, R.drawable.ic_default_head);

        // Visibility is set after the image load is started, so an empty pics string still passes
        // through ImageLoader before the view is set to GONE.
        titleText.setVisibility(TextUtils.isEmpty(step.getComplete_step_describe()) ? View.GONE : View.VISIBLE);
        picView.setVisibility(TextUtils.isEmpty(step.getPics()) ? View.GONE : View.VISIBLE);

        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty test is repeated here because the listener is attached on every row,
                // including rows whose picture view was just hidden.
                if (!TextUtils.isEmpty(step.getPics())) {
                    // the clicked view is the source of the image viewer
                    new XPopup.Builder(activity)
                            .isDestroyOnDismiss(true)
                            .asImageViewer((ImageView) v, step.getPics(), false, -1, -1, 0, false, 0xFF000000, new SmartGlideImageLoader(R.drawable.ic_default_gary), null)
                            .show();
                }
            }
        });
    }
}
