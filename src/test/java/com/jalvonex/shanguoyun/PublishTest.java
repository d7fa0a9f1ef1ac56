/*
 * Robolectric tests for publishing a task. Step 1 is the form in TaskSendActivity, and step 2 is
 * the step list in TaskSend2Activity, where each step is edited in TaskSend3Activity. The tests
 * also cover the login, real-name and uuid gates in front of publishing. The helpers fillForm,
 * wheel, pickToday and addStep answer the bottom-sheet screens through AppDriver.answer, so every
 * value is entered through the UI. Each test signs up its own phone number on the shared stub
 * server.
 */
package com.jalvonex.shanguoyun;

import static com.jalvonex.shanguoyun.AppDriver.text;
import static com.jalvonex.shanguoyun.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvonex.shanguoyun.dialog.CityBottomActivity;
import com.jalvonex.shanguoyun.dialog.DatePickerBottomActivity;
import com.jalvonex.shanguoyun.dialog.DialogBottomActivity;
import com.jalvonex.shanguoyun.dialog.WheelBottomActivity;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.MySendTaskListActivity;
import com.jalvonex.shanguoyun.ui.RechargeActivity;
import com.jalvonex.shanguoyun.ui.TaskDetailActivity;
import com.jalvonex.shanguoyun.ui.TaskSend2Activity;
import com.jalvonex.shanguoyun.ui.TaskSend3Activity;
import com.jalvonex.shanguoyun.ui.TaskSendActivity;
import com.d.lib.slidelayout.SlideLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.api.task.UserApi;
import app.util.UserSession;
import stubs.server.StubState;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void publishThroughTheThreeScreens() throws Exception {
        AppDriver.signUpVerified("13900000201", "secret1");
        // The credit covers the task's cost, so publishing goes through instead of being sent to
        // recharge.
        StubState.credit(TestApp.server, "13900000201", 10000);
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.waitForText(main.getWindow().getDecorView(), "发布");
        AppDriver.clickText(main.findViewById(R.id.vg_title), "发布");

        TaskSendActivity send = AppDriver.followTo(TaskSendActivity.class);
        fillForm(send, "发布链任务", "3", "2");
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) send.findViewById(R.id.edt_money)).getInputType());   // whole yuan: "3" is sent as "300"
        assertEquals("3小时", text(send, R.id.tv_time_check));
        // Step 1 moves on only once the computed total in tv_money is filled in. Before that, it
        // gives the last toast checked in stepOneChecksStopAnIncompleteForm.
        AppDriver.waitFor(() -> text(send, R.id.tv_money).length() > 0);
        send.findViewById(R.id.tv_ok).performClick();

        TaskSend2Activity steps = AppDriver.followTo(TaskSend2Activity.class);
        View root = steps.getWindow().getDecorView();
        // Three steps are added. The first is reopened and edited, and the third is removed by
        // opening its slide layout and tapping delete. Only the edited text and the screenshot
        // step should remain.
        addStep(steps, "文字说明", "打开应用商店");
        addStep(steps, "收集截图", "上传注册成功截图");
        addStep(steps, "文字说明", "多余的一步");
        AppDriver.tap(root, "打开应用商店");
        AppDriver.answer(steps, TaskSend3Activity.class, s -> {
            ((EditText) s.findViewById(R.id.edt_step_info)).setText("打开应用商店搜索下载");
            s.findViewById(R.id.tv_save).performClick();
        });
        SlideLayout third = ((ListView) steps.findViewById(R.id.lv)).getChildAt(2).findViewById(R.id.slide_layout);
        third.setOpen(true, false);
        third.findViewById(R.id.tv_del).performClick();
        AppDriver.advance(50);
        List<String> shown = AppDriver.texts(steps.findViewById(R.id.lv));
        assertTrue(shown.containsAll(List.of("打开应用商店搜索下载", "上传注册成功截图")) && !shown.contains("多余的一步"));

        // The preview opens TaskDetailActivity with the title and the steps.
        AppDriver.clickText(root, "预览");
        TaskDetailActivity preview = AppDriver.followTo(TaskDetailActivity.class);
        assertTrue(AppDriver.texts(preview.getWindow().getDecorView()).containsAll(List.of("发布链任务", "上传注册成功截图")));

        // Publishing shows a success toast and a dialog. Confirming the dialog goes back to
        // MainActivity, where the card shows the price split into "3" and ".00", the count 2 and
        // the check time "3小时".
        AppDriver.clickText(root, "发布");
        AppDriver.waitFor(() -> "发布成功！".equals(AppDriver.lastToast()));
        AppDriver.confirm(steps);
        MainActivity home = AppDriver.followTo(MainActivity.class);
        View homeRoot = home.getWindow().getDecorView();
        AppDriver.waitForText(homeRoot, "发布链任务");
        assertTrue(HallTest.card(homeRoot, "发布链任务").containsAll(List.of("3", ".00", "2", "3小时")));

        // The task also appears under "展示中" in the publish management list reached from the mine
        // tab.
        home.findViewById(R.id.vg_mine).performClick();
        AppDriver.waitForText(homeRoot, "发布管理");
        AppDriver.tap(homeRoot, "发布管理");
        MySendTaskListActivity mine = AppDriver.followTo(MySendTaskListActivity.class);
        AppDriver.tap(mine.getWindow().getDecorView(), "展示中");
        AppDriver.waitForText(mine.getWindow().getDecorView(), "发布链任务");
    }

    @Test
    public void publishAsksForLoginThenRealNameThenUuid() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.vg_mine).performClick();
        AppDriver.waitForText(main.getWindow().getDecorView(), "发布任务");
        // Logged out, both buttons start the login screen with no toast.
        assertEquals(List.of("LoginPreActivity null", "LoginPreActivity null"), gates(main));

        AppDriver.signUp("13900000202", "secret1");
        // Clears the uuid so that the uuid gate can be reached later.
        UserSession.setUserUuid("", true);
        // A signed-up user who has not verified a real name is sent to AuthActivity with a toast.
        assertEquals(List.of("AuthActivity 发布任务请先实名认证", "AuthActivity 发布任务请先实名认证"), gates(main));

        AppDriver.<app.api.task.BaseResponse>await(l -> new UserApi().verifyIdentity("张三", "110101199003074518", l));
        UserSession.setHasAuthed(true, true);
        // Once verified, a missing uuid starts nothing and shows a toast. After fetchUuid fills it
        // in, both buttons open TaskSendActivity.
        assertEquals(List.of("- 用户信息获取失败，请重新登录", "- 用户信息获取失败，请重新登录"), gates(main));

        new UserApi().fetchUuid();
        AppDriver.waitFor(() -> !UserSession.getUserUuid().isEmpty());
        assertEquals(List.of("TaskSendActivity null", "TaskSendActivity null"), gates(main));
    }

    @Test
    public void stepOneChecksStopAnIncompleteForm() {
        AppDriver.signUpVerified("13900000203", "secret1");
        TaskSendActivity send = AppDriver.launch(TaskSendActivity.class);
        View root = send.getWindow().getDecorView();
        AppDriver.waitForText(root, "注册认证");
        Runnable[] fills = {
            () -> AppDriver.tap(root, "注册认证"), () -> type(send, R.id.edt_title, "标题"),
            () -> type(send, R.id.edt_name, "项目"), () -> type(send, R.id.edt_desc, "描述"),
            () -> wheel(send, R.id.tv_os, 0), () -> wheel(send, R.id.tv_time_order, 0),
            () -> wheel(send, R.id.tv_time_check, 0), () -> wheel(send, R.id.tv_time_submit, 0),
            () -> pickToday(send), () -> type(send, R.id.edt_money, "0"), () -> type(send, R.id.edt_money, "2"),
            () -> type(send, R.id.edt_num, "0"), () -> type(send, R.id.edt_num, "1")};
        // Each round taps next, records the toast, then fixes one more field. The toasts therefore
        // name the checks in order: 13 fixes give 14 toasts. The values "0" for money and count
        // trip the "有误" checks before valid values pass.
        List<String> said = new ArrayList<>();
        for (Runnable fill : fills) {
            send.findViewById(R.id.tv_ok).performClick();
            AppDriver.advance(10);
            said.add(AppDriver.lastToast());
            fill.run();
        }
        send.findViewById(R.id.tv_ok).performClick();
        AppDriver.advance(10);
        said.add(AppDriver.lastToast());
        assertEquals(List.of("请选择发布类型", "请输入悬赏标题", "请输入项目名称", "请输入悬赏描述", "请选择限制的系统",
                "请选择接单次数", "请选择审核时长", "请选择交付时长", "请选择到期时长", "请输入赏金金额", "赏金金额输入有误",
                "请输入投放数量", "投放数量输入有误", "请输入正确的赏金金额和投放数量"), said);
        AppDriver.waitFor(() -> text(send, R.id.tv_money).length() > 0);
        send.findViewById(R.id.tv_ok).performClick();
        assertEquals(TaskSend2Activity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void stepTwoNeedsACollectingLastStepAndEnoughBalance() throws Exception {
        // A price of 5 with 2 copies needs 11.30 yuan, and this user has been given no credit.
        TaskSend2Activity steps = stepTwo("13900000204", "余额不足任务", "5", "2");
        View root = steps.getWindow().getDecorView();

        // Publishing needs at least one step, and the last step must collect a screenshot or
        // information. With both met, the short balance opens RechargeActivity.
        AppDriver.clickText(root, "发布");
        assertEquals("请先添加步骤", AppDriver.lastToast());
        addStep(steps, "文字说明", "打开应用");
        AppDriver.clickText(root, "发布");
        assertEquals("最后一步必须为收集截图或收集信息", AppDriver.lastToast());
        addStep(steps, "收集信息", "填写注册手机号");
        AppDriver.clickText(root, "发布");
        AppDriver.followTo(RechargeActivity.class);
        assertTrue(AppDriver.lastToast().startsWith("余额不足，请先充值（需11.30元"));
    }

    @Test
    public void aFailedPictureUploadClosesTheProgressDialog() throws Exception {
        TaskSend2Activity steps = stepTwo("13900000205", "上传失败任务", "1", "1");
        addStep(steps, "收集截图", "上传注册成功截图");
        // Deletes the files addStep wrote, so the picture upload fails. The test then checks that
        // the failure toast appears and the progress dialog is dismissed.
        for (File shot : RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("shot"))) {
            shot.delete();   // the picked picture is gone before sending
        }
        AppDriver.clickText(steps.getWindow().getDecorView(), "发布");
        AppDriver.waitFor(() -> "上传失败".equals(AppDriver.lastToast()));
        assertFalse(AppDriver.lastDialog().isShowing());
    }

    /** A new verified user fills step 1 and goes on to the step screen. */
    private static TaskSend2Activity stepTwo(String phone, String title, String price, String num) {
        AppDriver.signUpVerified(phone, "secret1");
        TaskSendActivity send = AppDriver.launch(TaskSendActivity.class);
        fillForm(send, title, price, num);
        AppDriver.waitFor(() -> text(send, R.id.tv_money).length() > 0);
        send.findViewById(R.id.tv_ok).performClick();
        return AppDriver.followTo(TaskSend2Activity.class);
    }

    /** Taps Home "发布" and My "发布任务"; for each, the screen it started (or -) and its toast. */
    private static List<String> gates(MainActivity main) throws InterruptedException {
        List<String> out = new ArrayList<>();
        for (View button : new View[]{main.findViewById(R.id.vg_title).findViewById(R.id.tv_right0),
                main.findViewById(R.id.tv_menu_send_task)}) {
            // The toast record is cleared so lastToast reflects only this tap, or null when it
            // shows none.
            ShadowToast.reset();
            Thread.sleep(510); // Home "发布" ignores taps within 500 ms of the last one (wall clock)
            button.performClick();
            AppDriver.advance(10);
            android.content.Intent next = AppDriver.nextStarted();
            // A null intent means the tap started no screen. The entry keeps the class name after
            // its last dot, followed by the toast.
            String screen = next == null ? "-" : next.getComponent().getClassName();
            out.add(screen.substring(screen.lastIndexOf('.') + 1) + " " + AppDriver.lastToast());
        }
        return out;
    }

    private static void pickToday(TaskSendActivity send) {
        send.findViewById(R.id.tv_time_end).performClick();
        AppDriver.answer(send, DatePickerBottomActivity.class, d -> {
            // "今天" is tapped twice, once for each end of the date range.
            AppDriver.tap(d.getWindow().getDecorView(), "今天");
            AppDriver.tap(d.getWindow().getDecorView(), "今天");
            d.okButton.performClick();
        });
    }

    /** Step 1 filled as a user would: type, texts, the four wheels, area, one-day range, price. */
    private static void fillForm(TaskSendActivity send, String title, String price, String num) {
        View root = send.getWindow().getDecorView();
        AppDriver.waitForText(root, "注册认证");
        AppDriver.tap(root, "注册认证");
        ((EditText) send.findViewById(R.id.edt_title)).setText(title);
        ((EditText) send.findViewById(R.id.edt_name)).setText("项目" + title);
        ((EditText) send.findViewById(R.id.edt_desc)).setText("描述" + title);
        wheel(send, R.id.tv_os, 1);
        wheel(send, R.id.tv_time_order, 0);
        // Row 1 of the check-time wheel is the "3小时" that publishThroughTheThreeScreens asserts.
        wheel(send, R.id.tv_time_check, 1);
        wheel(send, R.id.tv_time_submit, 4);
        send.findViewById(R.id.tv_area).performClick();
        AppDriver.answer(send, CityBottomActivity.class, c -> {
            // The city list is given time to load before the default choice is confirmed.
            AppDriver.advance(100);
            c.okButton.performClick();
        });
        pickToday(send);
        ((EditText) send.findViewById(R.id.edt_money)).setText(price);
        ((EditText) send.findViewById(R.id.edt_num)).setText(num);
    }

    private static void wheel(TaskSendActivity send, int id, int row) {
        send.findViewById(id).performClick();
        AppDriver.answer(send, WheelBottomActivity.class, w -> {
            // The selection is set directly on the wheel before confirming.
            w.wheelView.setSeletion(row);
            w.okButton.performClick();
        });
    }

    /** "添加" → step type in DialogBottomActivity → TaskSend3Activity; picture steps get a picked file. */
    private static void addStep(TaskSend2Activity steps, String type, String info) throws Exception {
        AppDriver.clickText(steps.getWindow().getDecorView(), "+ 添加步骤");
        AppDriver.answer(steps, DialogBottomActivity.class, d -> {
            ListView list = d.findViewById(R.id.lv);
            int i = 0;
            // Finds the list row whose item equals the step type. If the type is missing, the
            // search runs past the end and getItem throws. The clicked row must already be laid
            // out.
            while (!type.equals(list.getAdapter().getItem(i))) {
                i++;
            }
            list.performItemClick(list.getChildAt(i), i, i);
        });
        // A fresh name for each call avoids clashes. The few bytes give picture steps a file to
        // pick, and aFailedPictureUploadClosesTheProgressDialog deletes files by their "shot"
        // prefix.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + System.nanoTime() + ".png");
        Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        AppDriver.answer(steps, TaskSend3Activity.class, s -> {
            ((EditText) s.findViewById(R.id.edt_step_info)).setText(info);
            // Only picture steps show the screenshot area. For those, the picker is opened and its
            // result callback is fed the file, with the sandbox path set to the same path.
            if (s.findViewById(R.id.vg_screenshot).getVisibility() == View.VISIBLE) {
                s.findViewById(R.id.imv_screenshot).performClick();
                LocalMedia media = LocalMedia.generateLocalMedia(s, pic.getPath());
                media.setSandboxPath(pic.getPath());
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(media);
                SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
            }
            s.findViewById(R.id.tv_save).performClick();
        });
    }
}
