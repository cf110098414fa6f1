package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «session:feedback:rated»: the session feedback was submitted.
 */
public final class FeedbackRatedEvent extends BaseEvent {

    public static final String EVENT_NAME = "session:feedback:rated";

    public FeedbackRatedEvent() {
        // The event carries only its name and no payload fields.
        eventName = EVENT_NAME;
    }
}
