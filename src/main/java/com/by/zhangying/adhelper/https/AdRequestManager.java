/*
 * Builds and sends HTTP requests through one lazily created Retrofit ApiService: status and device
 * reports, feedback, token and data queries, ad configuration, form and multipart posts, and
 * object storage writes. The signed calls create a fresh nonce and a signature over values sent
 * with it, and most tag the observer through addCacheDelay. Every Observable-based call then picks
 * the caller's executors or the defaults, lets a RequestModifier rewrite the chain, and
 * subscribes. Storage writes sign an AWS-style string with HMAC-SHA1; uploadObjectWithRetry first
 * sends a signed HEAD through sendSignedHead and hands the result to AppendObjectUploader, whose
 * PUT result AppendConflictCallback may turn into a restart.
 */
package com.by.zhangying.adhelper.https;

import android.os.Build;
import android.util.Base64;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.RetrofitFactory.RequestModifier;
import com.by.zhangying.adhelper.https.entity.ZYOFF;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.TagSetter;
import com.by.zhangying.adhelper.https.interceptor.ResponseCacheUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import executor.TaskExecutor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import api.ApiService;
import listener.AdConfigCallback;
import app.client.ClientManager;
import schedulers.ThreadPools;
import callback.ReadyCallback;
import account.VoidResponseCallback;
import subscriber.SubscriberAdapter;
import util.CryptoUtil;
import util.HmacSigner;
import util.LogUtil;
import util.PrefsStore2;
import executor.ExecutorProvider;

/**
 * project https
 * description: 网络请求
 */
public class AdRequestManager {

    /**
     * Shared service created on first use by lazyApiService; volatile so the double-checked lock
     * there sees a fully built instance from other threads.
     */
    public static volatile ApiService apiService;

    /**
     * 连接超时
     */
    public static int connectTimeout = 5;

    /**
     * 读取超时
     */
    public static int readTimeout = 5;

    /**
     * 写入超时
     */
    public static int writeTimeout = 5;

    /**
     * Read once when the class is initialized. reportDevice, sendFeedback, queryData, queryMeta
     * and updateFeedback send it as a request value, and reportDevice, sendFeedback and
     * updateFeedback also sign it.
     */
    public static final int platformId = LogUtil.DeviceInfo.getPlatformId();

    public static ApiService getApiService() {
        return lazyApiService();
    }

