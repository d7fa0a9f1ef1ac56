/*
 * Robolectric tests that drive screens through AppDriver against the stub server in
 * TestApp.server, covering the H5 page and its script bridge, the debug host screen, QR scanning,
 * categories, withdraw records, the gesture pad, backup login, the sample list tabs, a grid
 * adapter with EmptyLayout, and puzzle mode. Each test that signs up uses its own phone number, so
 * accounts on the shared stub server do not collide. Session state in UserSession, the host in
 * VdoHostConfig and the static ApiUrls.BASE_URL_CURRENT are process-wide, which is why one test
 * restores the base URL in a finally block. The helpers openH5 and bridge are used together: the
 * first opens a page, and the second returns the object the page's script calls.
 */
package com.jalvonex.shanguoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.RadioButton;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.task.PersonalCenterApi;
import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.fragment.CategoryFragment;
import app.util.ApiUrls;
import app.util.VdoHostConfig;

import app.util.UserSession;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.puzzle.PicPuzzleActivity;
import com.jalvonex.shanguoyun.ui.DebugActivity;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.jalvonex.shanguoyun.ui.LoginBackupActivity;
import com.jalvonex.shanguoyun.ui.LoginByGestureActivity;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.ScanQrCodeActivity;
import com.jalvonex.shanguoyun.ui.ScoreWithdrawActivity;
import com.jalvonex.shanguoyun.ui.ScoreWithdrawListActivity;
import com.jalvonex.shanguoyun.ui.TestVdoFragmentActivity;
import com.jalvonex.shanguoyun.widght.CaptchaView;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.LockPatternView;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubState;

