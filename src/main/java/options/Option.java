/*
 * Describes a typed setting with a default, identified by its key alone, plus how that key and a
 * value feed a MessageDigest. Options stores Option values and calls each updater when building a
 * disk cache key.
 */
package options;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * 带默认值的选项键，键名和取值通过更新器写入消息摘要
 */
public final class Option<T> {

    /**
     * Options created by memory use this updater, so their values never change a cache key.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {

        @Override
        public void update(
                @NonNull byte[] keyBytes,
                @NonNull Object object,
                @NonNull MessageDigest messageDigest) {
            // 没做什么
        }
    };

    public final T value;
    public final Updater<T> updater;
    public final String key;
    /**
     * Options fills this lazily from the key; volatile makes bytes computed on one thread visible
     * to others.
     */
    public volatile byte[] keyBytes;

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            // TextUtils.isEmpty is also true for null, so null and empty keys are both rejected
            // here.
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    /**
     * 创建使用空更新器的选项
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Option<T> memory(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, (Updater<T>) EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key counts, so two options with the same key but different defaults or
            // updaters replace each other in Options.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * 用键的字节和取值更新消息摘要
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
