/*
 * Runs each account flow end to end under Robolectric: registration, password and WeChat login,
 * password reset, logout, session expiry, real-name verification, profile editing and account
 * deletion, each from the screen a user would start at. Tests drive real activities through
 * AppDriver, which idles the main looper while TestApp.server answers on other threads. Results
 * are read from toasts, view texts and UserSession. Most tests first create an account with
 * AppDriver.signUp under a phone from freshPhone, then log out or keep the session as the flow
 * needs. Activities the app starts are launched from their recorded intents, in the order the app
 * sends them.
 */
package com.jalvonex.shanguoyun;

import static com.jalvonex.shanguoyun.AppDriver.click;
import static com.jalvonex.shanguoyun.AppDriver.text;
import static com.jalvonex.shanguoyun.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.fragment.HomeFragment;
import app.fragment.MyFragment;
import app.util.ApiUrls;
import app.util.UserSession;

import com.jalvonex.shanguoyun.dialog.CityBottomActivity;
import com.jalvonex.shanguoyun.ui.AuthActivity;
import com.jalvonex.shanguoyun.ui.ForgetPwdActivity;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.jalvonex.shanguoyun.ui.LoginActivity;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.RegisterActivity;
import com.jalvonex.shanguoyun.ui.SettingActivity;
import com.jalvonex.shanguoyun.ui.TaskSendActivity;
import com.jalvonex.shanguoyun.ui.UserEditActivity;
import com.jalvonex.shanguoyun.ui.WechatBindActivity;
import com.jalvonex.shanguoyun.wxapi.WXEntryActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

