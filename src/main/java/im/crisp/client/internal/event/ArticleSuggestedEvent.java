/*
 * Holds the single suggestion string decoded from the event JSON, with no default, so
 * getSuggestion returns null when the key is missing.
 */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «helpdesk:article:suggested»: the best completion of the query being typed.
 */
public final class ArticleSuggestedEvent extends BaseEvent {

    public static final String EVENT_NAME = "helpdesk:article:suggested";

    @SerializedName("suggestion")
    private String suggestion;

    public ArticleSuggestedEvent() {
        eventName = EVENT_NAME;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
