/*
 * Sets the session user's phone, serialized under key phone with event session:set_phone.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Sets the user's phone.
 */
public final class PhoneRequest extends Request {

    public static final String EVENT_NAME = "session:set_phone";

    @SerializedName("phone")
    private String phone;

    /**
     * Stored as given, with no format check.
     */
    public PhoneRequest(String phone) {
        eventName = EVENT_NAME;
        this.phone = phone;
    }
}
