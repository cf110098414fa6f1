package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseEvent;

/**
 * «session:request:purge»: the session is to be purged, asked by the operator or by the app.
 */
public final class PurgeRequestEvent extends BaseEvent {

    public static final String EVENT_NAME = "session:request:purge";

    public PurgeRequestEvent() {
        // Carries only the name, whoever asks for the purge.
        eventName = EVENT_NAME;
    }
}
