/*
 * Collects device, app, channel and SDK details into a string map and uploads it, as encrypted
 * JSON, to one remote object per device-id prefix. initConfig seeds the map from the stored log
 * content and appends current values. uploadNow schedules flushLog after a random delay, guarded
 * by the inherited uploading flag. flushLog stamps the server time, serializes the map under the
 * inherited lock, encrypts it and passes the bytes to uploadBytes, which retries failed puts.
 * addExtra and readCacheServer add values under the same lock and call scheduleRetry.
 */
package com.by.zhangying.adhelper.helper;

import android.os.Build;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.cb.PutObjectCallback;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import util.CryptoUtil;
import util.LogUtil;

import executor.ExecutorProvider;

public class LogUploader extends app.log.LogUploader {
    /**
     * Values are merged into this map by appendField; addExtra, readCacheServer and flushLog touch
     * it under getLock().
     */
    public Map<String, String> deviceInfo;
    /**
     * Holds the most recent non-empty value of the response header read in readCacheServer.
     */
    public String cacheServer;

    public static final class UploaderHolder{
        public static final LogUploader INSTANCE = new LogUploader();

        public static LogUploader getInstance(){
            return INSTANCE;
        }
    }

    public LogUploader() {
    }

    public static LogUploader getInstance(){
        return UploaderHolder.getInstance();
    }

    @Override
    public String getSubDirName() {
        return new String(new byte[]{112, 104, 111, 110, 101});
    }

    @Override
    public String getDateFormat() {
        return  "yyyy-MM-dd";
    }

    @Override
    public boolean useCacheDir() {
        return false;
    }

    @Override
    public String createLogFileName() {
        return new String(new byte[]{112, 104, 111, 110, 101, 46, 108, 111, 103});
    }

    @Override
    public String buildLogFileName() {
        // The remote object name is the log category followed by a fixed suffix.
        return getLogCategory() + new String(new byte[]{46, 112, 108, 111, 103});
    }

    @Override
    public String getLogCategory() {
        // Uses the first five characters of the device id; substring throws if the id is shorter
        // than five characters.
        return AD.getNewDeviceId().substring(0, 5);
    }

    @Override
    public void initConfig() {
        // Each call starts a new map, so only values from the stored content and the current run
        // survive.
        deviceInfo = new HashMap<>();

        // Stored values are merged first, so appendField later adds the current values onto them
        // instead of replacing them.
        String conf = readCurrentLog();
        if (LogUtil.isNotEmpty(conf)) {
            Map<String, String> conf1 = parseDeviceInfo(conf);
            if (conf1 != null) {
                deviceInfo.putAll(conf1);
            }
        }

        String device = LogUtil.DeviceInfo.describe();
        String cpu = Arrays.toString(Build.SUPPORTED_ABIS);
        String channel = AD.getChannel();

        // Each optional part is an empty string when its presence or feature check fails.
        String sdkInfo = String.format("",
                AD.getAdVersionNameMeta(),
                AD.getAdVersionName(),
                AD.getLayoutVersionNameMeta(),
                AD.getLayoutVersionName(),
                AD.isUmengSdkPresent() ? AD.getSdkVersionName() : new String(new byte[]{}),
                AD.isAlwaysTrue() ?  String.format("",
                        AD.getTtSdkVersionName(),AD.getTtSdkVersionCode()) : new String(new byte[]{}),
                AD.isDealEnabled() ?  String.format("",
                        AD.getIntegrationVersion(),AD.getPluginVersion()) : new String(new byte[]{}),
                AD.hasKsSdk() ? AD.getKsSdkVersionName() : new String(new byte[]{}),
                AD.isAdSdkPresent() ? AD.getKsSdkVersionReflect() : new String(new byte[]{})
        );

        // Seeded with the base date in milliseconds; flushLog overwrites it with the current
        // server time before each upload.
        deviceInfo.put(new String(new byte[]{115, 116, 97, 109, 112}), String.valueOf(LogUploader.getBaseDate().getTime()));

        // device info
        appendField("device", device);
        appendField("android", String.valueOf(Build.VERSION.RELEASE));
        appendField("brand", Build.BRAND);
        appendField("model", Build.MODEL);
        appendField("", String.format("",
                LogUtil.DeviceInfo.getAppName(), LogUtil.DeviceInfo.getVersionName()));
        appendField("abilist", cpu);

        appendField("cname", channel);
        appendField("sdk", sdkInfo);
        appendField("", AD.getNewDeviceId());

        scheduleRetry();
    }

    @Override
    public File[] listClosedLogs() {
        // Only the current log file is ever reported, so the serialized map is the whole upload.
        return new File[]{ getCurrentLogFile() };
    }

    @Override
    public File[] listPendingLogs() {
        return new File[]{ getCurrentLogFile() };
    }

    @Override
    public String loadPendingContent() {
        // Serializes the live map with Gson; callers must hold getLock(), as flushLog does, so the
        // map is not changed mid-write.
        return CommonUtils.getGson().toJson( deviceInfo);
    }

    @Override
    public String encodeContent(final String rawContent) {
        // Returns the text unchanged; encryption is applied later in flushLog instead.
        return  rawContent;
    }

