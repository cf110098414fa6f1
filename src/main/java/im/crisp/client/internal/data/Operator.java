/*
 * Holds an operator's data as Gson reads it from JSON and exposes it through getters only.
 * ChatUser.fromOperator copies the type, nickname and avatar, but not the user id.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.net.URL;
import java.util.Date;

/**
 * An operator of the website, as the settings and the joined session list them.
 */
public final class Operator {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private URL avatar;

    @SerializedName("timestamp")
    private Date timestamp;

    @SerializedName("type")
    private ChatUser.UserType type;

    /**
     * False when the JSON leaves it out.
     */
    @SerializedName("identity_hidden")
    private boolean identityHidden;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public URL getAvatar() {
        return avatar;
    }

    /**
     * The operator's last activity.
     */
    public Date getTimestamp() {
        // A missing timestamp reads as the epoch (time 0), so callers never get null and such an
        // operator is earlier than any real time.
        return timestamp != null ? timestamp : new Date(0);
    }

    public ChatUser.UserType getType() {
        return type;
    }

    public boolean isIdentityHidden() {
        return identityHidden;
    }
}
