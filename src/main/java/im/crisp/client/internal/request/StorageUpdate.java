/*
 * Builds a storage:sync:update request carrying either the session state or a list of messages:
 * each factory sets one of the two fields and leaves the other null. The constructor is private,
 * so the factories are the only way to build one, and every instance gets the same event name.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the server's copy of the session state or of messages in step with the local store;
 * the server answers with «storage:sync:updated».
 */
public final class StorageUpdate extends Request {

    public static final String EVENT_NAME = "storage:sync:update";

    @SerializedName("session")
    private Session session;

    @SerializedName("messages")
    private List<ChatMessage> messages;

    /**
     * Private, so the factories are the only way in, and each one gets the event name through it.
     */
    private StorageUpdate() {
        eventName = EVENT_NAME;
    }

    public static StorageUpdate fromSession(Session session) {
        StorageUpdate update = new StorageUpdate();
        update.session = session;
        return update;
    }

    /**
     * A single message goes through fromMessages as a one-element list, so both message paths end
     * in the same copied ArrayList.
     */
    public static StorageUpdate fromMessage(ChatMessage message) {
        return fromMessages(Collections.singletonList(message));
    }

    public static StorageUpdate fromMessages(List<ChatMessage> messages) {
        StorageUpdate update = new StorageUpdate();
        // Copies the list so the caller's later changes don't alter the update; a null list throws
        // NullPointerException.
        update.messages = new ArrayList<>(messages);
        return update;
    }
}
