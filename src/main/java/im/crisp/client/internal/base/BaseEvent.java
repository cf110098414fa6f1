package im.crisp.client.internal.base;

import com.google.gson.annotations.SerializedName;

/**
 * Base class of the events received from the socket. An event that carries an error is never
 * handed to the listeners (see Dispatcher).
 */
public abstract class BaseEvent extends JsonModel {

    @SerializedName("event_id")
    protected String eventId;

    @SerializedName("error")
    protected String error;

    /**
     * A non-null value marks an event the server failed, and such an event never reaches the
     * listeners.
     */
    public final String getError() {
        return error;
    }
}
