// Stand-in for the agoo oppo push registrar (not served): stores a token made from the device id.
package org.android.agoo.oppo;

import android.content.Context;

import org.android.agoo.VendorTokens;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        VendorTokens.register(context, "oppo");
    }
}
