/*
 * Collects user feedback as a description, limited to 300 characters with a live counter, plus an
 * optional contact field. On the OK tap, the description must be non-empty. A blocking dialog is
 * then shown and PersonalCenterApi.submitFeedback sends the trimmed text. onResult closes the
 * dialog and toasts the message. onData toasts the server message and closes the screen.
 */
package com.jalvonex.shanguoyun.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;
import app.ui.binding.FeedbackBinding;
import app.util.DialogHelper;
import app.util.EditTextLimiter;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;

public class FeedbackActivity extends BaseAppGeneralActivity implements View.OnClickListener{

    private FeedbackBinding binding;

    private PersonalCenterApi presenter;

    @Override
    public void initViews() {
        binding = FeedbackBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {

        binding.titleBar.titleText.setText("问题反馈");
        binding.titleBar.backButton.setOnClickListener(this);
        binding.okText.setOnClickListener(this);
    }

    @Override
    public void initContent() {
        // Created in initContent, so the OK handler relies on initContent having run before any
        // tap.
        presenter = new PersonalCenterApi();
        // Caps descEdit at 300 characters and shows the count in numText.
        EditTextLimiter.bindLimit(binding.descEdit, binding.numText,300,false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.imv_back) {
            if (id == R.id.tv_ok && isContentValid()) {

                AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);
                presenter.submitFeedback(getDesc(), getContact(), new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean netError, String msg) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        UiUtils.showToast(msg);
                    }

                    @Override
                    public void onData(int page, GeneralBean.DataBean data) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        UiUtils.showToast(data.getMessage());
                        finishSlideLeft();
                    }
                });
            }
        } else {
            finishSlideLeft();
        }
    }

    /**
     * Only the description is checked. The contact field may be empty and is sent as an empty
     * trimmed string.
     */
    private boolean isContentValid() {

        if (TextUtils.isEmpty(getDesc())) {
            UiUtils.showToast("请输入内容");
            return false;
        }

        return true;
    }

    private String getDesc() {
        return binding.descEdit.getText().toString().trim();
    }

    private String getContact() {
        // Trimmed like the description, so surrounding spaces never reach the request.
        return binding.phoneEdit.getText().toString().trim();
    }

}
