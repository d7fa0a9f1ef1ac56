/*
 * Robolectric tests of the app's start path. They cover the agreement dialog on a fresh install,
 * the timed launch screen and its cached advertisement, and the app-type check that picks either
 * the main screen or the puzzle. They also cover the main screen's tab bar and the exit on a
 * double back press. TestApp clears static state as each test's application is created, so helpers
 * fake a later start within one test. newProcess sets the first-launch flag again,
 * startToLaunchScreen records the agreement as accepted, and cacheLaunchAd runs the main screen
 * once so a launch_ad entry exists in preferences. Tests that change the shared stub server's
 * behaviour restore it in a finally block.
 */
package com.jalvonex.shanguoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.model.IndexBean;
import app.util.ApiUrls;
import app.util.PrefsHelper;
import com.jalvonex.shanguoyun.puzzle.PicPuzzleActivity;
import com.jalvonex.shanguoyun.ui.AppTypeActivity;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.jalvonex.shanguoyun.ui.MainActivity;
import com.jalvonex.shanguoyun.ui.ShowActivity;
import com.jalvonex.shanguoyun.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** What a new process starts with: SplashActivity's static first-launch flag set again. */
    private static void newProcess() throws ReflectiveOperationException {
        // The field is static, hence the null receiver below; setAccessible lets the test write it
        // whatever its access.
        java.lang.reflect.Field f = SplashActivity.class.getDeclaredField("firstLaunch");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent targets the activity the manifest marks as launcher,
        // so tests begin where a tap on the home-screen icon would.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void freshInstallShowsAgreementAndAcceptingGoesOn() {
        AppDriver.follow(launcherIntent());
        // The 200 ms let the launcher screen show its dialog, which lastDialog then returns.
        AppDriver.advance(200);
        Dialog dialog = AppDriver.lastDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("《隐私政策》"));

        dialog.findViewById(R.id.btnOk).performClick();

        assertFalse(dialog.isShowing());
        // isAgreement is read with a default of true, and accepting writes false, so true means
        // the dialog is still due. startToLaunchScreen writes false with that same meaning.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("ghw_android", Context.MODE_PRIVATE)
                .getBoolean("isAgreement", true));
        assertEquals(ShowActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // the SDKs start only now: WxApi registers for WeChat's refresh broadcast
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")));
    }

    @Test
    public void agreementLinksOpenTheirPagesAndALaterStartSkipsTheDialog() throws Exception {
        AppDriver.follow(launcherIntent());
        AppDriver.advance(200);
        Dialog dialog = AppDriver.lastDialog();
        int[] ids = {R.id.tvServiceAgreement, R.id.tvPrivacyPolicy};
        String[][] links = {{"用户服务协议", ApiUrls.USER_AGREEMENT_URL, "闪果云用户协议"},
                {"隐私政策", ApiUrls.PRIVACY_POLICY_URL, "闪果云隐私政策"}};
        for (int i = 0; i < ids.length; i++) {
            String[] link = links[i];
            TextView tv = dialog.findViewById(ids[i]);
            Spanned text = (Spanned) tv.getText();
            // Each link is a ClickableSpan inside the TextView's text, and the first span found is
            // fired directly rather than through a touch.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tv);
            H5Activity page = (H5Activity) AppDriver.follow(AppDriver.nextStarted());
            assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains(link[0]));
            WebView web = page.findViewById(R.id.webView);
            // The WebView must load the URL taken from ApiUrls. Fetching that same URL over HTTP
            // then shows that the stub server answers with a page carrying the expected heading.
            assertEquals(link[1], shadowOf(web).getLastLoadedUrl());
            // the page is there, on the stub server the app's computed address points at
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(link[1]).openConnection();
            assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains(link[2]));
        }
        dialog.findViewById(R.id.btnOk).performClick();
        // This consumes the ShowActivity start left by accepting, so the nextStarted call below
        // sees only what the second launch starts.
        AppDriver.nextStarted();

        // a later start (new process): no dialog, straight on to the launch screen
        newProcess();
        AppDriver.follow(launcherIntent());
        AppDriver.advance(200);
        // The last dialog is still the one from the first launch, which shows that the second
        // launch opened none.
        assertEquals(dialog, AppDriver.lastDialog());
        assertEquals(ShowActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** A start after the agreement was accepted: launcher, then the launch screen. */
    private static ShowActivity startToLaunchScreen() {
        // Writing false records the agreement as accepted, and commit stores it before the
        // launcher reads it.
        PrefsHelper.putBoolean("isAgreement", false);
        PrefsHelper.commit();
        AppDriver.follow(launcherIntent());
        AppDriver.advance(100);
        return AppDriver.followTo(ShowActivity.class);
    }

    /** A run of the main screen with storage allowed, which caches the launch picture; returns the entry. */
    private static JSONObject cacheLaunchAd() throws Exception {
        // Storage is granted first, since the main screen caches the picture to a file. The wait
        // ends once launch_ad holds a JSON entry, which has at least path and link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.launch(MainActivity.class);
        AppDriver.advance(100);
        AppDriver.waitFor(() -> !PrefsHelper.getString("launch_ad").isEmpty());
        return new JSONObject(PrefsHelper.getString("launch_ad"));
    }

    @Test
    public void tappingTheLaunchAdGoesOnAtOnceAndTheMainScreenOpensItsLink() throws Exception {
        String link = cacheLaunchAd().getString("link");
        ShowActivity show = startToLaunchScreen();
        // A BitmapDrawable on the picture view means the cached file was decoded and shown;
        // tv_info stays gone meanwhile.
        AppDriver.waitFor(() -> ((ImageView) show.findViewById(R.id.imv_pic)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, show.findViewById(R.id.tv_info).getVisibility());
        Thread.sleep(600);   // taps within 500 ms (wall clock) of any earlier tap in the process are ignored

        show.findViewById(R.id.imv_pic).performClick();
        // The tap skips the rest of the wait: AppTypeActivity starts at once, then the main
        // screen, which opens the ad's link in H5Activity titled 详情.
        AppDriver.followTo(AppTypeActivity.class);
        AppDriver.followTo(MainActivity.class);
        H5Activity page = AppDriver.followTo(H5Activity.class);
        assertTrue(AppDriver.texts(page.getWindow().getDecorView()).contains("详情"));
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // the 4 s timer, run out later, finds the screen gone and starts nothing more
        AppDriver.advance(4000);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void launchScreenWaitsFourSecondsWithACachedAdAndTwoWithout() throws Exception {
        startToLaunchScreen();
        // With no cached ad the wait is 2 s: at 1900 ms nothing has started, and at 2000 ms
        // AppTypeActivity has.
        AppDriver.advance(1900);
        assertNull(AppDriver.nextStarted());
        AppDriver.advance(100);
        assertEquals(AppTypeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        cacheLaunchAd();
        // cacheLaunchAd leaves an entry behind, and newProcess lets the launcher run as on a new
        // start. With the ad present, the same check needs 3900 and then 4000 ms.
        newProcess();
        startToLaunchScreen();
        AppDriver.advance(3900);
        assertNull(AppDriver.nextStarted());
        AppDriver.advance(100);
        assertEquals(AppTypeActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void appTypeOtherThanBannerOrAnErrorOpensThePuzzle() {
        // Any app type other than banner sends AppTypeActivity to the puzzle. The server is static
        // and serves later tests, so banner is restored in finally.
        TestApp.server.setAppType("game");
        try {
            AppDriver.launch(AppTypeActivity.class);
            AppDriver.followTo(PicPuzzleActivity.class);
        } finally {
            TestApp.server.setAppType("banner");
        }
        String base = ApiUrls.BASE_URL_CURRENT;
        // A failed type request also ends at the puzzle. The original base is put back in finally
        // so that later requests reach the server.
        ApiUrls.BASE_URL_CURRENT = base + "_gone";   // the stub server answers 404 there
        try {
            AppDriver.launch(AppTypeActivity.class);
            AppDriver.followTo(PicPuzzleActivity.class);
        } finally {
            ApiUrls.BASE_URL_CURRENT = base;
        }
    }

    /** The text of the one highlighted tab. */
    private static String highlightedTab(Activity main) {
        String found = null;
        // A tab counts as highlighted when its text colour equals main_color. assertNull(found)
        // fails the test if a second tab matches too, and null is returned when none does.
        for (int id : new int[]{R.id.tv_home, R.id.tv_square, R.id.tv_promote, R.id.tv_mine}) {
            TextView tv = main.findViewById(id);
            if (tv.getCurrentTextColor() == main.getResources().getColor(R.color.main_color)) {
                assertNull(found);
                found = tv.getText().toString();
            }
        }
        return found;
    }

    /** A finger drag across the pager from one x to another. */
    private static void swipe(View pager, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        // Touches run along the pager's vertical middle. The ten moves step evenly, 10 ms apart,
        // so from 0.9w to 0.1w the fifth move lands at 0.5w.
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            AppDriver.advance(10);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        // The 1000 ms let the pager's settle time pass before the scroll steps are forced.
        AppDriver.advance(1000);
        // nothing draws here, so the settling scroll is finished by hand, as drawing frames would
        pager.computeScroll();
        pager.computeScroll();
    }

    @Test
    public void mainScreenTabsFollowTapsSwipesAndIndexEvents() {
        startToLaunchScreen();
        // 2000 ms is the launch screen's wait with no cached ad. After it, the chain moves on to
        // AppTypeActivity and then MainActivity.
        AppDriver.advance(2000);
        AppDriver.followTo(AppTypeActivity.class);
        MainActivity main = AppDriver.followTo(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager_main);
        assertEquals("首页", highlightedTab(main));

        main.findViewById(R.id.vg_mine).performClick();
        // vg_mine selects page 3. The right-to-left swipe from 大厅 moves one page on to 推广 at index
        // 2, and the reverse swipe goes back.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("我的", highlightedTab(main));
        main.findViewById(R.id.vg_square).performClick();
        assertEquals("大厅", highlightedTab(main));

        swipe(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("推广", highlightedTab(main));
        swipe(pager, pager.getWidth() * 0.1f, pager.getWidth() * 0.9f);
        assertEquals("大厅", highlightedTab(main));

        // An IndexBean posted on the default EventBus switches the page, here to 3, and the
        // highlight follows just as it does for a tap.
        EventBus.getDefault().post(new IndexBean(3));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("我的", highlightedTab(main));
    }

    @Test
    public void mainScreenCachesTheFirstLaunchPictureOrClearsTheEntry() throws Exception {
        JSONObject ad = cacheLaunchAd();
        // The cached file must match the stub's seed_splash.png byte for byte, and the link must
        // be the stub's user-agreement page. Both URLs are built by swapping the /easy_earn part
        // of the base address for the file's path.
        java.io.File file = new java.io.File(ad.getString("path"));
        byte[] served;
        try (java.io.InputStream in = new java.net.URL(TestApp.server.baseUrl().replace("/easy_earn", "/seed_splash.png")).openStream()) {
            served = in.readAllBytes();
        }
        assertTrue(java.util.Arrays.equals(served, java.nio.file.Files.readAllBytes(file.toPath())));
        assertEquals(TestApp.server.baseUrl().replace("/easy_earn", "/user-agreement.html"), ad.getString("link"));

        // When the server offers no launch picture, a later main-screen run empties the launch_ad
        // entry. The picture is switched back on in finally.
        TestApp.server.setLaunchPicture(false);
        try {
            AppDriver.launch(MainActivity.class);
            AppDriver.advance(100);
            AppDriver.waitFor(() -> PrefsHelper.getString("launch_ad").isEmpty());
        } finally {
            TestApp.server.setLaunchPicture(true);
        }
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeaveTheApp() throws InterruptedException {
        MainActivity main = AppDriver.launch(MainActivity.class);
        main.onBackPressed();
        // advance(0) runs the posted toast without moving the clock.
        AppDriver.advance(0);
        assertEquals("再按一次退出程序", AppDriver.lastToast());
        assertFalse(main.isFinishing());
        // the screen times the presses by the wall clock
        Thread.sleep(2100);
        // After the 2.1 s gap this press counts as a first press again, so only the next one,
        // right after it, finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
