/*
 * Supplies the fixed intent keys, preference key and target package and action used to bind to the
 * test app's service, plus a cached bind intent and a numeric offset per ad type. Both methods are
 * static and need no setup beyond an available RequestApplication context.
 */
package app.client;

import android.content.Intent;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.application.RequestApplication;

public class ClientConstants {
    public static final String extraKey = new String(new byte[]{90, 89, 95, 69, 65, 83, 89, 95, 84, 69, 83, 84});
    public static final String fromHistoryKey = new String(new byte[]{105, 103, 110, 111, 114, 101, 87, 104, 101, 110, 76, 97, 117, 110, 99, 104, 101, 100, 70, 114, 111, 109, 72, 105, 115, 116, 111, 114, 121});
    public static final String extraPackageName = new String(new byte[]{90, 89, 95, 80, 67, 75, 95, 78, 65, 77, 69});

    public static final String configKey = new String(new byte[]{83, 80, 95, 90, 89, 95, 65, 77, 95, 69, 65, 83, 89, 95, 84, 69, 83, 84, 95, 67, 79, 78, 70, 73, 71});

    public static final String testAppPackage = new String(new byte[]{99, 111, 109, 46, 122, 121, 46, 97, 112, 112, 46, 101, 97, 115, 121, 116, 101, 115, 116});
    public final static String bindAction = new String(new byte[]{99, 111, 109, 46, 122, 121, 46, 97, 112, 112, 46, 101, 97, 115, 121, 116, 101, 115, 116, 46, 98, 105, 110, 100, 69, 97, 115, 121, 84, 101, 115, 116});

    /**
     * Volatile so that the double-checked lock in getIntent publishes a fully built intent to
     * other threads.
     */
    public static volatile Intent cachedIntent;

    /**
     * Builds the bind intent once per process: it targets testAppPackage with bindAction and
     * carries this app's package name under extraPackageName. Later calls return the same
     * instance.
     */
    public static Intent getIntent() {
        if (cachedIntent == null) {
            synchronized (ClientConstants.class) {
                if (cachedIntent == null) {
                    Intent intent = new Intent(bindAction);
                    intent.setPackage(testAppPackage);
                    intent.putExtra(extraPackageName, RequestApplication.getContext().getPackageName());
                    cachedIntent = intent;
                }
            }
        }
        return cachedIntent;
    }

    /**
     * Shifts adCode by a per-type offset, for example BANNER with code 3 gives 43. Any enum value
     * not listed gets 30, and a null ad throws NullPointerException from the switch.
     */
    public static int adOffset(ADConfig.Ad ad, int adCode) {
        switch (ad) {
            case BANNER:
                return adCode + 40;
            case COOPEN:
                return adCode + 10;
            case SCREEN:
                return adCode + 20;
            case VIDEO:
                return adCode + 50;
        }
        return adCode + 30;
    }
}
