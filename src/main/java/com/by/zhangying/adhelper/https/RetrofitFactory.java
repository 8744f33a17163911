/*
 * Entry point for the SDK's server calls. A shared Retrofit over one OkHttp client is built lazily
 * under a class lock. Per-URL keys are cached in static maps: concurrent requests for the same URL
 * are merged, and a single back-off after any failure blocks all URLs. Account operations (login,
 * logout, user change) run as TaskQueue tasks whose callback adapters release the queue. Most
 * other methods forward to AdRequestManager with this instance's params, its two executors and its
 * modifier, and object uploads first fetch credentials from KeyCache set "5".
 */
package com.by.zhangying.adhelper.https;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.helper.TabsHelper;
import com.by.zhangying.adhelper.helper.KeyCache;
import com.by.zhangying.adhelper.helper.TaskQueue;
import com.by.zhangying.adhelper.https.cb.AgrtsCallback;
import com.by.zhangying.adhelper.https.cb.AppendObjectCallback;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.by.zhangying.adhelper.https.cb.FeedbackCheckCallback;
import com.by.zhangying.adhelper.https.cb.GetKCallback;
import com.by.zhangying.adhelper.https.cb.PutObjectCallback;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.entity.GetK;
import com.by.zhangying.adhelper.https.entity.ZYOFF;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.interceptor.CustomInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import executor.TaskExecutor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import account.DoneCallback;

import callback.DataCallback;

import com.zy.app.driving2.bean.DrivingBean;

import executor.ExecutorProvider;

import subscriber.SubscriberAdapter;

import listener.AdConfigCallback;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import util.LogUtil;
import util.CryptoUtil;

public class RetrofitFactory {
    /**
     * Leaves params, both executors and modifier null; InstanceHolder uses this constructor for
     * the shared instance.
     */
    public RetrofitFactory() {

    }

    /**
     * Volatile so that the unlocked null check in getRetrofit sees a fully built instance; it is
     * written only while holding the RetrofitFactory class lock.
     */
    public static volatile Retrofit retrofit;
    /**
     * Built once and never replaced, so interceptor arguments passed to later getRetrofit calls
     * have no effect.
     */
    public static OkHttpClient okHttpClient;
    public Map<String, Object> params;
    public RequestModifier modifier;
    public TaskExecutor tokenProvider;
    public TaskExecutor signProvider;
    /**
     * Keys by URL. This map is also the lock that guards pendingKeyCallbacks, blockedUntil and the
     * last error fields, and no code in this class expires its entries.
     */
    public static Map<String, GetK> keyCache = new HashMap<>();
    /**
     * Callbacks waiting on a key request per URL; a non-empty list means a request for that URL is
     * already running.
     */
    public static Map<String, List<GetKCallback>> pendingKeyCallbacks = new HashMap<>();
    /**
     * Length of the failure back-off in milliseconds (10,000). It governs only blockedUntil, not
     * how long cached keys live.
     */
    public static long keyCacheMillis = 10 * 1000;
    /**
     * Wall-clock time before which fetchKey fails fast. It is one value for all URLs, so a failure
     * on one URL also blocks requests for the others.
     */
    public static long blockedUntil;
    public static int lastErrorCode;
    public static Throwable lastError;

    /**
     * Hook to adjust the request Observable before it runs; the default implementation returns it
     * unchanged.
     */
    public interface RequestModifier {
        default Observable modify(Observable builder) {
            return builder;
        }
    }

    public RetrofitFactory(Map<String, Object> params, TaskExecutor tokenProvider, TaskExecutor signProvider, RequestModifier modifier) {
        this.params = params;
        this.tokenProvider = tokenProvider;
        this.signProvider = signProvider;
        this.modifier = modifier;
    }

    public static RetrofitFactory getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Collects a client configuration: subscribeOn stores its executor as tokenProvider and
     * observeOn stores its executor as signProvider. The timeout fields default to 0, which leaves
     * the timeout entry out.
     */
    public static class ClientBuilder {
        public RequestParams.Builder params = RequestParams.newBuilder();
        public TaskExecutor tokenProvider;
        public TaskExecutor signProvider;
        public RequestModifier modifier;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;

