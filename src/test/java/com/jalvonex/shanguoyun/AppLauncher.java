/*
 * Walks the app from its launch intent through up to six further screens, printing each screen's
 * visible texts. After the first screen it accepts the agreement dialog if one is showing. It then
 * polls for the next activity the app starts, follows it, gives it a second of looper time to
 * settle and prints it. It stops early when no activity is started within 50 polls, or when the
 * started intent has no component.
 */
package com.jalvonex.shanguoyun;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's runner (mvn -B test -Dtest=AppLauncher; the normal test run leaves it out):
 * starts the launcher activity as Android would, with the backend stand-in behind it, and prints
 * each screen it reaches, accepting the agreement as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("backend stand-in at " + TestApp.server.baseUrl());
        // The launch intent is the one the package manager resolves for the launcher, the same one
        // Android uses from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = AppDriver.follow(launch);
        AppDriver.advance(200);
        print(screen);
        Dialog dialog = AppDriver.lastDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + AppDriver.texts(dialog.getWindow().getDecorView()));
            System.out.println("-> accepting the agreement");
            // Pressing btnOk lets the app go on to its next screen, which the loop below picks up.
            dialog.findViewById(R.id.btnOk).performClick();
        }
        // Capping the walk at six screens ends it even if the app keeps starting activities.
        for (int step = 0; step < 6; step++) {
            Intent next = null;
            // Each poll advances looper time by 100 ms and sleeps 20 ms if nothing has started, so
            // replies from other threads can land; 50 polls give 5 s of looper time.
            for (int i = 0; i < 50 && next == null; i++) {
                AppDriver.advance(100);
                next = AppDriver.nextStarted();
                if (next == null) {
                    sleep();
                }
            }
            // An intent without a component names no class to launch, so the walk ends there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = AppDriver.follow(next);
            for (int i = 0; i < 20; i++) {
                AppDriver.advance(50);
                sleep();
            }
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.println(AppDriver.texts(screen.getWindow().getDecorView()));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
