/*
 * Pushes a batch of session events to the server as a JSON array under event session:push_events.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.SessionEvent;

import java.util.ArrayList;
import java.util.List;

import im.crisp.client.internal.base.Request;

/**
 * Pushes session events.
 */
public final class EventsBatch extends Request {

    public static final String EVENT_NAME = "session:push_events";

    @SerializedName("events")
    private List<SessionEvent> events;

    public EventsBatch(List<SessionEvent> events) {
        eventName = EVENT_NAME;
        // Copies the list so later changes to the caller's list don't alter the batch; a null list
        // throws NullPointerException here.
        this.events = new ArrayList<>(events);
    }
}
