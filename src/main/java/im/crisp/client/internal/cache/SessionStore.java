/*
 * Persists one chat client's state in a DiskLruCache under the app cache directory and keeps
 * in-memory copies of it: the website ID, settings, session, tokens, one upload and the ordered
 * chat messages. Keys are either fixed names or a prefix, an underscore and a scope: the
 * lowercased website ID for settings, session and token, the session ID for the two message ID
 * lists, the fingerprint for each message file, and the upload ID for the upload. Load methods
 * read lazily and serve the cached field unless forced, while setters write to disk first and
 * change the field only after a successful commit. Message ID lists and message lists are kept
 * parallel, so index i in one matches index i in the other, and every message list operation needs
 * a loaded session because its ID forms the key. All state lives in one shared instance, and every
 * public instance method that changes state locks on it.
 */
package im.crisp.client.internal.cache;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.jakewharton.disklrucache.DiskLruCache;

import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.serialization.ClientInfo;
import im.crisp.client.internal.serialization.DateFormatter;
import im.crisp.client.internal.serialization.VersionTolerantObjectInputStream;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

public final class SessionStore {
    /**
     * Appended to the canonical path of the context cache directory to form the DiskLruCache
     * directory.
     */
    private static final String DATA_PATH = "/im.crisp.client/cache/data";

    /**
     * Joins a key prefix to its scope: for example, "message" and fingerprint 42 give
     * "message_42".
     */
    private static final char KEY_SEPARATOR   = '_';
    private static final String WEBSITE_KEY   = "website";
    private static final String SETTINGS_KEY  = "settings";
    private static final String SESSION_KEY  = "session";
    private static final String TOKEN_KEY  = "token";
    private static final String NOTIFICATION_TOKEN_KEY = "notification_token";
    private static final String MESSAGES_KEY = "messages";
    private static final String PENDING_MESSAGES_KEY = "messages_pending";
    private static final String MESSAGE_KEY = "message";
    private static final String UPLOAD_KEY = "upload";

    /**
     * 10 * 1024 * 1024 = 10485760 bytes; beyond this size DiskLruCache evicts the least recently
     * used entries.
     */
    private static final int MAX_CACHE_SIZE = 10 * 1024 * 1024; // 10mb
    /**
     * Passed to DiskLruCache.open; when it differs from the version recorded in the cache journal,
     * the library discards the existing entries.
     */
    private static final int APP_VERSION = 2;


    /**
     * Opened once in the constructor with one value per entry, so every read and write uses value
     * index 0.
     */
    private DiskLruCache diskCache;

    private SettingsEvent settings;
    private SessionJoinedEvent session;
    /**
     * Kept in message timestamp order and parallel to messages: index i holds the fingerprint of
     * messages.get(i). The loaders drop IDs whose message can't be read, so the two lists stay
     * aligned.
     */
    private ArrayList<Long> messageIds;
    private ArrayList<ChatMessage> messages;
    /**
     * Parallel to pendingMessages in the same way. It holds the fingerprints of messages stored
     * while not answerable, until confirmMessage succeeds for them.
     */
    private ArrayList<Long> pendingMessageIds;
    private ArrayList<ChatMessage> pendingMessages;
    private String notificationToken;
    private String website;
    /**
     * Copy of website lowercased with Locale.ROOT and used as the scope of the settings, session
     * and token keys. Lowercasing keeps these keys within the lowercase characters that
     * DiskLruCache accepts.
     */
    private String websiteKey;
    private String token;
    /**
     * Set only after setUpload has written its entry, and reset when the entry is removed, missing
     * or unreadable, so at most one upload is tracked at a time.
     */
    private String uploadId = null;

    /**
     * Created lazily by getInstance and returned as is by peekInstance.
     */
    private static SessionStore INSTANCE = null;

