// Stand-in for the agoo meizu push registrar (not served): stores a token made from the device id.
package org.android.agoo.mezu;

import android.content.Context;

import org.android.agoo.VendorTokens;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
        VendorTokens.register(context, "meizu");
    }
}
