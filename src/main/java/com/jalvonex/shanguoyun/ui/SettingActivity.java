/*
 * Settings screen with a title bar and back button, links to the user agreement and privacy policy
 * pages, identity verification, and account deletion. Verification and deletion first pass
 * ensureLoggedIn(); the two document links do not. Deletion takes two steps. Tapping the row opens
 * a confirmation dialog with request code 189, and the choice comes back through onActivityResult.
 * That method calls the user API and, on success, logs the user out, posts the events and closes
 * the screen.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.SettingActivityBinding;
import app.model.IndexBean;
import app.model.LogoutEvent;
import app.util.ApiUrls;
import app.util.DialogHelper;
import app.util.UiUtils;
import app.util.UserSession;
import app.api.task.ResultListener;
import app.api.task.UserApi;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.UniversialDialogBean;
import com.jalvonex.shanguoyun.dialog.UniversialDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseAppGeneralActivity implements View.OnClickListener {
    private SettingActivityBinding binding;
    /**
     * Created in initContent() and used only by the account-deletion request.
     */
    private UserApi repository;

    @Override
    public void initContent() {
        repository = new UserApi();
    }

    @Override
    public void initViews() {
        binding = SettingActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.vgTitle.titleText.setText("设置");
        binding.vgTitle.backButton.setOnClickListener(this);
        binding.tvYhfwxy.setOnClickListener(this);
        binding.tvYszc.setOnClickListener(this);
        binding.tvAuth.setOnClickListener(this);
        binding.tvUserDel.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to the deletion dialog are handled: request code 189, the same code passed
        // in onClick, with result code 200 and a non-null data intent. Anything else is left to
        // the base class call above.
        if (requestCode == 189 && resultCode == 200 && data != null) {
            int id = data.getIntExtra("button_id", -1);
            // The dialog reports the pressed button in "button_id", with -1 when the extra is
            // absent, so only a press of R.id.tv_ok1 deletes the account.
            if (id == R.id.tv_ok1) {
                // The loading dialog is captured by the listener and dismissed in both callbacks,
                // so neither path may return without closing it.
                AlertDialog loading = DialogHelper.getInstance().showEmptyDialog(this);
                repository.deleteAccount(new ResultListener<GeneralBean.DataBean>() {
                    @Override
                    public void onResult(boolean networkAvailable, String errorMessage) {
                        DialogHelper.getInstance().dismissDialog(loading);
                        UiUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onData(int index, GeneralBean.DataBean item) {
                        DialogHelper.getInstance().dismissDialog(loading);
                        UiUtils.showToast(item.getMessage());
                        // The session is cleared first. Then IndexBean(0) and LogoutEvent are
                        // passed to EventBus.getDefault().post, and the screen closes last.
                        UserSession.logout(false);
                        EventBus.getDefault().post(new IndexBean(0));
                        EventBus.getDefault().post(new LogoutEvent());
                        finishSlideLeft();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_yhfwxy:
                H5Activity.start(this, false, ApiUrls.USER_AGREEMENT_URL, "用户服务协议", true);
                break;
            case R.id.tv_yszc:
                H5Activity.start(this, false, ApiUrls.PRIVACY_POLICY_URL, "隐私政策", true);
                break;
            case R.id.tv_auth:
                if (ensureLoggedIn()) {
                    Intent intent = new Intent(this, AuthActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_user_del:
                if (ensureLoggedIn()) {
                    // Request code 189 routes the user's choice back to onActivityResult;
                    // setOutSideTouchFinish(true) lets the dialog be closed by touching outside
                    // it.
                    UniversialDialog.startFromActivity(this, new UniversialDialogBean()
                            .setTitle("确定要删除账号吗?")
                            .setContent("账号删除后将无法正常使用，请谨慎操作")
                            .setResIdPic(R.drawable.icon_warn)
                            .setOutSideTouchFinish(true), 189
                    );
                }
                break;
        }
    }
}
