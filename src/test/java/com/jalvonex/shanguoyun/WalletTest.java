/*
 * Robolectric tests of the money and sharing screens reached from the My and 推广 tabs. They cover
 * the wallet summary and its statements, withdrawal checks, the recharge picker, VIP tiers,
 * feedback, the red packet claimed with an invite code, and the share sheet. Accounts come from
 * phone(), which numbers them from a static counter, because TestApp starts the stub server only
 * once and it keeps every account for the rest of the run. Most tests sign up through AppDriver,
 * launch MainActivity and reach a fragment's view with tab. approvedTask seeds a paid task through
 * the API classes, and account opens the money screen once the balance has loaded.
 */
package com.jalvonex.shanguoyun;

import static com.jalvonex.shanguoyun.AppDriver.click;
import static com.jalvonex.shanguoyun.AppDriver.find;
import static com.jalvonex.shanguoyun.AppDriver.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.api.task.PersonalCenterApi;
import app.api.task.TaskApi;
import app.fragment.MyFragment;
import app.fragment.ShareFragment;
import app.model.LoginSuccessEvent;
import app.util.UserSession;

import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.LocalStepBean;
import com.jalvonex.shanguoyun.bean.RedPackageGetBean;
import com.jalvonex.shanguoyun.bean.TaskJoin1Bean;
import com.jalvonex.shanguoyun.dialog.ShareBottomDialog;
import com.jalvonex.shanguoyun.ui.FeedbackActivity;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.MyAccountActivity;
import com.jalvonex.shanguoyun.ui.MyTradeListActivity;
import com.jalvonex.shanguoyun.ui.RechargeActivity;
import com.jalvonex.shanguoyun.ui.VipActivity;
import com.jalvonex.shanguoyun.ui.WithdrawActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubState;

