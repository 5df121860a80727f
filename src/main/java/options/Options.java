/*
 * Holds chosen Option values as a Glide Key. Lookups fall back to each option's default, and
 * updateDiskCacheKey feeds every entry through its option's updater in map order.
 */
package options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * 选项及其取值的集合，参与摘要计算
 *
 */
public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            //noinspection unchecked
            Option.Updater updater = option.updater;

            if (option.keyBytes == null) {
                // Key bytes are cached on the Option itself, so the encoding is done once per
                // option and shared by every Options holding it.
                option.keyBytes = option.key.getBytes(CHARSET);
            }

            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked instead of testing for null, so an explicitly stored null is
        // returned rather than the default.
        return values.containsKey(option)
                ? (T) values.get(option)
                : option.value;
    }

    public void putAll(@NonNull Options Options) {
        // Entries from the other set overwrite same-keyed entries here.
        values.putAll((SimpleArrayMap<? extends Option<?>, ?>) Options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
