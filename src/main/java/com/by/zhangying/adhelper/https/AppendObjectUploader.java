/*
 * Performs the second step of an append upload: after sendSignedHead's HEAD finishes, it builds a
 * signed PUT whose append position is the object's current length and sends the data. It keeps
 * every argument of the uploadObjectWithRetry call, so AppendConflictCallback can restart the
 * whole sequence on a conflict. HEAD failures other than 404, and signing failures, go to the
 * caller's observer; the PUT result goes to AppendConflictCallback.
 */
package com.by.zhangying.adhelper.https;

import android.util.Base64;

import com.by.zhangying.adhelper.https.RetrofitFactory.RequestModifier;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import executor.TaskExecutor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

import schedulers.ThreadPools;
import account.VoidResponseCallback;
import util.HmacSigner;
import util.LogUtil;
import executor.ExecutorProvider;

public class AppendObjectUploader extends VoidResponseCallback {
    public final AdRequestManager requestManager;
    /**
     * Headers for the PUT; when supplied, this same map is written into on every attempt, so
     * entries from an earlier attempt are overwritten.
     */
    public final Map headers;
    public final byte[] data;
    public final String acl;
    /**
     * Expiry amount read in timeUnit (seconds when null); zero or less sends no Expires header.
     */
    public final long expireSeconds;
    public final TimeUnit timeUnit;
    /**
     * Bucket already reduced to its first segment by the caller; it goes into both the URL and the
     * signed resource.
     */
    public final String host;
    /**
     * Key already trimmed and percent-encoded, used as given in the URL and the signed resource.
     */
    public final String key;
    public final String secretKey;
    public final IDisposableObserver observer;
    public final String accessKey;
    public final TaskExecutor subscribeScheduler;
    public final TaskExecutor observeScheduler;
    public final RequestModifier modifier;
    /**
     * Restarts still allowed after a conflict; AppendConflictCallback passes one less on each
     * restart.
     */
    public final int retries;

    public AppendObjectUploader(AdRequestManager requestManager,
                                Map headers, byte[] data,
                                String acl, long expireSeconds, TimeUnit timeUnit,
                                String host, String key,
                                String secretKey, IDisposableObserver observer,
                                String accessKey,
                                TaskExecutor subscribeScheduler, TaskExecutor observeScheduler,
                                RequestModifier modifier,
                                int retries) {
        super();
        this.requestManager = requestManager;
        this.headers = headers;
        this.data = data;
        this.acl = acl;
        this.expireSeconds = expireSeconds;
        this.timeUnit = timeUnit;
        this.host = host;
        this.key = key;
        this.secretKey = secretKey;
        this.observer = observer;
        this.accessKey = accessKey;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.modifier = modifier;
        this.retries = retries;
    }

    @Override
    public void onError2(int errorCode, Throwable t) {
        // a missing object means appending starts at position 0
        if (t instanceof HttpException && ((HttpException)t).code() == 404) {
            // Passing null makes the header read in onSuccess throw, so the position falls back to
            // 0.
            onSuccess(null);
        } else if (observer != null) {
            observer.onBusinessError(errorCode, t);
        }
    }

    @Override
    public void onSuccess(Response<Void> headResponse) {
        // signature
        Map headersN = headers;
        if (headers == null) {
            headersN = RequestParams.builder().excludeArgs().buildParams();
        } else {
            headers.put("exclude", "args");
        }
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
        int appendPos = 0;
        try {
            // A HEAD response's Content-Length is the current object size, which becomes the
            // offset of this append; e.g. an existing 1024-byte object gives position 1024. A null
            // response, a missing header or a size beyond Integer.MAX_VALUE throws and leaves 0.
            appendPos= Integer.parseInt(headResponse.headers().get("Content-Length"));
        } catch (Exception ignored) {
        }
        headersN.put("x-amz-meta-s2-append-position", appendPos);
        if (expireSeconds > 0) {
            TimeUnit timeUnitN = timeUnit != null ? timeUnit : TimeUnit.SECONDS;
            date.setTime(date.getTime() + timeUnitN.toMillis(expireSeconds));
            String expiredDateStr = sdf.format(date);
            headersN.put("Expires", expiredDateStr);
        }
        // Same layout as putObject's string to sign, with the append-position header added as a
        // canonical x-amz header after x-amz-acl; the value signed must equal the header sent, so
        // both use appendPos.
        String strToSign = String.format("PUT\n%s\napplication/octet-stream\n%s\nx-amz-acl:%s\nx-amz-meta-s2-append-position:%d\n/%s/%s",
                contentMd5B64,
                xDate,
                acl,
                appendPos,
                host, key);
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
        headersN.put("Authorization", "AWS " + accessKey + ":" + signature);
        Observable<String> observable = AdRequestManager.getApiService().putObject(
                String.format(ServerUrls.storageUrl, host, key),
                headersN,
                RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .subscribeOn(subscribeScheduler != null ? subscribeScheduler : ExecutorProvider.background())
                .observeOn(observeScheduler != null ? observeScheduler : ThreadPools.mainExecutor());
        if (modifier != null) {
            observable = modifier.modify(observable);
        }
        // The append result goes to AppendConflictCallback instead of straight to the observer, so
        // a 409 or a conflict message can restart from the HEAD.
        observable.subscribe(new AppendConflictCallback(this));
    }
}
