/*
 * Pools ad requests so that several ad slots sharing one config id can be served by a single
 * fetch, and keeps the fetched ads for reuse. obtainAd registers a slot's holder and config, then
 * posts triggerAd after defaultDelay. triggerAd serves waiting slots from unexpired, unused cached
 * ads, or starts one request per id through requestAd. The adapter's results come back as
 * onRequested, onFailed or onRetrySelf. Every entry point runs its body through runWithLock, which
 * runs one task at a time and queues the rest, so these bodies do not overlap each other.
 */
package app.adcache;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.AdStatistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.base.AdCallback;

import app.ads.adapter.BannerAdapter;
import app.ads.adapter.NativeAdapter;

import util.LogUtil;

public class AdCacheHelper {
    /**
     * 最近一次obtainAd的请求标识，只有标识一致时triggerAd才会处理
     */
    public int mRequestId;
    /**
     * key:广告位广告ID，value:广告模块广告ID数组
     */
    public Map<String, String[]> mAdIds = new HashMap<>();
    /**
     * key:广告请求缓存Key广告位广告ID，value:广告实体数组
     */
    public Map<String, AdCallback[]> mAdBeans = new HashMap<>();
    /**
     * key:广告ID，value:广告
     */
    public Map<String, ADConfig> mAdConfigs = new HashMap<>();
    /**
     * Waiting holders keyed by getLinkAdId; as a TreeMap with natural ordering it rejects null
     * keys, and the logged key list comes out sorted.
     */
    public Map<String, AdCallbackHolder> mAdCallbacks = new TreeMap<>();
    /**
     * Ids with a request in flight; requestAd returns early for an id already here, and the
     * fallback lambdas in requestAd remove it.
     */
    public Set<String> mReqTasks = new HashSet<>();

    /**
     * True while no runWithLock task is running; getAndSet lets exactly one caller claim it.
     */
    public final AtomicBoolean idle = new AtomicBoolean(true);
    /**
     * Tasks that arrived while another task was running; they run one at a time as each task
     * finishes.
     */
    public final BlockingQueue<Runnable> pendingTasks = new LinkedBlockingQueue<>();

    public AdCacheHelper() {

    }

    /**
     * Nested holder class, so sInstance is created by JVM class initialisation when getInstance
     * first touches it.
     */
    public static final class SingletonHolder{
        public static final AdCacheHelper sInstance = new AdCacheHelper();
        public static AdCacheHelper getInstance() {
            return sInstance;
        }
    }

    public static AdCacheHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Milliseconds between obtainAd and its triggerAd; obtainAd calls that land inside this window
     * are batched into one trigger.
     */
    public static long defaultDelay = 50L;

    /**
     * Entry point; if another task is running, this work is queued and runs later instead of
     * during this call.
     */
    public void obtainAd(ADConfig config, Activity activity, AdCallbackHolder callback) {
        runWithLock(() -> {
            doObtainAd(config, activity, callback);
        });
    }

