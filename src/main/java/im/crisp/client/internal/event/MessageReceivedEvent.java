/*
 * Wraps one ChatMessage under the message:received event name; from builds an event around an
 * existing message.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.data.ChatMessage;

import im.crisp.client.internal.base.BaseEvent;

/**
 * «message:received»: an operator message; the payload is the message.
 */
public final class MessageReceivedEvent extends BaseEvent {

    public static final String EVENT_NAME = "message:received";

    private ChatMessage message;

    public MessageReceivedEvent() {
        eventName = EVENT_NAME;
    }

    /**
     * Stores the reference passed in, so the event shares that message object, and a null message
     * gives a null getMessage.
     */
    public static MessageReceivedEvent from(ChatMessage message) {
        MessageReceivedEvent event = new MessageReceivedEvent();
        event.message = message;
        return event;
    }

    public ChatMessage getMessage() {
        return message;
    }
}
