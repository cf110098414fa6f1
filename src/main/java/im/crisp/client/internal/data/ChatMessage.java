package im.crisp.client.internal.data;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.User;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.channel.Preview;
import im.crisp.client.internal.deserializer.GsonFactory;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.AudioMessage;
import im.crisp.client.internal.message.CarouselContent;
import im.crisp.client.internal.message.FieldContent;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.message.MessageContent;
import im.crisp.client.internal.message.PickerMessage;
import im.crisp.client.internal.message.TextContent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.player.PermissionChecker;
import im.crisp.client.internal.serialization.ClientInfo;
import im.crisp.client.internal.serialization.ThemeHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat message as held by the client. Java serialization goes through writeObject and readObject
 * below, which store the whole message as one JSON string built by Gson. The transient fields hold
 * delivery and display state.
 */
public final class ChatMessage implements Serializable {

    public static final String FINGERPRINT_KEY = "fingerprint";
    public static final String FROM_KEY = "from";
    public static final String TYPE_KEY = "type";

    public static final String IS_ME_KEY = "is_me";

    public static final String ORIGIN_KEY = "origin";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String USER_KEY = "user";
    public static final String READ_KEY = "read";
    public static final String REMOVED_KEY = "removed";

    public static final String DELIVERING_KEY = "delivering";
    public static final String DELIVERY_FAILED_KEY = "deliveryFailed";

    public static final String FIRST_MESSAGE_STREAK_KEY = "isFirstMessageStreak";
    public static final String LAST_MESSAGE_STREAK_KEY = "isLastMessageStreak";
    public static final String DISPLAY_READ_MARK_KEY = "displayReadMark";

    public static final String CONTENT_KEY = "content";
    public static final String PREVIEW_KEY = "preview";
    public static final String SEND_TIMESTAMP_KEY = "sendTimestamp";

    public static final Type PREVIEW_TYPE = new TypeToken<List<Preview>>() {
    }.getType();

