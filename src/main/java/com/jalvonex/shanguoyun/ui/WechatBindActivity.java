/*
 * Binds a WeChat login to a phone number. The open_id and union_id from the launching Intent go to
 * UserApi.bindWechat with the phone number and SMS code; on success the login data is saved,
 * MainActivity opened, a LoginSuccessEvent posted and this screen closed. Asking for a code starts
 * a 60-second countdown on the send button and calls sendSmsCode. codeSent and boundPhone record
 * that a code was sent and for which number, and validateCode checks both before binding. One
 * TextWatcher on both fields keeps the buttons and the clear icon in step with the input, and
 * FLAG_SECURE keeps the window out of screenshots.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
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

import com.jalvonex.shanguoyun.R;
import app.api.task.ResultListener;
import app.api.task.UserApi;
import app.model.LoginSuccessEvent;
import app.ui.binding.WechatBindBinding;
import app.util.DialogHelper;
import app.util.RegexUtils;
import app.util.UiUtils;
import app.util.UserSession;
import com.jalvonex.shanguoyun.base.BaseLoginActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.LoginBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信账号绑定手机号
 */
public class WechatBindActivity extends BaseLoginActivity implements View.OnClickListener {
    private WechatBindBinding binding;
    private UserApi userApi;

    /**
     * Also the idle marker: the code-send tap acts only while the button shows exactly this text,
     * so taps during the countdown do nothing.
     */
    private final String sendCodeText = "发送验证码";
    private CountDownTimer countDownTimer;

    /**
     * Set only by a successful send with data and cleared on a send error; validateCode refuses to
     * bind until it is true.
     */
    private boolean codeSent = false;
    /**
     * Number the last code was requested for; binding is refused if the phone field no longer
     * matches it.
     */
    private String boundPhone = "";
    private String openId = "";
    private String unionId = "";

    @Override
    public void initContent() {
        super.initContent();
        userApi = new UserApi();
        Intent intent = getIntent();
        // The two ids are only forwarded to bindWechat; nothing else on this screen reads them.
        openId = intent.getStringExtra("open_id");
        unionId = intent.getStringExtra("union_id");

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on edits to either field. Bind needs both phone and code, the send button
                // needs only a phone, and the clear icon shows while the phone is non-empty;
                // INVISIBLE keeps its space in the layout.
                setBindButtonEnabled(isFormFilled());
                setCaptchaButtonEnabled(hasPhone());
                if (TextUtils.isEmpty(getPhone())) {
                    binding.delPhone.setVisibility(View.INVISIBLE);
                } else {
                    binding.delPhone.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.phone.addTextChangedListener(watcher);
        binding.captcha.addTextChangedListener(watcher);

        // setRawInputType asks for a number keyboard without installing a key listener, so the
        // field itself does not restrict what is typed.
        binding.captcha.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        binding.title.backButton.setOnClickListener(this);
        binding.delPhone.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.doOk.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = WechatBindBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.tvOk.setText(sendCodeText);
        binding.title.titleText.setText("账号绑定");
        binding.title.titleRoot.setBackgroundColor(UiUtils.getColor2(R.color.transparent));

        // Both buttons start disabled until the TextWatcher sees input.
        setCaptchaButtonEnabled(false);
        setBindButtonEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.imv_del_phone:
                binding.phone.setText("");
                break;
            case R.id.tv_do_captcha:
                if (validatePhone()) {
                    if (binding.tvOk.getText().toString().equals(sendCodeText)) {
                        // 60 s with 1 s ticks; the label shows whole seconds left, for example
                        // 59999 ms shows as 59s, and onFinish restores sendCodeText.
                        countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                                if (millisUntilFinished <= 0) {
                                    binding.tvOk.setText(sendCodeText);
                                } else {
                                    binding.tvOk.setText(millisUntilFinished / 1000 + "s");
                                }
                            }

                            @Override
                            public void onFinish() {
                                binding.tvOk.setText(sendCodeText);
                            }
                        };
                        // The timer starts before the request so the button locks at once;
                        // sendCode's error path cancels it and restores the label.
                        boundPhone = getPhone();
                        countDownTimer.start();
                        sendCode();
                    }
                }
                break;

            case R.id.tv_do_ok:
                if (validatePhone() && validateCode()) {
                    bindWechat();
                }

