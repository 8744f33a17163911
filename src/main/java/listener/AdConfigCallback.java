package listener;

import com.by.zhangying.adhelper.https.entity.ZYOFF;

/**
 * Result of an ad config load: the config, or the error code and message.
 */
public interface AdConfigCallback {
    void onLoaded(ZYOFF config);

    void onFailed(int code, String msg);
}
