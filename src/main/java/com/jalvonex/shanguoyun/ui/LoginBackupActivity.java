/*
 * A login screen that needs a username, a password, a picture captcha and an SMS code, with the
 * window marked secure so its contents stay out of screenshots and recordings. One text watcher
 * re-checks both buttons and the clear icons on every edit. Pressing the SMS button checks the
 * first three fields against the captcha view, then starts a 60-second countdown, saves the
 * current username and password, and locks the form behind a dialog. Pressing login runs the same
 * checks again, then checks the SMS code and that the saved credentials still match. The countdown
 * is cancelled in onDestroy.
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

import app.ui.binding.LoginBackupBinding;
import app.util.ApiUrls;
import app.util.DialogHelper;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.UiUtils;
import app.util.UserSession;
import app.api.task.UserApi;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

public class LoginBackupActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private UserApi presenter;

    /**
     * Created anew for each SMS request, and cancelled in onDestroy so its ticks stop writing to
     * the button after the screen is gone.
     */
    private CountDownTimer countDownTimer;                //倒数
    /**
     * Idle label of the SMS button. onClick compares the button text with it to tell whether a
     * countdown is running, so a press while the button shows "42s" is ignored.
     */
    private final String getCodeText = "获取验证码";      //文字

    /**
     * Set to true only when a countdown starts. validateLoginInput checks it for one base URL
     * only.
     */
    private boolean captchaSent = false;//短信验证码是否已发送

    /**
     * Credentials saved when the SMS code is requested. They stay empty until the first request,
     * and while either is empty validateLoginInput skips the match check.
     */
    private String savedUsername = "";
    private String savedPassword = "";

    private boolean sendEventToMine = false;

    private LoginBackupBinding binding;

    /**
     * True when the trimmed username, password and picture code are all non-empty. The SMS code is
     * not required here, so this gates the SMS button, while canLogin gates login.
     */
    private boolean hasAllCredentialsAndCode() {
        return !TextUtils.isEmpty(getUsername())
                && !TextUtils.isEmpty(getPassword())
                && !TextUtils.isEmpty(getPicCode());
    }

    @Override
    public void initContent() {
        // Read from the launching intent, and false when the extra is missing.
        sendEventToMine = getIntent().getBooleanExtra("sendEventToMine", false);

        presenter = new UserApi();

        // One listener shared by all four inputs. It picks the underline by view id, so focusing
        // the password field colours vLinePwd with line_focus and the field that lost focus goes
        // back to line.
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.getId() == R.id.edt_username) {//用户名
                    binding.vLineUsername.setBackgroundColor(hasFocus ? UiUtils.getColor2(R.color.line_focus) : UiUtils.getColor2(R.color.line));
                } else if (v.getId() == R.id.edt_pwd) {// 密码
                    binding.vLinePwd.setBackgroundColor(hasFocus ? UiUtils.getColor2(R.color.line_focus) : UiUtils.getColor2(R.color.line));
                } else if (v.getId() == R.id.edt_pic_check) {// 图片验证码
                    binding.vLinePicCheck.setBackgroundColor(hasFocus ? UiUtils.getColor2(R.color.line_focus) : UiUtils.getColor2(R.color.line));
                } else if (v.getId() == R.id.edt_captcha) {// 短信验证码
                    binding.vLineCaptcha.setBackgroundColor(hasFocus ? UiUtils.getColor2(R.color.line_focus) : UiUtils.getColor2(R.color.line));
                }
            }
        };
        binding.usernameInput.setOnFocusChangeListener(focusChangeListener);
        binding.passwordInput.setOnFocusChangeListener(focusChangeListener);
        binding.picCheckInput.setOnFocusChangeListener(focusChangeListener);
        binding.captchaInput.setOnFocusChangeListener(focusChangeListener);

        // The same watcher is attached to all four inputs, so an edit in any field re-checks both
        // buttons and both clear icons.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 检查登录按钮状态
                updateLoginButton(canLogin());
                updateCaptchaButton(hasAllCredentialsAndCode());

                //用户名内清除按钮的显示
                if (TextUtils.isEmpty(getUsername())) {
                    // INVISIBLE rather than GONE, so the icon keeps its space and the row layout
                    // does not shift while typing.
                    binding.clearUsernameButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearUsernameButton.setVisibility(View.VISIBLE);
                }

                //密码输入框清除按钮的显示
                if (TextUtils.isEmpty(getPassword())) {
                    binding.clearPasswordButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearPasswordButton.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.usernameInput.addTextChangedListener(textWatcher);
        binding.passwordInput.addTextChangedListener(textWatcher);
        binding.picCheckInput.addTextChangedListener(textWatcher);
        binding.captchaInput.addTextChangedListener(textWatcher);

        // Brings up a numeric keyboard for the SMS code field.
        binding.captchaInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        binding.passwordInput.setTypeface(Typeface.MONOSPACE);

        binding.imvBack.setOnClickListener(this);
        binding.clearUsernameButton.setOnClickListener(this);
        binding.clearPasswordButton.setOnClickListener(this);
        binding.picCaptchaView.setOnClickListener(this);
        binding.captchaButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // 防屏幕录制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The binding is created here. initContent and init reach every view through it, so it
        // must exist before they run.
        binding = LoginBackupBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        //按钮初始化
        binding.captchaButton.setText(getCodeText);
        // Both buttons start disabled, and the text watcher enables them once the needed fields
        // are filled.
        updateCaptchaButton(false);
        updateLoginButton(false);

        if (PrefsHelper.getBoolean("remember_username", false)) {//记住用户名
            String username = UserSession.getUsername();
            if (!TextUtils.isEmpty(username)) {
                binding.usernameInput.setText(username);
                try {
                    // Puts the cursor after the filled-in name. A RuntimeException is printed and
                    // does not stop init.
                    binding.usernameInput.setSelection(username.length());
                } catch (RuntimeException e) {
                    e.printStackTrace();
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
            case R.id.imv_del_username://清除用户名
                binding.usernameInput.setText("");
                break;
            case R.id.imv_del_pwd://清除密码
                binding.passwordInput.setText("");
                break;
            case R.id.imv_pic_check://更换图形验证码
                binding.picCaptchaView.refresh();
                break;
            case R.id.tv_do_captcha://获取短信验证码
                // Two checks must both pass: the fields are valid and the picture code matches,
                // and the button shows its idle label. During a countdown the label is "Ns", so
                // the string comparison blocks a second request.
                if (validateCaptchaInput()
                        && binding.captchaButton.getText().toString().equals(getCodeText)) {
                    //开始获取验证码
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished <= 0) {
                                binding.captchaButton.setText(getCodeText);
                            } else {
                                binding.captchaButton.setText(millisUntilFinished / 1000 + "s");
                            }
                        }

                        @Override
                        public void onFinish() {
                            binding.captchaButton.setText(getCodeText);
                        }
                    };
                    //记录获取短信验证码时的用户名和密码
                    savedUsername = getUsername();
                    savedPassword = getPassword();
                    captchaSent = true;
                    countDownTimer.start();
                    // Shows the blocking dialog and disables the buttons and the captcha view.
                    lockFormAfterCaptchaSent();
                }
                break;
            case R.id.tv_do_login://登录
                // Runs the picture-captcha checks before the SMS checks. Each failed check shows
                // its own toast and stops there.
                if (validateCaptchaInput()) {
                    if (validateLoginInput()) {
                        Logger.logGeneral("登录");
                        login();
                    }
                }
                break;
        }
    }

    /**
     * Sets enabled state and background together, so a disabled button also looks inactive.
     */
    private void updateCaptchaButton(boolean canBeClick) {
        binding.captchaButton.setEnabled(canBeClick);
        binding.captchaButton.setBackgroundResource(canBeClick ? R.drawable.bg_btn_clicked_2 : R.drawable.bg_btn_unclick_2);
    }

    private void updateLoginButton(boolean canBeClick) {
        binding.loginButton.setEnabled(canBeClick);
        binding.loginButton.setBackgroundResource(canBeClick ? R.drawable.bg_btn_clicked_50 : R.drawable.bg_btn_unclick_50);
    }

    /**
     * With false, all three views are disabled. With true, each button still follows its own field
     * rule, so a login button with an empty SMS field stays disabled.
     */
    private void updateButtonsEnabled(boolean enabled) {
        binding.captchaButton.setEnabled(enabled && hasAllCredentialsAndCode());
        binding.loginButton.setEnabled(enabled && canLogin());
        binding.picCaptchaView.setEnabled(enabled);
    }

    /**
     * Checks in this order: username empty, password empty, picture code empty, then a
     * case-insensitive match against the captcha view. Only the first failure is reported, so an
     * empty password with a filled username gives just the password toast.
     */
    private boolean validateCaptchaInput() {
        if (TextUtils.isEmpty(getUsername())) {
            UiUtils.showToast("用户名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(getPassword())) {
            UiUtils.showToast("密码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(getPicCode())) {
            UiUtils.showToast("验证码不能为空");
            return false;
        }
        if (!binding.picCaptchaView.checkCodeIgnoreCase(getPicCode())) {
            UiUtils.showToast("图片验证码不正确");
            return false;
        }
        return true;
    }

    private boolean validateLoginInput() {
        if (TextUtils.isEmpty(getSmsCode())) {
            UiUtils.showToast("手机验证码不能为空");
            return false;
        }

        // For this one base URL, login also needs a requested SMS code. With any other base URL,
        // this step passes even if no code was requested.
        if ("http://api.example/app".equals(ApiUrls.BASE_URL_CURRENT)) {
            if (!captchaSent) {
                UiUtils.showToast("请先获取短信验证码");
                return false;
            }
        }

        // Once credentials were saved, the current trimmed username and password must equal them.
        // Changing either after requesting the code blocks login with a toast.
        if (!TextUtils.isEmpty(savedUsername) && !TextUtils.isEmpty(savedPassword)) {
            if (!getUsername().equals(savedUsername) || !getPassword().equals(savedPassword)) {
                UiUtils.showToast("请勿更改登录信息");
                return false;
            }
        }

        return true;
    }

    private String getSmsCode() {
        // Each getter trims its field, so input made only of spaces counts as empty in every
        // check.
        return binding.captchaInput.getText().toString().trim();
    }

    private String getPicCode() {
        return binding.picCheckInput.getText().toString().trim();
    }

    private String getPassword() {
        return binding.passwordInput.getText().toString().trim();
    }

    private String getUsername() {
        return binding.usernameInput.getText().toString().trim();
    }

    /**
     * Adds the SMS code to the three fields required by hasAllCredentialsAndCode.
     */
    private boolean canLogin() {
        return !TextUtils.isEmpty(getUsername())
                && !TextUtils.isEmpty(getPassword())
                && !TextUtils.isEmpty(getPicCode())
                && !TextUtils.isEmpty(getSmsCode());
    }

    private void lockFormAfterCaptchaSent() {
        DialogHelper.getInstance().showEmptyDialog(LoginBackupActivity.this);
        updateButtonsEnabled(false);
    }

    /**
     * Runs the same two steps as lockFormAfterCaptchaSent: the blocking dialog, then every button
     * disabled.
     */
    private void login() {
        DialogHelper.getInstance().showEmptyDialog(LoginBackupActivity.this);
        updateButtonsEnabled(false);
    }

    @Override
    public void onDestroy() {
        // The timer is null until the first SMS request, hence the check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
