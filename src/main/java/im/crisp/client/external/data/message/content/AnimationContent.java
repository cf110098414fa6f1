/*
 * Animation message content: a url and a type string, set once by the constructor and Gson-mapped
 * to the url and type keys.
 */
package im.crisp.client.external.data.message.content;

import com.google.gson.annotations.SerializedName;

public final class AnimationContent extends Content {

    @SerializedName("url")
    private final String url;

    @SerializedName("type")
    private final String type;

    public AnimationContent(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
