/*
 * Keeps a single bus between the network dispatcher, the `SessionStore` and weakly held UI
 * listeners. Inbound events arrive through `onAction`, are routed by event name in
 * `dispatchEvent`, change the store, and then fan out to the listeners. Most changes are also
 * echoed back as `StorageUpdate` or request actions through `Dispatcher.requestInstance`. Public
 * setters take the same path in reverse: save to the store, then send. Four `java.util.Timer`
 * objects add delayed work: debounced settings saves, debounced attribute-key flushes, a one-shot
 * campaign timeout, and a repeating purge that expires unconfirmed outgoing messages. The bus
 * joins the dispatcher when the first listener is added and leaves it when the last one is
 * removed; `handleSessionJoined` replays synced messages and restarts the delayed work queued
 * before the join.
 */
package im.crisp.client.internal.bus;

import android.util.Log;

import com.google.gson.JsonObject;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.data.Company;
import im.crisp.client.external.data.SessionEvent;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.internal.base.BaseEvent;
import im.crisp.client.internal.base.Request;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.data.Session;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.event.ComposeEvent;
import im.crisp.client.internal.event.MessageReceivedEvent;
import im.crisp.client.internal.event.MessageRemovedEvent;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.event.ReadAckEvent;
import im.crisp.client.internal.event.UsersAvailableEvent;
import im.crisp.client.internal.exception.ApiException;
import im.crisp.client.internal.exception.RetryTask;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.message.MessageContent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.smiley.NetworkEvent;
import im.crisp.client.internal.request.AttributeKeysRequest;
import im.crisp.client.internal.request.CampaignRate;
import im.crisp.client.internal.request.CompanyRequest;
import im.crisp.client.internal.request.DataRequest;
import im.crisp.client.internal.request.EmailRequest;
import im.crisp.client.internal.request.EventsBatch;
import im.crisp.client.internal.request.HelpdeskQueryRequest;
import im.crisp.client.internal.request.HelpdeskRequest;
import im.crisp.client.internal.request.MessageChanged;
import im.crisp.client.internal.request.MessageEdit;
import im.crisp.client.internal.request.MessageReadRequest;
import im.crisp.client.internal.request.MessageSendRequest;
import im.crisp.client.internal.request.NicknameRequest;
import im.crisp.client.internal.request.PhoneRequest;
import im.crisp.client.internal.request.PurgeRequest;
import im.crisp.client.internal.request.RateRequest;
import im.crisp.client.internal.request.ReadAcknowledgeRequest;
import im.crisp.client.internal.request.ReceivedMessage;
import im.crisp.client.internal.request.ReportEvent;
import im.crisp.client.internal.request.StorageUpdate;
import im.crisp.client.internal.request.TextEvent;
import im.crisp.client.internal.request.TypingEvent;
import im.crisp.client.internal.request.UrlRequest;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.serialization.JsonUtils;
import im.crisp.client.internal.serialization.WeakListener;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Event bus between the socket dispatcher, the session store and the registered
 * UI listeners.
 * <p>
 * Inbound events update the session store and are forwarded to the listeners;
 * local changes are stored and sent through the {@link Dispatcher}.
 */
public final class CrispBus implements Dispatcher.Listener {
    /**
     * Receives the notifications of the {@link CrispBus}. Listeners are held
     * through weak references.
     */
    public interface Listener {
        void onConnected();

        /**
         * Reached only through `publishNotice`; the bus never raises it from an inbound event.
         */
        void onNetworkEvent(NetworkEvent event);

        void onAnimationMessage(AnimationMessage message);

        void onFileMessage(FileMessage message);

        /**
         * The message passed here has already left the store, so listeners get the detached copy,
         * with its removed flag set when it comes from a `message:removed` event.
         */
        void onMessageRemoved(ChatMessage message);

        void onChannelOption(ContactChannel.ChannelOption channel);

        /**
         * Carries the inbound `bucket:url:upload:generated` event unchanged.
         */
        void onBucketUrlGenerated(BucketUrlGeneratedEvent event);

        void onChannelsChanged(ArticleSearchedEvent.ChannelsChange event);

        void onArticleSearched(ArticleSearchedEvent event);

        void onArticleSuggested(ArticleSuggestedEvent event);

        void onAnimationsListed(AnimationsListedEvent event);

        void onSessionJoined(SessionJoinedEvent event);

        void onSettingsChanged(SettingsEvent event);

        /**
         * Raised only by `publishKeyValue`, with the same two strings the caller passed.
         */
        void onKeyValueChanged(String key, String value);

        void onError(Throwable throwable);

        /**
         * Raised only by `dispatchEvents`, with the caller's list as given.
         */
        void onSessionEvents(List<ChannelList.Channel> channels);

        /**
         * Raised by `setPending`; the store is not consulted.
         */
        void onFlagChanged(boolean pending);

        void onDisconnected();

        /**
         * Raised when an own outgoing message is confirmed by the server, either in a
         * `message:sent` or a `message:updated` event for a pending message.
         */
        void onMessageRead(ChatMessage message);

        /**
         * Receives the raw id list from a read acknowledgement or from `syncMessages`, which may
         * include ids that are no longer stored.
         */
        void onMessagesRead(List<Long> messageIds);

        /**
         * Raised by `setLoading`, and with `false` when `rate` saves the `RATE` feedback state.
         */
        void onLoadingChanged(boolean loading);

        void onRefresh();

        void onMessageAdded(ChatMessage message);

        void onStart();

        void onMessageUpdated(ChatMessage message);

        /**
         * Also raised by `sendAnimationMessage` when `ChatMessage.create` gives null, so a caller
         * waiting on the animation can reset.
         */
        void onInitialized();

        /**
         * Raised from the purge timer's background thread, not from the thread that sent the
         * message.
         */
        void onMessageExpired(ChatMessage message);

        void onSynced();

        void onMessageSent(ChatMessage message);

        void onResumed();

        /**
         * `queueMessage` raises this without storing or sending the message.
         */
        void onMessageQueued(ChatMessage message);

        /**
         * Raised after a `session:request:purge` event on each of its three paths, including when
         * no token exists or the dispatcher cannot be reached.
         */
        void onPurged();

        void onUnreadCleared();

        void onPrepared();

        void onRefreshed();

        /**
         * Raised by `onBackground` and, before the campaign is declined, by `resetAndDecline`.
         */
        void onBackgrounded();

        void onStopped();
    }

    private static final String TAG = "CrispBus";
    /**
     * Created lazily by `getInstance`; the public constructor can still create other instances.
     */
    private static CrispBus instance;
    /**
     * Debounce delay shared by the settings save and the attribute-key flush: 6000 ms, so a change
     * made at t=0 is sent near t=6 s unless a later change restarts the delay.
     */
    private static final int SEND_DELAY_MS = 6000;
    /**
     * One-shot delay after which the campaign state becomes `POSSIBLE`.
     */
    private static final int POSSIBLE_TIMEOUT_MS = 60000;
    /**
     * The purge task first runs 5 s after scheduling and then every 5 s while messages stay
     * pending.
     */
    private static final int CLEANUP_PERIOD_MS = 5000;
    /**
     * Age past which a pending outgoing message is expired. The check is strict, so a message
     * stamped exactly 30000 ms before a purge run is kept, and one stamped 30001 ms before is
     * expired.
     */
    private static final int STALE_MESSAGE_MS = 30000;
    /**
     * Weak wrappers, so an unused UI component can be collected without unregistering.
     * Registration and the notify methods lock this list itself, and each pass first prunes
     * collected entries.
     */
    private final ArrayList<WeakListener<Listener>> listeners;
    /**
     * Captured once from `SessionStore.peekInstance()` at construction. It is used by the compose
     * handler, the purge task and the pending-message checks, while most other methods fetch
     * `peekInstance()` on each call.
     */
    private final SessionStore store;
    /**
     * Accumulates data from `mergeSettings` until the save task deep-copies and clears it. It is
     * left intact when the task is cancelled or runs while no session is joined.
     */
    private final JsonObject pendingSettings;
    /**
     * Each of the four timers owns its own background thread, so their tasks and any listener
     * callbacks they trigger run off the caller's thread.
     */
    private final Timer saveTimer;
    /**
     * Keys queued by `addAttributeKeys` for the next flush; cleared only after a flush that found
     * a joined session.
     */
    private final ArrayList<String> pendingKeys;
    private final Timer flushTimer;
    private final Timer possibleTimer;
    private final Timer purgeTimer;
    /**
     * Each task field is non-null only while its task is scheduled; the matching cancel method
     * cancels it and resets it to null.
     */
    private TimerTask saveTask;
    private TimerTask pendingFlushTask;
    private TimerTask possibleTask;
    private TimerTask purgeTask;
    /**
     * Sticky overwrite flag for the queued keys: OR-ed by each `addAttributeKeys` call and reset
     * only after a successful flush.
     */
    private boolean pendingForce;

