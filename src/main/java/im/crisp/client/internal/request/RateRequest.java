/*
 * Rates the conversation with a number of stars and a comment, under event session:feedback:rate.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Rates the conversation: a number of stars and a comment.
 */
public final class RateRequest extends Request {

    public static final String EVENT_NAME = "session:feedback:rate";

    @SerializedName("stars")
    private int stars;

    @SerializedName("comment")
    private String comment;

    /**
     * Stars are stored as given with no range check, and the comment is not checked for null.
     */
    public RateRequest(int stars, String comment) {
        eventName = EVENT_NAME;
        this.stars = stars;
        this.comment = comment;
    }
}
