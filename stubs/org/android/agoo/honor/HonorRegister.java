// Stand-in for the agoo honor push registrar (not served): stores a token made from the device id.
package org.android.agoo.honor;

import android.content.Context;

import org.android.agoo.VendorTokens;

public class HonorRegister {
    public static void register(Context context) {
        VendorTokens.register(context, "honor");
    }
}
