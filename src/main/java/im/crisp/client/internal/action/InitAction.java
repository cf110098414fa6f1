package im.crisp.client.internal.action;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Starts a new session for the stored token (which may be null).
 */
public final class InitAction extends Request {

    public static final String EVENT_NAME = "session:create";

    /**
     * A null token is allowed, and the constructor passes it through unchecked.
     */
    @SerializedName("token")
    private String token;

    public InitAction(String token) {
        eventName = EVENT_NAME;
        this.token = token;
    }
}
