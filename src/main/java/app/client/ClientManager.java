/*
 * Links this app to a separate test app through a bound service, chosen by a config taken from the
 * splash activity's intent or from preferences. preInit2 parses the config, and onConfigLoaded
 * then either schedules a bind through connectService or finishes through exitOrClear and
 * shutdown. When the bind completes, the app registers with the service and exitOrClear either
 * moves to STATUS_AUTH_SUCCESS, clears data, or exits the process. Messages from the send methods
 * pass through a single-thread executor into MessageQueue. Its worker thread delivers them only
 * while status is STATUS_AUTH_SUCCESS and bindState is STATE_CONNECT. Both fields are volatile and
 * are shared by the main thread, the executor, the timer thread and the worker.
 */
package app.client;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.easytest.entity.ClientMessage;
import com.by.zhangying.adhelper.easytest.entity.ConfigEntity;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ipc.RemoteService;

import io.reactivex.Observable;
import io.reactivex.Observer;

import util.CryptoUtil;
import util.LogUtil;
import util.PrefsStore;
import util.ProcessUtils;

import executor.ExecutorProvider;

public class ClientManager {
    /**
     * Holds one of the STATUS_* values. It goes from INIT to WORKING in onConfigLoaded, to SUCCESS
     * or SHUTDOWN in exitOrClear, and to FINAL only on a second pushed config that links.
     */
    private volatile int status = 0;
    /**
     * Set when the service connects and cleared on binder death. Every caller checks for null or
     * catches NullPointerException.
     */
    private RemoteService service;
    private ConfigEntity config;
    /**
     * Static copies of the config flags, so the static getters can read them without the
     * singleton.
     */
    private static boolean debug, privacy, showAdError;

    /**
     * Held weakly so the process-lifetime singleton does not keep the splash activity alive.
     */
    private WeakReference<ZySplashActivity> activityRef;

    /**
     * Holds one of the STATE_* values and normally moves DEFAULT, SCHEDULE, BINDING, CONNECT.
     * DISCONNECT is set only by shutdown and blocks all further binding and sending.
     */
    private volatile int bindState;

    /**
     * The pending 500 ms bind timer. It is disposed once it fires, when a bind is forced, or on
     * shutdown.
     */
    private Disposable disposable;
    private MessageQueue messageQueue;

    /**
     * Read once at construction. It is the key for CryptoUtil and the target of "pm clear".
     */
    private final String packageName = RequestApplication.getContext().getPackageName();

    /**
     * A single thread keeps messages entering the queue in the same order sendMessage was called.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * When the remote process dies, the binder is unlinked and the service dropped.
     * resetConnection then rebinds, but only if the state was still STATE_CONNECT.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (service != null) {
                service.asBinder().unlinkToDeath(deathRecipient, 0);
                service = null;
                //  执行重连操作
                resetConnection();
            }
        }
    };

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Ignores a repeated connect callback, because the binder is already linked and
            // registered.
            if (bindState == STATE_CONNECT) {
                return;
            }
            bindState = STATE_CONNECT;
            try {
                // A link failure is only printed, and the connection is still used.
                iBinder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            service = RemoteService.Stub.asInterface(iBinder);
            try {
                // Registers with the report JSON, encrypted with this package name as key.
                service.register(CryptoUtil.encrypt(packageName, AD.buildReportJson()));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Lets exitOrClear decide, now that the service exists, whether delivery may start.
            onServiceReady();
        }

        // Like the two callbacks below, this rebinds only when the state was STATE_CONNECT. A loss
        // during STATE_BINDING is left alone.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            //App意外退出时，会走这个回调
            resetConnection();
        }

        @Override
        public void onBindingDied(ComponentName componentName) {
            resetConnection();
        }

        @Override
        public void onNullBinding(ComponentName componentName) {
            resetConnection();
        }
    };

    public static final int STATUS_AUTH_INIT = 0;
    public static final int STATUS_AUTH_WORKING = 1;
    public static final int STATUS_AUTH_FINAL = 2;
    public static final int STATUS_AUTH_SUCCESS = 3;
    public static final int STATUS_SHUTDOWN = -1;

    public static final int STATE_DEFAULT = 0;
    public static final int STATE_SCHEDULE = 1;
    public static final int STATE_BINDING = 2;
    public static final int STATE_CONNECT = 3;
    public static final int STATE_DISCONNECT = -1;

    /**
     * Holder idiom: the instance, and with it the worker thread, is created on the first
     * getInstance call, and JVM class initialisation makes that thread-safe.
     */
    private static class SingletonHolder {
        private final static ClientManager instance = new ClientManager();

