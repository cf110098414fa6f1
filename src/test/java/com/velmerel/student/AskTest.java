/*
 * Drives the ask feature end to end under Robolectric against StandInServer. Each test seeds store
 * rows, launches MainActivity and reaches the ask page through the hub's ask entry. It then taps
 * views and checks both the screen and what the server stored. signedIn runs before every test: it
 * empties the server, seeds one subject with its curriculum 38 and signs Ann in, so every ask the
 * app posts carries Ann and course 38. The helpers share one pattern: click advances the looper
 * past listener delays, await polls while advancing the looper clock, and waitForFragment searches
 * nested fragment managers.
 */
package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.ask.AskFragment;
import com.velmerel.student.ask.AskQuestionFragmentV1;
import com.velmerel.student.ask.NewQuestionCropDialog;
import com.velmerel.student.ask.NewQuestionDialogV1;
import com.velmerel.student.ask.QuestionAskedDialog;
import com.velmerel.student.ask.QuestionFragmentV1;
import com.velmerel.student.ask.SubjectSelectDialog;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.util.AWSTSUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ask feature from the hub: the feed of asks, asking a question with a photo, an ask's answers.
 * Native graphics decode the gallery photo (its file descriptor needs the JVM's java.io opened to Robolectric).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AskTest {
    /**
     * Set fresh by signedIn for each test; the tests check what the app sent by reading rows from
     * its store().
     */
    private StandInServer server;
    /**
     * Ann's user row as the store returned it. Tests put fields on it before launch, and its id is
     * compared with the student of each posted ask.
     */
    private Map<String, Object> ann;

    /**
     * The curriculum links to the subject through the subject's generated id. pickSubject expects
     * the first picker row to show Algebra, and the posting test expects course 38; both come from
     * these rows. The token is stored before any launch, so the app starts signed in.
     */
    @Before
    public void signedIn() {
        server = AppTest.server();
        Map<String, Object> subject = server.store().add("SubjectType", "title", "Math");
        server.store().add("CurriculumType", "id", 38, "title", "Algebra", "subject", subject.get("id"));
        ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
        // the app-wide upload LiveData starts fresh: the last test's closing post of null, never run, would hold back this test's
        AWSTSUtil.INSTANCE.setTransferData(new MutableLiveData<>());
    }

    /**
     * Ann's ask is added before Bob's, so with newest first, Bob's ask sits at position 0.
     */
    @Test
    public void feedShowsTheUsersAndOthersAsksAndHowItWorks() {
        Map<String, Object> bob = server.store().addUser("bob@example.com", "secret2", "firstName", "Bob");
        ask(ann, "What is the derivative of x squared?");
        ask(bob, "How do I factor a quadratic equation?");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView list = openAsk(activity, false);
            // Waits for both the item count and a laid-out child, because rowText needs a bound
            // view holder and not just adapter data.
            await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
            // newest first
            assertEquals("How do I factor a quadratic equation?", rowText(list, 0));
            // Row 1 may lie off screen; scrolling to it and waiting for its holder keeps rowText
            // from getting null.
            list.scrollToPosition(1);
            await(() -> list.findViewHolderForAdapterPosition(1) != null);
            assertEquals("What is the derivative of x squared?", rowText(list, 1));

            click(activity.findViewById(R.id.button_how_it_works));
            // The how-it-works sheet is taken as the latest Dialog shown, not looked up through
            // the fragment managers.
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            click(sheet.findViewById(R.id.button_got_it));
            assertFalse(sheet.isShowing());
        }
    }

    /** The camera is a device: its photo comes here through the same dialogs' gallery path, cropped and read by MathPix. */
    @Test
    public void aGalleryPhotoIsCroppedReadUploadedAndPosted() throws Exception {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            // Passing true opens the new question dialog straight from the hub's ask button
            // instead of the feed.
            openAsk(activity, true);
            // The cropper asks the device's GL for its largest texture; there is no GL here, so that answer is given
            Field texture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
            texture.setAccessible(true);
            texture.setInt(null, 4096);
            NewQuestionDialogV1 dialog = pickSubject(activity);
            // The dialog's views live in its own window, so they are looked up from that window's
            // decor view and not from the activity.
            View root = dialog.requireDialog().getWindow().getDecorView();

            File photo = new File(activity.getCacheDir(), "photo.png");
            // The text drawn here is what the test later expects back as the ask's ocrText.
            AppTest.photo(photo, "Find the limit of 3x + 1");
            click(root.findViewById(R.id.button_gallery));
            // The gallery button starts a GET_CONTENT picker for a result. Answering it with the
            // file's Uri plays the gallery's part and leads on to the crop dialog.
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

            NewQuestionCropDialog crop = waitForFragment(activity, NewQuestionCropDialog.class);
            CropImageView cropper = crop.requireDialog().findViewById(R.id.image_view);
            // Use is tapped only once the crop view reports a crop rectangle for the loaded photo.
            await(() -> cropper.getCropRect() != null);
            click(crop.requireDialog().findViewById(R.id.use_button));
            // attached only once the stand-in's OCR has read the cropped image
            await(() -> root.findViewById(R.id.question_image_contents).getVisibility() == View.VISIBLE);
            // Once the photo is attached, the crop dialog is gone, the gallery button is disabled,
            // and the post button is activated even though no text was typed.
            assertFalse(crop.isAdded());
            assertFalse(root.findViewById(R.id.button_gallery).isEnabled());
            assertTrue(root.findViewById(R.id.button_post).isActivated());

            // posted with no text: the photo goes up to S3 and the ask carries its key and OCR text
            click(root.findViewById(R.id.button_post));
            waitForFragment(activity, QuestionAskedDialog.class);
            // get(0) is the app's ask, because signedIn seeds no asks and the store is emptied for
            // each test.
            Map<String, Object> ask = server.store().all("QAQuestionType").get(0);
            assertEquals("Find the limit of 3x + 1", ask.get("ocrText"));
            // The ask's imageUrl is the key of the uploaded object, which must exist, non-empty,
            // under /ask_images/ in the server's store.
            assertTrue(server.store().file("/ask_images/" + ask.get("imageUrl")).length > 0);
        }
    }

    /**
     * Posts text with no photo, checks the stored ask's fields, and then checks that the feed
     * behind the dialogs shows the new row once both dialogs are gone.
     */
    @Test
    public void postingAQuestionShowsTheAskedDialogThenTheFeedRow() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView list = openAsk(activity, true);
            NewQuestionDialogV1 dialog = pickSubject(activity);
            ((TextView) dialog.requireDialog().findViewById(R.id.question_text)).setText("Solve x squared equals four");
            click(dialog.requireDialog().findViewById(R.id.button_post));
            QuestionAskedDialog asked = waitForFragment(activity, QuestionAskedDialog.class);

            List<Map<String, Object>> asks = server.store().all("QAQuestionType");
            assertEquals(1, asks.size());
            assertEquals("Solve x squared equals four", asks.get(0).get("text"));
            // Both sides are compared as strings, so a numeric id and its string form still match.
            assertEquals(String.valueOf(ann.get("id")), String.valueOf(asks.get(0).get("student")));
            // 38 is the Algebra curriculum seeded in signedIn, which pickSubject chooses.
            assertEquals("38", String.valueOf(asks.get(0).get("course")));

            // After the asked dialog is dismissed, the new question dialog must leave too, and the
            // feed must reload to exactly one bound row.
            asked.dismiss();
            await(() -> !dialog.isAdded() && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            assertEquals("Solve x squared equals four", rowText(list, 0));
        }
    }

    /**
     * Makes two invalid posts in one dialog. Empty text gives the missing-question message. "Too
     * short" is 9 characters, which gives the too-short message formatted with 10. The store stays
     * empty throughout.
     */
    @Test
    public void anEmptyOrShortQuestionShowsItsErrorAndPostsNothing() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            openAsk(activity, true);
            NewQuestionDialogV1 dialog = pickSubject(activity);
            View root = dialog.requireDialog().getWindow().getDecorView();

            click(root.findViewById(R.id.button_post));
            // snackbarText waits out each snackbar, so the next post's message is shown rather
            // than queued behind it.
            assertEquals(activity.getString(R.string.error_missing_question), snackbarText(root));

            ((TextView) root.findViewById(R.id.question_text)).setText("Too short");
            click(root.findViewById(R.id.button_post));
            assertEquals(activity.getString(R.string.error_question_too_short, 10), snackbarText(root));
            assertTrue(server.store().all("QAQuestionType").isEmpty());
        }
    }

    /** Ann has no subscription: the answer stays locked until she uses her one unlock on it. */
    @Test
    public void openingAnAnsweredAskAndUsingAnUnlockShowsTheEducatorsAnswer() {
        // Set before launch, so the locked answer offers one unlock; after it is used, the user
        // row is expected to hold 0.
        ann.put("remainingUnlocks", 1);
        Map<String, Object> eve = server.store().addUser("eve@example.com", "secret3", "firstName", "Eve", "lastName", "Tutor");
        Map<String, Object> ask = ask(ann, "What is the integral of two x?");
        // The answer's cdnUrl points at the server's /videos path; once unlocked, the player's
        // media item must use exactly this URL.
        Map<String, Object> answer = server.store().add("QAAnswerType", "educator", eve.get("id"), "question", ask.get("id"), "isActive", true, "isEncoded", true,
                "videoUrl", "qa.mp4", "cdnUrl", server.url() + "/videos/qa.mp4");
        // Links the answer to the ask through an AcceptedAnswerType row whose id goes into
        // acceptedAnswers, and marks the ask ANSWERED but not confirmed.
        ask.put("acceptedAnswers", List.of(server.store().add("AcceptedAnswerType", "qaAnswer", answer.get("id")).get("id")));
        ask.put("solutionStatus", Map.of("step", "ANSWERED", "answerConfirmed", false));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView list = openAsk(activity, false);
            await(() -> list.getChildCount() == 1);
            assertTrue(list.getChildAt(0).performClick());

            AskQuestionFragmentV1 page = waitForFragment(activity, AskQuestionFragmentV1.class);
            await(() -> page.getView() != null && "What is the integral of two x?".equals(
                    ((TextView) page.requireView().findViewById(R.id.question_text)).getText().toString()));
            // The educator is shown as first name plus last initial, so Eve and Tutor give "Eve
            // T.".
            assertEquals("Eve T.", ((TextView) page.requireView().findViewById(R.id.answer_educator_name)).getText().toString());

            View sheet = page.requireView().findViewById(R.id.bottom_sheet_container);
            await(sheet::isShown);
            PlayerView video = page.requireView().findViewById(R.id.answer_video);
            // While the answer is locked, no player is attached to the video view.
            assertNull(video.getPlayer());
            View useUnlock = sheet.findViewById(R.id.use_unlock_button);
            // enabled once the rewarded ad, which the stand-in never serves, has failed to load
            await(useUnlock::isEnabled);
            click(useUnlock);
            await(() -> !sheet.isShown());
            // One Unlock row for this ask, and remainingUnlocks going from 1 to 0, show that the
            // unlock reached the server.
            assertEquals(1, server.store().where("Unlock", "askQuestion", ask.get("id")).size());
            assertEquals(0, server.store().get("MyUserType", ann.get("id")).get("remainingUnlocks"));
            assertEquals(server.url() + "/videos/qa.mp4", video.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }

    /** With textbook-as-ask on, the feed lists the user's requested questions; a textbook one opens on the ask graph's question page. */
    @Test
    public void aRequestedTextbookQuestionInTheFeedOpensItsQuestionPage() {
        // This remote config JSON turns on ask_home_page_access. The finally block resets the
        // values so that later tests in the same JVM do not inherit them.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_textbook_revamp_styles", "{\"ask_home_page_access\": true}"));
        // Seeds a textbook question with its book meta and Ann's SolutionRequest for it, typed
        // Question; the feed lists that request as her one row.
        Map<String, Object> q = server.store().add("QuestionType", "text", "Find the limit of x over x", "slug", "limit", "isActive", true);
        Object book = server.store().add("BookType", "title", "Calculus", "slug", "calculus").get("id");
        server.store().add("QuestionMetaType", "question", q.get("id"), "book", book, "problemNumber", 3);
        server.store().add("SolutionRequest", "user", ann.get("id"), "question", q.get("id"), "questionType", "Question");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView list = openAsk(activity, false);
            await(() -> list.getChildCount() == 1);
            assertTrue(list.getChildAt(0).performClick());

            QuestionFragmentV1 page = waitForFragment(activity, QuestionFragmentV1.class);
            // The question text is rendered in a WebView, so it is read back from the HTML last
            // loaded into it.
            await(() -> page.getView() != null && html(page.requireView().findViewById(R.id.question_text)).contains("Find the limit of x over x"));
        } finally {
            FirebaseRemoteConfig.setValuesForTest(Map.of());
        }
    }

    // ---- helpers

    private static String html(WebView view) {
        // Returns the HTML last passed to loadDataWithBaseURL, or "" before any load, so await can
        // poll it with no null check.
        var data = shadowOf(view).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    /**
     * Adds an ask by this student in course 38 at the ASKED step, then gives it a slug built from
     * its generated id, such as ask-5 for id 5. Tests add answers and statuses to the returned
     * map.
     */
    private Map<String, Object> ask(Map<String, Object> student, String text) {
        Map<String, Object> ask = server.store().add("QAQuestionType", "student", student.get("id"), "text", text, "course", 38,
                "solutionStatus", Map.of("step", "ASKED", "answerConfirmed", false));
        ask.put("slug", "ask-" + ask.get("id"));
        return ask;
    }

    /** From the hub's ask entry: its card (the feed) or its ask button (the new question dialog). */
    private static RecyclerView openAsk(MainActivity activity, boolean askButton) {
        AppTest.waitForView(activity, R.id.hub_button_ask_container);
        View entry = activity.findViewById(R.id.hub_button_ask_container);
        // With askButton the entry's ask button is tapped, which leads to the new question dialog;
        // otherwise its card content is tapped, which opens the feed.
        click(entry.findViewById(askButton ? R.id.ask_button : R.id.button_content));
        waitForFragment(activity, AskFragment.class);
        // the list shows only once the feed has asks: the page is there when its ask button is
        AppTest.waitForView(activity, R.id.button_type_question);
        // The list may still be empty when returned, so callers wait on its adapter and children.
        return activity.findViewById(R.id.questions_recyclerview);
    }

    /** The new question dialog opens with the subject picker; picks its first subject. */
    private static NewQuestionDialogV1 pickSubject(MainActivity activity) {
        // The subject picker opens over the new question dialog, so both are waited for. Tapping
        // the first row must set the dialog's subject title to Algebra, the curriculum seeded in
        // signedIn.
        NewQuestionDialogV1 dialog = waitForFragment(activity, NewQuestionDialogV1.class);
        SubjectSelectDialog subjects = waitForFragment(activity, SubjectSelectDialog.class);
        RecyclerView rows = subjects.requireDialog().findViewById(R.id.subject_recyclerview);
        await(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        TextView subject = dialog.requireDialog().findViewById(R.id.subject_title);
        await(() -> "Algebra".contentEquals(subject.getText()));
        return dialog;
    }

    private static String rowText(RecyclerView list, int position) {
        // The holder at this position must already be bound; callers wait for it, because
        // otherwise this throws NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ask_question_text)).getText().toString();
    }

    /** Clicks, then lets the click listeners' delay pass. */
    private static void click(View view) {
        assertTrue(view.performClick());
        // Advancing 600 ms of looper time runs work the listeners post with a delay, so the
        // click's effect is visible on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits for the condition, letting the main looper's clock run (layout passes and delayed posts). */
    private static void await(BooleanSupplier condition) {
        // The 60 second limit is wall-clock time. Each round advances the looper clock by 50 ms,
        // so delayed posts and animations move on, and the sleep gives threads answering network
        // calls 20 ms of real time.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String snackbarText(View root) {
        // The snackbar is searched for in the view tree under root, the dialog's window, and not
        // in the activity.
        await(() -> AppTest.findView(root, com.google.android.material.R.id.snackbar_text) != null);
        String text = ((TextView) AppTest.findView(root, com.google.android.material.R.id.snackbar_text)).getText().toString();
        AppTest.snackbarTimesOut();
        return text;
    }

    /**
     * Polls until an added fragment of the type exists and, for a DialogFragment, until its Dialog
     * has been created, so callers can call requireDialog at once. found carries the match out of
     * the lambda, which can assign only to an array element.
     */
    private static <T extends Fragment> T waitForFragment(MainActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> (found[0] = fragment(activity.getSupportFragmentManager(), type)) != null
                && (!(found[0] instanceof DialogFragment) || ((DialogFragment) found[0]).getDialog() != null));
        return type.cast(found[0]);
    }

    /**
     * Searches fragments and their child managers depth first, skipping any instance that is not
     * added. Returns null when nothing matches, which keeps waitForFragment polling.
     */
    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return f;
            Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
