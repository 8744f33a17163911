/*
 * Keeps per-ad statistics in one nested in-memory map, saves it as JSON through the LogUploader
 * base class, and turns it into a plain-text report. initConfig rebuilds the map from the current
 * log, turning parsed counter leaves back into Counters objects, then merges app, channel and SDK
 * info into string entries. The record methods find or create the path ad type name -> level key
 * -> ad id -> ad name -> Counters with getOrCreateCounter, bump a field, and most also send an
 * event to ClientManager. loadPendingContent writes the map as JSON; encodeContent parses such
 * JSON and hands it to buildReport, which accepts both live Counters and raw parsed maps.
 */
package com.by.zhangying.adhelper.helper;

import app.client.ClientManager;
import app.log.LogUploader;
import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Singleton: the constructor is private and the one instance lives in SingletonHolder, so
 * getInstance is the only way to get it.
 */
public class AdStatistics extends LogUploader {
    /**
     * The holder class is loaded only when getInstance first touches it, so the instance is
     * created lazily and the JVM's class initialisation makes that creation happen once.
     */
    public static final class SingletonHolder {
        public static final AdStatistics INSTANCE = new AdStatistics();

        public static AdStatistics getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public String getSubDirName() {
        return "";
    }

    @Override
    public String getLogCategory() {
        return "";
    }

    /**
     * Gives the base class a day-level pattern, with no time of day.
     */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd";
    }

    /**
     * Pairs the time passed by the caller with the moment this record was built. The short JSON
     * names "s" and "c" keep the saved log small, and buildReport prints the pair as "requested ->
     * created".
     */
    public static class RequestTiming {

        @SerializedName("s")
        public long requestTime;
        @SerializedName("c")
        public long createdTime;

        /**
         * Gson can build instances through this no-argument constructor and then fill the fields
         * from JSON.
         */
        @SuppressWarnings("unused")
        public RequestTiming() {
        }

        public RequestTiming(long requestTime) {
            this.requestTime = requestTime;
            // The creation time is taken at construction, so createdTime minus requestTime is the
            // delay between the two moments.
            createdTime = System.currentTimeMillis();
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public long getRequestTime() {
            return requestTime;
        }
    }


    /**
     * One leaf of the statistics tree. It holds ten counters and three dot-terminated message
     * logs, all given short JSON names so the persisted map stays compact. Each mutator returns
     * this, so calls can be chained as the record methods do.
     */
    public static class Counters {

        @SerializedName("tc")
        public long totalCount = 0;

        @SerializedName("rc")
        public long requestCount = 0;

        @SerializedName("rr")
        public long responseCount = 0;

        @SerializedName("ac")
        public long adCount = 0;

        @SerializedName("ar")
        public long adRequestCount = 0;

        @SerializedName("as")
        public long adSuccessCount = 0;

        @SerializedName("ack")
        public long ackCount = 0;

        @SerializedName("au")
        public long adUnitCount = 0;

        @SerializedName("ask")
        public long askCount = 0;

        @SerializedName("acs")
        public long acsCount = 0;

        @SerializedName("acsm")
        public String acsMessage = null;

        @SerializedName("arec")
        public String arecMessage = null;

        @SerializedName("asec")
        public String asecMessage = null;

        public Counters() {
        }

        /**
         * Builds a separate Counters from either an existing Counters (field-by-field copy) or a
         * map that Gson produced. In such maps, JSON numbers come back as Double, so each count is
         * cast to Double and narrowed to long. Any other input, null included, gives an all-zero
         * Counters.
         */
        @SuppressWarnings("unchecked")
        public static Counters fromObject(Object value) {
            Counters result = new Counters();
            if (value instanceof Counters) {
                Counters data = (Counters) value;
                result.totalCount = data.totalCount;
                result.requestCount = data.requestCount;
                result.responseCount = data.responseCount;
                result.adCount = data.adCount;
                result.adRequestCount = data.adRequestCount;
                result.adSuccessCount = data.adSuccessCount;
                result.ackCount = data.ackCount;
                result.adUnitCount = data.adUnitCount;
                result.askCount = data.askCount;
                result.acsCount = data.acsCount;
                // In the copy branch, message fields keep null as null. The map branch below turns
                // a missing message into "".
                result.acsMessage = data.acsMessage;
                result.arecMessage = data.arecMessage;
                result.asecMessage = data.asecMessage;
            } else if (value instanceof Map) {
                Map<String, Object> data = (Map<String, Object>) value;
                result.totalCount = ((Double)data.get("")).longValue();
                result.requestCount = ((Double)data.get("")).longValue();
                // Each numeric key read this way must be present and hold a number, because the
                // cast and unboxing supply no default.
                result.responseCount = ((Double)data.get("rr")).longValue();
                result.adCount = ((Double)data.get("")).longValue();
                result.adRequestCount = ((Double)data.get("")).longValue();
                result.adSuccessCount = ((Double)data.get("")).longValue();
                result.ackCount = ((Double)data.get("")).longValue();
                result.adUnitCount = ((Double)data.get("")).longValue();
                result.askCount = ((Double)data.get("")).longValue();
                result.acsCount = ((Double)data.get("")).longValue();
                // toStringOrEmpty makes missing message keys become "" rather than null. The
                // append methods only treat null as "no log yet", so a later append adds to ""
                // instead of replacing it.
                result.acsMessage = toStringOrEmpty(data.get("acsm"));
                result.arecMessage = toStringOrEmpty(data.get("arec"));
                result.asecMessage = toStringOrEmpty(data.get("asec"));
            }
            return result;
        }