        public static ClientManager getInstance() {
            return instance;
        }
    }

    public static ClientManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * FIFO of message strings guarded by a fair lock. One worker thread waits on notEmpty until
     * there is a message and isReady() is true.
     */
    private class MessageQueue {
        private Lock lock = new ReentrantLock(true);
        private Condition notEmpty = lock.newCondition();
        private LinkedList<String> queue = new LinkedList<>();

        private volatile boolean stopped = false;
        private Thread thread;
        private Runnable worker = new Runnable() {
            @Override
            public void run() {
                try {
                    // Priority is only a hint, so failures are ignored and delivery still works.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
                } catch (IllegalArgumentException | SecurityException e) {
                    //  ignore
                }

                while (!stopped) {
                    String message = null;
                    lock.lock();
                    try {
                        // Re-checks isReady after every wake-up. isReady may call connect or
                        // stop(), and stop() takes this same lock again, which works because the
                        // lock is reentrant.
                        while (!stopped && (queue.isEmpty() || !isReady())) {
                            notEmpty.await();
                        }
                        message = queue.poll();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        lock.unlock();
                    }

                    // The IPC call is made outside the lock, so enqueue callers are not blocked
                    // while a delivery is in progress.
                    boolean success = false;
                    try {
                        if (service != null) {
                            success = service.deliver(message);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // A failed or skipped delivery goes back to the head, so order is kept. With
                    // no service this happens on every pass until isReady blocks the loop again.
                    if (!success) {
                        lock.lock();
                        try {
                            //  放到队列头等待进程就绪下次继续发送
                            queue.addFirst(message);
                            //  激活线程下次主动转发（双重保证）
                            notEmpty.signal();
                        } finally {
                            lock.unlock();
                        }
                    }
                }
            }
        };

        /**
         * Once stopped, new messages are dropped without notice.
         */
        void enqueue(String data) {
            if (stopped) {
                return;
            }
            lock.lock();
            try {
                queue.add(data);
                notEmpty.signal();
            } finally {
                lock.unlock();
            }
        }

        /**
         * Called from the constructor. A second call finds the thread already running.
         */
        void start() {
            if (thread != null) {
                //  唤醒线程下次转发
                notEmpty.signal();
                return;
            }
            stopped = false;
            thread = new Thread(worker);
            thread.start();
        }

        /**
         * Wakes the worker so it sees stopped and leaves its loop, then discards everything
         * pending. It does not wait for the thread to end.
         */
        void stop() {
            if (thread == null) {
                return;
            }
            stopped = true;
            lock.lock();
            try {
                notEmpty.signal();
                queue.clear();
            } finally {
                lock.unlock();
            }
            thread = null;
        }

        /**
         * Called after status becomes STATUS_AUTH_SUCCESS, so that a waiting worker re-evaluates
         * isReady.
         */
        void wake() {
            if (!stopped) {
                lock.lock();
                try {
                    notEmpty.signal();
                } finally {
                    lock.unlock();
                }
            }
        }

    }

    /**
     * Each cancel handler for the wait dialogs ends the session through shutdown.
     */
    private void onConnectCancel(View view) {
        shutdown();
    }

    private void onLinkCancel(View view) {
        shutdown();
    }

    private void onClearCancel(View view) {
        shutdown();
    }

    /**
     * The worker starts right away but stays blocked until authorisation and connection make
     * isReady true.
     */
    private ClientManager() {
        messageQueue = new MessageQueue();
        messageQueue.start();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isPrivacy() {
        return privacy;
    }

    public static boolean isShowAdError() {
        return showAdError;
    }

    public void onActivityResume(Activity activity) {
        if (activity != null && activity instanceof ZySplashActivity) {
            ZySplashActivity splashActivity = (ZySplashActivity) activity;
            splashActivity.continueStart();
        }
    }

    /**
     * Queues the message like sendMessage and always returns false.
     */
    public boolean trySendMessage(ClientMessage clientMessage) {
        sendMessage(clientMessage);
        return false;
    }

    public void sendMessage(ClientMessage clientMessage) {
        // After shutdown or disconnect, messages are dropped. Before authorisation they are queued
        // and wait.
        if (status != STATUS_SHUTDOWN && bindState != STATE_DISCONNECT) {
            executor.execute(() -> dispatchMessage(clientMessage));
        }
    }

    private void dispatchMessage(ClientMessage clientMessage) {
        String encrypted = clientMessage.consume();
        messageQueue.enqueue(encrypted);
    }

    /**
     * Works only for a ZySplashActivity. It reads the config from the intent unless the launch
     * came from history and the fromHistoryKey extra is true; for example, a history launch with
     * that extra false still reads the intent.
     */
    public void preInit2(Activity activity) {
        ConfigEntity configEntity = null;
        if (activity != null && activity instanceof ZySplashActivity) {
            AD.checkHwTest(activity);
            activityRef = new WeakReference<>((ZySplashActivity) activity);
            boolean fromHistory = (activity.getIntent().getFlags()
                    & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                    == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
            LogUtil.logDebug("ClientManager", "preInit() called with: fromHistory = [" + fromHistory + "] " + activity.getIntent().getBooleanExtra(ClientConstants.fromHistoryKey, false));

            if (!fromHistory || !activity.getIntent().getBooleanExtra(ClientConstants.fromHistoryKey, false)) {
                // The extra is decrypted with the package name and parsed by Gson. A null result
                // falls through to the stored config below.
                configEntity = CommonUtils.getGson().fromJson(CryptoUtil.decrypt(packageName, activity.getIntent().getStringExtra(ClientConstants.extraKey)), ConfigEntity.class);
                if (configEntity != null) {
                    if (configEntity.isEasyTest()) {
                        PrefsStore.getInstance().putString(ClientConstants.configKey, activity.getIntent().getStringExtra(ClientConstants.extraKey));
                    } else {
                        PrefsStore.getInstance().remove(ClientConstants.configKey);
                        // Leaving easy-test mode resets everything, finishes the activity and ends
                        // the process.
                        if (configEntity.isExitEasyTest()) {
                            shutdown();
                            AdManager.initConfig();
                            activity.finish();
                            System.exit(0);
                            return;
                        }
                    }
                    onConfigLoaded(true, configEntity);
                    return;
                }
            }

            // Fallback: uses the stored config if there is one, otherwise null.
            configEntity = PrefsStore.getInstance().hasKey(ClientConstants.configKey)
                    ? CommonUtils.getGson().fromJson(CryptoUtil.decrypt(packageName, PrefsStore.getInstance().getString(ClientConstants.configKey)), ConfigEntity.class)
                    : null;
            onConfigLoaded(false, configEntity);
        } else {
            onConfigLoaded(false, configEntity);
        }
    }

    /**
     * Only the first call, in STATUS_AUTH_INIT, always acts. Later calls act only when fromPush is
     * true, which preInit2 passes only together with a non-null config, so config is not null in
     * that branch.
     */
    public final void onConfigLoaded(boolean fromPush, ConfigEntity configEntity) {
        if (status == STATUS_AUTH_INIT) {
            status = STATUS_AUTH_WORKING;
            if (configEntity != null) {
                config = configEntity;
                debug = config.isDebug();
                privacy = config.isPrivacy();
                showAdError = config.isShowAdError();
                AD.saveOaid(config.getOaid());
                // Links when link or easy-test is set. Otherwise exitOrClear runs and then
                // shutdown stops everything.
                if (config.isLink() || config.isEasyTest()) {
                    WeakReference<ZySplashActivity> ref = activityRef;
                    ZySplashActivity activity = ref == null ? null : ref.get();
                    if (activity != null) {
                        activity.showWaitDialog("正在连接测试App...", this::onConnectCancel);
                    }
                    connect();
                } else {
                    exitOrClear();
                    shutdown();
                }
            } else {
                // A null config leaves the config field null, so exitOrClear shuts the queue down.
                exitOrClear();
            }
        } else {
            //  被打开了第二次
            if (fromPush) {
                status = STATUS_AUTH_WORKING;
                config = configEntity;
                debug = config.isDebug();
                privacy = config.isPrivacy();
                showAdError = config.isShowAdError();
                AD.saveOaid(config.getOaid());
                if (config.isLink()) {
                    WeakReference<ZySplashActivity> ref = activityRef;
                    ZySplashActivity activity = ref == null ? null : ref.get();
                    if (activity != null) {
                        activity.showWaitDialog("正在连接测试App...", this::onLinkCancel);
                    }
                    // STATUS_AUTH_FINAL makes the next exitOrClear exit the process instead of
                    // granting delivery. connectService(true) drops the old binding and binds
                    // again.
                    status = STATUS_AUTH_FINAL;
                    connectService(true);
                } else {
                    exitOrClear();
                    shutdown();
                }
            }
        }
    }

    private void connect() {
        connectService(false);
    }

    /**
     * From STATE_DEFAULT it schedules bindService after 500 ms on a background executor. With
     * isForce it first undoes a pending timer or an existing binding, then schedules again.
     * STATE_DISCONNECT blocks both paths.
     */
    public final void connectService(boolean isForce) {
        if (bindState == STATE_DEFAULT) {
            bindState = STATE_SCHEDULE;
            //  500ms后尝试绑定
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(ExecutorProvider.background())
                    .observeOn(ExecutorProvider.background())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // If a force or shutdown changed the state during the wait, no bind is
                            // attempted.
                            if (bindState == STATE_SCHEDULE) {
                                boolean connected = RequestApplication.getContext().bindService(ClientConstants.getIntent(), connection, Context.BIND_AUTO_CREATE);
                                if (connected) {
                                    // onServiceConnected may already have run and set CONNECT, so
                                    // that state is not downgraded.
                                    if (bindState != STATE_CONNECT) {
                                        bindState = STATE_BINDING;
                                    }
                                    disposeSubscription();
                                } else if (bindState == STATE_SCHEDULE) {
                                    disposeSubscription();
                                    bindState = STATE_DEFAULT;
                                    connect();
                                }
                            } else {
                                disposeSubscription();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A timer error also resets the state and schedules a retry.
                            disposeSubscription();
                            bindState = STATE_DEFAULT;
                            connect();
                        }

                        @Override
                        public void onComplete() {
                        }

                        private void disposeSubscription() {
                            if (disposable != null) {
                                disposable.dispose();
                                disposable = null;
                            }
                        }
                    });
        } else if (isForce && bindState != STATE_DISCONNECT) {
            // The earlier state tells which resource to release: the timer when scheduled, or the
            // binding when binding or connected.
            int before = bindState;
            bindState = STATE_DEFAULT;
            if (before == STATE_SCHEDULE) {
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
            } else if (before == STATE_BINDING || before == STATE_CONNECT) {
                RequestApplication.getContext().unbindService(connection);
            }
            connect();
        }
    }

    private void resetConnection() {
        if (bindState == STATE_CONNECT) {
            bindState = STATE_DEFAULT;
            connect();
        }
    }

    /**
     * Runs on the worker thread while it holds the queue lock.
     */
    private boolean isReady() {
        //  如果状态为STATUS_SHUTDOWN，则结束线程执行
        if (status == STATUS_SHUTDOWN) {
            messageQueue.stop();
            return false;
        }
        if (status == STATUS_AUTH_SUCCESS) {
            if (bindState == STATE_CONNECT) {
                return true;
            }
            //  已授权但尚未连接，重新发起连接
            connect();
        }
        return false;
    }

    /**
     * Removing the stored config stops the next launch from reconnecting from preferences. Both
     * fields go to terminal values and the splash activity continues.
     */
    public final void shutdown() {
        PrefsStore.getInstance().remove(ClientConstants.configKey);
        status = STATUS_SHUTDOWN;
        bindState = STATE_DISCONNECT;
        messageQueue.stop();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        WeakReference<ZySplashActivity> ref = activityRef;
        ZySplashActivity activity = ref == null ? null : ref.get();
        if (activity != null) {
            activity.continueStart();
        }
    }

    private void onServiceReady() {
        exitOrClear();
    }

    /**
     * Acts only in WORKING or FINAL. A null config stops the queue. A config with clear set wipes
     * data, notifies state 1 and exits. Otherwise FINAL notifies 3 and exits, while WORKING
     * notifies 2, becomes STATUS_AUTH_SUCCESS and wakes the queue.
     */
    public final void exitOrClear() {
        if (status != STATUS_AUTH_WORKING && status != STATUS_AUTH_FINAL) {
            return;
        }
        if (config == null) {
            status = STATUS_SHUTDOWN;
            messageQueue.stop();
        } else if (config.isClear()) {
            status = STATUS_SHUTDOWN;
            ZySplashActivity activity = activityRef == null ? null : activityRef.get();
            if (activity != null) {
                activity.showWaitDialog("正在清除App数据...", this::onClearCancel);
                final ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                // && binds tighter than ||, so clearAllData runs when clearMore is false, or when
                // both the system clear and "pm clear" fail. For example, with clearMore true and
                // am null, an exit code of 0 from pm clear skips it.
                if (!config.isClearMore() || (am == null || !am.clearApplicationUserData()) && ProcessUtils.execWithTimeout("pm clear " + packageName, 5000) != 0) {
                    RequestApplication.getRequestApplication().clearAllData();
                }
                try {
                    // The service may still be null here, so NullPointerException is caught as
                    // well.
                    service.notifyState(1);
                } catch (RemoteException | NullPointerException e) {
                    e.printStackTrace();
                }
                AdManager.initConfig();
                System.exit(0);
            }
        } else {
            if (status == STATUS_AUTH_FINAL)  //  已经是最后一道关卡了，不能再重试了
            {
                status = STATUS_SHUTDOWN;
                try {
                    service.notifyState(3);
                } catch (RemoteException | NullPointerException e) {
                    e.printStackTrace();
                }
                AdManager.initConfig();
                System.exit(0);
            } else {
                try {
                    service.notifyState(2);
                } catch (RemoteException | NullPointerException e) {
                }
                status = STATUS_AUTH_SUCCESS;
                messageQueue.wake();
            }
            WeakReference<ZySplashActivity> ref = activityRef;
            ZySplashActivity activity = ref == null ? null : ref.get();
            if (activity != null) {
                activity.continueStart();
            }
        }
    }

    /**
     * Uses type 1 by default.
     */
    public void sendAd(ADConfig.Ad ad, String spaceId, int page) {
        sendAdWithType(ad, spaceId, page, 1);
    }

    public void sendAdWithType(ADConfig.Ad ad, String spaceId, int page, int type) {
        sendMessage(ClientMessage.createAd(ad, page, spaceId, type));
    }

    public void sendAdWithExtra(ADConfig.Ad ad, String spaceId, int page, int type, int code, String message) {
        // Joins code and message with a space, so 404 and "timeout" become "404 timeout".
        sendMessage(ClientMessage.createAd(ad, page, spaceId, type, code + " " + message));
    }

    public void sendAdWithInfo(ADConfig.Ad ad, String spaceId, int page, int code, String message) {
        sendAdWithExtra(ad, spaceId, page, 1, code, message);
    }

    /**
     * These four helpers send one-letter levels: "d", "e", "i" and "w".
     */
    public void logDebug(String tagName, String data) {
        sendLog("d", tagName, data);
    }

    public void logError(String tagName, String data) {
        sendLog("e", tagName, data);
    }

    public void logInfo(String tagName, String data) {
        sendLog("i", tagName, data);
    }

    public void logWarn(String tagName, String data) {
        sendLog("w", tagName, data);
    }

    public void sendLog(String l, String tag, String data) {
        sendMessage(ClientMessage.createLog(l, tag, data));
    }

    /**
     * Sends no extra data.
     */
    public void sendNetLog(String url, long time) {
        sendNet(url, time, null);
    }

    public void sendNet(String url, long time, String data) {
        sendMessage(ClientMessage.createNet(url, time, data));
    }

    /**
     * Sends no description.
     */
    public void sendPrivacy(int state) {
        sendPrivacyInfo(state, null);
    }

    public void sendPrivacyInfo(int state, String des) {
        sendMessage(ClientMessage.createPrivacy(state, des));
    }
}
