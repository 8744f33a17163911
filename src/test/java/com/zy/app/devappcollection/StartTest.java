/*
 * Drives the app's first start under Robolectric. Before each test the preference stores and the
 * first-install flag are cleared, the stub server is started and SplashActivity is opened, and
 * after half a second of looper time the agreement dialog it shows is captured. The tests then
 * agree in that dialog and go through the guide to the tabbed main screen, or refuse it and see
 * the exit that HostApp counts, or run the config load directly. HostApp.exits is a static count
 * shared by every test, so each exit check compares against the value read before the action.
 */
package com.zy.app.devappcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.config.AD;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.activity.GuideActivity;
import com.zy.app.devappcollection.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import util.PrefsStore2;

/** Job 1: launcher, agreement, guide on first run, main screen; the config check stays in force. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class StartTest {
    /**
     * The splash opened fresh for each test; the activities started after it are looked up from
     * it.
     */
    private SplashActivity splash;
    /**
     * The dialog showing once setup has idled; every test presses its buttons.
     */
    private Dialog agreement;

    @Before
    public void launch() throws Exception {
        // a fresh install: the app keeps its stores and first-start flag in statics across tests
        PrefsStore2.getDefault().clear();
        PrefsStore2.getAdStore().clear();
        // Cleared along with the stores so the splash sees no earlier start.
        ZySplashActivity.firstInstallStart = null;
        // Started before the splash is created so the server is already up while the activity
        // runs.
        StartFlow.startServer();
        splash = StartFlow.open(SplashActivity.class, null);
        // Half a second of main-looper time lets the splash post its dialog, which
        // StartFlow.dialog() then returns.
        StartFlow.idle(500);
        agreement = StartFlow.dialog();
    }

    @Test
    public void agreeNeedsTheTickThenTheGuideLeadsToTheTabs() throws Exception {
        // Pressing jgo before v2r is ticked leaves the dialog open and raises the gcf toast.
        agreement.findViewById(R.id.jgo).performClick();
        StartFlow.idle(100);
        assertEquals(splash.getString(R.string.gcf), ShadowToast.getTextOfLatestToast());
        assertTrue(agreement.isShowing());

        // Ticking v2r first lets the same jgo press close the dialog.
        agreement.findViewById(R.id.v2r).performClick();
        agreement.findViewById(R.id.jgo).performClick();
        assertFalse(agreement.isShowing());
        // The guide may come only after the splash's own delays, so up to 20 s of looper time is
        // allowed; the failure message prints whatever did start.
        Activity guide = StartFlow.nextWithin(splash, 20000);
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        ((GuideActivity) guide).binding.submit.performClick();
        MainActivity main = (MainActivity) StartFlow.next(guide);
        // One fragment per tab, so the two counts match at 26.
        assertEquals(26, main.fragments.size());
        assertEquals(26, main.binding.tabLayout.getTabCount());

        // The first back press does not leave; the exit dialog is showing after the second.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.exitDialog.dialog.isShowing());
    }

    @Test
    public void disagreeClosesTheApp() {
        agreement.findViewById(R.id.cmc).performClick();
        assertFalse(agreement.isShowing());
        // Read after the click but before idling, so only exits that come during the 500 ms raise
        // the count.
        int exits = HostApp.exits;
        StartFlow.idle(500); // disagree ends the process 300 ms later; the config check's exit comes at 3.5 s
        assertTrue(HostApp.exits > exits);
        // nothing of agreeing is stored: the next start asks again
        assertTrue(PrefsStore2.getDefault().getBoolean("sp_first_install_start", true));
        assertEquals(0, PrefsStore2.getDefault().getInt("sp_any_install_start", 0));
    }

    @Test
    public void disagreeWhereBaseModeIsOfferedAndItsAgreeKeepsBaseMode() {
        // Forcing base mode makes a refusal open a second dialog instead of exiting; the finally
        // resets the static so other tests see the default.
        AD.baseModeForced = true;
        try {
            agreement.findViewById(R.id.cmc).performClick();
            Dialog baseMode = StartFlow.dialog();
            assertTrue(baseMode != agreement && baseMode.isShowing());
            baseMode.findViewById(R.id.jgo).performClick();
            assertTrue(AD.isBaseMode());
            // Agreeing to base mode stores the first-start flag as false, which plain refusal
            // leaves unset.
            assertFalse(PrefsStore2.getDefault().getBoolean("sp_first_install_start", true));
        } finally {
            AD.baseModeForced = false;
        }
    }

    @Test
    public void theConfigCheckFindsNoConfigAndExits() throws Exception {
        int exits = HostApp.exits;
        // Cleared so the assertion sees only a flag set by this load.
        AD.exitTriggered.set(false);
        AD.loadConfigs(true);
        assertTrue(AD.exitTriggered.get());
        // The flag is set by the time loadConfigs returns, but the counted exit may come up to 8 s
        // later.
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > exits, 8000));
    }
}
