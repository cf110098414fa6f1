/*
 * Gson decodes the query and a list of ChannelsChange entries from the event JSON, and the getters
 * replace absent values with empty ones. ChannelsChange also implements Parcelable so that an
 * article can travel in a Bundle or Intent. It writes its six strings in one fixed order and reads
 * them back in that same order.
 */
package im.crisp.client.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;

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
        // An absent query reads as an empty string, never null.
        return query != null ? query : "";
    }

    public List<ChannelsChange> getResults() {
        return results != null ? results : new ArrayList<>(0);
    }

    /**
     * One helpdesk article: found by a search, or asked to be opened (with the search it came
     * from).
     */
    public static final class ChannelsChange implements Parcelable {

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

        /**
         * No-argument constructor used by Gson, which then sets the fields from JSON.
         */
        public ChannelsChange() {
        }

        /**
         * Title and category stay null here; the parcel creator sets them right after.
         */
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

        public static final Creator<ChannelsChange> CREATOR = new Creator<ChannelsChange>() {
            @Override
            public ChannelsChange createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the four reads yield id, locale,
                // searchLocale and searchQuery, in the order writeToParcel wrote them.
                ChannelsChange article = new ChannelsChange(in.readString(), in.readString(), in.readString(), in.readString());
                // Title and category are the fifth and sixth strings; reading them in another
                // order would swap their values.
                article.title = in.readString();
                article.category = in.readString();
                return article;
            }

            @Override
            public ChannelsChange[] newArray(int size) {
                return new ChannelsChange[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the parcel layout and must match createFromParcel exactly; Parcel
            // writes a null string and reads it back as null.
            dest.writeString(id);
            dest.writeString(locale);
            dest.writeString(searchLocale);
            dest.writeString(searchQuery);
            dest.writeString(title);
            dest.writeString(category);
        }
    }
}
