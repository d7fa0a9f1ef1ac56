package com.jalvonex.shanguoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.jalvonex.shanguoyun.ui.ShowActivity;
import com.jalvonex.shanguoyun.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void freshInstallShowsAgreementAndAcceptingGoesOn() {
        AppDriver.follow(launcherIntent());
        AppDriver.advance(200);
        Dialog dialog = AppDriver.lastDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("《隐私政策》"));

        dialog.findViewById(R.id.btnOk).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("ghw_android", Context.MODE_PRIVATE)
                .getBoolean("isAgreement", true));
        assertEquals(ShowActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
