/*
 * Version-aware readers for typed Bundle values, plus a debug dump. Below API 33 each reader uses
 * the untyped getter; from 33 on it uses the overload that takes the expected class.
 */
package im.crisp.client.internal.serialization;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleUtils {

    @Nullable
    public static <T extends Parcelable> T getParcelable(
            @NonNull Bundle bundle, @NonNull String key, @NonNull Class<T> clazz) {
        // On older APIs the value is fetched untyped and checked with clazz.cast; a value of
        // another type yields null rather than an exception, as does a missing key.
        if (Build.VERSION.SDK_INT < 33) {
            try {
                return clazz.cast(bundle.getParcelable(key));
            } catch (ClassCastException ignored) {
                return null;
            }
        }

        return bundle.getParcelable(key, clazz);
    }

    @Nullable
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayList(
            @NonNull Bundle bundle, @NonNull String key, @NonNull Class<T> clazz) {
        // clazz is used only from API 33 up; below that, the stored list is returned as it is, and
        // a ClassCastException is mapped to null.
        if (Build.VERSION.SDK_INT < 33) {
            try {
                return bundle.getParcelableArrayList(key);
            } catch (ClassCastException ignored) {
                return null;
            }
        }

        return bundle.getParcelableArrayList(key, clazz);
    }

    @SuppressWarnings("deprecation")
    @Nullable
    public static <T extends Serializable> T getSerializable(
            @NonNull Bundle bundle, @NonNull String key, @NonNull Class<T> clazz) {
        if (Build.VERSION.SDK_INT < 33) {
            try {
                return clazz.cast(bundle.getSerializable(key));
            } catch (ClassCastException ignored) {
                return null;
            }
        }

        return bundle.getSerializable(key, clazz);
    }

    /**
     * Builds a JSON-like line for debugging in which every value is quoted through its string form
     * and each entry ends with a comma. For example, key "a" holding 1 gives {"a": "1",}, and a
     * null or empty bundle gives {}. The line is logged at debug level under the tag BUNDLE.
     */
    @SuppressWarnings("unused")
    public static void logBundle(@NonNull String label, @Nullable Bundle bundle) {
        StringBuilder json = new StringBuilder("{");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                json.append('"')
                        .append(key)
                        .append("\": \"")
                        .append(value == null ? "null" : value)
                        .append("\",");
            }
        }
        json.append('}');
        Log.d("BUNDLE", label + ": " + json);
    }
}