    /**
     * The `java.util.Timer` constructors used here each start a non-daemon thread at once, so each
     * bus instance holds four threads from construction on.
     */
    public CrispBus() {
        listeners = new ArrayList<>();
        store = SessionStore.peekInstance();
        pendingSettings = new JsonObject();
        saveTimer = new Timer();
        pendingKeys = new ArrayList<>();
        flushTimer = new Timer();
        possibleTimer = new Timer();
        purgeTimer = new Timer();
    }

    /**
     * Stops the save, flush and campaign timers but not the purge timer, so pending messages still
     * expire while offline. Cancelling leaves `pendingSettings` and `pendingKeys` intact; the next
     * merge, key add or session join reschedules them.
     */
    @Override
    public void onDisconnected() {
        cancelPossible();
        cancelSave();
        cancelFlush();
        notifyDisconnected();
    }

    /**
     * Every notify method follows the same steps: lock the list, drop collected wrappers with
     * `pruneListeners`, then call each remaining listener in registration order.
     */
    private void notifyRefresh() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onRefresh();
            }
        }
    }

    private void notifyNetwork(NetworkEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onNetworkEvent(event);
            }
        }
    }

    /**
     * Lazily creates the shared bus on the first call and returns that same object afterwards.
     */
    public static CrispBus getInstance() {
        if (instance == null) {
            instance = new CrispBus();
        }
        return instance;
    }

    private void notifyLoading(boolean isLoading) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onLoadingChanged(isLoading);
            }
        }
    }

    private void notifyRefreshed() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onRefreshed();
            }
        }
    }

    private void notifyPrepared() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onPrepared();
            }
        }
    }

    private void notifyStart() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onStart();
            }
        }
    }

    private void notifyResume() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onResumed();
            }
        }
    }

    private void notifySynced() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onSynced();
            }
        }
    }

    private void notifyConnected() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onConnected();
            }
        }
    }

    private void notifyDisconnected() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onDisconnected();
            }
        }
    }

    private void notifyUnreadCleared() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onUnreadCleared();
            }
        }
    }

    private void notifyInitialized() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onInitialized();
            }
        }
    }

    /**
     * Prunes and then calls each listener's `onBackgrounded`, reached from `onBackground` and
     * `resetAndDecline`.
     */
    private void notifyBackgrounded() {
        pruneListeners();
        for (WeakReference<Listener> mListener : listeners) {
            mListener.get().onBackgrounded();
        }
    }

    private void notifyStopped() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onStopped();
            }
        }
    }

    private void notifyContactRequested(ContactChannel.ChannelOption channelOption) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onChannelOption(channelOption);
            }
        }
    }

    private void notifyPurged() {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onPurged();
            }
        }
    }

    private void notifyArticleSuggested(ArticleSuggestedEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onArticleSuggested(event);
            }
        }
    }

    private void notifyArticleSearched(ArticleSearchedEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onArticleSearched(event);
            }
        }
    }

    private void notifyMessagesRead(List<Long> ids) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessagesRead(ids);
            }
        }
    }

    private void notifyMessageAdded(ChatMessage message) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessageAdded(message);
            }
        }
    }

    private void notifyMessageSent(ChatMessage message) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessageSent(message);
            }
        }
    }

    private void notifyMessageRead(ChatMessage message) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessageRead(message);
            }
        }
    }

    private void notifyMessageRemoved(ChatMessage message) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessageRemoved(message);
            }
        }
    }

    private void notifyMessageUpdated(ChatMessage message) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessageUpdated(message);
            }
        }
    }

    private void notifyMessageExpired(ChatMessage message) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessageExpired(message);
            }
        }
    }

    private void notifyAnimationsListed(AnimationsListedEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onAnimationsListed(event);
            }
        }
    }

    private void notifyKeyValue(String event, String value) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onKeyValueChanged(event, value);
            }
        }
    }

    private void notifyChannelsChanged(ArticleSearchedEvent.ChannelsChange event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onChannelsChanged(event);
            }
        }
    }

    private void notifyBucketUrlGenerated(BucketUrlGeneratedEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onBucketUrlGenerated(event);
            }
        }
    }

    private void notifyAnimationMessage(AnimationMessage event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onAnimationMessage(event);
            }
        }
    }

    private void notifySessionJoined(SessionJoinedEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onSessionJoined(event);
            }
        }
    }

    private void notifySettings(SettingsEvent event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onSettingsChanged(event);
            }
        }
    }

    private void notifyCommand(FileMessage event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onFileMessage(event);
            }
        }
    }

    private void notifyEvents(List<ChannelList.Channel> event) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onSessionEvents(event);
            }
        }
    }

    private void notifyError(Throwable error) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onError(error);
            }
        }
    }

    /**
     * Used for content injected through `sendContentMessages`. When the store accepts the message,
     * listeners and the public client callback hear of it, the campaign rating and storage copy
     * are sent, and the session's last operator is updated. The store's result is returned so the
     * caller can count only the messages that were actually added.
     */
    private boolean addMessage(ChatMessage message) {
        boolean isAdded = SessionStore.peekInstance().addMessage(message);
        if (isAdded) {
            notifyMessageAdded(message);
            dispatchReceivedToClient(message);
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    // `CampaignRate` is sent before the `StorageUpdate`, in the same dispatcher
                    // callback.
                    dispatcher.sendAction(CampaignRate.from(message));
                    dispatcher.sendAction(StorageUpdate.fromMessage(message));
                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
            updateSessionOperator(message);
        }
        return isAdded;
    }

    private void notifyMessageQueued(ChatMessage message) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakReference<Listener> mListener : listeners) {
                mListener.get().onMessageQueued(message);
            }
        }
    }

    /**
     * Handles an inbound event received from the dispatcher.
     */
    @Override
    public void onAction(BaseEvent event) {
        // Dispatcher events are never local, so every handler that checks `isLocalEvent` also
        // sends its acknowledgements and storage updates back.
        dispatchEvent(event, false);
    }

    /**
     * Routes an event by its type. Local events (replayed from a joined session)
     * are not sent back to the dispatcher.
     */
    public void dispatchEvent(BaseEvent event, boolean isLocalEvent) {
        // The event name picks the cast, so the name and the runtime class must agree or the cast
        // throws `ClassCastException`. Unknown names fall through to the default and are ignored.
        // Only the updated, sent and received handlers look at `isLocalEvent`; `syncMessages` and
        // `syncHistory` pass `true` so replayed history is not echoed back.
        String type = event.getEventName();
        switch (type) {
            case "bucket:url:upload:generated":
                this.notifyBucketUrlGenerated(((BucketUrlGeneratedEvent) event));
                break;
            case "session:request:purge":
                this.handlePurgeRequest();
                break;
            case "message:updated":
                this.dispatchUpdatedEvent(((MessageUpdatedEvent) event), isLocalEvent);
                break;
            case "message:sent":
                this.dispatchSentEvent(((MessageSentEvent) event), isLocalEvent);
                break;
            case "message:received":
                this.dispatchReceivedEvent(((MessageReceivedEvent) event), isLocalEvent);
                break;
            // Toggles the typing placeholder kept under the fixed id -10003L.
            case "message:compose:received":
                this.handleComposeEvent(((ComposeEvent) event));
                break;
            case "session:joined":
                this.handleSessionJoined(((SessionJoinedEvent) event));
                break;
            case "helpdesk:article:suggested":
                this.notifyArticleSuggested(((ArticleSuggestedEvent) event));
                break;
            case "website:users:available":
                this.handleUsersAvailable(((UsersAvailableEvent) event));
                break;
            case "message:removed":
                this.handleMessageRemoved((MessageRemovedEvent) event);
                break;
            case "helpdesk:article:searched":
                this.notifyArticleSearched(((ArticleSearchedEvent) event));
                break;
            // Marks the acknowledged messages read in the store and persists them; nothing is sent
            // back as a read request.
            case "message:acknowledge:read:send":
                this.acknowledgeRead(((ReadAckEvent) event));
                break;
            case "session:request:feedback":
                this.handleFeedbackRequest();
                break;
            case "settings":
                this.notifySettings(((SettingsEvent) event));
                break;
            case "media:animation:listed":
                this.notifyAnimationsListed(((AnimationsListedEvent) event));
                break;
            // The server has recorded a rating, so the feedback state moves to `SUBMITTED` without
            // a new request.
            case "session:feedback:rated":
                this.onFeedbackSubmitted();
                break;
            default:
                break;
        }
    }

    /**
     * Ignored until a session has been joined. Updates the availability count and stamps
     * `lastAvailable` with the current time. Listeners are told only when `saveSession` reports
     * success, and nothing is sent back to the dispatcher.
     */
    private void handleUsersAvailable(UsersAvailableEvent event) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent sessionEvent = store.getSessionJoinedEvent();
        if (sessionEvent != null) {
            sessionEvent.setUsersAvailable(event.getUsersAvailable());
            sessionEvent.setLastAvailable(new Date());
            if (store.saveSession(sessionEvent)) {
                this.notifySessionJoined(sessionEvent);
            }
        }
    }

    /**
     * `processPendingMessages` returns whether anything was marked. Listeners receive the raw id
     * list, while the `StorageUpdate` carries only the messages still found by id, and is skipped
     * when none are found.
     */
    private void acknowledgeRead(ReadAckEvent event) {
        SessionStore store = SessionStore.peekInstance();
        final List<Long> referenceIdList = event.getMessageIds();
        final boolean isMarked = store.processPendingMessages(referenceIdList);
        if (isMarked) {
            notifyMessagesRead(referenceIdList);
            final List<ChatMessage> messages = store.getMessagesByIds(referenceIdList);
            if (!messages.isEmpty()) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromMessages(messages));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * Each of the three paths ends in `notifyPurged`: after sending the `PurgeRequest`, when the
     * dispatcher cannot be obtained, or when no token is stored.
     */
    private void handlePurgeRequest() {
        SessionStore store = SessionStore.peekInstance();
        final String token = store.getToken();
        if (token != null) {
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    dispatcher.sendAction(new PurgeRequest(token));
                    notifyPurged();
                }

                @Override
                public void onFailure(Throwable e) {
                    notifyPurged();
                }
            });
        } else {
            notifyPurged();
        }
    }

    /**
     * `setFeedbackState` saves `SUBMITTED` and removes the -10005L message. Only after that
     * succeeds is the platform message added, and only if `createPlatformMessage` returns one.
     * That message is not sent to the dispatcher.
     */
    private void onFeedbackSubmitted() {
        boolean isSubmitted = setFeedbackState(Session.SessionState.FeedbackState.SUBMITTED);
        if (isSubmitted) {
            ChatMessage contribution = ChatMessage.createPlatformMessage();
            if (contribution != null) {
                if (SessionStore.peekInstance().addMessage(contribution)) {
                    notifyMessageAdded(contribution);
                }
            }
        }
    }

    /**
     * The message is read before removal so the detached object can still be flagged and passed
     * on. Its removed flag is set only after `removeMessage` succeeds. The `StorageUpdate` then
     * persists that flag.
     */
    private void handleMessageRemoved(MessageRemovedEvent event) {
        SessionStore store = SessionStore.peekInstance();
        final long messageId = event.getMessageId();
        final ChatMessage message = store.getMessage(messageId);
        if (message != null) {
            final boolean revoked = store.removeMessage(messageId);
            if (revoked) {
                message.setRemoved(true);
                notifyMessageRemoved(message);
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromMessage(message));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * Returns early when no session exists or its feedback is already done. Otherwise it resets
     * the feedback state to `DEFAULT`. The session update is sent and the network message is added
     * only when `saveSession` succeeds, so a failed save leaves the chat unchanged.
     */
    private void handleFeedbackRequest() {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        Session session = null;
        if (event != null) {
            session = event.getStorage();
        }
        if (session == null || session.isFeedbackDone()) {
            return;
        }
        session.setFeedbackState(Session.SessionState.FeedbackState.DEFAULT);
        boolean isFeedbackPending = store.saveSession(event);
        if (isFeedbackPending) {
            notifySessionJoined(event);
            final Session finalSession = session;
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    dispatcher.sendAction(StorageUpdate.fromSession(finalSession));
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
            ChatMessage message = ChatMessage.createNetworkMessage();
            if (message != null) {
                if (store.addMessage(message)) {
                    notifyMessageAdded(message);
                }
            }
        }
    }

    /**
     * When `updateConsent` reports a change, the session is saved and its storage is pushed first.
     * The sync steps then rebuild the chat in order: prompt, synced messages, stored history, then
     * the -10002L, -10007L, campaign and -10005L messages. The delayed settings and key sends
     * queued before the join are rescheduled. `notifySessionJoined` comes last, after all message
     * notifications.
     */
    private void handleSessionJoined(SessionJoinedEvent event) {
        SessionStore store = SessionStore.peekInstance();
        if (event.updateConsent()) {
            boolean isSaved = store.saveSession(event);
            if (isSaved) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromSession(event.getStorage()));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
        // Runs whether or not consent changed, so the public client hears of every join.
        Crisp.onSessionReady(event.getSessionId());
        syncPrompt();
        syncMessages(event);
        syncHistory(event);
        syncBotMessage();
        syncOperatorMessage();
        syncFeedback(event);
        syncFollowUp(event);
        // The save and flush tasks return early while no session exists without clearing their
        // data, so data queued before the join is sent from here 6 s later.
        scheduleSettingsSave();
        scheduleFlush();
        notifySessionJoined(event);
    }

    /**
     * Reached from `onError` when the server rejects the email format. The stored email is cleared
     * in place of showing the error, and listeners see the updated session.
     */
    private void resetInvalidEmail() {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            event.resetEmail();
            if (store.saveSession(event)) {
                notifySessionJoined(event);
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromSession(event.getStorage()));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * Keeps the message under -10005L in step with the session's feedback-requested flag. A fresh
     * network message takes over the old one's fields and replaces it, or is added when none
     * exists. When feedback is not requested, any existing one is removed. If removal succeeds but
     * the add fails, no listener is told.
     */
    private void syncFollowUp(SessionJoinedEvent event) {
        SessionStore store = SessionStore.peekInstance();
        Session session = event.getStorage();
        ChatMessage previous = store.getMessage(-10005L);
        if (session.isFeedbackRequested()) {
            ChatMessage message = ChatMessage.createNetworkMessage();
            if (message != null) {
                message.updateFrom(previous);
                if (previous != null && store.removeMessage(-10005L) && store.addMessage(message)) {
                    notifyMessageUpdated(message);
                } else if (previous == null && store.addMessage(message)) {
                    notifyMessageAdded(message);
                }
            }
        } else if (previous != null && store.removeMessage(-10005L)) {
            notifyMessageRemoved(previous);
        }
    }

    /**
     * Acts only when campaigns are enabled in settings and the store holds upload messages. With
     * no text messages, a campaign already marked possible shows its -10004L message; otherwise
     * the 60 s timeout is started. With text messages present, a possible campaign state is
     * cleared, which removes -10004L; otherwise any running timeout is cancelled.
     */
    private void syncFeedback(SessionJoinedEvent event) {
        SessionStore store = SessionStore.peekInstance();
        SettingsEvent settings = store.getSettingsEvent();
        boolean hasConfig = settings != null && settings.isCampaignEnabled();
        boolean isOpen = store.hasUploadMessages();
        if (!hasConfig || !isOpen) {
            return;
        }
        Session session = event.getStorage();
        boolean hasFeedback = session.isCampaignPossible();
        boolean isPending = store.hasTextMessages();
        if (!isPending) {
            if (hasFeedback) {
                sendPendingMessage();
            } else {
                schedulePossibleTimeout();
            }
        } else if (hasFeedback) {
            setCampaignState((Session.SessionState.CampaignState) null);
        } else {
            cancelPossible();
        }
    }

    /**
     * Skipped until the store holds upload messages. When `createDefaultChannelMessage` yields a
     * message, it replaces or adds the one under -10002L, keeping the old fields through
     * `updateFrom`. When it yields null, any existing -10002L message is removed.
     */
    private void syncBotMessage() {
        SessionStore store = SessionStore.peekInstance();
        boolean isOpened = store.hasUploadMessages();
        if (!isOpened) {
            return;
        }
        ChatMessage contribution = ChatMessage.createDefaultChannelMessage();
        if (contribution != null) {
            ChatMessage previous = store.getMessage(-10002L);
            contribution.updateFrom(previous);
            if (previous != null && store.removeMessage(-10002L) && store.addMessage(contribution)) {
                notifyMessageUpdated(contribution);
            } else if (previous == null && store.addMessage(contribution)) {
                notifyMessageAdded(contribution);
            }
        } else {
            ChatMessage previous = store.getMessage(-10002L);
            if (previous != null) {
                if (store.removeMessage(-10002L)) {
                    notifyMessageRemoved(previous);
                }
            }
        }
    }

    /**
     * Same replace-or-add steps as `syncBotMessage`, for the -10007L message built by
     * `createPermissionMessage`. A null result removes the existing one through
     * `clearPendingMessage`.
     */
    private void syncOperatorMessage() {
        SessionStore store = SessionStore.peekInstance();
        boolean isOpened = store.hasUploadMessages();
        if (!isOpened) {
            return;
        }
        ChatMessage contribution = ChatMessage.createPermissionMessage();
        if (contribution != null) {
            ChatMessage previous = store.getMessage(-10007L);
            contribution.updateFrom(previous);
            if (previous != null && store.removeMessage(-10007L) && store.addMessage(contribution)) {
                notifyMessageUpdated(contribution);
            } else if (previous == null && store.addMessage(contribution)) {
                notifyMessageAdded(contribution);
            }
        } else {
            clearPendingMessage();
        }
    }

    /**
     * If -10001L is already stored, the freshly built message updates it in place and listeners
     * get an update. Otherwise it is added. A null from `createWelcomeMessage` changes nothing on
     * either path.
     */
    private void syncPrompt() {
        SessionStore store = SessionStore.peekInstance();
        ChatMessage prompt = ChatMessage.createWelcomeMessage();
        if (!store.getMessages().isEmpty() && store.containsMessage(-10001L)) {
            if (prompt != null) {
                boolean isUpdated = store.updateMessage(prompt, false);
                if (isUpdated) {
                    notifyMessageUpdated(prompt);
                }
            }
        } else if (prompt != null) {
            if (store.addMessage(prompt)) {
                notifyMessageAdded(prompt);
            }
        }
    }

    /**
     * Replays each synced message as a local event. A known fingerprint becomes an update, an
     * unknown message sent by the owner becomes a sent event, and any other a received event. Read
     * messages are then marked in two groups. For example, read ids 7 and 9 from the owner and 8
     * from an operator give otherIds [8] and userIds [7, 9]. Only [7, 9] reaches
     * `notifyMessagesRead`, and only if marking reports a change.
     */
    private void syncMessages(SessionJoinedEvent event) {
        SessionStore store = SessionStore.peekInstance();
        List<ChatMessage> messages = event.getSyncMessages();
        int messageCount = messages.size();
        ArrayList<Long> otherIds = new ArrayList<>(messageCount);
        ArrayList<Long> userIds = new ArrayList<>(messageCount);
        for (ChatMessage message : messages) {
            long messageId = message.getFingerprint();
            boolean isFromUser = message.isFromOwner();
            BaseEvent busEvent;
            boolean isExisting = store.containsMessage(messageId);
            if (isExisting) {
                busEvent = MessageUpdatedEvent.from(message);
            } else if (isFromUser) {
                busEvent = MessageSentEvent.from(message);
            } else {
                busEvent = MessageReceivedEvent.from(message);
            }
            dispatchEvent(busEvent, true);
            boolean isRead = message.isRead();
            if (isRead) {
                if (isFromUser) {
                    userIds.add(messageId);
                } else {
                    otherIds.add(messageId);
                }
            }
        }
        store.processPendingMessages(otherIds);
        boolean isMarked = store.processPendingMessages(userIds);
        if (isMarked) {
            notifyMessagesRead(userIds);
        }
    }

    /**
     * Stored history has no owner split: new entries are replayed as received and known ones as
     * updates, all as local events, so nothing is sent back.
     */
    private void syncHistory(SessionJoinedEvent event) {
        SessionStore store = SessionStore.peekInstance();
        List<ChatMessage> messages = event.getStorageMessages();
        for (ChatMessage message : messages) {
            BaseEvent busEvent;
            boolean isExisting = store.containsMessage(message.getFingerprint());
            if (isExisting) {
                busEvent = MessageUpdatedEvent.from(message);
            } else {
                busEvent = MessageReceivedEvent.from(message);
            }
            dispatchEvent(busEvent, true);
        }
    }

    public void noOp() {
    }

    /**
     * On success the bus receives dispatcher events through `onAction`. On failure, `onError`
     * receives a `RetryTask` whose action calls `subscribe` again, so listeners receive it through
     * `onError`.
     */
    private void subscribe() {
        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(Dispatcher dispatcher) {
                dispatcher.addListener(CrispBus.this);
            }

            @Override
            public void onFailure(Throwable e) {
                CrispBus.this.onError(new RetryTask(() -> CrispBus.this.subscribe()));
            }
        });
    }

    /**
     * Only `EMAIL` and `PHONE` build a request; any other channel returns false without saving.
     * The condition short-circuits in order: the session save runs first, and the -10002L message
     * is removed only after that save succeeds. For example, a saved email with -10002L present
     * notifies the session, then the removal, then sends `EmailRequest` followed by the storage
     * update.
     */
    private boolean setContact(final ContactChannel.ChannelOption channel, String value) {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent sessionEvent = store.getSessionJoinedEvent();
        ChatMessage ghost = store.getMessage(-10002L);
        if (sessionEvent != null) {
            Request request;
            switch (channel) {
                case EMAIL:
                    sessionEvent.setEmail(value);
                    request = new EmailRequest(value);
                    break;
                case PHONE:
                    sessionEvent.setPhone(value);
                    request = new PhoneRequest(value);
                    break;
                default:
                    request = null;
                    break;
            }
            if (request != null && store.saveSession(sessionEvent)
                    && (ghost == null || store.removeMessage(-10002L))) {
                notifySessionJoined(sessionEvent);
                if (ghost != null) {
                    notifyMessageRemoved(ghost);
                }
                final Request finalRequest = request;
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(finalRequest);
                        dispatcher.sendAction(StorageUpdate.fromSession(sessionEvent.getStorage()));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing until a session exists. Without a -10002L message, a channel message is added
     * and the session storage pushed. When one is already shown, listeners are asked for a contact
     * value instead: `EMAIL` if the settings list it, else `PHONE`, else nothing.
     */
    public void requestContact() {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            boolean modified = store.containsMessage(-10002L);
            if (!modified) {
                ChatMessage contact = ChatMessage.createChannelMessage(true);
                if (contact != null) {
                    boolean isSaved = store.addMessage(contact);
                    if (isSaved) {
                        notifyMessageAdded(contact);
                        Dispatcher.requestInstance(new Dispatcher.Callback() {
                            @Override
                            public void onReady(Dispatcher dispatcher) {
                                dispatcher.sendAction(StorageUpdate.fromSession(event.getStorage()));
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                }
            } else {
                SettingsEvent settings = store.getSettingsEvent();
                if (settings != null) {
                    AbstractCollection<ContactChannel.ChannelOption> options = settings.settings.getChannels();
                    ContactChannel.ChannelOption channel = ContactChannel.ChannelOption.EMAIL;
                    if (!options.contains(channel)) {
                        channel = ContactChannel.ChannelOption.PHONE;
                        if (!options.contains(channel)) {
                            return;
                        }
                    }
                    notifyContactRequested(channel);
                }
            }
        }
    }

    /**
     * The incoming copy first takes over the local copy's fields. A local replay is added and
     * announced as sent. A remote event, or a local one the store rejects, updates the stored
     * message or adds it. The stored instance is re-read so later steps act on it.
     * `confirmMessage` returns non-null when it confirms delivery; only remote confirmations are
     * persisted and passed to the public client.
     */
    private void dispatchSentEvent(MessageSentEvent event, boolean isLocalEvent) {
        SessionStore store = SessionStore.peekInstance();
        ChatMessage message = event.getMessage();
        long messageId = message.getFingerprint();
        message.updateFrom(store.getMessage(messageId));
        if (isLocalEvent && store.addMessage(message)) {
            message = store.getMessage(messageId);
            notifyMessageSent(message);
        } else if (store.updateMessage(message, true) || store.addMessage(message)) {
            message = store.getMessage(messageId);
        }
        final ChatMessage markedMessage = store.confirmMessage(message, true);
        if (markedMessage != null) {
            notifyMessageRead(markedMessage);
            if (!isLocalEvent) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromMessage(markedMessage));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                dispatchSentToClient(markedMessage);
            }
        }
        // Once no outgoing message is pending in the bus's store, the repeating purge task is
        // stopped.
        if (this.store.getPendingMessages().isEmpty()) {
            cancelPurge();
        }
    }

    /**
     * For remote events, the `ReceivedMessage` acknowledgement is requested before the store is
     * touched, so it goes out even for a message the store rejects. The `MessageChanged` and
     * `StorageUpdate`, the client callback and the operator update follow only when the message is
     * stored. Local replays only store and notify.
     */
    private void dispatchReceivedEvent(MessageReceivedEvent event, boolean isLocalEvent) {
        SessionStore store = SessionStore.peekInstance();
        final ChatMessage message = event.getMessage();
        if (!isLocalEvent) {
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    dispatcher.sendAction(new ReceivedMessage(message));
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
        boolean isStored = store.addMessage(message);
        if (isStored) {
            notifyMessageAdded(message);
            if (!isLocalEvent) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(new MessageChanged(message));
                        dispatcher.sendAction(StorageUpdate.fromMessage(message));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                dispatchReceivedToClient(message);
                updateSessionOperator(message);
            }
        }
    }

    /**
     * Ids not in the store are ignored. An update to a pending outgoing message is treated as its
     * delivery confirmation and announced with `onMessageRead`. Any other update replaces the
     * content only when its mapped type equals the stored type. A content class missing from
     * `CLASS_TO_TYPE` maps to null and so is skipped unless the stored type is null too.
     */
    private void dispatchUpdatedEvent(MessageUpdatedEvent event, boolean isLocalEvent) {
        SessionStore store = SessionStore.peekInstance();
        long messageId = event.getMessageId();
        final ChatMessage currentMessage = store.getMessage(messageId);
        if (currentMessage != null) {
            if (store.containsPendingMessage(messageId)) {
                final ChatMessage updatedMessage = store.confirmMessage(currentMessage, true);
                if (updatedMessage != null) {
                    if (!isLocalEvent) {
                        Dispatcher.requestInstance(new Dispatcher.Callback() {
                            @Override
                            public void onReady(Dispatcher dispatcher) {
                                dispatcher.sendAction(new MessageChanged(updatedMessage));
                                dispatcher.sendAction(StorageUpdate.fromMessage(updatedMessage));
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                        dispatchReceivedToClient(updatedMessage);
                    }
                    notifyMessageRead(updatedMessage);
                }
                if (this.store.getPendingMessages().isEmpty()) {
                    cancelPurge();
                }
            } else {
                MessageContent newContent = event.getContent();
                ChatMessage.MessageType newType = ChatMessage.MessageType.CLASS_TO_TYPE.get(newContent.getClass());
                ChatMessage.MessageType oldType = currentMessage.getMessageType();
                if (newType == oldType) {
                    currentMessage.replaceContent(newContent);
                    boolean isUpdated = store.updateMessage(currentMessage, false);
                    if (isUpdated) {
                        if (!isLocalEvent) {
                            Dispatcher.requestInstance(new Dispatcher.Callback() {
                                @Override
                                public void onReady(Dispatcher dispatcher) {
                                    dispatcher.sendAction(new MessageChanged(currentMessage));
                                    dispatcher.sendAction(StorageUpdate.fromMessage(currentMessage));
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                }
                            });
                            dispatchReceivedToClient(currentMessage);
                        }
                        notifyMessageUpdated(currentMessage);
                    }
                }
            }
        }
    }

    /**
     * `toMessage` may return null, in which case the public client is not told.
     */
    private void dispatchSentToClient(ChatMessage message) {
        Message dispatchMessage = message.toMessage();
        if (dispatchMessage != null) {
            Crisp.notifyMessageSent(dispatchMessage);
        }
    }

    private void dispatchReceivedToClient(ChatMessage message) {
        Message dispatchMessage = message.toMessage();
        if (dispatchMessage != null) {
            Crisp.notifyMessageReceived(dispatchMessage);
        }
    }

    /**
     * Only notifies listeners; nothing is stored or sent.
     */
    public void queueMessage(ChatMessage message) {
        notifyMessageQueued(message);
    }

    public void refreshMessage(ChatMessage message) {
        notifyMessageUpdated(message);
    }

    /**
     * Resends a message that is already stored. It is flagged as delivering and stamped before
     * `updateMessage`, so the stored copy carries the new timestamp the purge task measures from.
     * Returns false without a joined session or when the update fails. Returns true as soon as the
     * store accepts, even if the dispatcher later cannot be reached.
     */
    public boolean postMessage(final ChatMessage message) {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        message.setDelivering(true);
        message.setSendTimestamp(new Date());
        if (event != null && store.updateMessage(message, false)) {
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    // The purge timer starts before the send so the message is tracked from this
                    // point.
                    schedulePurge();
                    dispatcher.sendAction(MessageSendRequest.from(message, event.getSessionId()));
                    notifyMessageSent(message);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
            return true;
        }
        return false;
    }

    /**
     * `previouslyOfflined` is computed before the new message is stored, so it reflects whether
     * any upload message existed before this one. In that case, local messages are marked read
     * first, then the message is sent. The session is marked initiated, the default channel and
     * permission messages are added, and the 60 s campaign timeout starts when campaigns are
     * enabled and no text messages exist. Returns true once the store accepts the message.
     */
    public boolean postUserMessage(final ChatMessage messageToRebuild) {
        SessionStore store = SessionStore.peekInstance();
        final boolean previouslyOfflined = !store.hasUploadMessages();
        List<ChatMessage> messagesToMarkAsRead = previouslyOfflined ? store.getLocalMessages() : Collections.emptyList();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        boolean isAdded = event != null && store.addMessage(messageToRebuild);
        if (isAdded) {
            final ChatMessage message = store.getMessage(messageToRebuild.getFingerprint());
            schedulePurge();
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    if (!messagesToMarkAsRead.isEmpty()) {
                        for (ChatMessage toMarkAsRead : messagesToMarkAsRead) {
                            dispatcher.sendAction(MessageReadRequest.from(toMarkAsRead));
                        }
                    }
                    dispatcher.sendAction(MessageSendRequest.from(message, event.getSessionId()));
                    notifyMessageSent(message);
                    if (previouslyOfflined) {
                        // `markInitiated` runs first and `saveSession` only if it returns true.
                        boolean isTracked = event.markInitiated() && store.saveSession(event);
                        if (isTracked) {
                            notifySessionJoined(event);
                            dispatcher.sendAction(StorageUpdate.fromSession(event.getStorage()));
                            ChatMessage bot = ChatMessage.createDefaultChannelMessage();
                            boolean isHoisted = bot != null && store.addMessage(bot);
                            if (isHoisted) {
                                notifyMessageAdded(bot);
                            }
                        }

                        ChatMessage reply = ChatMessage.createPermissionMessage();
                        boolean isRetried = reply != null && store.addMessage(reply);
                        if (isRetried) {
                            notifyMessageAdded(reply);
                        }

                        SettingsEvent settings = store.getSettingsEvent();
                        boolean hasPossibleCampaign = settings != null && settings.isCampaignEnabled();
                        boolean isPossibleCampaign = store.hasTextMessages();

                        if (hasPossibleCampaign && !isPossibleCampaign) {
                            schedulePossibleTimeout();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Each content item becomes a message attributed to the session's latest operator, or to no
     * user when there is no session or operator. `addMessage` stores and forwards each one
     * separately. The fingerprints actually added are then acknowledged as read in one
     * `ReadAcknowledgeRequest`; an empty batch sends nothing.
     */
    public void sendContentMessages(List<Content> messages) {
        SessionJoinedEvent event = SessionStore.peekInstance().getSessionJoinedEvent();
        Operator operator = null;
        ChatUser connector = null;
        if (event != null) {
            operator = event.getLatestOperator();
        }
        if (operator != null) {
            connector = ChatUser.fromOperator(operator);
        }
        final ArrayList<Long> removalIds = new ArrayList<>(messages.size());
        for (Content message : messages) {
            ChatMessage builtMessage = ChatMessage.fromExternalContent(message, connector);
            if (builtMessage != null && addMessage(builtMessage)) {
                removalIds.add(builtMessage.getFingerprint());
            }
        }
        if (!removalIds.isEmpty()) {
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    dispatcher.sendAction(new ReadAcknowledgeRequest(removalIds));
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
    }

    /**
     * Changes the token on the stored session and pushes it. Listeners are not notified.
     */
    public void updateSessionToken(String token) {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            final Session session = event.getStorage();
            session.setToken(token);
            boolean isSaved = store.saveSession(event);
            if (isSaved) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromSession(session));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * An empty list returns true without touching the store. Otherwise the acknowledgement and
     * storage update are sent only when `processPendingMessages` reports a change, and the method
     * returns false when nothing changed.
     */
    public boolean markMessagesRead(final List<Long> ids) {
        if (ids.isEmpty()) {
            return true;
        }
        SessionStore store = SessionStore.peekInstance();
        boolean isRead = store.processPendingMessages(ids);
        if (isRead) {
            final List<ChatMessage> messages = store.getMessagesByIds(ids);
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    dispatcher.sendAction(new ReadAcknowledgeRequest(ids));
                    dispatcher.sendAction(StorageUpdate.fromMessages(messages));
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
            return true;
        }
        return false;
    }

    public void ignoreFeedback() {
        setFeedbackState(Session.SessionState.FeedbackState.IGNORE);
    }

    /**
     * Returns true once the nickname is saved; the `NicknameRequest` is sent later through the
     * dispatcher callback.
     */
    public boolean setUserName(final String username) {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            event.setNickname(username);
            boolean isSaved = store.saveSession(event);
            if (isSaved) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(new NicknameRequest(username));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                return true;
            }
        }
        return false;
    }

    public boolean setEmail(String value) {
        return setContact(ContactChannel.ChannelOption.EMAIL, value);
    }

    public boolean setPhone(String value) {
        return setContact(ContactChannel.ChannelOption.PHONE, value);
    }

    /**
     * Each typed setter wraps one key in a new object and goes through `mergeSettings`, so it
     * always returns true and the data is sent only after the debounce delay.
     */
    public boolean setIntProperty(String key, int value) {
        JsonObject settings = new JsonObject();
        settings.addProperty(key, value);
        return mergeSettings(settings);
    }

    public boolean setFlagProperty(String key, boolean value) {
        JsonObject settings = new JsonObject();
        settings.addProperty(key, value);
        return mergeSettings(settings);
    }

    public boolean setMetadata(String key, String value) {
        JsonObject settings = new JsonObject();
        settings.addProperty(key, value);
        return mergeSettings(settings);
    }

    /**
     * `HelpdeskRequest` is always sent. `HelpdeskQueryRequest` follows only when the query is at
     * least two characters, so "a" sends one action and "ab" sends two.
     */
    public void searchHelpdesk(final String query) {
        final Request request = new HelpdeskRequest(query);
        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(Dispatcher dispatcher) {
                dispatcher.sendAction(request);
                if (query.length() > 1) {
                    dispatcher.sendAction(new HelpdeskQueryRequest(query));
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    public void sendTextEvent(final String content) {
        final Request request = new TextEvent(content);
        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(Dispatcher dispatcher) {
                dispatcher.sendAction(request);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * `edited` true sends a `START` typing state and false sends `STOP`.
     */
    public void sendCompose(final String session, final boolean edited) {
        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(Dispatcher dispatcher) {
                dispatcher.sendAction(new TypingEvent(session,
                        edited ? TypingEvent.TypingState.START : TypingEvent.TypingState.STOP));
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Merges the given data into the pending settings, which are saved after a
     * short delay.
     */
    public boolean mergeSettings(final JsonObject settings) {
        // Cancelling first turns repeated calls into one save. For example, calls at t=0 and t=4 s
        // cancel the first task and produce a single save near t=10 s that carries both payloads.
        cancelSave();
        JsonUtils.merge(settings, pendingSettings);
        scheduleSettingsSave();
        return true;
    }

    /**
     * Runs on the save timer's thread. Merges the data into the session, and sends the
     * `DataRequest` only when `saveSession` succeeds.
     */
    private void updateSettings(final JsonObject settings) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            event.mergeData(settings);
            boolean isDispatched = store.saveSession(event);
            if (isDispatched) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(new DataRequest(settings));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    public void sendReport(final String messageId) {
        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(Dispatcher dispatcher) {
                dispatcher.sendAction(new ReportEvent(messageId));
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    public void sendRate(final int topic, final String key) {
        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(Dispatcher dispatcher) {
                dispatcher.sendAction(new RateRequest(topic, key));
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Runs on the flush timer's thread. `ahead` is passed unchanged to both the session update and
     * the request.
     */
    private void sendAttributeKeys(final List<String> keys, final boolean ahead) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            event.updateSegments(keys, ahead);
            boolean isDispatched = store.saveSession(event);
            if (isDispatched) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(new AttributeKeysRequest(keys, ahead));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * Queues keys to be sent after a short delay; {@code overwrite} replaces the
     * keys queued so far.
     */
    public boolean addAttributeKeys(List<String> keys, boolean overwrite) {
        // The pending flush is cancelled so the 6 s delay restarts. For example, adding [a]
        // without overwrite, then [b] with it, then [c] without, leaves [b, c] queued with
        // overwrite on, because the flag is sticky until a flush.
        cancelFlush();
        pendingForce |= overwrite;
        if (overwrite) {
            pendingKeys.clear();
        }
        pendingKeys.addAll(keys);
        scheduleFlush();
        return true;
    }

    public boolean setUrl(final URL url) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            event.setAvatar(url);
            boolean isDispatched = store.saveSession(event);
            if (isDispatched) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(new UrlRequest(url));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                return true;
            }
        }
        return false;
    }

    public boolean setCompany(final Company company) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            event.setCompany(company);
            boolean isDispatched = store.saveSession(event);
            if (isDispatched) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(new CompanyRequest(company));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Changes the session object in place and pushes it through `StorageUpdate` without calling
     * `saveSession` or notifying listeners.
     */
    public void setConversationState(Session.SessionState.ContactPickerValue opened) {
        SessionJoinedEvent sessionEvent = SessionStore.peekInstance().getSessionJoinedEvent();
        if (sessionEvent != null) {
            final Session session = sessionEvent.getStorage();
            session.setContactPickerValue(opened);
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    dispatcher.sendAction(StorageUpdate.fromSession(session));
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
    }

    /**
     * An unchanged value returns before any save or send; a changed one is pushed only after
     * `saveSession` succeeds.
     */
    public void setCounter(int value) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            final Session session = event.getStorage();
            if (value != session.getCounter()) {
                session.setCounter(value);
                if (store.saveSession(event)) {
                    Dispatcher.requestInstance(new Dispatcher.Callback() {
                        @Override
                        public void onReady(Dispatcher dispatcher) {
                            dispatcher.sendAction(StorageUpdate.fromSession(session));
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Listeners are told of backgrounding before the campaign is marked declined; the decline also
     * removes the -10004L message.
     */
    public void resetAndDecline() {
        onBackground();
        setCampaignState(Session.SessionState.CampaignState.ALREADY_PLAYED_OR_DECLINED);
    }

    public void markCampaignDeclined() {
        setCampaignState(Session.SessionState.CampaignState.ALREADY_PLAYED_OR_DECLINED);
    }

    /**
     * Removes -10007L and notifies only when the message exists and removal succeeds.
     */
    public void clearPendingMessage() {
        SessionStore store = SessionStore.peekInstance();
        ChatMessage previous = store.getMessage(-10007L);
        if (previous != null && store.removeMessage(-10007L)) {
            notifyMessageRemoved(previous);
        }
    }

    public void clearUnread() {
        notifyUnreadCleared();
    }

    public void publishNotice(NetworkEvent event) {
        notifyNetwork(event);
    }

    public void publishContact(ContactChannel.ChannelOption option) {
        notifyContactRequested(option);
    }

    public void publishSearchStatus(ArticleSearchedEvent.ChannelsChange event) {
        notifyChannelsChanged(event);
    }

    public void publishKeyValue(String event, String value) {
        notifyKeyValue(event, value);
    }

    public void publishCommand(FileMessage event) {
        notifyCommand(event);
    }

    public void sendSessionEvents(final List<SessionEvent> events) {
        Dispatcher.requestInstance(new Dispatcher.Callback() {
            @Override
            public void onReady(Dispatcher dispatcher) {
                dispatcher.sendAction(new EventsBatch(events));
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    public void dispatchEvents(List<ChannelList.Channel> event) {
        notifyEvents(event);
    }

    /**
     * Defaults to a local edit, which marks the message delivering and sends a `MessageEdit`.
     */
    public boolean updateMessageContent(long messageId, final MessageContent newContent) {
        return updateMessageContent(messageId, newContent, true);
    }

    /**
     * The new content must be of exactly the same class as the stored content, not merely a
     * subtype. A local edit is flagged delivering and stamped, tracked by the purge task and sent
     * as a `MessageEdit`. A non-local edit is only saved. Returns true when `saveMessage` accepts,
     * whatever the dispatcher does.
     */
    public boolean updateMessageContent(final long messageId, final MessageContent newContent, boolean local) {
        SessionStore store = SessionStore.peekInstance();
        final ChatMessage message = store.getMessage(messageId);
        if (message != null) {
            if (message.getContent().getClass().equals(newContent.getClass())) {
                message.replaceContent(newContent);
                if (local) {
                    message.setDelivering(true);
                    message.setSendTimestamp(new Date());
                }
                boolean isUpdated = store.saveMessage(message, false, local);
                if (isUpdated) {
                    if (local) {
                        schedulePurge();
                        Dispatcher.requestInstance(new Dispatcher.Callback() {
                            @Override
                            public void onReady(Dispatcher dispatcher) {
                                dispatcher.sendAction(new MessageEdit(messageId, newContent));
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When no message can be built, listeners get `onInitialized` and false is returned. Otherwise
     * they see the animation before it goes through `postUserMessage`, whose result is returned.
     */
    public boolean sendAnimationMessage(AnimationMessage event) {
        ChatMessage message = ChatMessage.create(event);
        if (message == null) {
            notifyInitialized();
            return false;
        }
        notifyAnimationMessage(event);
        return postUserMessage(message);
    }

    /**
     * Loading is turned off only when the `RATE` state was saved.
     */
    public void rate() {
        boolean isRemoved = setFeedbackState(Session.SessionState.FeedbackState.RATE);
        if (isRemoved) {
            setLoading(false);
        }
    }

    /**
     * Registers a listener; the first listener subscribes the bus to the
     * dispatcher.
     */
    public void addListener(Listener listener) {
        // The duplicate check relies on `WeakListener` equality. Only the transition to one
        // listener subscribes the bus to the dispatcher, so later additions reuse that
        // subscription.
        WeakListener<Listener> wrapper = new WeakListener<>(listener);
        synchronized (listeners) {
            if (!listeners.contains(wrapper)) {
                listeners.add(wrapper);
                int amount = listeners.size();
                Log.d(TAG, "Adding listener. Number of listeners is " + amount + ".");
                if (amount == 1) {
                    subscribe();
                }
            }
        }
    }

    /**
     * Unregisters a listener; once none is left the bus leaves the dispatcher.
     */
    public void removeListener(Listener listener) {
        // When the list becomes empty, the dispatcher callback stops the timers through
        // `onDisconnected` and then unregisters the bus. The disconnect notification reaches no
        // one because the list is empty when it runs.
        WeakListener<Listener> candidate = new WeakListener<>(listener);
        synchronized (listeners) {
            listeners.remove(candidate);
            Log.d(TAG, "Removing listener. Number of listeners is " + listeners.size() + ".");
            if (listeners.isEmpty()) {
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        CrispBus.this.onDisconnected();
                        dispatcher.removeListener(CrispBus.this);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * The store decides through `setUpload` whether a new request is needed; the event is sent
     * only in that case and the decision is returned.
     */
    public boolean generateBucketUrl(final BucketUrlUploadGenerateEvent event) {
        boolean needRequest = SessionStore.peekInstance().setUpload(event);
        if (needRequest) {
            Dispatcher.requestInstance(new Dispatcher.Callback() {
                @Override
                public void onReady(Dispatcher dispatcher) {
                    dispatcher.sendAction(event);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onConnected() {
        notifyConnected();
    }

    @Override
    public void onError(Throwable error) {
        // Only an `ApiException` whose message is exactly `email:invalid_format` is absorbed by
        // clearing the email. Every other error, including the retry from `subscribe`, goes to the
        // listeners.
        if (error instanceof ApiException && "email:invalid_format".equals(error.getMessage())) {
            resetInvalidEmail();
        } else {
            notifyError(error);
        }
    }

    /**
     * Saves the new feedback state, notifies listeners and pushes the session. A successful save
     * also removes the -10005L message. Returns whether the save succeeded, which `rate` and
     * `onFeedbackSubmitted` use to decide their follow-up.
     */
    private boolean setFeedbackState(Session.SessionState.FeedbackState state) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            final Session session = event.getStorage();
            session.setFeedbackState(state);
            boolean isSaved = store.saveSession(event);
            if (isSaved) {
                notifySessionJoined(event);
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromSession(session));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                ChatMessage previous = store.getMessage(-10005L);
                if (previous != null && store.removeMessage(-10005L)) {
                    notifyMessageRemoved(previous);
                }
                return true;
            }
        }
        return false;
    }

    public void setLoading(boolean value) {
        notifyLoading(value);
    }

    public void setPending(boolean value) {
        notifyPending(value);
    }

    /**
     * Same steps as the other notify methods, calling `onFlagChanged` with the given value.
     */
    private void notifyPending(boolean isPending) {
        synchronized (listeners) {
            pruneListeners();
            for (WeakListener<Listener> listener : listeners) {
                listener.get().onFlagChanged(isPending);
            }
        }
    }

    /**
     * `session.setFlag` reports whether the value changed. Only a change is saved, pushed and
     * announced, with the push requested before listeners are told.
     */
    public void setSessionFlag(boolean flag) {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            final Session session = event.getStorage();
            boolean isTracked = session.setFlag(flag);
            if (isTracked) {
                boolean isSaved = store.saveSession(event);
                if (isSaved) {
                    Dispatcher.requestInstance(new Dispatcher.Callback() {
                        @Override
                        public void onReady(Dispatcher dispatcher) {
                            dispatcher.sendAction(StorageUpdate.fromSession(session));
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    });
                    notifySessionJoined(event);
                }
            }
        }
    }

    /**
     * These lifecycle methods only forward to the matching listener callback and touch neither
     * store nor dispatcher.
     */
    public void onRefreshed() {
        notifyRefreshed();
    }

    public void onRefresh() {
        notifyRefresh();
    }

    public void onPrepare() {
        notifyPrepared();
    }

    public void onStart() {
        notifyStart();
    }

    public void onResume() {
        notifyResume();
    }

    public void onSync() {
        notifySynced();
    }

    public void onBackground() {
        notifyBackgrounded();
    }

    public void onStop() {
        notifyStopped();
    }

    /**
     * Drops the listeners that have been garbage collected.
     */
    private void pruneListeners() {
        // Callers hold the listeners lock. Removal goes through the iterator so the list can
        // shrink during the scan without a `ConcurrentModificationException`.
        Iterator<WeakListener<Listener>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakListener<Listener> wrapper = it.next();
            if (wrapper.get() == null) {
                it.remove();
            }
        }
    }

    /**
     * Uses the bus's store field. `START` adds the typing message only when -10003L is absent, so
     * repeated starts show one indicator. `STOP` removes it when present. Other actions are
     * ignored.
     */
    private void handleComposeEvent(ComposeEvent event) {
        ComposeEvent.ComposeAction action = event.getType();
        switch (action) {
            case START:
                if (!store.containsMessage(-10003L)) {
                    ChatMessage message = ChatMessage.createTypingMessage();
                    if (store.addMessage(message)) {
                        notifyMessageAdded(message);
                    }
                }
                break;
            case STOP:
                ChatMessage contribution = store.getMessage(-10003L);
                if (contribution != null && store.removeMessage(-10003L)) {
                    notifyMessageRemoved(contribution);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any running timeout is cancelled first, so each call restarts the full 60 s. When it fires,
     * on the timer thread, the state becomes `POSSIBLE`, which adds the -10004L message.
     */
    private void schedulePossibleTimeout() {
        cancelPossible();
        possibleTask = new TimerTask() {
            @Override
            public void run() {
                setCampaignState(Session.SessionState.CampaignState.POSSIBLE);
            }
        };
        possibleTimer.schedule(possibleTask, POSSIBLE_TIMEOUT_MS);
    }

    /**
     * Periodically expires the messages whose sending has been pending for too
     * long; stops once no message is left pending.
     */
    private void schedulePurge() {
        // An existing task is kept, so repeated sends share one repeating purge.
        if (purgeTask != null) {
            return;
        }
        purgeTask = new TimerTask() {
            @Override
            public void run() {
                Date expiration = new Date();
                boolean hasMessages = false;
                // Iterates over a copy because `confirmMessage` changes the pending set during the
                // loop.
                ArrayList<ChatMessage> messages = new ArrayList<>(store.getPendingMessages());
                for (ChatMessage message : messages) {
                    boolean needExpire = expiration.getTime() - message.getSendTimestamp().getTime() > STALE_MESSAGE_MS;
                    if (needExpire) {
                        // `false` confirms the message as failed; listeners get the instance
                        // `confirmMessage` returns.
                        ChatMessage expired = store.confirmMessage(message, false);
                        notifyMessageExpired(expired);
                    } else {
                        hasMessages = true;
                    }
                }
                // Also stops when the pending set is empty, so the timer idles until the next send
                // schedules it again.
                if (!hasMessages) {
                    cancelPurge();
                }
            }
        };
        purgeTimer.schedule(purgeTask, CLEANUP_PERIOD_MS, CLEANUP_PERIOD_MS);
    }

    private void scheduleFlush() {
        // Nothing queued means nothing is scheduled; a prior cancel stays in effect.
        if (pendingKeys.isEmpty()) {
            return;
        }
        pendingFlushTask = new TimerTask() {
            @Override
            public void run() {
                // Without a joined session the keys stay queued, and the flag stays set, for the
                // flush scheduled by `handleSessionJoined`.
                if (SessionStore.peekInstance().getSessionJoinedEvent() == null) {
                    return;
                }
                // A copy is sent because the shared list is cleared right after.
                sendAttributeKeys(new ArrayList<>(pendingKeys), pendingForce);
                pendingKeys.clear();
                pendingForce = false;
            }
        };
        flushTimer.schedule(pendingFlushTask, SEND_DELAY_MS);
    }

    private void scheduleSettingsSave() {
        if (JsonUtils.isEmpty(pendingSettings)) {
            return;
        }
        saveTask = new TimerTask() {
            @Override
            public void run() {
                if (SessionStore.peekInstance().getSessionJoinedEvent() == null) {
                    return;
                }
                // The deep copy is what gets merged and sent, so clearing the shared object on the
                // next line cannot change it.
                updateSettings(pendingSettings.deepCopy());
                JsonUtils.clear(pendingSettings);
            }
        };
        saveTimer.schedule(saveTask, SEND_DELAY_MS);
    }

    /**
     * The cancel helpers are no-ops when nothing is scheduled and reset the field, which lets
     * `schedulePurge` start a new task later.
     */
    private void cancelSave() {
        if (saveTask != null) {
            saveTask.cancel();
            saveTask = null;
        }
    }

    private void cancelPossible() {
        if (possibleTask != null) {
            possibleTask.cancel();
            possibleTask = null;
        }
    }

    private void cancelPurge() {
        if (purgeTask != null) {
            purgeTask.cancel();
            purgeTask = null;
        }
    }

    private void cancelFlush() {
        if (pendingFlushTask != null) {
            pendingFlushTask.cancel();
            pendingFlushTask = null;
        }
    }

    /**
     * The message's user becomes the session's last operator when it differs, and an
     * awaiting-operator flag is cleared. Either change triggers one save, notification and push.
     * The campaign step runs regardless: a possible campaign is cleared through
     * `setCampaignState`, which saves on its own, and otherwise any pending 60 s timeout is
     * cancelled.
     */
    private void updateSessionOperator(final ChatMessage message) {
        SessionStore store = SessionStore.peekInstance();
        final SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event == null) {
            return;
        }
        final Session session = event.getStorage();
        ChatUser operator = message.getUser();
        boolean isDispatched = false;
        if (!operator.equals(session.getLastOperator())) {
            session.setLastOperator(operator);
            isDispatched = true;
        }

        if (session.isAwaitingOperator()) {
            session.setAwaitingOperator(false);
            isDispatched = true;
        }

        if (session.isCampaignPossible()) {
            setCampaignState((Session.SessionState.CampaignState) null);
        } else {
            cancelPossible();
        }
        if (isDispatched) {
            boolean committed = store.saveSession(event);
            if (committed) {
                notifySessionJoined(event);
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromSession(session));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
            }
        }
    }

    /**
     * Changes nothing without a joined session. After a successful save, `POSSIBLE` shows the
     * -10004L message and every other value, including null, removes it.
     */
    private void setCampaignState(Session.SessionState.CampaignState status) {
        SessionStore store = SessionStore.peekInstance();
        SessionJoinedEvent event = store.getSessionJoinedEvent();
        if (event != null) {
            final Session session = event.getStorage();
            session.setCampaignState(status);
            boolean isUpdated = store.saveSession(event);
            if (isUpdated) {
                notifySessionJoined(event);
                Dispatcher.requestInstance(new Dispatcher.Callback() {
                    @Override
                    public void onReady(Dispatcher dispatcher) {
                        dispatcher.sendAction(StorageUpdate.fromSession(session));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
                if (status == Session.SessionState.CampaignState.POSSIBLE) {
                    sendPendingMessage();
                } else {
                    clearFailedMessage();
                }
            }
        }
    }

    /**
     * Removes -10004L only if present and the store confirms removal.
     */
    private void clearFailedMessage() {
        SessionStore store = SessionStore.peekInstance();
        ChatMessage message = store.getMessage(-10004L);
        if (message != null && store.removeMessage(-10004L)) {
            notifyMessageRemoved(message);
        }
    }

    /**
     * A null from `createMediaMessage` changes nothing. Otherwise the new message takes over the
     * old -10004L fields and replaces it, with an update notification, or is added fresh, with an
     * add notification.
     */
    private void sendPendingMessage() {
        ChatMessage fingerprint = ChatMessage.createMediaMessage();
        if (fingerprint != null) {
            SessionStore store = SessionStore.peekInstance();
            ChatMessage previous = store.getMessage(-10004L);
            fingerprint.updateFrom(previous);
            if (previous != null && store.removeMessage(-10004L) && store.addMessage(fingerprint)) {
                notifyMessageUpdated(fingerprint);
            } else if (previous == null && store.addMessage(fingerprint)) {
                notifyMessageAdded(fingerprint);
            }
        }
    }
}
