/*
 * Holds the session and message list read back from the server on join, with defaults so callers
 * never get null. getSession creates an empty Session on its first call and keeps it, so later
 * calls and apply all change that same object. getMessages gives an empty list when none were
 * sent, and otherwise the list passed through ChatMessage.removeNulls.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.data.Session;
import im.crisp.client.internal.serialization.SessionAction;

import java.util.Collections;
import java.util.List;

/**
 * The server's stored copy of the conversation state (Session) and of the messages the client
 * synced (StorageUpdate), given back on join.
 */
public final class StorageConfig {

    @SerializedName("session")
    private Session session;

    @SerializedName("messages")
    private List<ChatMessage> messages;

    public Session getSession() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    public List<ChatMessage> getMessages() {
        return messages != null ? ChatMessage.removeNulls(messages) : Collections.emptyList();
    }

    /**
     * A fresh (DEFAULT) session starts with no stored messages; the session's last operator is
     * the given active operator.
     */
    public void apply(SessionAction.SessionMode mode, Operator operator) {
        if (mode == SessionAction.SessionMode.DEFAULT) {
            // Clearing the field makes getMessages return the empty list from then on.
            messages = null;
        }
        getSession().setLastOperator(operator != null ? ChatUser.fromOperator(operator) : null);
    }
}
