/*
 * Searches helpdesk articles for a query text, sent under event helpdesk:article:search.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Searches the helpdesk articles.
 */
public final class HelpdeskQueryRequest extends Request {

    public static final String EVENT_NAME = "helpdesk:article:search";

    @SerializedName("query")
    private String query;

    /**
     * The query is stored as given; empty or null is not rejected here.
     */
    public HelpdeskQueryRequest(String query) {
        eventName = EVENT_NAME;
        this.query = query;
    }
}
