package loader;

import com.by.zhangying.adhelper.ADConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.UserManager;
import vip.VipRejectListener;

/**
 * Decides whether an ad may be requested: a logged-in VIP user gets no ads, and an ad id that
 * failed MAX_FAILURES times is skipped until the app is launched or comes back to the foreground.
 */
public class AdLoadController {
    public static final int CODE_VIP = -10010;
    public static final int CODE_FAIL_LIMIT = -10011;
    public static final int MAX_FAILURES = 3;
    private static final AdLoadController INSTANCE = new AdLoadController();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    public static AdLoadController getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return UserManager.isLoggedIn() && !UserManager.getInstance().vipMap.isEmpty();
    }

    /** Returns true if the load may go ahead; otherwise tells the listener why and returns false. */
    public boolean checkAndLoad(ADConfig config, VipRejectListener listener) {
        if (isVip()) {
            listener.onReject(CODE_VIP, "vip");
            return false;
        }
        if (failureCount(config.getId()) >= MAX_FAILURES) {
            listener.onReject(CODE_FAIL_LIMIT, "fail limit " + config.getId());
            return false;
        }
        return true;
    }

    public boolean checkCanLoad(ADConfig config, VipRejectListener l) { return checkAndLoad(config, l); }

    public boolean canRequest(ADConfig config, VipRejectListener l) { return checkAndLoad(config, l); }

    public boolean canLoad(ADConfig config, VipRejectListener l) { return checkAndLoad(config, l); }

    public boolean tryStartLoad(ADConfig config, VipRejectListener l) { return checkAndLoad(config, l); }

    public boolean verify(ADConfig config, VipRejectListener l) { return checkAndLoad(config, l); }

    /** Whether the ad id of this type and module may be requested. */
    public boolean check(String adType, String module, String id) {
        return !isVip() && failureCount(id) < MAX_FAILURES;
    }

    public void reportFailure(ADConfig config, int code, String msg) {
        String id = config.getId();
        if (id != null) failures.merge(id, 1, Integer::sum);
    }

    public void onLoadFailed(ADConfig config, int code, String msg) { reportFailure(config, code, msg); }

    public void onRequestFailed(ADConfig config, int code, String msg) { reportFailure(config, code, msg); }

    /** A launch starts a new round: failed ids may be tried again. */
    public void loadAds() {
        failures.clear();
    }

    public void onForeground() {
        failures.clear();
    }

    public void showSplashAd() {
        failures.clear();
    }

    private int failureCount(String id) {
        Integer n = id == null ? null : failures.get(id);
        return n == null ? 0 : n;
    }
}
