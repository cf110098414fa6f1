/*
 * Carries one flag, fixed at construction, that tells whether operators are available; the
 * constructor also sets the event name.
 */
package im.crisp.client.internal.event;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «website:users:available»: whether an operator is available.
 */
public final class UsersAvailableEvent extends BaseEvent {

    public static final String EVENT_NAME = "website:users:available";

    private final boolean usersAvailable;

    public UsersAvailableEvent(boolean usersAvailable) {
        eventName = EVENT_NAME;
        this.usersAvailable = usersAvailable;
    }

    public boolean getUsersAvailable() {
        return usersAvailable;
    }
}
