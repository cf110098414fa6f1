package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «session:error»: its error names the failure.
 */
public final class SessionErrorEvent extends BaseEvent {

    public static final String EVENT_NAME = "session:error";

    public SessionErrorEvent() {
        // The class adds no fields beyond the event name.
        eventName = EVENT_NAME;
    }
}
