/*
 * Names a typed setting by a string key, with an optional default value and an Updater that writes
 * the key and a chosen value into a MessageDigest. Equality and hashing use only the key, so two
 * options with the same key collide in Options maps whatever their defaults are. The key's UTF-8
 * bytes are computed lazily and cached.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    public final T value;
    public final Updater<T> updater;
    public final String key;
    public volatile byte[] keyBytes;
    /**
     * Default updater that writes nothing, so options built by ofKey or ofValue add nothing to a
     * digest.
     */
    public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest digest) {
        }
    };

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @NonNull
    public static <T> Updater<T> emptyUpdater() {
        // Unchecked cast; it holds because the no-op updater never touches its arguments.
        return (Updater<T>)NO_OP_UPDATER;
    }

    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> ofValue(@NonNull String key,@NonNull T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    public Option(@NonNull String key,@Nullable T value,@NonNull Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getValue() {
        return this.value;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        // Lazy cache: concurrent first calls may each encode the key, but they all produce equal
        // arrays.
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }

        return this.keyBytes;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other instanceof Option) {
            Option otherOption = (Option)other;
            result = this.key.equals(otherOption.key);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Passes the cached key bytes and the given value, not the default, to the updater.
     */
    public void updateDigest(@NonNull T value,@NonNull MessageDigest digest) {
        this.updater.update(this.getKeyBytes(), value, digest);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(@NonNull byte[] key,@NonNull T value,@NonNull MessageDigest digest);
    }
}
