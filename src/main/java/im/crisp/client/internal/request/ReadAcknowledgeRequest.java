/*
 * Marks several messages as read at once by sending their fingerprints under event
 * message:acknowledge:read:received.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import im.crisp.client.internal.base.Request;

/**
 * Tells the server that the user has read these messages.
 */
public final class ReadAcknowledgeRequest extends Request {

    public static final String EVENT_NAME = "message:acknowledge:read:received";

    @SerializedName("fingerprints")
    private List<Long> fingerprints;

    public ReadAcknowledgeRequest(List<Long> fingerprints) {
        eventName = EVENT_NAME;
        // Copies the list so the caller's later changes don't alter the request; a null list
        // throws NullPointerException.
        this.fingerprints = new ArrayList<>(fingerprints);
    }
}
