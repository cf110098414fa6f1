/*
 * Acknowledges receipt of one message by sending its fingerprint under event
 * message:acknowledge:received.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.ChatMessage;

import java.util.Collections;
import java.util.List;

import im.crisp.client.internal.base.Request;

/**
 * Tells the server that a received message was stored and shown.
 */
public final class MessageChanged extends Request {

    public static final String EVENT_NAME = "message:acknowledge:received";

    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    public MessageChanged(ChatMessage message) {
        eventName = EVENT_NAME;
        // Wraps the one fingerprint in an immutable single-element list to match the fingerprints
        // array the event carries; a null message throws NullPointerException.
        this.fingerprints = Collections.singletonList(message.getFingerprint());
    }
}
