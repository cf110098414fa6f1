/*
 * Sets the session user's email, serialized under key email with event session:set_email.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Sets the user's email.
 */
public final class EmailRequest extends Request {

    public static final String EVENT_NAME = "session:set_email";

    @SerializedName("email")
    private String email;

    /**
     * Stored as given, with no format check.
     */
    public EmailRequest(String email) {
        eventName = EVENT_NAME;
        this.email = email;
    }
}
