/*
 * Robolectric UI tests that drive MainActivity through the hub's profile screens against a
 * StandInServer, then check the server's stored maps to see what the app saved. Before each test a
 * user is seeded and signed in. The test then launches the activity and navigates with the helper
 * chain openProfile, tapMenu and openEditProfile, openChangePassword or openEditPublicProfile. It
 * acts on views and polls with AppTest.waitFor until the store or the screen shows the result. The
 * shared `ann` map is changed before launch to shape what the app loads, and read afterwards to
 * see what was written.
 */
package com.velmerel.student;

import static com.velmerel.student.BootcampTest.findText;
import static com.velmerel.student.BootcampTest.tap;
import static com.velmerel.student.BootcampTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The profile from the hub's settings menu: log out, account settings, school, password, phone, deleting the account, the public profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProfileTest {
    private StandInServer server;
    /**
     * The seeded user's record from the store; tests read saved fields such as firstName, password
     * and phoneNumber straight from this map after the app saves.
     */
    private Map<String, Object> ann;

    /**
     * Runs before every test and before any launch, so the app starts with a token and opens
     * signed in; addUser's trailing arguments alternate field name and value.
     */
    @Before
    public void seed() {
        server = AppTest.server();
        ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann", "lastName", "Lee", "degree", "Biology");
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
    }

    /**
     * The main pager going GONE marks the app leaving the signed-in hub; only after that is the
     * stored token checked to be cleared.
     */
    @Test
    public void logOutEndsTheSession() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            tapMenu(openProfile(activity), R.string.profile_option_log_out);
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.GONE);
            assertNull(UserStore.INSTANCE.getToken(activity));
        }
    }

    /**
     * Save starts disabled because nothing has changed; one edited field enables it, and the name
     * reaches the server map only after the success message shows.
     */
    @Test
    public void editProfileSavesTheNameOnTheServer() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            View save = openEditProfile(activity);
            assertFalse(save.isEnabled());
            ((EditText) activity.findViewById(R.id.first_name)).setText("Annie");
            assertTrue(save.isEnabled());
            tap(save);
            waitForText(activity.getWindow().getDecorView(), activity.getString(R.string.profile_edit_update_profile_success));
            assertEquals("Annie", ann.get("firstName"));
        }
    }

    /**
     * Walks the validation rules in order: an empty first name disables save and shows its error,
     * "ann@" is a malformed email that keeps save off, and a complete address enables it again.
     */
    @Test
    public void editProfileKeepsSaveOffForAnEmptyNameOrABadEmail() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            View save = openEditProfile(activity);
            ((EditText) activity.findViewById(R.id.first_name)).setText("");
            assertFalse(save.isEnabled());
            assertTrue(findText(activity.getWindow().getDecorView(), activity.getString(R.string.error_private_profile_empty_first_name_input_field)) != null);
            ((EditText) activity.findViewById(R.id.first_name)).setText("Annie");
            ((EditText) activity.findViewById(R.id.email)).setText("ann@");
            assertFalse(save.isEnabled());
            ((EditText) activity.findViewById(R.id.email)).setText("annie@example.com");
            assertTrue(save.isEnabled());
        }
    }

    @Test
    public void editProfileWithoutADegreeHasNothingToSave() {
        // The degree is removed before launch, so the app loads a user without one; save must then
        // stay disabled even though no field was edited.
        ann.remove("degree");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            assertFalse(openEditProfile(c.get()).isEnabled());
        }
    }

    @Test
    public void schoolFromTheSearchIsSaved() {
        // The search below types "lakeside" in lower case, so a match on "Lakeside College" must
        // ignore case.
        Map<String, Object> school = server.store().add("SchoolsType", "name", "Lakeside College", "address", "1 Lake Rd", "city", "Springfield", "state", "IL", "zip", "62701");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            View save = openEditProfile(activity);
            tap(activity.findViewById(R.id.school));
            Dialog search = ShadowDialog.getLatestDialog();
            ((EditText) search.findViewById(R.id.search_field)).setText("lakeside");
            ViewGroup schools = search.findViewById(R.id.school_recyclerview);
            // Exactly one row must appear, so the test taps that seeded school and no other.
            AppTest.waitFor(() -> schools.getChildCount() == 1);
            tap(schools.getChildAt(0));
            AppTest.waitFor(() -> !search.isShowing());
            tap(save);
            // Both ids go through String.valueOf, so they compare equal whatever boxed type the
            // store uses, and a missing school reads as "null" instead of throwing.
            AppTest.waitFor(() -> String.valueOf(school.get("id")).equals(String.valueOf(ann.get("school"))));
        }
    }

    @Test
    public void changePasswordUpdatesTheServer() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            Dialog dialog = openChangePassword(activity);
            typePasswords(dialog, "secret1", "secret2", "secret2");
            tap(dialog.findViewById(R.id.button_update));
            // The server is checked first and the dialog second, so a dialog that closes without
            // saving still fails the test.
            AppTest.waitFor(() -> "secret2".equals(ann.get("password")));
            AppTest.waitFor(() -> !dialog.isShowing());
        }
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            Dialog dialog = openChangePassword(activity);
            // Each row holds old, new and confirm passwords and the message expected for them: an
            // empty old password, an empty new one, a mismatched confirmation, and well-formed
            // fields with a wrong old password.
            String[][] cases = {
                    {"", "secret2", "secret2", activity.getString(R.string.error_old_password_wrong)},
                    {"secret1", "", "secret2", activity.getString(R.string.error_new_password_wrong)},
                    {"secret1", "secret2", "secret3", activity.getString(R.string.error_mismatch_password_error)},
                    {"wrong", "secret2", "secret2", activity.getString(R.string.error_try_again)}};
            for (String[] k : cases) {
                // All three fields are overwritten for every case on the same open dialog, so no
                // case inherits input from the one before it.
                typePasswords(dialog, k[0], k[1], k[2]);
                tap(dialog.findViewById(R.id.button_update));
                waitForText(dialog.getWindow().getDecorView(), k[3]);
                // Each case first waits for its own message, then AppTest.snackbarTimesOut runs
                // before the next one.
                AppTest.snackbarTimesOut();
            }
            // After all four rejections the stored password is still the seeded one and the dialog
            // has stayed open.
            assertEquals("secret1", ann.get("password"));
            assertTrue(dialog.isShowing());
        }
    }

    @Test
    public void phoneNumberIsSavedWithTheChosenCountry() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            View save = openEditProfile(activity);
            tap(activity.findViewById(R.id.telephone));
            AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_edit_telephone);
            // The country list is filtered to "canada" and must narrow to one row before that row
            // is tapped.
            tap(activity.findViewById(R.id.country_selection));
            Dialog countries = ShadowDialog.getLatestDialog();
            ((EditText) countries.findViewById(R.id.search_field)).setText("canada");
            ViewGroup list = countries.findViewById(R.id.country_recyclerview);
            AppTest.waitFor(() -> list.getChildCount() == 1);
            tap(list.getChildAt(0));
            ((EditText) activity.findViewById(R.id.phone_number)).setText("4165550123");
            View phoneSave = activity.findViewById(R.id.button_save);
            // The telephone screen's save only returns the number to the edit-profile form; the
            // server is written by the edit-profile save after going back.
            tap(phoneSave);
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_edit_profile);
            tap(activity.findViewById(R.id.button_save));
            AppTest.waitFor(() -> "4165550123".equals(ann.get("phoneNumber")));
            // The country code saved alongside the number comes from the picked country row, not
            // from the typed digits.
            assertEquals("+1", ann.get("phoneCountryCode"));
        }
    }

    @Test
    public void deleteAccountRemovesTheUserAndLogsOut() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            openEditProfile(activity);
            tap(activity.findViewById(R.id.delete_account));
            AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_delete_account);
            tap(activity.findViewById(R.id.button_delete_account));
            // The account button opens a confirmation dialog, and only its delete button performs
            // the deletion.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_button));
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.GONE);
            // Deletion is checked in two places: the user record is gone from the store and the
            // local token is cleared.
            assertNull(server.store().get("MyUserType", ann.get("id")));
            assertNull(UserStore.INSTANCE.getToken(activity));
        }
    }

    @Test
    public void publicProfileShowsTheUsersProfile() {
        // The public profile is seeded before launch, so the app loads it with the user.
        ann.put("userProfile", Map.of("displayName", "Annie L", "biography", "I like maths"));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
            AppTest.waitForView(activity, R.id.button_navigate_to_profile);
            // The button can be found before its click listener is attached, so the test waits for
            // the listener before tapping.
            AppTest.waitFor(() -> activity.findViewById(R.id.button_navigate_to_profile).hasOnClickListeners());
            tap(activity.findViewById(R.id.button_navigate_to_profile));
            View bio = waitForText(activity.getWindow().getDecorView(), "I like maths");
            // The display name is read from the same view tree as the biography, so both values
            // come from one profile screen.
            assertEquals("Annie L", ((TextView) bio.getRootView().findViewById(R.id.user_name_text)).getText().toString());
        }
    }

    @Test
    public void editPublicProfileFromTheCardSavesBioSubjectsAndBooks() {
        ann.put("userProfile", Map.of("displayName", "Annie L", "biography", "Old bio"));
        // One assigned book and one subject are seeded; the book is removed and the subject added,
        // so both lists change in a single save.
        Map<String, Object> book = server.store().add("BookType", "title", "Calculus", "slug", "calculus", "author", "Stewart", "edition", 8);
        ann.put("books", List.of(book.get("id")));
        Map<String, Object> physics = server.store().add("SubjectOfInterestType", "name", "Physics 101");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            View hub = openEditPublicProfile(activity);
            AppTest.waitFor(() -> "Old bio".equals(((EditText) hub.findViewById(R.id.bio_input)).getText().toString()));
            assertEquals("Annie L", ((EditText) hub.findViewById(R.id.display_name_input)).getText().toString());
            ((EditText) hub.findViewById(R.id.bio_input)).setText("New bio");
            tap(((ViewGroup) hub.findViewById(R.id.subjects_of_interest_list)).getChildAt(0));  // the add item
            AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.select_subjects_of_interest);
            View subject = waitForText(hub.findViewById(R.id.subject_list), "Physics 101");
            while (!subject.hasOnClickListeners()) subject = (View) subject.getParent();
            tap(subject);
            tap(hub.findViewById(R.id.back_button));
            AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_edit_public_profile);
            ViewGroup books = hub.findViewById(R.id.assigned_textbooks_list);
            AppTest.waitFor(() -> books.getChildCount() == 1);
            tap(books.getChildAt(0).findViewById(R.id.removeItem));
            tap(hub.findViewById(R.id.button_save));
            // The save is asynchronous, so the test waits on the biography before checking the
            // subject ids, which must be exactly [physics], and the books, which must be empty.
            AppTest.waitFor(() -> "New bio".equals(((Map<?, ?>) ann.get("userProfile")).get("biography")));
            assertEquals(List.of(physics.get("id")), ann.get("subjectsOfInterest"));
            assertEquals(List.of(), ann.get("books"));
            // After saving, the app leaves the edit screen.
            AppTest.waitFor(() -> BootcampTest.hubDestination(activity) != R.id.navigation_edit_public_profile);
        }
    }

    @Test
    public void removingABookKeepsTheBooksBeyondTheFirstPage() {
        List<Object> ids = new ArrayList<>();
        // Seeds 21 books, more than the first page of the assigned list loads.
        for (int i = 0; i < 21; i++) ids.add(server.store().add("BookType", "title", "Book " + i, "slug", "book-" + i).get("id"));
        ann.put("books", ids);
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            View hub = openEditPublicProfile(activity);
            ViewGroup books = hub.findViewById(R.id.assigned_textbooks_list);
            AppTest.waitFor(() -> books.getChildCount() > 0);
            tap(books.getChildAt(0).findViewById(R.id.removeItem));
            tap(hub.findViewById(R.id.button_save));
            // Waits until the list shrinks, then requires exactly 20: 21 seeded minus the one
            // removed, so books never loaded on screen must survive the save.
            AppTest.waitFor(() -> ((List<?>) ann.get("books")).size() < 21);
            assertEquals(20, ((List<?>) ann.get("books")).size());
        }
    }

    /**
     * Returns a row of the profile's option list for tapMenu to use as an anchor. It first waits
     * for the settings button and for UserStore to hold a user, so the profile opens with loaded
     * data.
     */
    static View openProfile(MainActivity activity) {
        AppTest.waitForView(activity, R.id.settings_menu);
        AppTest.waitFor(() -> UserStore.INSTANCE.getUser() != null);
        tap(activity.findViewById(R.id.settings_menu));
        AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_profile);
        return waitForText(activity.findViewById(R.id.option_recyclerview), activity.getString(R.string.profile_option_account_settings));
    }

    /** Taps the Compose node whose merged text holds [text] through its click action, as a tap on it does. */
    private static void tapCompose(ComposeView view, String text) {
        // The wait needs both the Compose root view (child 0, a RootForTest) and a matching node.
        // The node is looked up again for the click because it is not kept from the wait.
        AppTest.waitFor(() -> view.getChildCount() > 0 && clickable(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), text) != null);
        clickable(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), text)
                .getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Settles the main looper for the same 600 ms that tap allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Depth-first, parent-before-children search for the first node that has an OnClick action and
     * whose text property, turned into a string, contains the given text; returns null when no
     * node in the subtree matches.
     */
    private static SemanticsNode clickable(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * `text` is a string resource id. Log out is the last row, so the list scrolls to the end for
     * it and to the top for every other option; the matched text is then walked up to its
     * clickable row.
     */
    static void tapMenu(View anyRow, int text) {
        RecyclerView sections = anyRow.getRootView().findViewById(R.id.option_recyclerview);
        sections.scrollToPosition(text == R.string.profile_option_log_out ? sections.getAdapter().getItemCount() - 1 : 0);
        View row = waitForText(sections, anyRow.getContext().getString(text));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
    }

    /** Account settings; returns its save button. */
    private static View openEditProfile(MainActivity activity) {
        tapMenu(openProfile(activity), R.string.profile_option_account_settings);
        AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_edit_profile);
        // Waits for the seeded first name, proof that the form has loaded the user before anything
        // is edited.
        AppTest.waitFor(() -> "Ann".equals(((EditText) activity.findViewById(R.id.first_name)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // the major is filled in a moment later
        return activity.findViewById(R.id.button_save);
    }

    /** Opens the public profile's edit screen from the profile's card; returns the hub's host view. */
    private static View openEditPublicProfile(MainActivity activity) {
        openProfile(activity);
        // The card is found by its header text and clicked through its Compose semantics.
        tapCompose(activity.findViewById(R.id.my_profile_module), activity.getString(R.string.my_profile_module_header));
        AppTest.waitFor(() -> BootcampTest.hubDestination(activity) == R.id.navigation_edit_public_profile);
        return activity.findViewById(R.id.nav_host_hub);
    }

    private static Dialog openChangePassword(MainActivity activity) {
        openEditProfile(activity);
        // The dialog returned is the latest one shown, which is the password dialog this tap
        // opens.
        tap(activity.findViewById(R.id.edit_password));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets all three password fields on every call, each with exactly the string given, including
     * the empty string.
     */
    private static void typePasswords(Dialog dialog, String old, String fresh, String confirm) {
        ((EditText) dialog.findViewById(R.id.old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.new_password)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.confirm_password)).setText(confirm);
    }
}
