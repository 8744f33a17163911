package com.by.zhangying.adhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.activity.SplashHwActivity;
import com.by.zhangying.adhelper.activity.SplashJrttActivity;
import com.by.zhangying.adhelper.activity.SplashKsActivity;
import com.by.zhangying.adhelper.activity.SplashRequestActivity;
import com.by.zhangying.adhelper.activity.SplashTencentActivity;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.by.zhangying.adhelper.ttvideo.DrawVideoFullScreenActivity;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;
import com.zy.app.devappcollection.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.ads.adapter.AdCallback;
import app.ads.adapter.NativeAdapter;


/** The ad flows of the started app through AdManager on the SDK stand-ins: splash, interstitial, rewarded video, feed, draw video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AdFlowTest {
    private Activity host;


    @Before
    public void setUp() {
        // The config check finds no config file and ends the app; the test host lives on.
        AD.ensureLoaded();
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));
        // The ad config the server would hand out: app and slot ids per network.
        AD.csjAppId = "5000001";
        AD.txAppId = "1200000001";
        AD.ksAppId = "600001";
        AD.csjOpen = "887000001";
        AD.txOpen = "1000000000000001";
        AD.ksOpen = "5000001";
        AD.csjVideo = "887000002";
        AD.csjLscr = "887000003";
        AD.csjInfo = "887000004";
        AD.csjInfoLeft = "887000005";
        AD.newDeviceId = "012345678901234567890123";
        AD.setFlagOrClear(32, false);
        ADControl.parseShowOrder("1,2,3,4");
        ADControl.showAfterClose.set(true);
        AdManager.initAll();
        assertTrue(StartFlow.waitFor(() -> AD.hasFlagB(1) && AD.hasFlagB(2) && AD.hasFlagB(64), 10000));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Whether the stand-in's placeholder ad (a box with the word "AD") is in the view tree. */
    private static boolean showsAd(android.view.View v) {
        if (v instanceof android.widget.TextView && "AD".contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (showsAd(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** Opens the splash of the network first in the show order; returns the splash activity. */
    private Activity openSplash(String order, Class<? extends Activity> expected, boolean[] done) {
        ADControl.parseShowOrder(order);
        AdManager.getInstance().openAppAd(host, () -> done[0] = true);
        assertTrue(StartFlow.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Tencent and Kuaishou fill their splash screens. CSJ's render adds no view to a finishing
     * screen, and the config check has finished each new screen as it was created.
     */
    @Test
    public void splashActivityLoadsItsNetworksAd() {
        for (String order : new String[]{"2", "3"}) {
            Class<? extends Activity> type = order.equals("2") ? SplashTencentActivity.class : SplashKsActivity.class;
            Activity splash = openSplash(order, type, new boolean[1]);
            assertTrue(StartFlow.waitFor(() -> showsAd(splash.findViewById(R.id.splash_container)), 10000));
        }
    }

    /** Huawei's splash behind the SDK check: ready while the screen waits, it shows its ad, and the ad's close ends the splash. */
    @Test
    public void huaweiSplashLoadsOnceItsSdkIsReadyAndClosesWithTheAd() {
        AD.hwEnabled = true;
        AD.hwOpen = "hw-open-1";
        AD.removeFlagB(128);
        AD.permissionFlagsC &= ~128;
        SplashHwActivity splash = (SplashHwActivity) openSplash("4", SplashHwActivity.class, new boolean[1]);
        AD.addFlagB(128);
        AD.addFlagC(128); // the SDK's start has ended
        assertTrue(StartFlow.waitFor(() -> showsAd(splash.splashContainer), 10000));
        assertTrue(StartFlow.waitFor(() -> splash.finished, 10000));
    }

    /** The screen that a return from the background opens; the check keeps that return from reaching it. */
    @Test
    public void hotStartSplashShowsInItsScreen() {
        ADControl.parseShowOrder("2");
        SplashRequestActivity hot = Robolectric.buildActivity(SplashRequestActivity.class).setup().get();
        assertTrue(StartFlow.waitFor(() -> showsAd(hot.container), 10000));
    }

    @Test
    public void splashWhoseSdkFailedGoesToTheNextNetwork() {
        AD.removeFlagB(2);
        try {
            Activity csj = openSplash("1,2", SplashJrttActivity.class, new boolean[1]);
            assertTrue(StartFlow.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null, 10000));
            assertEquals(SplashTencentActivity.class.getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            assertTrue(csj.isFinishing());
        } finally {
            AD.addFlagB(2);
        }
    }

    @Test
    public void interstitialShowsAndFreesTheGate() {
        ADControl.parseShowOrder("1");
        AdManager.getInstance().withPage("m", "a").showSplashScreen(host, 300, 300);
        assertTrue(StartFlow.waitFor(() -> showsAd(host.findViewById(android.R.id.content)), 10000));
        assertTrue(StartFlow.waitFor(() -> ADControl.showAfterClose.get(), 10000));
    }

    @Test
    public void rewardedVideoReportsCompletion() {
        ADControl.parseShowOrder("1");
        boolean[] done = {false};
        AdManager.getInstance().withPage("m", "v").showVideoWithListener(host, new RewardVideoHelper.ShowCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int errorCode, Throwable e) {
            }
        });
        assertTrue(StartFlow.waitFor(() -> showsAd(host.findViewById(android.R.id.content)), 10000));
        assertTrue(StartFlow.waitFor(() -> done[0], 10000));
    }

    @Test
    public void feedAndLeftImageFeedFillTheirContainers() {
        ADControl.parseShowOrder("1");
        FrameLayout container = new FrameLayout(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(container);
        AdManager.getInstance().withPage("m", "f").showInfo(host, container);
        assertTrue(StartFlow.waitFor(() -> showsAd(container), 10000));
        FrameLayout left = new FrameLayout(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(left);
        AdManager.getInstance().withPage("m", "l").showLinfo(host, left);
        assertTrue(StartFlow.waitFor(() -> showsAd(left), 10000));
    }

    /** Dialog ads are off on the review channel, which a missing config leaves matched; a configured build names another. */
    @Test
    public void exitDialogShowsAFeedAd() {
        AD.channelTestFlag = false;
        try {
            ADControl.parseShowOrder("1");
            MainActivity main = StartFlow.open(MainActivity.class, null);
            main.onBackPressed();
            main.onBackPressed();
            assertTrue(StartFlow.waitFor(() -> showsAd(main.exitDialog.binding.adContainer), 10000));
        } finally {
            AD.channelTestFlag = null;
        }
    }

    /** Huawei's native loader behind the SDK check, which keeps Huawei off in the app (its class name is blank). */
    @Test
    public void huaweiFeedFillsItsContainer() throws Exception {
        AD.addFlagB(128);
        List<ad.base.AdCallback> loaded = new ArrayList<>();
        NativeAdapter huawei = new NativeAdapter("hw-feed-1", 1, null, ADConfig.builder().build(), host, new AdCallback() {
            @Override
            public void onAdsLoaded(List<ad.base.AdCallback> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onAdError(int code, String err) {
            }
        });
        Method load = NativeAdapter.class.getDeclaredMethod("loadNativeLoader", boolean.class);
        load.setAccessible(true);
        load.invoke(huawei, true);
        assertTrue(StartFlow.waitFor(() -> !loaded.isEmpty(), 10000));
        FrameLayout container = new FrameLayout(host);
        assertTrue(loaded.get(0).render(host, container, container, huawei.getConfig(), null));
        assertTrue(showsAd(container));
    }

    @Test
    public void drawVideoScreenOpens() {
        DrawVideoFullScreenActivity draw = Robolectric.buildActivity(DrawVideoFullScreenActivity.class).setup().get();
        assertNotNull(draw.getSupportFragmentManager().findFragmentById(R.id.draw_style1_frame));
    }
}
