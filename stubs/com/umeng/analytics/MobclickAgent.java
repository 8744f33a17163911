// Stand-in for UMeng analytics (see UMConfigure): once UMeng is initialised, each event is
// recorded as one JSON line in the app's files/umeng/events.log, where nothing sends it on.
// Events before init, or while the privacy grant is withdrawn, are dropped.
package com.umeng.analytics;

import android.content.Context;

import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static volatile PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(context, eventId, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        record(context, eventId, params);
    }

    public static void onKillProcess(Context context) {
        record(context, "kill_process", null);
    }

    /** The file the events go to. */
    public static File eventsFile(Context context) {
        return new File(context.getFilesDir(), "umeng/events.log");
    }

    private static synchronized void record(Context context, String eventId, Map<String, Object> params) {
        if (context == null || !UMConfigure.getInitStatus() || !UMConfigure.policyGranted) return;
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("time", System.currentTimeMillis());
        line.put("id", eventId);
        if (params != null) line.put("params", params);
        File file = eventsFile(context);
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(new Gson().toJson(line) + "\n");
        } catch (IOException ignored) {
        }
    }
}
