package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

import java.net.URL;

/**
 * The settings server's first answer: whether the socket may be used by this client version,
 * where it is, and the timestamp of the settings to ask for.
 */
public final class PreludeEvent {

    /**
     * Gson leaves a missing key at the Java default: socket off, no URL, timestamp 0.
     */
    @SerializedName("socket")
    private boolean socketEnabled;

    @SerializedName("socket_url")
    private URL socketUrl;

    @SerializedName("timestamp")
    private long timestamp;

    public boolean isSocketEnabled() {
        return socketEnabled;
    }

    public URL getSocketUrl() {
        return socketUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