    /**
     * Called from obtainAd under runWithLock.
     */
    public final void doObtainAd(ADConfig config, Activity activity, AdCallbackHolder callback) {
        String id = config.getId();
        String adId = config.getLinkAdId();
        LogUtil.d("AD_AdCacheHelper", "[" +config.getLinkAdId() + "] obtainAd " + config.isIdLengthValid());
        if (config.isIdLengthValid()) {
            mRequestId = CommonUtils.getRandom().nextInt();
            int request = mRequestId;
            // The slot asks again before being served: the old holder is finished and replaced,
            // and mAdIds is left as is, so the link id is not listed twice.
            if (mAdCallbacks.containsKey(adId)) {
                LogUtil.d("AD_AdCacheHelper", "[" +config.getLinkAdId() + "] obtainAd remove pre callback");
                mAdCallbacks.remove(adId).finish();
                mAdCallbacks.put(adId, callback);
            } else {
                // New slot: its link id is appended to the list for its id, so one fetch for that
                // id can serve all of them.
                mAdCallbacks.put(adId, callback);
                //mAdIds：广告位adId引用adId，多个广告位可以引用同一个adId，实现不同广告位之间可以共享同一条广告
                if (mAdIds.containsKey(id)) {
                    String[] ids_p = mAdIds.get(id);
                    String[] ids = new String[ids_p.length + 1];
                    System.arraycopy(ids_p, 0, ids, 0, ids_p.length);
                    ids[ids_p.length] = adId;
                    mAdIds.put(id, ids);
                } else {
                    mAdIds.put(id, new String[]{adId});
                }
            }
            mAdConfigs.put(adId,config);
            // Only builds a debug dump of the caches; no state changes here.
            if(AD.isAdEnabled()) {
                StringBuilder builder = new StringBuilder();
                Iterator<Map.Entry<String, AdCallback[]>> it = mAdBeans.entrySet().iterator();
                builder.append("mAdBeans[");
                while (it.hasNext()) {
                    Map.Entry<String, AdCallback[]> entry = it.next();
                    builder.append(entry.getKey()).append(":").append(entry.getValue().length).append(", ");
                }
                builder.append(" ], mAdCallbacks[");
                Iterator<Map.Entry<String, String[]>> it_1 = mAdIds.entrySet().iterator();
                while (it_1.hasNext()) {
                    Map.Entry<String, String[]> entry_1 = it_1.next();
                    builder.append(entry_1.getKey()).append(":").append(Arrays.toString(entry_1.getValue())).append(", ");
                }
                builder.append(" ], mAdConfigs[").append(Arrays.toString(mAdConfigs.keySet().toArray())).append(" ], mAdCallback[").append(Arrays.toString(mAdCallbacks.keySet().toArray())).append(" ]");
                LogUtil.d("AD_AdCacheHelper", "[" +config.getLinkAdId() + "] obtainAd todo " + builder.toString());
            }
            // The trigger carries this call's token. Because it is posted on the main handler
            // after defaultDelay, it runs as a new runWithLock task and not inside this one.
            LogUtil.MainHandler.postDelayed(() -> {
                postTrigger(request,activity);
            },defaultDelay);
        } else {
            // Invalid id length: the slot fails at once with code -10000 and is never registered,
            // so no trigger is posted.
            String msg = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。", AD.getAdValue(config.getModuleId(), config.getAdId()), config.getLinkAdId(), config.getId());

            ADControl.removeAdKeep(config);

            callback.onAdFailed(-10000, msg);

            AdStatistics.getInstance().recordLoadFor(config,0,-10000,msg);
        }
        LogUtil.d("AD_AdCacheHelper", "[" +config.getLinkAdId() + "] obtainAd-END " + config.isIdLengthValid());
    }

    /**
     * Runs tasks one at a time without blocking. The caller that flips idle from true to false
     * runs its task; when that task is done, it restores idle and runs the next queued task
     * through the same path, which drains the queue recursively. A caller that finds idle false
     * only queues its task, and this includes a task started from inside a running one. Such
     * nested posts therefore run after the current task returns, not within it.
     */
    public final void runWithLock(Runnable runnable) {
        boolean firstFetch = idle.getAndSet(false);
        if (firstFetch) {
            try {
                runnable.run();
            } finally {
                // idle is restored before polling so that the queued task can claim the flag.
                idle.set(true);
                Runnable retOk = pendingTasks.poll();
                if (retOk != null) {
                    LogUtil.d("AD_AdCacheHelper", "LOCK trigger " + retOk.hashCode());
                    runWithLock(retOk);
                }
            }
        } else {
            LogUtil.d("AD_AdCacheHelper", "LOCK offer " + runnable.hashCode());
            pendingTasks.offer(runnable);
            // Re-check after queueing: the running task may have finished between the getAndSet
            // and the offer, and without this check the queued task would wait for some later
            // call.
            if (idle.get()) {
                Runnable retOk = pendingTasks.poll();
                if (retOk != null) {
                    runWithLock(retOk);
                }
            }
        }
    }

