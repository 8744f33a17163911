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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import util.PrefsStore2;

/** UMeng starts with the ad helper's pre-init after the agreement; push registers for a token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class UMengPushTest {

    @Test
    public void umengStartsAfterTheAgreementAndReportsTheSavedCrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogUploadTest.await(() -> HostApp.exits > 0);
        Bundle meta = new Bundle();
        meta.putString("UMENG_APPKEY", "test-app-key"); // the build's key, as a configured build has it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // not agreed yet, as in a fresh process (this sandbox may have run earlier tests), with UMeng on
        AD.permissionFlags |= 0x20;
        AD.permissionFlagsB = 0;
        AD.permissionFlagsC = 0;
        UMengHelper.preInitDone = false;
        CrashHandler.getInstance().saveCrashInfo(new IllegalStateException("boom")); // an earlier run's crash

        AdErrorReporter.reportEvent(app, "before_agreement");
        boolean[] ready = {false};
        AdManager.preInitUm(() -> ready[0] = true); // the agreement accepted
        LogUploadTest.await(() -> ready[0]);
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(AD.hasFlagB(32));

        UMengHelper.initAndFetchOaid(); // UMeng's init on start reports the saved crash
        LogUploadTest.await(() -> events(app).contains("crash_error_msg"));
        assertTrue(events(app).contains("java.lang.IllegalStateException"));
        assertEquals("", PrefsStore2.getAdStore().getString("crash_title"));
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

    @Test
    public void pushRegistrationAnswersWithATokenFromTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.initContext(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00aa");
        PushHelper.initPush(app, null);
        LogUploadTest.await(() -> PushAgent.getInstance(app).getRegistrationId() != null);
        String token = PushAgent.getInstance(app).getRegistrationId();
        assertEquals(32, token.length());
        PushHelper.initPush(app, null);
        LogUploadTest.await(() -> true);
        assertEquals(token, PushAgent.getInstance(app).getRegistrationId());
    }
}
