// Stand-in for the agoo huawei push registrar (not served): stores a token made from the device id.
package org.android.agoo.huawei;

import android.content.Context;

import org.android.agoo.VendorTokens;

public class HuaWeiRegister {
    public static void register(Context context) {
        VendorTokens.register(context, "huawei");
    }
}
