/*
 * Robolectric tests that drive the support chat screen against a StandInServer and check both the
 * screen and the records the server stores. Each test first calls signedIn to add a user, save
 * that user's token and mark the active network as Wi-Fi. Most tests then call addWebsite to
 * register the chat's website record. Each launches MainActivity and opens ChatActivity through
 * openChat, then polls the views and the server store until the expected state appears. The store,
 * UserStore.INSTANCE and the chat client's settings live for the whole process, so earlier tests
 * can leave state that later ones must tolerate.
 */
package com.velmerel.student;

import static com.velmerel.student.BootcampTest.tap;
import static com.velmerel.student.BootcampTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;

import im.crisp.client.external.ChatActivity;
import im.crisp.client.internal.bus.CrispBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The support chat from the profile's "Chat with us": settings and session from the stand-in server, a message
 * delivered and answered, the user's identity and push token on the session, a picked file uploaded and sent, the
 * timer threads of its input, GIF picker and helpdesk ended when the screen closes; and the startup error with its retry.
 * The chat client keeps its settings in a process-wide store, so the error test (no settings yet) runs first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SupportChatTest {
    /**
     * addWebsite stores its website record under this id; the server answers a settings request
     * only for an id it holds.
     */
    private static final String WEBSITE = "YOUR_CRISP_WEBSITE_ID";

    @Test
    public void a_unknownWebsiteShowsTheStartupErrorAndRetryJoins() {
        StandInServer server = signedIn();
        try (ActivityController<MainActivity> c = AppTest.launch(); ActivityController<ChatActivity> cc = openChat(c.get())) {
            ChatActivity chat = cc.get();
            // The startup error comes asynchronously after the server refuses the unknown website,
            // so the test polls; getLatestDialog is null until some dialog has been created.
            AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitForText(dialog.getWindow().getDecorView(), chat.getString(R.string.crisp_sdk_chat_chat_startup_error_title));
            // The website record is added only after the refusal, so that the retry from the
            // dialog's positive button finds it and the client goes on to create a session.
            addWebsite(server);
            tap(dialog.findViewById(android.R.id.button1));
            AppTest.waitFor(() -> !server.store().all("CrispSession").isEmpty());
        }
    }

    @Test
    public void b_chatLoadsSendsAndReceivesWithTheUsersIdentityAndPushToken() {
        StandInServer server = signedIn();
        addWebsite(server);
        try (ActivityController<MainActivity> c = AppTest.launch(); ActivityController<ChatActivity> cc = openChat(c.get())) {
            ChatActivity chat = cc.get();
            View root = chat.getWindow().getDecorView();
            AppTest.waitForView(chat, R.id.crisp_sdk_compose_input_edittext);
            // a session joined as the previous test closed is purged first, through a session of its own
            Predicate<Map<String, Object>> anns = s -> "Ann Lee".equals(s.get("nickname"));
            // The session is picked out by nickname, since another session may already be in the
            // store.
            AppTest.waitFor(() -> server.store().all("CrispSession").stream().anyMatch(anns));
            Map<String, Object> session = server.store().all("CrispSession").stream().filter(anns).findFirst().get();
            // The email proves the client passed the signed-in user's identity through
            // session:set_email.
            assertEquals("ann@example.com", session.get("email"));

            ((EditText) chat.findViewById(R.id.crisp_sdk_compose_input_edittext)).setText("Where is my refund?");
            tap(chat.findViewById(R.id.crisp_sdk_send));
            waitForText(root, "Where is my refund?");
            // The sent label appears once the server answers with message:sent, which it does
            // unless the website record has "confirms" set to false.
            waitForText(root, chat.getString(R.string.crisp_sdk_chat_chat_message_sent));
            // The server pushes this text to every connected client, so it must appear in the open
            // chat.
            server.sendOperatorMessage("It is on its way.");
            waitForText(root, "It is on its way.");

            // A fresh push token given to the app's messaging service must reach the server
            // through storage:sync:update, which stores the client's "session" object as the
            // session's "storage"; the wait reads it from the map taken above.
            Robolectric.buildService(VelmerelMessagingService.class).create().get().onNewToken("push-token-1");
            AppTest.waitFor(() -> session.get("storage") instanceof Map && "push-token-1".equals(((Map<?, ?>) session.get("storage")).get("token")));
        }
    }

    @Test
    public void c_aMessageShowsSendingUntilTheServerConfirmsIt() {
        StandInServer server = signedIn();
        // The returned map is the website record itself, so this put makes the server skip
        // message:sent and the message keeps its sending label.
        addWebsite(server).put("confirms", false);
        try (ActivityController<MainActivity> c = AppTest.launch(); ActivityController<ChatActivity> cc = openChat(c.get())) {
            ChatActivity chat = cc.get();
            View root = chat.getWindow().getDecorView();
            AppTest.waitForView(chat, R.id.crisp_sdk_compose_input_edittext);
            ((EditText) chat.findViewById(R.id.crisp_sdk_compose_input_edittext)).setText("Is anyone there?");
            tap(chat.findViewById(R.id.crisp_sdk_send));
            waitForText(root, "Is anyone there?");
            waitForText(root, chat.getString(R.string.crisp_sdk_chat_chat_message_sending));
        }
    }

    @Test
    public void d_theOfflineBannerShowsOnlyWhenTheLastNetworkGoes() {
        StandInServer server = signedIn();
        addWebsite(server);
        try (ActivityController<MainActivity> c = AppTest.launch(); ActivityController<ChatActivity> cc = openChat(c.get())) {
            ChatActivity chat = cc.get();
            AppTest.waitForView(chat, R.id.crisp_sdk_compose_input_edittext);
            View banner = chat.findViewById(R.id.crisp_sdk_banner_offline);
            ConnectivityManager cm = chat.getSystemService(ConnectivityManager.class);
            // Wi-Fi goes while the active network stays up
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(ShadowNetwork.newInstance(99));
            // Idling runs whatever the callbacks posted to the main looper before the banner is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(banner.isShown());
            Network last = cm.getActiveNetwork();
            // Empty capabilities drop the Wi-Fi transport that signedIn set, so the active network
            // no longer counts as up when its loss is reported.
            shadowOf(cm).setNetworkCapabilities(last, ShadowNetworkCapabilities.newInstance());
            for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(last);
            AppTest.waitFor(banner::isShown);
        }
    }

    @Test
    public void e_aSearchTypedAndUndoneInTheHelpdeskKeepsTheResultsOfTheSearchedText() throws InterruptedException {
        StandInServer server = signedIn();
        addHelpdeskWebsite(server);
        // The server returns every article whose title contains the query, ignoring case: "ref"
        // matches both titles, while "refu" matches only "Refunds and returns".
        server.store().add("CrispArticle", "title", "Refunds and returns", "category", "Billing");
        server.store().add("CrispArticle", "title", "Referral rewards", "category", "Account");
        try (ActivityController<MainActivity> c = AppTest.launch(); ActivityController<ChatActivity> cc = openChat(c.get())) {
            ChatActivity chat = cc.get();
            View root = chat.getWindow().getDecorView();
            AppTest.waitForView(chat, R.id.crisp_sdk_header_helpdesk_button);
            chat.findViewById(R.id.crisp_sdk_header_helpdesk_button).performClick();  // the tab group checks it
            AppTest.waitForView(chat, R.id.crisp_sdk_helpdesk_search_edittext);
            EditText search = chat.findViewById(R.id.crisp_sdk_helpdesk_search_edittext);
            search.setText("ref");
            waitForText(root, "Referral rewards");
            // a letter typed and taken back before the search starts
            search.setText("refu");
            search.setText("ref");
            // The sleep gives any delayed search real time to run, and the idle delivers its
            // results. If the "refu" results had won, "Referral rewards" would be gone.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(BootcampTest.findText(root, "Referral rewards"));
        }
    }

    @Test
    public void f_aPickedFileIsUploadedAndSentAsAFileMessage() throws Exception {
        StandInServer server = signedIn();
        addWebsite(server);
        // Registers the provider under the authority that the picked uri below names.
        Robolectric.setupContentProvider(Documents.class, "com.velmerel.student.documents");
        // The provider serves files from the cache directory by the uri's last path segment, so
        // this is the file that "notes.txt" resolves to.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt").toPath(), "Chapter 3, question 7".getBytes(StandardCharsets.UTF_8));
        try (ActivityController<MainActivity> c = AppTest.launch(); ActivityController<ChatActivity> cc = openChat(c.get())) {
            ChatActivity chat = cc.get();
            AppTest.waitForView(chat, R.id.crisp_sdk_attachment_button);
            tap(chat.findViewById(R.id.crisp_sdk_attachment_button));
            AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(null, 2, 2);  // a file
            // Idling lets the chooser's click start the file picker, which the next line takes
            // from the shadow.
            shadowOf(Looper.getMainLooper()).idle();
            Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
            // Answers the picker as a user choosing the document would, with its content uri as
            // the result data.
            shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.velmerel.student.documents/notes.txt")));
            AppTest.waitFor(() -> fileMessages(server).findAny().isPresent());
            Map<?, ?> content = (Map<?, ?>) fileMessages(server).findFirst().get().get("content");
            // The server builds upload URLs as its base plus /chat-uploads/{id}/{name}, and the
            // client PUTs the file there. Reading the stored bytes back by the message's url path
            // proves the file's text itself was uploaded.
            assertEquals("Chapter 3, question 7", new String(server.store().file(Uri.parse(String.valueOf(content.get("url"))).getPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void g_closingTheChatEndsTheTimerThreadsOfItsInputGifsAndHelpdesk() {
        StandInServer server = signedIn();
        addHelpdeskWebsite(server);
        CrispBus.getInstance();  // the process-wide bus keeps its timers
        // Timer threads alive before the chat opens, such as the bus's, are left out of the count.
        Set<Thread> before = timerThreads(), open;
        try (ActivityController<MainActivity> c = AppTest.launch(); ActivityController<ChatActivity> cc = openChat(c.get())) {
            ChatActivity chat = cc.get();
            AppTest.waitForView(chat, R.id.crisp_sdk_compose_input_edittext);
            ((EditText) chat.findViewById(R.id.crisp_sdk_compose_input_edittext)).setText("Hello there");
            chat.findViewById(R.id.crisp_sdk_smiley_button).performClick();  // a check box: no click listener
            AppTest.waitFor(() -> chat.findViewById(R.id.crisp_sdk_gifs_search_edittext) != null);  // behind the smileys tab
            chat.findViewById(R.id.crisp_sdk_header_helpdesk_button).performClick();
            AppTest.waitForView(chat, R.id.crisp_sdk_helpdesk_search_edittext);
            // Only the timer threads started while the chat was open remain in this set.
            open = timerThreads();
            open.removeAll(before);
        }
        // only the connection's two timers stay, for the chat's next opening
        AppTest.waitFor(() -> open.stream().filter(timerThreads()::contains).count() <= 2);
    }

    /** A website whose chat has the helpdesk tab. */
    private static void addHelpdeskWebsite(StandInServer server) {
        // The settings route returns the website's channels and plugins as stored, which gives the
        // chat its helpdesk tab.
        addWebsite(server).putAll(Map.of("channels", Map.of("helpdesk", "velmerel"), "plugins", Map.of("urn:crisp.im:helpdesk:0", Map.of())));
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its threads "Timer-" followed by a number unless it is given a
        // name. The result is a snapshot of the threads alive at the time of the call.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** The file messages the sessions on the server hold. */
    @SuppressWarnings("unchecked")
    private static Stream<Map<String, Object>> fileMessages(StandInServer server) {
        // Flattens every session's message list and keeps those of type "file"; the cast is
        // unchecked because store records hold untyped values.
        return server.store().all("CrispSession").stream().flatMap(s -> ((List<Map<String, Object>>) s.get("messages")).stream()).filter(m -> "file".equals(m.get("type")));
    }

    /** The file picker's documents provider: the cached file of the uri's name, with its name, type and size. */
    public static final class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        /**
         * Answers every query with one row for the file named by the uri. File.length gives 0 for
         * a file that does not exist, so a wrong name yields a size of 0 rather than an error.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, "mime_type", OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), "text/plain", file.length()});
            return cursor;
        }

        /**
         * Opens the same cached file read-only; a missing file throws FileNotFoundException to the
         * reader.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "text/plain"; }
        /**
         * The provider is read-only: insert returns no uri, and delete and update report 0 rows
         * changed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static StandInServer signedIn() {
        StandInServer server = AppTest.server();
        // Each call adds another user with the same email; the token saved below is issued for
        // this new record.
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann", "lastName", "Lee");
        Context context = RuntimeEnvironment.getApplication();
        // Saving the token before launch lets the app start already signed in, so openChat can
        // wait for the user to load.
        UserStore.INSTANCE.setToken(context, server.tokenFor(ann));
        // the chat sends only over a network it sees as up
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Test d later replaces these capabilities to take the network down.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return server;
    }

    private static Map<String, Object> addWebsite(StandInServer server) {
        // The website's operator comes from this user: its first name goes into the server's
        // automatic reply and the operator list.
        Map<String, Object> sam = server.store().addUser("sam@example.com", "secret1", "firstName", "Sam");
        // Returns the stored record so that callers can add fields such as "confirms", "channels"
        // and "plugins".
        return server.store().add("CrispWebsite", "websiteID", WEBSITE, "website", "Velmerel", "domain", "velmerel.example", "operators", List.of(sam.get("id")));
    }

    /** Profile → "Chat with us": the chat screen the app starts. */
    private static ActivityController<ChatActivity> openChat(MainActivity activity) {
        AppTest.waitForView(activity, R.id.settings_menu);
        // The profile's options need the signed-in user, so the test waits for UserStore to load
        // it before navigating.
        AppTest.waitFor(() -> UserStore.INSTANCE.getUser() != null);
        tap(activity.findViewById(R.id.settings_menu));
        AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_profile);
        RecyclerView sections = activity.findViewById(R.id.option_recyclerview);
        // Scrolling to the last position makes the RecyclerView lay out the rows near the end, so
        // the chat row can be found.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        View row = waitForText(sections, activity.getString(R.string.profile_option_chat_with_us));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started activities, so the test builds ChatActivity from the
        // app's own intent; setup takes it through create, start and resume until it is visible.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }
}