        public ClientBuilder subscribeOn(TaskExecutor tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public ClientBuilder observeOn(TaskExecutor signProvider) {
            this.signProvider = signProvider;
            return this;
        }

        public RetrofitFactory build() {
            // Timeouts are written just before buildParams so that the returned map carries them.
            // The map is not copied, so later changes to this builder show up in the new factory's
            // params.
            params.setTimeouts(connectTimeout, readTimeout, writeTimeout);
            return new RetrofitFactory(params.buildParams(), tokenProvider, signProvider, modifier);
        }
    }

    /**
     * Collects one request; extraParams travels beside the built params map rather than inside it.
     */
    public static class RequestBuilder {
        public RequestParams.Builder params = RequestParams.newBuilder();
        public Map<String, Object> extraParams = new HashMap<>();
        public TaskExecutor tokenProvider;
        public TaskExecutor signProvider;
        public RequestModifier modifier;
        public int retryCount = 0;

        public RequestBuilder url(String url) {
            params.setUrl(url);
            return this;
        }

        public RequestBuilder subscribeOn(TaskExecutor tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public RequestBuilder observeOn(TaskExecutor signProvider) {
            this.signProvider = signProvider;
            return this;
        }

        /**
         * With the default retryCount of 0 the request goes through postEvent; a positive count
         * routes it to sendWithRetry, which then uses uploadMultipart.
         */
        public void subscribe(@NonNull ZYBaseCallback callback) {
            if (retryCount > 0) {
                sendWithRetry(callback);
            } else {
                AdRequestManager.getInstance().postEvent(params.buildParams(), extraParams, callback,
                        tokenProvider, signProvider, modifier);
            }
        }

        /**
         * Called directly, it sends through postForm when retryCount is 0 and through
         * uploadMultipart when the count is positive.
         */
        public void sendWithRetry(@NonNull ZYBaseCallback callback) {
            if (retryCount > 0) {
                AdRequestManager.getInstance().uploadMultipart(params.buildParams(), extraParams,
                        callback, tokenProvider, signProvider, modifier);
            } else {
                AdRequestManager.getInstance().postForm(params.buildParams(), extraParams, callback,
                        tokenProvider, signProvider, modifier);
            }
        }
    }

    public static ClientBuilder newClientBuilder() {
        return new ClientBuilder();
    }

    public static RequestBuilder newRequest() {
        return new RequestBuilder();
    }

    /**
     * The instance is created when this holder class is first loaded, and class initialization
     * makes that happen only once.
     */
    public static class InstanceHolder {
        public static final RetrofitFactory instance = new RetrofitFactory();

        public static RetrofitFactory get() {
            return instance;
        }
    }

