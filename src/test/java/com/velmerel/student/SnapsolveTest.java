/*
 * Robolectric tests of the snap-solve flow. A picked photo or PDF page goes through the crop
 * screen to the results, no-results or sign-up prompt, while the StandInServer's store records
 * what the app asked. openPicker taps a tab button and returns the captured intent, the test
 * answers it with receiveResult, and solve taps the crop screen's button and waits for the
 * resulting destination. destination reads the snapsolve nav host's controller. Setup resets
 * app-wide LiveData and the cropper's static texture size, and teardown clears remote-config
 * overrides so no test leaks state into the next.
 */
package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.util.AWSTSUtil;
import com.velmerel.student.util.BitmapToImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Snap-solve from the SNAPSOLVE tab. The camera is a device, so the photo comes through the tab's gallery
 * button and a PDF through its folder button; the stand-in's OCR (Tesseract) reads the text drawn in the photo, and
 * none in a blank (white) one.
 * Native graphics decode the picked files (their file descriptors need the JVM's java.io opened to
 * Robolectric).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SnapsolveTest {
    /**
     * The application context, used for UserStore calls made outside any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppTest.server();
        // the app-wide LiveData start fresh: a post of the last test's that never ran would hold back this test's
        BitmapToImageUtil.INSTANCE.setBmp2ImageData(new MutableLiveData<>());
        AWSTSUtil.INSTANCE.setTransferData(new MutableLiveData<>());
        // the cropper asks the GPU (EGL) for its largest texture: there is none here, so it gets a phone's
        Field maxTexture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 4096);
    }

    @After
    public void stop() {
        // Clears the remote-config values a test may have set, such as the login modal style, so
        // later tests see the defaults.
        FirebaseRemoteConfig.setValuesForTest(Map.of());
    }

    @Test
    public void aPhotoIsCroppedReadAndMatchedToAStoredQuestion() throws Exception {
        // Seeds a textbook question that has book metadata (problem 3) and a final answer, plus a
        // separate asked question with an active answer; the photo's text should match both.
        Object book = server.store().add("BookType", "title", "Biology", "slug", "biology").get("id");
        Object q = server.store().add("QuestionType", "text", "Label the parts of the cell in the image", "slug", "cell-parts", "isActive", true).get("id");
        server.store().add("QuestionMetaType", "question", q, "book", book, "problemNumber", "3");
        server.store().add("AnswerType", "question", q, "videoUrl", "cell.mp4", "isFinal", true);
        Object asked = server.store().add("QAQuestionType", "text", "What does this image of a cell show?", "slug", "cell-image", "isActive", true).get("id");
        server.store().add("QAAnswerType", "question", asked, "videoUrl", "asked.mp4", "isActive", true);
        try (ActivityController<MainActivity> c = signedInLaunch()) {
            MainActivity activity = c.get();
            pickPhoto(activity, "image of a cell");
            solve(activity, R.id.navigation_snap_results);
            RecyclerView list = activity.findViewById(R.id.questions_recyclerview);
            AppTest.waitFor(() -> list.isShown() && list.getChildCount() > 0);
            // Two seeded matches give a count of 2, formatted through the plural resource with 2
            // as both the quantity and the argument.
            assertEquals(activity.getResources().getQuantityString(R.plurals.number_of_snapsolve_results, 2, 2), text(activity, R.id.result_count));
            // the cropped photo went up and its OCR text was asked as a question
            Map<String, Object> ask = server.store().all("QAQuestionType").get(1);
            assertEquals("image of a cell", ask.get("ocrText"));
            assertNotNull(server.store().file("/ask_images/" + ask.get("imageUrl")));
            // the asked question's answer (listed after the textbook one) opens its ask page; locked, it offers a
            // subscription, which closes with no store offers here and so leaves the page for the list
            tap(list.getChildAt(1));
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_ask_question_v1);
            View page = FragmentManager.findFragment(activity.findViewById(R.id.nav_host_snapsolve))
                    .getChildFragmentManager().findFragmentById(R.id.nav_host_snapsolve).requireView();
            AppTest.waitFor(() -> "What does this image of a cell show?".equals(((TextView) page.findViewById(R.id.question_text)).getText().toString()));
            // Gives the subscription offer time to open and close before the test waits to be back
            // on the results list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_results);
            RecyclerView again = activity.findViewById(R.id.questions_recyclerview);
            // The list is looked up again after returning and must show at least two rows before
            // the first is tapped.
            AppTest.waitFor(() -> again.isShown() && again.getChildCount() > 1);
            // the textbook answer opens its question page
            tap(again.getChildAt(0));
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_question_v1);
        }
    }

    @Test
    public void aPhotoThatMatchesNothingShowsNoQuestions() throws Exception {
        // The seeded question shares no text with the photo, so nothing matches.
        server.store().add("QuestionType", "text", "Balance the chemical equation", "slug", "balance");
        try (ActivityController<MainActivity> c = signedInLaunch()) {
            MainActivity activity = c.get();
            pickPhoto(activity, "Find the limit of 3x + 1");
            solve(activity, R.id.navigation_snap_results);
            AppTest.waitFor(() -> activity.findViewById(R.id.question_shimmer_container).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_questions_layout).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.result_count).getVisibility());
            // the photo was still asked, with no recommendations
            assertEquals(List.of(), server.store().all("QAQuestionType").get(0).get("recommendations"));
        }
    }

    @Test
    public void aMatchedQuestionWithNoBookDetailsIsLeftOutOfTheResults() throws Exception {
        // The question matches the photo's text but has no QuestionMetaType, so it carries no book
        // details.
        Object q = server.store().add("QuestionType", "text", "Find the limit of 3x + 1", "slug", "limit", "isActive", true).get("id");
        server.store().add("AnswerType", "question", q, "videoUrl", "limit.mp4", "isFinal", true);
        try (ActivityController<MainActivity> c = signedInLaunch()) {
            MainActivity activity = c.get();
            pickPhoto(activity, "Find the limit of 3x + 1");
            solve(activity, R.id.navigation_snap_results);
            AppTest.waitFor(() -> activity.findViewById(R.id.question_shimmer_container).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_questions_layout).getVisibility());
            // The server recommends that one question, yet the screen shows the no-questions
            // layout: the app drops results without book details.
            assertEquals(1, ((List<?>) server.store().all("QAQuestionType").get(0).get("recommendations")).size());
        }
    }

    @Test
    public void aPhotoWithNoTextShowsNoResultsAndTryAgainReturnsToTheCamera() throws Exception {
        try (ActivityController<MainActivity> c = signedInLaunch()) {
            MainActivity activity = c.get();
            // An empty string yields a photo with no text, which leads to the no-results screen.
            pickPhoto(activity, "");
            solve(activity, R.id.navigation_snap_no_results);
            // No QAQuestionType is stored, so nothing is asked when the photo has no text.
            assertEquals(List.of(), server.store().all("QAQuestionType"));
            tap(activity.findViewById(R.id.button_try_again));
            assertEquals(R.id.navigation_snapsolve, destination(activity));
        }
    }

    @Test
    @Config(shadows = PdfEngine.class)
    public void aPdfPageIsChosenAndCropped() throws Exception {
        try (ActivityController<MainActivity> c = signedInLaunch()) {
            MainActivity activity = c.get();
            Intent picker = openPicker(activity, R.id.folder_button);
            assertEquals("application/pdf", picker.getType());
            File pdf = new File(activity.getCacheDir(), "sheet.pdf");
            // A two-page PDF whose pages measure 200x100 and 300x150. The PdfEngine shadow reads
            // only these MediaBox entries, so the page count and sizes come straight from this
            // text.
            Files.writeString(pdf.toPath(), "%PDF-1.4\n1 0 obj <</Type /Page /MediaBox [0 0 200 100]>> endobj\n"
                    + "2 0 obj <</Type /Page /MediaBox [0 0 300 150]>> endobj\n%%EOF\n", StandardCharsets.ISO_8859_1);
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_pdf);
            AppTest.waitForView(activity, R.id.page_indicator);
            assertEquals(activity.getString(R.string.pdf_viewer_page_indicator, 1, 2), text(activity, R.id.page_indicator));
            // On page 1 of 2, previous is disabled; after next, the indicator reads 2 of 2 and
            // next is disabled.
            assertFalse(activity.findViewById(R.id.previous_button).isEnabled());
            tap(activity.findViewById(R.id.next_button));
            assertEquals(activity.getString(R.string.pdf_viewer_page_indicator, 2, 2), text(activity, R.id.page_indicator));
            assertFalse(activity.findViewById(R.id.next_button).isEnabled());
            assertEquals(activity.getString(R.string.pdf_viewer_use_page_button, 2), text(activity, R.id.use_button));
            tap(activity.findViewById(R.id.use_button));
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_crop);
            CropImageView cropper = activity.findViewById(R.id.image_view);
            AppTest.waitFor(() -> cropper.getCropRect() != null);
            // The crop image is the chosen page rendered at its MediaBox size, so page 2 gives a
            // whole-image rect of 0, 0, 300, 150.
            assertEquals(new Rect(0, 0, 300, 150), cropper.getWholeImageRect());
        }
    }

    /**
     * The device's PDF engine (pdfium, behind PdfRenderer's hidden PdfProcessor) is not in Robolectric: this stand-in
     * reads a PDF's pages from their MediaBox sizes and renders each one blank, so PdfRenderer's own code runs.
     */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class PdfEngine {
        /**
         * One {width, height} pair per page, in the order the MediaBox entries appear in the file.
         */
        private final List<int[]> pages = new ArrayList<>();

        @Implementation
        protected void __constructor__() {}

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
            Matcher box = Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)]")
                    .matcher(new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1));
            while (box.find()) pages.add(new int[] {Integer.parseInt(box.group(1)), Integer.parseInt(box.group(2))});
        }

        /**
         * Page indexes are zero-based positions in `pages`; an index past the end throws from
         * List.get.
         */
        @Implementation protected int getNumPages() { return pages.size(); }
        @Implementation protected int getPageWidth(int page) { return pages.get(page)[0]; }
        @Implementation protected int getPageHeight(int page) { return pages.get(page)[1]; }
        @Implementation protected void retainPage(int page) {}
        @Implementation protected void releasePage(int page) {}
        @Implementation protected void ensurePdfDestroyed() {}

        /**
         * Paints the whole bitmap white and ignores the clip, transform and params, so every
         * rendered page is blank.
         */
        @Implementation
        protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
            bitmap.eraseColor(Color.WHITE);
        }
    }

    /** A picker that returns no file: the PDF path's error branch. */
    @Test
    public void aPdfPickerThatReturnsNoFileShowsAnErrorOnTheTab() throws Exception {
        try (ActivityController<MainActivity> c = signedInLaunch()) {
            MainActivity activity = c.get();
            Intent picker = openPicker(activity, R.id.folder_button);
            assertEquals("application/pdf", picker.getType());
            // The result is OK but the intent carries no data URI.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
            // The snackbar's text view is found by resource name at runtime and then read like any
            // other view.
            int snackbarText = activity.getResources().getIdentifier("snackbar_text", "id", activity.getPackageName());
            AppTest.waitForView(activity, snackbarText);
            assertEquals(activity.getString(R.string.error_image_taking), text(activity, snackbarText));
            // The error keeps the app on the snapsolve tab instead of moving to the PDF screen.
            assertEquals(R.id.navigation_snapsolve, destination(activity));
        }
    }

    @Test
    public void aGuestIsAskedToSignUpBeforeSolving() throws Exception {
        // Sets the login modal style through remote config; stop clears it after the test.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_login_modal_style", "{\"display_style\": \"SWIPE_MODAL\"}"));
        // Marks onboarding as seen, so the launch without a token reaches the tabs directly.
        UserStore.INSTANCE.setOnboardViewed(context);
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            pickPhoto(activity, "image of a cell");
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_crop);
            CropImageView cropper = activity.findViewById(R.id.image_view);
            AppTest.waitFor(() -> cropper.getCropRect() != null);
            tap(activity.findViewById(R.id.use_button));
            AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog") != null);
            // The sign-up modal opens over the crop screen without navigating away, and the use
            // button stays enabled for a retry.
            assertEquals(R.id.navigation_snap_crop, destination(activity));
            assertTrue(activity.findViewById(R.id.use_button).isEnabled());
        }
    }

    /**
     * Adds a user and stores their token before launch, since the app reads the token when it
     * starts.
     */
    private ActivityController<MainActivity> signedInLaunch() {
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        UserStore.INSTANCE.setToken(context, server.tokenFor(ann));
        return AppTest.launch();
    }

    /** Opens the SNAPSOLVE tab and taps the gallery or folder button; returns the picker's intent. */
    private static Intent openPicker(MainActivity activity, int button) {
        // Waits for the main pager so the bottom tab exists before it is tapped.
        AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
        tap(activity.findViewById(R.id.navigation_snapsolve));
        AppTest.waitForView(activity, button);
        tap(activity.findViewById(button));
        // Takes the activity the button started for a result; the test later answers this same
        // intent through receiveResult.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        return picker;
    }

    /** Picks a new photo of the text from the gallery. */
    private static void pickPhoto(MainActivity activity, String text) throws Exception {
        Intent picker = openPicker(activity, R.id.gallery_button);
        // AppTest.photo writes the image file into the cache directory; its URI is then returned
        // as the picker's result.
        File photo = AppTest.photo(new File(activity.getCacheDir(), "photo.png"), text);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** On the crop screen, taps solve once the photo shows, and waits for the screen it leads to. */
    private static void solve(MainActivity activity, int screen) {
        AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_crop);
        CropImageView cropper = activity.findViewById(R.id.image_view);
        // The crop rect is non-null only once the photo is shown, and the button is tapped only
        // after that.
        AppTest.waitFor(() -> cropper.getCropRect() != null);
        tap(activity.findViewById(R.id.use_button));
        AppTest.waitFor(() -> destination(activity) == screen);
    }

    private static int destination(MainActivity activity) {
        androidx.navigation.NavDestination d = Navigation.findNavController(activity, R.id.nav_host_snapsolve).getCurrentDestination();
        // Returns 0 when the controller has no current destination, so comparisons with R.id
        // values simply fail.
        return d == null ? 0 : d.getId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does, then lets the app's click guards (500 ms) run out. */
    private static void tap(View v) {
        // Fails the test if the view has no click listener to run.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
