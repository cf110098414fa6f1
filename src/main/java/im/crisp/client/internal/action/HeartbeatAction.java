/*
 * Request with no payload fields; its constructor only names the emitted event session:heartbeat.
 */
package im.crisp.client.internal.action;

import im.crisp.client.internal.base.Request;

/**
 * Keeps the joined session alive.
 */
public final class HeartbeatAction extends Request {

    public static final String EVENT_NAME = "session:heartbeat";

    public HeartbeatAction() {
        eventName = EVENT_NAME;
    }
}
