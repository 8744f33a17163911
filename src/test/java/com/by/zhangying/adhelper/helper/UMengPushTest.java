package com.by.zhangying.adhelper.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import util.PrefsStore2;

/** UMeng starts with the ad helper's pre-init after the agreement and reports the saved crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class UMengPushTest {

    @Test
    public void umengStartsAfterTheAgreementAndReportsTheSavedCrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));
        Bundle meta = new Bundle();
        meta.putString("UMENG_APPKEY", "test-app-key"); // the build's key, as a configured build has it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // not agreed yet, as in a fresh process (this sandbox may have run earlier tests), with UMeng on
        AD.permissionFlags |= 0x20;
        AD.permissionFlagsB = 0;
        AD.permissionFlagsC = 0;
        UMengHelper.preInitDone = false;
        // an earlier run's crash on a worker thread: the handler the app installed stores it
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        worker.join();
        assertEquals("java.lang.IllegalStateException", PrefsStore2.getAdStore().getString("crash_title"));
        assertTrue(PrefsStore2.getAdStore().getString("crash_message").contains("boom"));
        assertFalse(PrefsStore2.getAdStore().getString("crash_stamp").isEmpty());

        AdErrorReporter.reportEvent(app, "before_agreement");
        boolean[] ready = {false};
        AdManager.preInitUm(() -> ready[0] = true); // the agreement accepted
        assertTrue(StartFlow.waitFor(() -> ready[0], 10000));
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(AD.hasFlagB(32));

        UMengHelper.initAndFetchOaid(); // UMeng's init on start reports the saved crash
        assertTrue(StartFlow.waitFor(() -> events(app).contains("crash_error_msg"), 10000));
        assertTrue(events(app).contains("java.lang.IllegalStateException"));
        assertEquals("", PrefsStore2.getAdStore().getString("crash_title"));
        assertEquals("", PrefsStore2.getAdStore().getString("crash_message"));
        // an ad error sent after the crash report carries only its own message
        AdErrorReporter.reportKsError(1, 40001, "nofill");
        assertTrue(StartFlow.waitFor(() -> events(app).contains("ad_error_msg"), 10000));
        assertFalse(events(app).lines().filter(l -> l.contains("ad_error_msg")).findFirst().get().contains("crash_error_msg"));
        AdErrorReporter.reportEvent(app, "csj_open_req");
        assertTrue(events(app).contains("csj_open_req"));
        assertFalse(events(app).contains("before_agreement"));
    }

    private static String events(Application app) {
        try {
            return new String(Files.readAllBytes(MobclickAgent.eventsFile(app).toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