        /**
         * Null becomes ""; any other value is passed through its own toString.
         */
        public static String toStringOrEmpty(Object value) {
            return value == null ? "" : value.toString();
        }

        public long getTotalCount() {
            return totalCount;
        }

        public Counters incAckCount() {
            ++ackCount;
            return this;
        }

        public Counters incAcsCount() {
            ++acsCount;
            return this;
        }

        /**
         * Keeps a log of distinct messages, each ending in ".". A null or empty message is logged
         * as "NULL.". A repeat is marked by doubling the dot rather than appending again. For
         * example, appending "timeout" three times gives "timeout.", then "timeout..", then
         * "timeout...". The presence test is a plain substring match, so a token that ends another
         * one, such as "out." inside "timeout.", counts as already present.
         */
        public Counters appendAcsMessage(String acsMessage) {
            String tmp = LogUtil.isEmpty(acsMessage) ? "NULL." : acsMessage.trim() + ".";
            if (this.acsMessage == null) {
                this.acsMessage = tmp;
            } else if (this.acsMessage.contains(tmp)) {
                // replace rewrites every occurrence of the token. This is how the extra dots build
                // up: "timeout.." contains "timeout.", which becomes "timeout..", giving
                // "timeout...".
                this.acsMessage = this.acsMessage.replace(tmp, tmp + ".");
            } else {
                this.acsMessage += tmp;
            }
            return this;
        }

        public Counters addAdCount(int adCount) {
            this.adCount += adCount;
            return this;
        }

        /**
         * Same dot scheme as appendAcsMessage, but for integer codes. Starting from null,
         * appending 7, 7 and then 12 gives "7.", "7..", and then "7..12.". Because the test is by
         * substring, appending 3 to "13." matches inside it and gives "13..".
         */
        public Counters appendArecMessage(int arecMessage) {
            String tmp = String.valueOf(arecMessage) + ".";
            if (this.arecMessage == null) {
                this.arecMessage = tmp;
            } else if (this.arecMessage.contains(tmp)) {
                this.arecMessage = this.arecMessage.replace(tmp, tmp + ".");
            } else {
                this.arecMessage += tmp;
            }
            return this;
        }

        public Counters addAdRequestCount(int adRequestAmount) {
            this.adRequestCount += adRequestAmount;
            return this;
        }

        public Counters incAdSuccessCount() {
            ++adSuccessCount;
            return this;
        }

        /**
         * Same dot-counting scheme as appendArecMessage, applied to the asec log.
         */
        public Counters appendAsecMessage(int asecMessage) {
            String tmp = String.valueOf(asecMessage) + ".";
            if (this.asecMessage == null) {
                this.asecMessage = tmp;
            } else if (this.asecMessage.contains(tmp)) {
                this.asecMessage = this.asecMessage.replace(tmp, tmp + ".");
            } else {
                this.asecMessage += tmp;
            }
            return this;
        }

        public Counters incAskCount() {
            ++askCount;
            return this;
        }

        public Counters incAdUnitCount() {
            ++adUnitCount;
            return this;
        }

        public Counters incRequestCount() {
            ++requestCount;
            return this;
        }

        public Counters incResponseCount() {
            ++responseCount;
            return this;
        }

        public Counters incTotalCount() {
            ++totalCount;
            return this;
        }

        public long getAckCount() {
            return ackCount;
        }

        public long getAcsCount() {
            return acsCount;
        }

        public String getAcsMessage() {
            return acsMessage;
        }

        public long getAdCount() {
            return adCount;
        }

        public String getArecMessage() {
            return arecMessage;
        }

        public long getAdRequestCount() {
            return adRequestCount;
        }

        public long getAdSuccessCount() {
            return adSuccessCount;
        }

        public String getAsecMessage() {
            return asecMessage;
        }

        public long getAskCount() {
            return askCount;
        }

        public long getAdUnitCount() {
            return adUnitCount;
        }

        public long getRequestCount() {
            return requestCount;
        }

        public long getResponseCount() {
            return responseCount;
        }
    }

