/*
 * Task detail screen with two modes chosen in initContent. When the caller passes a serialized
 * task under "bean", it is shown as is and the action button is hidden. Otherwise the task is
 * fetched by "uuid", and the result fills the views and the step list. The button label then
 * depends on whether the task is the user's own and on the user's enrollment status. Tapping that
 * button opens the enrollee list, asks for confirmation before enrolling, or resumes an enrollment
 * in TaskJoinActivity. The confirmation comes back through onActivityResult with request code 189.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.StepDetailAdapter;
import app.ui.binding.ActivityTaskDetailBinding;
import app.util.DialogHelper;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.MoneyUtils;
import app.common.core.util.TimeUtils;
import app.util.UiUtils;
import app.util.UserSession;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;
import app.api.task.TaskApi;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.TaskDetailBean;
import com.jalvonex.shanguoyun.bean.TaskJoin1Bean;
import com.jalvonex.shanguoyun.bean.UniversialDialogBean;
import com.jalvonex.shanguoyun.dialog.UniversialDialog;
import com.jalvonex.shanguoyun.utils.StaticValue;
import com.jalvonex.shanguoyun.widght.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    /**
     * Set only by a successful fetch. The empty view, the ownership check and the action button
     * all read it, so it stays null in the passed-bean mode.
     */
    public TaskDetailBean.DataBean.ObjectBean taskDetail;
    /**
     * Task handed over in the intent; when present, no fetch is made.
     */
    private TaskDetailBean.DataBean.ObjectBean detailBean;
    private ActivityTaskDetailBinding binding;
    private StepDetailAdapter adapter;
    private HomeTaskApi repository;
    private TaskApi enrollRepository;
    private String taskUuid = "";
    /**
     * This same list object is handed to the adapter in init() and is refilled in place, never
     * reassigned.
     */
    private List<TaskDetailBean.DataBean.ObjectBean.StepsBean> stepList = new ArrayList<>();

    private void showEmptyState(String msg) {
        // Ignores a callback that arrives before the binding exists or after the screen has
        // started finishing.
        if (binding == null || isFinishing() || binding.vgEmpty == null) {
            return;
        }

        // With no task yet, an empty message shows the no-topic view and any other message is
        // shown as text. Once a task is loaded, the empty view is hidden.
        if (this.taskDetail == null) {
            if (TextUtils.isEmpty(msg)) {
                binding.vgEmpty.showNoTopic();
            } else {
                binding.vgEmpty.showEmptyMessage(msg);
            }
        } else {
            binding.vgEmpty.hideEmptyView();
        }
    }

    private void startJoinActivity(String uuid, String receiveTime) {
        Intent intent = new Intent(this, TaskJoinActivity.class);
        intent.putExtra("user_enroll_order_uuid", uuid);
        intent.putExtra("receive_time", receiveTime);
        // Passes the fetched task, not detailBean, to the join screen.
        intent.putExtra("bean", taskDetail);
        startActivity(intent);
    }

    private void fillViews(TaskDetailBean.DataBean.ObjectBean item) {
        ImageLoader.loadScaledImageRes(this, item.getUser_pic(), UiUtils.dpToPxInt(50), binding.imvAvatar, R.drawable.ic_default_head);
        binding.tvUsername.setText(item.getUser_name());
        binding.tvTime.setText("发布时间：" + item.getCreated_time());
        binding.tvType.setText(item.getTask_type_name());
        // Audit and submit times get an hours suffix. tvTimeSubmit's text is later reused in the
        // enrollment confirmation, e.g. "24小时".
        binding.tvTimeCheck.setText(item.getAudit_time() + "小时");
        binding.tvTimeSubmit.setText(item.getSubmit_time() + "小时");
        binding.tvOs.setText(item.getRestrict_system());
        binding.tvArea.setText(item.getTask_area());
        binding.tvTaskTitle.setText(item.getTask_title());
        binding.tvProjectName.setText("悬赏项目：" + item.getProject_name());
        binding.tvProjectDesc.setText("项目描述：" + item.getTask_describe());

        binding.tvTimeEnd.setText("截止时间：" + item.getEnd_at());
        binding.tvNumPeopleGet.setText("" + item.getEnroll_num());
        binding.tvNumPeopleGetting.setText("" + item.getComplete_num());
        binding.tvNumPeopleLeave.setText("" + item.getSurplus_num());

        // Indexes 0 and 1 are read, so splitAmount must return at least two parts: yuan and decimals.
        String[] priceStr = MoneyUtils.splitAmount(item.getTask_unit_price());
        binding.vgPrice.priceText.setText(priceStr[0]);
        binding.vgPrice.priceText2.setText(priceStr[1]);

        stepList.clear();
        // getSteps() must not return null, since addAll of null throws NullPointerException. The
        // adapter must also already exist, which init() provides.
        stepList.addAll(item.getSteps());
        adapter.notifyDataSetChanged();
    }

    private boolean isOwnTask() {
        if (taskDetail == null) {
            return false;
        }

        Logger.logInfoNet("uuid_me =" + UserSession.getUserId() + ", uuid_this=" + taskDetail.getUser_id());
        // Decides both the button label and the click action; with no task loaded it answers
        // false.
        return UserSession.getUserId().equals(taskDetail.getUser_id());
    }

    private void loadTaskDetail() {
        repository.loadTaskDetail(taskUuid, new ResultListener<TaskDetailBean.DataBean.ObjectBean>() {
            @Override
            public void onResult(boolean networkAvailable, String errorMessage) {
                UiUtils.showToast(errorMessage);
                // The flag chooses the error view: true shows the network-error view, false shows
                // the empty view with the returned message. The toast appears either way.
                if (networkAvailable) {
                    showNetworkError();
                } else {
                    showEmptyState(errorMessage);
                }
            }

            @Override
            public void onData(int index, TaskDetailBean.DataBean.ObjectBean item) {
                // Stored before fillViews and isOwnTask, which reads it.
                taskDetail = item;
                fillViews(item);

                if (isOwnTask()) {
                    binding.tvGetOrder.setText("查看报名");
                } else {
                    StaticValue.TASK_MY_ENROLL status = item.getMyStatus();
                    if (status == StaticValue.TASK_MY_ENROLL.NO_RECEIVED) {
                        binding.tvGetOrder.setText("我要接单");
                    } else if (status == StaticValue.TASK_MY_ENROLL.WILL_SUBMIT) {
                        binding.tvGetOrder.setText("继续任务");
                    } else if (status == StaticValue.TASK_MY_ENROLL.FINISHED) {
                        binding.tvGetOrder.setText("已完成");
                    } else {
                        // Any other status shows the server-supplied enrollment text unchanged.
                        binding.tvGetOrder.setText(item.getMy_enroll());
                    }
                }
                // An empty message with taskDetail now set hides the empty view.
                showEmptyState("");
            }
        });
    }


    public void showNetworkError() {
        if (binding == null || isFinishing() || binding.vgEmpty == null) {
            return;
        }
        binding.vgEmpty.showNetError();
    }

    @Override
    public void initContent() {
        taskUuid = getIntent().getStringExtra("uuid");
        detailBean = (TaskDetailBean.DataBean.ObjectBean) getIntent().getSerializableExtra("bean");
        repository = new HomeTaskApi();
        enrollRepository = new TaskApi();
        if (detailBean == null) {
            // The loading placeholder stays until loadTaskDetail's callback hides it or shows an
            // error.
            binding.vgEmpty.attachWithLoading();
            binding.tvGetOrder.setVisibility(View.VISIBLE);
            loadTaskDetail();
        } else {
            // taskDetail stays null in this mode, so a click on the button would reach only the
            // wait message after the login check.
            binding.tvGetOrder.setVisibility(View.GONE);
            fillViews(detailBean);
        }
    }

    @Override
    public void initViews() {
        binding = ActivityTaskDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("任务详情");
        binding.vgTitle.backButton.setOnClickListener(this);
        binding.tvStore.setOnClickListener(this);
        binding.tvGetOrder.setOnClickListener(this);

        // Both reload and retry from the empty view repeat the same fetch with the current
        // taskUuid.
        binding.vgEmpty.setListener(new EmptyLayout.EmptyLayoutListener() {
            @Override
            public void onReload() {
                // 重新加载
                loadTaskDetail();
            }

            @Override
            public void onRetry() {
                // 重新加载
                loadTaskDetail();
            }
        });

        adapter = new StepDetailAdapter(this, stepList);
        binding.lvStep.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the enroll confirmation opened with request code 189, returning result code
        // 200 with the pressed button's id.
        if (requestCode == 189 && resultCode == 200 && data != null) {
            int id = data.getIntExtra("button_id", -1);
            if (id == R.id.tv_ok1) {
                // The loading dialog is dismissed in both callbacks.
                AlertDialog loading = DialogHelper.getInstance().showEmptyDialog(this);
                enrollRepository.enrollTask(taskUuid, new ResultListener<TaskJoin1Bean.DataBean>() {
                    @Override
                    public void onResult(boolean networkAvailable, String errorMessage) {
                        DialogHelper.getInstance().dismissDialog(loading);
                        UiUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onData(int index, TaskJoin1Bean.DataBean item) {
                        DialogHelper.getInstance().dismissDialog(loading);
                        UiUtils.showToast(item.getMessage());
                        // A new enrollment uses the device's current time as its receive time,
                        // while resuming an existing one uses the stored my_enroll_at.
                        startJoinActivity(item.getUser_enroll_order_uuid(), TimeUtils.currentTime());
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_store:
                startActivity(new Intent(this, StoreDetailActivity.class));
                break;
            case R.id.tv_get_order:
                // Every action of this button needs a login, and until the fetch completes it only
                // shows a wait message.
                if (ensureLoggedIn()) {
                    if (taskDetail == null) {
                        UiUtils.showToast("正在获取数据，请稍候");
                        return;
                    }

                    if (isOwnTask()) {
                        // 这是自己发布的订单，查看报名者
                        Intent intent = new Intent(this, TaskJoinerListActivity.class);
                        // The publisher sees the list of enrollees instead of enrolling in their
                        // own task.
                        intent.putExtra("task_uuid", taskDetail.getTask_uuid());
                        startActivity(intent);
                        return;
                    }

                    StaticValue.TASK_MY_ENROLL status = taskDetail.getMyStatus();
                    if (status == StaticValue.TASK_MY_ENROLL.NO_RECEIVED) {
                        UniversialDialogBean bean = new UniversialDialogBean()
                                .setTitle("确定要接单这个悬赏吗?")
                                .setContent("接单后需要在" + binding.tvTimeSubmit.getText().toString() + "之内完成并交付")
                                .setResIdPic(R.drawable.icon_task_get)
                                .setOutSideTouchFinish(true);
                        UniversialDialog.startFromActivity(this, bean, 189);
                    } else if (status == StaticValue.TASK_MY_ENROLL.WILL_SUBMIT) {
                        // Resumes an existing enrollment with its stored order uuid and enroll
                        // time.
                        startJoinActivity(taskDetail.getUser_enroll_order_uuid(), taskDetail.getMy_enroll_at());
                    } else if (status == StaticValue.TASK_MY_ENROLL.FINISHED) {

                    }
                }
                break;
        }
    }
}
