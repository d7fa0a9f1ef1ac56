/*
 * Robolectric tests that drive the publisher's side of task review end to end. Each test seeds
 * users and tasks through AppDriver, JoinTest and the API classes, then clicks through the real
 * screens and checks what they show. Every API call acts for whoever logged in last. The first
 * test therefore does all of the joiner's work before the publisher logs in, and logs the joiner
 * back in at the end to read the result from that side.
 */
package com.jalvonex.shanguoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalvonex.shanguoyun.bean.BaseTaskListBean;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.TaskCreateBean;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.MySendTaskListActivity;
import com.jalvonex.shanguoyun.ui.TaskDetailActivity;
import com.jalvonex.shanguoyun.ui.TaskJoinerListActivity;
import com.jalvonex.shanguoyun.ui.TaskWillCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.task.HomeTaskApi;
import app.api.task.PersonalCenterApi;
import app.api.task.TaskApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A publisher reviews submissions and manages the published tasks. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Test
    public void approveSubmissionPaysTheJoiner() throws Exception {
        AppDriver.signUpVerified("13660000001", "secret1");
        String sample = JoinTest.upload(JoinTest.png(null));
        // The uploaded sample becomes the example picture of the second of three steps; step 1
        // carries no picture or text.
        String task = AppDriver.publishTask("审核任务", "5", 2, JoinTest.step(3, "注册账号", ""),
                JoinTest.step(5, "上传截图", sample), JoinTest.step(6, "填写手机号", ""));
        AppDriver.signUp("13660000002", "secret2");
        String shot = JoinTest.upload(JoinTest.png(null));
        // JoinTest.take enrolls the joiner now logged in and yields the order id that each step
        // answer and the submission refer to.
        String order = JoinTest.take(task);
        TaskApi api = new TaskApi();
        // Steps are answered by number as strings: step 2 gets the screenshot and step 3 the phone
        // number, while step 1 is left unanswered. The joiner list later shows exactly 步骤2 and 步骤3
        // with these values.
        AppDriver.<GeneralBean.DataBean>await(l -> api.uploadPicsOrDescribe(task, order, "2", "", shot, l));
        AppDriver.<GeneralBean.DataBean>await(l -> api.uploadPicsOrDescribe(task, order, "3", "13660000002", "", l));
        // Submitting puts the order in the publisher's waiting list, which is what makes the My
        // tab's dot read 1 below.
        AppDriver.<GeneralBean.DataBean>await(l -> api.submitEnroll(task, order, "1", l));

        AppDriver.logIn("13660000001", "secret1");
        MainActivity main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.vg_mine).performClick();
        // Advancing the clock inside each round of the wait lets the My tab's background load and
        // its posted UI work run until the dot shows.
        AppDriver.waitFor(() -> {
            AppDriver.advance(100);
            return main.findViewById(R.id.tv_dot).isShown();
        });
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tv_dot)).getText().toString());
        AppDriver.clickText(main.getWindow().getDecorView(), "待审核");
        TaskWillCheckActivity waiting = AppDriver.followTo(TaskWillCheckActivity.class);
        View waitingRoot = waiting.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(waitingRoot).contains("项目：审核任务"));
        assertTrue(AppDriver.texts(waitingRoot).contains("user0002"));
        AppDriver.clickText(waitingRoot, "去审核");

        TaskJoinerListActivity joiners = AppDriver.followTo(TaskJoinerListActivity.class);
        View root = joiners.getWindow().getDecorView();
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("待审核"));
        assertTrue(AppDriver.texts(root).containsAll(Arrays.asList("user0002", "步骤2", "步骤3", "13660000002")));
        ListView steps = root.findViewById(R.id.lv_inner);
        // Tapping the first step's picture opens a preview dialog. It is closed before approving
        // so that the next text click reaches the screen behind it.
        steps.getChildAt(0).findViewById(R.id.imv_pic).performClick();
        assertTrue(AppDriver.lastDialog().isShowing());
        AppDriver.lastDialog().dismiss();
        AppDriver.clickText(root, "审核");
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("审核成功"));
        // After 审核成功, a further 100 ms lets the earlier waiting-list screen refresh, and that
        // screen must then no longer list the task.
        AppDriver.advance(100);
        assertFalse(AppDriver.texts(waitingRoot).contains("项目：审核任务"));

        TaskDetailActivity detail = JoinTest.detail(task);
        AppDriver.clickText(detail.getWindow().getDecorView(), "查看报名");
        // The detail screen's 查看报名 reaches the same joiner list, passing the task id under the
        // task_uuid extra.
        assertEquals(task, AppDriver.followTo(TaskJoinerListActivity.class).getIntent().getStringExtra("task_uuid"));

        AppDriver.logIn("13660000002", "secret2");
        // Back as the joiner, the list loaded with status "2" starts with this task. The wallet
        // surplus of 500 is the reward of 5 in hundredths, just as WalletTest's credit of 1000
        // shows as 10.00.
        List<BaseTaskListBean> passed = AppDriver.await(l -> new PersonalCenterApi().loadMyEnrolledTasks("2", 1, l));
        assertEquals("审核任务", passed.get(0).getTask_title());
        assertEquals("500", AppDriver.<com.jalvonex.shanguoyun.bean.MyWalletBean.DataBean>await(
                l -> new PersonalCenterApi().loadMyWallet(l)).getMy_wallet_json().getSurplus_fee());
    }

    @Test
    public void myPublishedTasksByStatusAndTakeDown() {
        AppDriver.signUpVerified("13660000011", "secret1");
        // A task published this way shows on 展示中, while the one made directly through createTask
        // below stays on 待上架.
        String shown = AppDriver.publishTask("展示中的任务", "2", 2);
        HomeTaskApi home = new HomeTaskApi();
        // createTask needs a real task type id, so the first type the home API lists is used.
        String type = AppDriver.<List<com.jalvonex.shanguoyun.bean.TaskListSendBean.DataBean.ObjectsBean>>await(
                home::loadTaskTypes).get(0).getTask_type_uuid();
        String draft = AppDriver.<TaskCreateBean.DataBean>await(l -> home.createTask(type, "待上架的任务", "项目", "描述",
                "不限", "1", "1", "北京市", "24", "24", "", "", "2", "200", l)).getTask_uuid();

        MySendTaskListActivity list = JoinTest.openFromMy("发布管理", MySendTaskListActivity.class);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Later lines address tabs by this order: 0 is 待上架, 1 is 展示中, 4 is 已下架.
        assertEquals(Arrays.asList("待上架", "展示中", "已暂停", "审核失败", "已下架", "违规下架"), titles);
        List<String> first = JoinTest.tab(list, 0);
        assertTrue(first.contains("待上架的任务"));
        assertFalse(first.contains("展示中的任务"));
        ((RecyclerView) JoinTest.page(list, 0).findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.vg_content).performClick();
        // A draft row passes its id under uuid, not the task_uuid key that the joiner list uses.
        assertEquals(draft, AppDriver.followTo(TaskDetailActivity.class).getIntent().getStringExtra("uuid"));

        assertTrue(JoinTest.tab(list, 1).contains("展示中的任务"));
        View page = JoinTest.page(list, 1);
        // Taking the task down shows a toast, removes the row from this page and moves it to 已下架.
        // The hall's first page no longer includes it.
        AppDriver.clickText(page, "取消发布");
        AppDriver.waitFor(() -> "您已下架此任务".equals(AppDriver.lastToast()));
        assertFalse(AppDriver.texts(page).contains("展示中的任务"));
        assertTrue(JoinTest.tab(list, 4).contains("展示中的任务"));
        List<BaseTaskListBean> hall = AppDriver.await(l -> home.loadTaskList(1, "", "1", l));
        assertTrue(hall.stream().noneMatch(t -> shown.equals(t.getTask_uuid())));
    }

    @Test
    public void myPublishedTasksLoadTheNextPageOnPullUp() {
        AppDriver.signUpVerified("13660000012", "secret1");
        // 31 tasks are one more than the 30 rows of a first page, so the last one can only come
        // from a second page.
        for (int i = 0; i < 31; i++) {
            AppDriver.publishTask("分页发布" + i, "1", 1);
        }
        MySendTaskListActivity list = JoinTest.openFromMy("发布管理", MySendTaskListActivity.class);
        JoinTest.tab(list, 1);
        View page = JoinTest.page(list, 1);
        RecyclerView rows = page.findViewById(R.id.lv);
        assertEquals(30, rows.getAdapter().getItemCount());
        // Scrolling to row 29, the last one loaded, puts the list at its end, where the upward
        // drag on the pull view asks for the next page.
        rows.scrollToPosition(29);
        AppDriver.advance(50);
        HallTest.swipe(page.findViewById(R.id.ptrview), -400);
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 31);
    }
}
