/*
 * Keeps one process-wide Socket.IO connection to the chat realtime service, built from loaded
 * settings, and passes its events to weakly held listeners. requestInstance loads settings, falls
 * back to cached ones when needed, creates the singleton and answers the queued callbacks. The
 * first addListener connects, and removing the last listener disconnects. On connect the
 * dispatcher restores a saved session or starts a new one, and a 15-second timer turns a stalled
 * start into a RetryTask error. Once a session is joined it caches and saves the session, starts
 * the heartbeat and sends actions queued while offline.
 */
package im.crisp.client.internal.bus;

import android.util.Log;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.action.HeartbeatAction;
import im.crisp.client.internal.action.InitAction;
import im.crisp.client.internal.action.RestoreAction;
import im.crisp.client.internal.base.BaseEvent;
import im.crisp.client.internal.base.JsonModel;
import im.crisp.client.internal.base.Request;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.exception.ApiException;
import im.crisp.client.internal.exception.RetryTask;
import im.crisp.client.internal.exception.SocketDisabledException;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.event.ComposeEvent;
import im.crisp.client.internal.event.FeedbackRatedEvent;
import im.crisp.client.internal.event.FeedbackRequestEvent;
import im.crisp.client.internal.event.MessageReceivedEvent;
import im.crisp.client.internal.event.MessageRemovedEvent;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.event.PurgeRequestEvent;
import im.crisp.client.internal.event.ReadAckEvent;
import im.crisp.client.internal.event.SessionCreatedEvent;
import im.crisp.client.internal.event.SessionErrorEvent;
import im.crisp.client.internal.event.StorageSyncedEvent;
import im.crisp.client.internal.event.UsersAvailableEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.WeakListener;
import im.crisp.client.internal.settings.SettingsLoader;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Websocket module singleton.
 * Responsible of maintaining a single underlying socket connection based on Crisp settings.
 */

public final class Dispatcher {

  private static final String LOG_TAG = "CrispSocket";

  /**
   * Receives connection state, each routed inbound event and errors. A listener added later also
   * gets the settings and any joined session replayed through onAction.
   */
  public interface Listener {
    void onConnected();
    void onAction(BaseEvent event);
    void onError(Throwable error);
    void onDisconnected();
  }

  /**
   * Answer to requestInstance: onReady with the singleton once it exists, or onFailure when
   * settings could not be obtained or the socket URL is malformed.
   */
  public interface Callback {
    void onReady(Dispatcher dispatcher);
    void onFailure(Throwable error);
  }

  /**
   * Used both as the first delay and as the period of the heartbeat timer, so the first beat goes
   * out 210 seconds after a session is joined.
   */
  public static final int HEARTBEAT_INTERVAL_MS = 210000;
  public static final int IDLE_TIMEOUT_MS = 300000;

  // Attempt to reconnect to WebSocket after 10 seconds.
  private static final long RECONNECT_DELAY_MS = 10000;

  // Maximum delay before a reconnection makes a retry to WebSocket.
  private static final long RECONNECT_DELAY_MAX_MS = 30000;

  // Connect to WebSocket timeout.
  private static final long TIMEOUT_MS = 15000;

  // Delay after which the chat initialization exspires.
  private static final long CHAT_INIT_TIMEOUT_MS = 15000;

  // Singleton instance
  private static Dispatcher instance = null;

  // Locally saved event listeners. The socket's thread walks them while the screens add and remove
  // listeners on the main thread, so each walk goes over a snapshot.
  private final CopyOnWriteArrayList<WeakListener<Listener>> listeners = new CopyOnWriteArrayList<>();

  // Callbacks awaiting for the dispatcher instance to be ready.
  private static final ArrayList<Callback> pendingCallbacks = new ArrayList<>();

  // Socket connection config.
  private final SettingsEvent settings;

  // Crisp Realtime API socket
  private final Socket socket;

  // Cache of joined session.
  private SessionJoinedEvent joinedSession;

  // Timer for session initialization timeout.
  private final Timer initTimer = new Timer();
  /**
   * Non-null only while a start is in progress, from connect until the session is joined or the
   * socket is disconnected. handleError and handleSocketError read it to decide whether an error
   * should become a retry.
   */
  private TimerTask initTimeoutTask;

