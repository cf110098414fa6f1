/*
 * Holds a message's link preview as Gson fills it from JSON, with the nested preview object
 * reduced to a single image URL, and converts lists of these into the public message Preview type.
 */
package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A link preview attached to a message.
 */
public final class Preview {

    @SerializedName("url")
    private String url;

    @SerializedName("website")
    private String website;

    @SerializedName("title")
    private String title;

    @SerializedName("preview")
    private Image image;

    public String getUrl() {
        return url;
    }

    public String getWebsite() {
        return website;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns null when the JSON had no preview object, so callers never handle the nested Image
     * themselves.
     */
    public String getImageUrl() {
        return image != null ? image.image : null;
    }

    /**
     * Expects a non-null list with no null elements; size and order carry over to the result.
     */
    public static List<im.crisp.client.external.data.message.Preview> toExternal(List<Preview> previews) {
        List<im.crisp.client.external.data.message.Preview> external = new ArrayList<>(previews.size());
        for (Preview preview : previews) {
            external.add(new im.crisp.client.external.data.message.Preview(
                    preview.url, preview.website, preview.title, preview.getImageUrl()));
        }
        return external;
    }

    private static final class Image {
        @SerializedName("image")
        private String image;
    }
}
