/*
 * Renders the user's profile page: name and avatar, four wallet amounts, a badge counting tasks
 * awaiting review, a red-packet invite-code form and a menu of entries that open other screens.
 * loadData registers for EventBus, wires every clickable view to onClick and builds the API
 * objects. onSmartResume and the login and logout events then refresh the header and reload the
 * wallet and badge. Logging out runs through a confirm dialog whose result returns in
 * onActivityResult, or through an expired-session message; either way it ends in a posted
 * LogoutEvent, which this fragment receives itself and uses to redraw in the logged-out state.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;
import app.api.task.UserApi;
import app.base.LazyLoadFragment;
import app.model.IndexBean;
import app.model.LoginSuccessEvent;
import app.model.LogoutEvent;
import app.ui.binding.FragmentMineBinding;
import app.util.DialogHelper;
import app.util.ImageLoader;
import app.util.MoneyUtils;
import app.util.RxHelper;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.MyWalletBean;
import com.jalvonex.shanguoyun.bean.MyWillCheckTaskBean;
import com.jalvonex.shanguoyun.bean.RedPackageGetBean;
import com.jalvonex.shanguoyun.bean.UniversialDialogBean;
import com.jalvonex.shanguoyun.dialog.UniversialDialog;
import com.jalvonex.shanguoyun.ui.AuthActivity;
import com.jalvonex.shanguoyun.ui.FeedbackActivity;
import com.jalvonex.shanguoyun.ui.MyAccountActivity;
import com.jalvonex.shanguoyun.ui.MyJoinTaskListActivity;
import com.jalvonex.shanguoyun.ui.MySendTaskListActivity;
import com.jalvonex.shanguoyun.ui.SettingActivity;
import com.jalvonex.shanguoyun.ui.TaskSendActivity;
import com.jalvonex.shanguoyun.ui.TaskWillCheckActivity;
import com.jalvonex.shanguoyun.ui.UserEditActivity;
import com.jalvonex.shanguoyun.ui.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MyFragment extends LazyLoadFragment implements View.OnClickListener {

    /**
     * Starts empty and is replaced in initFromArguments by the "type" argument that newInstance
     * stores.
     */
    private String type = "";

    /**
     * Set in createContentView and cleared in onViewDestroyed, so any callback that can arrive
     * after the view is gone checks it for null before touching views.
     */
    private FragmentMineBinding binding;


    private UserApi userApi;
    /**
     * Created in initFromArguments; the logged-in branch of loadWalletData and the red-packet
     * click both dereference it, so they rely on loadData having run first.
     */
    private PersonalCenterApi walletApi;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false because the returned root view is attached by the fragment
        // machinery, not by this call.
        binding = FragmentMineBinding.inflate(layoutInflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        RxHelper.runAfterDefaultDelay(() -> {
            updateState(6);
        });

        // EventBus throws if a subscriber registers twice, so the guard lets loadData run again
        // safely; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bindClickListeners();
        initFromArguments();
    }

    /**
     * Holds the wallet section from the latest successful load. It stays null until one arrives
     * and is handed unchanged to MyAccountActivity.
     */
    private MyWalletBean.DataBean.MyWalletJsonBean walletBean;

    private void bindClickListeners() {
        binding.vgUser.setOnClickListener(this);
        binding.imvVip.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        binding.tvMenuHelp.setOnClickListener(this);
        binding.tvMenuMsg.setOnClickListener(this);
        binding.tvMenuOrder.setOnClickListener(this);
        binding.tvMenuFeedback.setOnClickListener(this);
        binding.tvMenuWillCheck.setOnClickListener(this);
        binding.tvMenuSendManage.setOnClickListener(this);
        binding.tvMenuSendTask.setOnClickListener(this);
        binding.doExit.setOnClickListener(this);
        binding.tvGetRedPackage.setOnClickListener(this);
        binding.vgMoney.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
    }

    /**
     * The arguments are read only here, and both API objects are created here, so nothing that
     * calls the network may run before this method.
     */
    private void initFromArguments() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args != null) {
                this.type = args.getString("type");
            }
        }

        userApi = new UserApi();
        walletApi = new PersonalCenterApi();
    }

    /**
     * Logged in: shows the session name, the exit button and the red-packet group, and loads the
     * avatar scaled to 80dp with the default head as placeholder. Logged out: restores the
     * placeholder name and default head and hides both the exit button and the red-packet group.
     */
    private void refreshUserInfo() {
        if (UserSession.isLoggedIn()) {
            binding.tvName.setText(UserSession.getUsername());
            binding.doExit.setVisibility(View.VISIBLE);
            ImageLoader.loadScaledImageRes(getActivity(), UserSession.getAvatar(), UiUtils.dpToPxInt(80), binding.imvAvatar, R.drawable.ic_default_head);

            binding.vgRedPackage.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setText("请登录");
            binding.doExit.setVisibility(View.GONE);
            binding.imvAvatar.setImageResource(R.drawable.ic_default_head);
            binding.vgRedPackage.setVisibility(View.GONE);
        }
    }

    /**
     * Stores type in the arguments bundle so that it outlives re-creation of the fragment;
     * initFromArguments reads it back.
     */
    public static MyFragment newInstance(String type) {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Logged in: sends two independent requests, one for the wallet amounts and one for the
     * pending-review badge, and their callbacks may finish in either order. Logged out: fills
     * every amount pair with zero and hides the badge, with no request.
     */
    private void loadWalletData() {
        if (UserSession.isLoggedIn()) {
            walletApi.loadMyWallet(new ResultListener<MyWalletBean.DataBean>() {
                @Override
                public void onResult(boolean netError, String msg) {
                }

                @Override
                public void onData(int page, MyWalletBean.DataBean data) {
                    MyWalletBean.DataBean.MyWalletJsonBean bean = data.getMy_wallet_json();
                    if (bean != null) {
                        // Stored before the binding check, so the value is kept for the money
                        // screen even when the view is already gone.
                        walletBean = bean;
                        if (binding == null) return;
                        // Each splitAmount result fills a pair of views with element 0 and element
                        // 1, matching the "0" and ".00" pairs used when logged out. The pairs are:
                        // 1x task reward, 2x surplus, 3x fission reward, 4x earnest money.
                        String[] sp4 = MoneyUtils.splitAmount(bean.getEarnest_money_fee());
                        binding.tvMoney41.setText(sp4[0]);
                        binding.tvMoney42.setText(sp4[1]);
                        String[] sp2 = MoneyUtils.splitAmount(bean.getSurplus_fee());
                        binding.tvMoney21.setText(sp2[0]);
                        binding.tvMoney22.setText(sp2[1]);
                        String[] sp3 = MoneyUtils.splitAmount(bean.getFission_reward_fee());
                        binding.tvMoney31.setText(sp3[0]);
                        binding.tvMoney32.setText(sp3[1]);
                        String[] sp1 = MoneyUtils.splitAmount(bean.getTask_reward_fee());
                        binding.tvMoney11.setText(sp1[0]);
                        binding.tvMoney12.setText(sp1[1]);
                    }
                }
            });

            walletApi.loadPendingAuditTasks(new ResultListener<List<MyWillCheckTaskBean.DataBean.ObjectsBean>>() {
                @Override
                public void onResult(boolean netError, String msg) {
                    // The badge is hidden on every onResult; onData shows it again when items
                    // exist.
                    if (binding != null) binding.dot.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(msg)) {
                        // an expired session logs the user out
                        if (msg.contains("登录过期")) {
                            UiUtils.showToast(msg);
                            logout();
                        }
                    }
                }

                @Override
                public void onData(int i, List<MyWillCheckTaskBean.DataBean.ObjectsBean> objectsBeans) {
                    if (binding == null) return;
                    // The badge shows the size of the returned list, so 3 pending tasks display
                    // "3"; an empty list hides the badge instead of showing "0".
                    int db = objectsBeans.size();
                    if (db > 0) {
                        binding.dot.setVisibility(View.VISIBLE);
                        binding.dot.setText(db + "");
                    } else {
                        binding.dot.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            binding.tvMoney11.setText("0");
            binding.tvMoney12.setText(".00");
            binding.tvMoney21.setText("0");
            binding.tvMoney22.setText(".00");
            binding.tvMoney31.setText("0");
            binding.tvMoney32.setText(".00");
            binding.tvMoney41.setText("0");
            binding.tvMoney42.setText(".00");
            binding.dot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSmartResume() {
        super.onSmartResume();
        refreshUserInfo();
        loadWalletData();
    }

    @Override
    public void onViewDestroyed() {
        // Only the binding is dropped here; the EventBus registration stays until onDestroy, which
        // is why both subscribers check for a null binding.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 189: logout confirm dialog, 200: dialog closed with a button
        if (requestCode == 189 && resultCode == 200) {
            // A missing "button_id" extra reads as -1, which never equals a generated view id, so
            // the dialog only triggers logout when the tv_ok1 button closed it.
            if (data != null && data.getIntExtra("button_id", -1) == R.id.tv_ok1) {
                logout();
            }
        }
    }

    /**
     * Trimmed, so a code made only of spaces counts as empty in the red-packet check.
     */
    private String getInviteCode() {
        return binding.edtAskCode.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_vip:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                }
                break;
            case R.id.tv_do_exit:
                if (!checkLogin()) return;
                // Request code 189 ties this dialog to the check in onActivityResult, where the
                // actual logout happens.
                UniversialDialog.startFromFragmentWrapper(this, new UniversialDialogBean().setTitle("确认退出登录？").setContent("").setOutSideTouchFinish(true), 189);
                break;
            case R.id.tv_edit:
            case R.id.vg_user:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), UserEditActivity.class));
                }
                break;
            case R.id.tv_get_red_package:
                if (checkLogin()) {
                    if (TextUtils.isEmpty(getInviteCode())) {
                        UiUtils.showToast("请输入邀请码");
                        return;
                    }
                    // Both callbacks dismiss this loading dialog, so it closes on whichever one
                    // arrives.
                    AlertDialog loadingDialog = DialogHelper.getInstance().showEmptyDialog(getActivity());
                    walletApi.claimRedPacket(getInviteCode(), new ResultListener<RedPackageGetBean>() {
                        @Override
                        public void onResult(boolean netError, String msg) {
                            UiUtils.showToast(msg);
                            DialogHelper.getInstance().dismissDialog(loadingDialog);
                        }

                        @Override
                        public void onData(int i, RedPackageGetBean redPackageGetBean) {
                            UiUtils.showToast(redPackageGetBean.getData());
                            DialogHelper.getInstance().dismissDialog(loadingDialog);
                            // The code field is cleared only after data arrives, so a failed claim
                            // leaves the code in place for another try.
                            binding.edtAskCode.setText("");
                        }
                    });
                }
                break;
            case R.id.tv_menu_feedback:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                }
                break;
            case R.id.tv_menu_help:
                if (!checkLogin()) return;
                break;
            case R.id.tv_menu_msg:
                if (!checkLogin()) return;
                break;
            case R.id.tv_menu_order:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), MyJoinTaskListActivity.class));
                }
                break;
            case R.id.tv_menu_send_manage:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), MySendTaskListActivity.class));
                }
                break;
            case R.id.tv_menu_send_task:
                if (checkLogin()) {
                    // Publishing requires identity verification first; without it the user is sent
                    // to AuthActivity and the remaining checks are skipped.
                    if (!UserSession.hasAuthed()) {
                        UiUtils.showToast("发布任务请先实名认证");
                        startActivity(new Intent(getActivity(), AuthActivity.class));
                        return;
                    }
                    // An empty user uuid stops the flow with a toast and opens no screen.
                    if (TextUtils.isEmpty(UserSession.getUserUuid())) {
                        UiUtils.showToast("用户信息获取失败，请重新登录");
                        break;
                    }
                    startActivity(new Intent(getActivity(), TaskSendActivity.class));
                }
                break;
            case R.id.tv_menu_will_check:
                if (checkLogin()) {
                    startActivity(new Intent(getActivity(), TaskWillCheckActivity.class));
                }
                break;
            case R.id.tv_setting:
                // Settings is the only entry here that opens without a login check.
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.vg_money:
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), MyAccountActivity.class);
                    intent.putExtra("walletBean", walletBean);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * On login, redraws the header and reloads wallet and badge; the null check covers events that
     * arrive between onViewDestroyed and onDestroy.
     */
    @Subscribe
    public void onMainThread(LoginSuccessEvent ebLoginSuc) {
        if (binding == null) return;
        refreshUserInfo();
        loadWalletData();
    }

    /**
     * Also receives the LogoutEvent that logout() posts, so the page redraws itself into the
     * logged-out state.
     */
    @Subscribe
    public void onMainThread(LogoutEvent ebLogoutSuc) {
        if (binding == null) return;
        refreshUserInfo();
        loadWalletData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows a loading dialog and, after the default delay, clears the session, dismisses the
     * dialog and toasts. It then posts IndexBean(0) followed by LogoutEvent, so subscribers see
     * the session already cleared.
     */
    private void logout() {
        AlertDialog emptyDialog = DialogHelper.getInstance().showEmptyDialog(getActivity());
        RxHelper.runAfterDefaultDelay(() -> {
            UserSession.logout(false);
            DialogHelper.getInstance().dismissDialog(emptyDialog);
            UiUtils.showToast("退出成功！");
            EventBus.getDefault().post(new IndexBean(0));
            EventBus.getDefault().post(new LogoutEvent());
        });
    }
}
