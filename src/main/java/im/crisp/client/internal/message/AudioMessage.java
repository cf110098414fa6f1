/*
 * Represents an audio message with URL, type and duration, converting to and from the public
 * AudioContent. fromExternal parses the URL string and, when it is malformed, logs and returns
 * null, so callers must handle a null message.
 */
package im.crisp.client.internal.message;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.Content;

import java.net.MalformedURLException;
import java.net.URL;

public final class AudioMessage extends MessageContent {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    @SerializedName("duration")
    private int duration;

    /**
     * Parameter order is url, type, duration, which differs from the field order.
     */
    private AudioMessage(URL url, String type, int duration) {
        this.type = type;
        this.url = url;
        this.duration = duration;
    }

    public int getDuration() {
        return this.duration;
    }

    public URL getUrl() {
        return this.url;
    }

    @Override
    public Content toExternal() {
        // The URL is written back in its string form through toExternalForm.
        return new AudioContent(this.url.toExternalForm(), this.type, this.duration);
    }

    public static AudioMessage fromExternal(AudioContent audioContent) {
        String urlStr = audioContent.getUrl();
        try {
            URL url = new URL(urlStr);
            return new AudioMessage(url, audioContent.getType(), audioContent.getDuration());
        } catch (MalformedURLException malformedEx) {
            Log.e("Crisp", "Audio message: unable to parse url " + urlStr + ". Ignoring...");
            return null;
        }
    }
}
