/*
 * Opens question pages through deep links on a running MainActivity and checks playback, answer
 * text, actions written back to the StandInServer's Store, and the gate for students without a
 * subscription. seed builds one book with a chapter, a section and three questions: q-1 has no
 * educator answer, q-2 has a final video answer and a text answer, and q-3 has only a non-final
 * answer. open then adds the student, resets stored preferences, launches the app and triggers the
 * link. close closes the controller after each test. Server-side effects are checked by counting
 * or reading Store records, polled with await because requests finish asynchronously.
 */
package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.standin.Store;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.general.FeedbackPromptBottomSheetDialog;
import com.velmerel.student.general.FlagAnswerDialog;
import com.velmerel.student.util.PreferencesDataStoreUtil;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The question pages: a textbook question (video, text answer, neighbours, like/flag/request/share),
 * an ask question ("I got it", AI steps, request, flag), the AI video poll and the answer gate.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPageTest {
    private StandInServer server;
    private Store store;
    /**
     * Set by open and closed in close, so every test must call open before it touches activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Map<String, Object> user;
    private Map<String, Object> q2;
    private Map<String, Object> q3;

    @Before
    public void seed() {
        server = AppTest.server();
        store = server.store();
        FirebaseRemoteConfig.setValuesForTest(Map.of());
        Map<String, Object> educator = store.add("MyUserType", "firstName", "Eve", "lastName", "Stone", "permissions", List.of("educator"));
        Map<String, Object> book = store.add("BookType", "title", "Calculus", "slug", "calculus", "author", "Stewart", "edition", 8);
        Map<String, Object> chapter = store.add("ChapterType", "book", book.get("id"), "title", "Limits", "number", 1, "slug", "limits");
        Map<String, Object> section = store.add("SectionType", "chapter", chapter.get("id"), "title", "Intro", "number", 1, "slug", "intro");
        question(book, chapter, section, 1);
        q2 = question(book, chapter, section, 2);
        q3 = question(book, chapter, section, 3);
        // q2's final answer at rank 1, with a CDN URL served by the test server.
        store.add("AnswerType", "question", q2.get("id"), "isFinal", true, "rank", 1, "videoUrl", "a2.mp4",
                "cdnUrl", server.url() + "/videos/a2.mp4", "educator", educator.get("id"));
        // The active, correct text answer that the page renders into the answer WebView.
        store.add("TextAnswerType", "question", q2.get("id"), "text", "The limit is 4", "isActive", true, "isCorrect", true);
        // q3 has only a draft answer: the page shows it as the recommended one
        store.add("AnswerType", "question", q3.get("id"), "isFinal", false, "rank", 2, "videoUrl", "a3.mp4",
                "cdnUrl", server.url() + "/videos/a3.mp4", "educator", educator.get("id"));
    }

    @After
    public void close() {
        // Null when a test fails before open is reached.
        if (controller != null) controller.close();
    }

    private Map<String, Object> question(Map<String, Object> book, Map<String, Object> chapter, Map<String, Object> section, int n) {
        // Slug q-n and problem number n tie the question to the book, chapter and section; the
        // page header then reads "Problem n".
        Map<String, Object> q = store.add("QuestionType", "text", "Find limit " + n, "slug", "q-" + n, "isActive", true);
        store.add("QuestionMetaType", "question", q.get("id"), "book", book.get("id"), "chapter", chapter.get("id"),
                "section", section.get("id"), "problemNumber", n);
        return q;
    }

    /** Signs in a student (subscribed only through the server's record), starts the app and opens the link. */
    private void open(String path, boolean subscribed, int unlocks) {
        // remainingUnlocks is the number of free unlocks the student holds; the unlock test
        // expects it to drop from 1 to 0.
        user = store.addUser("ann@example.com", "secret1", "firstName", "Ann", "remainingUnlocks", unlocks);
        // The subscription ends 86,400 s (one day) after now, so it is still current for the whole
        // test.
        if (subscribed) user.put("subscription", Map.of("service", "google", "plan_id", "monthly",
                "current_period_end", Instant.now().getEpochSecond() + 86_400));
        // The app's preferences outlive a test in this JVM: start as a fresh install would
        Context context = RuntimeEnvironment.getApplication();
        UserStore.INSTANCE.removeSubData(context);
        // These keys control the review prompt that the like test waits for.
        for (String key : List.of("HAS_PROMPTED_REVIEW", "QUESTION_VIEWED_COUNT", "APP_REVIEW_PROMPT_COOLDOWN_DATE_KEY"))
            PreferencesDataStoreUtil.INSTANCE.removeKey(context, key);
        UserStore.INSTANCE.setToken(context, server.tokenFor(user));
        controller = AppTest.launch();
        activity = controller.get();
        // The link is triggered only once the main pager is visible.
        await(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
        // triggerDeepLink returns true when the app takes the path.
        assertTrue(activity.triggerDeepLink(Uri.parse("velmerel://www.velmerel.com" + path), null));
    }

    /** Like AppTest.waitFor, but lets the main looper's clock run, so delays and click locks end. */
    private static void await(BooleanSupplier condition) {
        // Gives up after 20 s of real time. Each round moves the looper's clock 100 ms and sleeps
        // 10 ms, so work on other threads, such as calls to the server, can finish.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void click(View view) {
        // Fails when the view has no click listener. The 600 ms idle runs the posted work and lets
        // the click lock expire.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private boolean loaded() {
        // The page counts as loaded when the data container is shown and its placeholder is not.
        return shown(R.id.question_data_container) && !shown(R.id.question_data_placeholder);
    }

    private boolean shown(int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    private String problemHeader() {
        TextView header = activity.findViewById(R.id.problem_number_header);
        // Empty while the header is not inflated, so equality checks keep polling instead of
        // failing.
        return header == null ? "" : header.getText().toString();
    }

    private String playing(int videoId) {
        PlayerView view = activity.findViewById(videoId);
        Player player = view == null ? null : view.getPlayer();
        // Null when there is no player or no current item, which is what a locked page or a video
        // still being made gives.
        return player == null || player.getCurrentMediaItem() == null ? null
                : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static String html(View webView) {
        var data = shadowOf((WebView) webView).getLastLoadDataWithBaseURL();
        // Only HTML passed to loadDataWithBaseURL is seen here; other ways of loading the WebView
        // are not.
        return data == null ? "" : data.data;
    }

    private int count(String kind, String key, Object value) {
        return store.where(kind, key, value).size();
    }

    // ---- job 1: a textbook question with its video and text answer, then its neighbours

    @Test
    public void subscriberSeesTheTextbookAnswerAndMovesBetweenNeighbours() {
        open("/questions/q-2/", true, 0);
        // The header is checked as well, because loaded() alone could match a page that still
        // shows the previous question.
        await(() -> loaded() && "Problem 2".equals(problemHeader()));
        assertEquals(server.url() + "/videos/a2.mp4", playing(R.id.question_video));
        assertTrue(html(activity.findViewById(R.id.textbook_answer_text)).contains("The limit is 4"));
        // A subscriber gets no gate sheet.
        assertFalse(shown(R.id.bottom_sheet_container));
        // Opening the page records exactly one view of it on the server.
        await(() -> count("QuestionViewType", "question", q2.get("id")) == 1);

        click(activity.findViewById(R.id.next_video_button));
        await(() -> "Problem 3".equals(problemHeader()) && loaded());
        // No final answer: the recommended answer's video plays
        assertEquals(server.url() + "/videos/a3.mp4", playing(R.id.question_video));

        click(activity.findViewById(R.id.prev_video_button));
        await(() -> "Problem 2".equals(problemHeader()) && loaded());
        assertEquals(server.url() + "/videos/a2.mp4", playing(R.id.question_video));
    }

    @Test
    public void aSecondQuestionLinkInTheHubOpensItsQuestion() {
        open("/questions/q-2/", true, 0);
        await(() -> loaded() && "Problem 2".equals(problemHeader()));
        // the first link's page replaced the hub's whole stack; the second still reaches the hub and is handled
        assertTrue(activity.triggerDeepLink(Uri.parse("velmerel://www.velmerel.com/questions/q-3/"), null));
        await(() -> loaded() && "Problem 3".equals(problemHeader()));
    }

    // ---- job 2: like, flag, request a solution, share

    @Test
    public void subscriberLikesFlagsRequestsAndSharesAnAnswer() {
        // The answer id is read before open because likes and flags are stored against the answer,
        // not the question.
        Object answer = store.find("AnswerType", "question", q3.get("id")).get("id");
        open("/questions/q-3/", true, 0);
        await(() -> loaded() && "Problem 3".equals(problemHeader()));

        click(activity.findViewById(R.id.like_button));
        await(() -> count("LikeType", "answer", answer) == 1);
        // A first like asks for a review, which holds the page until it is closed
        await(() -> AppTest.findFragment(activity.getSupportFragmentManager(), FeedbackPromptBottomSheetDialog.class) != null);
        click(AppTest.findFragment(activity.getSupportFragmentManager(), FeedbackPromptBottomSheetDialog.class).requireDialog().findViewById(R.id.close_button));

        click(activity.findViewById(R.id.report_button));
        FlagAnswerDialog flag = AppTest.findFragment(activity.getSupportFragmentManager(), FlagAnswerDialog.class);
        assertNotNull(flag);
        RecyclerView options = flag.requireView().findViewById(R.id.report_options_recyclerview);
        // The flag reasons load into the dialog's list; the first reason is chosen and one flag
        // record is then expected.
        await(() -> options.getChildCount() > 0);
        click(options.getChildAt(0));
        await(() -> count("FlagType", "answer", answer) == 1);

        TextView request = activity.findViewById(R.id.request_button);
        click(request);
        // The request confirmation is a plain Dialog, found as the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.button_submit_question));
        await(() -> count("SolutionRequest", "question", q3.get("id")) == 1);
        // After the request, the button shows the requested label and is disabled.
        await(() -> activity.getString(R.string.ask_question_requested_button_v2).equals(request.getText().toString()));
        assertFalse(request.isEnabled());

        click(activity.findViewById(R.id.share_button));
        // Sharing starts a chooser. The intent it wraps carries text ending with the question
        // path, with no trailing slash.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/questions/q-3"));
    }

    // ---- job 3: an ask question's answer page

    @Test
    public void askAnswerPageConfirmsShowsAiStepsRequestsAndFlags() {
        Map<String, Object> educator = store.find("MyUserType", "firstName", "Eve");
        // An answered ask not yet confirmed, whose AI answer has five steps.
        Map<String, Object> ask = store.add("QAQuestionType", "text", "Why is the sky blue?", "slug", "ask-1", "isActive", true,
                "solutionStatus", Map.of("step", "ANSWERED", "answerConfirmed", false),
                "aiAnswer", Map.of("selectedAnswer", Map.of("text", "Scattering", "steps", List.of("Step A", "Step B", "Step C", "Step D", "Step E"))));
        Map<String, Object> qaAnswer = store.add("QAAnswerType", "question", ask.get("id"), "videoUrl", "qa.mp4",
                "cdnUrl", server.url() + "/videos/qa.mp4", "isActive", true, "isEncoded", true, "educator", educator.get("id"));
        // The accepted answer is added after the ask and put on the stored ask record, linking it
        // to the QA answer.
        ask.put("acceptedAnswers", List.of(store.add("AcceptedAnswerType", "qaAnswer", qaAnswer.get("id")).get("id")));
        open("/ask/question/ask-1/", true, 0);
        await(this::loaded);
        assertEquals(server.url() + "/videos/qa.mp4", playing(R.id.answer_video));

        // AI steps, and all of them once the page's "show all" link is tapped
        WebView steps = activity.findViewById(R.id.ai_answer_text_expand);
        assertTrue(shown(R.id.ai_answer_container_expand));
        // Collapsed, the HTML keeps the last step but leaves out a middle one.
        assertTrue(html(steps).contains("Step E"));
        assertFalse(html(steps).contains("Step C"));
        Object bridge = shadowOf(steps).getJavascriptInterface("javascript_bridge");
        try {
            // The "show all" link is in the page's HTML and calls the JavaScript interface
            // registered as javascript_bridge. The test calls that interface's showAllClicked
            // method by reflection.
            bridge.getClass().getMethod("showAllClicked").invoke(bridge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        await(() -> html(steps).contains("Step C"));

        click(activity.findViewById(R.id.button_i_got_it));
        // Confirming sets answerConfirmed to true on the server's ask record.
        await(() -> Boolean.TRUE.equals(((Map<?, ?>) store.get("QAQuestionType", ask.get("id")).get("solutionStatus")).get("answerConfirmed")));
        await(() -> shown(R.id.i_got_it_layout));

        click(activity.findViewById(R.id.report_button));
        FlagAnswerDialog flag = AppTest.findFragment(activity.getSupportFragmentManager(), FlagAnswerDialog.class);
        RecyclerView options = flag.requireView().findViewById(R.id.report_options_recyclerview);
        await(() -> options.getChildCount() > 0);
        click(options.getChildAt(0));
        await(() -> count("AskFlagType", "answer", qaAnswer.get("id")) == 1);
    }

    @Test
    public void askBestMatchPageRequestsASolution() {
        Map<String, Object> educator = store.find("MyUserType", "firstName", "Eve");
        // This QA answer names no question; it reaches the ask only through the recommendation
        // record.
        Map<String, Object> qaAnswer = store.add("QAAnswerType", "videoUrl", "qa.mp4", "cdnUrl", server.url() + "/videos/qa.mp4",
                "isActive", true, "isEncoded", true, "educator", educator.get("id"));
        Map<String, Object> ask = store.add("QAQuestionType", "text", "Why is the sky blue?", "slug", "ask-2", "isActive", true,
                "solutionStatus", Map.of("step", "BEST_MATCH", "answerConfirmed", false),
                "recommendations", List.of(store.add("RecommendedAnswerType", "qaAnswer", qaAnswer.get("id")).get("id")));
        open("/ask/question/ask-2/", true, 0);
        await(this::loaded);
        assertEquals(server.url() + "/videos/qa.mp4", playing(R.id.best_match_video));

        View request = activity.findViewById(R.id.request_button_v2);
        click(request);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_submit_question));
        // Requests are filtered by questionType, so the one counted is the request for the ask.
        await(() -> store.where("SolutionRequest", r -> "QAQuestion".equals(r.get("questionType"))).size() == 1);
        await(() -> !request.isEnabled());
        assertEquals(ask.get("id"), store.all("SolutionRequest").get(0).get("question"));
    }

    // ---- job 4: an AI video polled until it is ready

    @Test
    public void aiVideoIsPolledUntilReady() {
        // Turns on AI answers and AI video for the page.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_ai_answer_style",
                "{\"show_ai_answer\": true, \"show_ai_video\": true, \"ai_answer_display_style\": \"DEFAULT\"}"));
        // q1 has no educator's answer: an AI video is being made for it
        Map<String, Object> video = store.add("GeneratedVideoAnswerType", "question", store.find("QuestionType", "slug", "q-1").get("id"), "videoUrl", "ai.mp4",
                "isEncoded", false, "isActive", true);
        open("/questions/q-1/", true, 0);
        await(this::loaded);
        // The player's generating indicator (its controller may be hidden)
        await(() -> activity.findViewById(R.id.exo_progress_indicator).getVisibility() == View.VISIBLE);
        // Nothing plays while the video is not yet encoded.
        assertNull(playing(R.id.question_video));

        // The stored record is changed in place, and the page's next poll sees it. Once the video
        // is encoded and has a CDN URL, the player loads it and the indicator hides.
        video.put("isEncoded", true);
        video.put("cdnUrl", server.url() + "/videos/ai.mp4");
        await(() -> (server.url() + "/videos/ai.mp4").equals(playing(R.id.question_video)));
        assertEquals(View.GONE, activity.findViewById(R.id.exo_progress_indicator).getVisibility());
    }

    // ---- job 5: the answer gate

    @Test
    public void unsubscribedUserUnlocksTheAnswerWithAnUnlock() {
        // No subscription and one unlock to spend.
        open("/questions/q-2/", false, 1);
        await(() -> shown(R.id.bottom_sheet_container));
        assertNull(playing(R.id.question_video));
        View useUnlock = activity.findViewById(R.id.use_unlock_button);
        // The button waits for the rewarded ad, which the stand-in never serves
        await(useUnlock::isEnabled);

        click(useUnlock);
        await(() -> !shown(R.id.bottom_sheet_container));
        assertEquals(1, count("Unlock", "question", q2.get("id")));
        // The server takes the unlock, leaving 0.
        assertEquals(0, store.get("MyUserType", user.get("id")).get("remainingUnlocks"));
        assertEquals(server.url() + "/videos/a2.mp4", playing(R.id.question_video));
    }

    @Test
    public void unsubscribedUserWithoutUnlocksIsOfferedASubscriptionAndNeverGetsTheAnswer() {
        // Book → chapter → question, so that leaving the question returns to the chapter
        open("/books/chapter/limits/", false, 0);
        RecyclerView questions = activity.findViewById(R.id.questions_recyclerview);
        await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 3);
        // The list sits in a bottom sheet that Robolectric doesn't lay out on its own
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1080, 1920);
        // Position 1 in the chapter list is q-2.
        click(questions.findViewHolderForAdapterPosition(1).itemView);
        // The view is recorded even though the answer stays locked.
        await(() -> count("QuestionViewType", "question", q2.get("id")) == 1);
        // The store sells nothing here, so the offer closes at once, and with it the locked page
        await(() -> activity.findViewById(R.id.question_video) == null && shown(R.id.questions_recyclerview));
        assertTrue(store.all("Unlock").isEmpty());
        // Closing the offer leaves a try-again-later snackbar, and no Unlock record is created.
        assertEquals(activity.getString(R.string.error_try_again_later), latestSnackbarText());
    }

    private String latestSnackbarText() {
        // Looks up the Material snackbar's text view; null when no snackbar is showing.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
