/*
 * Sets the session user's nickname, serialized under key nickname with event session:set_nickname.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Sets the user's nickname.
 */
public final class NicknameRequest extends Request {

    public static final String EVENT_NAME = "session:set_nickname";

    @SerializedName("nickname")
    private String nickname;

    /**
     * Stored as given; empty or null is not rejected here.
     */
    public NicknameRequest(String nickname) {
        eventName = EVENT_NAME;
        this.nickname = nickname;
    }
}
