/*
 * Drives MainActivity under Robolectric against a StandInServer seeded for each test, checking the
 * hub and library tabs, search from two tabs and each tab's separate back stack. Each test adds
 * records to the server's Store, launches with AppTest.launch and then polls with AppTest.waitFor,
 * because content arrives asynchronously. The helpers chain together: list waits until a
 * RecyclerView has enough rows, row scrolls to a position and returns its bound view, and text
 * reads a TextView inside that row. click idles the main looper around each tap so the app's tap
 * guard has lapsed. signIn stores a token before any launch, so every test starts signed in.
 */
package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.standin.Store;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.general.SubscriptionInfoDialogV2;
import com.velmerel.student.util.SingleAction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The hub tab (courses, feature buttons, bootcamps), the library tab (books viewed, asks, banner, profile), search from the tabs and the tabs' own back stacks. */
@RunWith(RobolectricTestRunner.class)
public class HubLibraryTest {
    private StandInServer server;
    private Store store;
    /**
     * The signed-in student's record as the Store holds it; the bootcamp test reads its bootcamps
     * entry directly to see what the server kept.
     */
    private Map<String, Object> ann;

    @Before
    public void signIn() {
        SingleAction.Companion.setActionEnabled(true);   // as in a fresh process: no click of an earlier test holds the tap guard
        // Clears remote config overrides so each test starts from defaults; tests that need a flag
        // set it again before launching.
        FirebaseRemoteConfig.setValuesForTest(Map.of());
        server = AppTest.server();
        store = server.store();
        ann = store.addUser("ann@example.com", "secret1", "firstName", "Ann", "lastName", "Lee");
        // The token is saved before any activity exists, so the first screen after launch is
        // already the signed-in one.
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
    }