    /**
     * Java serialization checks this value against the stored one. Changing it makes previously
     * stored instances fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 1L;

    public enum From {
        @SerializedName("user")
        USER,

        @SerializedName("operator")
        OPERATOR;

        /**
         * Convert this message From to its public API equivalent.
         *
         * @return the {@link Message.From} representation, or {@code null} if unexpected.
         */
        private Message.From toExternal() {
            // The default branch is reached only if a constant is added without a case here. The
            // caller then gets null and a log line instead of an exception.
            try {
                switch (this) {
                    case USER:
                        return Message.From.USER;
                    case OPERATOR:
                        return Message.From.OPERATOR;
                    default:
                        throw new EnumConstantNotPresentException(ChatMessage.From.class, this.name());
                }
            } catch (EnumConstantNotPresentException exception) {
                Log.e("Crisp", "Expected one of user or operator in From. Received " + exception.constantName() + " instead.");
                return null;
            }
        }
    }

    public static final class Origin {

        private final String value;

        private OriginType kind;

        public Origin(String value) throws IllegalArgumentException {
            // Values starting with "urn:" keep their full string and get kind URN. Any other value
            // must equal the value of a non-URN kind. For example, "urn:x" gives URN and "email"
            // gives EMAIL, while "urn" alone matches nothing and throws. A null value throws
            // NullPointerException here.
            if (!value.startsWith("urn:")) {
                for (OriginType kind : OriginType.values()) {
                    if (kind != OriginType.URN && value.equals(kind.getValue())) {
                        this.kind = kind;
                        break;
                    }
                }
            } else {
                this.kind = OriginType.URN;
            }
            if (this.kind == null) {
                throw new IllegalArgumentException("Expected one of " + OriginType.CHAT.getValue() +
                        ", " + OriginType.EMAIL.getValue() + " or urn:* in Origin. Received " + value +
                        " instead.");
            }
            this.value = value;
        }

        public Origin(OriginType kind) throws IllegalArgumentException {
            // URN is refused because the String constructor would also reject its bare value
            // "urn". URN origins must come from a full "urn:" string.
            if (kind == OriginType.URN) {
                throw new IllegalArgumentException("Expected one of " + OriginType.CHAT.getValue() +
                        ", " + OriginType.EMAIL.getValue() + " or urn:* in Origin. Received " + kind +
                        " instead.");
            }
            this.kind = kind;
            this.value = kind.getValue();
        }

        public OriginType getKind() {
            return this.kind;
        }

        public String getValue() {
            return this.value;
        }

        public enum OriginType {

            @SerializedName("network")
            NETWORK("network"),

            @SerializedName("chat")
            CHAT("chat"),

            @SerializedName("diff")
            DIFF("diff"),

            @SerializedName("email")
            EMAIL("email"),

            @SerializedName("history")
            HISTORY("history"),

            @SerializedName("local")
            LOCAL("local"),

            @SerializedName("update")
            UPDATE("update"),

            @SerializedName("urn")
            URN("urn");

            private final String value;

            OriginType(String value) {
                this.value = value;
            }

            public final String getValue() {
                return this.value;
            }
        }
    }

    public enum MessageType {
        @SerializedName("text")
        TEXT("text"),

        @SerializedName("file")
        FILE("file"),

        @SerializedName("animation")
        ANIMATION("animation"),

        @SerializedName("audio")
        AUDIO("audio"),

        @SerializedName("picker")
        PICKER("picker"),

        @SerializedName("field")
        FIELD("field"),

        @SerializedName("carousel")
        CAROUSEL("carousel");

        /**
         * Lookups use the exact runtime class, so a subclass or an unlisted content class maps to
         * null. A new type must be added to both maps.
         */
        public static final Map<Class, MessageType> CLASS_TO_TYPE = new HashMap<>();
        public static final Map<MessageType, Class> TYPE_TO_CLASS;

        static {
            CLASS_TO_TYPE.put(TextContent.class, TEXT);
            CLASS_TO_TYPE.put(FileMessage.class, FILE);
            CLASS_TO_TYPE.put(AnimationMessage.class, ANIMATION);
            CLASS_TO_TYPE.put(AudioMessage.class, AUDIO);
            CLASS_TO_TYPE.put(PickerMessage.class, PICKER);
            CLASS_TO_TYPE.put(FieldContent.class, FIELD);
            CLASS_TO_TYPE.put(CarouselContent.class, CAROUSEL);

            TYPE_TO_CLASS = new HashMap<>();
            TYPE_TO_CLASS.put(TEXT, TextContent.class);
            TYPE_TO_CLASS.put(FILE, FileMessage.class);
            TYPE_TO_CLASS.put(ANIMATION, AnimationMessage.class);
            TYPE_TO_CLASS.put(AUDIO, AudioMessage.class);
            TYPE_TO_CLASS.put(PICKER, PickerMessage.class);
            TYPE_TO_CLASS.put(FIELD, FieldContent.class);
            TYPE_TO_CLASS.put(CAROUSEL, CarouselContent.class);
        }

        private final String key;

        MessageType(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }
    }

    @SerializedName(CONTENT_KEY)
    private MessageContent content;

    @SerializedName(FINGERPRINT_KEY)
    private long fingerprint;

    @SerializedName(FROM_KEY)
    private From from;

    @SerializedName(IS_ME_KEY)
    private boolean isMe;

    @SerializedName(ORIGIN_KEY)
    private Origin origin;

    @SerializedName(PREVIEW_KEY)
    private List<Preview> preview;

    @SerializedName(TIMESTAMP_KEY)
    private Date timestamp;

    @SerializedName(SEND_TIMESTAMP_KEY)
    private transient Date sendTimestamp;

    @SerializedName(TYPE_KEY)
    private MessageType type;

    @SerializedName(READ_KEY)
    private boolean read;

    @SerializedName(USER_KEY)
    private ChatUser user;

    @SerializedName(REMOVED_KEY)
    private boolean removed;

    @SerializedName(DELIVERING_KEY)
    private transient boolean delivering;

    @SerializedName(DELIVERY_FAILED_KEY)
    private transient boolean deliveryFailed;

    @SerializedName(FIRST_MESSAGE_STREAK_KEY)
    private transient boolean firstMessageStreak;

    @SerializedName(LAST_MESSAGE_STREAK_KEY)
    private transient boolean lastMessageStreak = true;

    @SerializedName(DISPLAY_READ_MARK_KEY)
    private transient boolean displayReadMark = false;

    /**
     * Public constructor, performs no validation.
     *
     * @param content         Contains actual message content. Validity is checked by component.
     * @param fingerprint     The unique fingerprint of this message
     * @param from            The sender of this message
     * @param isMe            True if this message was sent by you
     * @param origin          The origin of this message
     * @param previewRequests List of previews attached to this message
     * @param timestamp       The timestamp this message will be displayed with
     * @param type            The type of this message
     * @param read            True if this message has been read by user
     * @param user            The user this message is sent by
     */
    public ChatMessage(
            MessageContent content,
            long fingerprint,
            From from,
            boolean isMe,
            Origin origin,
            List<Preview> previewRequests,
            Date timestamp,
            MessageType type,
            boolean read,
            ChatUser user) {
        this(
                content,
                fingerprint,
                from,
                isMe,
                origin,
                previewRequests,
                timestamp,
                type,
                read,
                user,
                false);
    }

    /**
     * Creates a new ChatMessage based on the parameters provided in the event.
     *
     * @param event     The event to create a ChatMessage from
     * @param origin    The origin of the message
     * @param content   The content of the message to be shown
     * @param delivered True if this message comes from an operator
     * @param operator  The Operator the message sender was
     */
    private ChatMessage(
            SessionJoinedEvent event,
            Origin origin,
            MessageContent content,
            boolean delivered,
            Operator operator) {
        // Builds a message about to be sent. It starts as delivering and unread, with a
        // fingerprint derived from its creation time.
        this.origin = origin;
        this.content = content;
        // type stays null when the content's exact class is not in CLASS_TO_TYPE.
        this.type = MessageType.CLASS_TO_TYPE.get(content.getClass());
        Date time = new Date();
        this.timestamp = time;
        // timestamp and sendTimestamp refer to the same Date object.
        this.sendTimestamp = time;
        this.fingerprint = ClientInfo.generateTimeId(time);
        // delivered marks an operator-side message. Otherwise it is the visitor's own message,
        // with isMe true and From.USER.
        this.from = delivered ? From.OPERATOR : From.USER;
        this.isMe = !delivered;
        this.preview = null;
        this.read = false;
        this.delivering = true;
        this.deliveryFailed = false;

        // Without an operator, the website user stands in as sender.
        if (delivered) {
            this.user = operator != null ?
                    ChatUser.fromOperator(operator) : ChatUser.createWebsiteUser();
        } else {
            // The visitor's identity comes from the joined session. The session id becomes the
            // user id and the type stays null.
            this.user = new ChatUser(
                    event.getSessionId(),
                    event.getNickname(),
                    event.getAvatar());
        }
    }

    /**
     * Returns null when Crisp has no context. The fixed negative fingerprint identifies this local
     * rating picker, and equals() treats any two such messages as equal.
     */
    public static ChatMessage createNetworkMessage() {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        PickerMessage picker = PickerMessage.createRatePicker(context);
        Date now = new Date();
        return createLocal(picker, now, -10005L);
    }

    public static ChatMessage createDefaultChannelMessage() {

        return createChannelMessage(false);
    }

    /**
     * Creates a new notification permission picker according to Android API level and notification
     * permission status.
     *
     * @return a new message with notification permission picker or {@code null} if no picker is needed.
     */
    public static ChatMessage createPermissionMessage() {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that
        // level, and when it is already granted, no message is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionChecker.getInstance().hasPermission(context, "android.permission.POST_NOTIFICATIONS")) {
                PickerMessage picker = PickerMessage.createNotificationPicker(context);
                return createLocal(picker, new Date(), -10007L);
            }
        }
        return null;
    }

    public static ChatMessage createPlatformMessage() {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        TextContent content = new TextContent(
                ThemeHelper.ChatStrings.getFeedbackSubmittedMessage(context));

        return createLocal(content, new Date(), -10006L);
    }

    public static ChatMessage createMediaMessage() {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        PickerMessage picker = PickerMessage.createGamePicker(context);
        Date now = new Date();
        return createLocal(picker, now, -10004L);
    }

    /**
     * Creates a contact channel picker message.
     *
     * @param select {@code true} to pick and store a default contact channel from the settings
     * @return a new ChatMessage containing channel content or {@code null}.
     */
    public static ChatMessage createChannelMessage(boolean select) {
        SessionStore store = SessionStore.peekInstance();
        SettingsEvent settings = store.getSettingsEvent();
        SessionJoinedEvent session = store.getSessionJoinedEvent();
        if (settings == null || !settings.settings.isEnabled()
                || session == null || !select && session.isIdentityPending()) {
            return null;
        }

        Session.SessionState.ContactPickerValue defaultValue;
        if (select) {
            // Email is chosen whenever the website offers it, otherwise phone. The choice is saved
            // to session storage before the picker is built, so it stays saved even if the picker
            // comes back null.
            if (settings.settings.getChannels().contains(ContactChannel.ChannelOption.EMAIL)) {
                defaultValue = Session.SessionState.ContactPickerValue.EMAIL;
            } else {
                defaultValue = Session.SessionState.ContactPickerValue.PHONE;
            }
            session.getStorage().setContactPickerValue(defaultValue);
        } else {
            // Reuses whatever value session storage holds, such as one saved by an earlier select
            // call.
            defaultValue = session.getStorage().getContactPickerValue();
        }

        PickerMessage picker = PickerMessage.createContactPicker(defaultValue);
        if (picker == null) {
            return null;
        }
        return createLocal(picker, new Date(), -10002L);
    }

    public boolean isDisplayReadMark() {
        return displayReadMark;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getFingerprint() {
        return this.fingerprint;
    }

    /**
     * Fetch a reference to the {@link Preview} instance of this object, if any.
     *
     * @return a reference to the preview. The value is {@code null} if this message has no preview
     * attached to it
     */
    public Preview getFirstPreview() {
        // A null list and an empty list both give null.
        if (this.preview == null || this.preview.isEmpty()) {
            return null;
        } else {
            return this.preview.get(0);
        }
    }

    /**
     * Public constructor, performs no validation.
     *
     * @param content         Contains actual message content. Validity is checked by component.
     * @param fingerprint     The unique fingerprint of this message
     * @param from            The sender of this message
     * @param isMe            True if this message was sent by you
     * @param origin          The origin of this message
     * @param previewRequests List of previews attached to this message
     * @param timestamp       The timestamp this message will be displayed with
     * @param type            The type of this message
     * @param read            True if this message has been read by user
     * @param user            The user this message is sent by
     * @param removed         True if this message has been removed
     */
    public ChatMessage(
            MessageContent content,
            long fingerprint,
            From from,
            boolean isMe,
            Origin origin,
            List<Preview> previewRequests,
            Date timestamp,
            MessageType type,
            boolean read,
            ChatUser user,
            boolean removed) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = previewRequests;
        this.timestamp = timestamp;
        // Both fields start as the same Date object.
        this.sendTimestamp = timestamp;
        this.type = type;
        this.read = read;
        // A null user becomes the website user, so no constructor leaves user null.
        this.user = user != null ? user : ChatUser.createWebsiteUser();
        this.removed = removed;
    }

    /**
     * Set the value indicating that the message is being delivered to user.
     *
     * @param delivering {@code true} while delivering
     */
    public void setDelivering(boolean delivering) {
        this.delivering = delivering;
    }

    /**
     * Set the value indicating that the message failed to be delivered to user.
     *
     * @param deliveryFailed {@code true} if delivery failed
     */
    public void setDeliveryFailed(boolean deliveryFailed) {
        this.deliveryFailed = deliveryFailed;
    }

    /**
     * Set the value indicating that the message should display read mark.
     *
     * @param displayReadMark {@code true} to enable display
     */
    public void setDisplayReadMark(boolean displayReadMark) {
        this.displayReadMark = displayReadMark;
    }

    /**
     * Set the value indicating that the message is part of an unbroken stream of
     * messages from the same user and that this message is the first message of this streak.
     *
     * @param firstMessageStreak {@code true} to enable display
     */
    public void setFirstMessageStreak(boolean firstMessageStreak) {
        this.firstMessageStreak = firstMessageStreak;
    }

    /**
     * Set the value indicating that the message is part of an unbroken stream of
     * messages from the same user and that this message is the last message of this streak.
     *
     * @param lastMessageStreak {@code true} to enable display
     */
    public void setLastMessageStreak(boolean lastMessageStreak) {
        this.lastMessageStreak = lastMessageStreak;
    }

    /**
     * Sets the message as read on this client or not
     *
     * @param read True if set to read
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Sets the removed status of this message.
     *
     * @param removed True if message should be set to removed, false otherwise
     */
    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * Creates a ChatMessage with the given content.<br><br>
     * <p>
     * If no session has been joined, {@code null} will be returned.
     *
     * @param content   The content of the message
     * @param delivered True if this message comes from an operator
     * @return A ChatMessage based on the content.
     */
    public static ChatMessage create(MessageContent content, boolean delivered) {
        // Returns null when no session has been joined.
        return create(content, delivered, null);
    }

    /**
     * Creates a ChatMessage sent by the user.
     * Requires a SessionJoinedEvent presence in SessionStore to succeed.
     *
     * @param message The content of the message
     * @return A ChatMessage based on the content, or {@code null}
     */
    public static ChatMessage create(MessageContent message) {
        return create(message, false);
    }

    public static ChatMessage create(MessageContent content, boolean delivered, Operator operator) {

        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event == null) {
            return null;
        }

        // Messages built here always get CHAT origin.
        return new ChatMessage(
                event,
                new Origin(Origin.OriginType.CHAT),
                content,
                delivered,
                operator);
    }

    /**
     * Copies only the transient delivery and display state and merges the content. Fingerprint,
     * timestamp, read, origin and user keep this message's values. A null argument is a no-op, and
     * this.content must be non-null.
     */
    public void updateFrom(ChatMessage updatedMessage) {
        if (updatedMessage != null) {
            this.sendTimestamp = updatedMessage.sendTimestamp;
            this.delivering = updatedMessage.delivering;
            this.deliveryFailed = updatedMessage.deliveryFailed;
            this.firstMessageStreak = updatedMessage.firstMessageStreak;
            this.lastMessageStreak = updatedMessage.lastMessageStreak;
            this.displayReadMark = updatedMessage.displayReadMark;
            this.content.updateFrom(updatedMessage.content);
        }
    }

    public boolean matchesFingerprint(long fingerprint) {
        return fingerprint == this.fingerprint;
    }

    /**
     * Creates a local ChatMessage from a public API Content.
     *
     * @param content The Content to convert
     * @param user    The user the message is from, null if for website
     * @return A new ChatMessage, or {@code null} if the Content could not be converted
     */
    public static ChatMessage fromExternalContent(Content content, ChatUser user) throws IllegalArgumentException {
        // Every IllegalArgumentException is caught here, including the one thrown for content that
        // cannot be converted. The caller only ever sees null, despite the throws clause.
        try {
            MessageContent internalContent = MessageContent.fromExternal(content);
            if (internalContent == null) {
                throw new IllegalArgumentException("Unable to convert " + content.getClass().getSimpleName()
                        + ". Ignoring...");
            }
            return createLocal(internalContent, new Date(), user);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a ChatMessage for a Content with the given timestamp.
     *
     * @param content The Content to create a new ChatMessage from
     * @param now     The time to create the message with
     * @return A new ChatMessage
     */
    private static ChatMessage createLocal(MessageContent content, Date now, long fingerprint) {

        // Used by the built-in local messages. Each has its own fixed negative fingerprint: -10001
        // welcome, -10002 contact picker, -10003 typing, -10004 game picker, -10005 rate picker,
        // -10006 feedback text, -10007 notification picker.
        return createLocal(content, now, fingerprint, null);
    }

    /**
     * Creates a ChatMessage for a Content with the given timestamp and fingerprint for a user.
     *
     * @param content     The Content to create a new ChatMessage from
     * @param now         The time to create the message with
     * @param fingerprint The ChatMessage Content's fingerprint
     * @param user        The user the message is from, null if for website
     * @return A new ChatMessage
     */
    private static ChatMessage createLocal(MessageContent content, Date now, long fingerprint, ChatUser user) {
        // Local messages are marked as operator-sent, not mine, already read, with LOCAL origin
        // and no preview. Because read is true, isPendingRead() is false for them.
        ChatMessage message = new ChatMessage(content,
                fingerprint,
                From.OPERATOR,
                false,
                new Origin(Origin.OriginType.LOCAL),
                null,
                now,
                MessageType.CLASS_TO_TYPE.get(content.getClass()),
                true,
                user);
        return message;
    }

    /**
     * Creates a ChatMessage for a Content and a Date.
     *
     * @param content The Content to create a new ChatMessage from
     * @param now     The time to create the message with
     * @return A new ChatMessage
     */
    private static ChatMessage createLocal(MessageContent content, Date now, ChatUser user) {

        // The fingerprint here is derived from the creation time, not from the fixed negative
        // values.
        return createLocal(content, now, ClientInfo.generateTimeId(now), user);
    }

    /**
     * Copies a ChatMessage list, leaving out its {@code null} entries.
     *
     * @param contentList The list to copy
     * @return A new list without {@code null} entries.
     */
    public static List<ChatMessage> removeNulls(List<ChatMessage> contentList) {
        // Keeps the original order and leaves the input list unchanged. A null list throws
        // NullPointerException.
        List<ChatMessage> converted = new ArrayList<>(contentList.size());
        for (ChatMessage content : contentList) {
            if (content != null) {
                converted.add(content);
            }
        }
        return converted;
    }

    public void replaceContent(MessageContent content) {
        // The order matters: the new content merges state from the old one, not the other way
        // round. The new content must be non-null, and the message is then marked with UPDATE
        // origin.
        MessageContent oldContent = this.content;
        this.content = content;
        content.updateFrom(oldContent);
        this.origin = new Origin(Origin.OriginType.UPDATE);
    }

    public void setSendTimestamp(Date timestamp) {
        this.sendTimestamp = timestamp;
    }

    public static ChatMessage createTypingMessage() {
        // Uses the fixed TYPING_DATE and needs no context, so it never returns null.
        return createLocal(new TextContent("typing\u2026"), ClientInfo.MAX_DATE, -10003L);
    }

    public static ChatMessage createWelcomeMessage() {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        ChatMessage message = createLocal(
                new TextContent(ThemeHelper.ChatStrings.getWelcomeMessage(context)),
                ClientInfo.MIN_DATE,
                -10001L);
        // Both streak flags are set so the welcome message forms a complete streak on its own.
        message.firstMessageStreak = true;
        message.lastMessageStreak = true;
        return message;
    }

    /**
     * Reads this message back from its JSON form.
     */
    private void readObject(ObjectInputStream ois) throws IOException, JsonParseException, ClassNotFoundException {
        // Reads the single UTF string written by writeObject. Default field data is neither
        // written nor read, so the two methods must stay paired. Fields are copied one by one from
        // a freshly parsed instance because readObject cannot replace this.
        String data = ois.readUTF();
        ChatMessage message = GsonFactory.getGson().fromJson(data, ChatMessage.class);
        this.content = message.content;
        this.fingerprint = message.fingerprint;
        this.from = message.from;
        this.isMe = message.isMe;
        this.origin = message.origin;
        this.preview = message.preview;
        this.timestamp = message.timestamp;
        this.type = message.type;
        this.read = message.read;
        this.user = message.user;
        this.removed = message.removed;
        this.sendTimestamp = message.sendTimestamp;
        this.delivering = message.delivering;
        this.deliveryFailed = message.deliveryFailed;
        this.firstMessageStreak = message.firstMessageStreak;
        this.lastMessageStreak = message.lastMessageStreak;
        this.displayReadMark = message.displayReadMark;
    }

    /**
     * Writes this message in its JSON form.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // writeUTF limits the encoded string to 65535 bytes. Longer JSON makes it throw
        // UTFDataFormatException.
        String data = GsonFactory.getGson().toJson(this);
        oos.writeUTF(data);
    }

    /**
     * Translate this message to its public API equivalent.
     *
     * @return the {@link Message} representation, or {@code null} if unexpected.
     */
    public Message toMessage() {
        // retrieve some session information
        final SessionStore store = SessionStore.peekInstance();
        // All conversions run before the null check below. A null from, origin, content or user
        // therefore throws NullPointerException instead of returning null, and timestamp must be
        // non-null.
        final SettingsEvent settings = store.getSettingsEvent();
        final SessionJoinedEvent session = store.getSessionJoinedEvent();

        // retrieve external message parts
        final Message.From externalFrom = this.from.toExternal();
        final Message.Origin externalOrigin = Message.Origin.fromString(this.origin.getValue());
        final Content externalContent = this.content.toExternal();
        final User externalUser = this.user.toUser();

        // retrieve external preview content
        final List externalPreview = this.preview != null ? Preview.toExternal(this.preview) : null;

        // Returns null when settings or session are missing, or when any part failed to convert.
        if (settings == null || session == null
                || externalFrom == null || externalOrigin == null   // unexpected enum value
                || externalContent == null || externalUser == null) {
            return null;
        }

        // forge and return an external representation of this message
        return new Message.Builder(
                settings.getWebsiteId(),
                session.getSessionId(),
                this.fingerprint,
                externalFrom,
                externalOrigin,
                externalContent,
                this.timestamp.getTime(),
                externalUser
        ).setRead(this.read).setPreview(externalPreview).build();
    }

    /**
     * Two messages are equal when they share the same fingerprint.
     */
    @Override
    public boolean equals(Object obj) {
        // Messages are equal by identity or by equal fingerprint.
        return super.equals(obj) || (obj instanceof ChatMessage && ((ChatMessage) obj).getFingerprint() == this.fingerprint);
    }

    public From getFrom() {
        return this.from;
    }

    public Origin getOrigin() {
        return this.origin;
    }

    public List<Preview> getPreview() {
        return this.preview;
    }

    public Date getSendTimestamp() {
        return this.sendTimestamp;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public MessageType getMessageType() {
        return this.type;
    }

    public ChatUser getUser() {
        return this.user;
    }

    public boolean isDelivering() {
        return this.delivering;
    }

    public boolean isDeliveryFailed() {
        return this.deliveryFailed;
    }

    public boolean isFirstMessageStreak() {
        return this.firstMessageStreak;
    }

    public boolean isFromOwner() {
        // True for my own messages and for any message sent from the user side.
        return this.isMe || this.from == From.USER;
    }

    public boolean isAnswerable() {
        // Not answerable when the message is mine and user-sent. Otherwise the sender needs a user
        // id or must be the website user. For example, a local message with the default website
        // user is answerable.
        return (!this.isMe || this.from == From.OPERATOR) && (this.user.getUserId() != null || ChatUser.UserType.WEBSITE.equals(this.user.getType()));
    }

    public boolean isFileAvailable() {
        if (this.type == MessageType.FILE && this.content != null) {
            // Relies on FILE type meaning the content is a FileMessage, otherwise the cast throws
            // ClassCastException. Only image files count.
            return ((FileMessage) this.content).isImage();
        } else {
            return false;
        }
    }

    public boolean isLastMessageStreak() {
        return this.lastMessageStreak;
    }

    public boolean isMe() {
        return this.isMe;
    }

    public boolean isRead() {
        return this.read;
    }

    public boolean isPendingRead() {
        // Also needs user to be non-null, via isAnswerable().
        return !ClientInfo.isSpecialMessage(this) && this.isAnswerable() && !this.read;
    }
}
