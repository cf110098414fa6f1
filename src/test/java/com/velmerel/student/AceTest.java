package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The Ace AI chat, opened from the hub by a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AceTest {
    private StandInServer server;
    private Map<String, Object> ann;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        if (controller != null) controller.close();
        System.setProperty(StandInServer.PROPERTY, StandInServer.shared().url());
        FirebaseRemoteConfig.setValuesForTest(Map.of());
    }

    @Test
    public void chatsWithAceThroughStreamedAnswersAndPrompts() {
        askWhatIs12Plus30WithARelatedQuestionStored();
        // a related question (a stored one that matches) is sent as the next message
        click(textView(find(R.id.related_questions_recyclerview), "What is 12 + 31?"));
        waitFor(() -> chatText().contains("12 + 31 = 43"));
        // a guided prompt of the answer, then a global prompt, are sent as the next messages
        click(textView(find(R.id.guided_prompt_recyclerview), "Tips for this question"));
        waitFor(() -> chatText().contains("You asked: \"Tips for this question"));
        click(textView(find(R.id.global_options_recyclerview), "Explain the answer"));
        waitFor(() -> chatText().contains("You asked: \"Explain the answer"));
        Map<String, Object> conversation = server.store().all("AceConversation").get(0);
        assertEquals("What is 12 + 30?", conversation.get("title"));
        assertEquals(4, ((List<?>) conversation.get("messages")).size());
        // a new chat from the menu starts over with the greeting
        click(find(R.id.menu_button));
        click(find(R.id.button_new_chat));
        waitFor(() -> !chatText().contains("= 42") && chatText().contains("Hi Ann! I am Ace."));
    }

    @Test
    public void chatHistoryListsOpensRenamesAndDeletesConversations() {
        Map<String, Object> conversation = renameFractionsFromTheHistory();
        ((EditText) find(R.id.ace_chat_title_input)).setText("Halves");
        click(find(R.id.button_save));
        waitFor(() -> find(R.id.ace_chat_title_input) == null && row("Halves") != null);
        assertEquals("Halves", conversation.get("title"));
        // open
        click(row("Halves"));
        waitFor(() -> chatText().contains("It is one eighth."));
        // delete
        click(find(R.id.history_menu));
        waitFor(() -> row("Halves") != null);
        click(row("Halves").findViewById(R.id.menu_button));
        click(find(R.id.delete_chat));
        click(find(R.id.button_delete));
        waitFor(() -> server.store().all("AceConversation").isEmpty());
    }

    @Test
    public void aRenameGoesToItsConversationAfterTheScreenIsRecreated() {
        Map<String, Object> conversation = renameFractionsFromTheHistory();
        activity = controller.recreate().get();
        waitFor(() -> find(R.id.ace_chat_title_input) != null);
        ((EditText) find(R.id.ace_chat_title_input)).setText("Halves");
        click(find(R.id.button_save));
        waitFor(() -> "Halves".equals(conversation.get("title")));
    }

    /**
     * The camera is a device: the gallery and file paths carry the job; native graphics decode the picked files,
     * SnapsolveTest's stand-in PDF engine reads the PDF.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = SnapsolveTest.PdfEngine.class)
    public void aPickedImageOrPdfPageIsCroppedUploadedAndAnswered() throws Exception {
        // the cropper asks the GPU for its largest texture: there is none here, so it gets a phone's
        Field maxTexture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 4096);
        File notImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        java.nio.file.Files.writeString(notImage.toPath(), "not an image");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        AppTest.photo(photo, "What is 12 + 30?");
        openAce();
        // a file that is no image shows the image error and stays on the chat
        pick(R.id.button_gallery, notImage);
        String error = activity.getString(R.string.error_image_taking);
        waitFor(() -> viewWithText(error) != null);
        assertNotNull(find(R.id.user_input_text));
        // an image is cropped, uploaded (the stand-in reads its question in it) and answered
        pick(R.id.button_gallery, photo);
        waitFor(() -> find(R.id.image_view) != null && ((CropImageView) find(R.id.image_view)).getCropRect() != null);
        click(find(R.id.use_button));
        waitFor(() -> chatText().contains("12 + 30 = 42"));
        assertNotNull(find(R.id.user_image_fetch_image));
        Map<String, Object> conversation = server.store().all("AceConversation").get(0);
        assertEquals(1, conversation.get("files"));
        // a PDF's page is cropped and uploaded to the same chat; its blank (white) page has no text, so the app
        // sends its no-text marker with the image
        File pdf = new File(activity.getCacheDir(), "sheet.pdf");
        java.nio.file.Files.writeString(pdf.toPath(), "%PDF-1.4\n1 0 obj <</Type /Page /MediaBox [0 0 200 100]>> endobj\n%%EOF\n");
        waitFor(() -> find(R.id.user_input_text).isEnabled());
        assertEquals("application/pdf", pick(R.id.button_folder, pdf).getType());
        waitFor(() -> find(R.id.page_indicator) != null);
        click(find(R.id.use_button));
        waitFor(() -> find(R.id.image_view) != null && ((CropImageView) find(R.id.image_view)).getCropRect() != null);
        click(find(R.id.use_button));
        List<?> messages = (List<?>) conversation.get("messages");
        waitFor(() -> messages.size() == 2 && chatText().contains("I got your image"));
        assertEquals("NOT_TEXT_FOUND", ((Map<?, ?>) messages.get(1)).get("userMessage"));
        assertEquals(2, conversation.get("files"));
    }

    @Test
    public void showImagePollsTheGeneratedImageUntilItShows() {
        openAce();
        send("A force of ten newtons pushes a cart: what is its acceleration?");
        waitFor(() -> viewWithText("Show Image") != null);
        click(viewWithText("Show Image"));
        // the first poll finds the task started, the next one gets the image
        waitFor(() -> find(R.id.ace_image_fetch_image) != null);
        Map<String, Object> task = server.store().all("AceImageTask").get(0);
        assertEquals(2, task.get("polls"));
    }

    @Test
    public void readsAloudSharesTakesFeedbackTellsAboutAceAndOpensTheSearchResult() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        openHub();
        Object q = server.store().add("QuestionType", "text", "What is 2 + 2?", "slug", "two-plus-two", "isActive", true).get("id");
        server.store().add("AnswerType", "question", q, "videoUrl", "sum.mp4", "isFinal", true);
        server.store().add("QuestionMetaType", "question", q, "book", server.store().add("BookType", "title", "Arithmetic", "slug", "arithmetic").get("id"));
        clickAce();
        send("What is 2 + 2?");
        waitFor(() -> chatText().contains("2 + 2 = 4"));
        // read aloud, once the platform's speech engine is ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(find(R.id.play_audio_button));
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().contains("2 + 2 = 4"));
        // share
        waitFor(() -> find(R.id.share_button).isEnabled());
        click(find(R.id.share_button));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/acechat/share/"));
        // feedback
        click(find(R.id.menu_button));
        click(find(R.id.button_feedback));
        click(find(R.id.button_positive));
        ((EditText) find(R.id.feedback_text)).setText("Clear answer");
        click(find(R.id.button_send));
        waitFor(() -> !server.store().all("AceFeedback").isEmpty());
        assertEquals("Clear answer", server.store().all("AceFeedback").get(0).get("feedback"));
        // about Ace
        waitFor(() -> find(R.id.feedback_text) == null);
        click(find(R.id.powered_by_branding));
        assertNotNull(find(R.id.ace_gleeful));
        // the answer's video card opens its question's page
        View card = find(R.id.ace_question_video_container);
        while (card.getId() != R.id.ace_message) card = (View) card.getParent();
        click(card);
        waitFor(() -> find(R.id.question_data_container) != null);
    }

    @Test
    public void readingAloudLeavesOutTheRelatedQuestions() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        askWhatIs12Plus30WithARelatedQuestionStored();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(find(R.id.play_audio_button));
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        assertTrue(spoken, spoken.contains("12 + 30 = 42") && !spoken.contains("12 + 31") && !spoken.contains("{"));
    }

    /** Opens Ace with two stored questions and asks the first; its answer relates the second. */
    private void askWhatIs12Plus30WithARelatedQuestionStored() {
        openHub();
        server.store().add("QuestionType", "text", "What is 12 + 30?", "slug", "sum-42", "isActive", true);
        server.store().add("QuestionType", "text", "What is 12 + 31?", "slug", "sum-43", "isActive", true);
        clickAce();
        send("What is 12 + 30?");
        waitFor(() -> chatText().contains("12 + 30 = 42"));
    }

    @Test
    public void aFailingServerShowsTheChatErrorMessage() {
        openHub();
        // the Ace client is built when Ace opens: point it at a port where nothing answers
        System.setProperty(StandInServer.PROPERTY, "http://localhost:1");
        clickAce();
        send("Hello Ace");
        String error = activity.getString(R.string.ace_chat_generic_error_message);
        waitFor(() -> chatText().contains(error));
        // the error takes the answer's place, under the question
        String chat = chatText();
        assertTrue(chat.contains("Hello Ace\n") && chat.indexOf("Hello Ace\n") < chat.indexOf(error));
    }

    private void openHub() {
        server = AppTest.server();
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_ace_chat_options", "{\"enabled\":true}"));
        ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
        controller = AppTest.launch();
        activity = controller.get();
        AppTest.waitForView(activity, R.id.hub_button_ace_container);
    }

    /** Opens the rename dialog of Ann's stored conversation "Fractions" from Ace's history list; returns it. */
    private Map<String, Object> renameFractionsFromTheHistory() {
        openHub();
        Map<String, Object> message = new HashMap<>(Map.of("id", 1, "userMessage", "What is half of a quarter?",
                "assistantMessage", "It is one eighth.", "metadata", Map.of(), "createdAt", "2026-01-05T10:00:00.000Z",
                "source", "mobile_app/android"));
        Map<String, Object> conversation = server.store().add("AceConversation", "user", ann.get("id"), "uuid", "c-1",
                "title", "Fractions", "createdAt", "2026-01-05T10:00:00.000Z", "updatedAt", "2026-01-05T10:00:00.000Z",
                "messages", new ArrayList<>(List.of(message)));
        clickAce();
        click(find(R.id.history_menu));
        waitFor(() -> row("Fractions") != null);
        click(row("Fractions").findViewById(R.id.menu_button));
        click(find(R.id.rename_chat));
        return conversation;
    }

    private void clickAce() {
        click(activity.findViewById(R.id.hub_button_ace_container).findViewById(R.id.button_content));
        AppTest.waitForView(activity, R.id.user_input_text);
    }

    private void openAce() {
        openHub();
        clickAce();
    }

    /** Picks the file through the gallery or folder button; returns the picker's intent. */
    private Intent pick(int button, File file) {
        click(find(R.id.button_plus));
        click(find(button));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return pick;
    }

    private void send(String text) {
        waitFor(() -> find(R.id.user_input_text).isEnabled());
        ((EditText) find(R.id.user_input_text)).setText(text);
        click(find(R.id.button_send));
    }

    /** Clicks, then lets the app's click lock (half a second) run out. */
    private static void click(View v) {
        assertNotNull(v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Like AppTest.waitFor, with the app's clock running too (its delays and polls). */
    private static void waitFor(BooleanSupplier condition) {
        AppTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /** Every window's root (activity, dialogs, popups), the newest first. */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> c = Class.forName("android.view.WindowManagerGlobal");
            Object global = c.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = c.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) f.get(global));
            java.util.Collections.reverse(views);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with this id in the newest window that has one. */
    private static View find(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** The list row that shows this text, or null (the open chat's title shows it too, outside any list). */
    private static View row(String text) {
        for (View root : roots()) {
            View v = textView(root, text);
            while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView))
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) return v;
        }
        return null;
    }

    private static TextView viewWithText(String text) {
        for (View root : roots()) {
            TextView v = textView(root, text);
            if (v != null) return v;
        }
        return null;
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The HTML of every chat bubble shown. */
    private String chatText() {
        List<String> out = new ArrayList<>();
        collectWebViews(activity.findViewById(R.id.messages_recyclerview), out);
        return String.join("\n", out);
    }

    private static void collectWebViews(View v, List<String> out) {
        if (v instanceof WebView) {
            if (v.isShown() && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null)
                out.add(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWebViews(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
