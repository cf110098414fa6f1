package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Tells the operator that the user starts or stops typing, with what is typed so far.
 */
public final class TypingEvent extends Request {

    public static final String EVENT_NAME = "message:compose:send";

    @SerializedName("type")
    private TypingState type;

    @SerializedName("excerpt")
    private String excerpt;

    public TypingEvent(String excerpt, TypingState type) {
        eventName = EVENT_NAME;
        // The excerpt goes with both start and stop.
        this.excerpt = excerpt;
        this.type = type;
    }

    public enum TypingState {
        /**
         * On the wire these are the strings "start" and "stop".
         */
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP
    }
}
