package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Sends what the user is typing, before it is sent.
 */
public final class TextEvent extends Request {

    public static final String EVENT_NAME = "message:compose:excerpt";

    @SerializedName("excerpt")
    private String excerpt;

    public TextEvent(String excerpt) {
        eventName = EVENT_NAME;
        // Uses a different event from TypingEvent, though both carry an excerpt.
        this.excerpt = excerpt;
    }
}
