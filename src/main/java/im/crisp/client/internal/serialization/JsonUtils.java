package im.crisp.client.internal.serialization;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Helpers on Gson's JsonObject.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static void clear(JsonObject object) {
        // Iterates over a copy of the keys, because removing from the live keySet while iterating
        // it would fail.
        for (String key : new ArrayList<>(object.keySet())) {
            object.remove(key);
        }
    }

    public static boolean isEmpty(JsonObject object) {
        return object.size() == 0;
    }

    /**
     * Copies every key of source into target, replacing the keys target already has.
     */
    public static void merge(JsonObject source, JsonObject target) {
        for (String key : source.keySet()) {
            // Deep copies, so later changes to source never reach target.
            target.add(key, source.get(key).deepCopy());
        }
    }
}
