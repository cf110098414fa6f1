/*
 * Drives MainActivity under Robolectric through every route into an account: email log in, sign
 * up, password reset, Google sign-in, onboarding, the guest modal and the upgrade tutorial. Each
 * test seeds users or remote config on the server from AppTest.server(), then starts the activity
 * with AppTest.launch() or startLoggedOut(). After that it acts only through helpers that wait:
 * click idles the main looper past the click guard, modal and page poll until a fragment's view
 * shows, and snackbar runs the clock until a message appears. Assertions check the UI, the session
 * kept in UserStore and the records in the server's store.
 */
package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.login.ForgotFragmentV1;
import com.velmerel.student.login.LogInFragmentV1;
import com.velmerel.student.login.LoginModalDialog;
import com.velmerel.student.login.SignUpFragmentV1;
import com.velmerel.student.util.PreferencesDataStoreUtil;
import com.velmerel.student.util.SingleAction;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Log in, sign up, forgot password, Google sign-in, onboarding and the upgrade tutorial, from the app's
 * start. The default remote config opens the full-screen login (LoginFragment under the login modal).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new instance for each test method, so this holds the application of the
     * running test, and every UserStore and preferences call below writes to it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The app keeps these in statics that outlive one test's application: the stored session and
     * onboarding flag (PreferencesDataStoreUtil's cache) and the click guard of SingleAction.
     */
    @Before
    @After
    public void reset() {
        // Drops overrides set by earlier tests, so each test starts from the default config that
        // opens the full-screen login.
        FirebaseRemoteConfig.setValuesForTest(Map.of());
        // Without a token every launch starts logged out; only the upgrade tutorial test sets one
        // on purpose.
        UserStore.INSTANCE.removeToken(context);
        // Left unset, a launch shows the onboarding pages first; startLoggedOut and the guest
        // modal test set it themselves to skip them.
        PreferencesDataStoreUtil.INSTANCE.removeKey(context, "ONBOARDING_VIEWED");
        // A guard left closed by one test would otherwise swallow the first clicks of the next.
        SingleAction.Companion.setActionEnabled(true);
    }

    /**
     * The first start lands on navigation_login under the modal; the second start, in the same
     * test, proves the token was written where a new launch reads it.
     */
    @Test
    public void logInWithEmailKeepsTheSessionForTheNextStart() {
        StandInServer server = AppTest.server();
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            MainActivity activity = c.get();
            LoginModalDialog modal = modal(activity);
            assertEquals(R.id.navigation_login, currentMainDestination(activity));
            // The modal opens on its sign-up page; this button moves its pager to the log-in page,
            // which page() then waits for.
            click(page(modal, SignUpFragmentV1.class).findViewById(R.id.button_log_in));
            View logIn = page(modal, LogInFragmentV1.class);
            type(logIn, R.id.email, "ann@example.com");
            type(logIn, R.id.password, "secret1");
            click(logIn.findViewById(R.id.button_log_in));
            // Both waits are needed: the hub pager can become visible before the modal's dismissal
            // has removed it from the fragment manager.
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog") == null);
            // The id comes from the record addUser created, so this ties the cached user to that
            // exact server account.
            assertEquals(ann.get("id"), UserStore.INSTANCE.getUser().getId());
        }
        // the next start restores the session from the kept token
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            // The restored session opens the hub feature directly, with no modal.
            assertEquals(AppFeature.HUB, activity.getCurrentAppFeature());
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog"));
        }
    }

    @Test
    public void logInRejectsAnEmptyFieldAndAWrongPassword() {
        StandInServer server = AppTest.server();
        server.store().addUser("ann@example.com", "secret1");
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            LoginModalDialog modal = modal(c.get());
            click(page(modal, SignUpFragmentV1.class).findViewById(R.id.button_log_in));
            View logIn = page(modal, LogInFragmentV1.class);
            type(logIn, R.id.email, "ann@example.com");
            // Only the email is filled, so the form reports error_fill_fields.
            click(logIn.findViewById(R.id.button_log_in));
            snackbar(modal, R.string.error_fill_fields);

            // Now both fields are filled but the password doesn't match the stored one, so the
            // failure comes back as error_try_again.
            type(logIn, R.id.password, "wrong");
            click(logIn.findViewById(R.id.button_log_in));
            snackbar(modal, R.string.error_try_again);
            // The button is enabled again after the failure, so the user can retry without
            // reopening the modal.
            assertTrue(logIn.findViewById(R.id.button_log_in).isEnabled());
            assertNull(UserStore.INSTANCE.getToken(context));
            // The hub pager stays GONE as long as no one is logged in.
            assertEquals(View.GONE, c.get().findViewById(R.id.main_pager).getVisibility());
        }
    }

    @Test
    public void signUpWithAReferralCodeCreatesTheAccountAndLogsInWithTheRewardNotice() {
        StandInServer server = AppTest.server();
        Map<String, Object> ann = referrerWithSignUpReward(server);
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            MainActivity activity = c.get();
            View signUp = page(modal(activity), SignUpFragmentV1.class);
            type(signUp, R.id.full_name, "Bea Lee");
            type(signUp, R.id.email, "bea@example.com");
            type(signUp, R.id.password, "secret2");
            // The referral link is made by typing the referrer's own promo code, read from its
            // server record.
            type(signUp, R.id.promo_code, (String) ann.get("promoCode"));
            click(signUp.findViewById(R.id.button_sign_up));
            View notice = assertSignedUpReferredBy(activity, server, ann);
            // The title string holds markup around its formatted count; stripping tags with this
            // regex leaves the plain text the TextView shows. The 3 matches sign_up_reward_amount
            // set by referrerWithSignUpReward.
            assertEquals(activity.getString(R.string.unlock_award_notify_dialog_title, 3).replaceAll("<[^>]*>", ""),
                    ((TextView) notice.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void signUpRejectsAnEmptyFieldATakenEmailAndABadPromoCode() {
        StandInServer server = AppTest.server();
        server.store().addUser("ann@example.com", "secret1");
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            LoginModalDialog modal = modal(c.get());
            View signUp = page(modal, SignUpFragmentV1.class);
            type(signUp, R.id.email, "ann@example.com");
            type(signUp, R.id.password, "secret2");
            // Full name is still empty here, so the first attempt fails before any duplicate
            // check.
            click(signUp.findViewById(R.id.button_sign_up));
            snackbar(modal, R.string.error_fill_fields);

            // With every field filled the email now collides with the seeded account, giving
            // error_duplicate_entry.
            type(signUp, R.id.full_name, "Ann Other");
            click(signUp.findViewById(R.id.button_sign_up));
            snackbar(modal, R.string.error_duplicate_entry);

            // A fresh email passes, so the only remaining fault is the unknown promo code.
            type(signUp, R.id.email, "other@example.com");
            type(signUp, R.id.promo_code, "NOSUCHCODE");
            click(signUp.findViewById(R.id.button_sign_up));
            snackbar(modal, R.string.error_promo_code_invalid);
            // Only the seeded record exists, proving none of the three attempts created an
            // account.
            assertEquals(1, server.store().all("MyUserType").size());
            assertNull(UserStore.INSTANCE.getToken(context));
        }
    }

    @Test
    public void forgotPasswordSendsAResetCodeAndReturnsToLogIn() {
        StandInServer server = AppTest.server();
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1");
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            LoginModalDialog modal = modal(c.get());
            click(page(modal, SignUpFragmentV1.class).findViewById(R.id.button_log_in));
            click(page(modal, LogInFragmentV1.class).findViewById(R.id.button_having_trouble));
            View forgot = page(modal, ForgotFragmentV1.class);
            // an address with no account: the reset can't be sent
            type(forgot, R.id.email, "nobody@example.com");
            // The server has no account for this address, so the app shows
            // error_forgot_recovery_error.
            click(forgot.findViewById(R.id.button_forgot));
            snackbar(modal, R.string.error_forgot_recovery_error);

            type(forgot, R.id.email, "ann@example.com");
            click(forgot.findViewById(R.id.button_forgot));
            snackbar(modal, R.string.forgot_message_success);
            // The test reads the reset code from the map addUser returned, so it relies on that
            // map showing the server's later writes.
            assertNotNull(ann.get("resetCode"));
            // Item 1 is the log-in page, the same index the onboarding test finds LogInFragmentV1
            // at.
            assertEquals(1, ((ViewPager2) modal.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        }
    }

    @Test
    public void googleSignInFailureReenablesTheForm() {
        AppTest.server();
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            MainActivity activity = c.get();
            LoginModalDialog modal = modal(activity);
            View signUp = page(modal, SignUpFragmentV1.class);
            click(signUp.findViewById(R.id.button_google_auth));
            // The form is disabled while the Google sign-in result is pending.
            assertFalse(signUp.findViewById(R.id.button_sign_up).isEnabled());
            // the account picker answers without an account
            Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
            // RESULT_OK with null data carries no account extras, so the app treats it as a failed
            // sign-in.
            shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
            snackbar(modal, R.string.error_try_again);
            // Failure must re-enable the form, otherwise the user is stuck with disabled buttons.
            assertTrue(signUp.findViewById(R.id.button_sign_up).isEnabled());
            assertNull(UserStore.INSTANCE.getToken(context));
        }
    }

    @Test
    public void logInWithGoogleKeepsTheSessionAndLogOutSignsGoogleOut() {
        StandInServer server = AppTest.server();
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1");
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            MainActivity activity = c.get();
            LoginModalDialog modal = modal(activity);
            click(page(modal, SignUpFragmentV1.class).findViewById(R.id.button_log_in));
            click(page(modal, LogInFragmentV1.class).findViewById(R.id.button_google_auth));
            // Gives the email of the seeded account, so this logs in rather than creating a second
            // user.
            pickGoogleAccount(activity, "ann@example.com", "Ann", "Lee");
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            assertEquals(ann.get("id"), UserStore.INSTANCE.getUser().getId());
        }
        // the next start restores the session; logging out there signs the Google account out too
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            // ProfileTest's helpers open the profile screen and tap its log-out option.
            ProfileTest.tapMenu(ProfileTest.openProfile(activity), R.string.profile_option_log_out);
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.GONE);
            // Null means the app also cleared the Google sign-in, not just its own token.
            assertNull(GoogleSignIn.getLastSignedInAccount(activity));
        }
    }

    @Test
    public void logInWithGoogleAndALoginPromoCodeGivesItsRewardWhileTheLoginRewardIsOff() {
        // The login reward is off, but GOOGLE5 is enabled and login_eligible with a reward of 5.
        // The expected 5 unlocks therefore can only come from the promo code.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_unlock_system", "{\"system_enabled\": true, \"login_reward_enabled\": false}",
                "android_promo_config", "[{\"code\": \"GOOGLE5\", \"reward\": 5, \"enabled\": true, \"login_eligible\": true}]"));
        Map<String, Object> ann = AppTest.server().store().addUser("ann@example.com", "secret1");
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            MainActivity activity = c.get();
            LoginModalDialog modal = modal(activity);
            click(page(modal, SignUpFragmentV1.class).findViewById(R.id.button_log_in));
            View logIn = page(modal, LogInFragmentV1.class);
            // The code is typed on the log-in page before Google sign-in starts, so it must be
            // carried into that flow.
            type(logIn, R.id.promo_code, "GOOGLE5");
            click(logIn.findViewById(R.id.button_google_auth));
            pickGoogleAccount(activity, "ann@example.com", "Ann", "Lee");
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            assertEquals(5, ann.get("remainingUnlocks"));
        }
    }

    @Test
    public void signUpWithGoogleAndAReferralCodeCreatesTheAccountWithTheReward() {
        StandInServer server = AppTest.server();
        Map<String, Object> ann = referrerWithSignUpReward(server);
        try (ActivityController<MainActivity> c = startLoggedOut()) {
            MainActivity activity = c.get();
            View signUp = page(modal(activity), SignUpFragmentV1.class);
            type(signUp, R.id.promo_code, (String) ann.get("promoCode"));
            click(signUp.findViewById(R.id.button_google_auth));
            // The email has no account yet, so Google sign-in creates one with these given and
            // family names.
            pickGoogleAccount(activity, "bea@example.com", "Bea", "Lee");
            assertSignedUpReferredBy(activity, server, ann);
        }
    }

    /**
     * No onboarding flag is set here, so the launch goes to navigation_onboarding before any
     * login.
     */
    @Test
    public void onboardingPagesLeadToTheLogInStep() {
        AppTest.server();
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            AppTest.waitFor(() -> currentMainDestination(activity) == R.id.navigation_onboarding);
            ViewPager2 pager = activity.findViewById(R.id.view_pager);
            // The Next button must be actually on screen, because the other pages hold views with
            // the same id.
            AppTest.waitFor(() -> pager.getCurrentItem() == 0 && shown(activity, R.id.button_next));
            click(visible(activity, R.id.button_next));
            AppTest.waitFor(() -> pager.getCurrentItem() == 1);
            // Skip jumps from page 1 straight to the last page; the assertion below checks that
            // through itemCount - 1.
            click(visible(activity, R.id.button_skip));
            AppTest.waitFor(() -> shown(activity, R.id.button_get_started));
            assertEquals(pager.getAdapter().getItemCount() - 1, pager.getCurrentItem());
            // The page indicator is hidden on the last page.
            assertEquals(View.GONE, activity.findViewById(R.id.tab_layout).getVisibility());
            click(visible(activity, R.id.button_log_in));
            LoginModalDialog modal = modal(activity);
            page(modal, LogInFragmentV1.class);
            // The onboarding's log-in button opens the modal on its log-in page, item 1, instead
            // of the sign-up page.
            assertEquals(1, ((ViewPager2) modal.requireView().findViewById(R.id.view_pager)).getCurrentItem());
            // Reaching the end of onboarding sets the flag, so the next start skips it.
            assertTrue(UserStore.INSTANCE.getOnboardViewed(context));
        }
    }

    @Test
    public void loginModalFlowLetsAGuestBrowseUntilLoggedIn() {
        // SWIPE_MODAL lets a guest reach the hub without the modal; the modal appears only when an
        // action needs an account.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_login_modal_style",
                "{\"display_style\": \"SWIPE_MODAL\", \"visuals_style\": \"DEFAULT\"}"));
        StandInServer server = AppTest.server();
        server.store().addUser("ann@example.com", "secret1");
        // Skips onboarding so the launch goes straight to the guest hub.
        UserStore.INSTANCE.setOnboardViewed(context);
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog"));
            // a guest's ask button on the hub asks for an account first
            click(visible(activity, R.id.ask_button));
            LoginModalDialog modal = modal(activity);
            click(page(modal, SignUpFragmentV1.class).findViewById(R.id.button_log_in));
            View logIn = page(modal, LogInFragmentV1.class);
            type(logIn, R.id.email, "ann@example.com");
            type(logIn, R.id.password, "secret1");
            click(logIn.findViewById(R.id.button_log_in));
            // A successful log in dismisses the modal and leaves the guest on the hub, now with a
            // token.
            AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog") == null);
            assertNotNull(UserStore.INSTANCE.getToken(context));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.main_pager).getVisibility());
        }
    }

    @Test
    public void upgradeTutorialOpensOnTheFirstSignedInStartOnly() {
        StandInServer server = AppTest.server();
        // tokenFor gives a token for the new user, so the launch starts signed in without going
        // through the login UI.
        UserStore.INSTANCE.setToken(context, server.tokenFor(server.store().addUser("ann@example.com", "secret1")));
        // reset doesn't clear this key, so it is removed here to make this start count as the
        // first signed-in one.
        PreferencesDataStoreUtil.INSTANCE.removeKey(context, "TUTORIAL_PHASE_2_UPGRADE_VIEWED");
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            // shownFragment searches nested managers too and needs a created view, so this waits
            // until the dialog is laid out.
            AppTest.waitFor(() -> shownFragment(activity.getSupportFragmentManager(), "UpgradeTutorialDialog") != null);
            Fragment tutorial = shownFragment(activity.getSupportFragmentManager(), "UpgradeTutorialDialog");
            ViewPager2 pager = tutorial.requireView().findViewById(R.id.view_pager);
            View skip = tutorial.requireView().findViewById(R.id.button_skip);
            // Next on page 0 moves to page 1.
            click(tutorialPage(tutorial, 0).findViewById(R.id.button_next));
            AppTest.waitFor(() -> pager.getCurrentItem() == 1);
            click(skip);
            // Skip jumps to page 2, the last, where the skip button is hidden.
            AppTest.waitFor(() -> pager.getCurrentItem() == 2 && skip.getVisibility() == View.GONE);
            // Next on the last page closes the tutorial instead of paging.
            click(tutorialPage(tutorial, 2).findViewById(R.id.button_next));
            // isAdded turning false shows the dialog was removed, not just hidden.
            AppTest.waitFor(() -> !tutorial.isAdded());
            assertTrue(UserStore.INSTANCE.getUpgradeTutorialViewed(context));
        }
        // the next start goes straight to the hub
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            // With the flag stored, the second start shows the hub with no tutorial over it.
            AppTest.waitForView(activity, R.id.hub_buttons_container);
            assertNull(shownFragment(activity.getSupportFragmentManager(), "UpgradeTutorialDialog"));
        }
    }

    /** The tutorial's page at [position] once shown (FragmentStateAdapter tags its pages "f" + item id). */
    private static View tutorialPage(Fragment tutorial, int position) {
        // FragmentStateAdapter's default item id equals the position, so "f" + position names that
        // page until it is created and shown.
        AppTest.waitFor(() -> {
            Fragment page = tutorial.getChildFragmentManager().findFragmentByTag("f" + position);
            return page != null && page.getView() != null && page.getView().isShown();
        });
        // The wait above guarantees this lookup finds the page and its view.
        return tutorial.getChildFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** The fragment with this tag in any fragment manager under [fm], once its view is made. */
    private static Fragment shownFragment(androidx.fragment.app.FragmentManager fm, String tag) {
        // A depth-first search over each fragment and its child manager; the first match in that
        // order wins. A tagged fragment with no view yet doesn't count, so callers keep polling
        // until it is laid out.
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag()) && f.getView() != null) return f;
            Fragment inner = shownFragment(f.getChildFragmentManager(), tag);
            if (inner != null) return inner;
        }
        return null;
    }

    /** A logged-out start past onboarding: the login modal on its sign-up step. */
    private ActivityController<MainActivity> startLoggedOut() {
        // reset already removed any token, so setting only the onboarding flag makes the launch go
        // to the login.
        UserStore.INSTANCE.setOnboardViewed(context);
        ActivityController<MainActivity> c = AppTest.launch();
        // Waits for the modal before returning, so tests can use it at once.
        modal(c.get());
        return c;
    }

    /** Ann, whose promo code a new user gives, with a sign-up reward of 3 unlocks (which the notice then tells of) and referrals on. */
    private static Map<String, Object> referrerWithSignUpReward(StandInServer server) {
        // Enables the unlock system with a sign-up reward of 3 and referral unlocks; sign-up tests
        // then expect that 3 on the new user and in the notice.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_unlock_system", "{\"system_enabled\": true, \"sign_up_reward_enabled\": true,"
                + " \"sign_up_reward_amount\": 3, \"unlocks_referral_enabled\": true}"));
        return server.store().addUser("ann@example.com", "secret1");
    }

    /** Bea Lee is on the server, referred by the referrer with the sign-up reward, and signed in with the hub shown; returns the reward notice. */
    private static View assertSignedUpReferredBy(MainActivity activity, StandInServer server, Map<String, Object> referrer) {
        AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
        // The new user is found by email because its id is assigned by the server during sign-up.
        Map<String, Object> bea = server.store().find("MyUserType", "email", "bea@example.com");
        assertEquals("Bea", bea.get("firstName"));
        assertEquals("Lee", bea.get("lastName"));
        // The referral field holds the referrer's id, set from the promo code given at sign-up.
        assertEquals(referrer.get("id"), bea.get("referral"));
        assertEquals(bea.get("id"), UserStore.INSTANCE.getUser().getId());
        // The 3 unlocks equal sign_up_reward_amount from referrerWithSignUpReward.
        assertEquals(3, bea.get("remainingUnlocks"));
        // The reward notice appears after the hub, so this waits separately before returning its
        // view.
        AppTest.waitFor(() -> shownFragment(activity.getSupportFragmentManager(), "ReferralNoticeDialog") != null);
        return shownFragment(activity.getSupportFragmentManager(), "ReferralNoticeDialog").requireView();
    }

    /** Answers the Google sign-in the app started: the account picker's choice of this account. */
    private static void pickGoogleAccount(MainActivity activity, String email, String givenName, String familyName) {
        // Takes the intent the app launched for a result, so the reply reaches the app's own
        // result handler.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The extras stand for the chosen account; the app reads the email and names from them.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email)
                .putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, givenName).putExtra(GoogleSignIn.EXTRA_FAMILY_NAME, familyName));
    }

    private static LoginModalDialog modal(MainActivity activity) {
        // instanceof also rules out null, and the view check waits until the dialog has been laid
        // out, not just added.
        AppTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog") instanceof LoginModalDialog
                && ((LoginModalDialog) activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog")).getView() != null);
        return (LoginModalDialog) activity.getSupportFragmentManager().findFragmentByTag("LoginModalDialog");
    }

    /** The view of the modal's page of this class, once that page shows. */
    private static View page(LoginModalDialog modal, Class<? extends Fragment> type) {
        // A one-element array, because the lambda can't assign a local variable it captures.
        View[] found = new View[1];
        AppTest.waitFor(() -> {
            for (Fragment f : modal.getChildFragmentManager().getFragments()) {
                // isShown excludes pages whose view or an ancestor is not visible or not attached,
                // so only the page on screen is returned.
                if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Sets the text directly, with no key events, which is enough for fields read on click.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Clicks once the app's click guard (SingleDelayedClickListener's 500 ms) has let go. */
    private static void click(View view) {
        // 600 ms runs past the 500 ms guard of the previous click and any tasks pending before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns true only when the view has a click listener, so this also fails if
        // the button isn't wired.
        assertTrue(view.performClick());
        // Runs the work the click posted, such as page changes and requests, before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for this message in a snackbar over the modal; the clock runs, as a snackbar waits for the one before it to leave. */
    private static void snackbar(LoginModalDialog modal, int message) {
        // Resolved through the modal, so it uses the same resources as the app's message.
        String expected = modal.getString(message);
        AppTest.waitFor(() -> {
            // Each poll moves the clock 250 ms, so an earlier snackbar can time out and the queued
            // one can show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            TextView[] text = new TextView[1];
            // The snackbar is attached inside the dialog's own window, so the activity's window
            // wouldn't contain it.
            find(modal.requireDialog().getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, text);
            // contentEquals compares characters only, so spans on the shown text don't matter.
            return text[0] != null && expected.contentEquals(text[0].getText());
        });
        AppTest.snackbarTimesOut();
    }

    /**
     * Visits the whole tree and keeps the last view with this id, casting it to TextView.
     */
    private static void find(View view, int id, TextView[] out) {
        if (view.getId() == id) out[0] = (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private static boolean shown(Activity activity, int id) {
        // Searches the activity window only, not windows of open dialogs.
        return visibleOrNull(activity.getWindow().getDecorView(), id) != null;
    }

    private static View visible(Activity activity, int id) {
        // Waits for the view, then looks it up again, since the lambda can't return it.
        AppTest.waitFor(() -> shown(activity, id));
        return visibleOrNull(activity.getWindow().getDecorView(), id);
    }

    /** The shown view with this id: the pager's other pages hold the same ids. */
    private static View visibleOrNull(View view, int id) {
        // getGlobalVisibleRect is true only when part of the view is on screen, which rules out
        // the pager's off-screen pages even when they are attached and visible.
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = visibleOrNull(((ViewGroup) view).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static int currentMainDestination(MainActivity activity) {
        // The nav host's current destination tells whether the start went to login or onboarding.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // Returns 0 before the nav host exists; generated resource ids are never 0, so callers'
        // comparisons simply fail and waitFor polls again.
        if (!(host instanceof androidx.navigation.fragment.NavHostFragment)) return 0;
        androidx.navigation.NavDestination d = ((androidx.navigation.fragment.NavHostFragment) host).getNavController().getCurrentDestination();
        return d == null ? 0 : d.getId();
    }
}
