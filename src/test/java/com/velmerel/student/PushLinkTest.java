/*
 * Starts the app the way the platform would: the messaging service receives pushes, view intents
 * are resolved by the package manager and an alarm fires. Each test then checks what the user
 * sees. seed clears stored subscription data and signs a student in before every test. The link
 * tests first assert that the manifest routes each intent to MainActivity, then build the activity
 * with that intent. All tests run on a 400 by 1600 dp screen set by the Config qualifier.
 */
package com.velmerel.student;

import static com.velmerel.student.BootcampTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.general.UnlockActionDialog;
import com.velmerel.student.util.NotificationUtil;

import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Pushes, links from outside the app and the unlock reminder, each started as the platform starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PushLinkTest {
    private StandInServer server;
    private Application app;
    private Map<String, Object> ann;

    @Before
    public void seed() {
        server = AppTest.server();
        FirebaseRemoteConfig.setValuesForTest(Map.of());
        app = RuntimeEnvironment.getApplication();
        ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann", "lastName", "Lee");
        // Subscription data left by an earlier test in the same JVM is cleared before the token is
        // set.
        UserStore.INSTANCE.removeSubData(app);
        UserStore.INSTANCE.setToken(app, server.tokenFor(ann));
    }

    @Test
    public void chatPushIsShownOtherPushesGoToIterableAndTheTokenToTheChat() {
        // Grants the notification permission, so the service is allowed to post on platform
        // versions that ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SessionStore chat = SessionStore.getInstance(app);
        // The chat session store is given a website id and a joined session, so the push below
        // names a website that has a session.
        chat.setWebsiteId("site-1");
        chat.saveSession(new SessionJoinedEvent());
        VelmerelMessagingService service = Robolectric.setupService(VelmerelMessagingService.class);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("sender", "crisp")
                .addData("website_id", "site-1").addData("title", "Support").addData("body", "Hello Ann").build());
        // The chat push is posted with the website id as tag and 0 as id.
        Notification shown = notifications.getNotification("site-1", 0);
        assertNotNull(shown);
        assertEquals("Hello Ann", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // A push carrying the itbl key goes to the other handler. No second notification is
        // posted, and its handling shows only in the log under that tag.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("itbl", "{}").addData("body", "New courses").build());
        assertEquals(1, notifications.size());
        assertTrue(ShadowLog.getLogsForTag("IterableFirebaseMessagingService").stream().anyMatch(l -> l.msg.contains("Iterable push: true")));

        // A new push token is also passed to the chat session store.
        service.onNewToken("token-1");
        assertEquals("token-1", chat.getNotificationToken());
    }

    @Test
    public void webLinkOpensTheBookInTheHub() {
        server.store().add("BookType", "title", "Calculus", "slug", "calculus", "author", "Stewart", "edition", 8);
        // view() adds CATEGORY_BROWSABLE, so the intent matches how a browser opens the link.
        Intent link = view("https://www.velmerel.com/books/calculus/");
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup()) {
            MainActivity activity = c.get();
            AppTest.waitForView(activity, R.id.nav_host_hub);
            // The web link lands on the book page inside the hub's own NavHost.
            AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_book);
            waitForText(activity.findViewById(R.id.nav_host_hub), "Calculus");
        }
    }

    @Test
    public void appLinkOpensAStudentsPublicProfileThroughTheLibraryGraph() {
        server.store().addUser("bob@example.com", "secret2", "firstName", "Bob", "slug", "bob-lee",
                "userProfile", Map.of("displayName", "Bob L", "biography", "Physics fan"));
        // A custom-scheme link whose profile opens in the library's graph, not the hub's.
        Intent link = view("velmerel://www.velmerel.com/student-profile/bob-lee/");
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup()) {
            MainActivity activity = c.get();
            AppTest.waitForView(activity, R.id.nav_host_library);
            View bio = waitForText(activity.findViewById(R.id.nav_host_library), "Physics fan");
            // waitForText returns the view holding the biography. The name is read from that
            // view's root, so it belongs to the same window.
            assertEquals("Bob L", ((TextView) bio.getRootView().findViewById(R.id.user_name_text)).getText().toString());
        }
    }

    @Test
    public void unlockReminderIsPostedInTheBackgroundAndOpensTheUnlockActions() {
        // The cooldown end is stored in seconds, one hour ahead, and the alarm is expected at the
        // same moment in milliseconds: 1,000,000 s gives 1,000,000,000 ms.
        long cooldownEnd = System.currentTimeMillis() / 1000 + 3600;
        UserStore.INSTANCE.setVideoViewedCooldownDate(app, cooldownEnd);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Intent opened;
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            AppTest.waitFor(() -> alarms.peekNextScheduledAlarm() != null);
            assertEquals(cooldownEnd * 1000, alarms.peekNextScheduledAlarm().triggerAtTime);
            // The activity is paused and stopped before the alarm fires, so the reminder is posted
            // while the app is in the background.
            c.pause().stop();
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            AppTest.waitFor(() -> shadowOf(app.getSystemService(NotificationManager.class)).size() == 1);
            Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
            assertEquals(app.getString(R.string.unlock_notification_content_title), String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE)));
            // The PendingIntent's saved intent is kept, so a new activity can be started with it
            // after this controller closes.
            opened = shadowOf(reminder.contentIntent).getSavedIntent();
        }
        assertEquals(NotificationUtil.UNLOCK_SYSTEM_REMINDER_ACTION_INTENT_KEY, opened.getAction());
        // A fresh activity started with the reminder's intent must end up showing the unlock
        // dialog.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, opened).setup()) {
            AppTest.waitFor(() -> unlockDialog(c.get()) != null);
        }
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    private static DialogFragment unlockDialog(MainActivity activity) {
        return find(activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Searches depth-first through child fragment managers and returns only an UnlockActionDialog
     * whose dialog is showing. One still attaching, with no dialog yet, is skipped, so the poll
     * keeps going.
     */
    private static DialogFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof UnlockActionDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
            DialogFragment found = find(f.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }
}
