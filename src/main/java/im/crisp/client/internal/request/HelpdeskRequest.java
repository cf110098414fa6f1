package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Asks for the best completion of a helpdesk query.
 */
public final class HelpdeskRequest extends Request {

    public static final String EVENT_NAME = "helpdesk:article:suggest";

    @SerializedName("query")
    private String query;

    public HelpdeskRequest(String query) {
        eventName = EVENT_NAME;
        // Same payload as HelpdeskQueryRequest, but it asks for a suggestion instead of a search.
        this.query = query;
    }
}
