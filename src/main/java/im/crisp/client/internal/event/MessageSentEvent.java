/*
 * Wraps one stored user ChatMessage under the message:sent event name; from builds an event around
 * an existing message.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.data.ChatMessage;

import im.crisp.client.internal.base.BaseEvent;

/**
 * «message:sent»: a user message the server stored; the payload is the message.
 */
public final class MessageSentEvent extends BaseEvent {

    public static final String EVENT_NAME = "message:sent";

    private ChatMessage message;

    public MessageSentEvent() {
        eventName = EVENT_NAME;
    }

    /**
     * Stores the reference passed in, so the event shares that message object, and a null message
     * gives a null getMessage.
     */
    public static MessageSentEvent from(ChatMessage message) {
        MessageSentEvent event = new MessageSentEvent();
        event.message = message;
        return event;
    }

    public ChatMessage getMessage() {
        return message;
    }
}