    /**
     * Uses double-checked locking: only the first caller builds the client and Retrofit, reading
     * the timeouts in seconds from AdRequestManager at that moment. Interceptors run in the order
     * they are added: header interceptors, then CustomInterceptor, the body-level logger, and the
     * rest. The logger therefore sees what the first two groups changed, but not what the later
     * ones add.
     */
    public static Retrofit getRetrofit(Interceptor[] headersInterceptors, Interceptor[] interceptors) {
        if (retrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (okHttpClient == null) {

                    OkHttpClient.Builder builders=new OkHttpClient.Builder()
                            .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)
                            .readTimeout(getReadTimeout(), TimeUnit.SECONDS)
                            .writeTimeout(getWriteTimeout(), TimeUnit.SECONDS);
                    if (headersInterceptors != null && headersInterceptors.length > 0) {
                        for (Interceptor interceptor : headersInterceptors) {
                            builders.addInterceptor(interceptor);
                        }
                    }
                    builders.addInterceptor(new CustomInterceptor())
                            .addInterceptor(new HttpLoggingInterceptor(message -> logOkHttp(message))
                                    .setLevel(HttpLoggingInterceptor.Level.BODY));
                    if (interceptors != null && interceptors.length > 0) {
                        for (Interceptor interceptor : interceptors) {
                            builders.addInterceptor(interceptor);
                        }
                    }
                   okHttpClient=builders.build();
                }
                // Scalars is registered before Gson so that String and primitive bodies are read
                // as plain text, because Retrofit uses the first converter that accepts a type.
                if (retrofit == null) {
                    // Shows a long toast when envIndex is 1, unless AD.silentConfigError is set;
                    // it runs on whichever thread first calls getRetrofit.
                    if(ServerUrls.getEnvIndex() == 1 && !AD.silentConfigError){
                        LogUtil.toast("###\u7f51\u7edc\u73af\u5883\uff1a\u6d4b\u8bd5\u670d###", Toast.LENGTH_LONG);
                    }
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ServerUrls.getBaseUrl())
                            .client(okHttpClient)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Receives each line from the logging interceptor; at BODY level these lines include headers
     * and full bodies.
     */
    public static void logOkHttp(String message) {
        LogUtil.log("OKHttp-----", message);
    }

    public static int getConnectTimeout() {
        return AdRequestManager.connectTimeout;
    }

    public static int getReadTimeout() {
        return AdRequestManager.readTimeout;
    }

    public static int getWriteTimeout() {
        return AdRequestManager.writeTimeout;
    }

    /**
     * Mutates and returns the given map so that the call can be chained.
     */
    public static Map<String, Object> putSystemVersion(Map<String, Object> params) {
        params.put("sv", AD.getSdkVersions());
        return params;
    }

    /**
     * Each value is "zy-" followed by CryptoUtil.encrypt of some input under the default app id,
     * with CR and LF removed so the value stays on one line. dt encrypts the result of
     * getCachedOaid, and md encrypts the ids joined by TabsHelper.joinVipPtids.
     */
    public static Map<String, Object> putDeviceInfo(Map<String, Object> params) {
        params.put("dt", "zy-" +
                CryptoUtil.encrypt(AD.getAppIdDefault(), UMengHelper.getCachedOaid())
                        .replaceAll("\n|\r", ""));
        params.put("md", "zy-" +
                CryptoUtil.encrypt(AD.getAppIdDefault(), TabsHelper.joinVipPtids())
                        .replaceAll("\n|\r", ""));
        return params;
    }

    /**
     * Answers at once from keyCache, while holding the lock, when the URL's key is already known.
     * Otherwise only the first caller for a URL starts fetchToken. For example, A and B asking for
     * the same URL produce list [A] and one request, then list [A, B], and both receive the same
     * key in that order.
     */
    public void fetchKey(String url, GetKCallback callback) {
        synchronized (keyCache) {
            GetK key = keyCache.get(url);
            if (key != null) {
                callback.onSuccess(key);
                return;
            }
            // Inside the back-off window every call fails fast with the stored error: after a
            // failure at time t, a call at t+4 s gets the error, while one at t+11 s sends a new
            // request.
            if (blockedUntil > System.currentTimeMillis()) {
                callback.onError2(lastErrorCode, lastError);
                return;
            }
            List<GetKCallback> list = pendingKeyCallbacks.get(url);
            if (list == null) {
                list = new ArrayList<>();
                pendingKeyCallbacks.put(url, list);
            } else if (!list.isEmpty()) {
                list.add(callback);
                return;
            }
            list.add(callback);

            // The request is sent while still holding the lock. The reply handlers take the same
            // lock, so a reply on another thread waits until this method returns, while a reply on
            // this thread re-enters the lock.
            AdRequestManager.getInstance().fetchToken(url, new GetKCallback() {
                @Override
                public void onError2(int code, Throwable t) {
                    synchronized (keyCache) {
                        lastErrorCode = code;
                        lastError = t;
                        // Starts the back-off window that fast-fails calls for every URL.
                        blockedUntil = System.currentTimeMillis() + keyCacheMillis;
                        // The waiters are taken out of the map before they are notified, so a
                        // callback that calls fetchKey again does not join this list.
                        Iterator<GetKCallback> iterator = pendingKeyCallbacks.remove(url).iterator();
                        while (iterator.hasNext()) {
                            GetKCallback callback = iterator.next();
                            callback.onError2(code, t);
                            iterator.remove();
                        }
                    }
                }

                @Override
                public void onSuccess(GetK getK) {
                    synchronized (keyCache) {
                        // Caching the key first lets a waiter that calls fetchKey again from its
                        // callback get the key directly. The emptied list stays in the map.
                        keyCache.put(url, getK);
                        Iterator<GetKCallback> iterator = pendingKeyCallbacks.get(url).iterator();
                        while (iterator.hasNext()) {
                            GetKCallback callback = iterator.next();
                            callback.onSuccess(getK);
                            iterator.remove();
                        }
                    }
                }
            }, params, tokenProvider, signProvider, modifier);
        }
    }

    /**
     * Reads credentials from KeyCache set "5" asynchronously and uploads with the api key and
     * secret key of its first entry. A null or empty key list is reported with code -1 through the
     * same error path, which skips the callback when it is null.
     */
    public void putObject(String uid, String origin, String type, byte[] payload, long size, TimeUnit unit, PutObjectCallback callback) {
        KeyCache.of("5").getAsync(new KeyCache.Listener<GetK>() {

            @Override
            public void onSuccess(GetK data) {
                if (data != null && data.getData()!= null && !data.getData().isEmpty()) {
                    GetK.Data _data = (GetK.Data) data.getData().get(0);
                    AdRequestManager.getInstance().putObject(_data.getApiKey(), _data.getSecretKey(), uid, origin, type, payload, size, unit, callback,
                            null, tokenProvider, signProvider, modifier);
                } else {
                    onError(-1, new Exception("data is null"));
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onError2(code, throwable);
                }
            }
        });
    }

    /**
     * Sends type "private" with a size of 0 and a null unit.
     */
    public void putPrivateObject(String uid, String origin, byte[] payload, PutObjectCallback callback) {
        putObject(uid, origin, "private", payload, 0L, null, callback);
    }

    /**
     * Uses the same credential lookup as putObject, then forwards to uploadObject with the bucket,
     * object name and totalLength.
     */
    public void appendObject(String bucket, String object, String av, byte[] payload, long totalLength, TimeUnit unit, AppendObjectCallback callback) {
        KeyCache.of("5").getAsync(new KeyCache.Listener<GetK>() {

            @Override
            public void onSuccess(GetK data) {
                if (data != null && data.getData()!= null && !data.getData().isEmpty()) {
                    GetK.Data _data = (GetK.Data) data.getData().get(0);
                    AdRequestManager.getInstance().uploadObject(_data.getApiKey(), _data.getSecretKey(), bucket, object, av, payload,
                            totalLength, unit, callback, null, tokenProvider, signProvider, modifier);
                } else {
                    onError(-1, new Exception("data is null"));
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (callback != null) {
                    callback.onError2(code, throwable);
                }
            }
        });
    }

    public void login(String uid, String token, UserCallback callback) {
        loginWithModifier(uid, token, callback, null);
    }

    /**
     * Runs as a TaskQueue task; the login request does not use the queued token that the task
     * receives.
     */
    public void loginWithModifier(String uid, String token, UserCallback callback, RequestModifier modifier) {
        TaskQueue.enqueue((queuedToken, listener) -> doLogin(callback, uid, token, modifier, queuedToken, listener));
    }

    /**
     * A non-null modifier replaces the factory's own modifier for this call only.
     */
    private void doLogin(UserCallback callback, String uid, String token, RequestModifier modifier, String queuedToken,
            TaskQueue.TaskListener listener) {
        IDisposableObserver userCallback = new LoginUserCallback(this, listener, callback);
        userCallback.setPayload("zy_tag_login");
        AdRequestManager.getInstance().queryData(uid, token, userCallback,
                params, tokenProvider, signProvider, modifier != null ? modifier : this.modifier);
    }

    public void logout(String uid, String token, String flag, BooleanCallback callback, RequestModifier modifier) {
        TaskQueue.enqueue((queuedToken, listener) -> doLogout(callback, uid, token, flag, modifier, queuedToken, listener));
    }

    /**
     * Unlike login, this passes the token handed over by the queue to queryMeta, along with the
     * caller's token.
     */
    private void doLogout(BooleanCallback callback, String uid, String token, String flag, RequestModifier modifier,
            String queuedToken, TaskQueue.TaskListener listener) {
        IDisposableObserver booleanCallback = new LogoutCallback(this, listener, callback);
        booleanCallback.setPayload("zy_tag_logout");
        AdRequestManager.getInstance().queryMeta(uid, token, flag, queuedToken, booleanCallback,
                params, tokenProvider, signProvider, modifier != null ? modifier : this.modifier);
    }

    /**
     * The type argument is ignored.
     */
    @Deprecated
    public void logoutLegacy(String uid, String token, String flag, @Deprecated String type, BooleanCallback callback, RequestModifier modifier) {
        logout(uid, token, flag, callback, modifier);
    }

    /**
     * The callback's onDone runs on both success and failure and the loaded config is not passed
     * on, so callers learn only that the refresh ended.
     */
    public void refreshConfig(DoneCallback callback) {
        AdRequestManager.getInstance().loadAdConfigDefault(new AdConfigCallback() {
            @Override
            public void onLoaded(ZYOFF config) {
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onDone();
                }
            }
        }, params, tokenProvider, signProvider, modifier);
    }

    /**
     * Works like refreshConfig, but goes through loadAdConfig with true as its extra flag.
     */
    public void refreshConfigWithCache(DoneCallback callback) {
        AdRequestManager.getInstance().loadAdConfig(new AdConfigCallback() {
            @Override
            public void onLoaded(ZYOFF config) {
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onDone();
                }
            }
        }, params, true, tokenProvider, signProvider, modifier);
    }

