/*
 * Resets a forgotten password through an SMS code. A text watcher on all four fields keeps the
 * send-code and submit buttons enabled only when their inputs are filled, and shows each field's
 * clear icon. Tapping send-code starts a 60-second countdown on the button label, remembers the
 * phone and requests the code. A failure stops the countdown; a success sets codeSent. Submit
 * checks the phone and the reset fields, including codeSent and an unchanged phone, before calling
 * resetPassword.
 */
package com.jalvonex.shanguoyun.ui;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.task.ResultListener;
import app.api.task.UserApi;
import app.ui.binding.ForgetPwdBinding;
import app.util.DialogHelper;
import app.util.RegexUtils;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseLoginActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;

public class ForgetPwdActivity extends BaseLoginActivity implements View.OnClickListener {

    private ForgetPwdBinding binding;

    private UserApi smsApi;
    /**
     * Also used as the running-state test: a new countdown starts only while the button shows
     * exactly this text. While the label reads something like "42s", taps on the button are
     * ignored.
     */
    private final String sendCodeText = "发送验证码";
    private CountDownTimer countDownTimer;

    /**
     * Becomes true only when sendSmsCode gets non-null data, and false again on an onResult
     * report. codeSentPhone is the number captured when the code was requested. isResetInputValid
     * uses it to reject a changed phone.
     */
    private boolean codeSent = false;
    private String codeSentPhone = "";

    @Override
    public void initViews() {
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = ForgetPwdBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.doCaptchaText.setText(sendCodeText);
        binding.titleBar.titleText.setText("找回密码");

        binding.titleBar.titleRoot.setBackgroundColor(UiUtils.getColor2(R.color.transparent));
        // Both buttons start disabled because every field is empty at this point.
        updateCaptchaButton(false);
        updateSubmitButton(false);
    }

    @Override
    public void initContent() {
        super.initContent();
        smsApi = new UserApi();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after an edit in any of the four fields. It recomputes both buttons' states
            // from the current trimmed text, so the order in which fields are filled does not
            // matter.
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton(isAllFilled());
                updateCaptchaButton(isPhoneFilled());

                if (TextUtils.isEmpty(getPhone())) {
                    binding.delPhoneImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.delPhoneImage.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(getPasswordText())) {
                    binding.delPwdImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.delPwdImage.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(getConfirmPasswordText())) {
                    binding.delPwd2Image.setVisibility(View.INVISIBLE);
                } else {
                    binding.delPwd2Image.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.pwdEdit.addTextChangedListener(watcher);
        binding.phoneEdit.addTextChangedListener(watcher);
        binding.captchaEdit.addTextChangedListener(watcher);
        binding.pwd2Edit.addTextChangedListener(watcher);

        // setRawInputType brings up a numeric keyboard without installing a digits-only key
        // listener.
        binding.captchaEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        binding.pwdEdit.setTypeface(Typeface.MONOSPACE);
        binding.titleBar.backButton.setOnClickListener(this);
        binding.delPwdImage.setOnClickListener(this);
        binding.delPwd2Image.setOnClickListener(this);
        binding.delPhoneImage.setOnClickListener(this);
        binding.doCaptchaText.setOnClickListener(this);
        binding.doOkText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                return;
            case R.id.imv_del_phone:
                binding.phoneEdit.setText("");
                return;
            case R.id.imv_del_pwd:
                binding.pwdEdit.setText("");
                return;
            case R.id.imv_del_pwd2:
                binding.pwd2Edit.setText("");
                return;
            case R.id.tv_do_captcha:
                if (isPhoneValid()) {
                    if (binding.doCaptchaText.getText().toString().equals(sendCodeText)) {
                        // Counts 60000 ms in 1000 ms ticks. onTick receives the milliseconds left,
                        // and integer division gives the label. For example, 59870 ms shows "59s"
                        // and 1500 ms shows "1s".
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long j) {
                                if (j <= 0) {
                                    binding.doCaptchaText.setText(sendCodeText);
                                    return;
                                }
                                binding.doCaptchaText.setText((j / 1000) + "s");
                            }

                            @Override
                            public void onFinish() {
                                binding.doCaptchaText.setText(sendCodeText);
                            }
                        };
                        // Recorded before the request returns. A failed send leaves this value in
                        // place but clears codeSent, so submit stays blocked until a code is sent
                        // successfully.
                        codeSentPhone = getPhone();
                        countDownTimer.start();
                        sendSmsCode();
                    }
                }

