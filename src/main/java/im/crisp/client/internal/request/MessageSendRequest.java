/*
 * Sends a user's chat message together with the id of the session it belongs to, under event
 * message:send; instances come only from the from factory.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;
import im.crisp.client.internal.data.ChatMessage;

/**
 * Sends a user message to the session; the server answers with «message:sent».
 */
public final class MessageSendRequest extends Request {

    public static final String EVENT_NAME = "message:send";

    /**
     * Both fields are final and set once in the private constructor.
     */
    @SerializedName("session_id")
    private final String sessionId;

    @SerializedName("message")
    private final ChatMessage message;

    private MessageSendRequest(ChatMessage message, String sessionId) {
        eventName = EVENT_NAME;
        this.message = message;
        this.sessionId = sessionId;
    }

    /**
     * Arguments are in the constructor's order, message first and then session id; neither is
     * checked for null.
     */
    public static MessageSendRequest from(ChatMessage message, String sessionId) {
        return new MessageSendRequest(message, sessionId);
    }
}