  // Timer for sending heartbeat to keep connection alive.
  private final Timer heartbeatTimer = new Timer();
  /**
   * Non-null while a heartbeat is scheduled. startHeartbeat checks it so that repeated joins do
   * not stack timers.
   */
  private TimerTask heartbeatTask;

  // Actions queued while the socket is not connected.
  private ArrayList<Request> pendingActions = new ArrayList<>();

  // Whether settings are currently being requested.
  private static boolean loadingSettings = false;

  // Lock to synchronize session initialization routine.
  private final Lock lock = new ReentrantLock();

  private Dispatcher(SettingsEvent settings) throws URISyntaxException {
    // Save settings and socket URL
    this.settings = settings;
    // The socket address is split in two: scheme and authority become the server base, unless the
    // system property is set, and the URL's path becomes the Socket.IO path option.
    URL settingsUrl = settings.getSocketUrl();
    final String SOCKET_BASE = System.getProperty("velmerel.server", settingsUrl.getProtocol() + "://" + settingsUrl.getAuthority());
    final String SOCKET_QUERY = settingsUrl.getPath();

    // Reconnection backs off from 10 to at most 30 seconds, a connect attempt times out after 15
    // seconds, and only the WebSocket transport is used.
    IO.Options opts = new IO.Options();
    opts.reconnectionDelay = RECONNECT_DELAY_MS;
    opts.reconnectionDelayMax = RECONNECT_DELAY_MAX_MS;
    opts.timeout = TIMEOUT_MS;
    opts.transports = new String[] {"websocket"};
    opts.path = SOCKET_QUERY;

    // Configure socket connection
    socket = IO.socket(SOCKET_BASE, opts);

    // Handlers are bound before any connect call, so no event can arrive unhandled. Connecting
    // waits for the first addListener.
    registerEventHandlers();
  }

  /**
   * Stops the periodic heartbeat. Clearing the field lets startHeartbeat schedule a new task after
   * the next join, because a cancelled TimerTask cannot be scheduled again.
   */
  private void cancelHeartbeat() {
    if (heartbeatTask != null) {
      Log.d(LOG_TAG, "Invalidating heartbeat timer\u2026");
      heartbeatTask.cancel();
      heartbeatTask = null;
    }
  }

