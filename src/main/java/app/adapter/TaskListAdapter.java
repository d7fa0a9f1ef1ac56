/*
 * Shows tasks in a RecyclerView whose rows can slide open to reveal action buttons. The viewType
 * given at construction picks the visible actions: sendCancelView for published tasks, or
 * receiveCancelView and warnView for received ones. Each action closes every open row through
 * SlideLayoutManager, shows a dialog and calls TaskApi. When data arrives, it toasts a message,
 * removes the task from items and redraws. Tapping a row's content opens TaskDetailActivity with
 * the task uuid under "uuid". The SlideLayoutManager may be null: sliding is then disabled in
 * every holder and every call to it is skipped.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.task.ResultListener;
import app.api.task.TaskApi;
import app.base.BaseRecyclerAdapter;
import app.base.ItemViewHolder;
import app.base.OnItemClickListener;
import app.util.DialogHelper;
import app.util.ImageLoader;
import app.util.MoneyUtils;
import app.util.SlideLayoutManager;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.ui.TaskDetailActivity;
import com.d.lib.slidelayout.SlideLayout;

import java.util.List;

public class TaskListAdapter extends BaseRecyclerAdapter<BaseTaskListBean, TaskListAdapter.TaskListViewHolder> {
    private Activity activity;
    private SlideLayoutManager slideHelper;
    private TaskApi repository;

    /**
     * Any value other than 1 or 2 falls into the last branch of bindItem and hides all three
     * action buttons.
     */
    private int viewType = 0; // 1 发布， 2 领取

    /**
     * The list is a raw List, but it must hold BaseTaskListBean objects, since that is the item
     * type bindItem is given.
     */
    public TaskListAdapter(Activity context, List list, SlideLayoutManager mSlideHelper, int type) {
        super(context, list);
        this.activity = context;
        this.slideHelper = mSlideHelper;

        this.viewType = type;
        repository = new TaskApi();
    }

    @Override
    public View createItemView(ViewGroup parent) {
        // Inflates item_task_list, whose view ids TaskListViewHolder looks up in its constructor.
        return LayoutInflater.from(activity).inflate(R.layout.item_task_list, null);
    }

    @Override
    public TaskListViewHolder createViewHolder(View rootView, View itemRootView, OnItemClickListener listener) {
        return new TaskListViewHolder(rootView, itemRootView, listener);
    }

    @Override
    public void bindItem(int position, final BaseTaskListBean item, View rootView, final TaskListViewHolder holder) {

        // Every branch sets all three buttons, so a holder that was bound before carries no
        // visibility over from its earlier item.
        if (viewType == 1) { // 发布
            holder.sendCancelView.setVisibility(View.VISIBLE);
            holder.receiveCancelView.setVisibility(View.GONE);
            holder.warnView.setVisibility(View.GONE);
        } else if (viewType == 2) { // 领取
            holder.sendCancelView.setVisibility(View.GONE);
            holder.receiveCancelView.setVisibility(View.VISIBLE);
            holder.warnView.setVisibility(View.VISIBLE);
        } else {
            holder.sendCancelView.setVisibility(View.GONE);
            holder.receiveCancelView.setVisibility(View.GONE);
            holder.warnView.setVisibility(View.GONE);
        }

        holder.titleView.setText(item.getTask_title());
        holder.topView.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        holder.totalNumView.setText(item.getTask_num() + "");
        holder.leaveNumView.setText(item.getSurplus_num() + "");
        holder.timeView.setText(item.getAudit_time() + "小时");
        holder.passNumView.setText(item.getPass_percent() + "");

        // Relies on splitAmount returning at least two parts; the price is shown across two
        // views.
        String[] arr = MoneyUtils.splitAmount(item.getTask_unit_price());
        holder.priceView.setText(arr[0]);
        holder.price2View.setText(arr[1]);

        holder.nicknameView.setText(item.getUser_name());
        holder.createTimeView.setText(item.getCreated_time() + " 发布");
        ImageLoader.loadScaledImageRes(activity, item.getUser_pic(), UiUtils.dpToPxInt(30), holder.avatarView, R.drawable.ic_default_head);

        // Only the content area opens the detail screen; the buttons revealed by sliding have
        // their own handlers below.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, TaskDetailActivity.class);
                intent.putExtra("uuid", item.getTask_uuid());
                activity.startActivity(intent);
            }
        });

        holder.slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public boolean onInterceptTouchEvent(SlideLayout layout) {
                // On each intercepted touch, the helper is asked to close the other rows, given
                // this row's layout; the method always returns false.
                if (slideHelper != null) {
                    slideHelper.closeOthers(layout);
                }
                return false;
            }

            @Override
            public void onStateChanged(SlideLayout layout, boolean isOpen) {
                if (slideHelper != null) {
                    // Each open or close of this row is reported to the helper, together with its
                    // new state.
                    slideHelper.trackLayout(layout, isOpen);
                }
            }
        });

        holder.sendCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slideHelper != null) {
                    // Open rows are closed before the request starts, so no slid-open row stays
                    // open behind the dialog.
                    slideHelper.closeAll();
                }
                final AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(activity);
                // Sends status "4" as a string for this task's uuid. The three actions share the
                // same callback pattern and differ in the call, the status code and the fallback
                // toast.
                repository.updatePublishedStatus(item.getTask_uuid(), String.valueOf(4), new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean isError, String message_toast) {
                        UiUtils.showToast(message_toast);
                        DialogHelper.getInstance().dismissDialog(dialog);
                    }

                    @Override
                    public void onData(int page, GeneralBean.DataBean data) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        // When the server message is empty, a fixed success text is shown instead.
                        String msg = data.getMessage();
                        UiUtils.showToast(TextUtils.isEmpty(msg) ? "您已下架此任务" : msg);
                        // remove(Object) drops the first element equal to item, so the correct row
                        // goes away even if its position has changed since binding;
                        // notifyDataSetChanged then redraws the whole list.
                        TaskListAdapter.this.items.remove(item);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        holder.receiveCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slideHelper != null) {
                    slideHelper.closeAll();
                }
                final AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(activity);
                // 5为放弃状态  6为举报状态
                repository.submitEnroll(item.getTask_uuid(), item.getUser_enroll_order_uuid(), String.valueOf(5), new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean isError, String message_toast) {
                        UiUtils.showToast(message_toast);
                        DialogHelper.getInstance().dismissDialog(dialog);
                    }

                    @Override
                    public void onData(int page, GeneralBean.DataBean data) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        String msg = data.getMessage();
                        UiUtils.showToast(TextUtils.isEmpty(msg) ? "您已放弃此任务" : msg);
                        TaskListAdapter.this.items.remove(item);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        holder.warnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slideHelper != null) {
                    slideHelper.closeAll();
                }
                final AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(activity);
                // 5为放弃状态  6为举报状态
                repository.submitEnroll(item.getTask_uuid(), item.getUser_enroll_order_uuid(), String.valueOf(6), new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean isError, String message_toast) {
                        UiUtils.showToast(message_toast);
                        DialogHelper.getInstance().dismissDialog(dialog);
                    }

                    @Override
                    public void onData(int page, GeneralBean.DataBean data) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        String msg = data.getMessage();
                        UiUtils.showToast(TextUtils.isEmpty(msg) ? "您的举报信息已提交成功" : msg);
                        TaskListAdapter.this.items.remove(item);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }


    /**
     * The holder is a non-static inner class so that its constructor can read the adapter's
     * slideHelper. That field is set in the adapter constructor, before any holder is created.
     */
    public class TaskListViewHolder extends ItemViewHolder {
        public TextView titleView;
        public TextView topView;
        public TextView totalNumView;
        public TextView leaveNumView;
        public TextView timeView;
        public TextView passNumView;
        public TextView priceView;
        public TextView price2View;
        public TextView nicknameView;
        public TextView createTimeView;
        public ImageView avatarView;
        public SlideLayout slideLayout;
        public ViewGroup contentView;
        public TextView sendCancelView;
        public TextView receiveCancelView;
        public TextView warnView;

        public TaskListViewHolder(View rootView, View itemRootView, OnItemClickListener listener) {
            super(rootView, itemRootView, listener);
            titleView = itemRootView.findViewById(R.id.tv_name);
            topView = itemRootView.findViewById(R.id.tv_top);
            totalNumView = itemRootView.findViewById(R.id.tv_num_all);
            leaveNumView = itemRootView.findViewById(R.id.tv_num_leave);
            timeView = itemRootView.findViewById(R.id.tv_time);
            passNumView = itemRootView.findViewById(R.id.tv_pass_num);
            priceView = itemRootView.findViewById(R.id.tv_price);
            price2View = itemRootView.findViewById(R.id.tv_price2);
            nicknameView = itemRootView.findViewById(R.id.tv_nickname);
            createTimeView = itemRootView.findViewById(R.id.tv_time_create);
            avatarView = itemRootView.findViewById(R.id.imv_avatar);

            slideLayout = itemRootView.findViewById(R.id.slide_layout);
            contentView = itemRootView.findViewById(R.id.vg_content);

            sendCancelView = itemRootView.findViewById(R.id.tv_send_cancel);
            receiveCancelView = itemRootView.findViewById(R.id.tv_receive_cancel);
            warnView = itemRootView.findViewById(R.id.tv_warn);

            // Sliding works only when a SlideLayoutManager was passed in, and every new holder
            // starts closed.
            slideLayout.setEnable(slideHelper != null);
            slideLayout.setOpen(false, false);
        }
    }
}