                return;
            case R.id.tv_do_ok:
                if (isPhoneValid() && isResetInputValid()) {
                    resetPassword();
                }
                return;
            default:
                return;
        }
    }

    private void resetPassword() {
        AlertDialog dialogHandle = DialogHelper.getInstance().showEmptyDialog(this);

        setButtonsClickable(false);
        smsApi.resetPassword(getPhone(), getCodeText(), getPasswordText(), new ResultListener<GeneralBean.DataBean>() {
            @Override
            public void onResult(boolean netError, String msg) {
                UiUtils.showToast(msg);
                DialogHelper.getInstance().dismissDialog(dialogHandle);
                setButtonsClickable(true);
            }

            @Override
            public void onData(int page, GeneralBean.DataBean data) {
                DialogHelper.getInstance().dismissDialog(dialogHandle);
                setButtonsClickable(true);
                if (data != null) {
                    UiUtils.showToast("密码重置成功！");
                    finishTranslate();
                }
            }
        });
    }


    private void sendSmsCode() {

        AlertDialog dialogHandle = DialogHelper.getInstance().showEmptyDialog(this);

        // Disables both buttons for the duration of the request so a second send or a submit
        // cannot start. Both listener callbacks re-enable them.
        setButtonsClickable(false);

        smsApi.sendSmsCode(getPhone(), "forget", new ResultListener<GeneralBean.DataBean>() {
            @Override
            public void onResult(boolean netError, String msg) {
                UiUtils.showToast(msg);
                DialogHelper.getInstance().dismissDialog(dialogHandle);
                setButtonsClickable(true);
                // cancel() does not invoke onFinish, so onFinish is called directly to restore the
                // send-code label at once and allow an immediate retry.
                countDownTimer.cancel();
                countDownTimer.onFinish();
                codeSent = false;
            }

            @Override
            public void onData(int page, GeneralBean.DataBean data) {
                DialogHelper.getInstance().dismissDialog(dialogHandle);
                setButtonsClickable(true);
                if (data != null) {
                    codeSent = true;
                    UiUtils.showToast("短信发送成功");
                }
            }
        });
    }

    private boolean isPhoneFilled() {
        return !TextUtils.isEmpty(getPhone());
    }

    private boolean isAllFilled() {
        return !TextUtils.isEmpty(getPasswordText()) && !TextUtils.isEmpty(getConfirmPasswordText())
                && !TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCodeText());
    }

    /**
     * Called by the watcher with isAllFilled(), so submit becomes enabled only once phone, code
     * and both passwords are non-empty.
     */
    private void updateSubmitButton(boolean canBeClick) {
        binding.doOkText.setEnabled(canBeClick);
        binding.doOkText.setBackgroundResource(canBeClick ? R.drawable.bg_btn_clicked_4 : R.drawable.bg_btn_unclick_4_9e9e9e);
    }

    /**
     * Only the enabled state and text color change. The background is set to the same drawable in
     * both states.
     */
    private void updateCaptchaButton(boolean canBeClick) {
        binding.doCaptchaText.setEnabled(canBeClick);
        binding.doCaptchaText.setTextColor(UiUtils.getColor2(canBeClick ? R.color.txt_color_3b3b3b : R.color.txt_color_9e9e9e));
        binding.doCaptchaText.setBackgroundResource(R.drawable.bg_btn_unclick_14_stoke_9e9e9e);
    }

    /**
     * Re-enabling still respects the fields, so after a request a button whose inputs are empty
     * stays disabled. This method changes only the enabled flags, not the submit button's
     * background.
     */
    private void setButtonsClickable(boolean clickable) {
        binding.doCaptchaText.setEnabled(clickable && isPhoneFilled());
        binding.doOkText.setEnabled(clickable && isAllFilled());
    }

    private boolean isPhoneValid() {
        if (TextUtils.isEmpty(getPhone())) {
            UiUtils.showToast("手机号不能为空");
            return false;
        } else if (!RegexUtils.isPhoneNumber(getPhone())) {
            UiUtils.showToast("手机号格式不正确");
            return false;
        }

        return true;
    }

    /**
     * Checks run in this order, and the first failure toasts and returns false: empty code, either
     * password empty, password shorter than 6, passwords differ, no code sent, phone changed since
     * the request. Passwords are trimmed first, so "  12345 " counts as 5 characters and is
     * rejected.
     */
    private boolean isResetInputValid() {

        if (TextUtils.isEmpty(getCodeText())) {
            UiUtils.showToast("手机验证码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(getPasswordText()) || TextUtils.isEmpty(getConfirmPasswordText())) {
            UiUtils.showToast("密码不能为空");
            return false;
        }

        if (getPasswordText().length() < 6) {
            UiUtils.showToast("密码最少输入6位");
            return false;
        }

        if (!getPasswordText().equals(getConfirmPasswordText())) {
            UiUtils.showToast("密码两次输入不一致");
            return false;
        }

        if (!codeSent) {//发送验证码标记
            UiUtils.showToast("请先获取短信验证码");
            return false;
        }
        // Catches the case where a code is requested for one number and the phone field is then
        // edited to another. Submitting with the new number is refused even though the code field
        // is filled.
        if (!TextUtils.isEmpty(codeSentPhone) && !getPhone().equals(codeSentPhone)) {
            UiUtils.showToast("请勿更改手机号码");
            return false;
        }
        return true;
    }

    private String getCodeText() {
        return binding.captchaEdit.getText().toString().trim();
    }

    private String getPhone() {
        return binding.phoneEdit.getText().toString().trim();
    }

    private String getPasswordText() {
        return binding.pwdEdit.getText().toString().trim();
    }

    private String getConfirmPasswordText() {
        return binding.pwd2Edit.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so they no longer write to the label after the screen is destroyed.
        // The field stays null if send-code was never tapped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public TextView getAgreementTextView() {
        // This screen supplies no agreement view to the base login activity.
        return null;
    }
}