    /**
     * Reduces a cache key to its part before the first "$". For example, "abc$2" becomes "abc",
     * and a key with no "$" is returned unchanged. Keys starting with the "_$COOPEN" prefixes are
     * instead collapsed to that fixed prefix. The WithKeys record methods use the result as the ad
     * id level.
     */
    public static String normalizeKey(String cacheKey) {
        if (cacheKey.contains("$")) {
            if (cacheKey.startsWith("_$")) {
                // The longer "_$COOPEN_HOT" prefix is tested first, because every key starting
                // with it also starts with "_$COOPEN" and would otherwise be collapsed to the
                // shorter form.
                if (cacheKey.startsWith("_$COOPEN_HOT")) {
                    return "_$COOPEN_HOT";
                }
                if (cacheKey.startsWith("_$COOPEN")) {
                    return "_$COOPEN";
                }
                if (cacheKey.startsWith("")) {
                    return "";
                }
            }
            // Here the key contains "$", so indexOf finds it. The result is everything before it
            // and can be empty when the "$" comes first.
            return cacheKey.substring(0, cacheKey.indexOf("$"));
        }
        return cacheKey;
    }

    public static AdStatistics getInstance() {
        return SingletonHolder.getInstance();
    }

    private AdStatistics() {
    }

    /**
     * Root of all statistics, shared by the record methods, the report and serialisation. Ad type
     * names map to nested maps. Other keys, such as "appid", "cname", "sdk" and their numbered
     * overflow keys from appendValue, map to strings. It stays null until initConfig runs, and
     * every other method relies on it being set.
     */
    public Map<String, Object> cache;

