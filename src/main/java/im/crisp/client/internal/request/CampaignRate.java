package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;
import im.crisp.client.internal.data.ChatMessage;

/**
 * Tells the server of a message the app showed locally in the conversation (Crisp.showMessage).
 */
public final class CampaignRate extends Request {

    public static final String EVENT_NAME = "message:local:send";

    @SerializedName("message")
    private final ChatMessage message;

    private CampaignRate(ChatMessage message) {
        eventName = EVENT_NAME;
        // The message is held as given, not copied.
        this.message = message;
    }

    public static CampaignRate from(ChatMessage message) {
        return new CampaignRate(message);
    }
}
