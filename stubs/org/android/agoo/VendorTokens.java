// Shared part of the agoo vendor push registrar stand-ins (the vendor SDKs are not served): each
// registration stores a token made from the vendor and device id; no messages arrive.
package org.android.agoo;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class VendorTokens {
    private VendorTokens() {
    }

    public static String register(Context context, String vendor) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) return null;
        String token = vendor + "_" + UUID.nameUUIDFromBytes((vendor + deviceId).getBytes(StandardCharsets.UTF_8));
        context.getSharedPreferences("agoo_vendor_tokens", Context.MODE_PRIVATE).edit().putString(vendor, token).apply();
        return token;
    }
}
