/*
 * Lists the users who enrolled in one task and lets each enrollment be audited. Each row shows
 * name, status and avatar, and nests a ListView driven by a fresh StepAdapter3 built from that
 * enrollment's steps. The audit button is visible only when isWillCheck is true. It calls
 * TaskApi.auditEnroll with the task uuid from the constructor and the row's order uuid. When data
 * arrives, it marks the row locally, posts an EnrollOrderBean event and redraws the list.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.task.ResultListener;
import app.api.task.TaskApi;
import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.model.EnrollOrderBean;
import app.util.DialogHelper;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.TaskJoinerListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TaskJoinerAdapter extends BaseListAdapter<TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean> {

    private Activity activity;
    private String taskUuid;
    /**
     * One TaskApi is created per adapter and shared by the click handlers of all rows.
     */
    private TaskApi repository;

    public TaskJoinerAdapter(Activity ctx, String task_uuid, List<TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean> lists) {
        super(ctx, lists, R.layout.item_task_joiner);
        this.activity = ctx;
        this.taskUuid = task_uuid;
        this.repository = new TaskApi();
    }

    public TextView nicknameView;

    public TextView statusView;

    public ImageView avatarView;

    public ViewGroup contentView;

    public TextView doView;

    public ListView innerListView;

    private void bindViews(ListViewHolder holder) {
        nicknameView = (TextView) holder.getView(R.id.tv_nickname);
        statusView = (TextView) holder.getView(R.id.tv_status);
        avatarView = (ImageView) holder.getView(R.id.imv_avatar);
        contentView = (ViewGroup) holder.getView(R.id.vg_content);
        doView = (TextView) holder.getView(R.id.tv_do);
        innerListView = (ListView) holder.getView(R.id.lv_inner);
    }

    @Override
    public void convert(ListViewHolder holder, TaskJoinerListBean.DataBean.ObjectBean.EnrollOrdersBean enroll, int position) {
        bindViews(holder);

        nicknameView.setText(enroll.getUser_name());
        statusView.setText(enroll.getStatus());
        doView.setVisibility(enroll.isWillCheck() ? View.VISIBLE : View.GONE);

        ImageLoader.loadScaledImageRes(activity, enroll.getUser_pic(), UiUtils.dpToPxInt(50), avatarView, R.drawable.ic_default_head);
        // A new inner adapter is set on every bind, so the nested list always shows the steps of
        // the enrollment bound in this call, even if this row view was bound to another enrollment
        // before.
        StepAdapter3 stepAdapter = new StepAdapter3(activity, taskUuid, enroll.getSteps());
        innerListView.setAdapter(stepAdapter);

        doView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is captured by the callback, so that onResult and onData can each
                // dismiss it.
                AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(activity);
                repository.auditEnroll(taskUuid, enroll.getUser_enroll_order_uuid(), new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean isError, String message_toast) {
                        UiUtils.showToast(message_toast);
                        DialogHelper.getInstance().dismissDialog(dialog);
                    }

                    @Override
                    public void onData(int page, GeneralBean.DataBean data) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        // Only the local bean changes; notifyDataSetChanged then rebinds the rows,
                        // so statusView shows the new text without a reload.
                        enroll.setStatus("审核成功");
                        // The event carries the audited order's uuid, so EventBus subscribers
                        // elsewhere can tell which enrollment changed.
                        EventBus.getDefault().post(new EnrollOrderBean(enroll.getUser_enroll_order_uuid()));
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