    /**
     * Wraps triggerAd as a runWithLock task; postRequest, postFailed, postRequested and postRetry
     * do the same for their handlers.
     */
    public final void postTrigger(int requestId,Activity activity) {
        runWithLock(() -> {
            triggerAd(requestId,activity);
        });
    }

    /**
     * Does nothing unless requestId is the latest token. For each id it first tries to serve
     * waiting slots from cached ads, and for any id that still has unserved slots it starts one
     * request.
     */
    public final void triggerAd(int requestId,Activity activity) {
        boolean req = mRequestId == requestId;
        LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd " +req);
        if (req) {
            LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd " +activity.getClass().getSimpleName()+" "+mAdIds.size());
            Iterator<Map.Entry<String, String[]>> it = mAdIds.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String[]> adIdEntry = it.next();
                List<String> ids = new ArrayList<>(Arrays.asList(adIdEntry.getValue()));
                int cnt = ids.size();
                String adId = adIdEntry.getKey();
                if (mAdBeans.containsKey(adId)) {
                    LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd has temp");
                    List<AdCallback> adsTemp = new ArrayList<>(Arrays.asList(mAdBeans.get(adId)));
                    List<AdCallback> available = new ArrayList<AdCallback>();
                    // Walks backwards so that removing expired ads does not shift indices still to
                    // visit; available ends up in reverse cache order and holds only unexpired,
                    // unused ads.
                    for (int i = adsTemp.size() - 1; i >= 0; --i) {
                        AdCallback ad = adsTemp.get(i);
                        if (ad.isExpired()) {
                            adsTemp.remove(i);
                        } else if (!ad.isUsed()) {
                            available.add(ad);
                        }
                    }
                    if(available.isEmpty()) {
                        LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd no temp");
                        // No usable ads: the whole cache entry is dropped, including used ads that
                        // have not expired.
                        mAdBeans.remove(adId);
                    } else {
                        LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd has temp");
                        int cnt4Temp = available.size();
                        // Serves every waiting slot by cycling through the available ads, so one
                        // ad can go to several slots; e.g. 3 slots and 2 ads give i=2 -> ad 0, i=1
                        // -> ad 1, i=0 -> ad 0. Finished holders are removed without getting an
                        // ad.
                        for (int i = cnt - 1; i >= 0; --i) {
                            String key = ids.remove(i);
                            AdCallbackHolder holder = mAdCallbacks.remove(key);
                            if(holder.isFinish()) continue;
                            holder.obtain(available.get(i % cnt4Temp));
                        }
                        // Keeps only the unexpired ads; toArray allocates a larger array when
                        // adsTemp holds more than cnt4Temp ads.
                        mAdBeans.put(adId, adsTemp.toArray(new AdCallback[cnt4Temp]));
                    }
                }
                // When every slot of this id was served, the entry leaves mAdIds through the
                // iterator; otherwise one request is started for the id.
                if(ids.isEmpty()) {
                    LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd no need request ad");
                    it.remove();
                } else {
                    String[] ids_array = adIdEntry.getValue();
                    ADConfig config = mAdConfigs.get(ids.get(0));
                    LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd request ad "+adId+" "+Arrays.toString(ids_array)+" "+config.getLinkAdId());
                    // Asks for at most 3 ads however many slots wait; e.g. 5 slots request 3, and
                    // onRequested hands them out in turn. The request is queued and runs after
                    // this task.
                    postRequest(Math.min(3, cnt),adId,ids_array, config,activity);
                }
            }
        }
        LogUtil.d("AD_AdCacheHelper", "[ N/A ] triggerAd-END "+req);
    }

    public final void postRequest(int requestCount,String adId,String[] adIdsValue,ADConfig config,Activity activity) {
        runWithLock(() -> {
            requestAd(requestCount,adId,adIdsValue,config,activity);
        });
    }

    /**
     * At most one request per id is in flight, and a repeated call while the id is marked returns
     * at once. The checks in AD.checkAllPassed run first; on failure the listener records the load
     * and routes to postFailed.
     */
    public final void requestAd(int requestCount, String key, String[] adIds, ADConfig config, Activity activity) {
        boolean pend = mReqTasks.contains(key);
        LogUtil.d("AD_AdCacheHelper", "[" +config.getLinkAdId() + "] requestAd " + pend);
        if (pend) {
            return;
        }
        mReqTasks.add(key);
        LogUtil.d("AD_AdCacheHelper", "[" +config.getLinkAdId() + "] requestAd " + key + " " + Arrays.toString(adIds) + " " + config.getLinkAdId() + " " + activity.getClass().getSimpleName());
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(final int errorCode, final String message) {
                LogUtil.w("AD_AdCacheHelper", "[ N/A ] requestAd onFailed ");
                AdStatistics.getInstance().recordLoadWithKeys(adIds, config, requestCount, errorCode, message);
                LogUtil.TaskRunner.executeOrFallback(() -> {
                    postFailed(key, errorCode, message);
                }, () -> {
                    mReqTasks.remove(key);
                });
            }
        })) {
            return;
        }
        // Adapter results are rescheduled through TaskRunner into postRequested, postFailed or
        // postRetry, each of which takes the lock again; the second lambda given to
        // executeOrFallback clears the in-flight mark.
        app.ads.adapter.AdCallback adCallback = new app.ads.adapter.AdCallback() {
            @Override
            public void onAdsLoaded(final List<AdCallback> ads) {
                LogUtil.d("AD_AdCacheHelper", "[ N/A ] requestAd onRequested "+ads.size());
                LogUtil.TaskRunner.executeOrFallback(() -> {
                    postRequested(key, ads);
                }, () -> {
                    mReqTasks.remove(key);
                });
            }

            @Override
            public void onAdError(final int errorCode, final String message) {
                LogUtil.w("AD_AdCacheHelper", "[ N/A ] requestAd onFailed ");
                LogUtil.TaskRunner.executeOrFallback(() -> {
                    postFailed(key, errorCode, message);
                }, () -> {
                    mReqTasks.remove(key);
                });
            }

            @Override
            public void onAdInfo(final int infoType, final String message) {
                LogUtil.w("AD_AdCacheHelper", "[ N/A ] requestAd onRetrySelf ");
                LogUtil.TaskRunner.execute(() -> {
                    postRetry(key, infoType, message);
                });
            }
        };
        // LINFO and INFO use the native adapter and BANNER the banner one; other ad types start no
        // adapter.
        switch (config.getAd()) {
            case LINFO:
            case INFO:
                new NativeAdapter(key, requestCount, adIds, config, activity, adCallback).start();
                break;
            case BANNER:
                new BannerAdapter(key, requestCount, adIds, config, activity, adCallback).start();
                break;
        }
        LogUtil.d("AD_AdCacheHelper", "[" +config.getLinkAdId() + "] requestAd END " + pend);
    }

    /**
     * 广告位广告ID(key)对应的广告ID(adIdsArray)请求失败
     */
    public final void postFailed(String key, int errorCode, String message) {
        runWithLock(() -> {
            onFailed(key, errorCode, message);
        });
    }

    /**
     * Runs its work only on the main thread; from another thread it re-posts itself through
     * postFailed onto the main handler, taking the lock again there. It removes the id and all of
     * its slots' configs and holders, releases each config's keep through ADControl, and fails the
     * holders that are not finished. Cached ads for the id are left untouched.
     */
    public final void onFailed(String key, int errorCode, String message) {
        LogUtil.d("AD_AdCacheHelper", "onFailed " + LogUtil.MainHandler.isMainThread() + " " + key+" "+errorCode+" "+message);
        if (LogUtil.MainHandler.isMainThread()) {
            if (mAdIds.containsKey(key)) {
                String[] adIdsArray = mAdIds.remove(key);
                List<String> adIds = Arrays.asList(adIdsArray);
                for (String adId : adIds) {
                    //执行各个广告位请求的回调
                    ADConfig c = mAdConfigs.remove(adId);
                    AdCallbackHolder finalCallback = mAdCallbacks.remove(adId);
                    ADControl.removeAdKeep(c);
                    if (finalCallback.isFinish()) {
                        continue;
                    }
                    finalCallback.fail(errorCode,message);
                }
            }
            LogUtil.d("AD_AdCacheHelper", "onFailed-END "+LogUtil.MainHandler.isMainThread() +" "+key+" "+errorCode+" "+message);
        } else {
            LogUtil.MainHandler.post(()-> {
                postFailed(key,errorCode,message);
            });
        }
    }

    /**
     * 广告位广告ID(key)对应的广告ID(adIdsArray)请求成功，且回调
     *
     * @param key 广告位广告ID
     * @param reqAds 广告
     */
    public final void postRequested(String key, List<AdCallback> reqAds) {
        runWithLock(() -> {
            onRequested(key,reqAds);
        });
    }

    /**
     * Hands the fetched ads to the waiting slots in turn, wrapping the index when slots outnumber
     * ads. It then adds all fetched ads to the cache for the id, including the ones just handed
     * out.
     */
    public final void onRequested(String key, List<AdCallback> reqAds) {
        LogUtil.d("AD_AdCacheHelper", "[ N/A ] onRequested " + key + " "+reqAds.size());
        int totalsCnt = reqAds.size();
        String[] prev = mAdIds.remove(key);
        if (prev != null) {
            LogUtil.d("AD_AdCacheHelper", "[ N/A ] onRequested has callbacks "+Arrays.toString(prev));
            List<String> adIds = Arrays.asList(prev);
            int index = 0;
            for (String adId : adIds) {
                AdCallbackHolder callback = mAdCallbacks.remove(adId);
                // A finished holder gets no ad and its config is dropped; index does not advance,
                // so the next live slot gets the same ad.
                if(callback.isFinish()) {
                    LogUtil.d("AD_AdCacheHelper", "[ N/A ] onRequested has callbacks skip");
                    mAdConfigs.remove(adId);
                    continue;
                }
                // e.g. 2 ads and slots A, B, C give A -> 0, B -> 1, C -> 0.
                index = index >= totalsCnt ? 0 : index;
                LogUtil.d("AD_AdCacheHelper", "[ N/A ] onRequested has callbacks todo "+index);
                callback.obtain(reqAds.get(index));
                index++;
            }
        }
        // Appends to an existing cache entry: 2 cached ads plus 3 fetched ones give a 5-element
        // array with the old ads first.
        if (mAdBeans.containsKey(key)) {
            AdCallback[] oldAds = mAdBeans.get(key);
            AdCallback[] newAds = new AdCallback[oldAds.length + totalsCnt];
            System.arraycopy(oldAds, 0, newAds, 0, oldAds.length);
            int index = 0;
            for (AdCallback reqAd : reqAds) {
                newAds[oldAds.length + index] = reqAd;
                index++;
            }
            mAdBeans.put(key, newAds);
        } else {
            mAdBeans.put(key, reqAds.toArray(new AdCallback[totalsCnt]));
        }
    }

    public final void postRetry(String key, int errorCode, String message) {
        runWithLock(() -> {
            onRetrySelf(key,errorCode,message);
        });
    }

    /**
     * Like onFailed, it re-posts itself to the main thread when called elsewhere. It notifies the
     * unfinished holders of the id but removes nothing, so the slots stay registered.
     */
    public final void onRetrySelf(String key, int errorCode, String message) {
        LogUtil.d("AD_AdCacheHelper", "onRetrySelf " + LogUtil.MainHandler.isMainThread() + " " + key+" "+errorCode+" "+message);
        if (LogUtil.MainHandler.isMainThread()) {
            if (mAdIds.containsKey(key)) {
                String[] prev = mAdIds.get(key);
                List<String> adIds = Arrays.asList(prev);
                for (String adId : adIds) {
                    //执行各个广告位请求的回调
                    AdCallbackHolder callback = mAdCallbacks.get(adId);
                    if(callback.isFinish()) continue;
                    callback.onAdRetrySelf(errorCode,message);
                }
            }
        } else {
            LogUtil.MainHandler.post(()-> {
                postRetry(key,errorCode,message);
            });
        }
    }
}
