/*
 * Plain-text message content holding one immutable string, Gson-mapped to the text key.
 */
package im.crisp.client.external.data.message.content;

import com.google.gson.annotations.SerializedName;

public final class TextContent extends Content {

    @SerializedName("text")
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
