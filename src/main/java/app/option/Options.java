/*
 * Holds option values in an array map and serves as a Key. get falls back to the option's default
 * when no value is stored. Equality and hash come from the map, and updateDigest feeds each stored
 * entry through its option's updater in the map's index order.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public void putAll(@NonNull Options options) {
        // Copies the other map's entries, replacing values for options already present.
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @NonNull
    public <T> Options put(@NonNull Option<T> option, @NonNull T value) {
        this.values.put(option, value);
        return this;
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getValue();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest digest) {
        for(int i = 0; i < this.values.size(); ++i) {
            // Only stored entries are digested; options read through their defaults contribute
            // nothing.
            updateEntry(this.values.keyAt(i), this.values.valueAt(i), digest);
        }

    }

    public static <T> void updateEntry(@NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest digest) {
        // The cast is unchecked; it relies on put having stored a value of the option's type.
        option.updateDigest((T) value, digest);
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other instanceof Options) {
            Options otherOptions = (Options)other;
            result = this.values.equals(otherOptions.values);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