    /**
     * Rebuilds cache from the saved log, then merges the current app, channel and SDK description
     * into it. It must run before any record or report call, because they all read cache.
     */
    @Override
    public void initConfig() {
        // cache is assigned before parseStatsJson is called, because that method takes its Gson
        // adapter from cache's runtime class.
        cache = new HashMap<>();
        String origin = readCurrentLog();
        if (LogUtil.isNotEmpty(origin)) {
            Map<String, Object> stats = parseStatsJson(origin);
            if (stats != null && stats.size() > 0) {
                Map<String, Object> levelAdMap;
                for (Map.Entry<String, Object> data : stats.entrySet()) {
                    try {
                        // Ad.valueOf throws for names that are not enum constants. Keys such as
                        // "appid" therefore land in the catch block and are copied unchanged, and
                        // only ad type names go on to be rebuilt.
                        if (ADConfig.Ad.valueOf(data.getKey()) == null) {
                            cache.put(data.getKey(), data.getValue());
                            continue;
                        }
                    } catch (Exception ignored) {
                        cache.put(data.getKey(), data.getValue());
                        continue;
                    }
                    // An ad type value that is not a map is kept as parsed. An empty map is
                    // dropped, because nothing is put for it.
                    if (data.getValue() instanceof Map) {
                        levelAdMap = (Map<String, Object>) data.getValue();
                        if (levelAdMap != null && levelAdMap.size() > 0) {
                            Map<String, Object> tmp = new HashMap<>();
                            for (Map.Entry<String, Object> levelAdEntry : levelAdMap.entrySet()) {
                                String levelAdKey = levelAdEntry.getKey();
                                if (levelAdKey != null && levelAdKey.startsWith("")) {
                                    // This branch keeps the parsed value as it is. The cast is
                                    // unchecked, so the inner values stay Gson maps rather than
                                    // RequestTiming objects, which is why buildReport also accepts
                                    // Map items for timing entries.
                                    tmp.put(levelAdKey, (Map<String, RequestTiming>) levelAdEntry.getValue());
                                    continue;
                                }
                                // Other level entries are read as ad id -> ad name -> counters.
                                // Null or empty maps at either depth are skipped, so empty
                                // branches vanish on reload.
                                Map<String, Map<String, Counters>> levelAdValue = (Map<String, Map<String, Counters>>) levelAdEntry.getValue();
                                if (levelAdValue != null && levelAdValue.size() > 0) {
                                    Map<String, Object> tmp2 = new HashMap<>();
                                    for (Map.Entry<String, Map<String, Counters>> levelAdValueEntry : levelAdValue.entrySet()) {
                                        Map<String, Counters> levelAdValueValue = levelAdValueEntry.getValue();
                                        if (levelAdValueValue != null && levelAdValueValue.size() > 0) {
                                            Map<String, Counters> tmp3 = new HashMap<>();
                                            for (Map.Entry<String, Counters> levelAdValueValueEntry : levelAdValueValue.entrySet()) {
                                                Object item = levelAdValueValueEntry.getValue();
                                                if (item != null) {
                                                    // Each non-null leaf becomes a real Counters,
                                                    // because getOrCreateCounter later casts cached
                                                    // leaves straight to Counters and would fail on a
                                                    // raw map.
                                                    tmp3.put(levelAdValueValueEntry.getKey(), Counters.fromObject(item));
                                                }
                                            }
                                            tmp2.put(levelAdValueEntry.getKey(), tmp3);
                                        }
                                    }
                                    tmp.put(levelAdEntry.getKey(), tmp2);
                                }
                            }
                            cache.put(data.getKey(), tmp);
                        }
                    } else {
                        cache.put(data.getKey(), data.getValue());
                    }
                }
            }
        }

        String appInfo = String.format("", AD.appKey, AD.umengChannel, AD.umAppKey, AD.umPush, AD.umAuth);
        String cname = AD.getChannel();
        String sdkInfo = String.format("", AD.getAdVersionNameMeta(), AD.getAdVersionName(),
                AD.isAlwaysTrue() ? String.format("", AD.getTtSdkVersionName(), AD.getTtSdkVersionCode()) : new String(new byte[]{}),
                AD.isDealEnabled() ? String.format("", AD.getIntegrationVersion(), AD.getPluginVersion()) : new String(new byte[]{}),
                AD.hasKsSdk() ? AD.getKsSdkVersionName() : new String(new byte[]{}),
                AD.isAdSdkPresent() ? AD.getKsSdkVersionReflect() : new String(new byte[]{}));
        // appendValue merges with any value reloaded above instead of overwriting it, so values
        // seen across restarts build up as a comma-separated list.
        appendValue("appid", appInfo);
        appendValue("cname", cname);
        appendValue("sdk", sdkInfo);
    }
    /**
     * Reads JSON into a map using Gson's adapter for cache's runtime class. Nested objects come
     * back as maps and numbers as Double. It returns null if an IOException occurs while reading.
     */
    @SuppressWarnings("unchecked")
    public final Map<String, Object> parseStatsJson(String origin) {
        final TypeAdapter adapter = CommonUtils.getGson().getAdapter(TypeToken.get(cache.getClass()));
        Map<String, Object> stats = null;
        InputStreamReader in = null;
        ByteArrayInputStream bis = null;
        try {
            // The string is encoded to UTF-8 bytes and decoded again with the same charset, so the
            // reader sees the original characters.
            bis = new ByteArrayInputStream(origin.getBytes("UTF-8"));
            in = new InputStreamReader(bis, "UTF-8");
            stats = (Map<String, Object>) adapter.read(CommonUtils.getGson().newJsonReader(in));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally, on success and on failure alike. A failure while
            // closing is printed but does not change the returned map.
            try {
                if (bis != null) {
                    bis.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return stats;
    }
    /**
     * Renders a statistics map as text. First come the appid, cname and sdk lines. Then, for each
     * ad type key, the type name is printed and each level key under it on a "-->" line. Timing
     * entries print request id and "requested -> created" times. Counter entries print one
     * "======>" line per ad name under each "---->" ad id, followed by three summary lines that
     * add up every ad id and name of that level.
     */
    public final String buildReport(Map<String, Object> stats) {
        StringBuilder message = new StringBuilder();
        message.append("appid").append(": ").append(stats.get("appid")).append('\n');
        message.append("cname").append(": ").append(stats.get("cname")).append('\n');
        message.append("sdk").append(": ").append(stats.get("sdk")).append('\n');
        message.append('\n');

        Set<Map.Entry<String, Object>> datas;
        Date date = null;
        DateFormat dateFormat = null;
        ADConfig.Ad ad;
        Object item;
        String tmp;
        Iterator iterator;
        for (Map.Entry<String, Object> data : stats.entrySet()) {
            tmp = data.getKey();
            // Keys that are not Ad names, including the header strings already printed, throw here
            // and are skipped.
            try {
                ad = ADConfig.Ad.valueOf(tmp);
            } catch (Exception ignored) {
                continue;
            }
            if (ad == null || !((data.getValue()) instanceof Map)) {
                continue;
            }
            datas = ((Map<String, Object>)data.getValue()).entrySet();
            message.append(tmp).append('\n');
            for (Map.Entry<String, Object> levelAdData : datas) {
                tmp = levelAdData.getKey();
                message.append("-->").append(tmp).append('\n');
                if (tmp != null && tmp.startsWith("")) {
                    datas = ((Map<String, Object>)levelAdData.getValue()).entrySet();
                    for (Map.Entry<String, Object> timeData : datas) {
                        // The Date and formatter are created once, on the first timing entry, and
                        // reused. Each setTime below overwrites the same Date object.
                        if (dateFormat == null) {
                            date = new Date();
                            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        item = timeData.getValue();
                        message.append("---->").append(timeData.getKey()).append('\n');
                        // Live cache entries hold RequestTiming objects, while maps parsed from
                        // JSON hold plain maps whose numbers are Doubles. That is why both forms
                        // are handled.
                        if (item instanceof RequestTiming) {
                            date.setTime(((RequestTiming) item).getRequestTime());
                            message.append(dateFormat.format(date)).append(" -> ");
                            date.setTime(((RequestTiming) item).getCreatedTime());
                            message.append(dateFormat.format(date)).append('\n');
                        } else if (item instanceof Map) {
                            Map<String, Object> tmpData = (Map<String, Object>) item;
                            date.setTime(Double.valueOf(String.valueOf(tmpData.get(""))).longValue());
                            message.append(dateFormat.format(date)).append(" -> ");
                            date.setTime(Double.valueOf(String.valueOf(tmpData.get(""))).longValue());
                            message.append(dateFormat.format(date)).append('\n');
                        }
                    }
                } else {
                    // ad id -> (ad name -> counters)
                    datas = ((Map<String, Object>)levelAdData.getValue()).entrySet();
                    // The totals restart for each level entry, so the summary lines cover one
                    // level only.
                    long totalCount = 0;
                    long requestCount = 0;
                    long responseCount = 0;
                    long adCount = 0;
                    long adRequestCount = 0;
                    long adSuccessCount = 0;
                    long ackCount = 0;
                    long adUnitCount = 0;
                    long askCount = 0;
                    long acsCount = 0;
                    Map<String, String> adMap;
                    for (Map.Entry<String, Object> countersData : datas) {
                        // AD.getAdMap looks up details for the ad id. When it returns null, only
                        // the id is printed.
                        adMap = AD.getAdMap(true, null, countersData.getKey());
                        if (adMap == null) {
                            message.append("---->").append(countersData.getKey()).append('\n');
                        } else {
                            message.append("---->").append(countersData.getKey()).append("").append(adMap.get("")).append('\n');
                        }
                        iterator = ((Map<String, Object>) countersData.getValue()).entrySet().iterator();
                        Map.Entry<String, Object> item1;
                        while (iterator.hasNext()) {
                            item1 = (Map.Entry<String, Object>) iterator.next();
                            item = item1.getValue();
                            // Counters come from the live cache or from initConfig. The Map branch
                            // below covers JSON parsed directly by encodeContent, where leaves
                            // were never converted.
                            if (item instanceof Counters) {
                                Counters counter = (Counters) item;
                                message.append("======>").append(item1.getKey()).append("\t\t")
                                        .append("")
                                        .append(counter.getTotalCount())
                                        .append(":").append(counter.getAdSuccessCount())
                                        .append("-").append(counter.getAckCount())
                                        .append(":").append(counter.getAdUnitCount())
                                        .append(":").append(counter.getAskCount())
                                        .append(":").append(counter.getAcsCount())
                                        .append('\n');
                                if (LogUtil.isNotEmpty((counter.getAcsMessage()))) {
                                    message.append("").append(counter.getAcsMessage()).append('\n');
                                }
                                if (LogUtil.isNotEmpty((counter.getArecMessage()))) {
                                    message.append("").append(counter.getArecMessage()).append('\n');
                                }
                                if (LogUtil.isNotEmpty((counter.getAsecMessage()))) {
                                    message.append("").append(counter.getAsecMessage()).append('\n');
                                }
                                // The same Counters also feeds the level totals. Every field is
                                // summed, including requestCount, responseCount, adCount and
                                // adRequestCount, which are not shown in the per-name line above.
                                totalCount += counter.getTotalCount();
                                requestCount += counter.getRequestCount();
                                responseCount += counter.getResponseCount();
                                adCount += counter.getAdCount();
                                adRequestCount += counter.getAdRequestCount();
                                adSuccessCount += counter.getAdSuccessCount();
                                ackCount += counter.getAckCount();
                                adUnitCount += counter.getAdUnitCount();
                                askCount += counter.getAskCount();
                                acsCount += counter.getAcsCount();
                            } else if (item instanceof Map) {
                                Map<String, Object> counter = (Map<String, Object>) item;
                                message.append("======>").append(item1.getKey()).append("\t\t")
                                        .append("")
                                        .append(((Double)counter.get("")).longValue())
                                        .append(":").append(((Double)counter.get("")).longValue())
                                        .append("-").append(((Double)counter.get("")).longValue())
                                        .append(":").append(((Double)counter.get("")).longValue())
                                        .append(":").append(((Double)counter.get("")).longValue())
                                        .append(":").append(((Double)counter.get("")).longValue())
                                        .append('\n');
                                // The message values are cast to String, so they are expected to
                                // be JSON strings or absent; LogUtil.isNotEmpty then decides
                                // whether a line is printed.
                                if (LogUtil.isNotEmpty(((String)counter.get("acsm")))) {
                                    message.append("").append(counter.get("acsm")).append('\n');
                                }
                                if (LogUtil.isNotEmpty(((String)counter.get("arec")))) {
                                    message.append("").append(counter.get("arec")).append('\n');
                                }
                                if (LogUtil.isNotEmpty(((String)counter.get("asec")))) {
                                    message.append("").append(counter.get("asec")).append('\n');
                                }
                                totalCount += ((Double)counter.get("")).longValue();
                                requestCount += ((Double)counter.get("")).longValue();
                                responseCount += ((Double)counter.get("rr")).longValue();
                                adCount += ((Double)counter.get("")).longValue();
                                adRequestCount += ((Double)counter.get("")).longValue();
                                adSuccessCount += ((Double)counter.get("")).longValue();
                                ackCount += ((Double)counter.get("")).longValue();
                                adUnitCount += ((Double)counter.get("")).longValue();
                                askCount += ((Double)counter.get("")).longValue();
                                acsCount += ((Double)counter.get("")).longValue();
                            }
                        }
                    }
                    // The three summary lines print the sums gathered over the whole level, in the
                    // order set by the append calls.
                    message.append("广告请求触发:请求:成功\t\t")
                            .append(totalCount)
                            .append(":").append(requestCount)
                            .append(":").append(responseCount).append('\n');

                    message.append("")
                            .append(adCount)
                            .append(":").append(adRequestCount)
                            .append(":").append(adSuccessCount).append('\n');

                    message.append("")
                            .append(ackCount)
                            .append(":").append(adUnitCount)
                            .append(":").append(askCount)
                            .append(":").append(acsCount).append('\n');
                }
            }
            message.append('\n');
        }
        return message.toString();
    }

    /**
     * Builds the report from the live cache rather than from saved JSON.
     */
    public String getReport() {
        return buildReport(cache);
    }

    /**
     * True as soon as cache holds anything, including only the appid, cname and sdk strings that
     * initConfig adds when they are not empty.
     */
    public boolean hasData() {
        return !cache.isEmpty();
    }

    /**
     * Keeps a comma-separated list of distinct values under key. An empty value is ignored, and a
     * value already contained as a substring is not added again. For example, "a" followed by "b"
     * gives "a,b". Once the stored string is longer than 1000 characters, the new value starts a
     * fresh list under key, and the old string moves to the first free key among key+"1", key+"2",
     * and so on.
     */
    public final void appendValue(String key, String value) {
        if (LogUtil.isNotEmpty(value)) {
            Object origin = cache.get(key);
            if (!(origin instanceof String) || LogUtil.isEmpty((String)origin)) {
                cache.put(key, value);
            } else {
                String originRefer = (String) origin;
                if (!originRefer.contains(value)) {
                    if (originRefer.length() > 1000) {
                        // move the long old value to the first free numbered key
                        cache.put(key, value);
                        String tmp_key = key + "1";
                        int index = 1;
                        // The numbering runs up until it finds an unused key. If "sdk1" already
                        // exists, the old value goes to "sdk2", so earlier overflow is never
                        // overwritten.
                        while (cache.containsKey(tmp_key)) {
                            ++index;
                            tmp_key = key + index;
                        }
                        cache.put(tmp_key, originRefer);
                    } else {
                        cache.put(key, originRefer.concat(",").concat(value));
                    }
                }
            }
        }
    }

    /**
     * Returns the map at ad type name -> adId, creating whichever of the two levels is missing.
     * result records how deep the existing path goes. The switch falls through from the first
     * missing level, so each case creates one map and makes it the parent for the next. For
     * example, when the type exists but adId does not, result is 1 and only the adId map is
     * created.
     */
    public final Map<String, Object> getOrCreateAdMap(ADConfig.Ad ad_item, String adId) {
        int result = 0;
        Map<String, Object> tmp = cache;
        if (tmp.containsKey(ad_item.name())) {
            result = 1;
            tmp = (Map<String, Object>) cache.get(ad_item.name());
            if (tmp.containsKey(adId)) {
                result = 2;
                tmp = (Map<String, Object>) tmp.get(adId);
            }
        }
        // create the missing levels, falling through from the first missing one
        switch (result) {
            case 0:
                getLock().lock();
                try {
                    // tmp is reassigned to the new map inside the put call, after the old tmp has
                    // been evaluated as the target. The map is therefore put into its parent and
                    // also becomes the parent for the next case.
                    tmp.put(ad_item.name(), (tmp = new HashMap<>()));
                } finally {
                    getLock().unlock();
                }
            case 1:
                getLock().lock();
                try {
                    tmp.put(adId, (tmp = new HashMap<>()));
                } finally {
                    getLock().unlock();
                }
            default:
                // Every path, including the one where nothing was created, ends with the base
                // class's scheduleRetry before returning.
                scheduleRetry();
                return tmp;
        }
    }

    /**
     * Returns the Counters at ad type name -> levelAd -> adId -> adName, creating missing levels
     * through the same fall-through switch as getOrCreateAdMap. For example, if levelAd exists but
     * adId does not, result is 2: case 2 creates the adId map and case 3 puts a new Counters under
     * adName. The casts require intermediate values to be maps and the leaf to be a Counters,
     * which initConfig sets up on reload.
     */
    public final Counters getOrCreateCounter(ADConfig.Ad ad_item, String levelAd, String adId, String adName) {
        int result = 0;
        Counters retCounters = null;
        Map<String, Object> tmp = cache;
        if (tmp.containsKey(ad_item.name())) {
            result = 1;
            tmp = (Map<String, Object>) cache.get(ad_item.name());
            if (tmp.containsKey(levelAd)) {
                result = 2;
                tmp = (Map<String, Object>) tmp.get(levelAd);
                if (tmp.containsKey(adId)) {
                    result = 3;
                    tmp = (Map<String, Object>) tmp.get(adId);
                    if (tmp.containsKey(adName)) {
                        result = 4;
                        retCounters = (Counters) tmp.get(adName);
                    }
                }
            }
        }
        // create the missing levels, falling through from the first missing one
        switch (result) {
            case 0:
                getLock().lock();
                try {
                    tmp.put(ad_item.name(), (tmp = new HashMap<>()));
                } finally {
                    getLock().unlock();
                }
            case 1:
                getLock().lock();
                try {
                    tmp.put(levelAd, (tmp = new HashMap<>()));
                } finally {
                    getLock().unlock();
                }
            case 2:
                getLock().lock();
                try {
                    tmp.put(adId, (tmp = new HashMap<>()));
                } finally {
                    getLock().unlock();
                }
            case 3:
                getLock().lock();
                try {
                    // Only this case creates the leaf. With result 4, the switch goes straight to
                    // default and returns the Counters already found.
                    tmp.put(adName, (retCounters = new Counters()));
                } finally {
                    getLock().unlock();
                }
            default:
                scheduleRetry();
                return retCounters;
        }
    }

    /**
     * Stores a RequestTiming in the timing map under the request id. When config is null, or has
     * no "request_id", the key becomes "null", so such requests overwrite one another. It then
     * increments ackCount for the ad name and sends ClientManager event code 4.
     */
    public void recordRequest(ADConfig.Ad ad_item, String levelAd, String adId, String adName, long requestTime, Map<String, Object> config) {
        getOrCreateAdMap(ad_item, "".concat(levelAd)).put(String.valueOf(config == null ? "null" : config.get("request_id")), new RequestTiming(requestTime));
        getOrCreateCounter(ad_item, levelAd, adId, adName).incAckCount();

        ClientManager.getInstance().sendAd(ad_item, adId, 4);
    }

    /**
     * Every *For method maps an ADConfig onto the four levels in the same way: getAd as the type,
     * getId as the level, getAdId as the ad id and getLinkAdId as the ad name.
     */
    public void recordRequestFor(ADConfig config, long requestTime, Map<String, Object> configMap) {
        recordRequest(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId(), requestTime, configMap);
    }

    /**
     * Increments acsCount and adds the message to the acs log. If message is null or empty, the
     * log gets "NULL.". No ClientManager event is sent.
     */
    public void recordEvent(ADConfig.Ad ad_item, String levelAd, String adId, String adName, String message) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .incAcsCount()
                .appendAcsMessage(message);
    }

    public void recordEventFor(ADConfig config, String message) {
        recordEvent(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId(), message);
    }

    /**
     * Adds id_index, not message, to the arec log. It then sends ClientManager code 1 with
     * id_index and errorInfo.
     */
    public void recordLoad(ADConfig.Ad ad_item, String levelAd, String adId, String adName, int message, int id_index, String errorInfo) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .appendArecMessage(id_index);

        ClientManager.getInstance().sendAdWithInfo(ad_item, adId, 1, id_index, errorInfo);
    }

    /**
     * adCount is passed to recordLoad as its message argument, and num_auto_min becomes the
     * id_index that is logged and sent.
     */
    public void recordLoadFor(ADConfig config, int adCount, int num_auto_min, String errorInfo) {
        recordLoad(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId(), adCount, num_auto_min, errorInfo);
    }

    /**
     * Same as recordLoadFor with a fixed count of 1.
     */
    public void recordLoadOnce(ADConfig config, int num_auto_min, String errorInfo) {
        recordLoadFor(config, 1, num_auto_min, errorInfo);
    }

    /**
     * After the normal load record, and only when keys has more than one entry, the counter for
     * any key equal to the link ad id is created under the ad id normalizeKey(key). No count is
     * changed. For example, key "abc$2" gives the path level -> "abc" -> "abc$2".
     */
    public void recordLoadWithKeys(String[] keys, ADConfig config, int initCacheCount, int num_auto_min, String errorInfo) {
        recordLoadFor(config, initCacheCount, num_auto_min, errorInfo);
        if (keys != null && keys.length > 1) {
            for (String key : keys) {
                if (key.equals(config.getLinkAdId())) {
                    getOrCreateCounter(config.getAd(), config.getId(), normalizeKey(key), key);
                }
            }
        }
    }

    /**
     * Increments adSuccessCount and sends ClientManager code 3.
     */
    public void recordClick(ADConfig.Ad ad_item, String levelAd, String adId, String adName) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .incAdSuccessCount();

        ClientManager.getInstance().sendAd(ad_item, adId, 3);
    }

    public void recordClickFor(ADConfig config) {
        recordClick(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId());
    }

    /**
     * Adds the integer code to the asec log and sends ClientManager code 3 with that code and
     * errorInfo.
     */
    public void recordFailure(ADConfig.Ad ad_item, String levelAd, String adId, String adName, int message, String errorInfo) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .appendAsecMessage(message);

        ClientManager.getInstance().sendAdWithInfo(ad_item, adId, 3, message, errorInfo);
    }

