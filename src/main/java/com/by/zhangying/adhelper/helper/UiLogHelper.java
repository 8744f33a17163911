/*
 * Records activity resume (level 4) and pause (level 3) events as a JSON log in the "uis"
 * category, and turns saved logs into readable, colour-highlighted text. initConfig rebuilds data
 * from the current log. In it, "m" maps id strings to activity class names, and "f" maps frame
 * keys (server millis at init) to lists of rows. Each init opens a fresh frame whose row list is
 * the rows field. addRecord appends [id, level, elapsed millis] rows under the inherited lock and
 * calls scheduleRetry, and loadPendingContent serializes data. encodeContent parses stored JSON
 * back, _format writes one timed line per row, and buildHighlightedText styles those lines.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import app.log.LogUploader;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.LogUtil;

public class UiLogHelper extends LogUploader {
    /**
     * Labels written by _format and matched by buildHighlightedText against the four characters at
     * positions 24 to 28 of a line, so only a four-character label can match there.
     */
    public final static String sectionTag = new String(new byte[] {-27, -70, -108, -25, -108, -88, -27, -112, -81, -27, -118, -88});
    public final static String level1Tag = new String(new byte[] {-23, -95, -75, -23, -99, -94, -27, -120, -101, -27, -69, -70});
    public final static String level2Tag = new String(new byte[] {-23, -95, -75, -23, -99, -94, -27, -112, -81, -27, -118, -88});
    public final static String level3Tag = new String(new byte[] {-23, -95, -75, -23, -99, -94, -27, -79, -107, -25, -92, -70});
    public final static String level4Tag = new String(new byte[] {-23, -95, -75, -23, -99, -94, -23, -128, -128, -27, -121, -70});
    public final static String level5Tag = new String(new byte[] {-23, -95, -75, -23, -99, -94, -27, -127, -100, -26, -83, -94});
    public final static String level6Tag = new String(new byte[] {-23, -95, -75, -23, -99, -94, -23, -108, -128, -26, -81, -127});
    public final static String defaultLevelTag = new String(new byte[] {-26, -100, -86, -25, -97, -91, -25, -118, -74, -26, -128, -127});
    /**
     * Reverse of activityNames (class name to id), rebuilt in initConfig and filled by
     * getActivityId.
     */
    public Map<String, Integer> activityIds;
    public Map<String, String> activityNames;
    public Map<String, Object> data;
    /**
     * Same list object that initConfig stores in the current frame, so rows added here end up
     * inside data and in its JSON.
     */
    public List<List> rows;

    public static final class Holder {
        public final static UiLogHelper INSTANCE = new UiLogHelper();

        public static UiLogHelper get() {
            return INSTANCE;
        }
    }

    public static UiLogHelper getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public String getLogCategory() {
        return "uis";
    }

    @Override
    public int getLogVersion() {
        return 3;
    }

    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd";
    }

    @Override
    public String getSubDirName() {
        return "uis";
    }

    @Override
    public File[] listClosedLogs() {
        File logDir = getLogDir();
        // A missing log directory yields an empty array rather than null.
        if (!(logDir.exists() && logDir.isDirectory())) return new File[0];

        File[] files = logDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname == null) return false;
                if (!pathname.isFile()) return false;
                // Only non-empty regular files ending in .log are listed.
                if (pathname.length() <= 0) return false;

                String name = pathname.getName();
                return name.endsWith(".log");
            }
        });
        if (files == null || files.length <= 0) return new File[0];

        // Sorted newest first by modification time.
        Arrays.sort(files, (a, b) -> compareLastModified(a, b));
        return files;
    }

    @Override
    public void initConfig() {
        data = new HashMap<>();
        activityIds = new HashMap<>();

        String json = readCurrentLog();
        Map<String, Object> map;
        // If the current log is empty or fails to parse, data starts with empty "m" and "f" maps.
        if (LogUtil.isNotEmpty(json) && (map = _json_parse(json)) != null) {
            if (map.containsKey("m")) {
                Object obj = map.get("m");
                if (obj != null && obj instanceof Map) {
                    activityNames = (Map<String, String>)obj;
                    if (! activityNames.isEmpty()) for (Map.Entry<String, String> entry : activityNames.entrySet()) {
                        // Gson reads JSON object keys as strings, so ids such as "3" are turned
                        // back into Integer here; a non-numeric key would throw
                        // NumberFormatException.
                        activityIds.put(entry.getValue(), Integer.valueOf(entry.getKey()));
                    }
                    data.put("m", activityNames);
                }
            }
            if (map.containsKey("f")) {
                Object obj = map.get("f");
                if (obj != null && obj instanceof Map) {
                    Map<String, Object> obj2 = (Map<String, Object>)obj;
                    // An empty "f" map is not copied, so a new map is created below.
                    if (! obj2.isEmpty()) data.put("f", obj2);
                }
            }
        }

        if (activityNames == null) {
            activityNames = new HashMap<>();
            data.put("m", activityNames);
        }
        Map<String, Object> frames = null;
        Object obj = data.get("f");
        if (obj != null && obj instanceof Map) {
            frames = (Map<String, Object>)obj;
        } else {
            frames = new HashMap<>();
            data.put("f", frames);
        }
        rows = new ArrayList<>();
        // Earlier frames stay in data; every init adds a frame keyed by the current server time.
        frames.put(String.valueOf(currentServerMillis()), rows);
    }

    @Override
    public String loadPendingContent() {
        String json = CommonUtils.getGson().toJson(data);
        // Gson writes the numbers of parsed untyped maps as doubles, so ".0" not followed by a
        // digit is stripped. For example [1.0,4.0,1500.0] becomes [1,4,1500], while 2.05 is left
        // as it is.
        return json == null ? json : json.replaceAll("\\.0(?![0-9])", "");
    }

    @Override
    public String encodeContent(String content) {
        if (LogUtil.isNotEmpty(content)) {
            Map<String, Object> map = _json_parse(content);
            if (map != null) return _format(map);
        }
        return "";
    }

    public final Map<String, Object> _json_parse(String json) {
        // The adapter comes from the runtime class of data, so data must be assigned before
        // parsing, which initConfig does first.
        TypeAdapter adapter = CommonUtils.getGson().getAdapter(TypeToken.get(this.data.getClass()));
        com.google.gson.stream.JsonReader reader = null;
        InputStreamReader inputStreamReader = null;
        ByteArrayInputStream inputStream = null;
        try {
            // Returns null on any parse or I/O failure, which callers treat as no content.
            reader = CommonUtils.getGson().newJsonReader(inputStreamReader = new InputStreamReader(inputStream = new ByteArrayInputStream(json.getBytes("UTF-8")), "UTF-8"));
            return (Map<String, Object>) adapter.read(reader);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (inputStreamReader != null) inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final String _format(Map<String, Object> map) {
        // Both "m" and "f" must be present; otherwise the result is an empty string.
        Map<String, String> m = (Map<String, String>)map.get("m");
        Map<String, Object> obj2 = (Map<String, Object>)map.get("f");
        StringBuilder text = new StringBuilder();
        if (m != null && obj2 != null) {
            Date dt = new Date();
            DateFormat frmt = CommonUtils.getDateTimeFormat();
            for (Map.Entry<String, Object> _entry: obj2.entrySet()) {
                // Frame keys are millis strings; each frame prints a header line with its time and
                // sectionTag.
                long initTime = Long.valueOf(_entry.getKey());
                dt.setTime(initTime);
                text.append(frmt.format(dt)).append(" " + sectionTag + "\n");
                List<List<Double>> _rows = (List<List<Double>>)_entry.getValue();
                if (_rows == null) continue;
                for (List<Double> row: _rows) {
                    // Values come back as Double. For frame key K and row [2.0, 4.0, 1500.0], the
                    // line shows time K+1500 ms, level4Tag and the name stored under "2".
                    dt.setTime(initTime + row.get(2).intValue());
                    text.append(frmt.format(dt)).append(" ").append(_level_title(row.get(1).intValue())).append(' ').append(m.get(String.valueOf(row.get(0).intValue()))).append('\n');
                }
            }
            text.append("\n");
        }
        return text.toString();
    }

    public final void addRecord(int i, long ms, int level) {
        getLock().lock();
        try {
            List row = new ArrayList(4);
            row.add(i);
            row.add(level);
            row.add(ms);
            // rows is always the list created in initConfig, so its entries are rows built here
            // and the Integer casts below hold; idx is -1 when rows is empty.
            int idx = rows.size() - 1;
            // a trailing level-4 record of another activity is replaced
            if (idx >= 0 && ((Integer) rows.get(idx).get(0)).intValue() != i && ((Integer) rows.get(idx).get(1)).intValue() == 4) {
                rows.remove(idx);
            }
            rows.add(row);
        } finally {
            getLock().unlock();
        }

        // Called only after the lock is released.
        scheduleRetry();
    }

    public final void logActivity(Activity activity, int level) {
        int activityId = getActivityId(activity);
        long t = LogUploader.getElapsedMillis();
        addRecord(activityId, t, level);
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        logActivity(activity, 4);
    }

    public void onActivityPaused(Activity activity) {
        logActivity(activity, 3);
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * New ids start at the current count and skip any taken in activityNames. With names {"0","2"}
     * loaded, the count is 2, "2" is taken, so the new activity gets 3.
     */
    public final int getActivityId(Activity activity) {
        String typeName = activity.getClass().getCanonicalName();
        Integer i = activityIds.get(typeName);
        if (i == null) {
            i = activityIds.size();
            while (activityNames.containsKey(i.toString())) i++;
            // Only the write to activityNames, which is serialized inside data, is done under the
            // lock.
            getLock().lock();
            try {
                activityNames.put(i.toString(), typeName);
            } finally {
                getLock().unlock();
            }
            activityIds.put(typeName, i);
        }
        return i;
    }

    /**
     * Levels 1 to 6 select their labels; any other value uses defaultLevelTag.
     */
    public final String _level_title(int lv) {
        switch (lv) {
            case 1:
                return level1Tag;
            case 2:
                return level2Tag;
            case 3:
                return level3Tag;
            case 4:
                return level4Tag;
            case 5:
                return level5Tag;
            case 6:
                return level6Tag;
        }
        return defaultLevelTag;
    }

    public static int compareLastModified(File a, File b) { return Long.compare(b.lastModified(), a.lastModified()); }
    /**
     * Assumes the line layout from _format: 23 characters of time, a space, a four-character label
     * at 24 to 28, then the name from 29. Splitting on \r or \n counts one character per break.
     * For "a\r\nb" the empty middle piece adds the second character, so pos still lands on b at
     * offset 3.
     */
    public static SpannableString buildHighlightedText(String text) {
        SpannableString spannable = new SpannableString(text);
        String[] lines = text.split("\r|\n");
        int pos = 0, next = 0;
        for (int i=0, ii=lines.length; i<ii; i++) {
            String line = lines[i];
            int lineLen = line.length();
            // Empty lines and lines shorter than 23 characters are skipped, but pos still advances
            // past them.
            if (! LogUtil.isNotEmpty(line) || lineLen < 23) {
                next = pos + lineLen + 1;
                pos = next;
                continue;
            }
            spannable.setSpan(new ForegroundColorSpan(Color.BLUE), pos, pos + 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (lineLen >= 28) {
                String tag = line.substring(24, 28);
                // Section headers get a red background on the whole line and white label text.
                if (tag.equals(sectionTag)) {
                    spannable.setSpan(new BackgroundColorSpan(Color.RED), pos, pos + lineLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.WHITE), pos + 24, pos + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (!tag.equals(level1Tag) && !tag.equals(level2Tag)) {
                    if (tag.equals(level3Tag)) {
                        spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#cfe7ff")), pos + 24, pos + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), pos + 24, pos + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (tag.equals(level4Tag)) {
                        spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#f5eac1")), pos + 24, pos + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), pos + 24, pos + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (!tag.equals(level5Tag) && !tag.equals(level6Tag)) {
                        spannable.setSpan(new BackgroundColorSpan(Color.BLACK), pos + 24, pos + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), pos + 24, pos + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // If the last dot lies past the label, the text from 29 up to the dot is drawn at
                // 0.9 size and the rest from the dot in black. In a.b.Main, this shrinks a.b and
                // keeps .Main full size.
                int dot = line.lastIndexOf(".");
                if (dot > 28) {
                    spannable.setSpan(new RelativeSizeSpan(0.9f), pos + 29, pos + dot, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK), pos + dot, pos + lineLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            int sep = pos + lineLen + 1;
            pos = sep;
        }
        return spannable;
    }
}
