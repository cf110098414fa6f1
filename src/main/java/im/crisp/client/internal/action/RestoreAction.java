/*
 * Request emitted as session:join, whose payload is the given session id under session_id.
 */
package im.crisp.client.internal.action;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Joins a stored or just created session.
 */
public final class RestoreAction extends Request {

    public static final String EVENT_NAME = "session:join";

    /**
     * Not final; the constructor stores the argument as given, null included.
     */
    @SerializedName("session_id")
    private String sessionId;

    public RestoreAction(String sessionId) {
        eventName = EVENT_NAME;
        this.sessionId = sessionId;
    }
}
