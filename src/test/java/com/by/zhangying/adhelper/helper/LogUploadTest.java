/*
 * Produces one UI log entry by resuming an activity and one ad statistics record, with storage
 * first on a closed port. The statistics upload is expected to fail and leave its file pending.
 * Storage is then pointed at the in-process backend, both logs are uploaded, and each stored
 * object is read back and decrypted with the app id. upload and read wrap the asynchronous
 * LogUploader calls. useServer and closedPortStorage are package-visible because CrashReportTest
 * runs the same setup.
 */
package com.by.zhangying.adhelper.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.https.AdRequestManager;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.ServerUrls;
import com.by.zhangying.adhelper.https.cb.PutObjectCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zy.app.devappcollection.HostApp;
import com.zy.app.devappcollection.StartFlow;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.log.LogUploader;
import server.BackendServer;
import util.CryptoUtil;
import util.PrefsStore2;

/**
 * The UI log and the ad statistics are written to their local files, then put (signed with the
 * issued key) into the backend replacement's object store and read back; a put that fails keeps
 * the log for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LogUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void logsAreSavedThenUploadedAndAFailedUploadKeepsThem() throws Exception {
        BackendServer server = BackendServer.start(0, tmp.newFolder(), new File("stubs/server/data"));
        String base = server.baseUrl();
        useServer(base);
        ServerUrls.storageUrl = closedPortStorage();
        assertTrue(StartFlow.waitFor(() -> HostApp.exits > 0, 10000));
        PrefsStore2.getDefault().putBoolean("sp_first_install_start", false); // agreed on an earlier start
        // The cached static is cleared so that no value left by an earlier test in this JVM
        // remains.
        ZySplashActivity.firstInstallStart = null;

        UiLogHelper ui = UiLogHelper.getInstance();
        AdStatistics stats = AdStatistics.getInstance();
        ui.uploading.set(false); // a fresh start may upload once
        stats.uploading.set(false);
        // The activity is only built, not started; calling onActivityResumed directly is what puts
        // its class name into the UI log.
        ui.onActivityResumed(Robolectric.buildActivity(Activity.class).get());
        // The log file is polled, not read at once, since the entry appears only after the main
        // looper has been idled.
        assertTrue(StartFlow.waitFor(() -> ui.readCurrentLog().contains("android.app.Activity"), 10000));
        stats.recordTotal(ADConfig.Ad.COOPEN, "L1", "slot-7", "slot-7$a");
        assertTrue(StartFlow.waitFor(() -> stats.readCurrentLog().contains("slot-7$a"), 10000));

        // Each branch awaits its callback. The finally stops the server even after a failed
        // assertion.
        try {
            // storage unreachable: the put fails and the statistics log stays pending
            assertTrue(upload(stats).startsWith("error"));
            // After the failed put, the current statistics file is the first pending log, so it
            // can be sent again later.
            assertEquals(stats.getCurrentLogFile(), stats.listPendingLogs()[0]);

            // From here on, puts go to the backend and succeed.
            ServerUrls.storageUrl = base + "oss/%s/%s";
            assertEquals("ok", upload(ui));
            assertTrue(read(base, ui).contains("android.app.Activity"));
            stats.uploading.set(false); // the next start tries again
            assertEquals("ok", upload(stats));
            assertTrue(read(base, stats).contains("slot-7$a"));
        } finally {
            server.stop();
        }
    }

    private static String upload(LogUploader log) throws Exception {
        // A one-element array lets the anonymous callback store a result that the method can read.
        // null means no answer has arrived yet.
        String[] result = {null};
        log.upload(new PutObjectCallback() {
            @Override
            public void onSuccess(Void data) {
                result[0] = "ok";
            }

            @Override
            public void onError2(int code, Throwable e) {
                // The text starts with error, which is what the first statistics upload checks
                // for.
                result[0] = "error " + code;
            }
        });
        // waitFor idles the main looper while polling, so callbacks posted to it are delivered
        // within the ten seconds.
        assertTrue(StartFlow.waitFor(() -> result[0] != null, 10000));
        return result[0];
    }

    private static String read(String base, LogUploader log) throws Exception {
        // The stored object is the log's remote dir plus its file name in bucket zyapp. Its text
        // is encrypted, so it is decrypted with the app id before the content checks.
        try (InputStream in = new URL(base + "oss/zyapp/" + log.remoteDir + log.buildLogFileName()).openStream()) {
            return CryptoUtil.decrypt(LogUploader.getAppId(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Points the app at this server, dropping clients and storage keys made for an earlier one. */
    static void useServer(String base) {
        // Static settings survive between tests in one JVM, so each client, key cache and block is
        // reset here instead of relying on a fresh start.
        ServerUrls.envIndex = 2;
        ServerUrls.overrideUrl = base;
        RetrofitFactory.retrofit = null;
        AdRequestManager.apiService = null;
        RetrofitFactory.keyCache.clear();
        RetrofitFactory.blockedUntil = 0;
        KeyCache.cache.clear();
        // The saved SP_K_5 entry is removed along with the in-memory caches, so no stored key
        // outlives the switch.
        PrefsStore2.getAdStore().remove("SP_K_5");
    }

    static String closedPortStorage() throws Exception {
        // Binding port 0 reserves a free port, and try-with-resources closes it before returning,
        // so the URL names a port with nothing listening, unless another process takes it
        // meanwhile.
        try (ServerSocket free = new ServerSocket(0)) {
            return "http://127.0.0.1:" + free.getLocalPort() + "/oss/%s/%s";
        }
    }
}