    public void recordFailureFor(ADConfig config, int type, String errorInfo) {
        recordFailure(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId(), type, errorInfo);
    }

    /**
     * Increments askCount and sends ClientManager code 5.
     */
    public void recordClose(ADConfig.Ad ad_item, String levelAd, String adId, String adName) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .incAskCount();

        ClientManager.getInstance().sendAd(ad_item, adId, 5);
    }

    public void recordCloseFor(ADConfig config) {
        recordClose(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId());
    }

    /**
     * Increments adUnitCount and sends ClientManager code 6.
     */
    public void recordSkip(ADConfig.Ad ad_item, String levelAd, String adId, String adName) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .incAdUnitCount();

        ClientManager.getInstance().sendAd(ad_item, adId, 6);
    }

    public void recordSkipFor(ADConfig config) {
        recordSkip(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId());
    }

    /**
     * Increments requestCount by one and adds message to adCount. It then sends ClientManager type
     * 1 with the same number.
     */
    public void recordShow(ADConfig.Ad ad_item, String levelAd, String adId, String adName, int message) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .incRequestCount()
                .addAdCount(message);

        ClientManager.getInstance().sendAdWithType(ad_item, adId, 1, message);
    }

    public void recordShowFor(ADConfig config, int adCount) {
        recordShow(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId(), adCount);
    }

    /**
     * Records the show, then, as in recordLoadWithKeys, makes sure a counter exists under the
     * normalised key for any key matching the link ad id.
     */
    public void recordShowWithKeys(String[] keys, ADConfig config, int initCacheCount) {
        recordShowFor(config, initCacheCount);
        if (keys != null && keys.length > 1) {
            for (String key : keys) {
                if (key.equals(config.getLinkAdId())) {
                    getOrCreateCounter(config.getAd(), config.getId(), normalizeKey(key), key);
                }
            }
        }
    }

    /**
     * Increments responseCount by one and adds message to adRequestCount. It then sends
     * ClientManager type 2 with the same number.
     */
    public void recordFill(ADConfig.Ad ad_item, String levelAd, String adId, String adName, int message) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .incResponseCount()
                .addAdRequestCount(message);

        ClientManager.getInstance().sendAdWithType(ad_item, adId, 2, message);
    }

    public void recordFillFor(ADConfig config, int id_index) {
        recordFill(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId(), id_index);
    }

    /**
     * Records the fill, then makes sure a counter exists under the normalised key for any key
     * matching the link ad id, as the other WithKeys methods do.
     */
    public void recordFillWithKeys(String[] keys, ADConfig config, int initCacheCount) {
        recordFillFor(config, initCacheCount);
        if (keys != null && keys.length > 1) {
            for (String key : keys) {
                if (key.equals(config.getLinkAdId())) {
                    getOrCreateCounter(config.getAd(), config.getId(), normalizeKey(key),key);
                }
            }
        }
    }

    /**
     * Only increments totalCount. No event is sent to ClientManager.
     */
    public void recordTotal(ADConfig.Ad ad_item, String levelAd, String adId, String adName) {
        getOrCreateCounter(ad_item, levelAd, adId, adName)
                .incTotalCount();
    }

    public void recordTotalFor(ADConfig config) {
        recordTotal(config.getAd(), config.getId(), config.getAdId(), config.getLinkAdId());
    }

    /**
     * Serialises the whole cache with the shared Gson instance. This is the JSON that initConfig
     * and encodeContent parse back.
     */
    @Override
    public String loadPendingContent() {
        return CommonUtils.getGson().toJson(cache);
    }

    /**
     * Turns saved JSON into the text report. Empty input, or input that parseStatsJson returns as
     * null, gives "". Parsing uses cache's class, so initConfig must already have run.
     */
    @Override
    public String encodeContent(String content) {
        if (LogUtil.isNotEmpty(content)) {
            Map<String, Object> stats = parseStatsJson(content);
            if (stats != null) {
                return buildReport(stats);
            }
        }
        return "";
    }
}
