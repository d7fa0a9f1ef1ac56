/*
 * Collects the first step of a task posting. The user picks a task type from a grid and types a
 * title, project name and description. Area, system, order count, review time, delivery time and a
 * date range come from slide-up picker activities, each returning through onActivityResult into a
 * paired name and id field. Editing the amount or count asks the server for a price quote, which
 * is kept in priceData. Confirming runs validateInput, which also demands a quote, and then
 * forwards every value as extras to TaskSend2Activity.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.TaskSendTypeAdapter;
import app.ui.binding.TaskSendBinding2;
import app.util.UiUtils;
import app.util.RegexUtils;
import app.util.ListUtils;
import app.util.MoneyUtils;
import app.util.RxHelper;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.TaskListSendBean;
import com.jalvonex.shanguoyun.bean.TaskPriceBean;
import com.jalvonex.shanguoyun.dialog.CityBottomActivity;
import com.jalvonex.shanguoyun.dialog.DatePickerBottomActivity;
import com.jalvonex.shanguoyun.dialog.WheelBottomActivity;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskSendActivity extends BaseAppGeneralActivity implements
        View.OnClickListener
{
    private TaskSendBinding2 binding;
    private HomeTaskApi taskModel;

    /**
     * typeAdapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced. The chosen type is not stored here: the items carry their own checked flag,
     * which getCheckedType scans.
     */
    private List<TaskListSendBean.DataBean.ObjectsBean> typeList = new ArrayList<>();
    private TaskSendTypeAdapter typeAdapter;

    /**
     * Latest successful quote from requestPrice. It is null until one arrives and after any
     * onResult callback, and validateInput refuses to continue while it is null.
     */
    private TaskPriceBean.DataBean priceData;

    /**
     * Each picker result is kept as a display name and an id. The name is handed back to the
     * picker as its default and used by validateInput; the id is what onClick forwards to the next
     * screen.
     */
    private String cityName = "";
    private String cityId = "";

    private String osName = "";
    private String osId = "";

    private String orderTimeName = "";
    private String orderTimeId = "";

    private String checkTimeName = "";
    private String checkTimeId = "";

    private String submitTimeName = "";
    private String submitTimeId = "";

    /**
     * -1 means no date range has been returned yet, and validateInput rejects it. The last
     * positions are passed back to the date picker when it is opened again.
     */
    private int dateStartPos = -1;
    private int dateEndPos = -1;
    private String dateStart = "";
    private String dateEnd = "";

    @Override
    public void onStoragePermissionResult(boolean granted)
    {
        // A denial sends the user to the app settings screen and shows a toast; a grant does
        // nothing further.
        if (!granted) {
            openAppSettings();
            UiUtils.showToast("为了能够正常使用，请打开应用的存储权限");
        }
    }

    @Override
    public void initContent()
    {
        // Relies on binding already being inflated by initViews. The adapter is attached before
        // loadTaskTypes starts, so the asynchronous type list has somewhere to show.
        this.taskModel = new HomeTaskApi();

        this.typeAdapter = new TaskSendTypeAdapter(this, this.typeList);
        this.binding.gridView.setAdapter(this.typeAdapter);

        loadTaskTypes();

        requestStoragePermission();
    }

    @Override
    public void initViews()
    {
        this.binding = TaskSendBinding2.inflate(LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
    }

    @Override
    public void init()
    {
        this.binding.titleBar.titleText.setText("发布任务");
        this.binding.titleBar.backButton.setOnClickListener(this);

        this.binding.okText.setOnClickListener(this);

        this.binding.areaText.setOnClickListener(this);
        this.binding.osText.setOnClickListener(this);
        this.binding.timeOrderText.setOnClickListener(this);
        this.binding.timeCheckText.setOnClickListener(this);
        this.binding.timeSubmitText.setOnClickListener(this);
        this.binding.timeEndText.setOnClickListener(this);

        // One watcher serves both the amount and count fields, so a change in either one can
        // trigger a new quote.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                TaskListSendBean.DataBean.ObjectsBean typeObj = getCheckedType();

                // With no type checked a quote cannot be requested. The keyboard is hidden and a
                // toast shown, and the scroll view returns to its top after RxHelper's default
                // delay.
                if (typeObj == null) {
                    KeyboardUtils.hideSoftInput(getWindow());
                    UiUtils.showToast("请选择发布类型");
                    RxHelper.runAfterDefaultDelay(new RxHelper.DoneCallback()
                    {
                        @Override
                        public void onDone()
                        {
                            binding.scrollView.smoothScrollTo(0, 0);
                        }
                    });
                    return;
                }

                double money = RegexUtils.parseDouble(getMoneyText());
                int num = RegexUtils.parseInt(getNumText());
                // A quote is requested only once both values are at least 1; smaller or unparsable
                // input sends nothing.
                if (money >= 1 && num >= 1) {
                    // The amount is sent in hundredths, so 12.5 becomes 1250. The int cast drops
                    // anything finer, so 12.345 becomes 1234.
                    int money100 = (int)(money * 100);
                    requestPrice(String.valueOf(money100), String.valueOf(num));
                }
            }
        };
        this.binding.moneyEdit.addTextChangedListener(watcher);
        this.binding.numEdit.addTextChangedListener(watcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only result code 200 updates anything; any other result leaves the fields as they were.
        // Request codes 32 and 35 to 39 match the ones onClick uses to open each picker, and a
        // null data intent is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        // 地区
        if (resultCode == 200 && requestCode == 32) {
            if (data != null) {
                cityName = data.getStringExtra("value1");
                cityId = data.getStringExtra("value2");
                // The area label shows the name and the id joined by a space.
                this.binding.areaText.setText(cityName + " " + cityId);
            }
        }

        // 限制系统
        else if (resultCode == 200 && requestCode == 35) {
            if (data != null) {
                osName = data.getStringExtra("value");
                osId = data.getStringExtra("valueId");
                this.binding.osText.setText(osName);
            }
        }

        // 接单次数
        else if (resultCode == 200 && requestCode == 36) {
            if (data != null) {
                orderTimeName = data.getStringExtra("value");
                orderTimeId = data.getStringExtra("valueId");
                this.binding.timeOrderText.setText(orderTimeName);
            }
        }

        // 审核时间
        else if (resultCode == 200 && requestCode == 37) {
            if (data != null) {
                checkTimeName = data.getStringExtra("value");
                checkTimeId = data.getStringExtra("valueId");
                this.binding.timeCheckText.setText(checkTimeName);
            }
        }

        // 交付时间
        else if (resultCode == 200 && requestCode == 38) {
            if (data != null) {
                submitTimeName = data.getStringExtra("value");
                submitTimeId = data.getStringExtra("valueId");
                this.binding.timeSubmitText.setText(submitTimeName);
            }
        }

        // 到期时间
        else if (resultCode == 200 && requestCode == 39) {
            if (data != null) {
                dateStart = data.getStringExtra("date_start");
                dateEnd = data.getStringExtra("date_end");
                // A missing position falls back to -1, which validateInput treats as no range
                // chosen.
                dateStartPos = data.getIntExtra("pos_start", -1);
                dateEndPos = data.getIntExtra("pos_end", -1);
                this.binding.timeEndText.setText(dateStart + "至" + dateEnd);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;

            case R.id.tv_ok:
                // The login check runs before any field check, so a logged-out user never sees the
                // validation toasts.
                if (!ensureLoggedIn()) {
                    return;
                }

                if (!validateInput()) {
                    return;
                }

                Intent intent = new Intent(this, TaskSend2Activity.class);
                // validateInput has already ensured that a type is checked, so getCheckedType
                // cannot return null here.
                intent.putExtra("type", getCheckedType().getTask_type_uuid());
                intent.putExtra("type_name", getCheckedType().getName());

                intent.putExtra("task_title", getTitleText());
                intent.putExtra("project_name", getProjectName());
                intent.putExtra("task_desc", getDescText());

                // Picker ids are forwarded, not the display names shown in the labels.
                intent.putExtra("city", cityId);
                intent.putExtra("os", osId);
                intent.putExtra("times_order", orderTimeId);
                intent.putExtra("times_check", checkTimeId);
                intent.putExtra("times_submit", submitTimeId);

                intent.putExtra("date_start", dateStart);
                intent.putExtra("date_end", dateEnd);

                // Two zeros are appended to the typed text, so "12" is forwarded as "1200", the
                // same hundredths value the quote request used.
                intent.putExtra("money", getMoneyText() + "00");
                intent.putExtra("num", getNumText());

                startActivity(intent);
                break;

            case R.id.tv_area:
                Intent cityIntent = new Intent(TaskSendActivity.this, CityBottomActivity.class);
                cityIntent.putExtra("value1", cityName);
                cityIntent.putExtra("value2", cityId);
                // Each picker uses its own request code: 32 for area, 35 for system, 36 for order
                // count, 37 for review time, 38 for delivery time and 39 for the date range.
                startActivityForResultSlideUp(cityIntent, 32);
                break;

            case R.id.tv_os:
                Intent osIntent = new Intent(TaskSendActivity.this, WheelBottomActivity.class);
                osIntent.putExtra("type", "os");
                osIntent.putExtra("defaultValue", osName);
               startActivityForResultSlideUp(osIntent, 35);
                break;

            case R.id.tv_time_order:
                Intent orderTimeIntent = new Intent(TaskSendActivity.this, WheelBottomActivity.class);
                orderTimeIntent.putExtra("type", "times_order");
                orderTimeIntent.putExtra("defaultValue", orderTimeName);
                startActivityForResultSlideUp(orderTimeIntent, 36);
                break;

            case R.id.tv_time_submit:
                Intent submitTimeIntent = new Intent(TaskSendActivity.this, WheelBottomActivity.class);
                submitTimeIntent.putExtra("type", "times_submit");
                submitTimeIntent.putExtra("defaultValue", submitTimeName);
                startActivityForResultSlideUp(submitTimeIntent, 38);
                break;

            case R.id.tv_time_check:
                Intent checkTimeIntent = new Intent(TaskSendActivity.this, WheelBottomActivity.class);
                checkTimeIntent.putExtra("type", "times_check");
                checkTimeIntent.putExtra("defaultValue", checkTimeName);
                startActivityForResultSlideUp(checkTimeIntent, 37);
                break;

            case R.id.tv_time_end:
                Intent dateIntent = new Intent(TaskSendActivity.this, DatePickerBottomActivity.class);
                // The previous positions, -1 before any choice, are passed so the picker receives
                // the last selection.
                dateIntent.putExtra("pos_start", dateStartPos);
                dateIntent.putExtra("pos_end", dateEndPos);
                startActivityForResultSlideUp(dateIntent, 39);
                break;
        }
    }

    private String getTitleText()
    {
        return this.binding.titleEdit.getText().toString().trim();
    }

    private String getProjectName()
    {
        return this.binding.nameEdit.getText().toString().trim();
    }

    private String getDescText()
    {
        return this.binding.descEdit.getText().toString().trim();
    }

    /**
     * The checks run in a fixed order, and the first failure shows its own toast and returns
     * false. The order is: type, the three text fields, system, the three time pickers, the date
     * range, amount, count and finally the server quote. Area is not checked.
     */
    private boolean validateInput()
    {
        TaskListSendBean.DataBean.ObjectsBean typeObj = getCheckedType();
        if (typeObj == null) {
            UiUtils.showToast("请选择发布类型");
            return false;
        }
        else if (TextUtils.isEmpty(getTitleText())) {
            UiUtils.showToast("请输入悬赏标题");
            return false;
        }
        else if (TextUtils.isEmpty(getProjectName())) {
            UiUtils.showToast("请输入项目名称");
            return false;
        }
        else if (TextUtils.isEmpty(getDescText())) {
            UiUtils.showToast("请输入悬赏描述");
            return false;
        }

        else if (TextUtils.isEmpty(osName) || TextUtils.isEmpty(osId)) {
            UiUtils.showToast("请选择限制的系统");
            return false;
        }

        else if (TextUtils.isEmpty(orderTimeName)) {
            UiUtils.showToast("请选择接单次数");
            return false;
        }
        else if (TextUtils.isEmpty(checkTimeName)) {
            UiUtils.showToast("请选择审核时长");
            return false;
        }
        else if (TextUtils.isEmpty(submitTimeName)) {
            UiUtils.showToast("请选择交付时长");
            return false;
        }
        else if (TextUtils.isEmpty(dateStart) || TextUtils.isEmpty(dateEnd) || dateStartPos == -1 || dateEndPos == -1){
            UiUtils.showToast("请选择到期时长");
            return false;
        }

        else if (TextUtils.isEmpty(getMoneyText())) {
            UiUtils.showToast("请输入赏金金额");
            return false;
        }
        else if (RegexUtils.parseDouble(getMoneyText()) < 1) {
            UiUtils.showToast("赏金金额输入有误");
            return false;
        }

        else if (TextUtils.isEmpty(getNumText())) {
            UiUtils.showToast("请输入投放数量");
            return false;
        }
        else if (RegexUtils.parseInt(getNumText()) < 1) {
            UiUtils.showToast("投放数量输入有误");
            return false;
        }

        else if (this.priceData == null) {
            UiUtils.showToast("请输入正确的赏金金额和投放数量");
            return false;
        }

        return true;
    }

    /**
     * The amounts arrive as strings. The amount is already in hundredths, and getCheckedType must
     * be non-null, which the watcher ensures before calling.
     */
    private void requestPrice(String mon, String num)
    {
        this.taskModel.loadTaskTotalPrice(getCheckedType().getTask_type_uuid(), mon, num, new ResultListener<TaskPriceBean.DataBean>() {
            @Override
            public void onData(int page, TaskPriceBean.DataBean data)
            {
                priceData = data;

                // splitAmount returns at least two parts, and the labels show the first two
                // concatenated.
                String[] priceParts = MoneyUtils.splitAmount(data.getTask_real_price());
                String[] feeParts = MoneyUtils.splitAmount(data.getTask_service_fee());

                binding.moneyText.setText(priceParts[0] + priceParts[1]);
                binding.moneyPlatformText.setText(feeParts[0] + feeParts[1]);
            }

            @Override
            public void onResult(boolean isError, String errorMsg)
            {
                // This runs regardless of isError. It drops the stored quote and blanks both
                // labels, which makes validateInput block until a new quote succeeds.
                priceData = null;
                binding.moneyText.setText("");
                binding.moneyPlatformText.setText("");
            }
        });
    }

    private String getMoneyText()
    {
        return this.binding.moneyEdit.getText().toString().trim();
    }

    private String getNumText()
    {
        return this.binding.numEdit.getText().toString().trim();
    }

    /**
     * Returns the first item whose checked flag is set. It returns null for an empty or
     * null-checked list and when no item is checked.
     */
    private TaskListSendBean.DataBean.ObjectsBean getCheckedType()
    {
        if (ListUtils.isEmpty(this.typeList)) {
            return null;
        }

        for (TaskListSendBean.DataBean.ObjectsBean obj: this.typeList) {
            if (obj.isChecked()) {
                return obj;
            }
        }

        return null;
    }

    private void loadTaskTypes()
    {
        // Errors are ignored, so a failed load leaves the grid empty. Every later type check then
        // fails with the select-type toast.
        this.taskModel.loadTaskTypes(new ResultListener<List<TaskListSendBean.DataBean.ObjectsBean>>()
        {
            @Override
            public void onData(int page, List<TaskListSendBean.DataBean.ObjectsBean> data)
            {
                typeList.clear();
                typeList.addAll(data);
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResult(boolean isError, String errorMsg)
            {

            }
        });
    }
}
