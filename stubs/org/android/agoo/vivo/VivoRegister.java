// Stand-in for the agoo vivo push registrar (not served): stores a token made from the device id.
package org.android.agoo.vivo;

import android.content.Context;

import org.android.agoo.VendorTokens;

public class VivoRegister {
    public static void register(Context context) {
        VendorTokens.register(context, "vivo");
    }
}
