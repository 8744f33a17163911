/*
 * Follows a crash across two starts that share static state in ServerUrls, AppLogger and HostApp,
 * so the setup order matters. First storage points at a closed port, and the crash handler writes
 * a crash_ file whose upload fails. Then storage points at the in-process backend and the private
 * crashScanned flag is reset. scanCrashFiles then uploads the file, which is renamed
 * uploaded_crash_. The test reads crash.log back from the server's object store to confirm the
 * stack trace arrived.
 */
package com.by.zhangying.adhelper.helper;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.by.zhangying.adhelper.https.ServerUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;

import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ads.AppLogger;
import server.BackendServer;
import util.LogUtil;

/** A crash is written to a file that stays until its upload succeeds, on the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CrashReportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void crashFileStaysUntilItsUploadSucceeds() throws Exception {
        // Port 0 makes the server bind any free port, so its address must be read from baseUrl
        // rather than assumed.
        BackendServer server = BackendServer.start(0, tmp.newFolder(), new File("stubs/server/data"));
        LogUploadTest.useServer(server.baseUrl());
        // A URL on a port with nothing listening, so the first upload cannot connect.
        ServerUrls.storageUrl = LogUploadTest.closedPortStorage();
        Application app = RuntimeEnvironment.getApplication();
        // HostApp counts the app's System.exit calls instead of exiting, so waiting for one means
        // the start-up config check has finished before the crash is raised.
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));
        AppLogger.initDir(app);
        for (File f : AppLogger.listCrashFiles()) {
            if (f.getName().startsWith("crash_")) f.delete(); // earlier tests' background crashes
        }
        try {
            // storage unreachable: the crash is written to a file whose upload fails
            AppLogger.getCrashHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            // The real sleep and the main-looper idle give the handler's write and its failing
            // upload time to finish before the file is looked up.
            Thread.sleep(2000);
            StartFlow.idle(100);
            // crashFile returns null when no file holds the message, so a missing write fails here
            // with a NullPointerException rather than a failed assertion.
            assertTrue(crashFile().getName().startsWith("crash_"));

            // The template takes two %s parts, a bucket and an object key. The read below uses
            // bucket zyapp.
            ServerUrls.storageUrl = server.baseUrl() + "oss/%s/%s";
            // The flag is private and static, so reflection with setAccessible is the only way the
            // test can clear it.
            Field scanned = AppLogger.class.getDeclaredField("crashScanned");
            scanned.setAccessible(true);
            scanned.set(null, false); // the next start is a new process
            AppLogger.scanCrashFiles();
            // crashFile still finds the renamed file because uploaded_crash_ contains crash_.
            assertTrue(StartFlow.waitFor(() -> crashFile().getName().startsWith("uploaded_crash_"), 10000));
            LogUploader logs = LogUploader.getInstance();
            // The object key is the uploader's remote dir followed by crash.log.
            try (InputStream in = new URL(server.baseUrl() + "oss/zyapp/" + logs.buildRemoteDir() + "crash.log").openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("IllegalStateException: boom"));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop();
        }
    }

    /** This test's crash file, among any others the JVM's crashes left. */
    private static File crashFile() {
        // contains rather than startsWith finds the file both before and after its uploaded_
        // rename. The content check skips crash files left by other tests.
        for (File f : AppLogger.listCrashFiles()) {
            if (f.getName().contains("crash_") && LogUtil.FileUtils.readFile(f).contains("IllegalStateException: boom")) return f;
        }
        return null;
    }
}
