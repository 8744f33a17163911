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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** UMeng starts with the ad helper's pre-init after the agreement; push registers for a token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UMengPushTest {

    @Test
    public void umengStartsAfterTheAgreementAndRecordsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.initContext(app);
        Bundle meta = new Bundle();
        meta.putString("UMENG_APPKEY", "test-app-key"); // the build's key, as a configured build has it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

        AdErrorReporter.reportEvent(app, "before_agreement");
        assertFalse(UMConfigure.getInitStatus());
        assertFalse(MobclickAgent.eventsFile(app).exists());

        boolean[] ready = {false};
        AdManager.preInitUm(() -> ready[0] = true); // the agreement accepted
        LogUploadTest.await(() -> ready[0]);
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(AD.hasFlagB(32));
        assertTrue(UMengHelper.preInitDone);

        AdErrorReporter.reportEvent(app, "csj_open_req");
        String events = new String(Files.readAllBytes(MobclickAgent.eventsFile(app).toPath()), StandardCharsets.UTF_8);
        assertTrue(events.contains("csj_open_req"));
        assertFalse(events.contains("before_agreement"));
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
