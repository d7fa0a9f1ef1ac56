/*
 * Shows one enrolled task's details and steps, and lets the user confirm completion, report the
 * task or give it up. initViews inflates the binding, init wires the click listeners and the step
 * adapter over the shared steps list, and initContent fills the header and steps from the intent
 * extras, so it needs the other two to have run first. Confirm checks every text and screenshot
 * step, uploads each one, and sends the completion request only once all of them have reported
 * success. Report and give-up open a confirmation dialog with request code 188 or 189, and
 * onActivityResult sends the matching request when the user picks tv_ok1.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.StepAdapter2;
import app.ui.binding.ActivityTaskJoinBinding;
import app.util.DialogHelper;
import app.util.UiUtils;
import app.util.ImageLoader;
import app.api.task.TaskApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.TaskDetailBean;
import com.jalvonex.shanguoyun.bean.UniversialDialogBean;
import com.jalvonex.shanguoyun.dialog.UniversialDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskJoinActivity extends BaseAppGeneralActivity implements View.OnClickListener {
    /**
     * Read from the "bean" extra. When it is absent, the header and steps stay empty and
     * checkScreenshots refuses every confirm.
     */
    public TaskDetailBean.DataBean.ObjectBean task;
    private StepAdapter2 stepsAdapter;
    /**
     * Shared by reference with stepsAdapter, so it is cleared and refilled in place rather than
     * replaced. Each step also carries the user's typed text, local screenshot path, upload URL
     * and upload-success flag.
     */
    private List<TaskDetailBean.DataBean.ObjectBean.StepsBean> steps = new ArrayList<>();

    private ActivityTaskJoinBinding binding;
    private TaskApi taskApi;
    /**
     * Overwritten from the "user_enroll_order_uuid" extra, which may be null. TextUtils.isEmpty
     * treats null and "" alike, so either one blocks confirm.
     */
    private String enrollOrderUuid = "";
    // Upload and completion requests still awaiting a reply. Confirm is ignored until it is zero.
    private int pendingRequests = 0;

    /**
     * 检查各步骤的输入内容与截图是否可以提交
     */
    private boolean checkScreenshots() {
        // Without a task or an enrollment id no upload or submit request could be built, so this
        // is checked before any step. The method returns on the first problem and toasts that
        // step's index, so each tap reports only one issue. Steps of other types, and an empty
        // steps list, pass.
        if (task == null || TextUtils.isEmpty(enrollOrderUuid)) { //为空
            UiUtils.showToast("数据错误，请返回重试");

            return false;
        }

        for (TaskDetailBean.DataBean.ObjectBean.StepsBean step : steps) {
            if (step.getType() == 6) { //填写内容，必须要有文字
                if (TextUtils.isEmpty(step.getLocal_userinfo())) { //填写的内容为空
                    UiUtils.showToast("步骤"+step.getStep_index()+"所输入的内容为空");

                    return false;
                }
            } else if (step.getType() == 5) { //截图
                if (TextUtils.isEmpty(step.getLocal_path())) {  //没有截图
                    UiUtils.showToast("步骤"+step.getStep_index()+"未传截图");

                    return false;
                }

                // A local path with no upload URL means the picture is picked but its upload has
                // not produced a URL yet. This gives a "please wait" message instead of the "no
                // screenshot" one.
                if (TextUtils.isEmpty(step.getLocal_screenshot_upload_url())) {
                    UiUtils.showToast("请等待步骤"+step.getStep_index()+"截图上传……");

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 所有需要填写或截图的步骤是否都已上传成功
     */
    private boolean hasAllStepsUploaded() {
        // Because && binds tighter than ||, the test reads as (neither type 6 nor 5) or already
        // uploaded. Only text or screenshot steps still lacking the flag return false. Example:
        // steps of types 1, 5 (flag true) and 6 (flag false) pass the first two and return false
        // at the third. A list with no such steps returns true.
        for (TaskDetailBean.DataBean.ObjectBean.StepsBean step : steps) {
            if (step.getType() != 6 && step.getType() != 5 || step.isStepUploadSuc()) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Uses binding from initViews and stepsAdapter from init, and would throw if either were still
     * null.
     */
    @Override
    public void initContent() {
        taskApi = new TaskApi();
        enrollOrderUuid = getIntent().getStringExtra("user_enroll_order_uuid");
        task = (TaskDetailBean.DataBean.ObjectBean) getIntent().getSerializableExtra("bean");
        String receiveTime = getIntent().getStringExtra("receive_time");
        if(task != null) {
            ImageLoader.loadScaledImageRes(this, task.getUser_pic(), UiUtils.dpToPxInt(50), binding.imvAvatar,
                    R.drawable.ic_default_head);
            binding.tvUsername.setText(task.getUser_name());
            binding.tvTime.setText("发布时间：" + task.getCreated_time());
            binding.tvType.setText(task.getTask_type_name());
            binding.tvTaskTitle.setText(task.getTask_title());
            binding.tvTimeReceive.setText(receiveTime);
            binding.tvTaskStatus.setText(task.getStatus());
            binding.tvTimeLeave.setText("截止时间：" + task.getEndTime());
            // The list is cleared first so that a repeat call does not duplicate steps. The
            // adapter is then told to redraw because it holds this same list.
            steps.clear();
            steps.addAll(task.getSteps());
            stepsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        // Every other method reads views through binding, so this must run before init and
        // initContent.
        binding = ActivityTaskJoinBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("订单信息");
        binding.vgTitle.tvRight1.setText("举报");
        setTopDrawable(binding.vgTitle.tvRight1, R.drawable.icon_warn);
        binding.vgTitle.tvRight2.setText("放弃");
        setTopDrawable(binding.vgTitle.tvRight2, R.drawable.icon_warn);
        binding.vgTitle.backButton.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.vgTitle.tvRight1.setOnClickListener(this);
        binding.vgTitle.tvRight2.setOnClickListener(this);
        stepsAdapter = new StepAdapter2(this, steps);
        binding.lvStep.setAdapter(stepsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 188 pairs with the report dialog started from onClick. Only result 200 with a
        // button_id of tv_ok1 sends a request, and any other outcome does nothing.
        if (requestCode == 188 && resultCode == 200) {
            if (intent != null) {
                int buttonID = intent.getIntExtra("button_id", -1);
                if (buttonID == R.id.tv_ok1) {
                    AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(TaskJoinActivity.this);
                    // Sends "6" as the enroll status. The blocking dialog is dismissed by either
                    // callback, and after a report the user stays on this screen.
                    taskApi.submitEnroll(task.getTask_uuid(), enrollOrderUuid,  String.valueOf(6), new ResultListener<GeneralBean.DataBean>() {
                        @Override
                        public void onResult(boolean isNestError, String msg) {
                            UiUtils.showToast(msg);
                            DialogHelper.getInstance().dismissDialog(dialog);
                        }

                        @Override
                        public void onData(int totalCount, GeneralBean.DataBean bean) {
                            DialogHelper.getInstance().dismissDialog(dialog);
                            String msg = bean.getMessage();
                            UiUtils.showToast(TextUtils.isEmpty(msg) ? "您的举报信息已提交成功":msg);
                        }
                    });
                }
            }
        } else if (requestCode == 189 && resultCode == 200) {
            if (intent != null) {
                int buttonID = intent.getIntExtra("button_id", -1);
                if (buttonID == R.id.tv_ok1) {
                    AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(TaskJoinActivity.this);
                    // Sends "5" for the give-up path. Only on success does it open MainActivity
                    // and close this screen. A failure just toasts the message and stays here.
                    taskApi.submitEnroll(task.getTask_uuid(), enrollOrderUuid,  String.valueOf(5), new ResultListener<GeneralBean.DataBean>() {
                        @Override
                        public void onResult(boolean isNestError, String msg) {
                            UiUtils.showToast(msg);
                            DialogHelper.getInstance().dismissDialog(dialog);
                        }

                        @Override
                        public void onData(int totalCount, GeneralBean.DataBean bean) {
                            DialogHelper.getInstance().dismissDialog(dialog);
                            String msg = bean.getMessage();
                            UiUtils.showToast(TextUtils.isEmpty(msg) ? "您已放弃此任务":msg);

                            startActivity(new Intent(TaskJoinActivity.this, MainActivity.class));
                            finishSlideLeft();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_ok:
                // Confirm, report and give-up are all gated by ensureLoggedIn.
                if (ensureLoggedIn()) {
                    //确认完成操作
                    if (pendingRequests == 0 && checkScreenshots()) {
                        // This one blocking dialog is shared by every callback of the round. It is
                        // dismissed by the first failure or by the final submit's reply.
                        AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(TaskJoinActivity.this);

                        // Set only when a text or screenshot step exists.
                        boolean hasLogo = false;
                        for (TaskDetailBean.DataBean.ObjectBean.StepsBean step : steps) {
                            if (step.getType() != 6 && step.getType() != 5) {
                                continue;
                            }

                            hasLogo = true;
                            step.setStepUploadSuc(false);
                            // Counted before the request goes out, so a second tap is ignored
                            // until every reply has arrived.
                            pendingRequests++;

                            // Sends the step index, the typed text for type 6 or the uploaded URL
                            // for type 5, and an empty string in the other slot.
                            taskApi.uploadPicsOrDescribe(task.getTask_uuid(),
                                    enrollOrderUuid,
                                    String.valueOf(step.getStep_index()),
                                    step.getType() == 6 ? step.getLocal_userinfo():"",
                                    step.getType() == 5 ? step.getLocal_screenshot_upload_url():"",
                                    new ResultListener<GeneralBean.DataBean>() {
                                        @Override
                                        public void onData(int totalCount, GeneralBean.DataBean bean) {
                                            // The flag is cleared when each upload round starts.
                                            // hasAllStepsUploaded relies on it to decide when to
                                            // submit.
                                            pendingRequests--;
                                            step.setStepUploadSuc(true);

                                            //全部步骤都已经上传
                                            if (hasAllStepsUploaded()) {
                                                // Counted again so confirm stays blocked during the
                                                // completion request. Example: with two qualifying
                                                // steps the round starts at 2; the first reply drops
                                                // it to 1 and the check fails; the second drops it
                                                // to 0, every flag is true, so the submit goes out
                                                // and the count is 1.
                                                pendingRequests++;
                                                // Sends "1" as the enroll status. On success it
                                                // opens MainActivity and closes this screen.
                                                taskApi.submitEnroll(task.getTask_uuid(),
                                                        enrollOrderUuid,
                                                        String.valueOf(1),
                                                        new ResultListener<GeneralBean.DataBean>() {
                                                            @Override
                                                            public void onResult(boolean isNestError, String msg) {
                                                                pendingRequests--;
                                                                UiUtils.showToast(msg);
                                                                DialogHelper.getInstance().dismissDialog(dialog);
                                                            }

                                                            @Override
                                                            public void onData(int totalCount, GeneralBean.DataBean bean) {
                                                                DialogHelper.getInstance().dismissDialog(dialog);
                                                                String msg = bean.getMessage();
                                                                UiUtils.showToast(TextUtils.isEmpty(msg) ? "提交成功！":msg);
                                                                startActivity(new Intent(TaskJoinActivity.this, MainActivity.class));
                                                                finishSlideLeft();
                                                            }
                    });}}

                                        @Override
                                        public void onResult(boolean isNestError, String msg) {
                                            // A failed upload toasts and dismisses the dialog, but
                                            // still decrements, so once the other replies are in
                                            // the user can tap confirm again. That starts a new
                                            // round that re-uploads every step.
                                            pendingRequests--;
                                            UiUtils.showToast(msg);
                                            DialogHelper.getInstance().dismissDialog(dialog);
                                        }
                                    });
                        }

                        // With no text or screenshot step nothing is sent, so the dialog is
                        // dismissed here.
                        if (!hasLogo) {
                            UiUtils.showToast("暂无可完成的内容，请更换其他任务");
                            DialogHelper.getInstance().dismissDialog(dialog);
                        }
                    }
                }
                break;
            case R.id.tv_right1:
                if (ensureLoggedIn()) {
                    // Request code 188 is what onActivityResult matches to send the report.
                    UniversialDialog.startFromActivity(this, new UniversialDialogBean().
                            setTitle("确定要举报这个任务含有违规吗?").
                            setContent("").
                            setResIdPic(R.drawable.icon_task_get).
                            setOutSideTouchFinish(true), 188);
                }
                break;
            case R.id.tv_right2:
                if (ensureLoggedIn()) {
                    // Request code 189 is what onActivityResult matches to send the give-up
                    // request.
                    UniversialDialog.startFromActivity(this, new UniversialDialogBean().
                            setTitle("确定要放弃这个悬赏吗?").
                            setContent("").
                            setResIdPic(R.drawable.icon_task_get).
                            setOutSideTouchFinish(true), 189);
                }
                break;
        }
    }
}
