/*
 * Robolectric tests of the home and hall task lists and of the task detail screen, run through
 * AppDriver against the app's test server. Each test signs up a user and publishes tasks. It then
 * launches MainActivity or a detail screen and asserts on the texts shown and the intents started.
 * The private helpers read the tab page now shown in a ViewPager, fake a vertical finger drag and
 * click a banner item or a step picture. firstTitle and count return "" or -1 while their row or
 * page is missing, so they can be polled in a waitFor condition.
 */
package com.jalvonex.shanguoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.task.TaskApi;
import app.util.UserSession;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.LocalStepBean;
import com.jalvonex.shanguoyun.bean.TaskJoin1Bean;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.StoreDetailActivity;
import com.jalvonex.shanguoyun.ui.TaskDetailActivity;
import com.jalvonex.shanguoyun.ui.TaskJoinerListActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HallTest {

    @Test
    public void homeAndHallListTasksBySortAndCategory() throws Exception {
        // Publishing needs a verified account. The two tasks differ in price, so sorting by 价格 has
        // to move the 888 task to the top.
        AppDriver.signUpVerified("13900000101", "secret1");
        AppDriver.publishTask("大厅普通单", "2", 3);
        AppDriver.publishTask("大厅高价单", "888", 1);
        MainActivity main = AppDriver.launch(MainActivity.class);
        View root = main.getWindow().getDecorView();
        AppDriver.waitForText(root, "大厅普通单");
        // getRealCount counts the banner's data items, not the pages the looping banner adds, and
        // there must be two.
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());
        assertTrue(AppDriver.texts(root).contains("欢迎来到闪果云，完成任务即可赚取奖励"));
        // The card's first eight texts in view order are publisher name, title, price split into
        // integer part and ".00", two counts (both 3 for a task published with 3), a percentage
        // and the time limit.
        assertEquals(List.of("user0101", "大厅普通单", "2", ".00", "3", "3", "100%", "24小时"),
                card(root, "大厅普通单").subList(0, 8));

        // stickyContentView is the home screen's tab pager; firstTitle reads the first row of its
        // shown page.
        ViewPager tabs = main.findViewById(R.id.stickyContentView);
        AppDriver.tap(root, "价格");
        AppDriver.waitFor(() -> firstTitle(tabs).equals("大厅高价单"));
        // tv_pop opens a category dialog. Choosing 电商助力, which none of these tasks is in, must
        // leave only the 暂无内容 placeholder.
        main.findViewById(R.id.tv_pop).performClick();
        AppDriver.clickText(AppDriver.lastDialog().getWindow().getDecorView(), "电商助力");
        AppDriver.waitForText(page(tabs), "暂无内容");
        // 下载APP is the category the detail test shows for a published task, so choosing it must
        // bring back the price-sorted list with the 888 task first.
        main.findViewById(R.id.tv_pop).performClick();
        AppDriver.clickText(AppDriver.lastDialog().getWindow().getDecorView(), "下载APP");
        AppDriver.waitFor(() -> firstTitle(tabs).equals("大厅高价单"));

        main.findViewById(R.id.vg_square).performClick();
        ViewPager hall = main.findViewById(R.id.viewpager);
        // The hall tab needs the clock moved on, so each poll advances 50 ms before reading the
        // first row of its pager.
        AppDriver.waitFor(() -> { AppDriver.advance(50); return firstTitle(hall).equals("大厅高价单"); });

        main.findViewById(R.id.vg_home).performClick();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // This jumps without animation. clickBanner then finds the item by real position among the
        // attached pages, not by page index.
        banner.setCurrentItem(2, false);
        AppDriver.advance(50);
        // With a logged-in user, real position 1 opens H5Activity on the user agreement page.
        clickBanner(banner, 1);
        Intent h5 = AppDriver.nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra("url").endsWith("/user-agreement.html"));
        UserSession.logout(false);
        Thread.sleep(510); // the banner ignores taps within 500 ms of the last one (wall clock)
        // Once logged out, the same banner item must send the user to LoginPreActivity instead.
        clickBanner(banner, 1);
        assertEquals(LoginPreActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void hallPagesByThirtyWithPullToRefreshAndLoadMore() {
        AppDriver.signUpVerified("13900000104", "secret1");
        // 31 tasks are one more than a page of 30, so the first load must show exactly 30 rows and
        // load more must add the 31st.
        for (int i = 0; i < 31; i++) {
            AppDriver.publishTask("分页单" + i, "1", 1);
        }
        MainActivity main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.vg_square).performClick();
        ViewPager hall = main.findViewById(R.id.viewpager);
        AppDriver.waitFor(() -> { AppDriver.advance(50); return count(hall) == 30; });

        AppDriver.advance(1000);
        RecyclerView list = page(hall).findViewById(R.id.rv);
        // Row 29 is the last loaded row. From there, pulling up by 400 on the pull-to-refresh view
        // loads the next page.
        list.scrollToPosition(29);
        AppDriver.advance(50);
        swipe(page(hall).findViewById(R.id.ptrview), -400);
        AppDriver.waitFor(() -> count(hall) > 30);

        // Back at row 0, a downward 600 drag refreshes, which reloads only the first page and
        // brings the count back to 30.
        list.scrollToPosition(0);
        AppDriver.advance(50);
        swipe(page(hall).findViewById(R.id.ptrview), 600);
        AppDriver.waitFor(() -> count(hall) == 30);
    }

    @Test
    public void detailFillsFromTheServerAndItsButtonFollowsTheViewer() {
        AppDriver.signUpVerified("13900000102", "secret1");
        LocalStepBean picture = new LocalStepBean(2, "照图操作", "");
        // The picture step needs an image URL the app can fetch, so it points at the test server's
        // own port. The three steps are types 3, 2 and 6, in that order.
        picture.setUrl_pic("http://127.0.0.1:" + TestApp.server.port() + "/seed_banner_1.png");
        String uuid = AppDriver.publishTask("详情任务", "6", 2, new LocalStepBean(3, "下载应用", ""), picture,
                new LocalStepBean(6, "提交手机号", ""));
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.waitForText(main.getWindow().getDecorView(), "详情任务");
        AppDriver.tap(main.getWindow().getDecorView(), "详情任务");
        TaskDetailActivity detail = AppDriver.followTo(TaskDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        AppDriver.waitForText(root, "查看报名");
        // The expected texts include the category 下载APP, the limit 不限, a deadline seven days from
        // today and all three step titles. containsAll ignores their order.
        assertTrue(AppDriver.texts(root).containsAll(List.of("user0102", "下载APP", "24小时", "不限", "北京市", "详情任务",
                "悬赏项目：项目详情任务", "项目描述：按步骤完成详情任务", "截止时间：" + LocalDate.now().plusDays(7), "6",
                "下载应用", "照图操作", "提交手机号")));
        AppDriver.clickText(root, "查看报名");
        // 查看报名 must pass this task's uuid to the joiner list as task_uuid.
        assertEquals(uuid, AppDriver.followTo(TaskJoinerListActivity.class).getIntent().getStringExtra("task_uuid"));
        detail.findViewById(R.id.tv_store).performClick();
        AppDriver.followTo(StoreDetailActivity.class);
        // Tapping the picture of the 照图操作 step shows a dialog.
        clickStepPicture(detail);
        assertTrue(AppDriver.lastDialog().isShowing());

        // As a second user, the button follows that user's order: 我要接单 before enrolling, 继续任务
        // after enrollTask, and 已完成 once the order is submitted and audited.
        AppDriver.signUp("13900000103", "secret1");
        assertEquals("我要接单", button(uuid));
        TaskApi api = new TaskApi();
        String order = AppDriver.<TaskJoin1Bean.DataBean>await(l -> api.enrollTask(uuid, l)).getUser_enroll_order_uuid();
        assertEquals("继续任务", button(uuid));
        // Step "3" is the third step, 提交手机号, so the phone number goes in as its text.
        AppDriver.<GeneralBean.DataBean>await(l -> api.uploadPicsOrDescribe(uuid, order, "3", "13900000103", "", l));
        AppDriver.<GeneralBean.DataBean>await(l -> api.submitEnroll(uuid, order, "1", l));
        // auditEnroll has to run as the publisher, so the session switches to that user for the
        // audit and back to the joiner afterwards.
        AppDriver.logIn("13900000102", "secret1");
        AppDriver.<GeneralBean.DataBean>await(l -> api.auditEnroll(uuid, order, l));
        AppDriver.logIn("13900000103", "secret1");
        assertEquals("已完成", button(uuid));
    }

    /** The label of the detail screen's button for the logged-in viewer. */
    private static String button(String uuid) {
        // Each call launches a new detail screen through JoinTest.detail, so the label reflects
        // the server state at the time of the call.
        return ((TextView) JoinTest.detail(uuid).findViewById(R.id.tv_get_order)).getText().toString();
    }

    /** The texts of the task card that shows the given title. */
    static List<String> card(View root, String title) {
        // Walks up the parents from the title's view until it reaches vg_content. The title must
        // sit inside such a card.
        View v = AppDriver.find(root, title);
        while (v.getId() != R.id.vg_content) {
            v = (View) v.getParent();
        }
        return AppDriver.texts(v);
    }

    /** The view of the tab page on show. */
    private static View page(ViewPager pager) {
        // The result is null while the fragment has no view yet, which count turns into -1.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String firstTitle(ViewPager pager) {
        // It advances 20 ms on each call so it can be polled. An empty string means row 0 is not
        // laid out yet.
        AppDriver.advance(20);
        RecyclerView list = page(pager).findViewById(R.id.rv);
        View first = list.getLayoutManager().findViewByPosition(0);
        return first == null ? "" : ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
    }

    private static int count(ViewPager pager) {
        View view = page(pager);
        // getItemCount counts the rows the adapter holds, whether or not they are laid out.
        return view == null ? -1 : ((RecyclerView) view.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /** A vertical finger drag over the view: negative dy pulls up, positive pulls down. */
    static void swipe(View view, int dy) {
        // All events share downTime t. DOWN is at the centre, four MOVEs follow 10 ms apart, each
        // a quarter of dy further, and UP comes at t + 50 on y + dy. For dy = -400 the moves reach
        // y-100, y-200, y-300 and y-400.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the main looper's queued work so the refresh or load-more started by the drag gets
        // under way before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickBanner(Banner<?, ?> banner, int realPosition) {
        // ViewPager2's first child is its inner RecyclerView. Only the pages attached now are
        // searched, and getRealPosition maps a looping adapter position back to a data index.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View item = pages.getChildAt(i);
            if (banner.getAdapter().getRealPosition(pages.getChildAdapterPosition(item)) == realPosition) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("banner " + realPosition + " not shown");
    }

    private static void clickStepPicture(TaskDetailActivity detail) {
        ViewGroup steps = detail.findViewById(R.id.lv_step);
        // Waits until at least two step rows exist, then taps the picture of the second row, which
        // is the 照图操作 step in the detail test.
        AppDriver.waitFor(() -> steps.getChildCount() > 1);
        steps.getChildAt(1).findViewById(R.id.imv_pic).performClick();
    }
}