  /**
   * Cancels the pending start timeout. Afterwards initTimeoutTask is null, which tells handleError
   * and handleSocketError that no start is in progress.
   */
  private synchronized void cancelInitTimeout() {
    lock.lock();
    try {
      if (initTimeoutTask != null) {
        Log.d(LOG_TAG, "Clearing chat initialization timeout.");
        initTimeoutTask.cancel();
        initTimeoutTask = null;
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Drops entries whose listener has been garbage-collected; each notify method runs this before
   * walking the list.
   */
  private void purgeStaleListeners() {
    listeners.removeIf(weakCallback -> weakCallback.get() == null);
  }

  /**
   * The timeout is armed before connecting. A connection that never completes, or connects but
   * never joins a session, is therefore still cut off after 15 seconds.
   */
  private void connect() {
    startInitTimeout();

    Log.d(LOG_TAG, "Connecting\u2026");

    socket.connect();
  }

  private void disconnect() {
    Log.d(LOG_TAG, "Disconnecting\u2026");

    // Cancelling the timeout first keeps a deliberate disconnect from later firing a retry.
    cancelInitTimeout();

    socket.disconnect();
  }

  /**
   * Notify all listeners about connection state
   * «connected».
   */
  private void onConnected() {
    purgeStaleListeners();
    for (WeakReference<Listener> listenerRef : listeners) {
      Listener listener = listenerRef.get();
      listener.onConnected();
    }

    // Runs only after every listener has seen the connect.
    Crisp.lockTokenID();
  }

  /**
   * Notify all listeners about connection state
   * «disconnected».
   */
  private void onDisconnected() {
    purgeStaleListeners();
    for (WeakReference<Listener> listenerRef : listeners) {
      Listener listener = listenerRef.get();
      listener.onDisconnected();
    }

    // The session end is reported to Crisp after listeners have learned of the disconnect.
    Crisp.endSession();
  }

  public static boolean isGloballyConnected() {
    // instance is read once into a local, so a concurrent reset cannot null it between the check
    // and the call.
    final Dispatcher current = instance;
    return current != null && current.isConnected();
  }

  /**
   * Returns whether the socket is connected.
   * @return whether the socket is connected.
   */
  public boolean isConnected() {
    return socket != null && socket.connected();
  }

  private void registerEventHandlers() {
    // Standard connect events
    socket
      .on(Socket.EVENT_CONNECT, (args) -> onSocketConnect())
      .on(Socket.EVENT_DISCONNECT, (args) -> onSocketDisconnect())
      .on(Socket.EVENT_CONNECT_ERROR, (args) -> handleSocketError(Socket.EVENT_CONNECT_ERROR, args))
      // Chat connection events
      .on("session:created", (args) -> {
        // Every payload event follows one pattern: the first argument is cast to JSONObject and
        // parsed into its model. A missing payload or a null parse result drops the event without
        // notice.
        if (args.length > 0) {
          SessionCreatedEvent event = JsonModel.fromJson((JSONObject) args[0], SessionCreatedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("session:joined", (args) -> {
        if (args.length > 0) {
          SessionJoinedEvent event = JsonModel.fromJson((JSONObject) args[0], SessionJoinedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("session:error", (args) -> {
        if (args.length > 0) {
          SessionErrorEvent event = JsonModel.fromJson((JSONObject) args[0], SessionErrorEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("session:request:purge", (args) -> {
        // Purge and feedback requests carry no payload to parse, so a new event object is
        // dispatched whatever the arguments are.
        dispatchAction(new PurgeRequestEvent());
      })
      .on("session:request:feedback", (args) -> {
        dispatchAction(new FeedbackRequestEvent());
      })
      .on("session:feedback:rated", (args) -> {
        if (args.length > 0) {
          FeedbackRatedEvent event = JsonModel.fromJson((JSONObject) args[0], FeedbackRatedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      // Session cache events
      .on("storage:sync:updated", (args) -> {
        if (args.length > 0) {
          StorageSyncedEvent event = JsonModel.fromJson((JSONObject) args[0], StorageSyncedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      // Chat events
      .on("message:compose:received", (args) -> {
        if (args.length > 0) {
          ComposeEvent event = JsonModel.fromJson((JSONObject) args[0], ComposeEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("message:sent", (args) -> {
        if (args.length > 0) {
          MessageSentEvent event = JsonModel.fromJson((JSONObject) args[0], MessageSentEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("message:acknowledge:read:send", (args) -> {
        if (args.length > 0) {
          ReadAckEvent event = JsonModel.fromJson((JSONObject) args[0], ReadAckEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("message:received", (args) -> {
        if (args.length > 0) {
          MessageReceivedEvent event = JsonModel.fromJson((JSONObject) args[0], MessageReceivedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("message:updated", (args) -> {
        if (args.length > 0) {
          MessageUpdatedEvent event = JsonModel.fromJson((JSONObject) args[0], MessageUpdatedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("message:removed", (args) -> {
        if (args.length > 0) {
          MessageRemovedEvent event = JsonModel.fromJson((JSONObject) args[0], MessageRemovedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("bucket:url:upload:generated", (args) -> {
        if (args.length > 0) {
          BucketUrlGeneratedEvent event = JsonModel.fromJson((JSONObject) args[0], BucketUrlGeneratedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("media:animation:listed", (args) -> {
        if (args.length > 0) {
          AnimationsListedEvent event = JsonModel.fromJson((JSONObject) args[0], AnimationsListedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("helpdesk:article:suggested", (args) -> {
        if (args.length > 0) {
          ArticleSuggestedEvent event = JsonModel.fromJson((JSONObject) args[0], ArticleSuggestedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("helpdesk:article:searched", (args) -> {
        if (args.length > 0) {
          ArticleSearchedEvent event = JsonModel.fromJson((JSONObject) args[0], ArticleSearchedEvent.class);
          if (event != null) {
            dispatchAction(event);
          }
        }
      })
      .on("website:users:available", (args) -> {
        // Availability arrives as a bare Boolean rather than a JSON object, so it is type-checked
        // and wrapped directly.
        if (args.length > 0 && args[0] instanceof Boolean) {
          dispatchAction(new UsersAvailableEvent((boolean) args[0]));
        }
      });
  }

  private void onSocketConnect() {
    Log.d(LOG_TAG, "Connected to WebSocket.");

    onConnected();

    // Restore the saved session, or start a new one over WebSocket
    Request action = null;
    Log.d(LOG_TAG, "SESSION CACHE - WEBSOCKET CONNECT");
    // The session store is consulted on each connect, including automatic reconnects after a drop,
    // so the stored session is resumed for as long as the store holds it.
    final SessionJoinedEvent cachedSession = SessionStore.peekInstance().getSessionJoinedEvent();
    String savedSession = null;
    if (cachedSession != null) {
      savedSession = cachedSession.getSessionId();
    }
    // A cached session with an id is rejoined with RestoreAction. Otherwise InitAction asks the
    // server to create a session with the stored token; that leads to session:created, and then to
    // a RestoreAction from handleSessionCreated.
    if (savedSession != null) {
      Log.d(LOG_TAG, "Found saved session.");
      action = new RestoreAction(savedSession);
    } else {
      action = new InitAction(SessionStore.peekInstance().getToken());
    }
    // The socket is connected at this point, so sendAction emits at once rather than queueing.
    sendAction(action);
  }

  private void onSocketDisconnect() {
    Log.i(LOG_TAG, "Disconnected from WebSocket.");

    // Clear joined session.
    joinedSession = null;

    // The heartbeat stops with the connection, and handleSessionJoined starts it again after the
    // next join.
    cancelHeartbeat();

    onDisconnected();
  }

  private void flushPendingActions() {
    // The queue is copied and cleared before sending. If the socket has dropped, sendAction
    // appends to pendingActions, and those re-queued actions land in the fresh list instead of the
    // list being walked.
    final ArrayList<Request> actions =  new ArrayList<>(pendingActions);
    pendingActions.clear();
    for (Request action : actions) {
      sendAction(action);
    }
  }

  /**
   * Start sending heartbeat packet to WebSocket each {@link #HEARTBEAT_INTERVAL_MS} ms.
   */
  private void startHeartbeat() {
    // Only one heartbeat task runs; a later join finds it set and leaves it alone.
    if (heartbeatTask == null) {
      Log.d(LOG_TAG, "Scheduling heartbeat timer\u2026");
      heartbeatTask = new TimerTask() {
        @Override
        public void run() {
          // Runs on the timer's own thread, so sendAction is called from outside the socket's
          // thread here.
          sendAction(new HeartbeatAction());
        }
      };
      heartbeatTimer.schedule(heartbeatTask, HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS);
    }
  }

  /**
   * Start an initialization timeout, if none is running,
   * in order to limit the time for the chat
   * to be in initialization state.
   */
  private synchronized void startInitTimeout() {
    lock.lock();
    try {
      if (initTimeoutTask == null) {
        Log.d(LOG_TAG, "Starting chat initialization timeout of 15 seconds.");
        initTimeoutTask = new TimerTask() {
          @Override
          public void run() {
            Log.i(LOG_TAG, "Chat initialization timeout has been exceeded.");
            // disconnect cancels this task and nulls initTimeoutTask first. handleError then sees
            // no start in progress and passes this RetryTask through unchanged. Running the
            // RetryTask's task calls connect, which arms a new timeout.
            Dispatcher.this.disconnect();
            Dispatcher.this.handleError(new RetryTask(Dispatcher.this::connect));
          }
        };
        initTimer.schedule(initTimeoutTask, CHAT_INIT_TIMEOUT_MS);
      }
    } finally {
      lock.unlock();
    }
  }

  /**
   * Create the instance from the given settings
   * and notify the pending callbacks of the result.
   * @param settings Settings used to configure the socket.
   */
  private static void createInstance(SettingsEvent settings) {
    try {
      // Constructing the Dispatcher builds the socket but does not connect it.
      instance = new Dispatcher(settings);
      // The queue is taken and the load marked done first, so a callback that calls
      // requestInstance is served at once instead of being queued and cleared.
      final ArrayList<Callback> readyCallbacks = new ArrayList<>(pendingCallbacks);
      pendingCallbacks.clear();
      loadingSettings = false;
      for (Callback cb : readyCallbacks) {
        cb.onReady(instance);
      }
    }  catch (URISyntaxException e) {
      // On a malformed socket URL, every queued callback gets the URISyntaxException. The queue
      // and the loading flag are then reset by the settings callback that called this method.
      instance = null;
      for (Callback cb : new ArrayList<>(pendingCallbacks)) {
        cb.onFailure(e);
      }
    }
  }

  /**
   * Logs the error first. If a start is still in progress, it disconnects and replaces the error
   * with a RetryTask that reconnects, so listeners get a retry they can run instead of the raw
   * failure. Otherwise the error reaches listeners unchanged.
   */
  private void handleError(Throwable error) {
    logError(error);
    if (initTimeoutTask != null) {
      disconnect();
      error = new RetryTask(Dispatcher.this::connect);
    }
    notifyError(error);
  }

  private void dispatchAction(BaseEvent action) {
    // An event carrying an error string is not routed. The string goes to handleSocketError as its
    // only argument, so an error name such as "invalid_session" gets the same handling as a raw
    // socket error.
    final String errorString = action.getError();
    if (errorString != null) {
      handleSocketError(action.getEventName(), errorString);
      return;
    }
    // Routing is by event name, and each cast matches the model that registerEventHandlers built
    // for that name. A name with no case is ignored.
    switch (action.getEventName()) {
      case "session:created":
        handleSessionCreated((SessionCreatedEvent) action);
        break;

      case "session:joined":
        handleSessionJoined((SessionJoinedEvent) action);
        break;

      case "helpdesk:article:searched":
        handleArticleSearched((ArticleSearchedEvent) action);
        break;

      case "helpdesk:article:suggested":
        handleArticleSuggested((ArticleSuggestedEvent) action);
        break;

      case "message:compose:received":
        handleComposeReceived((ComposeEvent) action);
        break;

      case "media:animation:listed":
        handleAnimationListed((AnimationsListedEvent) action);
        break;

      case "session:feedback:rated":
        handleFeedbackRated((FeedbackRatedEvent) action);
        break;

      case "session:request:feedback":
        handleFeedbackRequest((FeedbackRequestEvent) action);
        break;

      case "session:request:purge":
        handlePurgeRequest((PurgeRequestEvent) action);
        break;

      case "message:received":
        handleMessageReceived((MessageReceivedEvent) action);
        break;

      case "message:updated":
        handleMessageUpdated((MessageUpdatedEvent) action);
        break;

      case "message:sent":
        handleMessageSent((MessageSentEvent) action);
        break;

      case "message:removed":
        handleMessageRemoved((MessageRemovedEvent) action);
        break;

      case "message:acknowledge:read:send":
        handleAcknowledgeRead((ReadAckEvent) action);
        break;

      case "website:users:available":
        handleUsersAvailable((UsersAvailableEvent) action);
        break;

      case "storage:sync:updated":
        handleStorageSynced((StorageSyncedEvent) action);
        break;

      case "bucket:url:upload:generated":
        handleBucketUrlGenerated((BucketUrlGeneratedEvent) action);
        break;
    }
  }

  public void addListener(Listener listener) {
    // Each listener is wrapped weakly, and contains relies on WeakListener's equality to skip a
    // listener already added.
    WeakListener<Listener> listenerRef = new WeakListener<>(listener);
    if (!listeners.contains(listenerRef)) {
      listeners.add(listenerRef);
      int size = listeners.size();
      Log.d(LOG_TAG, "Adding listener. Number of listeners is " + size + ".");
      // Settings and the joined session are replayed right away, so a screen that registers late
      // starts from the same state as earlier ones without waiting for the server.
      if (settings != null) {
        listener.onAction(settings);
        Crisp.onSettingsReceived(settings);
      }
      final SessionJoinedEvent session = joinedSession;
      if (session != null) {
        listener.onAction(session);
      }
      // Only the first listener starts the connection. Later ones are told onConnected at once,
      // without a check of the socket's current state.
      if (size == 1) {
        connect();
      } else {
        listener.onConnected();
      }
    }
  }

  private void notifyError(Throwable error) {
    purgeStaleListeners();

    for (WeakReference<Listener> listenerRef : listeners) {
      Listener listener = listenerRef.get();
      listener.onError(error);
    }
  }

  private void logReceived(BaseEvent action) {
    Log.d(LOG_TAG, "Received action " + action.getEventName());
  }

  private void notifyAction(BaseEvent action) {
    purgeStaleListeners();

    for (WeakReference<Listener> listenerRef : listeners) {
      Listener listener = listenerRef.get();
      listener.onAction(action);
    }
  }

  /**
   * Logs every error, then acts on the first argument only; with no arguments nothing more
   * happens.
   */
  private void handleSocketError(String event, Object... args) {
    logSocketError(event, args);
    if (args.length == 0) {
      return;
    }
    // For "invalid_session", the saved session is dropped. If the store confirms the clear, a new
    // session is started with InitAction on the open socket.
    if ("invalid_session".equals(args[0])) {
      // Start a new session if websocket
      // encountered an invalid session error.
      if (SessionStore.peekInstance().clearSession()) {
        joinedSession = null;
        sendAction(new InitAction(SessionStore.peekInstance().getToken()));
      }
    } else if ("email:invalid_format".equals(args[0])) {
      notifyError(new ApiException("email:invalid_format"));
    } else if (initTimeoutTask != null) {
      disconnect();
      handleError(new RetryTask(Dispatcher.this::connect));
    }
  }

  /**
  * Safely acquire instance.
  * The callback is notified once the instance is ready or has failed.
  */
  public static void requestInstance(Callback callback) {
    requestInstance(false, callback);
  }

  public static void requestInstance(boolean refresh) {
    requestInstance(refresh, null);
  }

  public void removeListener(Listener listener) {
    WeakListener<Listener> listenerRef = new WeakListener<>(listener);
    listeners.remove(listenerRef);

    Log.d(LOG_TAG, "Removing listener. Number of listeners is " + listeners.size() + ".");

    if (listeners.isEmpty()) {
      disconnect();
    }
  }

  /**
   * Every callback joins one shared static queue. While a settings load runs, further calls only
   * add their callback and return, and the queue is answered when that load ends.
   */
  public static void requestInstance(boolean refresh, Callback callback) {
    if (callback != null) {
      pendingCallbacks.add(callback);
    }
    if (loadingSettings) {
      return;
    }
    loadingSettings = true;

    final Dispatcher current = instance;
    // An existing instance without refresh answers the queue at once. The queue is copied and
    // loadingSettings is reset before calling out, so a callback that calls requestInstance again
    // is served rather than left waiting.
    if (current != null && !refresh) {
      final ArrayList<Callback> readyCallbacks = new ArrayList<>(pendingCallbacks);
      pendingCallbacks.clear();
      loadingSettings = false;
      for (Callback cb : readyCallbacks) {
        cb.onReady(instance);
      }
      return;
    }

    // A refresh disconnects and forgets the current instance before new settings are fetched.
    if (current != null) {
      current.disconnect();
      instance = null;
    }

    final SessionStore store = SessionStore.peekInstance();
    // Cached settings are read before the fetch, to fall back on if the new settings cannot be
    // saved or fetched.
    final SettingsEvent cachedSettings = store.getSettingsEvent();

    SettingsLoader.loadSettings(new SettingsLoader.SettingsCallback() {
      @Override
      public void onSettingsLoaded(SettingsEvent settings) {
        // Example: the fetch succeeds but saveSettings returns false, and settings were cached
        // earlier; the instance is then built from the cached settings, not the fresh ones.
        if (store.saveSettings(settings)) {
          createInstance(settings);
        } else if (cachedSettings != null) {
          createInstance(cachedSettings);
        } else {
          SocketDisabledException e = new SocketDisabledException("Settings not saved");
          for (Callback cb : new ArrayList<>(pendingCallbacks)) {
            cb.onFailure(e);
          }
        }
        // The queue and flag are reset after every outcome, including after createInstance has
        // already answered the callbacks.
        pendingCallbacks.clear();
        loadingSettings = false;
      }

      @Override
      public void onSettingsError(Throwable error) {
        if (cachedSettings != null) {
          createInstance(cachedSettings);
        } else {
          for (Callback cb : new ArrayList<>(pendingCallbacks)) {
            cb.onFailure(error);
          }
        }
        pendingCallbacks.clear();
        loadingSettings = false;
      }
    });
  }

  /**
  * Send an action to WebSocket if connected, otherwise queue it.
  * @param action A chat request object.
  */

  public void sendAction(Request action) {
    // While disconnected, actions wait in pendingActions until the next session:joined flushes
    // them. While connected they are emitted immediately, even before a session is joined, as the
    // session actions themselves must be.
    if (isConnected()) {
      String event = action.getEventName();
      // The payload is the request's JSON, sent as the single event argument.
      final Object[] args = new Object[] { action.toJSONObject() };
      logSentAction(action);
      socket.emit(event, args);
    } else {
      pendingActions.add(action);
    }
  }

  private void logSentAction(Request action) {
    Log.d(LOG_TAG, "Sending action " + action.getEventName());
  }

  private void logSocketError(String event, Object... args) {
    // Example: args "invalid_session" and 42 produce "Args: [\n\tinvalid_session,\n\t42\n]". The
    // counter puts commas between items but not after the last one.
    final StringBuilder argsBuilder = new StringBuilder("Args: [\n");
    final int size = args.length;
    int counter = 0;
    for (Object arg : args) {
      argsBuilder.append('\t').append(arg);
      if (++counter < size) {
        argsBuilder.append(",\n");
      }
    }
    argsBuilder.append("\n]");
    Log.e(LOG_TAG, "A websocket error occured.\nName: " + event + "\n" + argsBuilder.toString());
  }

  private void logError(Throwable error) {
    Log.e(LOG_TAG, error.toString());
  }

  /**
   * This and the other plain handlers log the event and pass it unchanged to every live listener.
   */
  private void handleComposeReceived(ComposeEvent composeEvent) {
    logReceived(composeEvent);
    notifyAction(composeEvent);
  }

  private void handleArticleSearched(ArticleSearchedEvent event) {
    logReceived(event);
    notifyAction(event);
  }

  private void handleArticleSuggested(ArticleSuggestedEvent event) {
    logReceived(event);
    notifyAction(event);
  }

  private void handleAnimationListed(AnimationsListedEvent event) {
    logReceived(event);
    notifyAction(event);
  }

  private void handleMessageReceived(MessageReceivedEvent received) {
    logReceived(received);
    notifyAction(received);
  }

  private void handleMessageRemoved(MessageRemovedEvent removed) {
    logReceived(removed);
    notifyAction(removed);
  }

  private void handleMessageSent(MessageSentEvent sent) {
    logReceived(sent);
    notifyAction(sent);
  }

  private void handleAcknowledgeRead(ReadAckEvent ackEvent) {
    logReceived(ackEvent);
    notifyAction(ackEvent);
  }

  private void handleMessageUpdated(MessageUpdatedEvent updated) {
    logReceived(updated);
    notifyAction(updated);
  }

  /**
   * Handle «session:created» socket event.<br><br>
   * Join the created session.
   * @param event «session:created» event type.
   */
  private void handleSessionCreated(SessionCreatedEvent event) {
    // Not forwarded to listeners. The created session is joined right away with RestoreAction, and
    // listeners learn of it through the session:joined that follows.
    logReceived(event);
    // Send action to join the created session
    final String sessionId = event.getSessionId();
    final RestoreAction action = new RestoreAction(sessionId);
    sendAction(action);
  }

  private void handleFeedbackRated(FeedbackRatedEvent event) {
    logReceived(event);
    notifyAction(event);
  }

  /**
   * Handle «session:joined» socket event.<br><br>
   * Notify all listeners of the joined session.
   * @param event «session:joined» event type.
   */
  private void handleSessionJoined(SessionJoinedEvent event) {
    // Cancelled first, so the join ends the start phase and later errors are no longer turned into
    // retries.
    cancelInitTimeout();
    event.resetSync();
    // Only a session the store accepted is cached for replay to new listeners, while listeners are
    // notified either way.
    if (SessionStore.peekInstance().saveSession(event)) {
      joinedSession = event;
    }

    startHeartbeat();

    logReceived(event);
    notifyAction(event);
    // Flushed last, so actions queued while offline go out after the session is joined and
    // listeners have seen it.
    flushPendingActions();
  }

  private void handleFeedbackRequest(FeedbackRequestEvent event) {
    logReceived(event);
    notifyAction(event);
  }

  private void handlePurgeRequest(PurgeRequestEvent event) {
    logReceived(event);
    notifyAction(event);
  }

  /**
   * Storage sync is only logged and never forwarded to listeners.
   */
  private void handleStorageSynced(StorageSyncedEvent event) {
    logReceived(event);
  }

  private void handleBucketUrlGenerated(BucketUrlGeneratedEvent event) {
    logReceived(event);
    notifyAction(event);
  }

  private void handleUsersAvailable(UsersAvailableEvent event) {
    logReceived(event);
    notifyAction(event);
  }
}
