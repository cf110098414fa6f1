package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The health of the website's chat service, and what the conversation allows, as of updatedAt.
 */
public final class SessionStatus {

    public enum Status {
        @SerializedName("healthy")
        HEALTHY,
        @SerializedName("sick")
        SICK,
        @SerializedName("dead")
        DEAD
    }

    @SerializedName("health")
    private Status state;

    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Gson builds this class through its no-arg constructor, so feedback stays allowed when the
     * key is absent.
     */
    @SerializedName("feedback_allowed")
    private boolean feedbackAllowed = true;

    @SerializedName("draft")
    private String draft;

    public Status getState() {
        return state;
    }

    public Date getUpdatedAt() {
        // Never null. A missing time reads as the time of the call, so each call may give a
        // different instant.
        return updatedAt != null ? updatedAt : new Date();
    }

    public boolean isFeedbackAllowed() {
        return feedbackAllowed;
    }

    /**
     * What the user had typed and not sent, kept by the server.
     */
    public String getDraft() {
        return draft;
    }
}
