/*
 * Phone-and-password login screen. One text watcher keeps the login button and the clear icons in
 * step with both fields. Tapping login requires the agreement checkbox, then validateInput, then
 * sends a UserApi request while a loading dialog is shown. On success it saves the session,
 * fetches a uuid, posts LoginSuccessEvent and closes the screen. The window is marked secure,
 * which blocks screenshots.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.task.ResultListener;
import app.api.task.UserApi;
import app.model.LoginSuccessEvent;
import app.ui.binding.LoginBinding;
import app.util.DialogHelper;
import app.util.RegexUtils;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseLoginActivity;
import com.jalvonex.shanguoyun.bean.LoginBean;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {
    private LoginBinding binding;
    /**
     * Created in initContent; login() needs it set.
     */
    private UserApi loginService;

    /**
     * Changes only the enabled flag, not the background. Even when asked to enable, the button
     * stays off unless both fields are filled.
     */
    private void updateLoginButtonEnabled(boolean enabled) {
        binding.loginButton.setEnabled(enabled && isFormFilled());
    }

    /**
     * Sets the enabled flag and the matching background together; the text watcher and init use
     * this.
     */
    private void applyLoginButtonState(boolean enabled) {
        binding.loginButton.setEnabled(enabled);
        binding.loginButton.setBackgroundResource(enabled ? R.drawable.bg_btn_clicked_4 : R.drawable.bg_btn_unclick_4_9e9e9e);
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: empty phone, bad phone
     * format, empty password, then a password under 6 characters. For example "12345" fails only
     * the last check.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(getPhoneText())) {
            UiUtils.showToast("手机号不能为空");
            return false;
        } else if (!RegexUtils.isPhoneNumber(getPhoneText())) {
            UiUtils.showToast("手机号格式不正确");
            return false;
        } else if (TextUtils.isEmpty(getPasswordText())) {
            UiUtils.showToast("密码不能为空");
            return false;
        } else if (getPasswordText().length() < 6) {
            UiUtils.showToast("密码最少输入6位");
            return false;
        }
        return true;
    }

    /**
     * Trimmed, so spaces around the number are ignored both for checks and for the request.
     */
    private String getPhoneText() {
        return binding.phoneInput.getText().toString().trim();
    }

    /**
     * Trimmed as well, so "  abc  " counts as 3 characters and is sent without the spaces.
     */
    private String getPasswordText() {
        return binding.passwordInput.getText().toString().trim();
    }

    private boolean isFormFilled() {
        return !TextUtils.isEmpty(getPhoneText()) && !TextUtils.isEmpty(getPasswordText());
    }

    /**
     * The button is disabled while the request runs, and each callback dismisses the dialog and
     * re-enables it. An error callback shows errorDesc as a toast. A null data result only closes
     * the dialog.
     */
    private void login() {
        final AlertDialog loadingDialog = DialogHelper.getInstance().showEmptyDialog(this);
        updateLoginButtonEnabled(false);
        loginService.login(getPhoneText(), getPasswordText(), new ResultListener<LoginBean.DataBean>() {
            @Override
            public void onResult(boolean isNetError, String errorDesc) {
                UiUtils.showToast(errorDesc);
                DialogHelper.getInstance().dismissDialog(loadingDialog);
                updateLoginButtonEnabled(true);
            }

            @Override
            public void onData(int position, LoginBean.DataBean data) {
                DialogHelper.getInstance().dismissDialog(loadingDialog);
                updateLoginButtonEnabled(true);
                if (data != null) {
                    UiUtils.showToast("登录成功！");
                    UserSession.saveLoginData(data);
                    // Called only after saveLoginData has stored the new session.
                    loginService.fetchUuid();
                    // Open H5Activity pages subscribe to this event and close.
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    finishTranslate();
                }
            }
        });
    }

    @Override
    public TextView getAgreementTextView() {
        return binding.tvRules;
    }

    /**
     * The same watcher is added to both fields, so editing either one re-checks both the button
     * and both clear icons.
     */
    @Override
    public void initContent() {
        super.initContent();
        loginService = new UserApi();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyLoginButtonState(isFormFilled());
                if (TextUtils.isEmpty(getPhoneText())) {
                    binding.clearPhoneButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearPhoneButton.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(getPasswordText())) {
                    binding.clearPasswordButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearPasswordButton.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.phoneInput.addTextChangedListener(watcher);
        binding.passwordInput.addTextChangedListener(watcher);
        binding.passwordInput.setTypeface(Typeface.MONOSPACE);

        // All these views route to onClick, which branches on the view id.
        binding.titleLayout.backButton.setOnClickListener(this);
        binding.clearPhoneButton.setOnClickListener(this);
        binding.clearPasswordButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.tvForget.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Set before the content view is attached; the flag blocks screenshots and screen
        // recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = LoginBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleLayout.titleText.setText("手机号登录");
        binding.titleLayout.titleRoot.setBackgroundColor(UiUtils.getColor2(R.color.transparent));
        // The button starts disabled until the watcher sees both fields filled.
        applyLoginButtonState(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.imv_del_phone:
                binding.phoneInput.setText("");
                break;
            case R.id.imv_del_pwd:
                binding.passwordInput.setText("");
                break;
            case R.id.tv_do_login:
                // Without the agreement checked, no validation or request happens; only the
                // agreement tip is shown.
                if (binding.checkBox.isChecked()) {
                    if (validateInput()) {
                        login();
                    }
                } else {
                    showAgreementTip();
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
        }
    }

}