    private SessionStore(@NonNull Context context) {
        final File cachePath = context.getCacheDir();

        try {
            final String path = cachePath.getCanonicalPath() + DATA_PATH;
            diskCache = DiskLruCache.open(new File(path), APP_VERSION, 1, MAX_CACHE_SIZE);

            // A stored website ID means settings and session sit under website-scoped keys, so
            // initialize can read them directly. Without one, settings found under the plain
            // "settings" key are copied to the website they name through applyCachedSettings. If
            // there are none, initialize runs with a null websiteKey, so its lookups use keys
            // ending in "null".
            if (this.getWebsiteId() == null) {
                final SettingsEvent settings = this.readSettings();

                if (settings != null) {
                    this.applyCachedSettings(settings);
                } else {
                    this.initialize();
                }
            } else {
                this.initialize();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ID lists are removed from disk before any message file is deleted. The IDs are copied
     * first because the clear methods replace the lists. If either removal fails, the message
     * files are left in place, and the cached messages are kept unless their IDs were cleared.
     */
    private boolean clearAllMessages() {
        if (messages.isEmpty() && pendingMessages.isEmpty()) {
            return true;
        }

        final ArrayList<Long> oldMessageIds = new ArrayList<>(messageIds);
        final ArrayList<Long> oldPendingMessageIds = new ArrayList<>(pendingMessageIds);
        // && short-circuits, so the pending ID entry is only removed once the main ID entry is
        // gone.
        boolean hasCleared = this.clearMessageIds() && this.clearPendingMessageIds();

        // Reached when the pending removal failed after messageIds was cleared or was already
        // empty. messages is then emptied to stay parallel to messageIds, while both pending lists
        // keep their contents.
        if (!hasCleared && messageIds.isEmpty()) {
            messages = new ArrayList<>(0);
        }

        if (hasCleared) {
            messages = new ArrayList<>(0);
            for (final Long messageId : oldMessageIds) {
                deleteMessageFile(messageId);
            }

            pendingMessages = new ArrayList<>(0);
            for (final Long messageId : oldPendingMessageIds) {
                deleteMessageFile(messageId);
            }
        }

        return hasCleared;
    }

    /**
     * Removes messages_pending_<sessionId> and needs a non-null session. An empty list counts as
     * cleared without disk access. DiskLruCache.remove returns false when no entry exists, and in
     * that case the in-memory list is kept.
     */
    private boolean clearPendingMessageIds() {
        if (pendingMessageIds.isEmpty()) {
            return true;
        }

        try {
            final boolean hasRemoved = diskCache.remove(PENDING_MESSAGES_KEY + KEY_SEPARATOR + session.getSessionId());
            if (hasRemoved) {
                pendingMessageIds = new ArrayList<>(0);
            }

            return hasRemoved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the singleton without creating it, so callers that have no Context get null until
     * getInstance has run.
     */
    @Nullable
    public static SessionStore peekInstance() {
        return INSTANCE;
    }
    /**
     * Returns the cached list, reading it from disk only while the field is still null.
     */
    private ArrayList<Long> getMessageIds() {
        return loadMessageIds(false);
    }

    private ArrayList<Long> getPendingMessageIds() { return loadPendingMessageIds(false); }

    /**
     * Reloads every website-scoped value with force, so values read under a previous key are
     * replaced. loadMessageIds also fills messages and both pending lists, but it only runs when a
     * session exists, because the session ID forms their keys. Otherwise all four lists start
     * empty. Any tracked upload entry is then removed from disk.
     */
    private void initialize() {
        this.loadNotificationToken(true);
        this.loadSettings(true);
        this.loadToken(true);

        if (this.loadSession(true) != null) {
            this.loadMessageIds(true);
        } else {
            messageIds = new ArrayList<>(0);
            messages = new ArrayList<>(0);
            pendingMessageIds = new ArrayList<>(0);
            pendingMessages = new ArrayList<>(0);
        }
        this.clearUpload();
    }

    /**
     * Inserts a new message in timestamp order and persists it, returning false with no change for
     * a fingerprint that is already present. The position comes from sorting a copy of the list:
     * with timestamps 100, 200 and 300 and a new message at 250, the index is 2. If the message
     * just before it has the same user ID, that neighbor stops being the last of a streak and is
     * rewritten. Otherwise the new message starts a streak.
     */
    public synchronized boolean addMessage(@NonNull ChatMessage message) {
        final long fingerprint = message.getFingerprint();
        if (containsMessage(fingerprint)) {
            return false;
        }

        boolean serialHasUpdated = false;
        ArrayList<ChatMessage> workingMessages = new ArrayList<>(messages);
        workingMessages.add(message);
        // Collections.sort is stable, and the new message was appended last, so it lands after any
        // existing messages with the same timestamp.
        Collections.sort(workingMessages, (first, second) -> {
            long timeDiff = first.getTimestamp().getTime() - second.getTimestamp().getTime();

            if (timeDiff > 0) {
                return 1;
            } else if (timeDiff < 0) {
                return -1;
            } else {
                return 0;
            }
        });
        // The same index is used for messageIds and messages so the two lists stay parallel.
        int index = workingMessages.indexOf(message);

        ChatUser messageUser = message.getUser();
        boolean isUserRequested = message.isAnswerable();
        ChatMessage previousDisplayedMessage = null;

        // A message with fingerprint -10003 skips the streak handling entirely.
        if (message.getFingerprint() != -10003L) {
            String userId = messageUser.getUserId();
            if (index > 0) {
                previousDisplayedMessage = workingMessages.get(index - 1);
            }
            ChatUser previousDisplayedUser = previousDisplayedMessage != null ? previousDisplayedMessage.getUser() : null;
            String previousDisplayedUserId = previousDisplayedUser != null ? previousDisplayedUser.getUserId() : null;
            // The neighbor is rewritten without the strict check. The returned flag decides
            // whether the neighbor is refreshed on the bus at the end.
            if (previousDisplayedMessage != null && Objects.equals(userId, previousDisplayedUserId)) {
                previousDisplayedMessage.setLastMessageStreak(false);
                serialHasUpdated = this.updateMessage(previousDisplayedMessage, false);
            } else {
                message.setFirstMessageStreak(true);
            }
        }

        // Writes happen in this order: the message file, then the main ID list with the
        // fingerprint at index, then the pending ID list for messages that are not answerable. Any
        // failure returns false before the in-memory lists change.
        if (!writeMessage(message) ||
            !insertMessageId(fingerprint, index) ||
            (!isUserRequested && !addPendingMessageId(fingerprint))) {
            return false;
        }

        // Memory changes only after every disk write has succeeded, which keeps it in step with
        // the persisted lists.
        messageIds.add(index, fingerprint);

        // Pending entries are appended rather than inserted, so the pending lists follow arrival
        // order, not timestamp order.
        if (!isUserRequested) {
            pendingMessageIds.add(fingerprint);
            pendingMessages.add(message);
        }

        // Update cached arrays
        messages.add(index, message);

        if (serialHasUpdated) {
            // The neighbor is refreshed only when its rewrite succeeded.
            CrispBus.getInstance().refreshMessage(previousDisplayedMessage);
        }
        return true;
    }

    /**
     * Returns true when no upload is tracked. uploadId is kept when removal fails or finds no
     * entry, so a later call tries again.
     */
    public boolean clearUpload() {
        synchronized (this) {
            if (uploadId == null) {
                return true;
            }

            try {
                final boolean hasRemoved = diskCache.remove(UPLOAD_KEY + KEY_SEPARATOR + uploadId);
                if (hasRemoved) {
                    uploadId = null;
                }

                return hasRemoved;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Drops the messages first, then the upload, then the session entry. The session goes last
     * because the message ID keys are built from its session ID. With no session this returns true
     * at once. On a failed step it returns false and keeps the session, but the earlier steps stay
     * applied.
     */
    public boolean clearSession() {
        synchronized (this) {
            if (this.session == null) {
                return true;
            }

            try {
                if (!clearAllMessages() || !clearUpload()) {
                    return false;
                }
                final boolean hasRemoved = diskCache.remove(SESSION_KEY + KEY_SEPARATOR + this.websiteKey);

                if (hasRemoved) {
                    this.session = null;
                }

                return hasRemoved;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
    /**
     * Search for the first cached message whose content is still pending, skipping messages
     * with the -10002 fingerprint.
     *
     * @return matching message or `null`.
     */
    @Nullable
    public ChatMessage findNextMessage() {
        // Messages are checked in timestamp order, so the earliest matching message is returned.
        synchronized (this) {
            for (final ChatMessage message : new ArrayList<>(messages)) {
                if (message.getFingerprint() != -10002L && message.getContent().isAwaitingAnswer()) {
                    return message;
                }
            }

            return null;
        }
    }

    @NonNull
    public ArrayList<FileMessage> getFileMessages() {

        ArrayList<ChatMessage> messages = new ArrayList<>(this.getMessages());

        ArrayList<FileMessage> fileMessages = new ArrayList<>(messages.size());

        for (final ChatMessage message : messages) {
            if (message.isFileAvailable()) {
                fileMessages.add((FileMessage)message.getContent());
            }
        }
        return fileMessages;
    }

    @NonNull
    public synchronized List<ChatMessage> getLocalMessages() {
        final ArrayList<ChatMessage> messages = new ArrayList<>(this.messages);

        final List<ChatMessage> localMessages = new ArrayList<>(messages.size());

        for (final ChatMessage message : messages) {
            if (message.getOrigin().getKind() == ChatMessage.Origin.OriginType.LOCAL && !ClientInfo.isSpecialMessage(message)) {
                localMessages.add(message);
            }
        }
        return localMessages;
    }

    @NonNull
    public synchronized ArrayList<ChatMessage> getMessages() {
        return loadMessages(false);
    }

    @NonNull
    public TreeMap<Date, ArrayList<ChatMessage>> getMessagesByDate() {
        TreeMap<Date, ArrayList<ChatMessage>> messagesByDate = new TreeMap<>();
        Date lastDate = null;
        ArrayList<ChatMessage> buffer = null;

        for (final ChatMessage message : new ArrayList<>(this.getMessages())) {
            final Date date = message.getTimestamp();

            if (lastDate == null) {
                buffer = new ArrayList<>(Collections.singletonList(message));
            } else if (DateFormatter.isSameDay(lastDate, date)) {
                buffer.add(message);
                // continue skips the lastDate update, so each message is compared with its run's
                // first timestamp rather than with the message before it.
                continue;
            } else {
                // A new day closes the previous run under its starting timestamp and opens a new
                // one.
                messagesByDate.put(lastDate, buffer);
                buffer = new ArrayList<>(Collections.singletonList(message));
            }

            lastDate = date;
        }

        // Last iteration persisted date key
        if (lastDate != null && !messagesByDate.containsKey(lastDate)) {
            messagesByDate.put(lastDate, buffer);
        }

        return messagesByDate;
    }

    @Nullable
    public synchronized String getNotificationToken() {
        return loadNotificationToken(false);
    }

    @NonNull
    public synchronized ArrayList<ChatMessage> getPendingMessages() { return loadPendingMessages(false); }

    @Nullable
    public synchronized BucketUrlUploadGenerateEvent getUpload() {
        if (this.uploadId == null) {
            return null;
        }

        try {
            final DiskLruCache.Snapshot cachedItem = diskCache.get(UPLOAD_KEY + KEY_SEPARATOR + this.uploadId);

            if (cachedItem == null) {
                this.uploadId = null;
                return null;
            }

            final ObjectInputStream inFile = new VersionTolerantObjectInputStream(cachedItem.getInputStream(0));

            return (BucketUrlUploadGenerateEvent)inFile.readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
            this.uploadId = null;
            return null;
        }
    }

    @Nullable
    public synchronized SessionJoinedEvent getSessionJoinedEvent() {
        return loadSession(false);
    }

    @Nullable
    public synchronized String getSessionId() {
        final SessionJoinedEvent session = getSessionJoinedEvent();
        return session != null ? session.getSessionId() : null;
    }

    @Nullable
    public synchronized SessionJoinedEvent readSession() {
        try {
            final DiskLruCache.Snapshot cachedItem = diskCache.get(SessionStore.SESSION_KEY);

            if (cachedItem == null) {
                return null;
            }

            final ObjectInputStream inFile = new VersionTolerantObjectInputStream(cachedItem.getInputStream(0));

            return (SessionJoinedEvent)inFile.readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    public synchronized SettingsEvent getSettingsEvent() {
        return loadSettings(false);
    }

    @Nullable
    public synchronized SettingsEvent readSettings() {
        try {
            final DiskLruCache.Snapshot cachedItem = diskCache.get(SessionStore.SETTINGS_KEY);

            if (cachedItem == null) {
                return null;
            }

            final ObjectInputStream inFile = new VersionTolerantObjectInputStream(cachedItem.getInputStream(0));

            return (SettingsEvent)inFile.readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    public synchronized String getToken() {
        return loadToken(false);
    }

    @Nullable
    public synchronized String getWebsiteId() {
        if (this.website == null) {
            try {
                // Read website
                final DiskLruCache.Snapshot snapshotWebsite = diskCache.get(SessionStore.WEBSITE_KEY);

                if (snapshotWebsite == null) {
                    this.website = null;
                    this.websiteKey = null;
                } else {
                    final ObjectInputStream inFile = new ObjectInputStream(snapshotWebsite.getInputStream(0));

                    this.website = (String)inFile.readObject();
                    this.websiteKey = this.website.toLowerCase(Locale.ROOT);
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                this.website = null;
                this.websiteKey = null;
            }
        }

        return this.website;
    }

    /**
     * True when any cached message is answerable and ClientInfo does not report it as special.
     */
    public boolean hasUploadMessages() {
        synchronized (this) {
            for (final ChatMessage message : new ArrayList<>(messages)) {
                if (message.isAnswerable() && !ClientInfo.isSpecialMessage(message)) {
                    return true;
                }
            }

            return false;
        }
    }
    /**
     * True when any cached message reports isRead.
     */
    public boolean hasTextMessages() {
        synchronized (this) {
            for (final ChatMessage message : new ArrayList<>(messages)) {
                if (message.isRead()) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Persists a copy with the fingerprint at index. The field list changes only in addMessage,
     * after all of its writes succeed.
     */
    private boolean insertMessageId(long fingerprint, int index) {
        ArrayList<Long> messageIds = new ArrayList<>(this.messageIds);
        messageIds.add(index, fingerprint);

        return saveMessageIds(messageIds);
    }

    @Nullable
    private ChatMessage findCachedMessage(long id) {
        if (!containsMessage(id)) {
            return null;
        }

        int cachedIndex = this.messageIds.indexOf(id);

        // Quickly fetch from cached array
        return this.messages.get(cachedIndex);
    }

    @Nullable
    private ChatMessage readMessage(long fingerprint) {
        try {
            final DiskLruCache.Snapshot cachedItem = diskCache.get(MESSAGE_KEY + KEY_SEPARATOR + fingerprint);
            if (cachedItem == null) {
                return null;
            }

            try {
                ObjectInputStream inFile = new VersionTolerantObjectInputStream(cachedItem.getInputStream(0));

                return (ChatMessage)inFile.readObject();
            } finally {
                // Closes the snapshot even when deserialization throws.
                cachedItem.close();
            }
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns false without writing when the fingerprint is not in the list. Otherwise it persists
     * a copy without that fingerprint.
     */
    private boolean removeMessageId(long fingerprint) {
        ArrayList<Long> workingMessageIds = new ArrayList<>(messageIds);
        boolean hasRemoved = workingMessageIds.remove(Long.valueOf(fingerprint));

        return hasRemoved && saveMessageIds(workingMessageIds);
    }

    private boolean removePendingMessageId(long fingerprint) {
        final ArrayList<Long> workingPendingMessageIds = new ArrayList<>(pendingMessageIds);
        final boolean hasRemoved = workingPendingMessageIds.remove(Long.valueOf(fingerprint));

        return hasRemoved && savePendingMessageIds(workingPendingMessageIds);
    }

    /**
     * The persisted ID list is changed first, and only then is the message file deleted. A failed
     * file delete still returns true. The memory lists are trimmed at the same index to stay
     * parallel. The pending lists are not changed here.
     */
    public boolean removeMessage(long fingerprint) {
        synchronized (this) {
            if (!containsMessage(fingerprint) || !removeMessageId(fingerprint)) {
                return false;
            }

            this.deleteMessageFile(fingerprint);

            // Update cached array
            final int indexInCache = this.messageIds.indexOf(fingerprint);
            if (indexInCache > -1) {
                this.messageIds.remove(indexInCache);
                this.messages.remove(indexInCache);
            }
            return true;
        }
    }

    @Nullable
    public synchronized ChatMessage getMessage(long fingerprint) {
        return findCachedMessage(fingerprint);
    }

    @Nullable
    public synchronized SessionJoinedEvent loadSession(boolean force) {
        if (this.session == null || force) {
            try {
                final DiskLruCache.Snapshot cachedItem = diskCache.get(SESSION_KEY + KEY_SEPARATOR + this.websiteKey);

                if (cachedItem == null) {
                    this.session = null;
                } else {
                    final ObjectInputStream inFile = new VersionTolerantObjectInputStream(cachedItem.getInputStream(0));

                    this.session = (SessionJoinedEvent)inFile.readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException e) {
                e.printStackTrace();
                this.session = null;
            }
        }
        return this.session;
    }

    @Nullable
    public synchronized SettingsEvent loadSettings(boolean force) {
        if (this.settings == null || force) {
            try {
                final DiskLruCache.Snapshot cachedItem = diskCache.get(SETTINGS_KEY + KEY_SEPARATOR + this.websiteKey);

                if (cachedItem == null) {
                    this.settings = null;
                } else {
                    final ObjectInputStream inFile = new VersionTolerantObjectInputStream(cachedItem.getInputStream(0));

                    this.settings = (SettingsEvent)inFile.readObject();

                }
            } catch (IOException | ClassNotFoundException | JsonParseException e) {
                e.printStackTrace();
                this.settings = null;
            }
        }

        return this.settings;
    }

    @Nullable
    public synchronized String loadToken(boolean force) {
        if (this.token == null || force) {
            try {
                final DiskLruCache.Snapshot cachedItem = diskCache.get(SessionStore.TOKEN_KEY + KEY_SEPARATOR + this.websiteKey);

                if (cachedItem == null) {
                    this.token = null;
                } else {
                    final ObjectInputStream inFile = new ObjectInputStream(cachedItem.getInputStream(0));

                    this.token = (String)inFile.readObject();
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                this.token = null;
            }
        }

        return this.token;
    }
    /**
     * Rejects a fingerprint that is already pending, so no ID is listed twice. Otherwise it
     * persists a copy with the fingerprint appended, and the caller updates the field.
     */
    private boolean addPendingMessageId(long messageId) {
        final ArrayList<Long> workingPendingMessageIds = new ArrayList<>(pendingMessageIds);

        if (workingPendingMessageIds.contains(messageId)) {
            return false;
        }

        workingPendingMessageIds.add(messageId);

        return savePendingMessageIds(workingPendingMessageIds);
    }

    /**
     * Reads messages_pending_<sessionId> and needs a non-null session. Absence or failure gives an
     * empty list. The pending messages are then rebuilt from it, forced only when this load was
     * forced.
     */
    private ArrayList<Long> loadPendingMessageIds(boolean force) {
        if (pendingMessageIds == null || force) {
            try {
                final DiskLruCache.Snapshot cachedItem = diskCache.get(PENDING_MESSAGES_KEY + KEY_SEPARATOR + session.getSessionId());

                ArrayList<Long> messageIds;

                if (cachedItem == null) {
                    messageIds = new ArrayList<>(0);
                } else {
                    try {
                        ObjectInputStream inFile = new ObjectInputStream(cachedItem.getInputStream(0));

                        // Copies the deserialized list into a new ArrayList so the field always
                        // holds this type.
                        messageIds = new ArrayList<>((List<Long>)inFile.readObject());
                    } finally {
                        cachedItem.close();
                    }
                }
                pendingMessageIds = messageIds;
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                pendingMessageIds = new ArrayList<>(0);
            }
            loadPendingMessages(force);
        }

        return pendingMessageIds;
    }

    /**
     * Returns false when no entry existed or removal failed. The callers that delete files after
     * removing IDs ignore the result.
     */
    private boolean deleteMessageFile(long fingerprint) {
        try {
            return diskCache.remove(MESSAGE_KEY + KEY_SEPARATOR + fingerprint);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    @NonNull
    public synchronized ArrayList<ChatMessage> loadMessages(boolean force) {
        if (messages == null || force) {
            // IDs whose message can't be read are dropped from the list
            messages = new ArrayList<>(messageIds.size());
            final ListIterator<Long> iterator = messageIds.listIterator();

            while (iterator.hasNext()) {
                final ChatMessage message = readMessage(iterator.next());

                if (message != null) {
                    messages.add(message);
                } else {
                    iterator.remove();
                }
            }
        }

        return messages;
    }

    @Nullable
    public synchronized String loadNotificationToken(boolean force) {
        if (this.notificationToken == null || force) {
            try {
                final DiskLruCache.Snapshot cachedItem = diskCache.get(SessionStore.NOTIFICATION_TOKEN_KEY);

                if (cachedItem == null) {
                    this.notificationToken = null;
                } else {
                    final ObjectInputStream inFile = new ObjectInputStream(cachedItem.getInputStream(0));

                    this.notificationToken = (String)inFile.readObject();
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                this.notificationToken = null;
            }
        }

        return this.notificationToken;
    }

    @NonNull
    public synchronized ArrayList<ChatMessage> loadPendingMessages(boolean force) {
        if (pendingMessages == null || force) {
            // IDs whose message can't be read are dropped from the list
            pendingMessages = new ArrayList<>(pendingMessageIds.size());
            final ListIterator<Long> iterator = pendingMessageIds.listIterator();

            while (iterator.hasNext()) {
                final ChatMessage message = readMessage(iterator.next());

                if (message != null) {
                    pendingMessages.add(message);
                } else {
                    iterator.remove();
                }
            }
        }

        return pendingMessages;
    }

    /**
     * Checks only the in-memory ID list, so it relies on that list having been loaded.
     */
    public synchronized boolean containsMessage(long fingerprint) {
        return messageIds.contains(fingerprint);
    }

    public synchronized boolean containsPendingMessage(long fingerprint) {
        return pendingMessageIds.contains(fingerprint);
    }

    /**
     * Works like clearPendingMessageIds, for messages_<sessionId>.
     */
    private boolean clearMessageIds() {
        if (messageIds.isEmpty()) {
            return true;
        }

        try {
            final boolean hasRemoved = diskCache.remove(MESSAGES_KEY + KEY_SEPARATOR + session.getSessionId());
            if (hasRemoved) {
                messageIds = new ArrayList<>(0);
            }

            return hasRemoved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes message_<fingerprint> and replaces any earlier copy. edit returns null while another
     * edit of the same key is open, which gives false. The new value becomes readable only after
     * commit.
     */
    private boolean writeMessage(ChatMessage message) {
        try {
            final DiskLruCache.Editor cachedItem = diskCache.edit(MESSAGE_KEY + KEY_SEPARATOR + message.getFingerprint());
            if (cachedItem == null) {
                return false;
            }

            ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
            outFile.writeObject(message);
            outFile.close();
            cachedItem.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Writes the unscoped "website" entry that getWebsiteId reads.
     */
    private boolean saveWebsite(@NonNull String website) {
        try {
            // Save website
            final DiskLruCache.Editor cachedItem = diskCache.edit(SessionStore.WEBSITE_KEY);

            if (cachedItem == null) {
                return false;
            }

            ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
            outFile.writeObject(website);
            outFile.close();
            cachedItem.commit();

            return true;
        } catch (IOException e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * The field changes only after the write succeeds. Null is stored as a serialized null rather
     * than by removing the entry, and loadNotificationToken reads it back as null.
     */
    public boolean setNotificationToken(@Nullable String notificationToken) {
        synchronized (this) {
            if (!saveNotificationToken(notificationToken)) {
                return false;
            }

            this.notificationToken = notificationToken;
        }

        return true;
    }

    /**
     * Null removes token_<websiteKey> and returns false when no entry existed. Any other value
     * overwrites the entry. The field changes only after the disk operation succeeds.
     */
    public synchronized boolean setToken(@Nullable String token) {
        try {
            if (token == null) {
                final boolean hasRemoved = diskCache.remove(SessionStore.TOKEN_KEY + KEY_SEPARATOR + this.websiteKey);

                if (hasRemoved) {
                    this.token = null;
                    return true;
                }
                return false;
            }

            final DiskLruCache.Editor cachedItem = diskCache.edit(TOKEN_KEY + KEY_SEPARATOR + this.websiteKey);

            if (cachedItem == null) {
                return false;
            }

            ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
            outFile.writeObject(token);
            outFile.close();
            cachedItem.commit();

            this.token = token;

            return true;
        } catch (IOException e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * The same ID returns false and triggers no reload. Otherwise the ID is persisted, websiteKey
     * is recomputed, and initialize reloads every website-scoped value under the new key.
     */
    public boolean setWebsiteId(@NonNull String website) {
        synchronized (this) {
            if (website.equals(this.website)) {
                return false;
            }

            if (!saveWebsite(website)) {
                return false;
            }

            this.website = website;
            this.websiteKey = this.website.toLowerCase(Locale.ROOT);
            this.initialize();
        }

        return true;
    }

    private boolean saveNotificationToken(@Nullable String notificationToken) {
        try {
            final DiskLruCache.Editor cachedItem = diskCache.edit(SessionStore.NOTIFICATION_TOKEN_KEY);

            if (cachedItem == null) {
                return false;
            }

            final ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
            outFile.writeObject(notificationToken);
            outFile.close();
            cachedItem.commit();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Update an existing message instance in cache.
     *
     * @param message Message instance to be persisted in cache.
     * @param strict If true, check for message existence in cache. If not found or error occurs,
     *               won't updated message cache and return false.
     * @return true if message cache updated, false otherwise.
     */
    public boolean updateMessage(@NonNull ChatMessage message, boolean strict) {
        synchronized (this) {
            final long fingerprint = message.getFingerprint();

            // Without the strict check, the file is written even for an unknown fingerprint, and
            // the memory list is then left unchanged.
            if (strict && !containsMessage(fingerprint)) {
                return false;
            }

            if (!writeMessage(message)) {
                return false;
            }

            // Update cached array
            final int indexInCache = this.messageIds.indexOf(fingerprint);
            // The position in messageIds locates the parallel entry, which is replaced with the
            // given instance.
            if (indexInCache > -1) {
                this.messages.set(indexInCache, message);
            }

            return true;
        }
    }

    /**
     * Initialize a new session store instance if needed.
     *
     * @param context The {@link Context} to read the filesystem from.
     * @return Already existing or newly instantiated {@link SessionStore} singleton.
     */
    @NonNull
    public static SessionStore getInstance(@NonNull Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SessionStore(context);
        }

        return INSTANCE;
    }

    /**
     * Persists the given list under messages_pending_<sessionId>. The caller updates the field on
     * success.
     */
    private boolean savePendingMessageIds(ArrayList<Long> workingPendingMessageIds) {
        try {
            final DiskLruCache.Editor cachedItem = diskCache.edit(PENDING_MESSAGES_KEY + KEY_SEPARATOR + session.getSessionId());

            if (cachedItem == null) {
                return false;
            }

            ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
            outFile.writeObject(workingPendingMessageIds);
            outFile.close();
            cachedItem.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Loads messages_<sessionId>, then rebuilds messages, then the pending IDs and their messages,
     * passing force through at each step. Needs a non-null session.
     */
    private ArrayList<Long> loadMessageIds(boolean force) {
        if (messageIds == null || force) {
            try {
                final DiskLruCache.Snapshot cachedItem = diskCache.get(MESSAGES_KEY + KEY_SEPARATOR + session.getSessionId());

                ArrayList<Long> messageIds;

                if (cachedItem == null) {
                    messageIds = new ArrayList<>(0);
                } else {
                    try {
                        ObjectInputStream inFile = new ObjectInputStream(cachedItem.getInputStream(0));

                        messageIds = new ArrayList<>((List<Long>)inFile.readObject());
                    } finally {
                        cachedItem.close();
                    }
                }
                this.messageIds = messageIds;
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                this.messageIds = new ArrayList<>(0);
            }
            this.loadMessages(force);
            this.loadPendingMessageIds(force);
        }
        return messageIds;
    }

    /**
     * Confirm a sent message has been successfully received or can be considered as failed.
     */
    @Nullable
    public synchronized ChatMessage confirmMessage(@NonNull ChatMessage message, boolean isSuccess) {
        // Works on the cached instance: it clears the delivering flag, marks delivery as failed
        // unless isSuccess, and rewrites the message. Only on success is the message removed from
        // pending, first on disk and then at the same index in both memory lists. A failed
        // delivery stays pending. Returns null for an unknown fingerprint or a failed write.
        final long fingerprint = message.getFingerprint();
        final ChatMessage confirmedMessage = this.getMessage(fingerprint);

        if (confirmedMessage == null) {
            return null;
        }

        confirmedMessage.setDelivering(false);
        confirmedMessage.setDeliveryFailed(!isSuccess);

        if (!updateMessage(confirmedMessage, false) || (isSuccess && !removePendingMessageId(fingerprint))) {
            return null;
        }

        if (isSuccess) {
            final int fingerprintIndex = pendingMessageIds.indexOf(fingerprint);
            if (fingerprintIndex > -1) {
                pendingMessageIds.remove(fingerprintIndex);
                pendingMessages.remove(fingerprintIndex);
            }
        }

        return confirmedMessage;
    }

    /**
     * Retrieve messages from cache.
     *
     * @param fingerprintList Fingerprint of the messages to be retrieved, automatically skips not
     *                        found or unreadable messages.
     * @return List of found messages, matching provided fingerprints.
     */
    @NonNull
    public synchronized List<ChatMessage> getMessagesByIds(@NonNull List<Long> fingerprintList) {
        // Results follow the input order. Lookups use memory only, and unknown fingerprints are
        // skipped.
        final ArrayList<ChatMessage> messages = new ArrayList<>(fingerprintList.size());

        for (final Long fingerprint : fingerprintList) {
            final ChatMessage message = this.findCachedMessage(fingerprint);
            if (message != null ) {
                messages.add(message);
            }
        }

        return messages;
    }

    /**
     * Flags the cached messages matching the provided fingerprint list as delivered and
     * persists them again.
     *
     * @param fingerprintList Fingerprint of the messages to be updated.
     * @return Status Only true if all found messages has been successfully updated, false otherwise.
     */
    public synchronized boolean processPendingMessages(@NonNull List<Long> fingerprintList) {
        boolean isSuccess = true;

        for (final Long fingerprint : fingerprintList) {
            final ChatMessage message = this.findCachedMessage(fingerprint);
            if (message == null ) {
                continue;
            }

            // Traced: the first time a fingerprint is processed it becomes read, with no read mark
            // shown. When it is processed again while already read, its mark is shown and earlier
            // messages lose theirs. For example, if A shows its mark and C is already read,
            // processing C shows C's mark and clears A's, which is then rewritten and refreshed.
            final boolean markedAsRead = message.isRead();

            message.setRead(true);
            message.setDisplayReadMark(markedAsRead);

            if (!this.updateMessage(message, false)) {
                isSuccess = false;
                continue;
            }

            if (markedAsRead) {
                // The index is valid because findCachedMessage has just found this ID.
                final int srcIndex = this.messageIds.indexOf(fingerprint);

                // Clear the read marker on the earlier messages that still carry it
                final List<ChatMessage> previousMessages = new ArrayList<>(this.messages.subList(0, srcIndex));
                // Reversed so the nearest earlier messages come first; this only affects the order
                // of refreshes.
                Collections.reverse(previousMessages);
                final ArrayList<ChatMessage> readMessages = new ArrayList<>(0);

                for (final ChatMessage previousMessage : previousMessages) {
                    if (!previousMessage.isRead() || !previousMessage.isDisplayReadMark()) {
                        continue;
                    }

                    previousMessage.setDisplayReadMark(false);
                    readMessages.add(previousMessage);
                }

                // A message is refreshed only when its rewrite succeeded. Failures here do not
                // change isSuccess.
                for (final ChatMessage readMessage : readMessages) {
                    if (this.updateMessage(readMessage, false)) {
                        CrispBus.getInstance().refreshMessage(readMessage);
                    }
                }
            }
        }

        return isSuccess;
    }

    /**
     * Retrieve session data relative to a specific cache session ID, without affecting instance current
     * data.
     *
     * @param cacheSessionId The session cache ID.
     * @return Session data matching provided session cache ID.
     */
    @Nullable
    public synchronized SessionJoinedEvent loadSessionByKey(@NonNull String cacheSessionId) {
        // The given suffix is used as is, without lowercasing, and the session field is not
        // touched.
        try {
            final DiskLruCache.Snapshot cachedSessionItem = diskCache.get(SESSION_KEY + KEY_SEPARATOR + cacheSessionId);

            if (cachedSessionItem != null) {
                final ObjectInputStream inFile = new VersionTolerantObjectInputStream(cachedSessionItem.getInputStream(0));

                return (SessionJoinedEvent)inFile.readObject();
            }
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns false while an upload is already tracked. The ID is recorded only after the entry
     * has been written.
     */
    public boolean setUpload(BucketUrlUploadGenerateEvent upload) {
        synchronized (this) {
            if (this.uploadId != null) {
                return false;
            }

            if (!this.saveUpload(upload)) {
                return false;
            }

            this.uploadId = upload.getUploadId();
        }

        return true;
    }

    /**
     * Writes settings_<websiteKey>; the field changes only after commit.
     */
    public boolean saveSettings(SettingsEvent settings) {
        synchronized (this) {
            try {
                final DiskLruCache.Editor cachedItem = diskCache.edit(SETTINGS_KEY + KEY_SEPARATOR + this.websiteKey);
                if (cachedItem == null) {
                    return false;
                }

                ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
                outFile.writeObject(settings);
                outFile.close();
                cachedItem.commit();

                this.settings = settings;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Order matters: setWebsiteId sets websiteKey and reloads first, so the writes that follow
     * land under the key of the settings' website. The method stops at the first failure, and
     * setWebsiteId also returns false when the ID is unchanged.
     */
    private void applyCachedSettings(@NonNull SettingsEvent settings) {
        if (!setWebsiteId(settings.getWebsite())) {
            return;
        }

        if (!saveSettings(settings)) {
            return;
        }

        // Copy the session stored under the plain session key to the website-scoped key
        final SessionJoinedEvent session = readSession();

        if (session != null) {
            this.saveSession(session);
        }
    }

    /**
     * Persists the given ID list under messages_<sessionId> and needs a non-null session. The
     * caller updates the field only after every write succeeds.
     */
    private boolean saveMessageIds(ArrayList<Long> messageIds) {
        try {
            final DiskLruCache.Editor cachedItem = diskCache.edit(MESSAGES_KEY + KEY_SEPARATOR + session.getSessionId());

            if (cachedItem == null) {
                return false;
            }

            ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
            outFile.writeObject(messageIds);
            outFile.close();
            cachedItem.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The key is upload_<uploadId>, so saving again with the same ID overwrites the entry, as
     * updateUploadUrl does.
     */
    private boolean saveUpload(BucketUrlUploadGenerateEvent upload) {
        try {
            final DiskLruCache.Editor cachedItem = diskCache.edit(SessionStore.UPLOAD_KEY + KEY_SEPARATOR + upload.getUploadId());
            if (cachedItem == null) {
                return false;
            }

            ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
            outFile.writeObject(upload);
            outFile.close();
            cachedItem.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Writes session_<websiteKey>; the field changes only after commit.
     */
    public boolean saveSession(SessionJoinedEvent session) {
        synchronized (this) {
            try {
                final DiskLruCache.Editor cachedItem = diskCache.edit(SESSION_KEY + KEY_SEPARATOR + this.websiteKey);

                if (cachedItem == null) {
                    return false;
                }

                ObjectOutputStream outFile = new ObjectOutputStream(cachedItem.newOutputStream(0));
                outFile.writeObject(session);
                outFile.close();
                cachedItem.commit();

                this.session = session;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * Persist a single message to cache.
     *
     * @param message Message instance to be persisted in cache.
     * @param strict If true, check for message existence in cache. If not found or error occurs,
     *               won't updated message cache and return false.
     * @param shouldMarkAsPending If true, add provided message to pending entries collection.
     * @return true if message cache updated, false otherwise
     */
    public boolean saveMessage(@NonNull ChatMessage message, boolean strict, boolean shouldMarkAsPending) {
        synchronized (this) {
            if (!shouldMarkAsPending) { // Only update
                return updateMessage(message, strict);
            }
            final long fingerprint = message.getFingerprint();

            if (strict && !containsMessage(fingerprint)) {
                return false;
            }

            if (!writeMessage(message)) {
                return false;
            }

            // A fingerprint that is already pending makes addPendingMessageId return false. The
            // file is still written and true is returned, without a duplicate entry in memory. The
            // main ID list is not changed here.
            if (this.addPendingMessageId(fingerprint)) {
                pendingMessageIds.add(fingerprint);
                pendingMessages.add(message);
            }

            return true;
        }
    }

    /**
     * Persist the generated upload data into a previously created upload session.
     * <p>
     * Strict mode is enabled, so if the upload ID attached to the given upload parameter is different
     * from the current cached upload, false will be returned and nothing written to cache.
     *
     * @param upload The new generated upload data.
     * @param url The updated url of the upload.
     * @return Success or failure of the cached upload update.
     */
    public boolean updateUploadUrl(@NonNull BucketUrlUploadGenerateEvent upload, @NonNull URL url) {
        synchronized (this) {
            // The stored upload is read from disk, and only its URL changes; the argument only
            // supplies the ID to match. A missing or unreadable entry makes getUpload return null,
            // which gives false.
            final BucketUrlUploadGenerateEvent uploadInCache = this.getUpload();

            if (uploadInCache == null || !upload.getUploadId().equals(uploadInCache.getUploadId())) {
                return false;
            }

            uploadInCache.setUrl(url);

            return this.saveUpload(uploadInCache);
        }
    }
}
