/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5 padding, and unpacks gzip text wrapped in
 * URL-safe Base64. Each cipher path passes the key through normalizeKey and uses the reversed
 * normalized key as the IV, so encrypt, decrypt and both cipher factories agree when given the
 * same key. encrypt appends seven random characters that decrypt strips again, so those two must
 * be used as a pair. Failures are printed and become null or an empty string instead of being
 * thrown.
 */
package util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Filler for normalizeKey; its 18 characters cover the gap for any key shorter than 16.
     */
    public static String PAD = new String(new byte[] {
            0x7A, 0x79, 0x37, 0x37, 0x37, 0x37, 0x37, 0x37,
            0x37, 0x37, 0x37, 0x37, 0x37, 0x37, 0x37, 0x37,
            0x37, 0x37
    });

    /**
     * Returns null for null input or any failure: bad Base64, a wrong key, bad padding, or a
     * decrypted text under seven characters, where substring throws and the catch returns null.
     */
    public static String decrypt(String key, String data) {
        if (key == null || data == null) {
            return null;
        }

        String k = normalizeKey(key);
        String iv = new StringBuffer(k).reverse().toString();
        try {
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec skspec = new SecretKeySpec(k.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skspec, ips);
            byte[] decryptedData = cipher.doFinal(Base64.decode(data, Base64.URL_SAFE));
            String result = new String(decryptedData);
            return result.substring(0, result.length() - 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an empty string, not null, on null input or failure, unlike decrypt.
     */
    public static String encrypt(String key, String data) {
        if (key == null || data == null) {
            return "";
        }

        // 密钥处理
        String k = normalizeKey(key);
        String iv = new StringBuffer(k).reverse().toString();
        // A UUID string starts with hex digits, so "abc" becomes "abc" plus seven hex characters,
        // and the same text gives a different ciphertext under the same key and IV.
        String salt = UUID.randomUUID().toString().substring(0, 7);
        String salted = data + salt;
        try {
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec skspec = new SecretKeySpec(k.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skspec, ips);
            byte[] encryptedData = cipher.doFinal(salted.getBytes());
            return Base64.encodeToString(encryptedData, Base64.URL_SAFE);
        } catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gives a decrypt-mode cipher built the same way as in decrypt, for callers that run the
     * cipher themselves, or null if setup fails; it strips no salt.
     */
    public static Cipher createDecryptCipher(String key) {
        String k = normalizeKey(key);
        String iv = new StringBuffer(k).reverse().toString();
        Cipher cipher = null;
        try {
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec skspec = new SecretKeySpec(k.getBytes("UTF-8"), "AES");
            cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skspec, ips);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipher;
    }

    /**
     * Encrypt-mode twin of createDecryptCipher; unlike encrypt, it appends no salt.
     */
    public static Cipher createEncryptCipher(String key) {
        String k = normalizeKey(key);
        String iv = new StringBuffer(k).reverse().toString();
        Cipher cipher = null;
        try {
            IvParameterSpec ips = new IvParameterSpec(iv.getBytes("UTF-8"));
            SecretKeySpec skspec = new SecretKeySpec(k.getBytes("UTF-8"), "AES");
            cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skspec, ips);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipher;
    }

    /**
     * Returns exactly 16 characters. Null gives a fixed default, and a shorter key is topped up
     * from PAD, so a 6-character key takes PAD's first 10 characters. A longer key keeps only its
     * first 16.
     */
    public static String normalizeKey(String key) {
        if (key == null || key == "") {
            return new String(new byte[]{
                    'R', 'E', 'P', 'L', 'A', 'C', 'E', '_',
                    'W', 'I', 'T', 'H', '_', 'K', 'E', 'Y'
            });
        }
        if (key.length() < 16) {
            key = (key + PAD).substring(0, 16);
        } else if (key.length() > 16) {
            key = key.substring(0, 16);
        }
        return key;
    }

    /**
     * Skips null values and values of six characters or fewer, then joins the rest and sorts the
     * characters. This makes the result independent of list order: ["bbbbbbbb", "aaaaaaaa"] in
     * either order yields "aaaaaaaabbbbbbbb" before LogUtil.Hasher.hash(…, 6).
     */
    public static String buildSortedKey(List<String> values) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            if (v != null && v.length() > 6) {
                sb.append(v);
            }
        }
        if (sb.length() > 0) {
            char[] arr = sb.toString().toCharArray();
            Arrays.sort(arr);
            return LogUtil.Hasher.hash(new String(arr), 6);
        }
        return "";
    }

    /**
     * Base64-decodes, gunzips and reads the bytes as UTF-8 in 1024-byte chunks. Invalid Base64 or
     * non-gzip data comes back unchanged, so callers cannot tell plain input from a failed
     * decompression.
     */
    public static String decompressBase64(String base64Str) {
        if (LogUtil.isEmpty(base64Str)) {
            return base64Str;
        }
        try (ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(base64Str, Base64.URL_SAFE))) {
            try (GZIPInputStream gis = new GZIPInputStream(bis)) {
                try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = gis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    String result = out.toString("UTF-8");
                    return result;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // 解压失败时返回原始Base64字符串
            return base64Str;
        }
    }
}