/** H5 pages, and the screens nothing in the app starts (phones 1391400xxxx). */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * The Robolectric application, used for starting screens, the package manager, permissions and
     * the cache directory.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the page with the given login-check and token flags and the title "协议". It then
     * follows the started intent so the caller gets the live H5Activity.
     */
    private static H5Activity openH5(String url, boolean checkLogin, boolean appendToken) {
        H5Activity.startWithChecks(app(), checkLogin, url, "协议", appendToken, true, null);
        return AppDriver.followTo(H5Activity.class);
    }

    /**
     * The object registered on the WebView under the name "ghwapp" is the activity itself, so the
     * test calls its script methods the way the page would.
     */
    private static H5Activity bridge(H5Activity h5) {
        return (H5Activity) shadowOf((WebView) h5.findViewById(R.id.webView)).getJavascriptInterface("ghwapp");
    }

    @Test
    public void h5PageLoadsWithTokenShowsTitleAndGoesBackThroughHistory() {
        AppDriver.signUp("13914000001", "secret1");
        // The HTML pages are served from the server root, so the "/easy_earn" API segment is
        // removed from the base URL.
        String url = TestApp.server.baseUrl().replace("/easy_earn", "") + "/user-agreement.html";
        H5Activity h5 = openH5(url, false, true);
        WebView web = h5.findViewById(R.id.webView);
        // With appendToken set, the loaded address is the URL plus "?token=" and the session
        // token.
        assertEquals(url + "?token=" + UserSession.getToken(), shadowOf(web).getLastLoadedUrl());
        assertTrue(AppDriver.texts(h5.getWindow().getDecorView()).contains("协议"));
        assertEquals(View.VISIBLE, h5.findViewById(R.id.imv_close).getVisibility());

        // The shadow WebView keeps no history of its own, so two entries are pushed: the tokened
        // page and an in-page anchor. This gives back() exactly one step to undo.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());   // loaded, then a link in the page
        web.loadUrl(url + "#second");
        shadowOf(web).pushEntryToHistory(url + "#second");
        // While history remains, back() steps the WebView back and leaves the activity open.
        bridge(h5).back();
        assertEquals(url + "?token=" + UserSession.getToken(), web.getUrl());
        assertFalse(h5.isFinishing());
        bridge(h5).back();                       // no more history: the page closes
        assertTrue(h5.isFinishing());

        // Without a token and with the login check on, the URL loads unchanged and the close icon
        // is hidden.
        H5Activity second = openH5(url, true, false);
        assertEquals(url, shadowOf((WebView) second.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, second.findViewById(R.id.imv_close).getVisibility());
        bridge(second).close();
        assertTrue(second.isFinishing());
    }

    @Test
    public void h5BridgeSwitchesTabsLogsOutAndAnswersThePage() throws InterruptedException {
        AppDriver.signUp("13914000002", "secret1");
        // MainActivity is launched first so the bridge's tab calls have a live pager to move.
        ViewPager pager = AppDriver.launch(MainActivity.class).findViewById(R.id.view_pager_main);
        String url = TestApp.server.baseUrl().replace("/easy_earn", "") + "/privacy-policy.html";
        H5Activity h5 = openH5(url, false, false);
        // When logged in, mine() selects tab index 3 and finishes the page.
        bridge(h5).mine();
        assertEquals(3, pager.getCurrentItem());                 // the mine tab
        assertTrue(h5.isFinishing());
        h5 = openH5(url, false, false);
        bridge(h5).homepage();
        assertEquals(0, pager.getCurrentItem());
        // homepage() selects tab 0 and also starts MainActivity.
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        h5 = openH5(url, false, false);
        // getEverything reads a JSON query with a "type" key: "os" answers "android",
        // "screenWidth" answers the display width in pixels, and input that is not JSON gives an
        // empty string.
        assertEquals("android", bridge(h5).getEverything("{\"type\":\"os\"}"));
        assertEquals(String.valueOf(h5.getResources().getDisplayMetrics().widthPixels),
                bridge(h5).getEverything("{\"type\":\"screenWidth\"}"));
        assertEquals("", bridge(h5).getEverything("not json"));
        bridge(h5).doCallPhone("10086");
        Intent dial = AppDriver.nextStarted();
        // doCallPhone opens the dialer with a tel: URI rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        H5Activity page = h5;
        // The call is made from a separate thread, the way a real WebView calls the bridge.
        // waitFor then lets the main looper run the UI work that maintenance posts, until the
        // empty view exists.
        Thread script = new Thread(bridge(page)::maintenance);   // the page calls on the bridge's own thread
        script.start();
        script.join();
        AppDriver.waitFor(() -> page.findViewById(R.id.imv_empty_pic) != null);
        assertEquals(R.drawable.ic_rocket, shadowOf(((ImageView) page.findViewById(R.id.imv_empty_pic)).getDrawable()).getCreatedFromResId());

        // After the page reports the login as gone, the session is cleared. mine() then starts the
        // login screen and keeps the page open, while login() starts it and finishes the page.
        bridge(h5).updateLogin(false);                           // the page says the login is gone
        assertFalse(UserSession.isLoggedIn());
        bridge(h5).mine();                                       // now it asks for a login first
        assertEquals(LoginPreActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertFalse(h5.isFinishing());
        bridge(h5).login();
        assertEquals(LoginPreActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(h5.isFinishing());
    }

    @Test
    public void debugScreenSavesTheHostAndTheRestartedAppReadsIt() throws Exception {
        // DebugActivity edits the API host kept by VdoHostConfig.
        DebugActivity debug = AppDriver.launch(DebugActivity.class);
        EditText host = debug.findViewById(R.id.edt_host);
        assertEquals(TestApp.server.baseUrl(), host.getText().toString());   // the saved host, not a preset
        // An empty host is refused with a toast, and the saved host stays as it was.
        host.setText("");
        debug.findViewById(R.id.tv_ok).performClick();
        AppDriver.advance(0);
        assertEquals("请选择或输入接口地址", AppDriver.lastToast());
        assertEquals(TestApp.server.baseUrl(), VdoHostConfig.getVdoHost());

        // Picking the release radio button fills in its preset URL, and saving it stores that URL.
        debug.findViewById(R.id.tv_release).performClick();       // a preset
        debug.findViewById(R.id.tv_ok).performClick();
        assertEquals("http://release.example/api", VdoHostConfig.getVdoHost());
        // Saving kills the process and starts the launcher intent, so the app restarts and reads
        // the new host. The shadow only records the kill.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(debug.isFinishing());
        Intent restart = AppDriver.nextStarted();
        assertEquals(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).getComponent(),
                restart.getComponent());

        // The relaunched screen recognises the saved host as the release preset and checks that
        // radio button.
        debug = AppDriver.launch(DebugActivity.class);              // after the restart
        assertTrue(((RadioButton) debug.findViewById(R.id.tv_release)).isChecked());
        // The host name differs from the stub's address, so this value matches no preset and has
        // to be typed.
        String typed = TestApp.server.baseUrl().replace("127.0.0.1", "localhost");
        ((EditText) debug.findViewById(R.id.edt_host)).setText(typed);
        debug.findViewById(R.id.tv_ok).performClick();
        assertEquals(typed, VdoHostConfig.getVdoHost());
        // Shows that the saved host is what ApiUrls' static initialiser picks up on a fresh start.
        assertEquals(typed, freshApiUrlsBase());
    }

    /** ApiUrls.BASE_URL_CURRENT as a new process initialises it (after App has run PrefsHelper.init). */
    private static String freshApiUrlsBase() throws Exception {
        // The class bytes are read through the test class loader, then defined again in a child
        // loader so that ApiUrls' static initialisers run a second time, as in a new process.
        // Other classes still resolve through the parent, so the preferences saved above are the
        // ones read.
        ClassLoader parent = ApiUrls.class.getClassLoader();
        byte[] bytes;
        try (java.io.InputStream in = parent.getResourceAsStream("app/util/ApiUrls.class")) {
            bytes = in.readAllBytes();
        }
        Class<?> fresh = new ClassLoader(parent) {
            Class<?> define() {
                return defineClass("app.util.ApiUrls", bytes, 0, bytes.length);
            }
        }.define();
        // Reading the static field through reflection initialises the fresh class. The ApiUrls
        // already loaded in the test keeps its earlier value.
        return (String) fresh.getField("BASE_URL_CURRENT").get(null);
    }

    @Test
    public void scanAsksForTheCameraAndOpensTheResultInH5() throws Exception {
        AppDriver.signUp("13914000003", "secret1");
        // Reporting the camera permission as denied shows the settings link and a toast that
        // explains it.
        ScanQrCodeActivity denied = AppDriver.launch(ScanQrCodeActivity.class);
        denied.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, denied.findViewById(R.id.tv_setting).getVisibility());
        AppDriver.advance(0);
        assertEquals("已禁止使用相机权限，请点击前往系统设置页面打开权限", AppDriver.lastToast());

        // Once the camera is granted, launching the screen starts the scanner for a result
        // straight away.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrCodeActivity scan = AppDriver.launch(ScanQrCodeActivity.class);
        Intent toScanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        String url = TestApp.server.baseUrl().replace("/easy_earn", "") + "/user-agreement.html";
        File picture = new File(app().getCacheDir(), "qr.png");
        // The URL is encoded into a 300×300 QR matrix and copied pixel by pixel into black and
        // white. The bitmap is saved as a PNG in the cache so the scanner can decode it from a
        // file URI.
        BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scanner runs on the picture. Its result code and intent are passed back to the scan
        // screen, as the system would deliver them.
        Activity scanner = AppDriver.follow(new Intent(toScanner).setData(Uri.fromFile(picture)));
        shadowOf(scan).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // A decoded result opens H5Activity with the text as "url" and the title "扫码结果", and the
        // scan screen finishes.
        Intent h5 = AppDriver.nextStarted();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(url, h5.getStringExtra("url"));
        assertEquals("扫码结果", h5.getStringExtra("title"));
        assertTrue(scan.isFinishing());
    }

    /** Drags a finger down the view (dy > 0: pull to refresh) or up it (dy < 0: load more). */
    private static void drag(View v, float dy) {
        // The finger starts 5 px inside the edge it moves away from. It then makes four moves,
        // each a quarter of dy and 10 ms apart, and lifts at the full distance at t+50. For
        // example, dy=400 gives y = 5, 105, 205, 305, 405. Idling the main looper lets the refresh
        // callbacks run.
        float x = v.getWidth() / 2f, y = dy > 0 ? 5 : v.getHeight() - 5;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoriesLoadIntoLeftListAndSectionsAndRefresh() {
        AppDriver.signUpVerified("13914000004", "secret1");
        AppDriver.publishTask("分类任务一", "3", 2);
        // A bare FragmentActivity hosts the fragment without the app's pager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment fragment = CategoryFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);                          // as its pager tab would
        AppDriver.advance(1000);                                    // the loading page gives way
        View root = fragment.getView();
        // The first category is selected on load, so the right list shows its section label
        // "下载APP任务" followed by its tasks.
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("下载APP任务"));     // the first category's section
        assertTrue(AppDriver.texts(root).containsAll(Arrays.asList("下载APP", "注册认证", "关注点赞", "电商助力", "其他")));
        RecyclerView right = root.findViewById(R.id.rv_right);
        int items = right.getAdapter().getItemCount();                          // its label and its tasks
        // At least the label plus the one published task.
        assertTrue(items >= 2);

        // A second published task is picked up by pull-to-refresh, and the right list grows by
        // exactly one row.
        AppDriver.publishTask("分类任务二", "3", 2);
        drag(root.findViewById(R.id.ptrview), 400);
        AppDriver.waitFor(() -> right.getAdapter().getItemCount() == items + 1);

        ((RecyclerView) root.findViewById(R.id.rv_left)).getChildAt(1).performClick();
        // Tapping the second row on the left replaces the right list with that category's section.
        AppDriver.waitFor(() -> AppDriver.texts(root).contains("注册认证任务"));
        assertFalse(AppDriver.texts(root).contains("下载APP任务"));
    }

    @Test
    public void pointsWithdrawRecordsShowTheWithdrawals() {
        AppDriver.signUp("13914000005", "secret1");
        PersonalCenterApi api = new PersonalCenterApi();
        // 300 is credited and then withdrawn in three requests of "100". await blocks until each
        // listener answers, so all three records exist before the screen opens.
        StubState.credit(TestApp.server, "13914000005", 300);
        for (int i = 0; i < 3; i++) {
            AppDriver.<GeneralBean.DataBean>await(l -> api.withdraw(1, "100", "alipay@example.com", l));
        }
        ScoreWithdrawActivity withdraw = AppDriver.launch(ScoreWithdrawActivity.class);
        // The top-right button on the withdraw screen opens the record list, which should show one
        // row for each withdrawal.
        withdraw.findViewById(R.id.tv_right1).performClick();
        ScoreWithdrawListActivity list = AppDriver.followTo(ScoreWithdrawListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        AppDriver.waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    /** Touches the given cells (1-9, row by row) of the pattern grid in one stroke. */
    private static void drawPattern(View lock, int... cells) {
        // The grid fills a centred square of side min(w, h). Cell n lies at column (n-1)%3 and row
        // (n-1)/3, at 1/4, 2/4 and 3/4 of the side. For example, w=400 and h=600 give side 400 and
        // a vertical offset of 100, so cell 5 is at (200, 300). The first cell gets DOWN, the rest
        // get MOVE, and UP lifts at the last point.
        int w = lock.getWidth(), h = lock.getHeight(), side = Math.min(w, h);
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            x = (w - side) / 2 + side * ((cells[i] - 1) % 3 + 1) / 4f;
            y = (h - side) / 2 + side * ((cells[i] - 1) / 3 + 1) / 4f;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void gestureViewRecordsTheDrawnPatternAndWarnsOnShortOnes() {
        AppDriver.signUp("13914000006", "secret1");
        LoginByGestureActivity gesture = AppDriver.launch(LoginByGestureActivity.class);
        // The screen shows the signed-in phone number with its middle four digits masked.
        assertTrue(AppDriver.texts(gesture.getWindow().getDecorView()).contains("139****0006"));
        LockPatternView lock = gesture.findViewById(R.id.lockView);
        lock.draw(new Canvas(Bitmap.createBitmap(lock.getWidth(), lock.getHeight(), Bitmap.Config.ARGB_8888)));
        View warning = gesture.findViewById(R.id.tvWarning);
        // A two-cell stroke shows the warning. A five-cell stroke hides it again as INVISIBLE, not
        // GONE.
        drawPattern(lock, 1, 2);
        assertEquals(View.VISIBLE, warning.getVisibility());
        drawPattern(lock, 1, 2, 3, 6, 9);
        assertEquals(View.INVISIBLE, warning.getVisibility());

        // A one-element array lets the anonymous listener write a result the test can read.
        String[] recorded = new String[1];
        lock.setLockListener(new LockPatternView.PatternListener() {
            @Override
            public void onPatternComplete(String patternCode) {
                recorded[0] = patternCode;
            }

            @Override
            public void onPatternError() {
            }
        });
        drawPattern(lock, 7, 5, 3, 6, 9);
        // The pattern code is the cell numbers joined in stroke order.
        assertEquals("75369", recorded[0]);
    }

    @Test
    public void backupLoginChecksItsPictureCodeAndFields() throws Exception {
        LoginBackupActivity backup = AppDriver.launch(LoginBackupActivity.class);
        EditText user = backup.findViewById(R.id.edt_username), pwd = backup.findViewById(R.id.edt_pwd),
                pic = backup.findViewById(R.id.edt_pic_check), sms = backup.findViewById(R.id.edt_captcha);
        TextView getCode = backup.findViewById(R.id.tv_do_captcha);
        View login = backup.findViewById(R.id.tv_do_login);
        // The get-code button stays disabled until the user, password and picture-code fields are
        // all filled. Login stays disabled until the SMS code is entered.
        assertFalse(getCode.isEnabled());
        user.setText("13914000007");
        pwd.setText("secret1");
        pic.setText("####");
        assertTrue(getCode.isEnabled());
        assertFalse(login.isEnabled());
        getCode.performClick();
        AppDriver.advance(0);
        assertEquals("图片验证码不正确", AppDriver.lastToast());

        // Reflection reads the text the CaptchaView drew. It is entered in lower case and still
        // accepted.
        Field code = CaptchaView.class.getDeclaredField("code");   // what the picture shows
        code.setAccessible(true);
        pic.setText(((String) code.get(backup.findViewById(R.id.imv_pic_check))).toLowerCase());
        getCode.performClick();
        AppDriver.advance(1000);
        // After a successful request, the button counts down in whole seconds, and a dialog is
        // showing.
        assertTrue(getCode.getText().toString().matches("\\d+s"));     // counting down
        assertTrue(AppDriver.lastDialog().isShowing());

        // Login first requires the SMS code. Changing the phone number after the code was sent is
        // then refused.
        login.performClick();
        AppDriver.advance(0);
        assertEquals("手机验证码不能为空", AppDriver.lastToast());
        sms.setText("123456");
        user.setText("13914000008");
        login.performClick();
        AppDriver.advance(0);
        assertEquals("请勿更改登录信息", AppDriver.lastToast());
    }

    @Test
    public void sampleListTabsFillFromTestApi() {
        // Port 1 on localhost has nothing listening, so the first load fails and the tab offers
        // "重新加载". The finally block restores the stub URL even if the wait fails, so later steps
        // and tests reach the server.
        String backend = ApiUrls.BASE_URL_CURRENT;
        ApiUrls.BASE_URL_CURRENT = "http://127.0.0.1:1/easy_earn";          // the backend can't be reached yet
        TestVdoFragmentActivity sample;
        try {
            sample = AppDriver.launch(TestVdoFragmentActivity.class);
            AppDriver.advance(1000);
            View first = sampleTab(sample, 0);
            AppDriver.waitFor(() -> AppDriver.texts(first).contains("重新加载"));
        } finally {
            ApiUrls.BASE_URL_CURRENT = backend;
        }
        AppDriver.clickText(sampleTab(sample, 0), "重新加载");
        // Each of the three tabs loads a first page of 10 rows once it is shown.
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) sample.findViewById(R.id.viewpager)).setCurrentItem(tab, false);
            AppDriver.advance(1000);
            ListView shown = sampleTab(sample, tab).findViewById(R.id.lv);
            AppDriver.waitFor(() -> shown.getAdapter().getCount() == 10);
        }
        View last = sampleTab(sample, 2);
        ((ListView) last.findViewById(R.id.lv)).setSelection(9);
        AppDriver.advance(50);
        HallTest.swipe(last.findViewById(R.id.ptrview), -400);   // pulled up past the end: the next page
        AppDriver.waitFor(() -> ((ListView) last.findViewById(R.id.lv)).getAdapter().getCount() == 20);
    }

    @Test
    public void gridCellAndEmptyOverlayFollowTheLatestChange() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>(Arrays.asList("旧的"));
        GridView grid = new GridView(host);
        // A one-item adapter that writes the item text into its cell view.
        BaseListAdapter<String> adapter = new BaseListAdapter<String>(host, items, R.layout.item_test, true) {
            @Override
            public void convert(ListViewHolder holder, String text, int position) {
                ((TextView) holder.getView(R.id.tv_name)).setText(text);
            }
        };
        grid.setAdapter(adapter);
        host.setContentView(grid);
        AppDriver.advance(50);
        // The backing list is changed in place and the adapter is notified. The cell must show the
        // new text, not the text it was first bound with.
        items.set(0, "新的");
        adapter.notifyDataSetChanged();
        AppDriver.advance(50);
        assertEquals(Arrays.asList("新的"), AppDriver.texts(grid));

        EmptyLayout empty = new EmptyLayout(host);
        // The call comes before any empty layout is set, and it adds no child: after the layout is
        // set and hidden, there is exactly one child and it is GONE.
        empty.showEmptyViewIfPresent();
        empty.setEmptyViewLayout(R.layout.item_test);
        empty.hideEmptyView();
        assertEquals(1, empty.getChildCount());
        assertEquals(View.GONE, empty.getChildAt(0).getVisibility());
    }

    private static View sampleTab(TestVdoFragmentActivity sample, int tab) {
        // Finds a pager page by the tag that FragmentPagerAdapter gives it,
        // "android:switcher:<pager id>:<position>". This works only for pages the pager has
        // already created.
        return sample.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView();
    }

    @Test
    public void puzzleModeShowsItsPages() {
        PicPuzzleActivity puzzle = AppDriver.launch(PicPuzzleActivity.class);
        View content = puzzle.findViewById(android.R.id.content);
        assertTrue(AppDriver.texts(content).containsAll(Arrays.asList("拼图", "开始拼图")));
        AppDriver.advance(1000);                       // PictureSelector ignores taps within 800 ms of the clock's start
        AppDriver.clickText(content, "开始拼图");
        assertEquals(PictureSelectorSupporterActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        LocalMedia photo = LocalMedia.generateHttpAsLocalMedia(TestApp.server.baseUrl().replace("/easy_earn", "") + "/seed_banner_1.png");
        // The picker's result callback is called directly with one remote image, as if the user
        // had chosen it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(photo)));

        RecyclerView puzzles = puzzle.findViewById(R.id.puzzle_list);
        assertEquals(1, puzzles.getAdapter().getItemCount());
        // Each poll advances the clock 50 ms until the one row has been laid out.
        AppDriver.waitFor(() -> {
            AppDriver.advance(50);
            return puzzles.getChildCount() == 1;
        });
        View square = puzzles.getChildAt(0).findViewById(R.id.puzzle);   // the pictures' square, as wide as the row
        assertTrue(square.getWidth() > 0 && square.getWidth() == square.getHeight());
        // The more button opens a settings page with the two agreement links. Tapping the user
        // agreement starts H5 with ApiUrls.USER_AGREEMENT_URL.
        puzzle.findViewById(R.id.btn_more).performClick();
        assertTrue(AppDriver.texts(content).containsAll(Arrays.asList("设置", "用户服务协议", "隐私政策")));
        AppDriver.clickText(content, "用户服务协议");
        Intent h5 = AppDriver.nextStarted();
        assertEquals(ApiUrls.USER_AGREEMENT_URL, h5.getStringExtra("url"));

        // The first back press leaves settings and returns to the same list view. The second
        // returns to the start page, and the third finishes the activity.
        puzzle.onBackPressed();
        assertEquals(puzzles, puzzle.findViewById(R.id.puzzle_list));
        puzzle.onBackPressed();
        assertTrue(AppDriver.texts(content).contains("开始拼图"));
        puzzle.onBackPressed();
        assertTrue(puzzle.isFinishing());
    }
}
