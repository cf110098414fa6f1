package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «storage:sync:updated»: the stored session copy on the server changed.
 */
public final class StorageSyncedEvent extends BaseEvent {

    public static final String EVENT_NAME = "storage:sync:updated";

    public StorageSyncedEvent() {
        // The class adds no fields beyond the event name.
        eventName = EVENT_NAME;
    }
}
