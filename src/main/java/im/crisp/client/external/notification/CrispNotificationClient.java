package im.crisp.client.external.notification;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import im.crisp.client.R;
import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.internal.player.PermissionChecker;
import im.crisp.client.internal.player.ResourceUtils;
import im.crisp.client.internal.storage.NotificationChannelStore;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.serialization.ThemeHelper;

import java.util.Map;
import java.util.Objects;

/**
 * You can process incoming Crisp notifications through this class.
 *
 * @see Crisp
 */
public final class CrispNotificationClient {

    /**
     * Keys in the FCM data payload and in intent extras. Both sides must use the same keys,
     * because intents built here are read back by isCrispIntent, getWebsite and the session
     * checks.
     */
    private static final String TITLE_KEY = "title";
    private static final String BODY_KEY = "body";
    private static final String WEBSITE_ID_KEY = "website_id";
    private static final String SESSION_ID_KEY = "session_id";
    private static final String SENDER_KEY = "sender";
    private static final String CRISP_SENDER = "crisp";
    private static final String DEFAULT_ICON_META_KEY = "com.google.firebase.messaging.default_notification_icon";
    private static final String DEFAULT_COLOR_META_KEY = "com.google.firebase.messaging.default_notification_color";

    /**
     * Stored per website once its channel has been created. Any stored value at or above this
     * means the channel is not created again.
     */
    private static final int CHANNEL_CREATED_FLAG = 1;

    private static void putSessionExtras(@NonNull Intent intent,
                                         @Nullable String websiteId,
                                         @Nullable String sessionId) {
        intent.putExtra(SENDER_KEY, CRISP_SENDER);
        intent.putExtra(WEBSITE_ID_KEY, websiteId);
        intent.putExtra(SESSION_ID_KEY, sessionId);
    }

