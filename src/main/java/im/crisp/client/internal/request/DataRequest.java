/*
 * Sends a Gson JsonObject of key-value pairs as session data under event session:set_data.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

import im.crisp.client.internal.base.Request;

/**
 * Sets session data (merged key-value pairs).
 */
public final class DataRequest extends Request {

    public static final String EVENT_NAME = "session:set_data";

    /**
     * Kept by reference and not copied, unlike the list EventsBatch copies.
     */
    @SerializedName("data")
    private JsonObject data;

    public DataRequest(JsonObject data) {
        eventName = EVENT_NAME;
        this.data = data;
    }
}
