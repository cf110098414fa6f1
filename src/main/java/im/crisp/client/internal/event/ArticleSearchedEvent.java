package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Inbound «helpdesk:article:searched»: the helpdesk articles found for a query.
 */
public final class ArticleSearchedEvent extends BaseEvent {

    public static final String EVENT_NAME = "helpdesk:article:searched";

    @SerializedName("query")
    private String query;

    @SerializedName("results")
    private List<ChannelsChange> results;

    public ArticleSearchedEvent() {
        eventName = EVENT_NAME;
    }

    public String getQuery() {
        return query != null ? query : "";
    }

    public List<ChannelsChange> getResults() {
        return results != null ? results : new ArrayList<>(0);
    }

    /**
     * One helpdesk article: found by a search, or asked to be opened (with the search it came
     * from).
     */
    public static final class ChannelsChange implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("locale")
        private String locale;

        @SerializedName("title")
        private String title;

        @SerializedName("category")
        private String category;

        @SerializedName("search_locale")
        private String searchLocale;

        @SerializedName("search_query")
        private String searchQuery;

        public ChannelsChange() {
        }

        public ChannelsChange(String id, String locale, String searchLocale, String searchQuery) {
            this.id = id;
            this.locale = locale;
            this.searchLocale = searchLocale;
            this.searchQuery = searchQuery;
        }

        public String getId() {
            return id;
        }

        public String getLocale() {
            return locale;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory() {
            return category;
        }
    }
}