    /**
     * Percent-encodes each slash-separated segment and keeps the slashes, e.g. "a b/c+d" becomes
     * "a%20b/c%2Bd"; a path without a slash is encoded as one segment. UTF-8 is a charset every
     * Java platform must support.
     */
    public static String encodePath(String path) throws UnsupportedEncodingException {
        if (path.contains("/")) {
            String[] sps = path.split("/");
            StringBuilder infoB = new StringBuilder();
            for (String sp : sps) {
                // A slash is added only between segments, and the builder is still empty after an
                // empty first segment, so a leading slash is dropped ("/x" gives "x") while an
                // empty middle segment keeps "a//b"; String.split discards trailing empty
                // segments, so "a/" gives "a".
                if (infoB.length() > 0) {
                    infoB.append('/');
                }
                // URLEncoder does form encoding and turns spaces into "+"; replacing "+" with
                // "%20" gives path encoding, and a literal plus is untouched because it was
                // already encoded as %2B.
                infoB.append(URLEncoder.encode(sp, "UTF-8").replace("+", "%20"));
            }
            return infoB.toString();
        } else {
            return URLEncoder.encode(path, "UTF-8").replace("+", "%20");
        }
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static int getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Holder idiom: instance is created when InstanceHolder is first initialized, on the first
     * get(), and the JVM runs class initialization only once even with concurrent callers.
     */
    public static class InstanceHolder {
        public static final AdRequestManager instance = new AdRequestManager();

        public static AdRequestManager get() {
            return instance;
        }
    }

    public static AdRequestManager getInstance() {
        return InstanceHolder.get();
    }

    public AdRequestManager() {
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the service exists, and the
     * second check inside the lock stops two threads that both saw null from each creating a
     * service.
     */
    public static ApiService lazyApiService() {
        if (apiService == null) {
            synchronized (AdRequestManager.class) {
                if (apiService == null) {
                    apiService = RetrofitFactory.getRetrofit(null, null).create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Returns the first path segment after stripping leading slashes: "/media/img/a.png" gives
     * "media", "media" gives itself, and "" or "///" gives "".
     */
    public static String firstSegment(String info) {
        String infoN = info;
        while (infoN.length() > 0 && infoN.startsWith("/")) {
            infoN = infoN.substring(1);
        }
        if (infoN.contains("/")) {
            return infoN.substring(0, infoN.indexOf("/"));
        }
        return infoN;
    }

    /**
     * Only when map and observer pass LogUtil.allNotNull and the map already holds a "cache" key:
     * a fresh key from ResponseCacheUtil is written into the caller's map under "cache_delay" and
     * set as the observer's tag, so request and observer carry the same key.
     */
    public static void addCacheDelay(Map<String, Object> map, TagSetter observer) {
        if (LogUtil.allNotNull(map, observer) && map.containsKey("cache")) {
            String uniqueKey = ResponseCacheUtil.newUniqueKey();
            map.put("cache_delay", uniqueKey);
            observer.setTag(uniqueKey);
        }
    }

    /**
     * Sends a status report of the given type; it signs app id, channel, type, nonce and age
     * instead of the app key, and calls ClientManager.sendPrivacy before building the request.
     */
    public void reportStatus(Integer type, IDisposableObserver observer,
                             Map<String, Object> params,
                             TaskExecutor subscribeScheduler,
                             TaskExecutor observeScheduler,
                             RequestModifier modifier) {
        ClientManager.getInstance().sendPrivacy(60);
        // A new nonce per call; it is both signed and sent, so both arguments must come from this
        // one value.
        String deviceId = LogUtil.IdGenerator.nonce(); // nonce
        String signature = LogUtil.IdGenerator.sign(1,
                AD.getAppIdDefault(),
                AD.getChannel(),
                type,
                deviceId,
                AD.getAdAge());
        // Runs on the caller's params before the null default below, so with null params no cache
        // key is added to the map actually sent.
        addCacheDelay(params, observer);
        // Work subscribes on ExecutorProvider.background() and results are delivered on
        // ThreadPools.mainExecutor() unless the caller passes executors; every Observable-based
        // request in this class uses the same defaults.
        Observable<String> observable = getApiService().reportStatus(
                params != null ? params : new HashMap<String, Object>(),
                AD.getAppIdDefault(),
                AD.getChannel(), 1,
                signature, deviceId, AD.getAdAge(), type)
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        // The modifier runs last, after threading is set, so it can wrap or replace the whole
        // chain; whatever it returns is what gets subscribed.
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        // With no observer the request still runs as fire-and-forget; RxJava 2's no-argument
        // subscribe sends any error to the RxJavaPlugins global error handler.
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Append-uploads data with up to 3 conflict restarts; bucketName is treated as a path whose
     * first segment is the bucket, and key as an unencoded path.
     */
    public void uploadObject(String accessKeyId, String secretKey,
                             String bucketName, String key,
                             String acl,
                             byte[] data,
                             long expiration, TimeUnit expiredTimeUnit,
                             IDisposableObserver observer,
                             Map<String, Object> headers,
                             TaskExecutor subscribeScheduler,
                             TaskExecutor observeScheduler,
                             RequestModifier modifier) {
        uploadObjectWithRetry(accessKeyId, secretKey, bucketName, false, key, false, 3, acl,
                data, expiration, expiredTimeUnit, observer, headers, subscribeScheduler, observeScheduler, modifier);
    }

    /**
     * Validates, normalizes bucket and key, then starts a two-step append: a signed HEAD learns
     * the object's current length and AppendObjectUploader PUTs the data at that offset.
     * excludeRootBucket and excludeEncodeKey skip normalization for values already processed, as
     * in the restart from AppendConflictCallback.
     */
    public void uploadObjectWithRetry(String accessKeyId, String secretKey, String oriBucket,
                                      boolean excludeRootBucket, String oriKey, boolean excludeEncodeKey,
                                      int retries,
                                      String acl,
                                      byte[] data,
                                      long expiration, TimeUnit expiredTimeUnit,
                                      IDisposableObserver observer,
                                      Map<String, Object> headers,
                                      TaskExecutor subscribeScheduler,
                                      TaskExecutor observeScheduler,
                                      RequestModifier modifier) {
        // Any empty credential, bucket, key or acl, or null or zero-length data, is reported as
        // -3000 and nothing is sent; unlike putObject, an empty array is rejected here.
        if (LogUtil.isEmpty(accessKeyId)
                || LogUtil.isEmpty(secretKey)
                || LogUtil.isEmpty(oriBucket)
                || LogUtil.isEmpty(oriKey)
                || LogUtil.isEmpty(acl)
                || data == null || data.length == 0) {
            if (observer != null) {
                observer.onBusinessError(-3000, new NullPointerException());
            }
            return;
        }
        // A bucket such as "media/img" is reduced to "media" unless the caller marks it as already
        // reduced.
        String bucket = excludeRootBucket ? oriBucket : firstSegment(oriBucket);
        String key;
        if (!excludeEncodeKey) {
            String keyN = oriKey;
            // All leading slashes but only one trailing slash are removed, so "//a/b//" becomes
            // "a/b/"; encodePath then drops the remaining trailing slash because String.split
            // discards trailing empty segments.
            while (keyN.length() > 0 && keyN.startsWith("/")) {
                keyN = keyN.substring(1);
            }
            if (keyN.endsWith("/")) {
                keyN = keyN.substring(0, keyN.length() - 1);
            }
            try {
                key = encodePath(keyN);
            } catch (UnsupportedEncodingException e) {
                if (observer != null) {
                    observer.onBusinessError(-3003, e);
                }
                return;
            }
        } else {
            key = oriKey;
        }
        // The key goes in with excludeEncodeKey true because it was encoded above; sendSignedHead
        // reduces the bucket to its first segment again, which leaves a single-segment bucket
        // unchanged. The HEAD outcome arrives at AppendObjectUploader's onSuccess or onError2.
        sendSignedHead(accessKeyId, secretKey, bucket, key, true,
                new AppendObjectUploader(this,
                        headers, data, acl, expiration, expiredTimeUnit,
                        bucket, key,
                        secretKey, observer,
                        accessKeyId, subscribeScheduler, observeScheduler, modifier, retries),
                null, subscribeScheduler, observeScheduler,
                null
        );
    }

    /**
     * Hashes a password shorter than 32 characters and returns longer ones unchanged; with no
     * observer the pattern check is skipped, so no pattern error is raised.
     */
    public final String hashPassword(String password) {
        String password1 = hashPasswordChecked(password, null);
        return password1;
    }

    /**
     * A password of 32 or more characters passes through unchanged. A shorter one is checked
     * against CommonUtils' password pattern only when an observer is given; on a mismatch the
     * observer gets error 104 with the localized message and null is returned so the caller can
     * stop, otherwise it is hashed. A null password throws at length().
     */
    public final String hashPasswordChecked(String password, IDisposableObserver observer) {
        String password1 = password;
        if (password1.length() < 32) {
            if ((observer != null) && !CommonUtils.getPasswordPattern().matcher(password1).matches()) {
                observer.onBusinessError(
                        104,
                        new Exception(AdManager.getAppContext().getString(R.string.zy_error_toast_psd))
                );
                return null;
            }
            password1 = LogUtil.IdGenerator.hash(password1);
        }
        return password1;
    }

    /**
     * Registers the device: the signature covers sid, app key, platform id and nonce, while the
     * caller's deviceType is sent encrypted and a separate model string is built from Build
     * fields.
     */
    public void reportDevice(String androidId, String deviceType,
                             String deviceToken,
                             IDisposableObserver observer,
                             Map<String, Object> params,
                             TaskExecutor subscribeScheduler,
                             TaskExecutor observeScheduler,
                             RequestModifier modifier) {
        String deviceId = LogUtil.IdGenerator.nonce(); // nonce
        String signature = LogUtil.IdGenerator.sign(1,
                AD.getSidRaw(),
                AD.appKey, platformId, deviceId);
        // Brand, model and release joined by spaces, e.g. brand "B", model "M1" and release "13"
        // give "B M1 13"; longer results keep their first 100 characters.
        String deviceTypeN = android.os.Build.BRAND + " " + android.os.Build.MODEL + " " + Build.VERSION.RELEASE;
        if (deviceTypeN.length() > 100) {
            deviceTypeN = deviceTypeN.substring(0, 100);
        }
        addCacheDelay(params, observer);
        // deviceType is encrypted with the app id through CryptoUtil, prefixed "zy-" and stripped
        // of CR and LF, so the value sent is a single line.
        Observable<String> observable = getApiService().reportDevice(
                params != null ? params : new HashMap<String, Object>(),
                AD.appKey,
                ("zy-" + CryptoUtil.encrypt(AD.getAppIdDefault(), deviceType)).replaceAll("\n|\r", ""),
                androidId, deviceToken,
                1, AD.getSidRaw(), signature, deviceId, platformId, deviceTypeN,
                AD.getChannel())
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Sends feedback for feedAppId to a path ending in that id; the id is also sent as a separate
     * value and included in the signature.
     */
    public void sendFeedback(String feedAppId,
                             IDisposableObserver observer,
                             Map<String, Object> params,
                             TaskExecutor subscribeScheduler,
                             TaskExecutor observeScheduler,
                             RequestModifier modifier) {
        if (observer != null) {
            // Set on the observer before sending, so the id is already there when the response
            // arrives.
            observer.setPayload(feedAppId);
        }
        String deviceId = LogUtil.IdGenerator.nonce(); // nonce
        String signature = LogUtil.IdGenerator.sign(1,
                AD.getSidRaw(),
                AD.appKey,
                platformId,
                feedAppId, deviceId);
        addCacheDelay(params, observer);
        Observable<String> observable = getApiService().sendFeedback(
                params != null ? params : new HashMap<String, Object>(),
                "zy/v1/app/feedback/" + feedAppId,
                AD.appKey,
                feedAppId, 1, AD.getSidRaw(), signature, deviceId, platformId,
                AD.getChannel())
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Requests url with the given params; if no "token" entry exists, one is added to the caller's
     * map (or to a new map when params is null), and no signature is computed.
     */
    public void fetchToken(String url,
                           IDisposableObserver observer,
                           Map<String, Object> params,
                           TaskExecutor subscribeScheduler,
                           TaskExecutor observeScheduler,
                           RequestModifier modifier) {
        Map<String, Object> paramsN = params != null ? params : new HashMap<String, Object>();
        if (!paramsN.containsKey("token")) {
            paramsN.put("token", String.format("key:%s,link:%s", "", "r_v_a_uuid_v"));
        }
        addCacheDelay(paramsN, observer);
        Observable<String> observable = getApiService().fetchToken(paramsN, url)
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Posts body with headers as given; only the headers map is checked for the cache key.
     */
    public void postEvent(Map<String, Object> headers,
                          Map<String, Object> body,
                          IDisposableObserver observer,
                          TaskExecutor subscribeScheduler,
                          TaskExecutor observeScheduler,
                          RequestModifier modifier) {
        addCacheDelay(headers, observer);
        Observable<String> observable = getApiService().postEvent(
                headers != null ? headers : new HashMap<String, Object>(),
                body
        )
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Sends an S3-style HEAD for bucket/key signed in the AWS signature version 2 layout
     * (HMAC-SHA1 over a canonical string, Base64 in an "AWS id:signature" Authorization header).
     * Errors reach onError2 as -3000 for missing input, -3003 for encoding, -3002 for signing and
     * -1200 for network or HTTP failures; success goes to onSuccess with the Response.
     */
    public void sendSignedHead(String accessKeyId, String secretKey,
                               String bucket, String key,
                               boolean excludeEncodeKey,
                               VoidResponseCallback observer,
                               Map<String, String> headers,
                               TaskExecutor subscribeScheduler,
                               TaskExecutor observeScheduler,
                               RequestModifier modifier) {
        if (LogUtil.isEmpty(accessKeyId)
                || LogUtil.isEmpty(secretKey)
                || LogUtil.isEmpty(bucket)
                || LogUtil.isEmpty(key)) {
            if (observer != null) {
                observer.onError2(-3000, new NullPointerException());
            }
            return;
        }
        // Always reduced to the first segment, whatever the caller passed.
        String bucketsStrip = firstSegment(bucket);
        String keyN = key;
        // When excludeEncodeKey is false the key gets the same trimming and encoding as in
        // uploadObjectWithRetry; when true it is used exactly as given.
        if (!excludeEncodeKey) {
            while (keyN.length() > 0 && keyN.startsWith("/")) {
                keyN = keyN.substring(1);
            }
            if (keyN.endsWith("/")) {
                keyN = keyN.substring(0, keyN.length() - 1);
            }
            try {
                keyN = encodePath(keyN);
            } catch (UnsupportedEncodingException e) {
                if (observer != null) {
                    observer.onError2(-3003, e);
                }
                return;
            }
        }
        // signature
        Map<String, String> headersN = headers != null ? headers : new HashMap<String, String>();
        headersN.put("exclude", "args");
        // RFC 1123 date in GMT with Locale.US, so day and month names stay English under any
        // device locale; the same text is sent as Date and signed, so both must come from xDate.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(new SimpleTimeZone(0, "GMT"));
        String xDate = sdf.format(new Date());
        headersN.put("Date", xDate);
        // HEAD with empty Content-MD5 and Content-Type lines, then the date and the resource; e.g.
        // bucket "media" and key "a%20b.txt" sign "HEAD\n\n\n{date}\n/media/a%20b.txt".
        String strToSign = String.format("HEAD\n\n\n%s\n/%s/%s",
                xDate, bucketsStrip, keyN);
        LogUtil.log("ADRequestManager", "stringToSign: " + strToSign);
        String signature;
        try {
            byte[] digest = HmacSigner.hmacSha1(strToSign, secretKey);
            // NO_WRAP keeps the Base64 text on one line, and the replaceAll removes any CR or LF
            // in the result.
            signature = Base64.encodeToString(digest, Base64.NO_WRAP).replaceAll("\r|\n", "");
        } catch (Exception e) {
            if (observer != null) {
                observer.onError2(-3002, e);
            }
            return;
        }
        headersN.put("Authorization", "AWS " + accessKeyId + ":" + signature);
        // ServerUrls.storageUrl is filled with bucket and key in that order, matching the signed
        // resource; the call is queued with Retrofit's enqueue rather than run as an Observable.
        getApiService()
                .headObject(String.format(ServerUrls.storageUrl, bucketsStrip, keyN), headersN)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (observer != null) {
                            observer.onError2(-1200, t);
                        }
                    }

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            if (observer != null) {
                                observer.onSuccess(response);
                            }
                        } else {
                            // Non-2xx responses become an HttpException routed through onFailure,
                            // so the observer sees -1200 and can read the HTTP status from the
                            // exception, as AppendObjectUploader does for 404.
                            onFailure(call, new HttpException(response));
                        }
                    }
                });
    }

    /**
     * Queries data for appId: the password is hashed by the hashPassword rule and sent with the
     * app key, sid and nonce, and RetrofitFactory.putSystemVersion is applied to the params map
     * before sending.
     */
    public void queryData(String appId,
                          String password,
                          IDisposableObserver observer,
                          Map<String, Object> params,
                          TaskExecutor subscribeScheduler,
                          TaskExecutor observeScheduler,
                          RequestModifier modifier) {
        String epwd = hashPassword(password);
        if (epwd == null) {
            epwd = password.length() < 32 ? LogUtil.IdGenerator.hash(password) : password;
        }
        String deviceId = LogUtil.IdGenerator.nonce(); // nonce
        String signature = LogUtil.IdGenerator.sign(1,
                AD.getSidRaw(),
                AD.appKey,
                epwd, deviceId, appId);
        addCacheDelay(params, observer);
        Observable<String> observable = getApiService().queryData(
                RetrofitFactory.putSystemVersion(
                        params != null ? params : new HashMap<String, Object>()
                ),
                AD.appKey, appId,
                epwd,
                1, AD.getSidRaw(), signature, deviceId, platformId,
                AD.getChannel())
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Like queryData but keyed by appId and key and also sending packageName; the password and
     * packageName are sent but are not among the signed values.
     */
    public void queryMeta(String password,
                          String packageName,
                          String key,
                          String appId,
                          IDisposableObserver observer,
                          Map<String, Object> params,
                          TaskExecutor subscribeScheduler,
                          TaskExecutor observeScheduler,
                          RequestModifier modifier) {
        String epwd = hashPassword(password);
        if (epwd == null) {
            epwd = password.length() < 32 ? LogUtil.IdGenerator.hash(password) : password;
        }
        String deviceId = LogUtil.IdGenerator.nonce(); // nonce
        String signature = LogUtil.IdGenerator.sign(1,
                AD.getSidRaw(), AD.appKey, deviceId,
                appId, key);
        addCacheDelay(params, observer);
        Observable<String> observable = getApiService().queryMeta(
                RetrofitFactory.putSystemVersion(
                        params != null ? params : new HashMap<String, Object>()
                ),
                AD.appKey,
                appId, key,
                epwd,
                1, AD.getSidRaw(), signature, packageName,
                deviceId, platformId,
                AD.getChannel())
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Builds one multipart part for each entry of data, which must be non-null; e.g. {"avatar": a
     * File ".../p.png", "uid": 7} yields a file part "avatar" with filename p.png and a field
     * uid=7.
     */
    public void uploadMultipart(Map<String, Object> headers,
                                Map<String, Object> data,
                                IDisposableObserver observer,
                                TaskExecutor subscribeScheduler,
                                TaskExecutor observeScheduler,
                                RequestModifier modifier) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String key : data.keySet()) {
            Object item = data.get(key);
            // The MIME type comes from LogUtil.FileUtils.getMimeType on the file's absolute path.
            if (item != null && (item instanceof File)) {
                File postFile = (File) item;
                MultipartBody.Part part = MultipartBody.Part.createFormData(key,
                        postFile.getName(),
                        RequestBody.create(
                                MediaType.parse(LogUtil.FileUtils.getMimeType(postFile.getAbsolutePath())),
                                postFile));
                parts.add(part);
            } else {
                // Non-file values go through String.valueOf, so a null value is sent as the text
                // "null".
                parts.add(MultipartBody.Part.createFormData(key, String.valueOf(item)));
            }
        }
        addCacheDelay(headers, observer);
        Observable<String> observable = getApiService().uploadMultipart(
                headers != null ? headers : new HashMap<String, Object>(),
                parts
        )
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Posts data as a form together with params; cache tagging reads params.
     */
    public void postForm(Map<String, Object> params,
                         Map<String, Object> data,
                         IDisposableObserver observer,
                         TaskExecutor subscribeScheduler,
                         TaskExecutor observeScheduler,
                         RequestModifier modifier) {
        addCacheDelay(params, observer);
        Observable<String> observable = getApiService().postForm(
                params != null ? params : new HashMap<String, Object>(),
                data
        )
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Single-step signed PUT of data to bucket/key in the same scheme as sendSignedHead, with
     * Content-MD5, content type and x-amz-acl added; the result goes straight to the observer,
     * with no HEAD and no conflict restart.
     */
    public void putObject(String accessKeyId, String secretKey,
                          String bucket, String key,
                          String acl,
                          byte[] data,
                          long expiration, TimeUnit expiredTimeUnit,
                          IDisposableObserver observer,
                          Map<String, Object> headers,
                          TaskExecutor subscribeScheduler,
                          TaskExecutor observeScheduler,
                          RequestModifier modifier) {

        // Null data is rejected as -3000, but an empty array is uploaded.
        if (LogUtil.isEmpty(accessKeyId)
                || LogUtil.isEmpty(secretKey)
                || LogUtil.isEmpty(bucket)
                || LogUtil.isEmpty(key)
                || LogUtil.isEmpty(acl)
                || data == null) {
            if (observer != null) {
                observer.onBusinessError(-3000, new NullPointerException());
            }
            return;
        }
        String bucketStripped = firstSegment(bucket);
        String keyN = key;
        while (keyN.length() > 0 && keyN.startsWith("/")) {
            keyN = keyN.substring(1);
        }
        if (keyN.endsWith("/")) {
            keyN = keyN.substring(0, keyN.length() - 1);
        }
        try {
            keyN = encodePath(keyN);
        } catch (UnsupportedEncodingException e) {
            if (observer != null) {
                observer.onBusinessError(-3003, e);
            }
            return;
        }
        // signature
        Map headersN = headers;
        // A caller's headers map is written into directly, so it comes back holding Date,
        // Authorization and the other entries; with null, a new map is built through RequestParams
        // with excludeArgs.
        if (headers == null) {
            headersN = RequestParams.builder().excludeArgs().buildParams();
        } else {
            headers.put("exclude", "args");
        }
        // Base64 MD5 of the body, sent as Content-MD5 and signed; it must be computed from the
        // same bytes that form the request body.
        String contentMd5B64 = LogUtil.Md5Utils.base64Md5(data).replaceAll("\r|\n", "");
        LogUtil.log("ADRequestManager", "contentMd5B64: " + contentMd5B64);
        headersN.put("Content-MD5", contentMd5B64);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        sdf.setTimeZone(new SimpleTimeZone(0, "GMT"));
        Date date = new Date();
        String xDate = sdf.format(date);
        headersN.put("Date", xDate);
        headersN.put("Content-Type", "application/octet-stream");
        headersN.put("Content-Length", data.length);
        headersN.put("x-amz-acl", acl);
        // Expires is the send time plus expiration in expiredTimeUnit (seconds when null), e.g.
        // 3600 with a null unit adds 3,600,000 ms. date is changed in place, which is why xDate is
        // formatted before this block; Expires is not part of the signed string.
        if (expiration > 0) {
            TimeUnit timeUnitN = expiredTimeUnit != null ? expiredTimeUnit : TimeUnit.SECONDS;
            date.setTime(date.getTime() + timeUnitN.toMillis(expiration));
            String expiredDateStr = sdf.format(date);
            headersN.put("Expires", expiredDateStr);
        }
        // Fields in order: verb, MD5, content type, date, then the x-amz-acl header and the
        // resource; the acl signed must equal the x-amz-acl header sent.
        String strToSign = String.format("PUT\n%s\napplication/octet-stream\n%s\nx-amz-acl:%s\n/%s/%s",
                contentMd5B64,
                xDate,
                acl,
                bucketStripped, keyN);
        LogUtil.log("ADRequestManager", "stringToSign: " + strToSign);
        String signature;
        try {
            byte[] digest = HmacSigner.hmacSha1(strToSign, secretKey);
            signature = Base64.encodeToString(digest, Base64.NO_WRAP).replaceAll("\r|\n", "");
        } catch (Exception e) {
            if (observer != null) {
                observer.onBusinessError(-3002, e);
            }
            return;
        }
        headersN.put("Authorization", "AWS " + accessKeyId + ":" + signature);
        Observable<String> observable = getApiService().putObject(
                String.format(ServerUrls.storageUrl, bucketStripped, keyN),
                headersN,
                RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Fetches the ad configuration and reports it to adCbk's onLoaded or onFailed(status,
     * message); before anything is sent it calls sendPrivacy, releases the current ad through
     * AdManager and runs AD.checkContext.
     */
    public void loadAdConfig(AdConfigCallback adCbk,
                             Map<String, Object> params,
                             boolean needOffset,
                             TaskExecutor subscribeScheduler,
                             TaskExecutor observeScheduler,
                             RequestModifier modifier) {
        ClientManager.getInstance().sendPrivacy(7);
        AdManager.getInstance().releaseAd();
        AD.checkContext();
        final String appId = AD.getAppIdDefault();
        final String channel = AD.getChannel();
        final int adAge = AD.getAdAge();
        final String deviceId = LogUtil.IdGenerator.nonce(); // nonce
        // The first signed value is adAge when AD.isYcApplication() is true and appId otherwise;
        // the same check picks the endpoint below, so both follow the same branch.
        final String signature = LogUtil.IdGenerator.sign(
                1, AD.isYcApplication() ? adAge : appId,
                appId, deviceId, adAge, channel);
        // Caller params are modified in place: "sv" gets the SDK versions, "sa" is set to 1 only
        // when needOffset, and "it" comes from the dynamic ad id in PrefsStore2's ad store.
        final Map<String, Object> paramsN = params != null ? params : new HashMap<String, Object>();
        paramsN.put("sv", AD.getSdkVersions());
        if (needOffset) {
            paramsN.put("sa", 1);
        }
        // add dynamic ad id
        paramsN.put("it", PrefsStore2.getAdStore().getString("SP_DYNAMIC_ADS_ID"));
        // The request is built and subscribed only inside AdManager.preDelayInit2's callback; the
        // values above are captured as finals first, so nonce and signature are fixed when this
        // method is called.
        AdManager.preDelayInit2(new ReadyCallback() {
            @Override
            public void onCallback() {
                Observable<ZYOFF> tmp;
                if (AD.isYcApplication()) {
                    tmp = getApiService().loadYcAdConfig(
                            RetrofitFactory.putDeviceInfo(paramsN),
                            appId, channel, 1, signature, deviceId, adAge);
                } else {
                    tmp = getApiService().loadAdConfig(
                            RetrofitFactory.putDeviceInfo(paramsN),
                            appId, channel, 1, signature, deviceId, adAge);
                }
                Observable<ZYOFF> observable = tmp
                        .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                        .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
                if (modifier != null) {
                    observable = modifier.modify(observable);
                }
                observable.subscribe(new SubscriberAdapter<ZYOFF>() {
                    @Override
                    public  void onSuccess(ZYOFF response) {
                        if (adCbk != null) {
                            adCbk.onLoaded(response);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        // Only the throwable's message reaches adCbk, together with the status
                        // code.
                        if (adCbk != null) {
                            adCbk.onFailed(statusCode, throwable.getMessage());
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    /**
     * Updates feedback with upContent; unlike queryData it uses hashPasswordChecked with the
     * observer, so a short password that fails the pattern reports 104 and sends nothing.
     */
    public void updateFeedback(String feedAppId,
                               String password,
                               String upContent,
                               IDisposableObserver observer,
                               Map<String, Object> params,
                               TaskExecutor subscribeScheduler,
                               TaskExecutor observeScheduler,
                               RequestModifier modifier) {
        String epwd = hashPasswordChecked(password, observer);
        if (epwd == null) {
            return;
        }
        String deviceId = LogUtil.IdGenerator.nonce(); // nonce
        // In this signature platformId comes first, an order that differs from the other calls.
        String signature = LogUtil.IdGenerator.sign(1,
                platformId,
                AD.getSidRaw(),
                AD.appKey,
                deviceId,
                feedAppId);
        addCacheDelay(params, observer);
        Observable<String> observable = getApiService().updateFeedback(
                RetrofitFactory.putSystemVersion(
                        params != null ? params : new HashMap<String, Object>()
                ),
                AD.appKey, upContent, feedAppId,
                epwd,
                1, AD.getSidRaw(), signature, deviceId, platformId,
                AD.getChannel())
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * Same as loadAdConfig with needOffset false, so no "sa" entry is added.
     */
    public void loadAdConfigDefault(AdConfigCallback cb, Map<String, Object> params,
                                    TaskExecutor subscribeScheduler,
                                    TaskExecutor observeScheduler,
                                    RequestModifier modifier) {
        loadAdConfig(cb, params, false, subscribeScheduler, observeScheduler, modifier);
    }
}
