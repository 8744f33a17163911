package com.zy.app.devappcollection;

import android.content.Context;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.TabsHelper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

import util.CryptoUtil;
import util.LogUtil;

/**
 * The app as its host starts it in tests: before App.onCreate the host stores the tab list (a data
 * file with every tid MainActivity knows) with the app's own code under TabsHelper.uiKey, and
 * System.exit, which the app's config check calls, is turned into an ExitCalled exception so the
 * test JVM lives on.
 */
public class HostApp extends App {
    public static volatile int exits;

    public static class ExitCalled extends SecurityException {
        ExitCalled(int status) {
            super("System.exit(" + status + ")");
        }
    }

    static {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // only the app's exits, those made under Robolectric; the test runner's own exit passes
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("org.robolectric.")) {
                        exits++;
                        throw new ExitCalled(status);
                    }
                }
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        // each test makes a new application, as a new process would: it starts with no crash handler
        Thread.setDefaultUncaughtExceptionHandler(null);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // utilcode keeps the first application it saw; each Robolectric test makes a new one
        com.blankj.utilcode.util.Utils.init(this);
        try (InputStream in = HostApp.class.getResourceAsStream("/tabs.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            TabsHelper.tabs = null;
            LogUtil.FileUtils.writeFile(CryptoUtil.encrypt(AD.getPackageNameTrimmed(), json),
                    new File(getFilesDir(), TabsHelper.uiKey));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
