/*
 * Immutable sender of a chat message: its type, user id, nickname and avatar, Gson-mapped to type,
 * user_id, nickname and avatar. Code builds one through the nested Builder, and any field left
 * unset there stays null in the result.
 */
package im.crisp.client.external.data.message;

import com.google.gson.annotations.SerializedName;

/**
 * The sender of a message, in the public API.
 */
public final class User {

    /**
     * Gson reads and writes these constants as the JSON strings website and participant rather
     * than their Java names.
     */
    public enum Type {
        @SerializedName("website")
        WEBSITE,
        @SerializedName("participant")
        PARTICIPANT
    }

    @SerializedName("type")
    private final Type type;

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("nickname")
    private final String nickname;

    @SerializedName("avatar")
    private final String avatar;

    /**
     * Private, so other code gets a User only through Builder.build; the values are read once
     * here, so later setter calls don't change a built User.
     */
    private User(Builder builder) {
        this.type = builder.type;
        this.userId = builder.userId;
        this.nickname = builder.nickname;
        this.avatar = builder.avatar;
    }

    public Type getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public static final class Builder {
        private Type type;
        private String userId;
        private String nickname;
        private String avatar;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Each call returns a new User from the current values; the setters return this, so calls
         * chain.
         */
        public User build() {
            return new User(this);
        }
    }
}
