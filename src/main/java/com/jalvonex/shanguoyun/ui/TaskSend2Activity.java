/*
 * Second screen of a task-publishing flow: it takes the task fields passed in its Intent, lets the
 * user build an ordered list of steps, and then creates, fills and publishes the task on the
 * server. Adding a step opens a bottom dialog (request 33), and the type chosen there opens
 * TaskSend3Activity (request 34), whose result is appended to or replaces an entry in `steps`.
 * Sending uploads step pictures that have no URL, then chains createTask, addTaskSteps and
 * publishTask through TaskCreateCallback, StepsCreateCallback and createTask, all sharing one
 * loading dialog. taskUuid and stepsAdded record how far a send got, so a retry can resume it.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.adapter.StepAdapter;
import app.ui.binding.ActivityTaskSend2Binding;
import app.util.DialogHelper;
import app.util.ListUtils;
import app.util.QiniuUploader;
import app.util.RegexUtils;
import app.util.SlideLayoutManager;
import app.util.UiUtils;
import app.util.UserSession;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.LocalStepBean;
import com.jalvonex.shanguoyun.bean.TaskCreateBean;
import com.jalvonex.shanguoyun.bean.TaskDetailBean;
import com.jalvonex.shanguoyun.bean.UniversialDialogBean;
import com.jalvonex.shanguoyun.dialog.DialogBottomActivity;
import com.jalvonex.shanguoyun.dialog.UniversialDialog;
import com.jalvonex.shanguoyun.utils.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class TaskSend2Activity extends BaseAppGeneralActivity implements
        View.OnClickListener {

    private ActivityTaskSend2Binding binding;
    /**
     * Shared with StepAdapter; every button action calls closeAll on it first so no slid-open row
     * stays open.
     */
    private SlideLayoutManager slideLayoutManager = new SlideLayoutManager();
    private StepAdapter stepAdapter;
    /**
     * The same list instance is given to StepAdapter, so changes made here only show after
     * notifyDataSetChanged.
     */
    private List<LocalStepBean> steps = new ArrayList<>();
    private HomeTaskApi taskApi;
    /**
     * Set when the server creates the task; reused when a later send is answered with the
     * duplicate-task message.
     */
    private String taskUuid;
    /**
     * Set to true only after addTaskSteps succeeds, so a retry publishes without adding the steps
     * a second time.
     */
    private boolean stepsAdded;

    /**
     * Task fields copied from the Intent as strings and passed unchanged to createTask and to
     * preview; restrict_system comes from the "os" extra.
     */
    private String type;
    private String typeName;
    private String task_title;
    private String project_name;
    private String task_desc;
    private String city;
    private String restrict_system;
    private String times_order;
    private String times_check;
    private String times_submit;
    private String date_start;
    private String date_end;
    private String money;
    private String num;

    /**
     * Reads binding, so initViews must already have run when this is called.
     */
    @Override
    public void initContent() {
        taskApi = new HomeTaskApi();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        typeName = intent.getStringExtra("type_name");
        task_title = intent.getStringExtra("task_title");
        project_name = intent.getStringExtra("project_name");
        task_desc = intent.getStringExtra("task_desc");
        city = intent.getStringExtra("city");
        restrict_system = intent.getStringExtra("os");
        times_order = intent.getStringExtra("times_order");
        times_check = intent.getStringExtra("times_check");
        times_submit = intent.getStringExtra("times_submit");
        date_start = intent.getStringExtra("date_start");
        date_end = intent.getStringExtra("date_end");
        money = intent.getStringExtra("money");
        num = intent.getStringExtra("num");

        stepAdapter = new StepAdapter(this, steps, slideLayoutManager);
        binding.listView.setAdapter(stepAdapter);
    }

    @Override
    public void initViews() {
        binding = ActivityTaskSend2Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("添加步骤");
        binding.titleBar.backButton.setOnClickListener(this);
        binding.addText.setOnClickListener(this);
        binding.sendText.setOnClickListener(this);
        binding.previewText.setOnClickListener(this);
    }

    /**
     * Handles three request codes: 33 is the step-type picker, 34 is the step editor, and 189 is
     * the success dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200
                && requestCode == 33 && null != data){
            data.getStringExtra("value");
            // The chosen type index (0 if absent) is forwarded with no "pos", so the editor
            // returns pos -1 and the step is appended.
            int valueId = data.getIntExtra("valueId", 0);
            Intent intent = new Intent(TaskSend2Activity.this, TaskSend3Activity.class);
            intent.putExtra("type", valueId);
            startActivityForResult(intent, 34);
        }else if (resultCode == 200
                && requestCode == 34 && null != data){
            int type = data.getIntExtra("type", 0);
            int pos = data.getIntExtra("pos", -1);
            String stepInfo = data.getStringExtra("step_info");
            String value = data.getStringExtra("value");
            // pos -1 means a new step; any other value is an index into steps and must be in
            // range, otherwise get throws.
            if (pos == -1) {
                steps.add(new LocalStepBean(type, stepInfo, value));
            } else {
                LocalStepBean stepBean = steps.get(pos);
                stepBean.setStep_info(stepInfo);
                stepBean.setValue(value);
                // An edited step loses its stored URL, so hasPicMissingUrl treats its picture as
                // not uploaded and the next send uploads it again.
                stepBean.setUrl_pic("");
            }
            stepAdapter.notifyDataSetChanged();
        } else if (requestCode == 189
                && resultCode == 200
                && data != null) {
            int buttonId = data.getIntExtra("button_id", -1);
            // 创建成功之后 点击了确定
            if (buttonId == R.id.tv_ok1) {
                startActivity(new Intent(this, MainActivity.class));
                finishSlideLeft();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_add:
                slideLayoutManager.closeAll();
                Intent intent = new Intent(this, DialogBottomActivity.class);
                intent.putExtra("type", "step");
                // The reply arrives in onActivityResult under request code 33.
                startActivityForResultSlideUp(intent, 33);
                break;
            case R.id.tv_send:
                slideLayoutManager.closeAll();
                if (checkSteps()) {
                    // One dialog serves the whole chain of uploads and API calls; whichever
                    // callback ends the chain dismisses it.
                    AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);
                    // Uploads start only when some picture step has no URL. Only picture steps
                    // without a URL are then uploaded. A failed upload never reaches uploadTask;
                    // it closes the dialog, and sending again uploads the steps still missing a URL.
                    if (hasPicMissingUrl()){
                        for (LocalStepBean step : steps) {
                            if (step.isPic() && TextUtils.isEmpty(step.getUrl_pic())){
                                // Uploads run in parallel, one per picture step. Each success
                                // stores its URL, and only the success after which
                                // isAllStepsUploaded returns true starts uploadTask. For example,
                                // with two picture steps, the second callback to finish is the one
                                // that sends.
                                QiniuUploader.compressAndUpload(step.getValue(), new QiniuUploader.LoggingUploadListener() {
                                    @Override
                                    public void onSuccess(QiniuUploader.UploadResponse result) {
                                        super.onSuccess(result);
                                        step.setUrl_pic(result.url);
                                        if (isAllStepsUploaded()){
                                            uploadTask(dialog);
                                        }
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        super.onError(errorMsg);
                                        DialogHelper.getInstance().dismissDialog(dialog);
                                    }
                                });
                            }
                        }
                    }else {
                        uploadTask(dialog);
                    }
                }
                break;
            case R.id.tv_preview:
                slideLayoutManager.closeAll();
                preview();
                break;
        }
    }
    /**
     * Builds a task-detail object locally from the Intent fields and the current steps and shows
     * it in TaskDetailActivity, with no server call.
     */
    private void preview() {
        TaskDetailBean.DataBean.ObjectBean detailBean = new TaskDetailBean.DataBean.ObjectBean();
        detailBean.setUser_pic(UserSession.getAvatar());
        detailBean.setUser_name(UserSession.getUsername());
        detailBean.setTask_type_name(typeName);
        detailBean.setAudit_time(times_check);
        detailBean.setSubmit_time(times_submit);
        detailBean.setRestrict_system(restrict_system);
        detailBean.setTask_area(city);
        detailBean.setTask_title(task_title);
        detailBean.setProject_name(project_name);
        detailBean.setTask_describe(task_desc);
        detailBean.setEnd_at(date_end);
        // A null or non-numeric num gives 0.
        detailBean.setSurplus_num(RegexUtils.parseIntOrDefault(num,0));
        detailBean.setTask_unit_price(money);
        List<TaskDetailBean.DataBean.ObjectBean.StepsBean> detailBeans = new ArrayList<>();
        for (LocalStepBean step : steps) {
            TaskDetailBean.DataBean.ObjectBean.StepsBean stepBean = new TaskDetailBean.DataBean.ObjectBean.StepsBean();
            // The step's type is used as an index into OPTION_LABELS. For picture steps the local
            // path in value is shown, not the uploaded URL.
            stepBean.setStep_type(StaticValue.OPTION_LABELS[step.getType()]);
            stepBean.setStep_show(step.getStep_info());
            if (step.isPic()){
                stepBean.setPics(step.getValue());
            }
            detailBeans.add(stepBean);
        }
        detailBean.setSteps(detailBeans);
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("bean", detailBean);
        startActivity(intent);
    }

    /**
     * Requires at least one step and a last step whose isOk is true. The toast names the final two
     * entries of OPTION_LABELS.
     */
    private boolean checkSteps() {
        if (ListUtils.isEmpty(steps)) {
            UiUtils.showToast("请先添加步骤");
            return false;
        }
        if (!steps.get(steps.size() - 1).isOk()) {
            UiUtils.showToast("最后一步必须为"
                    + StaticValue.OPTION_LABELS[StaticValue.OPTION_LABELS.length - 2]
                    + "或" + StaticValue.OPTION_LABELS[StaticValue.OPTION_LABELS.length - 1]);
            return false;
        }
        return true;
    }

    /**
     * First server call of the send chain; TaskCreateCallback receives the reply and holds the
     * dialog for the later calls.
     */
    private void uploadTask(final AlertDialog dialog) {
        taskApi.createTask(type, task_title, project_name, task_desc, restrict_system, "1", times_order, city,
                times_submit, times_check, date_start, date_end, num, money,
                new TaskCreateCallback(this, dialog));
    }

    /**
     * Last call of the chain: it publishes the task stored in taskUuid, which must already hold
     * steps.
     */
    private void createTask(final AlertDialog dialog) {
        taskApi.publishTask(taskUuid, new ResultListener<GeneralBean.DataBean>() {
            @Override
            public void onResult(boolean isNetError, String msg) {
                UiUtils.showToast(msg);
                DialogHelper.getInstance().dismissDialog(dialog);
                // A failure message that contains both substrings opens RechargeActivity after the
                // toast.
                if (!TextUtils.isEmpty(msg) && msg.contains("余额不足") && msg.contains("充值")){
                    startActivity(new Intent(TaskSend2Activity.this, RechargeActivity.class));
                }
            }

            @Override
            public void onData(int page, GeneralBean.DataBean data) {
                DialogHelper.getInstance().dismissDialog(dialog);
                String mess = data.getMessage();
                // Falls back to a fixed success text when the server message is empty.
                UiUtils.showToast(TextUtils.isEmpty(mess) ? "发布成功！" : mess);
                // Back and outside touches are disabled, so the dialog closes only through its
                // single button, and that button returns request 189.
                UniversialDialogBean bean = new UniversialDialogBean()
                        .setTitle("任务已提交")
                        .setContent("任务已提交 可在\"我的\"-\"我的接单\"中查看进度")
                        .setResIdPic(R.drawable.icon_task_send_suc)
                        .setArray_button(new String[]{"确定"})
                        .setStyle_button(new int[]{2})
                        .setBackTouchFinish(false)
                        .setOutSideTouchFinish(false);
                UniversialDialog.startFromActivity(TaskSend2Activity.this, bean, 189);
            }
        });
    }

    /**
     * Checks isUploadSuc on every step and returns true for an empty list.
     */
    private boolean isAllStepsUploaded() {
        for (LocalStepBean step : steps) {
            if (!step.isUploadSuc()){
                return false;
            }
        }
        return true;
    }
    /**
     * Returns true as soon as one picture step has an empty or null URL.
     */
    private boolean hasPicMissingUrl() {
        for (LocalStepBean step : steps) {
            if (step.isPic() && TextUtils.isEmpty(step.getUrl_pic())){
                return true;
            }
        }
        return false;
    }

    /**
     * Static nested callback that keeps explicit references to the activity and the dialog and
     * starts the step-adding call once the task exists.
     */
    private static class TaskCreateCallback implements ResultListener<TaskCreateBean.DataBean> {
        private final TaskSend2Activity activity;
        private final AlertDialog dialog;

        TaskCreateCallback(TaskSend2Activity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
        @Override
        public void onResult(boolean isNetError, String msg) {
            UiUtils.showToast(msg);
            DialogHelper.getInstance().dismissDialog(dialog);
            // The server reports the task already exists ("已存在", "重复创建"). If an earlier attempt
            // stored a uuid, this adds the steps with that uuid if they were not added yet, and
            // then publishes.
            if (!TextUtils.isEmpty(msg) && msg.contains("已存在") && msg.contains("重复创建")){
                // Without a stored uuid the duplicate message only shows a toast and closes the
                // dialog, and nothing is retried.
                if (!TextUtils.isEmpty(activity.taskUuid)) {
                    if (activity.stepsAdded) {
                        activity.createTask(dialog);
                    } else {
                        activity.taskApi.addTaskSteps(activity.taskUuid,
                                activity.steps, new StepsCreateCallback(this));
                    }
                }
            }
        }

        @Override
        public void onData(int page, TaskCreateBean.DataBean data) {
            // 任务创建成功 uuid: 添加步骤
            activity.taskUuid = data.getTask_uuid();
            // The steps are sent in their current list order with the newly returned uuid.
            activity.taskApi.addTaskSteps(data.getTask_uuid(),
                    activity.steps, new StepsCreateCallback(this));
        }
    }

    /**
     * Holds the create callback so it can reach the same activity and dialog. Its success starts
     * publishing.
     */
    private static class StepsCreateCallback implements ResultListener<GeneralBean.DataBean> {

        private final TaskCreateCallback parent;

        StepsCreateCallback(TaskCreateCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onResult(boolean isNetError, String msg) {
            UiUtils.showToast(msg);
            DialogHelper.getInstance().dismissDialog(parent.dialog);
        }

        @Override
        public void onData(int page, GeneralBean.DataBean data) {
            // 添加步骤成功 发布任务
            parent.activity.stepsAdded = true;
            parent.activity.createTask(parent.dialog);
        }
    }
}
