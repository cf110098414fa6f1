/*
 * Audio message content: url and type strings plus an int duration, set once by the constructor,
 * read through getters and Gson-mapped to url, type and duration.
 */
package im.crisp.client.external.data.message.content;

import com.google.gson.annotations.SerializedName;

public final class AudioContent extends Content {

    @SerializedName("url")
    private final String url;

    @SerializedName("type")
    private final String type;

    @SerializedName("duration")
    private final int duration;

    public AudioContent(String url, String type, int duration) {
        this.url = url;
        this.type = type;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }
}
