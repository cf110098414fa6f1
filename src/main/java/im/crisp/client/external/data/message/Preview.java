/*
 * Immutable link preview made of url, website, title and image strings, each Gson-mapped to the
 * JSON key of the same name.
 */
package im.crisp.client.external.data.message;

import com.google.gson.annotations.SerializedName;

/**
 * A link preview of a message, in the public API.
 */
public final class Preview {

    @SerializedName("url")
    private final String url;

    @SerializedName("website")
    private final String website;

    @SerializedName("title")
    private final String title;

    @SerializedName("image")
    private final String image;

    /**
     * Stores the four strings in this order without checks, so any may be null, and there are no
     * setters.
     */
    public Preview(String url, String website, String title, String image) {
        this.url = url;
        this.website = website;
        this.title = title;
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public String getWebsite() {
        return website;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
