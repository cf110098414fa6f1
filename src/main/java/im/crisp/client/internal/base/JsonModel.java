package im.crisp.client.internal.base;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.deserializer.GsonFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for models used by the Gson library.
 */

public abstract class JsonModel {

    /**
     * Transient, so Gson never writes or reads this field; the serialized name only matters to a
     * Gson configured to include transient fields.
     */
    @SerializedName("eventName")
    protected transient String eventName;

    /**
     * Round-trips through the JSON string so Gson's own naming and adapters apply.
     */
    public static <T> T fromJson(JSONObject jsonObject, Class<T> classOfT) {
        return GsonFactory.getGson().fromJson(jsonObject.toString(), classOfT);
    }

    /**
     * Converts this object to a JSONObject using GsonFactory.
     *
     * @return A JSONObject representing this object, or null if a JSONException occurs.
     */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject(GsonFactory.getGson().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as toJSONObject but serialized with the raw Gson instance, which may differ in naming
     * or adapters; returns null on a JSONException.
     */
    public JSONObject toJSONObjectRaw() {
        try {
            return new JSONObject(GsonFactory.getRawGson().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gets the internal event name of this object.
     *
     * @return The event name of this object.
     */
    public final String getEventName() {
        return eventName;
    }

}
