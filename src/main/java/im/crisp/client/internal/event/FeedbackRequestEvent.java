package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «session:request:feedback»: the operator asks the user for feedback.
 */
public final class FeedbackRequestEvent extends BaseEvent {

    public static final String EVENT_NAME = "session:request:feedback";

    public FeedbackRequestEvent() {
        // The event carries only its name and no payload fields at all.
        eventName = EVENT_NAME;
    }
}
