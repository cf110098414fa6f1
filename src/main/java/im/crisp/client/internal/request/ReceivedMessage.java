/*
 * Acknowledges delivery of one message to the device by sending its fingerprint under event
 * message:acknowledge:delivered.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.ChatMessage;

import java.util.Collections;
import java.util.List;

import im.crisp.client.internal.base.Request;

/**
 * Tells the server that an operator message reached the device.
 */
public final class ReceivedMessage extends Request {

    public static final String EVENT_NAME = "message:acknowledge:delivered";

    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    public ReceivedMessage(ChatMessage message) {
        eventName = EVENT_NAME;
        // One-element immutable list, to match the fingerprints array the event carries; a null
        // message throws NullPointerException here.
        this.fingerprints = Collections.singletonList(message.getFingerprint());
    }
}