/** The account jobs, each from the screen a user starts at, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /** Phones of this class: 13908 + 6 digits. */
    private static int seq;

    /**
     * Pre-increments the shared counter and zero-pads it to six digits, so the first call yields
     * 13908000001 and the second 13908000002.
     */
    private static String freshPhone() {
        return String.format("13908%06d", ++seq);
    }

    /**
     * Register refuses to go on until this box is set, as registerChecksStopWithTheirMessage shows
     * with its agreement toast.
     */
    private static void tick(Activity a) {
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
    }

    /** The view of MainActivity's tab fragment of the given class (several tabs share view ids). */
    private static View tab(MainActivity main, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment of the class; if that fragment exists but has no
        // view yet, the result is null rather than a failure.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // Failing here makes a missing tab show at the lookup instead of as a later
        // NullPointerException.
        throw new AssertionError("no tab " + cls);
    }

    private static void waitToast(String text) {
        // Compares only the latest toast, so it returns at once if that toast already has this
        // text.
        AppDriver.waitFor(() -> text.equals(AppDriver.lastToast()));
    }

    /** Sends an SMS code from a screen with tv_do_captcha and types the code the server issued. */
    private static void sendCode(Activity a, String phone) {
        // Callers type the phone first, because the code is looked up below by that same number.
        click(a, R.id.tv_do_captcha);
        waitToast("短信发送成功");
        // Waiting for the success toast first means the request has reached the server, so
        // lastCode can return the code it issued to this phone without any SMS being read.
        type(a, R.id.edt_captcha, TestApp.server.lastCode(phone));
    }

    /** Logs in on LoginActivity (agreement ticked) and waits for the toast it shows. */
    private static void login(LoginActivity login, String phone, String pwd, String toast) {
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pwd, pwd);
        // The agreement is ticked on every call; a second call on the same screen, as in
        // forgottenPasswordIsReset, types over the fields of the first attempt.
        tick(login);
        click(login, R.id.tv_do_login);
        // The toast decides the outcome; a wrong password leaves the screen open for the next
        // call.
        waitToast(toast);
    }

    /** WeChat's answer to the auth request, delivered to WXEntryActivity as the WeChat app sends it. */
    private static void wechatAnswers(String code) {
        // Only the code is set; the same code used again later logs in the same WeChat account, as
        // wechatLoginBindsAPhoneThenLogsIn relies on.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields in the form the receiving activity reads back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targets this app's own WXEntryActivity, so send starts it with this bundle as the WeChat
        // app would.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // followTo launches the started WXEntryActivity; it must have finished itself after
        // handling the response.
        assertTrue(AppDriver.followTo(WXEntryActivity.class).isFinishing());
    }

    @Test
    public void registerFromLoginPre() {
        // Two accounts: the first signs up only to yield an invite code for the second to enter.
        String inviterPhone = freshPhone(), phone = freshPhone();
        AppDriver.signUp(inviterPhone, "secret1");
        String inviteCode = UserSession.getInviteCode();
        // Clears the inviter's session so registration starts logged out.
        UserSession.logout(false);

        click(AppDriver.launch(LoginPreActivity.class), R.id.tv_register);
        RegisterActivity reg = AppDriver.followTo(RegisterActivity.class);
        // The username reuses the phone's last four digits, e.g. 13908000002 gives reg0002, and
        // the final assertion compares against the same value.
        type(reg, R.id.edt_username, "reg" + phone.substring(7));
        type(reg, R.id.edt_phone, phone);
        sendCode(reg, phone);
        // After a sent code the button counts down from 60 seconds; advancing the looper 60000 ms
        // runs the whole countdown and restores the label.
        assertEquals("60s", text(reg, R.id.tv_do_captcha));
        AppDriver.advance(60_000);
        assertEquals("发送验证码", text(reg, R.id.tv_do_captcha));
        type(reg, R.id.edt_pwd, "secret1");
        type(reg, R.id.edt_realname, "李四");
        type(reg, R.id.edt_ask, inviteCode);
        // Text in the invite field makes its clear icon appear.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.imv_del_ask).getVisibility());

        click(reg, R.id.tv_area);
        // The area picker is started for a result; it is launched by hand from the recorded intent
        // and its result handed back below as Android would.
        ShadowActivity.IntentForResult area = shadowOf(reg).getNextStartedActivityForResult();
        CityBottomActivity city = (CityBottomActivity) AppDriver.follow(area.intent);
        // The first child of pickerView is the province wheel; its max value stays 0 until the
        // area data has loaded, hence the wait.
        NumberPicker provinces = (NumberPicker) city.pickerView.getChildAt(0);
        AppDriver.waitFor(() -> provinces.getMaxValue() > 0);
        // The private setter is called with notify set to true so the picker's value-change
        // listener fires as it would after a scroll.
        ReflectionHelpers.callInstanceMethod(provinces, "setValueInternal",   // the wheel settles on 广东省
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        click(city, R.id.btn_ok);
        shadowOf(reg).receiveResult(area.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("广东省 广州市", text(reg, R.id.tv_area));
        assertTrue(reg.findViewById(R.id.tv_do_register).isEnabled());   // the area, picked last, completes the form

        tick(reg);
        click(reg, R.id.tv_do_register);
        waitToast("注册成功！");
        assertTrue(reg.isFinishing());
        // A fresh LoginActivity proves the new account accepts the registered password.
        login(AppDriver.launch(LoginActivity.class), phone, "secret1", "登录成功！");
        assertEquals("reg" + phone.substring(7), UserSession.getUsername());
    }

    @Test
    public void registerChecksStopWithTheirMessage() {
        // Each tap below stops at one check and toasts its message: username length before phone
        // format on send-code, then agreement, code and password length on register.
        RegisterActivity reg = AppDriver.launch(RegisterActivity.class);
        type(reg, R.id.edt_username, "ab");
        type(reg, R.id.edt_phone, "13908999999");
        // The two-letter name fails first even though the phone is valid.
        click(reg, R.id.tv_do_captcha);
        assertEquals("用户名最少输入3位", AppDriver.lastToast());
        type(reg, R.id.edt_username, "abc");
        // A seven-digit phone fails the format check.
        type(reg, R.id.edt_phone, "1390899");
        click(reg, R.id.tv_do_captcha);
        assertEquals("手机号格式不正确", AppDriver.lastToast());
        type(reg, R.id.edt_phone, "13908999999");
        click(reg, R.id.tv_do_register);
        assertEquals("请勾选同意《用户协议》和《隐私协议》", AppDriver.lastToast());
        tick(reg);
        // With the agreement ticked, the empty code is the next check to fail.
        click(reg, R.id.tv_do_register);
        assertEquals("手机验证码不能为空", AppDriver.lastToast());
        type(reg, R.id.edt_captcha, "123456");
        // Five characters is one short of the six-character minimum.
        type(reg, R.id.edt_pwd, "12345");
        click(reg, R.id.tv_do_register);
        assertEquals("密码最少输入6位", AppDriver.lastToast());
        assertEquals("发送验证码", text(reg, R.id.tv_do_captcha));   // nothing was sent
    }

    @Test
    public void passwordLoginSavesSessionAndRefreshesMy() {
        String phone = freshPhone();
        AppDriver.signUp(phone, "secret1");
        UserSession.logout(false);
        // MainActivity stays open behind the login screens so its My tab can be checked for the
        // refresh at the end.
        MainActivity main = AppDriver.launch(MainActivity.class);
        click(main, R.id.vg_mine);
        assertEquals("请登录", text(tab(main, MyFragment.class), R.id.tv_name));
        // Tapping the user area while logged out leads to LoginPre rather than a profile.
        click(tab(main, MyFragment.class), R.id.vg_user);
        LoginPreActivity pre = AppDriver.followTo(LoginPreActivity.class);
        tick(pre);
        click(pre, R.id.tv_login);
        LoginActivity login = AppDriver.followTo(LoginActivity.class);

        // A wrong password must leave the session empty and the same screen usable for the next
        // try.
        login(login, phone, "wrong12", "密码错误");
        assertTrue(UserSession.isLoggedOut());
        login(login, phone, "secret1", "登录成功！");
        assertTrue(login.isFinishing());
        assertEquals(phone, UserSession.getPhone());
        assertEquals("user" + phone.substring(7), UserSession.getUsername());
        assertFalse(UserSession.getInviteCode().isEmpty());
        assertFalse(UserSession.hasAuthed());
        // The uuid and id are filled in after login completes, so they are polled for rather than
        // asserted at once.
        AppDriver.waitFor(() -> !UserSession.getUserUuid().isEmpty() && !UserSession.getUserId().isEmpty());
        // The My tab, still attached to main, shows the new name without being reopened.
        assertEquals(UserSession.getUsername(), text(tab(main, MyFragment.class), R.id.tv_name));
    }

    @Test
    public void wechatLoginBindsAPhoneThenLogsIn() {
        // Deriving the code from the phone keeps WeChat accounts apart between tests, e.g.
        // wx13908000003.
        String phone = freshPhone(), wechatCode = "wx" + phone;
        // A running MainActivity is the instance the bind flow returns to at the end.
        AppDriver.launch(MainActivity.class);
        LoginPreActivity pre = AppDriver.launch(LoginPreActivity.class);
        tick(pre);
        click(pre, R.id.tv_login_wechat);
        // LoginPre finishes as soon as it hands off to WeChat; the answer arrives later through
        // WXEntryActivity.
        assertTrue(pre.isFinishing());

        wechatAnswers(wechatCode);   // not bound yet
        // An unbound code leads to the bind screen instead of a login.
        WechatBindActivity bind = AppDriver.followTo(WechatBindActivity.class);
        type(bind, R.id.edt_phone, phone);
        sendCode(bind, phone);
        click(bind, R.id.tv_do_ok);
        waitToast("绑定成功！");
        assertEquals(phone, UserSession.getPhone());
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());   // singleTask: back to the one open

        // With the phone now bound, the same code logs in without any further screen, so the
        // session is polled rather than an activity followed.
        UserSession.logout(false);
        wechatAnswers(wechatCode);   // bound now
        AppDriver.waitFor(UserSession::isLoggedIn);
        assertEquals("登录成功！", AppDriver.lastToast());
        assertEquals(phone, UserSession.getPhone());
    }

    @Test
    public void forgottenPasswordIsReset() {
        String phone = freshPhone();
        AppDriver.signUp(phone, "oldpass1");
        UserSession.logout(false);
        // The login screen is kept and reused after the reset to try both passwords.
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetPwdActivity forget = AppDriver.followTo(ForgetPwdActivity.class);
        type(forget, R.id.edt_phone, phone);
        sendCode(forget, phone);
        type(forget, R.id.edt_pwd, "newpass1");
        // A mismatched confirmation is refused before anything is sent.
        type(forget, R.id.edt_pwd2, "newpass2");
        click(forget, R.id.tv_do_ok);
        assertEquals("密码两次输入不一致", AppDriver.lastToast());
        type(forget, R.id.edt_pwd2, "newpass1");
        click(forget, R.id.tv_do_ok);
        waitToast("密码重置成功！");
        assertTrue(forget.isFinishing());

        // The old password must now fail and the new one succeed.
        login(login, phone, "oldpass1", "密码错误");
        login(login, phone, "newpass1", "登录成功！");
    }

    @Test
    public void logoutFromMy() {
        AppDriver.signUp(freshPhone(), "secret1");
        MainActivity main = AppDriver.launch(MainActivity.class);
        click(main, R.id.vg_mine);
        click(tab(main, MyFragment.class), R.id.tv_do_exit);
        // The exit tap opens a confirmation for a result; confirm presses its first button and
        // hands the result back to main.
        AppDriver.confirm(main);
        // 600 ms of looper time lets the delayed work after logout run before the checks.
        AppDriver.advance(600);

        assertTrue(UserSession.isLoggedOut());
        assertEquals("退出成功！", AppDriver.lastToast());
        // Logging out switches the pager back to the first page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager_main)).getCurrentItem());
        assertEquals("请登录", text(tab(main, MyFragment.class), R.id.tv_name));   // My's LogoutEvent handler
    }

    @Test
    public void expiredSessionOnPendingReviewLogsOut() {
        AppDriver.signUp(freshPhone(), "secret1");
        UserSession.setToken("expired" + System.nanoTime(), true);   // a token the server no longer knows
        MainActivity main = AppDriver.launch(MainActivity.class);
        // Switching to My makes the request that meets the unknown token, which the server
        // rejects.
        click(main, R.id.vg_mine);
        waitToast("登录过期，请重新登录");
        // The logout follows the toast after a delay, so looper time is advanced before the
        // session is checked.
        AppDriver.advance(600);
        assertTrue(UserSession.isLoggedOut());
        assertEquals("请登录", text(tab(main, MyFragment.class), R.id.tv_name));
    }

    @Test
    public void realNameVerificationOpensThePublishGate() throws Exception {
        AppDriver.signUp(freshPhone(), "secret1");
        MainActivity main = AppDriver.launch(MainActivity.class);
        // Tapped by an unverified user, Home's publish button toasts and opens the verification
        // screen.
        click(tab(main, HomeFragment.class), R.id.tv_right0);
        assertEquals("发布任务请先实名认证", AppDriver.lastToast());
        AuthActivity auth = AppDriver.followTo(AuthActivity.class);
        type(auth, R.id.edt_name, "张三");
        // A 14-digit ID number fails the local check; the 18-digit one is accepted and sent.
        type(auth, R.id.edt_card, "11010119900307");
        click(auth, R.id.tv_ok);
        assertEquals("身份证号码输入不符", AppDriver.lastToast());
        type(auth, R.id.edt_card, "110101199003074518");
        click(auth, R.id.tv_ok);
        waitToast("认证成功");
        assertTrue(auth.isFinishing());
        assertTrue(UserSession.hasAuthed());

        Thread.sleep(510); // Home "发布" ignores taps within 500 ms of the last one (wall clock)
        click(tab(main, HomeFragment.class), R.id.tv_right0);
        // Now verified, the same button opens the task form; followTo fails by timeout if it does
        // not.
        AppDriver.followTo(TaskSendActivity.class);
    }

    @Test
    public void profileEditUploadsAvatarAndRenames() throws Exception {
        AppDriver.signUp(freshPhone(), "secret1");
        // The controller is kept so the activity can be paused and resumed later, the lifecycle
        // step that refreshes My.
        ActivityController<MainActivity> mainRun = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainRun.get();
        click(main, R.id.vg_mine);
        click(tab(main, MyFragment.class), R.id.tv_edit);
        UserEditActivity edit = AppDriver.followTo(UserEditActivity.class);
        AppDriver.advance(1000);   // the picker ignores taps within 600 ms of its last open (clock starts near 0)
        click(edit, R.id.imv_avatar);
        // The picker activity is not run; the test plays its part by calling the selector's
        // configured callbacks directly.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // the picker's answer: one picked image, copied to the sandbox by the app's engine, then the result
        Application app = RuntimeEnvironment.getApplication();
        // An image served by the test server is saved to the cache dir as the picked file.
        File picked = new File(app.getCacheDir(), "picked.png");
        // The image URL is the server's base URL with its API path segment replaced.
        try (InputStream in = new URL(TestApp.server.baseUrl().replace("/easy_earn", "/seed_splash.png")).openStream();
             FileOutputStream out = new FileOutputStream(picked)) {
            in.transferTo(out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(app, picked.getPath());
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        // The app's uri-to-file engine copies the file, and its callback records the resulting
        // sandbox path on the media item.
        picker.uriToFileTransformEngine.onUriToFileAsyncTransform(app, media.getPath(), media.getMimeType(),
                (src, sandbox) -> media.setSandboxPath(sandbox));
        // Handing the list to the result listener is what the picker does when the user confirms;
        // the edit screen takes it as the new avatar.
        picker.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));

        type(edit, R.id.edt_name, "新昵称");
        click(edit, R.id.tv_ok);
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("新昵称", UserSession.getUsername());
        String avatar = UserSession.getAvatar();
        // The stored avatar URL must point at the test server, and the message shows the actual
        // URL if it does not.
        assertTrue(avatar, avatar.contains("127.0.0.1:" + TestApp.server.port() + "/android_"));
        // The URL is fetched with http in place of https, and the byte count must match the picked
        // file.
        try (InputStream in = new URL(avatar.replace("https://", "http://")).openStream()) {
            assertEquals(picked.length(), in.readAllBytes().length);
        }
        mainRun.pause().resume();   // back on My
        // The resume has refreshed My with the new name.
        assertEquals("新昵称", text(tab(main, MyFragment.class), R.id.tv_name));
    }

    @Test
    public void settingsPagesAndAccountDeletion() {
        String phone = freshPhone();
        AppDriver.signUp(phone, "secret1");
        MainActivity main = AppDriver.launch(MainActivity.class);
        click(main, R.id.vg_mine);
        click(tab(main, MyFragment.class), R.id.tv_setting);
        SettingActivity settings = AppDriver.followTo(SettingActivity.class);

        click(settings, R.id.tv_yhfwxy);
        H5Activity terms = AppDriver.followTo(H5Activity.class);
        // The terms page is checked by the URL its WebView loaded, the privacy page by the url
        // extra it was started with.
        assertEquals(ApiUrls.USER_AGREEMENT_URL, shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        click(settings, R.id.tv_yszc);
        assertEquals(ApiUrls.PRIVACY_POLICY_URL, AppDriver.followTo(H5Activity.class).getIntent().getStringExtra("url"));
        click(settings, R.id.tv_auth);
        AppDriver.followTo(AuthActivity.class);

        // Deletion asks for confirmation, then logs out and finishes settings.
        click(settings, R.id.tv_user_del);
        AppDriver.confirm(settings);
        waitToast("账号已注销");
        assertTrue(UserSession.isLoggedOut());
        assertTrue(settings.isFinishing());
        // The deleted account can no longer log in; the server reports the user as missing.
        login(AppDriver.launch(LoginActivity.class), phone, "secret1", "用户不存在");
    }
}
