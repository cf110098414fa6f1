/*
 * Models a compose event under one fixed event name: create builds a START event stamped with the
 * current time, and getType treats a missing type as STOP.
 */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;

import java.util.Date;

/**
 * ComposeEvent: Represents the event of a user composing a message.
 */

public class ComposeEvent extends BaseEvent {

    public static final String EVENT_NAME = "message:compose:received";

    @SerializedName("timestamp")
    private Date timestamp;
    @SerializedName("type")
    private ComposeAction type;

    private ComposeEvent() {
        this.eventName = EVENT_NAME;
    }

    public final ComposeAction getType() {
        // A payload without a type leaves the field null after Gson parsing, and that reads here
        // as STOP.
        return type == null ? ComposeAction.STOP : type;
    }

    public static ComposeEvent create() {
        ComposeEvent ce = new ComposeEvent();
        ce.timestamp = new Date();
        ce.type = ComposeAction.START;
        return ce;
    }

    /**
     * Enum representing the different compose actions: START and STOP.
     */
    public enum ComposeAction {
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP
    }

}