/** Wallet, withdraw, recharge, VIP, feedback, red packet and share, from the My and 推广 tabs. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Every account shares this password, so approvedTask can log either user back in.
     */
    private static final String PWD = "secret123";
    /**
     * The counter is static and never resets between tests, so no number repeats while the stub
     * server remembers earlier sign-ups.
     */
    private static int seq;

    private static String phone() {
        // Four digits follow the fixed prefix: the first call gives 13913010001 and the twelfth
        // gives 13913010012.
        return String.format("1391301%04d", ++seq);
    }

    @Test
    public void myWalletAndStatementsShowTheApprovedReward() {
        String boss = phone(), worker = phone();
        approvedTask(boss, worker);
        MainActivity main = AppDriver.launch(MainActivity.class);
        View my = tab(main, R.id.vg_mine, MyFragment.class);
        // balance 1.00 red packet + 2.00 reward; task income 2.00
        AppDriver.waitFor(() -> "3".equals(text(my, R.id.tv_money2_1)));
        // tv_money2_1 shows the balance's whole yuan. The task income is split across tv_money1_1
        // and tv_money1_2, which together read 2.00.
        assertEquals("2.00", text(my, R.id.tv_money1_1) + text(my, R.id.tv_money1_2));

        click(my, R.id.vg_money);
        MyAccountActivity account = AppDriver.followTo(MyAccountActivity.class);
        assertEquals("3.00", text(account, R.id.tv_money2));
        assertEquals("2.00", text(account, R.id.tv_money1));
        int[] entries = {R.id.tv_list_yue, R.id.tv_list_baozhengjin, R.id.tv_list_son, R.id.tv_list_task};
        String[] titles = {"余额流水", "保证金流水", "收徒裂变收益", "任务流水"};
        String[] rows = {"邀请红包", "暂无内容", "暂无内容", "任务奖励"};
        // Each statement entry opens MyTradeListActivity, and the test waits for the expected row,
        // 暂无内容 for the two that stay empty. The list screens stay open, while the clicks keep
        // going to account.
        for (int i = 0; i < 4; i++) {
            click(account, entries[i]);
            MyTradeListActivity list = AppDriver.followTo(MyTradeListActivity.class);
            String row = rows[i];
            AppDriver.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains(row));
            assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains(titles[i]));
        }

        // the publisher, whose invite code the worker bound, sees the referral share (10%)
        AppDriver.logIn(boss, PWD);
        // Logging in changes only the session, so LoginSuccessEvent is posted to make the My tab
        // reload for boss. Boss's referral share is 10% of the 2.00 reward, 0.20, read from the
        // decimal part in tv_money3_2, while boss's own task income is 0.00.
        EventBus.getDefault().post(new LoginSuccessEvent());
        AppDriver.waitFor(() -> ".20".equals(text(my, R.id.tv_money3_2)));
        assertEquals("0.00", text(my, R.id.tv_money1_1) + text(my, R.id.tv_money1_2));
    }

    @Test
    public void withdrawChecksInputAndSendsToTheTypesEndpoint() {
        String phone = phone();
        AppDriver.signUp(phone, PWD);
        // Credits count in hundredths: 1000 shows as a balance of 10, which account waits for.
        StubState.credit(TestApp.server, phone, 1000);
        MyAccountActivity account = account(AppDriver.launch(MainActivity.class), "10");

        click(account, R.id.tv_withdraw_yue);
        WithdrawActivity w = AppDriver.followTo(WithdrawActivity.class);
        assertEquals("10.00", text(w, R.id.tv_yue));
        EditText amount = w.findViewById(R.id.tv_price), alipay = w.findViewById(R.id.edt_zhifubao);
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType());   // whole yuan, as the amount is sent
        click(w, R.id.tv_ok);
        assertEquals("请输入提现金额", AppDriver.lastToast());
        // A zero amount gets the same toast as an empty one, and the amount is checked before the
        // Alipay account.
        amount.setText("0");
        alipay.setText("zhang@example.com");
        click(w, R.id.tv_ok);
        assertEquals("请输入提现金额", AppDriver.lastToast());
        amount.setText("3");
        alipay.setText("");
        click(w, R.id.tv_ok);
        assertEquals("请输入支付宝账号", AppDriver.lastToast());

        alipay.setText("zhang@example.com");
        click(w, R.id.tv_ok);
        // Withdrawing 3 of 10 succeeds, so the later request for 8 is refused with the 7.00 that
        // remains.
        AppDriver.waitFor(() -> "提现成功！".equals(AppDriver.lastToast()));
        amount.setText("8");
        click(w, R.id.tv_ok);
        AppDriver.waitFor(() -> "余额不足，可提现7.00元".equals(AppDriver.lastToast()));

        // The earnest-money entry reuses WithdrawActivity. That balance is 0.00, so even 1 is
        // refused with its own message.
        click(account, R.id.tv_withdraw_baozhengjin);
        WithdrawActivity earnest = AppDriver.followTo(WithdrawActivity.class);
        assertEquals("0.00", text(earnest, R.id.tv_yue));
        ((EditText) earnest.findViewById(R.id.tv_price)).setText("1");
        ((EditText) earnest.findViewById(R.id.edt_zhifubao)).setText("zhang@example.com");
        click(earnest, R.id.tv_ok);
        AppDriver.waitFor(() -> "保证金不足，可提现0.00元".equals(AppDriver.lastToast()));
    }

    @Test
    public void rechargeChoosesAmountAndPayMethodThenSaysComingSoon() {
        AppDriver.signUp(phone(), PWD);
        MyAccountActivity account = account(AppDriver.launch(MainActivity.class), "0");
        click(account, R.id.tv_recharge_yue);
        RechargeActivity r = AppDriver.followTo(RechargeActivity.class);
        View root = r.getWindow().getDecorView();
        assertTrue(AppDriver.texts(root).containsAll(List.of("余额充值", "50", "100", "500")));

        ((View) find(root, "500").getParent()).performClick();
        AppDriver.advance(0);
        assertEquals(r.getColor(R.color.txt_color_3b3b3b), find(root, "500").getCurrentTextColor());
        assertEquals(r.getColor(R.color.txt_color_9e9e9e), find(root, "50").getCurrentTextColor());
        // The pay method toggles the same two colours: WeChat dark and Alipay grey.
        click(r, R.id.vg_wechat);
        assertEquals(r.getColor(R.color.txt_color_3b3b3b), ((TextView) r.findViewById(R.id.tv_wechat)).getCurrentTextColor());
        assertEquals(r.getColor(R.color.txt_color_9e9e9e), ((TextView) r.findViewById(R.id.tv_alipay)).getCurrentTextColor());

        click(r, R.id.tv_ok);
        assertEquals("敬请期待！", AppDriver.lastToast());
    }

    @Test
    public void vipTiersBehindTheLoginGateAndSwipingChangesTheBackground() {
        MainActivity guest = AppDriver.launch(MainActivity.class);
        // As a guest, the VIP icon leads to LoginPreActivity, not VipActivity.
        click(tab(guest, R.id.vg_mine, MyFragment.class), R.id.imv_vip);
        AppDriver.followTo(LoginPreActivity.class);

        AppDriver.signUp(phone(), PWD);
        View my = tab(AppDriver.launch(MainActivity.class), R.id.vg_mine, MyFragment.class);
        click(my, R.id.imv_vip);
        VipActivity vip = AppDriver.followTo(VipActivity.class);
        View screen = vip.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(screen).contains("白银会员权益"));
        View page = vip.findViewById(R.id.vg_root);
        // Each tier sets its own background on vg_root, checked by the drawable resource it came
        // from: jb_bg_vip1 for 白银 and jb_bg_vip2 for 黄金.
        assertEquals(R.drawable.jb_bg_vip1, shadowOf(page.getBackground()).getCreatedFromResId());

        // a swipe to the next tier
        ViewPager2 pager = ((Banner<?, ?>) vip.findViewById(R.id.banner)).getViewPager2();
        pager.beginFakeDrag();
        // A fake drag of 60% of the pager's width to the left moves the banner one page on. The
        // 1000 ms let it settle before the new tier's text is read.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        AppDriver.advance(1000);
        assertTrue(AppDriver.texts(screen).contains("黄金会员权益"));
        assertEquals(R.drawable.jb_bg_vip2, shadowOf(page.getBackground()).getCreatedFromResId());
    }

    @Test
    public void feedbackCountsUpTo300AndCloses() {
        String phone = phone();
        AppDriver.signUp(phone, PWD);
        View my = tab(AppDriver.launch(MainActivity.class), R.id.vg_mine, MyFragment.class);
        click(my, R.id.tv_menu_feedback);
        FeedbackActivity f = AppDriver.followTo(FeedbackActivity.class);
        EditText desc = f.findViewById(R.id.edt_desc);

        click(f, R.id.tv_ok);
        assertEquals("请输入内容", AppDriver.lastToast());
        // Appending 301 characters leaves 300, so the box caps the length. tv_num counts
        // characters out of 300, so the eight characters of the later text read 8/300.
        desc.append("慢".repeat(301));
        assertEquals(300, desc.getText().length());
        assertEquals("300/300", text(f, R.id.tv_num));
        desc.setText("");
        desc.append("提现三天还没到账");
        assertEquals("8/300", text(f, R.id.tv_num));
        ((EditText) f.findViewById(R.id.edt_phone)).setText("13800000000");

        click(f, R.id.tv_ok);
        // A successful send closes the screen. The stub keeps each feedback as phone, text and
        // contact, found here by this account's phone.
        AppDriver.waitFor(f::isFinishing);
        assertEquals("感谢您的反馈", AppDriver.lastToast());
        String[] kept = StubState.feedbacks(TestApp.server).stream().filter(k -> k[0].equals(phone)).findFirst().get();
        assertArrayEquals(new String[]{phone, "提现三天还没到账", "13800000000"}, kept);
    }

    @Test
    public void redPacketByInviteCode() {
        String inviter = phone();
        AppDriver.signUp(inviter, PWD);
        // The code is read right after the inviter signs up, while UserSession still holds that
        // account; the next sign-up replaces it.
        String code = UserSession.getInviteCode();
        AppDriver.signUp(phone(), PWD);
        View my = tab(AppDriver.launch(MainActivity.class), R.id.vg_mine, MyFragment.class);
        EditText box = my.findViewById(R.id.edt_ask_code);

        click(my, R.id.tv_get_red_package);
        // An empty box only raises a toast. After a successful claim the box is cleared.
        assertEquals("请输入邀请码", AppDriver.lastToast());
        box.setText(code);
        click(my, R.id.tv_get_red_package);
        AppDriver.waitFor(() -> "领取成功，红包1.00元已存入余额".equals(AppDriver.lastToast()));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void shareTheInviteCode() {
        AppDriver.signUp(phone(), PWD);
        String code = UserSession.getInviteCode();
        View promote = tab(AppDriver.launch(MainActivity.class), R.id.vg_promote, ShareFragment.class);
        click(promote, R.id.imv_pic);
        // ShareBottomDialog is reached with followTo, so it runs as its own activity and shows the
        // session's invite code.
        ShareBottomDialog sheet = AppDriver.followTo(ShareBottomDialog.class);
        assertEquals(code, text(sheet, R.id.tv_code));

        click(sheet, R.id.tv_wechat);
        click(sheet, R.id.tv_time_line);
        // no WeChat app here: nothing opens
        assertNull(AppDriver.nextStarted());
        assertFalse(sheet.isFinishing());

        // Copy puts the code with a fixed prefix on the clipboard and confirms with a toast.
        click(sheet, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) sheet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我的专属邀请码：" + code, String.valueOf(clip.getText()));
        assertEquals("已复制到剪贴板", AppDriver.lastToast());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * boss publishes a 2-yuan task with one "收集信息" step; worker binds boss's invite code, takes
     * and submits the task; boss approves. worker is left logged in.
     */
    private static void approvedTask(String boss, String worker) {
        TaskApi tasks = new TaskApi();
        AppDriver.signUpVerified(boss, PWD);
        // bossCode must be read before worker signs up, since that replaces the session. Claiming
        // the red packet with it credits worker 1.00 and binds boss's code, which is why boss
        // later sees a referral share.
        String bossCode = UserSession.getInviteCode();
        String task = AppDriver.publishTask("下载并注册", "2", 1, new LocalStepBean(6, "填写用户名", ""));

        AppDriver.signUp(worker, PWD);
        AppDriver.<RedPackageGetBean>await(l -> new PersonalCenterApi().claimRedPacket(bossCode, l));
        String order = AppDriver.<TaskJoin1Bean.DataBean>await(l -> tasks.enrollTask(task, l)).getUser_enroll_order_uuid();
        // The single step is answered as step "1" with the text worker01. auditEnroll then runs as
        // boss, the publisher.
        AppDriver.<GeneralBean.DataBean>await(l -> tasks.uploadPicsOrDescribe(task, order, "1", "worker01", "", l));
        AppDriver.<GeneralBean.DataBean>await(l -> tasks.submitEnroll(task, order, "1", l));
        AppDriver.logIn(boss, PWD);
        AppDriver.<GeneralBean.DataBean>await(l -> tasks.auditEnroll(task, order, l));
        // worker is logged in last, so callers read worker's wallet.
        AppDriver.logIn(worker, PWD);
    }

    /** Opens a tab of the main screen and returns its fragment's view. */
    private static View tab(FragmentActivity main, int tabId, Class<? extends Fragment> cls) {
        main.findViewById(tabId).performClick();
        // The 1000 ms let the tab's fragment attach and lay out. The first fragment of the given
        // class is returned, and if none is attached an AssertionError names the class.
        AppDriver.advance(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** My → money area, once the wallet's balance shows the given whole yuan. */
    private static MyAccountActivity account(MainActivity main, String balance) {
        View my = tab(main, R.id.vg_mine, MyFragment.class);
        // Waiting for the expected whole-yuan balance ensures the wallet has loaded before the
        // money screen opens.
        AppDriver.waitFor(() -> balance.equals(text(my, R.id.tv_money2_1)));
        click(my, R.id.vg_money);
        return AppDriver.followTo(MyAccountActivity.class);
    }
}
