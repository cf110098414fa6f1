/*
 * Sets the session user's avatar address, serialized under key avatar with event
 * session:set_avatar.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import java.net.URL;

import im.crisp.client.internal.base.Request;

/**
 * Sets the user's avatar address.
 */
public final class UrlRequest extends Request {

    public static final String EVENT_NAME = "session:set_avatar";

    /**
     * Gson's built-in URL adapter writes this as the URL's string form.
     */
    @SerializedName("avatar")
    private URL avatar;

    public UrlRequest(URL avatar) {
        eventName = EVENT_NAME;
        this.avatar = avatar;
    }
}
