package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «session:created»: a new session exists and is to be joined.
 */
public final class SessionCreatedEvent extends BaseEvent {

    public static final String EVENT_NAME = "session:created";

    @SerializedName("session_id")
    private String sessionId;

    public SessionCreatedEvent() {
        eventName = EVENT_NAME;
    }

    public String getSessionId() {
        // Nothing defaults this: it is null when the payload lacks "session_id".
        return sessionId;
    }
}
