/*
 * Drives the app's textbook screens end to end under Robolectric against the server from
 * AppTest.server(), whose store signedIn seeds before each test launches MainActivity. Each test
 * reaches a page through the openTextbooks, openSearch or openRequestDialog helpers, clicks real
 * views and then polls with await, which moves the paused main looper's clock on so delayed
 * clicks, typeahead and server replies can land. Assertions read row titles through titles,
 * fragments through fragment and waitForFragment, snackbar text, and, for book requests, the
 * records the server stored. The helpers are static and share only the main looper, while server,
 * store, ann and calculus are set afresh by signedIn for every test.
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.standin.Store;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.general.RequestTextbookDialog;
import com.velmerel.student.general.TextbookRequestedDialog;
import com.velmerel.student.textbooks.BookFragment;
import com.velmerel.student.textbooks.ChapterFragment;
import com.velmerel.student.textbooks.SearchAskQuestionFragmentV1;
import com.velmerel.student.textbooks.SearchCameraDialog;
import com.velmerel.student.textbooks.SearchCropDialog;
import com.velmerel.student.textbooks.SearchFragment;
import com.velmerel.student.textbooks.SearchSubjectDialog;
import com.velmerel.student.textbooks.SectionSelectDialog;
import com.velmerel.student.textbooks.TextbookQuestionFragmentV1;
import com.velmerel.student.textbooks.TextbooksFragment;
import com.velmerel.student.util.SingleAction;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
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

/** Textbooks from the hub: browse by subject, search books and solutions (typed or by photo), a book's chapters and questions, requesting a book. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // native graphics decode and crop the picked photo
public class TextbooksTest {
    /**
     * Set from AppTest.server() before each test; its store is both what tests seed and where they
     * read back what the app sent.
     */
    private StandInServer server;
    /**
     * store.add takes a type name and key/value pairs and returns the record map; records passed
     * without an "id" come back with one, which later records use as a link.
     */
    private Store store;
    /**
     * ann is the signed-in user's record and calculus the Mathematics book's; chapters, questions
     * and views are tied to calculus by its id.
     */
    private Map<String, Object> ann, calculus;

    @Before
    public void signedIn() throws Exception {
        // This call, the empty Remote Config map (no key gets a test value) and the token below
        // all run before AppTest.launch, so the app sees them when it first starts.
        SingleAction.Companion.setActionEnabled(true);
        FirebaseRemoteConfig.setValuesForTest(Map.of());
        server = AppTest.server();
        store = server.store();
        // The ids 1 and 2 are what the books' "subject" fields point at, so picking Physics later
        // narrows the list to the book with subject 2.
        store.add("SubjectType", "id", 1, "title", "Mathematics");
        store.add("SubjectType", "id", 2, "title", "Physics");
        // Only this book is kept in a field, since tests link questions, chapters and recent views
        // to its id.
        calculus = store.add("BookType", "title", "Calculus Early Transcendentals", "author", "James Stewart", "edition", 8,
                "subject", 1, "slug", "calculus", "isbn", 9781285741550L);
        store.add("BookType", "title", "University Physics", "author", "Hugh Young", "edition", 14, "subject", 2, "slug", "physics");
        ann = store.addUser("ann@example.com", "secret1", "firstName", "Ann");
        // Stores a token the server issued for Ann, so the app opens signed in as her with no
        // login screen.
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
        // the cropper asks the GPU (EGL) for its largest texture: there is none here, so it gets a phone's
        Field maxTexture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        // The field is static, hence the null target, and setAccessible is needed because it isn't
        // public.
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 4096);
    }

    @Test
    public void browsingBySubjectListsTheSubjectsBooksAndTheRequestRow() {
        // The controller is closed at the end of the try block, which tears the activity down
        // before the next test.
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView books = openTextbooks(activity);
            // no recently viewed books: All, both books and the Request Textbook row
            await(() -> titles(books).equals(List.of("Calculus Early Transcendentals", "University Physics", "")));
            // Row 0 of the subject chips is All when there are no recents; the Recents test checks
            // the other case.
            RecyclerView subjects = activity.findViewById(R.id.subjects_list);
                assertEquals(activity.getString(R.string.general_book_subject_all), text(subjects.getChildAt(0), R.id.button_text));

            // The Physics chip reloads the list: one book, with the request row ("") still last.
            click(row(subjects, R.id.button_text, activity.getString(R.string.general_book_subject_physics)));
            await(() -> titles(books).equals(List.of("University Physics", "")));
        }
    }

    @Test
    public void recentsListTheBooksOfViewedQuestions() {
        // These three records chain a question to calculus and a view of it by Ann, which is what
        // makes Calculus, and not Physics, a recent book.
        Map<String, Object> question = store.add("QuestionType", "text", "Find the limit", "slug", "q-limit");
        store.add("QuestionMetaType", "question", question.get("id"), "book", calculus.get("id"));
        store.add("QuestionViewType", "student", ann.get("id"), "question", question.get("id"));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView books = openTextbooks(activity);
            // Recents is the subject the hub's card opens when there are any; no request row under them
            await(() -> titles(books).equals(List.of("Calculus Early Transcendentals")));
            RecyclerView subjects = activity.findViewById(R.id.subjects_list);
            assertEquals(activity.getString(R.string.general_book_subject_recent), text(subjects.getChildAt(0), R.id.button_text));
        }
    }

    @Test
    public void searchTypeaheadFindsBooksWithinASubjectAndTheSearchKeyFindsSolutionsAndIsRemembered() {
        Map<String, Object> question = store.add("QuestionType", "text", "Evaluate the limit of sin x over x", "slug", "q-sin");
        store.add("QuestionMetaType", "question", question.get("id"), "book", calculus.get("id"));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            SearchFragment search = openSearch(activity);
            TextView field = search.requireView().findViewById(R.id.search_field);
            RecyclerView books = search.requireView().findViewById(R.id.books_recyclerview);

            // Typing alone, with no search key, shows matching books once await has let the
            // typeahead delay pass; "" is the request row at the end.
            field.setText("calculus");
            await(() -> books.isShown() && titles(books).equals(List.of("Calculus Early Transcendentals", "")));
            // the subject filter searches again within Physics; its chip takes the filter off
            click(search.requireView().findViewById(R.id.filter_button));
            SearchSubjectDialog picker = waitForFragment(activity, SearchSubjectDialog.class);
            String physics = activity.getString(R.string.general_book_subject_physics);
            click(row(picker.requireView().findViewById(R.id.subject_recyclerview), R.id.title, physics));
            // Within Physics, "calculus" matches no book, so only the request row is left.
            await(() -> titles(books).equals(List.of("")));
            assertEquals(physics, text(search.requireView(), R.id.search_subject_0));
            // search_subject_0 is the chip for the chosen subject; clicking it drops the filter
            // and Calculus comes back.
            click(search.requireView().findViewById(R.id.search_subject_0));
            await(() -> titles(books).equals(List.of("Calculus Early Transcendentals", "")));

            // "limit" matches the text of the question linked to calculus, so the one solution row
            // carries that book's title.
            RecyclerView solutions = searchSolutions(search, "limit");
            assertEquals("Calculus Early Transcendentals", text(solutions.getChildAt(0), R.id.solution_title));

            // an emptied field lists the search just made
            field.setText("");
            ViewGroup recent = search.requireView().findViewById(R.id.recent_search_list);
            // One entry: only "limit" was sent with the search key, and the typed "calculus" is
            // not counted.
            await(() -> recent.isShown() && recent.getChildCount() == 1);
        }
    }

    @Test
    public void aSearchThatFindsNothingOffersAskingAnEducator() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            SearchFragment search = openSearch(activity);
            TextView field = search.requireView().findViewById(R.id.search_field);
            // No book or question holds these words (the seeded titles are Calculus and Physics),
            // so the key search ends in the empty-results view.
            field.setText("organic chemistry");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> search.requireView().findViewById(R.id.search_empty_results).isShown());
        }
    }

    @Test
    public void anAskAnswerFoundBySearchLinksToTheSearchAndToAskingAnother() {
        // Seeded active with a confirmed answer; the search for "sky" below expects it to be the
        // only solution.
        store.add("QAQuestionType", "text", "Why is the sky blue?", "slug", "ask-1", "isActive", true,
                "solutionStatus", Map.of("step", "ANSWERED", "answerConfirmed", true));
        // a subscriber: the page's buttons answer only when its content is open
        ann.put("subscription", Map.of("service", "google", "plan_id", "monthly", "current_period_end", java.time.Instant.now().getEpochSecond() + 86_400));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            // Each pair is {button on the answer page, hub destination it must reach}: Find
            // Textbooks leads to search, Ask Another to ask.
            for (int[] link : new int[][] {{R.id.button_find_textbooks, R.id.navigation_search}, {R.id.button_ask_another, R.id.navigation_ask}}) {
                SearchFragment search = openSearch(activity);
                click(searchSolutions(search, "sky").getChildAt(0));
                View progress = waitForFragment(activity, SearchAskQuestionFragmentV1.class).requireView().findViewById(R.id.progress_bar);
                // Waiting for a listener as well as visibility keeps the click from landing on a
                // button that is shown but not yet wired.
                await(() -> progress.findViewById(link[0]).isShown() && progress.findViewById(link[0]).hasOnClickListeners());
                click(progress.findViewById(link[0]));
                await(() -> BootcampTest.hubDestination(activity) == link[1]);
                // Back must return to navigation_hub, because the next round's openSearch starts
                // from the hub's search button.
                activity.onBackPressed();
                await(() -> BootcampTest.hubDestination(activity) == R.id.navigation_hub);
            }
        }
    }

    /** The camera is a device: its photo comes through the camera dialog's gallery path, is cropped, read by MathPix and searched. */
    @Test
    public void searchByCameraSearchesTheTextReadFromTheCroppedPhoto() throws Exception {
        // The text drawn into the photo below matches this question word for word, so the words
        // read back search for it and find exactly one solution.
        Map<String, Object> question = store.add("QuestionType", "text", "Label the parts of the cell in the image", "slug", "q-cell");
        store.add("QuestionMetaType", "question", question.get("id"), "book", calculus.get("id"));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            File photo = new File(activity.getCacheDir(), "photo.png");
            // AppTest.photo writes an image carrying this text to the app's cache dir, which the
            // gallery result then points at.
            AppTest.photo(photo, "Label the parts of the cell in the image");
            SearchFragment search = openSearch(activity);
            SearchCameraDialog camera = pickFromCamera(activity, search, photo);

            SearchCropDialog crop = waitForFragment(activity, SearchCropDialog.class);
            CropImageView cropper = crop.requireDialog().findViewById(R.id.image_view);
            // A non-null crop rectangle shows the cropper has decoded the image, so Use is only
            // pressed once there is something to crop.
            await(() -> cropper.getCropRect() != null);
            click(crop.requireDialog().findViewById(R.id.use_button));
            // the stand-in's OCR reads the question's words off the crop; a new search page searches them and finds it
            await(() -> {
                // fragment returns the last added SearchFragment, and the results page is told
                // apart from the first page by identity.
                SearchFragment results = fragment(activity.getSupportFragmentManager(), SearchFragment.class);
                return results != null && results != search && results.getView() != null && "Label the parts of the cell in the image".equals(text(results.requireView(), R.id.search_field))
                        && ((RecyclerView) results.requireView().findViewById(R.id.solutions_recyclerview)).getAdapter().getItemCount() == 1;
            });
            // After the search both the crop and the camera dialogs are gone.
            assertFalse(crop.isAdded() || camera.isAdded());
        }
    }

    @Test
    public void searchByCameraRefusesAPickedFileThatIsNoImage() throws Exception {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            File notes = new File(activity.getCacheDir(), "notes.txt");
            Files.writeString(notes.toPath(), "not a picture");
            SearchCameraDialog camera = pickFromCamera(activity, openSearch(activity), notes);
            assertEquals(activity.getString(R.string.error_image_taking), snackbarText(camera.requireView()));
            // The refusal happens before cropping: no crop dialog is ever added.
            assertNull(fragment(activity.getSupportFragmentManager(), SearchCropDialog.class));
        }
    }

    @Test
    public void aBookListsItsChaptersAndAChapterItsQuestionsBySection() {
        // Chapter 1 has two sections: problem 1 sits in s-1, problems 7 and 8 in s-2; chapter 2
        // has no sections or questions.
        Map<String, Object> ch1 = store.add("ChapterType", "book", calculus.get("id"), "number", 1, "title", "Functions and Limits", "slug", "ch-1");
        Map<String, Object> s1 = store.add("SectionType", "chapter", ch1.get("id"), "number", 1, "title", "Four Ways", "slug", "s-1");
        Map<String, Object> s2 = store.add("SectionType", "chapter", ch1.get("id"), "number", 2, "title", "Limits", "slug", "s-2");
        store.add("ChapterType", "book", calculus.get("id"), "number", 2, "title", "Derivatives", "slug", "ch-2");
        question(ch1, s1, 1, "Sketch the graph of f");
        question(ch1, s2, 7, "Find the limit as x goes to 2");
        question(ch1, s2, 8, "Find the limit as x goes to 3");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView books = openTextbooks(activity);
            // Three rows: the two books and the request row; row 0 is Calculus, as in the browse
            // test's order.
            await(() -> titles(books).size() == 3);
            click(at(books, 0));

            BookFragment book = waitForFragment(activity, BookFragment.class);
            await(() -> book.getView() != null && "Calculus Early Transcendentals".equals(text(book.requireView(), R.id.book_title)));
            RecyclerView chapters = book.requireView().findViewById(R.id.chapter_list);
            await(() -> chapters.getChildCount() == 2);
            // Row 1 is the chapter numbered 2.
            assertEquals("Derivatives", text(chapters.getChildAt(1), R.id.chapter_title));
            click(chapters.getChildAt(0));

            ChapterFragment chapter = waitForFragment(activity, ChapterFragment.class);
            RecyclerView questions = activity.findViewById(R.id.questions_recyclerview);
            // Opening chapter 1 shows its first section, which holds a single question, numbered
            // 1.
            await(() -> questions.isShown() && questions.getChildCount() == 1);
            assertEquals(activity.getString(R.string.textbooks_problem_format, 1), text(questions.getChildAt(0), R.id.question_number));

            // the section picker switches to the second section's questions
            click(chapter.requireView().findViewById(R.id.button_section_picker));
            SectionSelectDialog sections = waitForFragment(activity, SectionSelectDialog.class);
            RecyclerView rows = sections.requireDialog().findViewById(R.id.sections_recyclerview);
            await(() -> rows.getChildCount() == 2);
            // Row 1 is section 2, whose questions are problems 7 and 8, so the list gets two items
            // and row 1 shows 8.
            click(rows.getChildAt(1));
            // The adapter's count is checked rather than child views, since not every row may be
            // laid out yet.
            await(() -> questions.isShown() && questions.getAdapter().getItemCount() == 2);
            assertEquals(activity.getString(R.string.textbooks_problem_format, 8), text(at(questions, 1), R.id.question_number));

            click(at(questions, 0));
            waitForFragment(activity, TextbookQuestionFragmentV1.class);
        }
    }

    @Test
    public void requestingAMissingTextbookSendsItAndConfirms() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RequestTextbookDialog dialog = openRequestDialog(activity);
            View root = dialog.requireView();
            ((TextView) root.findViewById(R.id.book_title_input)).setText("Organic Chemistry");
            ((TextView) root.findViewById(R.id.book_author_input)).setText("Paula Bruice");
            click(root.findViewById(R.id.button_request_textbook));
            waitForFragment(activity, TextbookRequestedDialog.class);

            // Exactly one request record, with Ann's id as user, shows it was sent once and under
            // her token.
            List<Map<String, Object>> requests = store.all("BookRequestType");
            assertEquals(1, requests.size());
            assertEquals("Organic Chemistry", requests.get(0).get("title"));
            assertEquals("Paula Bruice", requests.get(0).get("author"));
            assertEquals(ann.get("id"), requests.get(0).get("user"));
            assertTrue(String.valueOf(requests.get(0).get("appPlatform")).startsWith("Android "));
        }
    }

    @Test
    public void aRequestWithoutATitleShowsTheErrorAndSendsNothing() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RequestTextbookDialog dialog = openRequestDialog(activity);
            View root = dialog.requireView();
            // With both fields empty, the click ends at the error snackbar, and the progress
            // overlay is hidden again.
            click(root.findViewById(R.id.button_request_textbook));
            assertEquals(activity.getString(R.string.error_try_again), snackbarText(root));
            assertEquals(View.GONE, root.findViewById(R.id.progress_overlay).getVisibility());
            assertTrue(store.all("BookRequestType").isEmpty());
        }
    }

    // ---- helpers

    private void question(Map<String, Object> chapter, Map<String, Object> section, int number, String text) {
        // The question is marked active, and its meta record takes the book id from the chapter's
        // "book" field; the slug is "q-" plus the problem number.
        Map<String, Object> q = store.add("QuestionType", "text", text, "slug", "q-" + number, "isActive", true);
        store.add("QuestionMetaType", "question", q.get("id"), "book", chapter.get("book"), "chapter", chapter.get("id"),
                "section", section.get("id"), "problemNumber", number);
    }

    /** From the hub's textbooks card: the textbooks list. */
    private static RecyclerView openTextbooks(MainActivity activity) {
        // The hub loads after launch, so the card is waited for and then its inner button_content
        // is clicked, not the container.
        AppTest.waitForView(activity, R.id.hub_button_textbooks_container);
        click(activity.findViewById(R.id.hub_button_textbooks_container).findViewById(R.id.button_content));
        waitForFragment(activity, TextbooksFragment.class);
        AppTest.waitForView(activity, R.id.books_recyclerview);
        return activity.findViewById(R.id.books_recyclerview);
    }

    /** From the hub's search button: the search page. */
    private static SearchFragment openSearch(MainActivity activity) {
        // Like openTextbooks, waits for the hub's search button before clicking it.
        AppTest.waitForView(activity, R.id.search_menu);
        click(activity.findViewById(R.id.search_menu));
        SearchFragment search = waitForFragment(activity, SearchFragment.class);
        // The page counts as ready once pre_type_scrollview, the view shown before anything is
        // typed, is visible.
        await(() -> search.getView() != null && search.requireView().findViewById(R.id.pre_type_scrollview).isShown());
        return search;
    }

    /** Searches [text] with the search key and shows the solutions tab, which lists the one solution found. */
    private static RecyclerView searchSolutions(SearchFragment search, String text) {
        TextView field = search.requireView().findViewById(R.id.search_field);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView solutions = search.requireView().findViewById(R.id.solutions_recyclerview);
        // The adapter holds the result before the tab is switched; searches that return other than
        // one solution never get past this wait.
        await(() -> solutions.getAdapter().getItemCount() == 1);
        // performClick here skips click's 600 ms idle; the await that follows lets layout catch
        // up.
        search.requireView().findViewById(R.id.button_solutions).performClick();
        // One child means the found row is laid out and can be clicked or read.
        await(() -> solutions.isShown() && solutions.getChildCount() == 1);
        return solutions;
    }

    /** The search page's camera button, then the camera dialog's gallery button: the gallery hands back [file]. */
    private static SearchCameraDialog pickFromCamera(MainActivity activity, SearchFragment search, File file) {
        click(search.requireView().findViewById(R.id.camera_button));
        SearchCameraDialog camera = waitForFragment(activity, SearchCameraDialog.class);
        click(camera.requireView().findViewById(R.id.gallery_button));
        // The gallery button must have started a GET_CONTENT request for images, which is read
        // back from the shadow activity.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Answers that request with RESULT_OK and the file's URI, as if the user had picked it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return camera;
    }

    /** The textbooks list's last row, the Request Textbook one, opens the request dialog. */
    private static RequestTextbookDialog openRequestDialog(MainActivity activity) {
        RecyclerView books = openTextbooks(activity);
        // Three rows hold only while Ann has no recent books; index 2 is then the request row.
        await(() -> titles(books).size() == 3);
        click(at(books, 2));
        RequestTextbookDialog dialog = waitForFragment(activity, RequestTextbookDialog.class);
        await(() -> dialog.getView() != null);
        return dialog;
    }

    /** The book titles of the list's rows, scrolled through, "" for the Request Textbook row. */
    private static List<String> titles(RecyclerView list) {
        // Rows are bound only near the visible area, so each position is scrolled to and measured
        // and laid out at once to bind it in the same call.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // An unbound row gives an empty list, which fails the caller's equality check inside
            // await and so makes it poll again.
            if (row == null) return List.of();
            boolean request = row.itemView.findViewById(R.id.request_textbook_content).isShown();
            out.add(request ? "" : text(row.itemView, R.id.book_title));
        }
        // Scrolling back to the top lets callers read getChildAt(0) as the first row.
        list.scrollToPosition(0);
        return out;
    }

    /** The row at [position], scrolled to. */
    private static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Waits until the row is bound; the second lookup expects it to stay bound.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(RecyclerView list, int id, String text) {
        // Returns the first row whose view with this id shows the exact text, scrolling through
        // every position; no match is an AssertionError naming the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (text.equals(text(at(list, i), id))) return at(list, i);
        throw new AssertionError("no row " + text);
    }

    static String text(View parent, int id) {
        // The view must exist and be a TextView, or this throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the click listeners' delay pass. */
    private static void click(View view) {
        // performClick returns true only if a listener handled the click, so a dead button fails
        // here.
        assertTrue(view.performClick());
        // 600 ms of looper time lets a delayed click action run before the caller checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits for the condition, letting the main looper's clock run (typeahead delays, layout passes). */
    private static void await(BooleanSupplier condition) {
        AppTest.waitFor(() -> {
            // Each poll moves the clock 50 ms, so a condition needing, say, a few hundred ms of
            // typeahead delay is met after several polls; how long to keep polling is
            // AppTest.waitFor's choice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static String snackbarText(View root) {
        // The snackbar is looked up from the root view, since it may not sit inside the fragment's
        // own view.
        await(() -> AppTest.findView(root.getRootView(), com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) AppTest.findView(root.getRootView(), com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private static <T extends Fragment> T waitForFragment(MainActivity activity, Class<T> type) {
        // A one-element array lets the lambda keep the match, as a lambda cannot assign a captured
        // local.
        Object[] found = new Object[1];
        // A DialogFragment counts only once its dialog exists, so callers can use requireDialog
        // straight away.
        await(() -> (found[0] = fragment(activity.getSupportFragmentManager(), type)) != null
                && (!(found[0] instanceof DialogFragment) || ((DialogFragment) found[0]).getDialog() != null));
        return type.cast(found[0]);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Walks the fragment tree depth first, children after their parent, and returns the last
        // added match found, so a deeper or later fragment wins; null if none.
        T last = null;
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) last = type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) last = inner;
        }
        return last;
    }
}
