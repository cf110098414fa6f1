/*
 * Carries a stored message's new content under the message:updated event name, keyed by the
 * message's fingerprint. `from` copies both values out of a ChatMessage, and getMessageId returns
 * that fingerprint.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.message.MessageContent;

import im.crisp.client.internal.base.BaseEvent;

/**
 * «message:updated»: new content for a stored message (parsed by MessageUpdatedDeserializer).
 */
public final class MessageUpdatedEvent extends BaseEvent {

    public static final String EVENT_NAME = "message:updated";

    private final long fingerprint;
    private final MessageContent content;

    public MessageUpdatedEvent(long fingerprint, MessageContent content) {
        eventName = EVENT_NAME;
        this.fingerprint = fingerprint;
        this.content = content;
    }

    public static MessageUpdatedEvent from(ChatMessage message) {
        return new MessageUpdatedEvent(message.getFingerprint(), message.getContent());
    }

    /**
     * The id is the fingerprint given at construction, so an event built by `from` matches the
     * ChatMessage it came from.
     */
    public long getMessageId() {
        return fingerprint;
    }

    public MessageContent getContent() {
        return content;
    }
}
