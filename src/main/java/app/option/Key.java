/*
 * Contract for cache-key objects, which define equality and hashing and can write their identity
 * into a MessageDigest; CHARSET is UTF-8.
 */
package app.option;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset  CHARSET =  Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(@NonNull MessageDigest messageDigest);

}