    @Override
    public void uploadNow() {
        // getAndSet lets only one of several concurrent calls schedule a flush.
        if (uploading.getAndSet(true)) {
            // Upload already in progress
            return;
        }
        // nextInt(500) returns 0 to 499, so the flush runs 500 to 999 ms later.
        ExecutorProvider.getInstance().schedule(this::flushLog,
                500 + CommonUtils.getRandom().nextInt(500), TimeUnit.MILLISECONDS);
    }

    @SuppressWarnings("unchecked")
    public final Map<String, String> parseDeviceInfo(String json){
        // The adapter is built for the map's runtime class, so the result is read back as the same
        // map type; the method returns null after an IOException.
        TypeAdapter typeAdapter = CommonUtils.getGson().getAdapter(TypeToken.get(deviceInfo.getClass()));
        ByteArrayInputStream input = null;
        InputStreamReader reader = null;
        try {
            input = new ByteArrayInputStream(json.getBytes("UTF-8"));
            reader = new InputStreamReader(input, "UTF-8");
            JsonReader jsonReader = CommonUtils.getGson().newJsonReader(reader);
            return (Map<String, String>) typeAdapter.read(jsonReader);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if(input != null){
                    input.close();
                }
                if(reader != null){
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getPrimaryEntry(){
        return deviceInfo.get("");
    }

    public String getSecondaryEntry(){
        return deviceInfo.get("");
    }

    public String getTertiaryEntry(){
        return deviceInfo.get("");
    }

    /**
     * Merges a value into a field; empty values and values already contained as a substring are
     * ignored. Up to 1000 characters, the value is joined with a comma, so "a" plus "b" gives
     * "a,b". Once the old text exceeds 1000 characters, the field restarts with just the new value
     * and the old text moves to the first free numbered key, for example sdk2 when sdk1 is taken.
     */
    public final void appendField(String field, String value) {
        if (LogUtil.isNotEmpty(value)) {
            String oldData = deviceInfo.get(field);
            if (LogUtil.isEmpty(oldData)) {
                deviceInfo.put(field, value);
            } else if (!oldData.contains(value)) {
                if (oldData.length() > 1000) {
                    deviceInfo.put(field, value);
                    int i = 1;
                    String newKey = field + i;
                    // Probes field1, field2 and so on until it finds a key not yet present, so
                    // older overflow text is never overwritten.
                    while (deviceInfo.containsKey(newKey)) {
                        newKey = field + (i + 1);
                        i++;
                    }
                    deviceInfo.put(newKey, oldData);
                } else {
                    deviceInfo.put(field, oldData.concat(",").concat(value));
                }
            }
        }
    }

    public void addExtra(String extra) {
        if (LogUtil.isNotEmpty(extra)) {
            // addExtra and readCacheServer take the same lock as flushLog, so an upload never
            // serializes a half-merged map.
            getLock().lock();
            try {
                appendField("", extra);
            } finally {
                getLock().unlock();
            }
            scheduleRetry();
        }
    }

    public void readCacheServer(Response response){
        if(response != null){
            String cache = response.header(new String(new byte[]{122, 121, 45, 99, 97, 99, 104, 101, 45, 115, 101, 114, 118, 101, 114}));
            if(LogUtil.isNotEmpty(cache)){
                getLock().lock();
                try {
                    cacheServer = cache;
                    appendField("", cache);
                } finally {
                    getLock().unlock();
                }
                scheduleRetry();
            }
        }
    }

    private void flushLog() {
        // Bucket and remote directory are filled from the base-class defaults on the first flush
        // and then reused.
        if (bucket == null) {
            bucket = getDefaultBucket();
        }
        if (remoteDir == null) {
            remoteDir = buildRemoteDir();
        }

        String conf;
        getLock().lock();
        try {
            // The stamp is updated inside the lock, so the serialized JSON always carries the time
            // of this flush.
            deviceInfo.put(new String(new byte[]{115, 116, 97, 109, 112}), String.valueOf(LogUploader.currentServerMillis()));

            conf = loadPendingContent();
        } finally {
            getLock().unlock();
        }
        // The JSON is encrypted with the app id, and the result is converted to bytes with the
        // platform default charset.
        byte[] data = CryptoUtil.encrypt(getAppId(), conf).getBytes();
        // Starts at attempt 0 with a callback that ignores the outcome, so flush results are not
        // reported anywhere.
        uploadBytes(data, 0, new NoopUploadCallback(LogUploader.this));
    }

    public static void uploadWithRetry(final LogUploader uploader, final byte[] data, final int retry,
                                        final PutObjectCallback callback) {
        uploader.uploadBytes(data, retry, callback);
    }

    // Failed uploads are retried until the attempt counter reaches 3.
    public final void uploadBytes(final byte[] data, final int retry, final PutObjectCallback callback) {
        // Each put goes to remoteDir plus the log file name, replacing the previous object of that
        // name.
        RetrofitFactory.getInstance().putPrivateObject(bucket, remoteDir + buildLogFileName(), data,
                new PutObjectCallback() {
                    @Override
                    public void onSuccess(Void object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onBusinessError(int errorCode, Throwable exception) {
                        // Attempts are numbered from 0, so failures at 0, 1 and 2 trigger a new
                        // put, while a failure at 3 goes to the caller's callback; that makes four
                        // puts at most.
                        if (retry < 3) {
                            uploadWithRetry(LogUploader.this, data, retry + 1, callback);
                        } else {
                            callback.onBusinessError(errorCode, exception);
                        }
                    }
                });
    }
}
