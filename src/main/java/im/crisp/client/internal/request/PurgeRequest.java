package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Purges a session and its messages on the server.
 */
public final class PurgeRequest extends Request {

    public static final String EVENT_NAME = "session:purge";

    @SerializedName("session_id")
    private String sessionId;

    public PurgeRequest(String sessionId) {
        eventName = EVENT_NAME;
        // The session to purge is named in the payload itself.
        this.sessionId = sessionId;
    }
}