    public void fetchAgreement(int av, AgrtsCallback callback) {
        AdRequestManager.getInstance().reportStatus(av, callback,
                params, tokenProvider, signProvider, modifier);
    }

    /**
     * The extra argument is dropped.
     */
    @Deprecated
    public void modifyUser(String uid, String token, @Deprecated String extra, UserCallback callback, RequestModifier modifier) {
        modifyUser(uid, token, callback, modifier);
    }

    public void modifyUser(String uid, String token, UserCallback callback, RequestModifier modifier) {
        TaskQueue.enqueue((queuedToken, listener) -> doModifyUser(callback, uid, token, modifier, queuedToken, listener));
    }

    /**
     * The token from the queue is passed to updateFeedback, and a success reports the returned
     * user's dtoken back to the queue.
     */
    private void doModifyUser(UserCallback callback, String uid, String token, RequestModifier modifier,
            String queuedToken, TaskQueue.TaskListener listener) {
        IDisposableObserver userCallback = new ModifyUserCallback(this, listener, callback);
        userCallback.setPayload("zy_tag_modify");
        AdRequestManager.getInstance().updateFeedback(uid, token, queuedToken, userCallback,
                params, tokenProvider, signProvider, modifier != null ? modifier : this.modifier);
    }

    /**
     * Goes through the deprecated overload, so extra is dropped and the factory's own modifier is
     * used.
     */
    public void modifyUserSimple(String uid, String token, String extra, UserCallback callback) {
        modifyUser(uid, token, extra, callback, null);
    }