    @NonNull
    private static Intent createChatIntent(@NonNull Context context,
                                           @Nullable String websiteId,
                                           @Nullable String sessionId) {
        final Intent i = new Intent(context, ChatActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        putSessionExtras(i, websiteId, sessionId);

        return i;
    }

    @Nullable
    private static Bundle getMetaData(@NonNull Context context) {
        try {
            final ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The app's Firebase default color metadata holds a color resource ID. A missing or zero value
     * falls back to the SDK's regular blue theme color.
     */
    private static int getNotificationColor(@NonNull Context context) {
        final Bundle meta = getMetaData(context);
        int colorId = 0;
        if (meta != null) {
            colorId = meta.getInt(DEFAULT_COLOR_META_KEY, 0);
        }

        return colorId != 0
                ? context.getResources().getColor(colorId)
                : ThemeHelper.ThemeColor.BLUE.getRegular(context);
    }

    private static int getNotificationIcon(@NonNull Context context) {
        final Bundle meta = getMetaData(context);
        int iconId = 0;
        if (meta != null) {
            iconId = meta.getInt(DEFAULT_ICON_META_KEY, 0);
        }

        // Fall back to the SDK icon when the app declares no default notification icon
        return iconId != 0 ? iconId : R.drawable.crisp_sdk_notification_icon;
    }

    /**
     * Builds an android.resource URI that points at the raw sound resource in the app package.
     */
    private static Uri getNotificationSound(@NonNull Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + context.getApplicationContext().getPackageName() + "/"
                + ResourceUtils.getRawResourceId(context, "crisp_chat_message_receive"));
    }

    /**
     * Notifications are posted with the website ID as their tag, so a matching tag means a
     * notification for this website is already shown.
     */
    private static boolean hasActiveNotification(@NonNull Context context, @NonNull String websiteId) {
        for (StatusBarNotification statusBar : NotificationManagerCompat.from(context).getActiveNotifications()) {
            if (websiteId.equals(statusBar.getTag())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The creation flag is stored only after createNotificationChannel is called. If the call
     * throws, the flag stays unset and creation is attempted again next time.
     */
    private static void createNotificationChannel(@NonNull Context context,
                                                  @NonNull String websiteId,
                                                  @NonNull String websiteName) {
        final NotificationChannelStore store = NotificationChannelStore.getInstance(context);
        final int channelFlags = store.getChannelFlags(websiteId);
        if (channelFlags >= CHANNEL_CREATED_FLAG) {
            return;
        }

        final NotificationManagerCompat notificationManager = NotificationManagerCompat
                .from(context);
        // The channel ID embeds the website ID. handleNotification must format the same string
        // resource, or notifications are posted to a channel that does not exist.
        NotificationChannel channel = new NotificationChannel(
                context.getString(R.string.crisp_sdk_notification_channel_id, websiteId),
                context.getString(R.string.crisp_sdk_notification_channel_name, websiteName),
                NotificationManager.IMPORTANCE_HIGH);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.setShowBadge(false);

        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        channel.setSound(getNotificationSound(context), audioAttributes);
        channel.enableVibration(true);
        channel.enableLights(true);

        channel.setLightColor(getNotificationColor(context));
        notificationManager.createNotificationChannel(channel);

        store.setChannelFlags(websiteId, CHANNEL_CREATED_FLAG);
    }

    @Nullable
    private static TaskStackBuilder createBackStackBuilder(@NonNull Context context) {
        // Create an artificial back stack for default launch activity of the application
        final TaskStackBuilder parentStack = TaskStackBuilder.create(context);

        // Returns null when the app has no launcher activity. In that case the notification gets
        // no content intent.
        final Intent parent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        if (parent != null) {
            parentStack.addNextIntent(parent);
        } else {
            return null;
        }

        return parentStack;
    }

    /**
     * With collapse, ChatActivity is pushed on top of the back stack. Without collapse, the
     * session extras are added to the last intent already on the stack. A custom stack passed in
     * is changed in place.
     */
    @Nullable
    private static PendingIntent createContentIntent(@NonNull Context context,
                                                     @Nullable TaskStackBuilder parentStack,
                                                     boolean collapse,
                                                     @Nullable String websiteId,
                                                     @Nullable String sessionId) {
        if (parentStack == null) {
            parentStack = createBackStackBuilder(context);
        }
        if (parentStack != null) {
            if (collapse) {
                // Collapse the greater back stack, show only the activity of the chat by this session
                parentStack.addNextIntent(createChatIntent(context, websiteId, sessionId));
            } else {
                final int count = parentStack.getIntentCount();
                if (count > 0) {
                    final Intent intent = parentStack.editIntentAt(count - 1);
                    if (intent != null) {
                        // Put the session data into the last intent of the stack
                        putSessionExtras(intent, websiteId, sessionId);
                    }
                }
            }
        }
        // Request code 0 and FLAG_UPDATE_CURRENT make each new notification replace the extras of
        // the earlier pending intent.
        return parentStack != null
                ? parentStack.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                : null;
    }

    /**
     * A null website never matches. When no session is stored for the website, only a null session
     * ID matches.
     */
    private static boolean isSessionMatching(@NonNull Context context,
                                             @Nullable String websiteId,
                                             @Nullable String sessionId) {
        if (websiteId == null) {
            return false;
        }

        final SessionJoinedEvent sessionJoinedEvent = SessionStore.getInstance(context).loadSessionByKey(websiteId.toLowerCase(java.util.Locale.ROOT));
        String storedSessionId = sessionJoinedEvent != null
                ? sessionJoinedEvent.getSessionId() : null;

        return Objects.equals(sessionId, storedSessionId);
    }

    /**
     * Enables receiving Crisp notifications of this app
     * and creates the notification channel of the website if it does not exist yet.
     * Use {@link #handleNotification(Context, RemoteMessage)} to process incoming notifications.
     *
     * @param context     Application context
     * @param websiteId   Website ID
     * @param websiteName Localized display name of a website ID
     * @see #handleNotification(Context, RemoteMessage)
     */
    @MainThread
    public static void enableNotifications(@NonNull Context context,
                                           @NonNull String websiteId,
                                           @NonNull String websiteName) {
        // Turns on Firebase auto-init so that a registration token is produced.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        createNotificationChannel(context, websiteId, websiteName);
    }

    /**
     * Process Crisp notifications using this method for {@link FirebaseMessagingService}.
     *
     * @param context      Application context
     * @param remoteMsg    An object of incoming notification
     * @param backStack    Custom artificial back activity stack. Pass null to build a default one.
     * @param collapseBack Set false if you don't want to collapse an artificial back stack
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage remoteMsg,
                                          @Nullable TaskStackBuilder backStack,
                                          boolean collapseBack) {
        // Nothing is posted if the user has turned notifications off, or, on Android 13 and later,
        // if POST_NOTIFICATIONS has not been granted.
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !PermissionChecker.getInstance().hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
            return;
        }

        final Map<String, String> message = remoteMsg.getData();
        final String title = message.get(TITLE_KEY);
        final String content = message.get(BODY_KEY);
        final String websiteId = message.get(WEBSITE_ID_KEY);
        final String sessionId = message.get(SESSION_ID_KEY);
        final long time = remoteMsg.getSentTime();

        // Pushes for a session the app no longer holds for that website are dropped. A payload
        // with no website ID is always dropped.
        if (!isSessionMatching(context, websiteId, sessionId)) {
            return;
        }

        final String channelId = context.getString(R.string.crisp_sdk_notification_channel_id, websiteId);
        final int smallIcon = getNotificationIcon(context);
        final int color = getNotificationColor(context);
        final boolean hasActiveNotification = hasActiveNotification(context, websiteId);
        // When a notification for this website is already shown, its text is replaced by this one.
        // The "[…]" prefix marks that earlier messages were folded in. A missing body shows as
        // "null".
        final String contentText = (hasActiveNotification ? "[…]\n" : "") + content;
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(contentText)
                .setWhen(time)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentIntent(createContentIntent(context, backStack, collapseBack, websiteId, sessionId))
                .setColor(color)
                .setLights(color, 500, 2000)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setSound(getNotificationSound(context))
                .setDefaults(-1);
        final Notification notification = builder.build();

        // Tag = website ID and ID = 0 give one notification per website. Each new push replaces
        // the previous one, which hasActiveNotification relies on.
        notificationManager.notify(websiteId, 0, notification);
    }

    /**
     * Process Crisp notifications using this method for {@link FirebaseMessagingService}.
     *
     * @param context   Application context
     * @param remoteMsg An object of incoming notification
     * @param backStack Custom artificial back activity stack. Pass null to build a default one.
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage remoteMsg,
                                          @Nullable TaskStackBuilder backStack) {
        handleNotification(context, remoteMsg, backStack, true);
    }

    /**
     * Process Crisp notifications using this method for {@link FirebaseMessagingService}.
     *
     * @param context      Application context
     * @param remoteMsg    An object of incoming notification
     * @param collapseBack Set false if you don't want to collapse an artificial back stack
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage remoteMsg,
                                          boolean collapseBack) {
        handleNotification(context, remoteMsg, null, collapseBack);
    }

    /**
     * Process Crisp notifications using this method for {@link FirebaseMessagingService}.
     * Your app's default activity will be used and its back stack collapsed.
     *
     * @param context   Application context
     * @param remoteMsg An object of incoming notification
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage remoteMsg) {
        handleNotification(context, remoteMsg, null, true);
    }

    /**
     * You can check if the given intent comes from a Crisp SDK.
     *
     * @param i Intent allegedly provided by Crisp SDK
     * @return Whether the given intent is of notification from Crisp chatbox
     */
    public static boolean isCrispIntent(@NonNull Intent i) {
        final String senderValue = i.getStringExtra(SENDER_KEY);
        return Objects.equals(senderValue, CRISP_SENDER);
    }

    /**
     * You can check if a FCM push notification comes from Crisp SDK.
     *
     * @param message Push message received by your app
     * @return Whether the message is sent by Crisp Notification Client API
     */
    public static boolean isCrispNotification(@NonNull RemoteMessage message) {
        final String sender = message.getData().get(SENDER_KEY);
        return Objects.equals(sender, CRISP_SENDER);
    }

    /**
     * You can check if the website and session ID of this intent equal to
     * those of the current active chat session.
     *
     * @param context App context
     * @param i       Notification intent received by a launcher activity of your app
     * @return Whether this intent is for the current session of the app
     * @see #openChatbox(Context, Intent)
     */
    public static boolean isCurrentSession(@NonNull Context context, @NonNull Intent i) {
        final String websiteId = i.getStringExtra(WEBSITE_ID_KEY);
        final String sessionId = i.getStringExtra(SESSION_ID_KEY);

        final SessionStore store = SessionStore.getInstance(context);
        final String currentWebisteId = store.getWebsiteId();
        final SessionJoinedEvent currentSession = store.getSessionJoinedEvent();
        final String currentSessionId = currentSession != null
                ? currentSession.getSessionId() : null;

        return Objects.equals(websiteId, currentWebisteId)
                && Objects.equals(sessionId, currentSessionId);
    }

    /**
     * Returns whether the app still holds a chat session by given intent.
     *
     * @param context App context from where the notification is received
     * @param i       Notification intent with website and session ID
     * @return Whether the current app has a session for the given intent
     * @see #openChatbox(Context, Intent)
     */
    public static boolean isSessionExist(@NonNull Context context,
                                         @NonNull Intent i) {
        final String websiteId = i.getStringExtra(WEBSITE_ID_KEY);
        final String sessionId = i.getStringExtra(SESSION_ID_KEY);

        return isSessionMatching(context, websiteId, sessionId);
    }

    /**
     * Try to launch the chatbox of the session from the notification of the given intent.
     * If it is not the current session but the session exists,
     * the SDK is configured for the website of the intent first.
     * <p>
     * If this given intent is not a Crisp notification or
     * it is for an unknown session, the SDK will not proceed with going to a chatbox.
     *
     * @param context App context from where the notification is received
     * @param i       Notification intent with website and session ID
     * @return Whether the intent holds a valid session and succeeded to start a chatbox activity
     * @see #isCurrentSession(Context, Intent)
     * @see #isSessionExist(Context, Intent)
     */
    public static boolean openChatbox(@NonNull Context context,
                                      @NonNull Intent i) {
        // Rejects intents without the Crisp sender extra, so other launcher intents are never
        // routed to the chat.
        if (!isCrispIntent(i)) {
            return false;
        }

        Intent chatbox;
        if (isCurrentSession(context, i)) {
            chatbox = new Intent(context, ChatActivity.class);
        } else if (isSessionExist(context, i)) {
            // The intent's session is stored but is not the current one, so the SDK is switched to
            // that website before opening the chat.
            Crisp.configure(context, getWebsite(i));
            chatbox = new Intent(context, ChatActivity.class);
        } else {
            return false;
        }

        context.startActivity(chatbox);

        return true;
    }

    /**
     * Stores the device push token and forwards it to Crisp
     * when the session store accepts it.
     *
     * @param context Application context
     * @param token   Notification device push token or null
     */
    public static void sendTokenToCrisp(@NonNull Context context, @Nullable String token) {
        // Crisp is only notified when the store reports that the token was accepted.
        if (SessionStore.getInstance(context).setNotificationToken(token)) {
            Crisp.updateSessionId(token);
        }
    }

    /**
     * Get Crisp website ID from an intent.
     *
     * @param i Intent from which to extract website ID
     * @return Website ID or null
     */
    @Nullable
    public static String getWebsite(@NonNull Intent i) {
        return i.getStringExtra(WEBSITE_ID_KEY);
    }

    /**
     * Load FCM registration token asynchronously.
     */
    @MainThread
    public static void fetchToken(@NonNull TokenCallback callback) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // The callback always runs once. It gets null on failure or when the
                        // result is null, so callers must handle null.
                        String token = null;
                        if (task.isSuccessful()) {
                            token = task.getResult();
                            if (token != null) {
                                Log.d("Crisp", "Fetched FCM registration token " + token);
                            } else {
                                Log.w("Crisp", "Fetching FCM registration token failed", task.getException());
                            }
                        } else {
                            Log.w("Crisp", "Fetching FCM registration token failed", task.getException());
                        }

                        callback.onToken(token);
                    }
                });
    }

    public  interface TokenCallback {

        /**
         * Accepts the FCM token loaded asynchronously,
         * or null if it could not be fetched.
         */
        void onToken(@Nullable String token);

    }
}
