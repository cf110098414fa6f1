/*
 * Carries a chat's messages and compose state as filled by Gson, with helpers that drop null
 * entries from the message list and reset the compose state.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.ComposeEvent;

import java.util.Collections;
import java.util.List;

public final class ChatData {

    @SerializedName("messages")
    private List<ChatMessage> messages;

    @SerializedName("compose")
    private ComposeEvent compose;

    /**
     * Never returns null: an absent list becomes an empty list.
     */
    public List<ChatMessage> getMessages() {
        return this.messages != null ? ChatMessage.removeNulls(this.messages) : Collections.emptyList();
    }

    public void processMessages() {
        if (this.messages != null) {
            this.messages = ChatMessage.removeNulls(this.messages);
        }
    }

    public ComposeEvent getCompose() {
        return this.compose;
    }

    public void resetCompose() {
        this.compose = ComposeEvent.create();
    }
}
