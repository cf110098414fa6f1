/*
 * Holds the fingerprints of the messages the operator has read, filled by Gson from the
 * fingerprints key, while the constructor sets the event name.
 */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «message:acknowledge:read:send»: the operator read the user's messages.
 */
public final class ReadAckEvent extends BaseEvent {

    public static final String EVENT_NAME = "message:acknowledge:read:send";

    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    public ReadAckEvent() {
        eventName = EVENT_NAME;
    }

    public List<Long> getMessageIds() {
        // An absent key leaves the field null, so callers get a fresh empty list instead.
        return fingerprints != null ? fingerprints : new ArrayList<>(0);
    }
}
