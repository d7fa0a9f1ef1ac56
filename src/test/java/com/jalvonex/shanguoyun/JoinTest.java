/*
 * Robolectric tests of a joiner's path through a published task: taking it behind the login gate,
 * doing each step type on the order screen, the checks made on submit, giving up or reporting, and
 * the 我的接单 list by status. detail, take and submit are also used for setup. take and submit do
 * through TaskApi what the screens do, so a test can reach a given order state without the UI.
 * openFromMy, page and tab open and read the status-tabbed list screen. png and upload make real
 * picture files and send them through the app's uploader, so picture steps carry URLs that work.
 */
package com.jalvonex.shanguoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.LocalStepBean;
import com.jalvonex.shanguoyun.bean.TaskDetailBean;
import com.jalvonex.shanguoyun.bean.TaskJoin1Bean;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.MyJoinTaskListActivity;
import com.jalvonex.shanguoyun.ui.TaskDetailActivity;
import com.jalvonex.shanguoyun.ui.TaskJoinActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.task.PersonalCenterApi;
import app.api.task.TaskApi;
import app.util.QiniuUploader;
import app.util.UserSession;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A joiner takes a published task, does it, gives it up or reports it, and follows it. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    /** Opens the task's detail screen and waits for it to load. */
    static TaskDetailActivity detail(String taskUuid) {
        // The task goes in as the uuid extra. Waiting until taskDetail is set means the server's
        // reply has been applied before any caller reads views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("uuid", taskUuid);
        TaskDetailActivity detail = AppDriver.launch(TaskDetailActivity.class, intent);
        AppDriver.waitFor(() -> detail.taskDetail != null);
        return detail;
    }

    /** Takes the task on its detail screen ("我要接单", confirmed) and returns the order screen. */
    static TaskJoinActivity takeOnScreen(String taskUuid) {
        TaskDetailActivity detail = detail(taskUuid);
        // tv_get_order asks for confirmation before enrolling. confirm answers that dialog, and
        // the order screen started afterwards is returned.
        detail.findViewById(R.id.tv_get_order).performClick();
        AppDriver.confirm(detail);
        return AppDriver.followTo(TaskJoinActivity.class);
    }

    /** Takes the task through TaskApi (setup); returns the enroll order uuid. */
    static String take(String taskUuid) {
        // Enrolls as whoever is logged in now. The returned order uuid is what upload, submit and
        // audit calls take.
        return AppDriver.<TaskJoin1Bean.DataBean>await(l -> new TaskApi().enrollTask(taskUuid, l)).getUser_enroll_order_uuid();
    }

    /** Sends the info of step 2 of a default task (text, info) and submits the order (setup). */
    static void submit(String taskUuid, String order) {
        TaskApi api = new TaskApi();
        // The upload must come before submitEnroll. After both, the order shows under the 待审核 tab,
        // as myJoinedTasksListByStatus checks.
        AppDriver.<GeneralBean.DataBean>await(l -> api.uploadPicsOrDescribe(taskUuid, order, "2", "13600000000", "", l));
        AppDriver.<GeneralBean.DataBean>await(l -> api.submitEnroll(taskUuid, order, "1", l));
    }

    /** Opens the main screen's "我的" tab and taps the entry, returning the screen it opens. */
    static <T extends Activity> T openFromMy(String entry, Class<T> cls) {
        MainActivity main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.vg_mine).performClick();
        View root = main.getWindow().getDecorView();
        // The 我的 entries appear only after the tab loads, so each poll advances 100 ms until the
        // entry's text is there.
        AppDriver.waitFor(() -> {
            AppDriver.advance(100);
            return AppDriver.texts(root).contains(entry);
        });
        AppDriver.clickText(root, entry);
        return AppDriver.followTo(cls);
    }

    /** The page (fragment view) of a status tab of a list screen. */
    static View page(Activity list, int index) {
        ViewPager pager = list.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Selects a status tab of a list screen and returns the texts of its page once loaded and laid out. */
    static List<String> tab(Activity list, int index) {
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(index).select();
        // The page is read before the wait and again inside it, so it must already have a view
        // once its tab is selected.
        View page = page(list, index);
        RecyclerView rows = page.findViewById(R.id.lv);
        // Ready means the loading view exists but is hidden, the page shows some text, and the
        // list's laid-out child count agrees with its adapter on being empty. That way an empty
        // list is told apart from one still waiting for layout.
        AppDriver.waitFor(() -> {
            AppDriver.advance(100);
            View loading = page.findViewById(R.id.v_loading);
            return loading != null && !loading.isShown() && !AppDriver.texts(page).isEmpty()
                    && (rows.getChildCount() == 0) == (rows.getAdapter().getItemCount() == 0);
        });
        return AppDriver.texts(page);
    }

    /** A PNG file: a QR code of the text, or a plain white square when text is null. */
    static File png(String text) throws Exception {
        // For null a filler text is encoded but never used, since every pixel is then written
        // white. Otherwise set modules become black (0) on a 200×200 image.
        BitMatrix qr = new QRCodeWriter().encode(text == null ? "x" : text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                img.setRGB(x, y, text != null && qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("pic", ".png");
        javax.imageio.ImageIO.write(img, "png", f);
        return f;
    }

    /** Uploads a picture through QiniuUploader, as the publish screens do; returns its URL. */
    static String upload(File f) {
        // A one-slot array lets the callback hand back the URL. Only onSuccess fills it, so the
        // wait ends only on a successful upload.
        String[] url = new String[1];
        QiniuUploader.compressAndUpload(f.getPath(), new QiniuUploader.LoggingUploadListener() {
            @Override
            public void onSuccess(QiniuUploader.UploadResponse result) {
                url[0] = result.url;
            }
        });
        AppDriver.waitFor(() -> url[0] != null);
        return url[0];
    }

    /** A publish step as TaskSend3Activity returns it; picture steps carry their uploaded URL. */
    static LocalStepBean step(int type, String show, String value) {
        LocalStepBean s = new LocalStepBean(type, show, value);
        // Types 1, 2 and 5 are the picture steps (传二维码, 图文说明 and 收集截图 on the order screen), so
        // their value is also used as url_pic. Every other type gets an empty url_pic.
        s.setUrl_pic(type == 1 || type == 2 || type == 5 ? value : "");
        return s;
    }

    /** Taps the order screen's own submit button (the info step's row has one with the same id). */
    static void tapSubmit(TaskJoinActivity join) {
        // The screen's own submit button is the last child of the layout root. advance(0) then
        // runs the work due now, such as the toast or the next screen.
        ViewGroup root = (ViewGroup) ((ViewGroup) join.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        AppDriver.advance(0);
    }

    @Test
    public void acceptTaskBehindLoginGateOpensOrder() {
        // The publisher logs out so the detail screen is seen by a guest, and a guest's 我要接单 must
        // start LoginPreActivity.
        AppDriver.signUpVerified("13650000001", "secret1");
        String task = AppDriver.publishTask("接单任务", "3", 2);
        UserSession.logout(false);

        TaskDetailActivity detail = detail(task);
        TextView button = detail.findViewById(R.id.tv_get_order);
        assertEquals("我要接单", button.getText().toString());
        button.performClick();
        assertEquals(LoginPreActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // After signing up, the same screen's button enrolls once confirmed. It opens the order
        // screen with a non-empty order uuid and the 24-hour toast.
        AppDriver.signUp("13650000002", "secret2");
        button.performClick();
        AppDriver.confirm(detail);
        TaskJoinActivity join = AppDriver.followTo(TaskJoinActivity.class);
        assertEquals("接单成功，请在24小时内提交", AppDriver.lastToast());
        assertFalse(join.getIntent().getStringExtra("user_enroll_order_uuid").isEmpty());
        assertTrue(AppDriver.texts(join.getWindow().getDecorView()).contains("接单任务"));
    }

    @Test
    public void detailButtonFollowsTheOrder() {
        AppDriver.signUpVerified("13650000061", "secret1");
        // Quantity 1 allows a single order.
        String task = AppDriver.publishTask("只有一份的任务", "2", 1);
        AppDriver.signUp("13650000062", "secret2");
        String order = take(task);
        TaskDetailActivity detail = detail(task);
        // For the user who already holds the order, the button goes straight to that order, with
        // no confirmation, and passes the same uuid.
        detail.findViewById(R.id.tv_get_order).performClick();
        assertEquals(order, AppDriver.followTo(TaskJoinActivity.class).getIntent().getStringExtra("user_enroll_order_uuid"));

        // A third user's attempt must only toast 任务已被抢完. Every intent started is drained and none
        // may be the order screen.
        AppDriver.signUp("13650000063", "secret3");
        detail = detail(task);
        detail.findViewById(R.id.tv_get_order).performClick();
        AppDriver.confirm(detail);
        AppDriver.waitFor(() -> "任务已被抢完".equals(AppDriver.lastToast()));
        for (Intent i = AppDriver.nextStarted(); i != null; i = AppDriver.nextStarted()) {
            assertFalse(i.getComponent().getClassName().equals(TaskJoinActivity.class.getName()));
        }
    }

    @Test
    public void doEveryStepTypeAndSubmit() throws Exception {
        AppDriver.signUpVerified("13650000011", "secret1");
        // The QR picture encodes a URL so that 识别二维码 has something to decode. The white picture
        // serves both picture steps.
        String qr = upload(png("http://example.com/app"));
        String pic = upload(png(null));
        // Seven steps, one of each type 0 to 6. The expected texts give each type's numbered
        // section heading, the step title and its action buttons.
        String task = AppDriver.publishTask("七步任务", "2", 2,
                step(0, "打开官网", "http://example.com/reg"), step(1, "扫码下载", qr), step(2, "看图操作", pic),
                step(3, "按提示注册", ""), step(4, "复制邀请码", "INV123"), step(5, "上传注册截图", pic),
                step(6, "填写注册手机号", ""));
        AppDriver.signUp("13650000012", "secret2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TaskJoinActivity join = takeOnScreen(task);
        ListView steps = join.findViewById(R.id.lv_step);
        assertEquals(Arrays.asList("1、添加网址", "打开官网", "打开链接", "复制链接", "2、传二维码", "扫码下载", "识别二维码",
                "3、图文说明", "看图操作", "4、文字说明", "按提示注册", "5、复制数据(如邀请码)", "复制邀请码", "复制",
                "6、收集截图", "上传注册截图", "点击上传", "7、收集信息", "填写注册手机号", "提交"), AppDriver.texts(steps));
        ClipboardManager clip = (ClipboardManager) join.getSystemService(Context.CLIPBOARD_SERVICE);

        // Step rows are reached by ListView child index 0 to 6, which needs all seven rows laid
        // out.
        AppDriver.clickText(steps.getChildAt(0), "打开链接");
        assertEquals("http://example.com/reg", AppDriver.nextStarted().getStringExtra("url"));
        AppDriver.clickText(steps.getChildAt(0), "复制链接");
        assertEquals("http://example.com/reg", clip.getText().toString());
        AppDriver.clickText(steps.getChildAt(1), "识别二维码");
        Intent[] opened = new Intent[1];
        // Other intents may be started first, so each poll takes the next one until an H5Activity
        // intent appears. That intent must carry the decoded QR text as its url.
        AppDriver.waitFor(() -> (opened[0] = AppDriver.nextStarted()) != null
                && opened[0].getComponent().getClassName().equals(H5Activity.class.getName()));
        assertEquals("http://example.com/app", opened[0].getStringExtra("url"));
        // Tapping the 图文说明 picture shows a dialog.
        steps.getChildAt(2).findViewById(R.id.imv_pic).performClick();
        assertTrue(AppDriver.lastDialog().isShowing());
        AppDriver.clickText(steps.getChildAt(4), "复制");
        assertEquals("INV123", clip.getText().toString());

        AppDriver.advance(1000); // PictureSelector ignores taps in the first 600 ms of uptime (its double-tap guard)
        AppDriver.clickText(steps.getChildAt(5), "点击上传");
        // The picker's result listener is called directly with one LocalMedia pointing at a new
        // white PNG, as if the user had picked it. The screen then uploads it and toasts 上传成功！.
        LocalMedia picked = LocalMedia.create();
        picked.setSandboxPath(png(null).getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(picked)));
        AppDriver.waitFor(() -> "上传成功！".equals(AppDriver.lastToast()));
        ((EditText) steps.getChildAt(6).findViewById(R.id.edt_content)).setText("13650000012");
        // Submitting returns to MainActivity with 提交成功！. The task must then head the list
        // loadMyEnrolledTasks returns for "1" and page 1.
        tapSubmit(join);
        AppDriver.followTo(MainActivity.class);
        assertEquals("提交成功！", AppDriver.lastToast());
        List<BaseTaskListBean> waiting = AppDriver.await(l -> new PersonalCenterApi().loadMyEnrolledTasks("1", 1, l));
        assertEquals("七步任务", waiting.get(0).getTask_title());
    }

    @Test
    public void submitStopsOnMissingInput() {
        AppDriver.signUp("13650000031", "secret1");
        // The task bean is built here, so no server task is involved. The screen receives it
        // through the bean extra with a fixed order uuid.
        TaskDetailBean.DataBean.ObjectBean task = new TaskDetailBean.DataBean.ObjectBean();
        task.setSteps(new ArrayList<>(Arrays.asList(new TaskDetailBean.DataBean.ObjectBean.StepsBean())));
        // A task whose only step is 文字说明 leaves nothing to fill in, and submit is refused with
        // 暂无可完成的内容.
        task.getSteps().get(0).setStep_type("文字说明");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskJoinActivity.class)
                .putExtra("user_enroll_order_uuid", "order").putExtra("bean", task);
        TaskJoinActivity join = AppDriver.launch(TaskJoinActivity.class, intent);
        tapSubmit(join);
        assertEquals("暂无可完成的内容，请更换其他任务", AppDriver.lastToast());

        // Next, step 1 is 收集信息 and step 2 is 收集截图. The empty text of step 1 is reported first.
        // Once it is filled, the missing screenshot of step 2 is reported.
        task.getSteps().get(0).setStep_type("收集信息");
        task.getSteps().get(0).setStep_index(1);
        task.getSteps().add(new TaskDetailBean.DataBean.ObjectBean.StepsBean());
        task.getSteps().get(1).setStep_type("收集截图");
        task.getSteps().get(1).setStep_index(2);
        // putExtra replaces the earlier bean extra on the same intent.
        join = AppDriver.launch(TaskJoinActivity.class, intent.putExtra("bean", task));
        tapSubmit(join);
        assertEquals("步骤1所输入的内容为空", AppDriver.lastToast());
        ListView steps = join.findViewById(R.id.lv_step);
        ((EditText) steps.getChildAt(0).findViewById(R.id.edt_content)).setText("abc");
        tapSubmit(join);
        assertEquals("步骤2未传截图", AppDriver.lastToast());
    }

    @Test
    public void giveUpOrReportLeavesTheOrder() {
        AppDriver.signUpVerified("13650000041", "secret1");
        // Quantity 3 leaves room for the three times this user takes the task below.
        String task = AppDriver.publishTask("放弃任务", "2", 3);
        AppDriver.signUp("13650000042", "secret2");

        TaskJoinActivity join = takeOnScreen(task);
        // tv_right2 gives the order up after confirmation and returns to MainActivity.
        join.findViewById(R.id.tv_right2).performClick();
        AppDriver.confirm(join);
        AppDriver.followTo(MainActivity.class);
        assertEquals("您已放弃此任务", AppDriver.lastToast());

        join = takeOnScreen(task);
        // tv_right1 reports the task after confirmation, and the screen stays open until the
        // toast.
        join.findViewById(R.id.tv_right1).performClick();
        AppDriver.confirm(join);
        AppDriver.waitFor(() -> "您的举报信息已提交成功".equals(AppDriver.lastToast()));

        // A third order is taken through the API and given up from the 进行中 tab of 我的接单. The 已取消
        // tab, index 4, must then hold all three orders: the one given up on screen, the reported
        // one and this one.
        take(task);
        MyJoinTaskListActivity list = openFromMy("我的接单", MyJoinTaskListActivity.class);
        assertTrue(tab(list, 0).contains("放弃任务"));
        View page = page(list, 0);
        AppDriver.clickText(page, "放弃");
        AppDriver.waitFor(() -> "您已放弃此任务".equals(AppDriver.lastToast()));
        assertFalse(AppDriver.texts(page).contains("放弃任务"));
        tab(list, 4);
        assertEquals(3, ((RecyclerView) page(list, 4).findViewById(R.id.lv)).getAdapter().getItemCount());
    }

    @Test
    public void myJoinedTasksListByStatus() {
        AppDriver.signUpVerified("13650000051", "secret1");
        // One task is only taken, the other taken and submitted. So the first must be in 进行中 only,
        // and the second in 待审核 but not in 进行中 or 已通过.
        String doing = AppDriver.publishTask("进行中的任务", "2", 2);
        String sent = AppDriver.publishTask("已提交的任务", "2", 2);
        AppDriver.signUp("13650000052", "secret2");
        take(doing);
        submit(sent, take(sent));

        MyJoinTaskListActivity list = openFromMy("我的接单", MyJoinTaskListActivity.class);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("进行中", "待审核", "已通过", "未通过", "已取消"), titles);
        List<String> first = tab(list, 0);
        assertTrue(first.contains("进行中的任务"));
        assertFalse(first.contains("已提交的任务"));
        assertTrue(tab(list, 1).contains("已提交的任务"));
        assertFalse(tab(list, 2).contains("已提交的任务"));

        ((RecyclerView) page(list, 1).findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.vg_content).performClick();
        assertEquals(sent, AppDriver.followTo(TaskDetailActivity.class).getIntent().getStringExtra("uuid"));
    }
}
