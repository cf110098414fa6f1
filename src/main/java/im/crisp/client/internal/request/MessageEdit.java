package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.message.MessageContent;

import im.crisp.client.internal.base.Request;

/**
 * Changes the content of a message (e.g. a filled field or a picked choice).
 */
public final class MessageEdit extends Request {

    public static final String EVENT_NAME = "message:update";

    @SerializedName("fingerprint")
    private long fingerprint;

    @SerializedName("content")
    private MessageContent content;

    public MessageEdit(long fingerprint, MessageContent content) {
        eventName = EVENT_NAME;
        this.fingerprint = fingerprint;
        // The fingerprint names the message whose content this request sends. The content is held
        // as given.
        this.content = content;
    }
}
