package com.velmerel.student;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Ace AI chat, opened from the hub by a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AceTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        if (controller != null) controller.close();
        System.setProperty(StandInServer.PROPERTY, StandInServer.shared().url());
        FirebaseRemoteConfig.setValuesForTest(Map.of());
    }

    @Test
    public void sendsAMessageAndShowsTheStreamedAnswer() {
        openAce();
        send("What is 12 + 30?");
        AppTest.waitFor(() -> chatText().contains("12 + 30 = 42"));
        assertTrue(chatText().contains("What is 12 + 30?"));
    }

    @Test
    public void aFailingServerShowsTheChatErrorMessage() {
        openHub();
        // the Ace client is built when Ace opens: point it at a port where nothing answers
        System.setProperty(StandInServer.PROPERTY, "http://localhost:1");
        clickAce();
        send("Hello Ace");
        String error = activity.getString(R.string.ace_chat_generic_error_message);
        AppTest.waitFor(() -> chatText().contains(error));
    }

    private void openHub() {
        server = AppTest.server();
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_ace_chat_options", "{\"enabled\":true}"));
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
        controller = AppTest.launch();
        activity = controller.get();
        AppTest.waitForView(activity, R.id.hub_button_ace_container);
    }

    private void clickAce() {
        click(activity.findViewById(R.id.hub_button_ace_container).findViewById(R.id.button_content));
        AppTest.waitForView(activity, R.id.user_input_text);
    }

    private void openAce() {
        openHub();
        clickAce();
    }

    private void send(String text) {
        AppTest.waitFor(() -> activity.findViewById(R.id.user_input_text).isEnabled());
        ((EditText) activity.findViewById(R.id.user_input_text)).setText(text);
        click(activity.findViewById(R.id.button_send));
    }

    /** Clicks, then lets the app's click lock (half a second) run out. */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The HTML of every chat bubble shown. */
    private String chatText() {
        List<String> out = new ArrayList<>();
        collectWebViews(activity.findViewById(R.id.messages_recyclerview), out);
        return String.join("\n", out);
    }

    private static void collectWebViews(View v, List<String> out) {
        if (v instanceof WebView) {
            if (v.getVisibility() == View.VISIBLE && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null)
                out.add(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWebViews(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