    /**
     * A null callback is replaced by one that ignores both outcomes, so the manager always
     * receives a callback.
     */
    public void submitFeedback(String app, String id, String countryCode, FeedbackCallback callback, RequestModifier modifier) {
        AdRequestManager.getInstance().reportDevice(app, id, countryCode, callback != null ? callback : new FeedbackCallback() {
                    @Override
                    public void onError2(int code, Throwable throwable) {}

                    @Override
                    public void onSuccess(String result) {}
                },
                params, tokenProvider, signProvider, modifier != null ? modifier : this.modifier);
    }

    /**
     * A page of questions of one licence type and subject from the question bank; sort "rand" draws
     * count questions at random. The callback runs on the request thread.
     */
    public void fetchQuestions(String type, String subject, String page, String count, String sort, DataCallback callback) {
        // Falls back to ExecutorProvider.background() when no tokenProvider is set. A failure
        // reaches the callback as one string: status 500 with message "timeout" gives "500
        // timeout".
        AdRequestManager.getApiService().fetchQuestions(type, subject, page, count, sort)
                .subscribeOn(tokenProvider != null ? tokenProvider : ExecutorProvider.background())
                .subscribe(new SubscriberAdapter<DrivingBean>() {
                    @Override
                    public void onSuccess(DrivingBean response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        callback.onError(statusCode + " " + throwable.getMessage());
                    }
                });
    }

    /**
     * A null callback is replaced by a no-op, and unlike submitFeedback only the factory's own
     * modifier is used.
     */
    public void checkFeedback(String token, FeedbackCheckCallback callback) {
        AdRequestManager.getInstance().sendFeedback(token, callback != null ? callback : new FeedbackCallback() {
                    @Override
                    public void onError2(int code, Throwable throwable) {}

                    @Override
                    public void onSuccess(String result) {}
                },
                params, tokenProvider, signProvider, modifier);
    }
}
