package com.by.zhangying.adhelper.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.https.ServerUrls;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ads.AppLogger;
import server.BackendServer;
import util.PrefsStore2;

/** A crash is kept on the device and reported on the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedCrashIsReportedToAnalyticsOnNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.initContext(app);
        CrashHandler.getInstance().saveCrashInfo(new IllegalStateException("boom"));
        assertEquals("java.lang.IllegalStateException", PrefsStore2.getAdStore().getString("crash_title"));

        // next start, with UMeng running after the agreement
        UMConfigure.preInit(app, "key", "channel");
        UMConfigure.submitPolicyGrantResult(app, true);
        UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, null);
        AD.addFlagB(32);
        CrashHandler.getInstance().sendSavedCrash();
        LogUploadTest.await(() -> MobclickAgent.eventsFile(app).isFile() && events(app).contains("crash_error_msg"));
        assertTrue(events(app).contains("java.lang.IllegalStateException"));
        assertEquals("", PrefsStore2.getAdStore().getString("crash_title"));
    }

    @Test
    public void crashFileStaysUntilItsUploadSucceeds() throws Exception {
        BackendServer server = BackendServer.start(0, tmp.newFolder(), new File("stubs/server/data"));
        ServerUrls.envIndex = 2;
        ServerUrls.overrideUrl = server.baseUrl();
        ServerUrls.storageUrl = LogUploadTest.closedPortStorage();
        Application app = RuntimeEnvironment.getApplication();
        AdManager.initContext(app);
        AppLogger.initDir(app);
        try {
            // storage unreachable: the crash is written to a file whose upload fails
            AppLogger.getCrashHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            Thread.sleep(2000);
            LogUploadTest.await(() -> true);
            assertTrue(crashFile(app).getName().startsWith("crash_"));

            ServerUrls.storageUrl = server.baseUrl() + "oss/%s/%s";
            AppLogger.scanCrashFiles(); // next start
            LogUploadTest.await(() -> crashFile(app).getName().startsWith("uploaded_crash_"));
            LogUploader logs = LogUploader.getInstance();
            try (InputStream in = new URL(server.baseUrl() + "oss/zyapp/" + logs.buildRemoteDir() + "crash.log").openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("IllegalStateException: boom"));
            }
        } finally {
            server.stop();
        }
    }

    private static File crashFile(Application app) {
        return new File(app.getFilesDir(), "zyLog/.log").listFiles((dir, name) -> name.contains("crash_"))[0];
    }
    private static String events(Application app) throws Exception {
        return new String(Files.readAllBytes(MobclickAgent.eventsFile(app).toPath()), StandardCharsets.UTF_8);
    }
}
