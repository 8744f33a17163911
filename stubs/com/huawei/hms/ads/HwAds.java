// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    private static RequestOptions requestOptions = new RequestOptions.Builder().build();

    /** Synchronous; the stand-in has nothing to set up, so it cannot fail. */
    public static void init(Context ctx) {
    }

    public static RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public static void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }
}
