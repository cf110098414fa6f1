/*
 * File message content: name, url and type strings set once by the constructor and Gson-mapped to
 * keys of the same names; the url getter is spelled getURL.
 */
package im.crisp.client.external.data.message.content;

import com.google.gson.annotations.SerializedName;

public final class FileContent extends Content {

    @SerializedName("name")
    private final String name;

    @SerializedName("url")
    private final String url;

    @SerializedName("type")
    private final String type;

    public FileContent(String name, String url, String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getURL() {
        return url;
    }

    public String getType() {
        return type;
    }
}
