/*
 * Holds the state the server sends when a chat session is joined: identifiers, visitor profile,
 * operator availability, stored messages and sync data. Gson fills the fields from the payload by
 * their serialized names. The visitor's consent and contact-picker state live in the Session
 * reached through storage. Several checks combine that state with the SettingsEvent held by
 * SessionStore. Java serialization goes through Gson: writeObject writes the whole event as one
 * UTF string of JSON, and readObject parses it back and copies each field. storage and sync are
 * dereferenced without null checks in many methods, so they must be present once joined.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.Company;
import im.crisp.client.internal.base.BaseEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.channel.ChatData;
import im.crisp.client.internal.channel.ResponseMetrics;
import im.crisp.client.internal.channel.SessionContext;
import im.crisp.client.internal.channel.SessionStatus;
import im.crisp.client.internal.channel.StorageConfig;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.Session;
import im.crisp.client.internal.data.Session.SessionState.ContactPickerValue;
import im.crisp.client.internal.deserializer.GsonFactory;
import im.crisp.client.internal.event.ComposeEvent;
import im.crisp.client.internal.serialization.SessionAction;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionJoinedEvent extends BaseEvent implements Serializable {

    /**
     * The serialized form is a single writeUTF JSON string, so its encoded size must stay within
     * writeUTF's 65535-byte limit.
     */
    static final long serialVersionUID = 1L;

    public static final String TYPE = "session:joined";

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("session_hash")
    private String sessionHash;

    @SerializedName("last_active")
    private Date lastActive;

    @SerializedName("buster")
    private long buster;

    @SerializedName("initiated")
    private boolean initiated;

    @SerializedName("socket")
    private boolean socket;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private URL avatar;

    @SerializedName("company")
    private Company company;

    @SerializedName("segments")
    private List<String> segments;

    /**
     * Free-form JSON object. mergeData creates it on first use when the payload had none.
     */
    @SerializedName("data")
    private JsonObject data;

    @SerializedName("users_available")
    private boolean usersAvailable;

    @SerializedName("last_available")
    private Date lastAvailable;

    @SerializedName("response_metrics")
    private ResponseMetrics responseMetrics;

    /**
     * Read together with activeOperators by isOperatorPresent.
     */
    @SerializedName("count_operators")
    private int countOperators;

    @SerializedName("active_operators")
    private List<Operator> activeOperators;

    @SerializedName("status")
    private SessionStatus status;

    /**
     * Holds the Session, which carries contact and consent state, and the stored messages; most
     * methods below go through it.
     */
    @SerializedName("storage")
    private StorageConfig storage;

    /**
     * Carries compose state and messages from the join payload; resetSync and updateStorageMode
     * change it in place.
     */
    @SerializedName("sync")
    private ChatData sync;

    @SerializedName("context")
    private SessionContext context;

    /**
     * Shallow merge where keys from dataToMerge overwrite existing ones. For example, {"a":1}
     * merged with {"a":2,"b":3} gives {"a":2,"b":3}. dataToMerge must not be null.
     */
    public void mergeData(final JsonObject dataToMerge) {
        if (this.data == null) {
            this.data = new JsonObject();
        }

        Set<Map.Entry<String, JsonElement>> entries = dataToMerge.entrySet();
        for (final Map.Entry<String, JsonElement> entry : entries) {
            this.data.add(entry.getKey(), entry.getValue());
        }
    }

    public ComposeEvent getSyncData() {
        return sync.getCompose();
    }

    public ResponseMetrics getResponseMetrics() {
        return responseMetrics;
    }

    public SessionStatus getStatus() {
        return status;
    }

    /**
     * Only DEFAULT resets the compose state; other modes go straight to storage.apply.
     */
    public void updateStorageMode(final SessionAction.SessionMode mode) {
        switch (mode) {
            case DEFAULT:
                sync.resetCompose();
                break;
        }
        // Uses the first operator in list order, not the most recent one as getLatestOperator
        // does; null when there are none.
        Operator operator = activeOperators != null && !activeOperators.isEmpty() ? activeOperators.get(0) : null;
        storage.apply(mode, operator);
    }

    public void setAvatar(final URL avatar) {
        this.avatar = avatar;
    }

    public void setCompany(final Company company) {
        this.company = company;
    }

    public void setEmail(final String email) {
        this.email = email;
        // Unlike the other profile setters, changing the email also calls update on the stored
        // Session.
        getStorage().update();
    }

    public void setLastAvailable(final Date lastAvailable) {
        this.lastAvailable = lastAvailable;
    }

    /**
     * Replace stores the given list itself. Append requires segments to already hold a list that
     * accepts additions.
     */
    public void updateSegments(final List<String> segments, final boolean replace) {
        if (replace) {
            this.segments = segments;
        } else {
            this.segments.addAll(segments);
        }
    }

    public void setUsersAvailable(final boolean usersAvailable) {
        this.usersAvailable = usersAvailable;
    }

    public SessionJoinedEvent() {
        eventName = TYPE;
    }

    /**
     * True only when settings are loaded, mark contact as required, and the session already has a
     * phone, an email or another contact.
     */
    private boolean isIdentityRequired() {
        SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();
        Session session = storage.getSession();
        return settings != null && settings.settings.isRequired()
                && (session.hasPhone() || session.hasEmail() || session.hasAnyContact());
    }

    @SuppressWarnings("checkstyle:Indentation")
    private void readObject(final ObjectInputStream stream) throws IOException, JsonParseException {
        // Rebuilds the event from the JSON string written by writeObject and copies every field.
        // eventName is forced to TYPE rather than taken from the parsed copy.
        final SessionJoinedEvent peerEvent = GsonFactory.getGson().fromJson(stream.readUTF(), SessionJoinedEvent.class);

        this.eventName = TYPE;
        this.eventId = peerEvent.eventId;
        this.sessionId = peerEvent.sessionId;
        this.sessionHash = peerEvent.sessionHash;
        this.lastActive = peerEvent.lastActive;
        this.buster = peerEvent.buster;
        this.initiated = peerEvent.initiated;
        this.socket = peerEvent.socket;
        this.email = peerEvent.email;
        this.phone = peerEvent.phone;
        this.nickname = peerEvent.nickname;
        this.avatar = peerEvent.avatar;
        this.company = peerEvent.company;
        this.segments = peerEvent.segments;
        this.data = peerEvent.data;
        this.usersAvailable = peerEvent.usersAvailable;
        this.lastAvailable = peerEvent.lastAvailable;
        this.responseMetrics = peerEvent.responseMetrics;
        this.countOperators = peerEvent.countOperators;
        this.activeOperators = peerEvent.activeOperators;
        this.status = peerEvent.status;
        this.storage = peerEvent.storage;
        this.sync = peerEvent.sync;
        this.context = peerEvent.context;
    }

    private void writeObject(final ObjectOutputStream stream) throws IOException {
        // Writes the whole event as JSON with the same Gson that readObject uses to parse it.
        stream.writeUTF(GsonFactory.getGson().toJson(this));
    }

    public void clearStorage() {
        storage.getSession().clear();
    }

    public boolean isIdentityPending() {
        // Every picker value other than PROVIDED_OR_NOT_REQUIRED counts as pending, including
        // UNDECIDED, PHONE and EMAIL.
        return storage.getSession().getContactPickerValue() != ContactPickerValue.PROVIDED_OR_NOT_REQUIRED;
    }

    public void resetEmail() {
        this.email = null;
    }

    public String getWebsiteId() {
        return SessionStore.peekInstance().getWebsiteId();
    }

    /**
     * The other channels the session offers to reach the website; none when it offers none.
     */
    public List<ChannelList.Channel> getChannels() {
        // When there is no context or no channel list, a new empty list is returned.
        ChannelList channels = context != null ? context.getChannels() : null;
        return channels != null ? channels.getChannels() : new ArrayList<>(0);
    }

    public boolean isConversationClosed() {
        return context != null && context.isClosed();
    }

    public boolean isInputLocked() {
        return context != null && context.isLocked();
    }

    public boolean isOperatorPresent() {
        // Either source counts. For example, countOperators 0 with one active operator still gives
        // true.
        return countOperators > 0 || (activeOperators != null && !activeOperators.isEmpty());
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
        // Like setEmail, this also calls update on the stored Session.
        getStorage().update();
    }

    public List<Operator> getActiveOperators() {
        return activeOperators;
    }

    public URL getAvatar() {
        return avatar;
    }

    public long getBuster() {
        return buster;
    }

    public int getCountOperators() {
        return countOperators;
    }

    public Operator getLatestOperator() {
        if (activeOperators == null || activeOperators.isEmpty()) {
            return null;
        }
        // Sorts a copy so the stored list keeps its order. Timestamps 100, 300 and 200 return the
        // operator stamped 300. Every operator needs a non-null timestamp.
        ArrayList<Operator> activeOperatorsSorted = new ArrayList<>(activeOperators);
        Collections.sort(activeOperatorsSorted, (o1, o2) ->
                Long.compare(o2.getTimestamp().getTime(), o1.getTimestamp().getTime()));
        return activeOperatorsSorted.get(0);
    }

    public Date getLastAvailable() {
        return lastAvailable;
    }

    public List<ChatMessage> getSyncMessages() {
        return sync.getMessages();
    }

    public String getNickname() {
        return nickname;
    }

    public String getSessionHash() {
        return sessionHash;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Session getStorage() {
        return storage.getSession();
    }

    public List<ChatMessage> getStorageMessages() {
        return storage.getMessages();
    }

    public boolean isUsersAvailable() {
        return usersAvailable;
    }

    public void resetSync() {
        // Delegates to the sync data's own message processing.
        sync.processMessages();
    }

    @SuppressWarnings("checkstyle:Indentation")
    public boolean updateConsent() {
        Session session = storage.getSession();
        if (!session.isConsentUpdated()) {
            SessionStore sessionStore = SessionStore.peekInstance();
            boolean isConsentReady = !sessionStore.hasUploadMessages();
            SettingsEvent settings = sessionStore.getSettingsEvent();
            boolean isContactRequired = settings != null && settings.settings.isRequired();
            AbstractCollection<ContactChannel.ChannelOption> options = settings != null
                    ? settings.settings.getChannels()
                    : EnumSet.noneOf(ContactChannel.ChannelOption.class);
            // The options are copied into an array so that the first option can be read when
            // exactly one is offered. For example, contact required with only EMAIL offered gives
            // EMAIL, while no options at all gives PROVIDED_OR_NOT_REQUIRED.
            int optionsCount = options.size();
            ContactChannel.ChannelOption[] optionsArr = new ContactChannel.ChannelOption[optionsCount];
            options.toArray(optionsArr);
            // Both options offered leaves the choice open; a single one picks it directly
            ContactPickerValue contactPickerValue = !isContactRequired || optionsCount == 0
                    ? ContactPickerValue.PROVIDED_OR_NOT_REQUIRED
                    : optionsCount == 2
                        ? ContactPickerValue.UNDECIDED
                        : optionsArr[0] == ContactChannel.ChannelOption.PHONE
                            ? ContactPickerValue.PHONE
                            : ContactPickerValue.EMAIL;
            session.setConsent(isConsentReady, isContactRequired, contactPickerValue);
            return true;
        }
        return false;
    }

    /**
     * Marks consent only once; returns true just for the call that set it.
     */
    public boolean markInitiated() {
        Session session = storage.getSession();
        if (!session.isConsentSet()) {
            session.markConsent();
            return true;
        }
        return false;
    }

    public boolean hasEmailStorage() {
        return storage.getSession().hasEmail();
    }

    public boolean hasPhoneStorage() {
        return storage.getSession().hasPhone();
    }

    /**
     * Shown only when settings are loaded, ask for consent, and isIdentityRequired holds.
     */
    public boolean shouldShowConsent() {
        SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();
        return settings != null && settings.settings.isConsentRequired() && isIdentityRequired();
    }
}
