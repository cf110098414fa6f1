/*
 * Models a chat participant, either the website side or a participant, as Gson reads it, and turns
 * it into the public User type. Instances come from three constructors or the two factories.
 * equals treats two users as the same by user id when both have one, and otherwise by type, which
 * matters because fromOperator and createWebsiteUser leave the id null. toUser maps the type
 * through the nested enum and gives the avatar URL as a string.
 */
package im.crisp.client.internal.data;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.User;

import java.net.URL;
import java.util.Objects;

/**
 * Represents a user of any type.
 */
public final class ChatUser {

    public enum UserType {

        @SerializedName("website")
        WEBSITE,

        @SerializedName("participant")
        PARTICIPANT;

        /**
         * Convert this user type to its public API equivalent.
         *
         * @return the {@link User.Type} representation, or {@code null} if unexpected.
         */
        private User.Type toExternal() {
            // The default branch is reached only if a constant is added without a case. The caller
            // then gets null.
            try {
                switch (this) {
                    case WEBSITE:
                        return User.Type.WEBSITE;
                    case PARTICIPANT:
                        return User.Type.PARTICIPANT;
                    default:
                        throw new EnumConstantNotPresentException(UserType.class, this.name());
                }
            } catch (EnumConstantNotPresentException exception) {
                // The null returned here reaches toUser, which then returns null for the whole
                // user.
                Log.e("Crisp", "Expected one of website or participant in Type. Received " + exception.constantName() + " instead.");
                return null;
            }
        }
    }

    /**
     * Null for users made by the type-first three-argument constructor and by both factories.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("type")
    private UserType type;

    @SerializedName("avatar")
    private URL avatar;

    /**
     * Leaves userId null.
     */
    public ChatUser(UserType type, String nickname, URL avatar) {
        this.type = type;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    /**
     * operator must be non-null. No user id is copied, so equals() on the result can match only by
     * type.
     */
    public static ChatUser fromOperator(Operator operator) {
        return new ChatUser(operator.getType(), operator.getNickname(), operator.getAvatar());
    }

    /**
     * The only constructor that sets both an id and a type.
     */
    public ChatUser(String id, String nickname, UserType type, URL avatar) {

        this.userId = id;
        this.nickname = nickname;
        this.type = type;
        this.avatar = avatar;
    }

    public URL getAvatar() {
        return avatar;
    }

    /**
     * Leaves type null. The visitor identity built from the joined session uses this constructor.
     */
    public ChatUser(String id, String nickname, URL avatar) {

        this(id, nickname, (UserType) null, avatar);
    }

    /**
     * Creates a simplified Operator for the website.
     *
     * @return A new simplified Operator for the website
     */
    public static ChatUser createWebsiteUser() {
        // Has a type but no id, nickname or avatar. Any two of these compare equal by type.
        return new ChatUser(UserType.WEBSITE, null, null);
    }

    public String getNickname() {
        return nickname;
    }

    public UserType getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * False when type is null, as for users built with the id-only constructor.
     */
    public boolean isWebsite() {
        return UserType.WEBSITE.equals(this.type);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal by identity, then by user id when both have one. Otherwise, they are
        // compared by type when both have one.
        boolean equals = super.equals(obj);
        if (!equals && obj instanceof ChatUser) {
            // Example: ids "a" and "b" are unequal even if both types are WEBSITE, because the id
            // branch is taken. If either id is null, two WEBSITE users are equal.
            if (this.userId != null && ((ChatUser) obj).userId != null) {
                equals = Objects.equals(this.userId, ((ChatUser) obj).userId);
            } else if (!equals && this.type != null && ((ChatUser) obj).type != null) {
                equals = Objects.equals(this.type, ((ChatUser) obj).type);
            }
        }
        return equals;
    }

    /**
     * Translate this user instance to its public API equivalent.
     *
     * @return the {@link User} representation, or {@code null} if unexpected.
     */
    public User toUser() {
        // A null type is allowed and gives a User with no type. Only a non-null type that fails
        // conversion makes the whole result null.
        final User.Type externalType = this.type != null ? this.type.toExternal() : null;
        // The avatar goes out as the URL's string form, or null when there is none.
        final String externalAvatar = this.avatar != null ? this.avatar.toExternalForm() : null;

        // unexpected situation
        if (this.type != null && externalType == null) {
            return null;
        }

        // Any missing id, nickname, type or avatar is passed to the builder as null.
        return new User.Builder()
                .setType(externalType)
                .setUserId(this.userId)
                .setNickname(this.nickname)
                .setAvatar(externalAvatar)
                .build();
    }
}
