package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

/**
 * What the session offers beyond the chat: the other channels to reach the website, and whether
 * the conversation is closed or locked.
 */
public final class SessionContext {

    /**
     * These fields are package-private, so code in this package may set them without going through
     * the getters.
     */
    @SerializedName("channels")
    ChannelList channels;

    @SerializedName("closed")
    boolean closed;

    @SerializedName("locked")
    boolean locked;

    public ChannelList getChannels() {
        return channels;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isLocked() {
        return locked;
    }
}
