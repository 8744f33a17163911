/*
 * Computes a raw HMAC-SHA1 over the UTF-8 bytes of a string with a UTF-8 key, returning the
 * 20-byte digest unencoded and passing any exception to the caller.
 */
package util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {
    public static byte[] hmacSha1(String base_str, String key) throws Exception {
        byte[] keyBytes = key.getBytes("UTF-8");
        byte[] data = base_str.getBytes("UTF-8");

        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        return mac.doFinal(data);
    }
}
