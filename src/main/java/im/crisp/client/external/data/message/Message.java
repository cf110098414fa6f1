/*
 * Models one chat message whose fields are filled once from a Builder and written to JSON under
 * the keys in their SerializedName annotations. The Builder takes the required fields in its
 * constructor and derives the message Type from the concrete Content class through Type.TO_TYPE.
 * The optional preview and read flag are set with chained setters before build(). Origin turns a
 * raw origin string or a Type into a validated value, and toJSON serializes the whole message with
 * the Gson instance from GsonFactory.
 */
package im.crisp.client.external.data.message;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.external.data.message.content.TextContent;
import im.crisp.client.internal.deserializer.GsonFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Message {

    /**
     * Type of sender of a message
     */
    public enum From {
        /**
         * Serialized as the lowercase names in the annotations; isMe compares against USER.
         */
        @SerializedName("user") USER,
        @SerializedName("operator") OPERATOR,
    }

    public enum Type {
        @SerializedName("text") TEXT,
        @SerializedName("file") FILE,
        @SerializedName("animation") ANIMATION,
        @SerializedName("audio") AUDIO,
        @SerializedName("picker") PICKER,
        @SerializedName("field") FIELD,
        @SerializedName("carousel") CAROUSEL,;

        /**
         * Keys are exact Content classes, and the lookup uses getClass(), so a Content subclass
         * that is not listed here maps to null.
         */
        private static final Map<Class<? extends Content>, Type> TO_TYPE;
        static {
            TO_TYPE = new HashMap<Class<? extends Content>, Type>();
            TO_TYPE.put(TextContent.class, TEXT);
            TO_TYPE.put(FileContent.class, FILE);
            TO_TYPE.put(AnimationContent.class, ANIMATION);
            TO_TYPE.put(AudioContent.class, AUDIO);
            TO_TYPE.put(PickerContent.class, PICKER);
            TO_TYPE.put(FieldContent.class, FIELD);
            TO_TYPE.put(CarouselContent.class, CAROUSEL);
        }
    }

    public static final class Origin {

        public enum Type {
            @SerializedName("chat") CHAT("chat"),
            @SerializedName("email") EMAIL("email"),
            @SerializedName("urn") URN("urn"),
            @SerializedName("diff") DIFF("diff"),
            @SerializedName("history") HISTORY("history"),
            @SerializedName("local") LOCAL("local"),
            @SerializedName("network") NETWORK("network"),
            @SerializedName("update") UPDATE("update");

            private final String value;

            private Type(String v) {
                value = v;
            }

            private String getValue() {
                return value;
            }
        }

        private final String value;
        private Type type;

        /**
         * Any string starting with "urn:" becomes URN and keeps its full text, for example
         * "urn:abc" gives type URN and value "urn:abc". Any other string must exactly match one of
         * the other types' strings, so "chat" gives CHAT, while "Chat" throws. A null value throws
         * NullPointerException from startsWith, which fromString does not catch.
         */
        private Origin(String value) throws IllegalArgumentException {
            if (!value.startsWith("urn:")) {
                for (Origin.Type t : Origin.Type.values()) {
                    // URN is skipped here, so a bare "urn" without the colon matches nothing and
                    // is rejected.
                    if (t != Origin.Type.URN && value.equals(t.getValue())) {
                        type = t;
                        break;
                    }
                }
            } else
                type = Origin.Type.URN;
            // Type is still null only when no branch above matched, so every Origin that is built
            // has a type.
            if (type == null) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* in Origin. Received " + value + " instead.");
            }
            this.value = value;
        }

        /**
         * URN is refused because its value would be the bare "urn", a form the string constructor
         * also rejects. Every other type takes its own string as the value, for example EMAIL
         * gives "email".
         */
        private Origin(Origin.Type t) throws IllegalArgumentException {
            if (t == Origin.Type.URN) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* in Origin. Received " + t + " instead.");
            }
            type = t;
            value = type.getValue();
        }

        /**
         * Returns null instead of throwing for an unrecognized value after logging it under the
         * "Crisp" tag, so callers must check for null. The exception message is always set by the
         * constructors, so requireNonNull does not throw here.
         */
        public static Origin fromString(String value) {
            try {
                return new Origin(value);
            } catch (IllegalArgumentException e) {
                Log.e("Crisp", Objects.requireNonNull(e.getMessage()));
                return null;
            }
        }

        /**
         * Returns null only for URN, after logging the same way as fromString.
         */
        public static Origin fromType(Origin.Type type) {
            try {
                return new Origin(type);
            } catch (IllegalArgumentException e) {
                Log.e("Crisp", Objects.requireNonNull(e.getMessage()));
                return null;
            }
        }

        public String getValue() {
            return value;
        }
    }

    @SerializedName("website_id")
    private final String websiteId;

    @SerializedName("session_id")
    private final String sessionId;

    @SerializedName("fingerprint")
    private final long fingerprint;

    @SerializedName("type")
    private final Type type;

    @SerializedName("from")
    private final From from;

    @SerializedName("origin")
    private final Origin origin;

    @SerializedName("content")
    private final Content content;

    @SerializedName("preview")
    private final List<Preview> preview;

    @SerializedName("read")
    private final boolean read;

    @SerializedName("timestamp")
    private final long timestamp;

    @SerializedName("user")
    private final User user;

    /**
     * Copies builder state as is, so preview stays null and read stays false unless the setters
     * were called before build().
     */
    private Message(Builder builder) {
        websiteId = builder.websiteId;
        sessionId = builder.sessionId;
        fingerprint = builder.fingerprint;
        type = builder.type;
        from = builder.from;
        origin = builder.origin;
        content = builder.content;
        preview = builder.preview;
        read = builder.read;
        timestamp = builder.timestamp;
        user = builder.user;
    }

    public Content getContent() {
        return content;
    }

    public long getFingerprint() {
        return fingerprint;
    }

    public From getFrom() {
        return from;
    }

    public Origin getOrigin() {
        return origin;
    }

    public List<Preview> getPreview() {
        return preview;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Type getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    /**
     * True only for USER; OPERATOR or a null sender both give false.
     */
    public boolean isMe() {
        return from == From.USER;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Output uses the SerializedName keys above, so renaming a key changes the JSON shape.
     */
    public String toJSON() {
        return GsonFactory.getGson().toJson(this);
    }

    public static final class Builder {
        private final String websiteId;
        private final String sessionId;
        private final long fingerprint;
        private final Type type;
        private final From from;
        private final Origin origin;
        private final Content content;
        private final long timestamp;
        private final User user;
        private List<Preview> preview;
        private boolean read;

        /**
         * Content must be non-null, because getClass() is called on it. The type is never passed
         * in and always comes from the content class.
         */
        public Builder(String websiteId, String sessionId, long fingerprint, From from, Origin origin, Content content, long timestamp, User user) {
            this.websiteId = websiteId;
            this.sessionId = sessionId;
            this.fingerprint = fingerprint;
            this.from = from;
            this.origin = origin;
            this.content = content;
            // For example, a TextContent instance gives TEXT, while a class missing from TO_TYPE
            // leaves type null without any error.
            this.type = Type.TO_TYPE.get(content.getClass());
            this.timestamp = timestamp;
            this.user = user;
        }

        /**
         * Can be called more than once, and each Message gets the same preview list reference that
         * the builder holds.
         */
        public Message build() {
            return new Message(this);
        }

        /**
         * Returns this so calls can be chained; passing null leaves preview null in the built
         * message.
         */
        public Builder setPreview(List<Preview> preview) {
            this.preview = preview;
            return this;
        }

        public Builder setRead(boolean read) {
            this.read = read;
            return this;
        }
    }
}
