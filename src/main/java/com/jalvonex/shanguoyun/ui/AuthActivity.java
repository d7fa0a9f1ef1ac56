/*
 * Shows a real-name verification form with a name field and an ID number field. On the OK tap,
 * onClick requires the base ensureLoggedIn check and then isInputValid, shows an empty blocking
 * dialog and calls UserApi.verifyIdentity. onResult closes the dialog and toasts the message.
 * onData closes it, toasts the server message, marks the session as verified and finishes the
 * screen.
 */
package com.jalvonex.shanguoyun.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.task.BaseResponse;
import app.api.task.ResultListener;
import app.api.task.UserApi;
import app.ui.binding.ActivityAuthBinding;
import app.util.DialogHelper;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

public class AuthActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private ActivityAuthBinding binding;

    @Override
    public void initViews() {
        binding = ActivityAuthBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("实名认证");
        binding.vgTitle.backButton.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    @Override
    public void initContent() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps on anything other than back or the OK button fall through without effect.
        if (id != R.id.imv_back) {
            // The && short-circuits, so the login check runs first. If the user is not logged in,
            // the input checks and their toasts never run.
            if (id == R.id.tv_ok && ensureLoggedIn() && isInputValid()) {

                AlertDialog dialog = DialogHelper.getInstance().showEmptyDialog(this);
                new UserApi().verifyIdentity(getName(), getIdCard(), new ResultListener<BaseResponse>() {
                    @Override
                    public void onResult(boolean netError, String msg) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        UiUtils.showToast(msg);
                    }

                    @Override
                    public void onData(int page, BaseResponse success) {
                        DialogHelper.getInstance().dismissDialog(dialog);
                        UiUtils.showToast(success.getMessage());
                        // Set only on the onData path. A result reported through onResult leaves
                        // the flag untouched and keeps the screen open.
                        UserSession.setHasAuthed(true, true);
                        finishSlideLeft();
                    }
                });
            }
        } else {
            finishSlideLeft();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure toasts and returns false. The order is:
     * empty name, empty ID, name shorter than 2 characters, ID shorter than 18 characters. For
     * example, name "A" with a valid ID fails the length check, and a 15-character ID is rejected.
     * Both getters trim, so whitespace-only input counts as empty.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(getName())) {
            UiUtils.showToast("姓名输入为空");
            return false;
        }
        if (TextUtils.isEmpty(getIdCard())) {
            UiUtils.showToast("身份证号码为空");
            return false;
        }
        if (getName().length() < 2) {
            UiUtils.showToast("姓名输入不符");
            return false;
        }

        if (getIdCard().length() < 18) {
            UiUtils.showToast("身份证号码输入不符");
            return false;
        }
        return true;
    }

    private String getIdCard() {
        return binding.edtCard.getText().toString().trim();
    }

    private String getName() {
        return binding.edtName.getText().toString().trim();
    }
}
