// Stand-in for the agoo xiaomi push registrar (not served): stores a token made from the device id.
package org.android.agoo.xiaomi;

import android.content.Context;

import org.android.agoo.VendorTokens;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean debug) {
        VendorTokens.register(context, "xiaomi");
    }
}
