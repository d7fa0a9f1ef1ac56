/*
 * Drives the phone-number registration screen. One TextWatcher checks the whole form on every edit
 * and uses the result to switch the captcha and register buttons and the clear icons on or off.
 * onClick sends each tap to validation, the SMS captcha request, area selection or submission. An
 * accepted captcha tap starts a 60-second countdown on the captcha button and saves the current
 * username and phone into lastUsername and lastPhone. Submission is then refused if either value
 * has changed or if no captcha request has succeeded. The chosen area comes back from
 * CityBottomActivity through onActivityResult under request code 32.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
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

import app.ui.binding.ActivityRegisterBinding;
import app.util.DialogHelper;
import app.util.RegexUtils;
import app.util.UiUtils;
import app.api.task.ResultListener;
import app.api.task.UserApi;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseLoginActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.dialog.CityBottomActivity;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseLoginActivity implements View.OnClickListener {

    /**
     * Created in initContent and used for both the SMS captcha request and the registration call.
     */
    private UserApi registerService;

    /**
     * Inflated in initViews; every other method dereferences it, so they all rely on initViews
     * having run first.
     */
    private ActivityRegisterBinding binding;

    /**
     * Replaced on each accepted captcha tap, and cancelled in onDestroy and when a captcha request
     * fails.
     */
    private CountDownTimer countDownTimer;

    /**
     * 发送验证码标识符
     */
    private final String sendCaptchaLabel = "发送验证码";

    /**
     * Set true only when the SMS request returns a non-null bean, and set back to false when it
     * fails; validateRegisterForm blocks submission while it is false.
     */
    private boolean captchaSent = false;

    /**
     * Username and phone saved at the moment a captcha is requested; while both are non-empty,
     * validateRegisterForm rejects a form whose current values differ from them.
     */
    private String lastUsername = "";

    private String lastPhone = "";

    /**
     * Filled from the picker's result extras and passed back to CityBottomActivity as the current
     * selection when the picker is reopened.
     */
    private String areaCode = "";

    private String areaName = "";

    /**
     * Supplies this screen's agreement text view to the base class.
     */
    @Override
    public TextView getAgreementTextView() {
        return binding.tvRules;
    }

    @Override
    public void initContent() {
        super.initContent();
        registerService = new UserApi();

        // One watcher is shared by all six inputs, and any edit recomputes both button states from
        // the full form, so the result does not depend on which field changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setRegisterButtonState(isFormFilled());
                setCaptchaButtonState(canSendCaptcha());

                // The clear icons use INVISIBLE rather than GONE, so each keeps its space and the
                // row layout does not shift as text appears or disappears.
                if (TextUtils.isEmpty(getUsername())) {
                    binding.imvDelUsername.setVisibility(View.INVISIBLE);
                } else {
                    binding.imvDelUsername.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(getPhone())) {
                    binding.imvDelPhone.setVisibility(View.INVISIBLE);
                } else {
                    binding.imvDelPhone.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(getPassword())) {
                    binding.imvDelPwd.setVisibility(View.INVISIBLE);
                } else {
                    binding.imvDelPwd.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(getAskContent())) {
                    binding.imvDelAsk.setVisibility(View.INVISIBLE);
                } else {
                    binding.imvDelAsk.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.edtUsername.addTextChangedListener(textWatcher);
        binding.edtPwd.addTextChangedListener(textWatcher);
        binding.edtPhone.addTextChangedListener(textWatcher);
        binding.edtCaptcha.addTextChangedListener(textWatcher);
        binding.edtRealname.addTextChangedListener(textWatcher);
        binding.edtAsk.addTextChangedListener(textWatcher);

        // Asks for a numeric keyboard only; unlike setInputType, this call does not replace the
        // field's key listener.
        binding.edtCaptcha.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // A monospace font gives every password character the same width.
        binding.edtPwd.setTypeface(Typeface.MONOSPACE);

        // Every tap below goes to onClick, which dispatches on the view id.
        binding.titleBar.backButton.setOnClickListener(this);
        binding.imvDelUsername.setOnClickListener(this);
        binding.imvDelPwd.setOnClickListener(this);
        binding.imvDelAsk.setOnClickListener(this);
        binding.tvDoCaptcha.setOnClickListener(this);
        binding.tvDoRegister.setOnClickListener(this);
        binding.imvDelPhone.setOnClickListener(this);
        binding.imvDelRealname.setOnClickListener(this);

        binding.tvArea.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // 禁止截屏和录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.tvDoCaptcha.setText(sendCaptchaLabel);
        binding.titleBar.titleText.setText("手机号注册");
        binding.titleBar.titleRoot.setBackgroundColor(UiUtils.getColor2(R.color.transparent));

        // Both buttons start disabled; they are turned on only by the text watcher or, for
        // register, by an area result.
        setCaptchaButtonState(false);
        setRegisterButtonState(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only area-picker results are handled: 32 matches the request code used to open
        // CityBottomActivity in onClick, and the accepted result code is 200 rather than
        // RESULT_OK.
        if ((resultCode == 200) && (requestCode == 32)) {
            if (data != null) {
                areaCode = data.getStringExtra("value1");
                areaName = data.getStringExtra("value2");
                // A code A and a name B are shown as "A B"; getAreaText later returns this exact
                // trimmed string, and that string is what gets registered.
                binding.tvArea.setText(areaCode + " " + areaName);
                // Setting the area text does not pass through the text watcher, so the register
                // button is re-evaluated here.
                setRegisterButtonState(isFormFilled());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that its callbacks no longer write to the binding after the
        // screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_do_register:
                // The agreement checkbox is checked before any field validation. Because of
                // short-circuiting, the account checks run first, so their toast is the one shown
                // when both forms are invalid.
                if (binding.checkBox.isChecked()) {
                    if (validateAccountForm() && validateRegisterForm()) {
                        submitRegistration();
                    }
                } else {
                    showAgreementTip();
                }
                break;
            case R.id.tv_do_captcha:
                // These are the same account checks that registration runs: a username of at least
                // 3 characters and a phone number accepted by RegexUtils.
                if (!validateAccountForm()) {
                    return;
                }

                // During the countdown the label reads "Ns", so a tap in those 60 seconds returns
                // here and starts no second request or timer.
                if (!binding.tvDoCaptcha.getText().toString().equals(sendCaptchaLabel)) {
                    return;
                }

                // The timer runs 60 s with 1 s ticks; with 59,400 ms left the label shows "59s",
                // because the division truncates.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished <= 0) {
                            binding.tvDoCaptcha.setText("发送验证码");
                        } else {
                            long second = millisUntilFinished / 1000;
                            binding.tvDoCaptcha.setText(second + "s");
                        }
                    }

                    @Override
                    public void onFinish() {
                        binding.tvDoCaptcha.setText(sendCaptchaLabel);
                    }
                };

                // The values are saved before the request goes out; validateRegisterForm rejects
                // later username or phone values that differ from these.
                lastUsername = getUsername();
                lastPhone = getPhone();
//                开始倒计时
                countDownTimer.start();

                // The timer is already running when the request starts, so the failure callback in
                // requestCaptcha has to stop it.
                requestCaptcha();
                break;
            case R.id.imv_del_username:
                binding.edtUsername.setText("");
                break;
            case R.id.imv_del_pwd:
                binding.edtPwd.setText("");
                break;
            case R.id.imv_del_phone:
                binding.edtPhone.setText("");
                break;
            case R.id.imv_del_ask:
                binding.edtAsk.setText("");
                break;
            case R.id.imv_del_realname:
                binding.edtRealname.setText("");
                break;
            case R.id.tv_area:
                // The current code and name are sent as value1 and value2, the same extra keys
                // that onActivityResult reads back.
                Intent selectAreaIntent = new Intent(this, CityBottomActivity.class);
                selectAreaIntent.putExtra("value1", areaCode);
                selectAreaIntent.putExtra("value2", areaName);
                startActivityForResultSlideUp(selectAreaIntent, 32);
                break;
        }
    }

    /**
     * Returns true only when all six inputs, including the area, are non-empty after trimming; the
     * ask field is not part of this check.
     */
    private boolean isFormFilled() {
        return !TextUtils.isEmpty(getUsername()) &&
                !TextUtils.isEmpty(getPassword()) &&
                !TextUtils.isEmpty(getPhone()) &&
                !TextUtils.isEmpty(getCaptchaCode()) &&
                !TextUtils.isEmpty(getRealName()) &&
                !TextUtils.isEmpty(getAreaText());
    }

    private boolean canSendCaptcha() {
        return !TextUtils.isEmpty(getUsername()) &&
                !TextUtils.isEmpty(getPhone());
    }

    /**
     * Passing true re-enables each button only if its own form condition still holds, so an
     * incomplete form never gets an enabled button. It changes only the enabled state and leaves
     * the colors and backgrounds from the last state setters.
     */
    private void setButtonsEnabled(boolean clickable) {
        binding.tvDoCaptcha.setEnabled(clickable && canSendCaptcha());
        binding.tvDoRegister.setEnabled(clickable && isFormFilled());
    }

    /**
     * The text color follows the state, but the background is the same drawable in both cases.
     */
    private void setCaptchaButtonState(boolean canBeClick) {
        binding.tvDoCaptcha.setEnabled(canBeClick);
        binding.tvDoCaptcha.setTextColor(UiUtils.getColor2(canBeClick ? R.color.txt_color_3b3b3b : R.color.txt_color_9e9e9e));
        binding.tvDoCaptcha.setBackgroundResource(R.drawable.bg_btn_unclick_14_stoke_9e9e9e);
    }

    private void setRegisterButtonState(boolean canBeClick) {
        binding.tvDoRegister.setEnabled(canBeClick);
        binding.tvDoRegister.setBackgroundResource(canBeClick ? R.drawable.bg_btn_clicked_4 : R.drawable.bg_btn_unclick_4_9e9e9e);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, an empty captcha together with a 4-character password reports only the captcha.
     */
    private boolean validateRegisterForm() {
        if (TextUtils.isEmpty(getCaptchaCode())) {
            UiUtils.showToast("手机验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(getPassword())) {
            UiUtils.showToast("密码不能为空");
            return false;
        }
        // Length is measured after trimming, so "  abcde " counts as 5 characters and fails.
        if (getPassword().length() < 6) {
            UiUtils.showToast("密码最少输入6位");
            return false;
        }
        if (!captchaSent) {
            UiUtils.showToast("请先获取短信验证码");
            return false;
        }
        if (TextUtils.isEmpty(getRealName())) {
            UiUtils.showToast("真实姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(getAreaText())) {
            UiUtils.showToast("所选地区不能为空");
            return false;
        }

        if (!TextUtils.isEmpty(lastUsername) && !TextUtils.isEmpty(lastPhone)) {
            if (!getUsername().equals(lastUsername) || !getPhone().equals(lastPhone)) {
                UiUtils.showToast("请勿更改注册信息");
                return false;
            }
        }
        return true;
    }

    private boolean validateAccountForm() {
        if (TextUtils.isEmpty(getUsername())) {
            UiUtils.showToast("用户名不能为空");
            return false;
        }
        // Length is counted after trimming, so " ab " has length 2 and fails.
        if (getUsername().length() < 3) {
            UiUtils.showToast("用户名最少输入3位");
            return false;
        }
        if (TextUtils.isEmpty(getPhone())) {
            UiUtils.showToast("手机号不能为空");
            return false;
        }
        if (!RegexUtils.isPhoneNumber(getPhone())) {
            UiUtils.showToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Text that starts with the 请选择 prompt is treated as no selection, so the area counts as
     * filled only once a picker result has set real text.
     */
    private String getAreaText() {
        String area = binding.tvArea.getText().toString().trim();
        if (TextUtils.isEmpty(area) || area.startsWith("请选择")) {
            return "";
        }
        return area;
    }

    /**
     * Every field getter trims its text, so whitespace-only input counts as empty in all form
     * checks, and trimmed values are what get sent to the server.
     */
    private String getAskContent() {
        return binding.edtAsk.getText().toString().trim();
    }

    private String getCaptchaCode() {
        return binding.edtCaptcha.getText().toString().trim();
    }

    private String getPhone() {
        return binding.edtPhone.getText().toString().trim();
    }

    private String getPassword() {
        return binding.edtPwd.getText().toString().trim();
    }

    private String getRealName() {
        return binding.edtRealname.getText().toString().trim();
    }

    private String getUsername() {
        return binding.edtUsername.getText().toString().trim();
    }

    private void requestCaptcha() {
        // A blocking dialog stays up and both buttons stay disabled until the listener answers;
        // both callback paths dismiss the dialog and re-enable the buttons.
        AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);

        setButtonsEnabled(false);
        // The phone is read at call time, and "register" is passed to sendSmsCode as the purpose
        // of the code.
        registerService.sendSmsCode(getPhone(), "register", new ResultListener<GeneralBean.DataBean>() {
            @Override
            public void onResult(boolean isNetError, String errMsg) {
                UiUtils.showToast(errMsg);
                DialogHelper.getInstance().dismissDialog(dialog);
                setButtonsEnabled(true);

                // Cancelling the timer and then calling onFinish directly resets the label to
                // sendCaptchaLabel at once, so the captcha button accepts a new tap straight away.
                countDownTimer.cancel();
                countDownTimer.onFinish();
                captchaSent = false;
            }

            @Override
            public void onData(int page, GeneralBean.DataBean bean) {
                DialogHelper.getInstance().dismissDialog(dialog);
                setButtonsEnabled(true);
                // A null bean dismisses the dialog but leaves captchaSent unchanged and shows no
                // toast.
                if (bean != null) {
                    captchaSent = true;
                    UiUtils.showToast("短信发送成功");
                }
            }
        });
    }

    private void submitRegistration() {
        AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);

        setButtonsEnabled(false);
        // Trimmed values are sent; the area argument is the displayed code-and-name string, not
        // areaCode alone.
        registerService.register(getPhone(), getPassword(), getCaptchaCode(), getUsername(),
                getAskContent(), getRealName(), getAreaText(), new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean isNetError, String errMsg) {
                        UiUtils.showToast(errMsg);
                        DialogHelper.getInstance().dismissDialog(dialog);
                        setButtonsEnabled(true);
                    }

                    @Override
                    public void onData(int page, GeneralBean.DataBean bean) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        setButtonsEnabled(true);
                        // Only a non-null bean closes the screen; otherwise the filled form stays
                        // in place for another attempt.
                        if (bean != null) {
                            UiUtils.showToast("注册成功！");
                            finishTranslate();
                        }
                    }
                });
    }
}
