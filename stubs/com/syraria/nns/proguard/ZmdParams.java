// Stand-in for the U-Sec security SDK's request parameters (not served): the app key and
// package the init request names.
package com.syraria.nns.proguard;

import java.util.HashMap;
import java.util.Map;

public class ZmdParams {
    public final Map<String, String> values = new HashMap<>();

    public static ZmdParams build() {
        ZmdParams params = new ZmdParams();
        params.values.put("appkey", SdkUtils.getAppkey());
        if (SdkUtils.getContext() != null) params.values.put("package", SdkUtils.getContext().getPackageName());
        return params;
    }
}