    @Test
    public void hubShowsConfiguredButtonsAndFirstThreeCoursesAndOpensTextbooksBySubject() {
        // Ace chat is off by default, so its entry is dropped from the configured order
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_hub_page_options",
                "{\"option_order\": [\"BOOTCAMPS\", \"ACE\", \"ASK\", \"TEXTBOOKS\"]}"));
        Map<String, Object> eve = store.addUser("eve@example.com", "secret2", "firstName", "Eve", "lastName", "Stone");
        for (String title : List.of("Physics", "Algebra", "Chemistry", "Biology"))
            store.add("CurriculumCourseType", "title", title, "slug", title.toLowerCase(), "educator", eve.get("id"));
        store.add("CurriculumCourseType", "title", "Anatomy", "slug", "anatomy");   // no educator: left out
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            // Waits for at least three rows. The expected order is alphabetical by title, not
            // insertion order (Physics was added first), and only the first three rows are
            // checked.
            RecyclerView courses = list(activity, R.id.courses_list, 3);
            assertEquals(List.of("Algebra", "Biology", "Chemistry"),
                    List.of(text(courses, 0, R.id.course_title), text(courses, 1, R.id.course_title), text(courses, 2, R.id.course_title)));
            // The educator's last name is cut to its initial followed by a dot.
            assertEquals("Eve S.", text(courses, 0, R.id.educator_name));

            ViewGroup buttons = activity.findViewById(R.id.hub_buttons_container);
            // Child ids are collected in layout order, so the check covers both which buttons
            // exist and their order.
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < buttons.getChildCount(); i++) order.add(buttons.getChildAt(i).getId());
            assertEquals(List.of(R.id.hub_button_bootcamps_container, R.id.hub_button_ask_container, R.id.hub_button_textbooks_container), order);

            // The second subject chip (after ALL) is physics
            RecyclerView subjects = list(activity, R.id.subjects_list, 1);
            click(row(subjects, 1));
            // Each tab has its own NavHost, so the hub's controller is looked up by the hub host's
            // id.
            NavController hub = nav(activity, R.id.nav_host_hub);
            AppTest.waitFor(() -> destination(hub) == R.id.navigation_textbooks);
            // The chosen subject's slug reaches the textbooks page as its selected_subject
            // argument.
            assertEquals("physics", hub.getCurrentBackStackEntry().getArguments().getString("selected_subject"));
        }
    }

    @Test
    public void joiningABootcampIsKeptOnlyWhenTheServerTakesIt() {
        Map<String, Object> eve = store.addUser("eve@example.com", "secret2", "firstName", "Eve");
        Map<String, Object> algebra = store.add("CurriculumCourseType", "title", "Algebra", "slug", "algebra", "educator", eve.get("id"));
        Map<String, Object> biology = store.add("CurriculumCourseType", "title", "Biology", "slug", "biology", "educator", eve.get("id"));
        Context context = RuntimeEnvironment.getApplication();
        // Both button labels come from resources, so the checks follow the app's strings rather
        // than fixed text.
        String joined = context.getString(R.string.bootcamps_course_joined_bootcamp);
        String join = context.getString(R.string.bootcamps_course_join_bootcamp);
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            RecyclerView courses = list(activity, R.id.courses_list, 2);
            // After the server accepts, the first row's label turns to the joined text and the
            // stored user lists only that course's id.
            clickJoin(courses, 0);
            AppTest.waitFor(() -> joined.equals(text(courses, 0, R.id.bootcamp_button)));
            assertEquals(List.of(algebra.get("id")), ann.get("bootcamps"));

            // The course is gone from the server: the join is refused and undone
            store.remove("CurriculumCourseType", biology.get("id"));
            // The row still shows the removed course, because the list is not reloaded before the
            // tap.
            clickJoin(courses, 1);
            // The refusal surfaces as the general error text; snackbarShows searches the whole
            // content view for it.
            AppTest.waitFor(() -> snackbarShows(activity, context.getString(R.string.error_general)));
            assertEquals(join, text(courses, 1, R.id.bootcamp_button));
            // The server record is unchanged, so only the first course stays joined.
            assertEquals(List.of(algebra.get("id")), ann.get("bootcamps"));
        }
    }

    @Test
    public void libraryShowsBooksViewedAndAsksAndOpensThePaywallAndProfile() {
        // Turns the home banner on, so its learn-more button exists for the paywall step below.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_home_banner_options", "{\"enabled\": true, \"display_style\": \"DEFAULT\"}"));
        Map<String, Object> book = store.add("BookType", "title", "Calculus", "author", "Stewart", "slug", "calculus", "edition", 8);
        Map<String, Object> question = store.add("QuestionType", "text", "Find the limit", "slug", "limit");
        store.add("QuestionMetaType", "question", question.get("id"), "book", book.get("id"));
        // The book appears among books viewed only through this chain: question view, then
        // question, then the question meta that names the book. No direct book view is stored.
        store.add("QuestionViewType", "student", ann.get("id"), "question", question.get("id"));
        // An ask owned by the student, for the asks list.
        store.add("QAQuestionType", "student", ann.get("id"), "text", "Why is the sky blue?", "slug", "sky");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            openTab(activity, R.id.navigation_home);
            RecyclerView books = list(activity, R.id.textbooks_list, 1);
            assertEquals("Calculus", text(books, 0, R.id.book_title));
            RecyclerView asks = list(activity, R.id.ask_list, 1);
            assertTrue(text(asks, 0, R.id.ask_question_text).contains("Why is the sky blue?"));
            // With a viewed book present, the textbook feature button stays hidden; the no-books
            // test checks the opposite case.
            assertEquals(View.GONE, activity.findViewById(R.id.textbook_feature_button).getVisibility());
            // The profile name is first name plus last initial with no dot, unlike the course
            // card's format.
            assertEquals("Ann L", ((TextView) activity.findViewById(R.id.user_name_text)).getText().toString());
            // The book opens its page in this tab; back returns to the library home
            NavController library = nav(activity, R.id.nav_host_library);
            click(row(books, 0));
            AppTest.waitFor(() -> destination(library) == R.id.navigation_book);
            assertEquals("calculus", library.getCurrentBackStackEntry().getArguments().getString("book_slug"));
            // Back pops the book page off the library stack; the banner button wait below confirms
            // the library home is showing again.
            activity.onBackPressed();

            assertTrue(AppTest.waitForView(activity, R.id.button_home_banner_learn_more));
            // The paywall closes at once when the billing stand-in has no offers, so its start is what is seen
            List<Fragment> opened = new ArrayList<>();
            // The listener is registered recursively (true), so fragments created in child
            // managers are recorded as well. A dialog that closes at once could be missed by
            // polling the fragment manager, but not by this creation callback.
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                    opened.add(f);
                }
            }, true);
            click(activity.findViewById(R.id.button_home_banner_learn_more));
            AppTest.waitFor(() -> opened.stream().anyMatch(f -> f instanceof SubscriptionInfoDialogV2));
            SubscriptionInfoDialogV2 paywall = AppTest.findFragment(activity.getSupportFragmentManager(), SubscriptionInfoDialogV2.class);
            // If the paywall is still attached it is dismissed synchronously, so the profile
            // button under it can be tapped.
            if (paywall != null) paywall.dismissNow();

            click(activity.findViewById(R.id.button_navigate_to_profile));
            // The profile screen is a destination inside a nested graph, so the check is on the
            // current destination's parent id.
            AppTest.waitFor(() -> library.getCurrentDestination().getParent().getId() == R.id.public_profile_graph);
            // The bottom navigation bar is hidden while the profile is open.
            assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        }
    }

    @Test
    public void libraryWithNoBooksOffersTextbooksAndListsRequestedQuestionsWhenTextbookAsAskIsOn() {
        // Turns on ask access from the library home, the case in which the asks list shows
        // requested questions.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_textbook_revamp_styles", "{\"ask_home_page_access\": true}"));
        // An ask owned by the student that must not be listed: the list below is expected to hold
        // exactly one row, the requested ask.
        store.add("QAQuestionType", "student", ann.get("id"), "text", "Own ask", "slug", "own");
        Map<String, Object> requested = store.add("QAQuestionType", "text", "Requested ask", "slug", "requested");
        // The request links the student to the other ask by its id and its question type.
        store.add("SolutionRequest", "user", ann.get("id"), "question", requested.get("id"), "questionType", "QAQuestion");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            openTab(activity, R.id.navigation_home);
            RecyclerView asks = list(activity, R.id.ask_list, 1);
            assertEquals(1, asks.getAdapter().getItemCount());
            assertTrue(text(asks, 0, R.id.ask_question_text).contains("Requested ask"));
            // Without viewed books, the textbook feature button appears and the books list is
            // gone.
            assertTrue(AppTest.waitForView(activity, R.id.textbook_feature_button));
            assertEquals(View.GONE, activity.findViewById(R.id.textbooks_list).getVisibility());
            // The textbooks and the ask open in this tab
            NavController library = nav(activity, R.id.nav_host_library);
            click(activity.findViewById(R.id.textbook_feature_button));
            AppTest.waitFor(() -> destination(library) == R.id.navigation_textbooks);
            activity.onBackPressed();
            // The list is looked up again after going back, because the library home's views may
            // have been rebuilt.
            click(row(list(activity, R.id.ask_list, 1), 0));
            AppTest.waitFor(() -> destination(library) == R.id.navigation_ask_question_v1);
            // The ask's slug is passed on as the question_slug argument.
            assertEquals("requested", library.getCurrentBackStackEntry().getArguments().getString("question_slug"));
        }
    }

    @Test
    public void eachTabKeepsItsBackStackAndReselectingReturnsToItsRoot() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            assertTrue(AppTest.waitForView(activity, R.id.hub_button_textbooks_container));
            NavController hub = nav(activity, R.id.nav_host_hub);
            // The tap goes to the inner view with id button_content, not to the container the wait
            // above looked for.
            click(activity.findViewById(R.id.hub_button_textbooks_container).findViewById(R.id.button_content));
            AppTest.waitFor(() -> destination(hub) == R.id.navigation_textbooks);

            openTab(activity, R.id.navigation_home);
            AppTest.waitFor(() -> destination(nav(activity, R.id.nav_host_library)) == R.id.navigation_home);
            // Switching to the library leaves the hub's controller on the textbooks page.
            assertEquals(R.id.navigation_textbooks, destination(hub));

            openTab(activity, R.id.navigation_hub);
            // Coming back keeps the hub's textbooks page and makes HUB the activity's current
            // feature.
            assertEquals(AppFeature.HUB, activity.getCurrentAppFeature());
            assertEquals(R.id.navigation_textbooks, destination(hub));
            // Tapping the shown tab again takes it back to its root
            openTab(activity, R.id.navigation_hub);
            AppTest.waitFor(() -> destination(hub) == R.id.navigation_hub);
        }
    }

    @Test
    public void searchOpensFromTheLibraryAndSnapsolveTabs() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            // Each pair is a bottom-navigation item and that tab's NavHost id. The search menu is
            // looked up inside that host, so a view with the same id in another tab can't satisfy
            // the wait.
            for (int[] tab : new int[][] {{R.id.navigation_home, R.id.nav_host_library}, {R.id.navigation_snapsolve, R.id.nav_host_snapsolve}}) {
                openTab(activity, tab[0]);
                View host = activity.findViewById(tab[1]);
                // The menu item can appear only after the tab opens, so the test polls until it
                // exists and is visible.
                AppTest.waitFor(() -> host.findViewById(R.id.search_menu) != null && host.findViewById(R.id.search_menu).isShown());
                click(host.findViewById(R.id.search_menu));
                AppTest.waitFor(() -> destination(nav(activity, tab[1])) == R.id.navigation_search);
            }
        }
    }

    /** A tap after the half second the app's tap guard (SingleAction) waits between taps. */
    private static void click(View view) {
        // Each idle moves the main looper's clock 600 ms, past the half-second guard. The idle
        // after the tap also runs the work the tap posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void openTab(MainActivity activity, int itemId) {
        // The bar is hidden on full-screen pages such as the public profile, so the test waits
        // until it is shown before selecting.
        AppTest.waitFor(() -> activity.findViewById(R.id.nav_view).isShown());
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        // Runs the tab switch's posted work before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NavController nav(MainActivity activity, int navHostId) {
        return Navigation.findNavController(activity, navHostId);
    }

    private static int destination(NavController nav) {
        NavDestination d = nav.getCurrentDestination();
        // Gives 0 when no destination is set yet, so waits that compare ids keep polling instead
        // of throwing.
        return d == null ? 0 : d.getId();
    }

    /** The list once shown with at least [count] rows. */
    private static RecyclerView list(MainActivity activity, int id, int count) {
        AppTest.waitFor(() -> {
            // The view is looked up again on every poll and on return, since the list can be
            // replaced while it loads.
            RecyclerView rv = activity.findViewById(id);
            return rv != null && rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count;
        });
        return activity.findViewById(id);
    }

    /** Row [position], scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling and a short idle let the RecyclerView lay out and bind the row.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the
        // failure message reports the child count and width to show why.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of " + list.getChildCount() + " shown, width " + list.getWidth(), holder);
        return holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void clickJoin(RecyclerView courses, int position) {
        // The button is found inside that row, so the tap reaches that course's button and not one
        // from another row.
        click(row(courses, position).findViewById(R.id.bootcamp_button));
    }

    private static boolean snackbarShows(MainActivity activity, String message) {
        // Any TextView under the content view with exactly this text counts, whether or not it
        // belongs to a snackbar.
        return findText(activity.findViewById(android.R.id.content), message);
    }

    private static boolean findText(View view, String message) {
        // A depth-first search that stops at the first TextView whose whole text equals the
        // message; partial matches don't count.
        if (view instanceof TextView && message.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (findText(((ViewGroup) view).getChildAt(i), message)) return true;
        return false;
    }
}
