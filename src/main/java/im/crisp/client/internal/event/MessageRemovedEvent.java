/*
 * Carries the removed message's id, read from the JSON key "fingerprint".
 */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «message:removed»: a message was deleted.
 */
public final class MessageRemovedEvent extends BaseEvent {

    public static final String EVENT_NAME = "message:removed";

    @SerializedName("fingerprint")
    private long fingerprint;

    public MessageRemovedEvent() {
        eventName = EVENT_NAME;
    }

    /**
     * Returns 0, the long default, when the key was absent.
     */
    public long getMessageId() {
        return fingerprint;
    }
}
