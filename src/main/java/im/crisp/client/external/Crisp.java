package im.crisp.client.external;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import im.crisp.client.external.data.Company;
import im.crisp.client.external.data.SessionEvent;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.internal.base.BaseEvent;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.PurgeRequestEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.request.PurgeRequest;
import im.crisp.client.internal.serialization.JsonUtils;
import im.crisp.client.internal.serialization.OperatorNames;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.player.PlayerManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Crisp {
    public static final String TAG = "Crisp";

    public static final boolean debugEnabled = false;
    public static final boolean verboseLogging = false;
    public static final boolean testMode = false;

    /**
     * Until the session is ready, user data, properties, events, segments and messages are
     * buffered in these static fields and replayed by onSessionReady.
     */
    private static final JsonObject sessionProperties = new JsonObject();
    private static final ArrayList<SessionEvent> pendingSessionEvents = new ArrayList<>();
    private static final ArrayList<Content> pendingContents = new ArrayList<>();
    private static final ArrayList<EventsCallback> callbacks = new ArrayList<>();
    private static Context appContext;
    /**
     * True when the queued segments should replace the session's segments instead of being added.
     */
    private static boolean replaceSegments;
    private static String userPhone;
    private static String userNickname;
    private static Company userCompany;
    private static String userAvatar;
    private static boolean sessionReady;
    private static boolean tokenLocked;
    private static String userEmail;
    private static boolean chatOpen;
    /**
     * pendingHelpdeskArticle and helpdeskSearchPending act as a single pending request; each
     * setter clears the other.
     */
    private static boolean helpdeskSearchPending;
    private static ArrayList<String> sessionSegments = new ArrayList<>();
    private static ArticleSearchedEvent.ChannelsChange pendingHelpdeskArticle;

    /**
     * Drops everything queued for a session, used when a session starts or the website changes.
     * tokenLocked and sessionReady are left as they are.
     */
    private static void resetSession() {
        userAvatar = null;
        userCompany = null;
        userEmail = null;
        userNickname = null;
        userPhone = null;
        JsonUtils.clear(sessionProperties);
        pendingSessionEvents.clear();
        sessionSegments.clear();
        replaceSegments = false;
        pendingContents.clear();
        helpdeskSearchPending = false;
        pendingHelpdeskArticle = null;
    }

    // Internal Chat State Dispatchers
    private static void notifyChatClosed() {
        try {
            // Reflection lets every dispatch share invokeCallbacks; a missing method is only
            // logged.
            Method method = EventsCallback.class.getMethod("onChatClosed");
            dispatchEvent(method);
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "EventsCallback.onChatClosed() method not found");
        }
    }

    private static void notifyChatOpened() {
        try {
            Method method = EventsCallback.class.getMethod("onChatOpened");
            dispatchEvent(method);
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "EventsCallback.onChatOpened() method not found");
        }
    }

    /**
     * Configure Crisp instance for current app process.
     *
     * @param context   Application or Activity context.
     * @param websiteID The website ID.
     */
    public static void configure(Context context, String websiteID) {
        // Leaves the stored token ID unchanged.
        applyConfiguration(context, websiteID, null, false);
    }

    /**
     * Configure Crisp instance with tokenID for current app process.
     *
     * @param context   Application or Activity context.
     * @param websiteID The website ID.
     * @param tokenID   The token ID to store.
     */
    public static void configure(Context context, String websiteID, String tokenID) {
        applyConfiguration(context, websiteID, tokenID, true);
    }

    /**
     * Configure Crisp instance for current app process, optionally clearing the stored token ID.
     *
     * @param context      Application or Activity context.
     * @param websiteID    The website ID.
     * @param resetTokenID When {@code true}, the stored token ID is set to {@code null}.
     */
    public static void configure(Context context, String websiteID, boolean resetTokenID) {
        // With resetTokenID false the stored token stays; with true it is overwritten with null.
        applyConfiguration(context, websiteID, null, resetTokenID);
    }

    /**
     * Set a different token ID to the session.<br><br>
     * You can lock a token ID and prevent further token ID change using {@link #lockTokenID()}.
     * Nothing happens while no website ID is configured.
     *
     * @param context Application or Activity context.
     * @param tokenID A different token ID to be set to session.
     */
    public static void setTokenID(Context context, String tokenID) {
        Context appContext = context.getApplicationContext();
        SessionStore sessionStore = SessionStore.getInstance(appContext);

        // A locked token or an unconfigured website makes this a no-op.
        if (tokenLocked || sessionStore.getWebsiteId() == null) {
            return;
        }

        sessionStore.setToken(tokenID);
    }

    /**
     * Returns the application context stored by {@link #init(Context)}.
     */
    @Nullable
    public static Context getContext() {
        return appContext;
    }

    /**
     * Lock a token ID and prevent further token ID updates using {@link #setTokenID(Context, String)}
     * or the {@code configure} methods, until {@link #endSession()} is called.
     */
    public static void lockTokenID() {
        tokenLocked = true;
    }

    /**
     * Open a Helpdesk article by given id and locale.
     * The request is kept until the chat is open.
     *
     * @param context Application or Activity context.
     * @param articleId Open this article on Helpdesk.
     * @param articleLocale Locale of the article.
     */
    public static void openHelpdeskArticle(Context context, String articleId, String articleLocale) {
        openHelpdeskArticle(context, articleId, articleLocale, null, null);
    }

    /**
     * Open a Helpdesk article by given id and locale.
     * The request is kept until the chat is open.
     *
     * @param context Application or Activity context.
     * @param articleId Open this article on Helpdesk.
     * @param articleLocale Locale of the article.
     * @param searchLocale Locale used for searching.
     */
    public static void openHelpdeskArticle(
            Context context,
            String articleId,
            String articleLocale,
            String searchLocale
    ) {
        openHelpdeskArticle(context, articleId, articleLocale, searchLocale, null);
    }

    /**
     * Open a Helpdesk article by given id and locale.
     * The request is kept until the chat is open.
     *
     * @param context Application or Activity context.
     * @param articleId Open this article on Helpdesk.
     * @param articleLocale Locale of the article.
     * @param searchLocale Locale used for searching.
     * @param searchQuery Search query.
     */
    public static void openHelpdeskArticle(
            Context context,
            String articleId,
            String articleLocale,
            String searchLocale,
            String searchQuery
    ) {
        // An article request replaces any pending search request.
        helpdeskSearchPending = false;
        ArticleSearchedEvent.ChannelsChange event = new ArticleSearchedEvent.ChannelsChange(
                articleId,
                articleLocale,
                searchLocale,
                searchQuery
        );
        pendingHelpdeskArticle = event;
        // Published right away only if the chat is open and settings are stored; otherwise it
        // stays pending for onChatStart or onSettingsReceived.
        openPendingArticle(context, event);
    }

    /**
     * Open the Helpdesk search once the chat is open and the settings are available.
     *
     * @param context Application or Activity context.
     */
    public static void searchHelpdesk(Context context) {
        SessionStore sessionStore = SessionStore.getInstance(context.getApplicationContext());
        SettingsEvent currentSettings = sessionStore.getSettingsEvent();

        // With settings stored, the fallback runs immediately; otherwise the search waits for
        // onSettingsReceived.
        if (currentSettings != null) {
            applySettingsFallback(currentSettings);
        } else {
            pendingHelpdeskArticle = null;
            helpdeskSearchPending = true;
        }
    }

    /**
     * Bool session data.<br><br>
     * If the session is ready the value is sent instantly, otherwise it is queued locally until
     * the session is ready.
     *
     * @param key User data key.
     * @param value User data value.
     */

    public static void setSessionBool(String key, boolean value) {
        // Queued values go into one JSON object, so a later call with the same key overwrites the
        // earlier value before flushing.
        if (!sessionReady) {
            // Keep for later, when session starts
            sessionProperties.addProperty(key, value);

            return;
        }

        CrispBus.getInstance().setFlagProperty(key, value);
    }

    /**
     * Int session data.<br><br>
     * If the session is ready the value is sent instantly, otherwise it is queued locally until
     * the session is ready.
     *
     * @param key User data key.
     * @param value User data value.
     */
    public static void setSessionInt(String key, int value) {
        if (!sessionReady) {
            // Keep for later, when session starts
            sessionProperties.addProperty(key, value);

            return;
        }

        CrispBus.getInstance().setIntProperty(key, value);
    }

    /**
     * String session data.<br><br>
     * If the session is ready the value is sent instantly, otherwise it is queued locally until
     * the session is ready.
     *
     * @param key User data key.
     * @param value User data value.
     */

    public static void setSessionString(String key, String value) {
        if (!sessionReady) {
            // Keep for later, when session starts
            sessionProperties.addProperty(key, value);

            return;
        }

        CrispBus.getInstance().setMetadata(key, value);
    }

    /**
     * Update the avatar address of the user. The value must be a string value representing a valid
     * address for a picture.
     *
     * @param value A URL representing a valid address for a picture.
     * @return {@code false} if the value is not a valid URL, {@code true} otherwise.
     */
    public static boolean setUserAvatar(String value) {
        // Validation happens even before the session is ready, so an invalid URL is never queued.
        URL url = OperatorNames.toUrl(value);
        if (url == null) {
            return false;
        }

        if (!sessionReady) {
            userAvatar = value;
            return true;
        }

        // The queued avatar is cleared only when the bus accepts it; a refused value stays for the
        // next onSessionReady replay.
        if (CrispBus.getInstance().setUrl(url)) {
            userAvatar = null;
        }

        return true;
    }

    /**
     * Update the company associated with the user.
     *
     * @param value The company associated with the user.
     */
    public static void setUserCompany(Company value) {
        if (!sessionReady) {
            userCompany = value;
        } else if (CrispBus.getInstance().setCompany(value)) {
            userCompany = null;
        }
    }

    /**
     * Update the email of the user. The email must be a valid address.
     *
     * @param value The email of the user.
     * @return {@code false} if the value is not a valid email, {@code true} otherwise.
     */
    public static boolean setUserEmail(String value) {
        // An invalid email returns false and does not change any queued value.
        if (!OperatorNames.isEmail(value)) {
            return false;
        }

        if (!sessionReady) {
            userEmail = value;
            return true;
        }

        if (CrispBus.getInstance().setEmail(value)) {
            userEmail = null;
        }

        return true;
    }

    /**
     * Update the nickname of the user.
     *
     * @param value The nickname of the user.
     */
    public static void setUserNickname(String value) {
        if (!sessionReady) {
            userNickname = value;
        } else if (CrispBus.getInstance().setUserName(value)) {
            userNickname = null;
        }
    }

    /**
     * Update the phone of the user. The phone number must be valid.
     *
     * @param value A valid phone number.
     * @return {@code false} if the value is not a valid phone number, {@code true} otherwise.
     */
    public static boolean setUserPhone(String value) {
        // An invalid phone returns false and does not change any queued value.
        if (!OperatorNames.isPhoneNumber(value)) {
            return false;
        }

        if (!sessionReady) {
            userPhone = value;
            return true;
        }

        if (CrispBus.getInstance().setPhone(value)) {
            userPhone = null;
        }

        return true;
    }

    /**
     * Add the visitor to the given segment.<br><br>
     * If no session is ready, the segment is queued and applied once the session is ready.
     *
     * @param segmentName Add the visitor to the specified segment.
     */
    public static void setSessionSegment(String segmentName) {
        setSessionSegment(segmentName, false);
    }

    /**
     * Add the visitor to the given segments.<br><br>
     * If no session is ready, the segments are queued and applied once the session is ready.
     *
     * @param segments Add the visitor to the specified segments.
     */
    public static void setSessionSegments(List<String> segments) {
        setSessionSegments(segments, false);
    }

    /**
     * Same behaviour as {@link #setSessionSegment(String)} but you can specify whether you want to override
     * the current segments.
     *
     * @param segmentName Add the visitor to the specified segment.
     * @param override    Whether to replace the current segments instead of adding to them.
     */
    public static void setSessionSegment(String segmentName, boolean override) {
        // A mutable copy, because an override stores the list as the new queue.
        List<String> segments = new ArrayList<>(Collections.singleton(segmentName));
        setSessionSegments(segments, override);
    }

    /**
     * Same behaviour as {@link #setSessionSegments(List)} but you can specify whether you want to override
     * the current segments.
     *
     * @param segments Add the visitor to the specified segments.
     * @param override Whether to replace the current segments instead of adding to them.
     */
    public static void setSessionSegments(List<String> segments, boolean override) {
        if (!sessionReady) {
            // Keep for later, when session starts
            if (override) {
                // Overriding drops earlier queued segments; a later non-override call adds to this
                // new list while keeping the replace flag.
                sessionSegments = new ArrayList<>(segments);
                replaceSegments = true;
            } else {
                sessionSegments.addAll(segments);
            }

            return;
        }

        // The queue is cleared only on success. When onSessionReady replays, segments is the queue
        // itself, so clearing here empties the list just sent.
        if (CrispBus.getInstance().addAttributeKeys(segments, override)) {
            sessionSegments.clear();
            replaceSegments = false;
        }
    }

    /**
     * Push a session event. If no session is ready, it is queued until the session is ready.
     *
     * @param event that you want to track.
     */
    public static void pushSessionEvent(SessionEvent event) {
        // A mutable list, because the events are copied into the pending queue when the session is
        // not ready.
        List<SessionEvent> events = new ArrayList<>(Collections.singleton(event));
        pushSessionEvents(events);
    }

    /**
     * Push session events. If no session is ready, they are queued until the session is ready.
     *
     * @param events that you want to track.
     */
    public static void pushSessionEvents(List<SessionEvent> events) {
        if (!sessionReady) {
            // Keep for later, when session starts
            pendingSessionEvents.addAll(events);

            return;
        }

        CrispBus.getInstance().sendSessionEvents(events);
    }

    /**
     * Show a message with the given content in the current chatbox session.<br><br>
     * If the session is not ready yet, it is queued until the session is ready.
     *
     * @param content Content to be sent in message.
     */
    public static void showMessage(Content content) {
        if (!sessionReady) {
            // Keep for later, when session starts
            pendingContents.add(content);

            return;
        }

        CrispBus.getInstance().sendContentMessages(Collections.singletonList(content));
    }

    /**
     * Reset chat session with the operator. If no session is ready, the locally stored session is
     * reset through {@link #startSession(Context, boolean)}.
     */
    public static void resetChatSession(Context context) {
        if (sessionReady) {
            // A live session is reset through the bus; otherwise only local storage is cleared,
            // without forcing a new session.
            CrispBus.getInstance().dispatchEvent(new PurgeRequestEvent(), false);
        } else {
            Crisp.startSession(context, false);
        }
    }

    /**
     * Forward the given session identifier to the current session. Ignored while the session is
     * not ready.
     */
    public static void updateSessionId(String expiredSessionId) {
        if (sessionReady) {
            // Dropped without queueing when the session is not ready.
            CrispBus.getInstance().updateSessionToken(expiredSessionId);
        }
    }

    /**
     * Register an events callback, unless it is already registered.
     */
    public static void addCallback(EventsCallback callback) {
        synchronized (callbacks) {
            // Uses equals, so a callback equal to a registered one is not added twice.
            if (indexOfCallback(callback) == -1) {
                callbacks.add(callback);
            }
        }
    }

    public static void removeCallback(EventsCallback callback) {
        synchronized (callbacks) {
            int position = indexOfCallback(callback);

            if (position > -1) {
                callbacks.remove(position);
            }
        }
    }

    private static void applyArticle(SettingsEvent settings, ArticleSearchedEvent.ChannelsChange event) {
        // The article stays pending while the chat is closed. Once open it is consumed even if
        // Helpdesk is disabled, so it is not retried.
        if (chatOpen) {
            if (settings.isHelpdeskEnabled()) {
                CrispBus.getInstance().publishSearchStatus(event);
            }

            pendingHelpdeskArticle = null;
        }
    }

    private static void openPendingArticle(Context context, ArticleSearchedEvent.ChannelsChange event) {
        Context appContext = context.getApplicationContext();
        SessionStore sessionStore = SessionStore.getInstance(appContext);
        SettingsEvent currentSettings = sessionStore.getSettingsEvent();

        if (currentSettings != null) {
            applyArticle(currentSettings, event);
        }
    }

    private static void applySettingsFallback(SettingsEvent event) {
        // While the chat is closed, the search request is kept for onChatStart and any pending
        // article is dropped.
        if (chatOpen) {
            if (event.isHelpdeskEnabled()) {
                CrispBus.getInstance().onStop();
            }

            helpdeskSearchPending = false;
        } else {
            helpdeskSearchPending = true;
            pendingHelpdeskArticle = null;
        }
    }

    static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Start session with operators.<br><br>
     * Clears the queued session data. Unless {@code forceNewSession} is set and while a stored
     * session exists, the stored session is cleared once the session has been joined again;
     * otherwise it is cleared right away.
     *
     * @param forceNewSession Clear the stored session right away.
     */
    public static void startSession(final Context context, boolean forceNewSession) {
        // Queued data is dropped before the stored session is checked, so nothing from a previous
        // visitor is replayed.
        Crisp.resetSession();

        Context appContext = context.getApplicationContext();

        final SessionStore sessionStore = SessionStore.getInstance(appContext);

        String sessionId = sessionStore.getSessionId();
        final SessionJoinedEvent sessionJoinedEvent = sessionStore.getSessionJoinedEvent();

        // Without a stored ID and joined event there is nothing to rejoin and purge, so the stored
        // session is cleared at once.
        if (forceNewSession || sessionId == null || sessionJoinedEvent == null) {
            sessionStore.clearSession();
            return;
        }

        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(final Dispatcher dispatcher) {
                dispatcher.addListener(new Dispatcher.Listener() {
                    // Each path that ends the listener clears the stored session, so it is cleared
                    // exactly once whatever the outcome.
                    private void detach() {
                        sessionStore.clearSession();
                        // Stop listening for further events
                        dispatcher.removeListener(this);
                    }

                    @Override
                    public void onConnected() {
                        // Ignore
                    }

                    @Override
                    public void onDisconnected() {
                        detach();
                    }

                    @Override
                    public void onError(Throwable e) {
                        detach();
                    }

                    @Override
                    public void onAction(BaseEvent event) {
                        if ("session:joined".equals(event.getEventName())) {
                            // The purge must be sent before detach, because clearSession would
                            // make getSessionId lose the ID.
                            dispatcher.sendAction(new PurgeRequest(sessionStore.getSessionId()));

                            detach();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable e) {
                // If no dispatcher can be obtained, the stored session is still cleared.
                sessionStore.clearSession();
            }
        });
    }

    /**
     * Unlock the token ID and mark the session as not ready.
     */
    public static void endSession() {
        tokenLocked = false;
        // Later setters queue again until the next onSessionReady.
        sessionReady = false;
    }

    public static void onSessionReady(String sessionId) {
        // Set first so the replayed setters below send through the bus instead of queueing again.
        sessionReady = true;

        dispatchSessionLoaded(sessionId);

        // 1. Start by patching previous session user data (if any)
        if (userAvatar != null) {
            // Replays through the public setters; each clears its field only when the bus accepts,
            // so refused values stay for the next session.
            setUserAvatar(userAvatar);
        }

        if (userCompany != null) {
            setUserCompany(userCompany);
        }

        if (userEmail != null) {
            setUserEmail(userEmail);
        }

        if (userNickname != null) {
            setUserNickname(userNickname);
        }

        if (userPhone != null) {
            setUserPhone(userPhone);
        }

        // 2. Flush session properties and events, if any
        if (!JsonUtils.isEmpty(sessionProperties)) {
            flushSessionProperties();
        }

        if (!pendingSessionEvents.isEmpty()) {
            flushSessionEvents();
        }

        // 3. Flush segments & messages, if any
        if (!sessionSegments.isEmpty()) {
            // Passes the queue itself; setSessionSegments clears it after a successful send.
            setSessionSegments(sessionSegments, replaceSegments);
        }

        if (!pendingContents.isEmpty()) {
            flushContents();
        }
    }

    public static void notifyMessageSent(Message message) {
        dispatchMessageSent(message);
    }

    public static void notifyMessageReceived(Message message) {
        dispatchMessageReceived(message);
    }

    // Session Dispatchers
    public static void onSettingsReceived(SettingsEvent event) {
        // A pending article takes priority over a pending search.
        if (pendingHelpdeskArticle != null) {
            applyArticle(event, pendingHelpdeskArticle);
        } else if (helpdeskSearchPending) {
            applySettingsFallback(event);
        }
    }

    static void handleStop(Context context) {
        chatOpen = false;
        PlayerManager.release();
        notifyChatClosed();
    }

    static void onChatStart(Context context) {
        chatOpen = true;

        // Listeners hear of the open before any pending Helpdesk request runs.
        notifyChatOpened();

        ArticleSearchedEvent.ChannelsChange channelsChange = pendingHelpdeskArticle;

        if (channelsChange != null) {
            openPendingArticle(context, channelsChange);
        } else if (helpdeskSearchPending) {
            searchHelpdesk(context);
        }
    }

    private static void dispatchSessionLoaded(String sessionId) {
        try {
            Method method = EventsCallback.class.getMethod("onSessionLoaded", String.class);
            dispatchEvent(method, sessionId);
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "EventsCallback.onSessionLoaded(String) method not found");
        }
    }

    private static void dispatchMessageReceived(Message message) {
        try {
            Method method = EventsCallback.class.getMethod("onMessageReceived", Message.class);
            dispatchEvent(method, message);
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "EventsCallback.onMessageReceived(Message) method not found");
        }
    }

    private static void dispatchMessageSent(Message message) {
        try {
            Method method = EventsCallback.class.getMethod("onMessageSent", Message.class);
            dispatchEvent(method, message);
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "EventsCallback.onMessageSent(Message) method not found");
        }
    }

    private static void dispatchEvent(Method method) {
        invokeCallbacks(method, null);
    }

    private static void dispatchEvent(Method method, Object argument) {
        invokeCallbacks(method, argument);
    }

    private static int indexOfCallback(EventsCallback callback) {
        int position = 0;
        for (EventsCallback existingCallback : callbacks) {
            if (callback.equals(existingCallback)) {
                return position;
            }

            position++;
        }

        return -1;
    }

    private static void applyConfiguration(Context context, String websiteID, String tokenID, boolean replaceToken) {
        // A locked token blocks the whole configuration, including website changes.
        if (tokenLocked) {
            return;
        }

        Context appContext = context.getApplicationContext();
        SessionStore sessionStore = SessionStore.getInstance(appContext);
        String currentWebsiteId = sessionStore.getWebsiteId();

        // A null stored ID counts as a change, so the first configure always resets queued data.
        boolean hasDifferentWebsite = currentWebsiteId == null || !currentWebsiteId.equals(websiteID);

        // Store the website identifier; queued session data is dropped when it changed
        sessionStore.setWebsiteId(websiteID);

        if (replaceToken) {
            sessionStore.setToken(tokenID);
        }

        if (hasDifferentWebsite) {
            resetSession();
        }
    }

    private static void invokeCallbacks(Method method, Object argument) {
        // Callbacks run while holding the lock, so a callback that adds or removes a callback from
        // another thread blocks until dispatch ends.
        synchronized (callbacks) {
            for (EventsCallback callback : new ArrayList<>(callbacks)) {
                try {
                    // A null argument calls the no-argument form, so a one-argument method given
                    // null fails and is only logged.
                    if (argument != null) {
                        method.invoke(callback, argument);
                    } else {
                        method.invoke(callback);
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    String argumentClass = "";
                    if (argument != null) {
                        argumentClass = argument.getClass().getSimpleName();
                    }
                    Log.w(TAG, "Failed to call EventsCallback." + method.getName()
                            + '(' + argumentClass + ')');
                }
            }
        }
    }

    private static void flushSessionEvents() {
        CrispBus bus = CrispBus.getInstance();
        bus.sendSessionEvents(pendingSessionEvents);
        // Cleared whatever the send result, unlike properties and segments, which stay queued
        // after a refused send.
        pendingSessionEvents.clear();
    }

    private static void flushContents() {
        CrispBus bus = CrispBus.getInstance();
        bus.sendContentMessages(pendingContents);
        pendingContents.clear();
    }

    private static void flushSessionProperties() {
        CrispBus bus = CrispBus.getInstance();
        // Properties stay queued when the merge is refused and are retried at the next
        // onSessionReady.
        if (bus.mergeSettings(sessionProperties)) {
            JsonUtils.clear(sessionProperties);
        }
    }

    /**
     * Returns the session identifier if a session is currently active or {@code null} if the session is not ready.
     *
     * @param context The context.
     * @return The session identifier, or {@code null}.
     */
    @Nullable
    public static String getSessionIdentifier(Context context) {
        if (!sessionReady) {
            return null;
        }

        Context appContext = context.getApplicationContext();
        SessionStore sessionStore = SessionStore.getInstance(appContext);
        SessionJoinedEvent joinedEvent = sessionStore.getSessionJoinedEvent();

        // The ID comes from the stored joined event, not the argument passed to onSessionReady;
        // null when no join is stored.
        return joinedEvent != null ? joinedEvent.getSessionId() : null;
    }
}
