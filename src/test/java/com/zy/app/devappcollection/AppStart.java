/*
 * Drives the launch path in one test. It opens SplashActivity against the backend, clicks through
 * the agreement dialog, then repeatedly lets a second pass and opens the screen the current one
 * started, paging through the guide when it appears. The loop stops once MainActivity shows or 30
 * waits run out. Each screen is printed and saved as an image, then two back presses bring up the
 * exit dialog, which is captured last.
 */
package com.zy.app.devappcollection;

import android.app.Activity;
import android.app.Dialog;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.activity.GuideActivity;
import com.zy.app.devappcollection.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app from its launcher as a user goes, through the
 * agreement, the splash ad and the guide to the main screen, printing and drawing each screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StartFlow.startServer();
        Activity screen = StartFlow.open(SplashActivity.class, null);
        StartFlow.idle(500);
        Dialog agreement = StartFlow.dialog();
        StartFlow.show("1-agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.v2r).performClick();
        agreement.findViewById(R.id.jgo).performClick();
        // step numbers the images from 2, after the agreement's 1, and waits caps the loop at 30
        // one-second waits so a stuck flow still ends.
        for (int step = 2, waits = 0; waits < 30 && !(screen instanceof MainActivity); waits++) {
            // A condition that is never true makes waitFor simply idle for one second of real
            // time.
            StartFlow.waitFor(() -> false, 1000);
            if (screen instanceof GuideActivity) {
                GuideActivity guide = (GuideActivity) screen;
                // The guide moves to its last page before submit is clicked.
                guide.binding.viewPager.setCurrentItem(guide.imageViews.size() - 1);
                guide.binding.submit.performClick();
            }
            Activity next = StartFlow.next(screen);
            if (next != null) {
                screen = next;
                StartFlow.show(step++ + "-" + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            }
        }
        // Two back presses on the last screen, then an idle, so the exit dialog is showing when it
        // is captured.
        screen.onBackPressed();
        screen.onBackPressed();
        StartFlow.idle(500);
        StartFlow.show("exit-dialog", StartFlow.dialog().getWindow().getDecorView());
    }
}