                break;
        }
    }

    @Override
    public TextView getAgreementTextView() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops further onTick calls from writing to the views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void bindWechat() {
        AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);
        // Locks both buttons during the request. Passing true later re-enables a button only if
        // its own input condition still holds.
        setButtonsEnabled(false);
        userApi.bindWechat(getPhone(),
                getCode(),
                openId, unionId, new ResultListener<LoginBean.DataBean>() {
                    @Override
                    public void onResult(boolean isNetError, String msg) {
                        UiUtils.showToast(msg);
                        DialogHelper.getInstance().dismissDialog(dialog);
                        setButtonsEnabled(true);
                    }

                    @Override
                    public void onData(int page, LoginBean.DataBean data) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        setButtonsEnabled(true);
                        // A null payload closes the dialog but leaves the user on this screen with
                        // no message.
                        if (data != null) {
                            UiUtils.showToast("绑定成功！");

                            // Login data is stored first, so the uuid fetch, MainActivity and
                            // LoginSuccessEvent that follow all come after the session is saved.
                            UserSession.saveLoginData(data);
                            userApi.fetchUuid();
                            Intent intent = new Intent(WechatBindActivity.this, MainActivity.class);
                            startActivity(intent);
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            finishTranslate();
                        }
                    }
                });
    }

    private boolean hasPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    private void setButtonsEnabled(boolean enabled) {
        binding.tvOk.setEnabled(enabled && hasPhone());
        binding.doOk.setEnabled(enabled && isFormFilled());
    }

    /**
     * Only the enabled state and text colour follow the flag; the background resource is the same
     * in both states.
     */
    private void setCaptchaButtonEnabled(boolean canBeClick) {
        binding.tvOk.setEnabled(canBeClick);
        binding.tvOk.setTextColor(UiUtils.getColor2(canBeClick ? R.color.txt_color_3b3b3b : R.color.txt_color_9e9e9e));
        binding.tvOk.setBackgroundResource(R.drawable.bg_btn_unclick_14_stoke_9e9e9e);
    }

    private void setBindButtonEnabled(boolean canBeClick) {
        binding.doOk.setEnabled(canBeClick);
        binding.doOk.setBackgroundResource(canBeClick ? R.drawable.bg_btn_clicked_4 : R.drawable.bg_btn_unclick_4_9e9e9e);
    }

    private boolean validateCode() {
        if (TextUtils.isEmpty(getCode())) {
            UiUtils.showToast("手机验证码不能为空");
            return false;
        }
        // A code typed without a successful send is rejected, which also blocks binding after a
        // send that failed.
        if (!codeSent) {
            UiUtils.showToast("请先获取短信验证码");
            return false;
        }

        // Binding sends the current field value, so this check stops a code requested for one
        // number being used with another.
        if (!TextUtils.isEmpty(boundPhone) && !getPhone().equals(boundPhone)) {
            UiUtils.showToast("请勿更改手机号码");
            return false;
        }

        return true;
    }

    private boolean validatePhone() {
        if (TextUtils.isEmpty(getPhone())) {
            UiUtils.showToast("手机号不能为空");
            return false;
        }

        // The empty check runs first so blank input gets its own message before the format check.
        if (!RegexUtils.isPhoneNumber(getPhone())) {
            UiUtils.showToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    private String getCode() {
        return binding.captcha.getText().toString().trim();
    }

    private String getPhone() {
        return binding.phone.getText().toString().trim();
    }

    private boolean isFormFilled() {
        return !TextUtils.isEmpty(getPhone())
                && !TextUtils.isEmpty(getCode());
    }

    /**
     * Requests a login SMS for the current phone value. On error it cancels the countdown and
     * calls onFinish itself, because cancel alone leaves the seconds label showing, and it clears
     * codeSent. A successful response with data sets codeSent.
     */
    private void sendCode() {
        AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);
        setButtonsEnabled(false);
        userApi.sendSmsCode(getPhone(),
                "login",
                new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean isNetError, String msg) {
                        UiUtils.showToast(msg);
                        DialogHelper.getInstance().dismissDialog(dialog);
                        setButtonsEnabled(true);
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        codeSent = false;
                    }

                    @Override
                    public void onData(int page, GeneralBean.DataBean data) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        setButtonsEnabled(true);
                        if (data != null) {
                            codeSent = true;
                            UiUtils.showToast("短信发送成功");
                        }
                    }
                });
    }
}
