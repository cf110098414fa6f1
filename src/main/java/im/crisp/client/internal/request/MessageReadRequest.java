/*
 * Marks one message as read by sending its fingerprint under event
 * message:acknowledge:read:received.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.ChatMessage;

import java.util.Collections;
import java.util.List;

import im.crisp.client.internal.base.Request;

/**
 * Tells the server that the user has read one message.
 */
public final class MessageReadRequest extends Request {

    /**
     * Same event name and list shape as ReadAcknowledgeRequest, which carries many fingerprints;
     * this request always carries exactly one.
     */
    public static final String EVENT_NAME = "message:acknowledge:read:received";

    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    private MessageReadRequest(long fingerprint) {
        eventName = EVENT_NAME;
        this.fingerprints = Collections.singletonList(fingerprint);
    }

    /**
     * Reads the fingerprint from the message before building the request; a null message throws
     * NullPointerException.
     */
    public static MessageReadRequest from(ChatMessage message) {
        return new MessageReadRequest(message.getFingerprint());
    }
}
