package com.velmerel.student;

import static com.velmerel.student.BootcampTest.findText;
import static com.velmerel.student.BootcampTest.hubDestination;
import static com.velmerel.student.BootcampTest.tap;
import static com.velmerel.student.BootcampTest.waitForText;
import static com.velmerel.student.TextbooksTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmerel.standin.StandInServer;
import com.velmerel.standin.Store;
import com.velmerel.student.ask.NewQuestionDialogV1;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.general.FeedbackPromptBottomSheetDialog;
import com.velmerel.student.general.FeedbackThanksDialog;
import com.velmerel.student.general.ReferralNoticeDialog;
import com.velmerel.student.general.SubscriptionInfoDialogV2;
import com.velmerel.student.general.SubscriptionPausedDialog;
import com.velmerel.student.general.UnlockActionDialog;
import com.velmerel.student.general.UnlockAwardDialog;
import com.velmerel.student.util.PreferencesDataStoreUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Subscriptions, unlocks and feedback: the paywall (unpaid, paused), managing and cancelling a subscription,
 * earning an unlock from the unlock sheet, and the feedback prompt after a like.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SubscriptionTest {
    private StandInServer server;
    /**
     * The server's own store, kept in a field so tests can seed records and read back what the app
     * posted without going through the server.
     */
    private Store store;
    /**
     * The test user's record as the store holds it; tests change it in place (subscription, email
     * state) and read fields written through the server, such as purchase or remainingUnlocks,
     * straight from it.
     */
    private Map<String, Object> ann;
    /**
     * Set only by start; it stays null in a test that never launches, which is why close checks
     * it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void seed() {
        server = AppTest.server();
        store = server.store();
        // Clears remote config values a previous test may have set, so each test sees the app's
        // defaults unless it sets its own.
        FirebaseRemoteConfig.setValuesForTest(Map.of());
        // Starting at zero unlocks means the first earned unlock makes the count exactly 1, which
        // the unlock tests wait for.
        ann = store.addUser("ann@example.com", "secret1", "firstName", "Ann", "lastName", "Lee", "remainingUnlocks", 0);
        // The app's preferences outlive a test in this JVM: start as a fresh install would
        Context context = RuntimeEnvironment.getApplication();
        UserStore.INSTANCE.removeSubData(context);
        UserStore.INSTANCE.removeVideoViewedCooldownDate(context);
        // HAS_PROMPTED_REVIEW is asserted true at the end of the feedback test, so it has to start
        // unset for that assertion to prove anything.
        for (String key : List.of("HAS_PROMPTED_REVIEW", "QUESTION_VIEWED_COUNT", "APP_REVIEW_PROMPT_COOLDOWN_DATE_KEY"))
            PreferencesDataStoreUtil.INSTANCE.removeKey(context, key);
    }

    @After
    public void close() {
        if (controller != null) controller.close();
    }

    private void start() {
        // The token has to be stored before launch so the app starts signed in as the test user.
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
        controller = AppTest.launch();
        activity = controller.get();
        // The main pager turning visible marks the hub as loaded; callers look up hub views only
        // after this returns.
        AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
    }

    /**
     * Attaches a monthly (MON) subscription on the google service, ending thirty days from now, to
     * the user record; the extra key/value pairs override or add fields. For example,
     * subscription("is_paused", true) gives service, plan_id, current_period_end and is_paused
     * true.
     */
    private void subscription(Object... extra) {
        // 30 * 86_400 is 2,592,000 seconds, thirty days, added to the current epoch second as a
        // long.
        Map<String, Object> sub = new java.util.HashMap<>(Map.of("service", "google", "plan_id", "MON",
                "current_period_end", Instant.now().getEpochSecond() + 30 * 86_400));
        // Walks extra in pairs; a trailing key with no value is skipped because i + 1 has to be in
        // range.
        for (int i = 0; i + 1 < extra.length; i += 2) sub.put((String) extra[i], extra[i + 1]);
        ann.put("subscription", sub);
    }

    /** Profile (hub's settings menu) → "Manage subscription". */
    private void openManageSubscription() {
        start();
        AppTest.waitForView(activity, R.id.settings_menu);
        AppTest.waitFor(() -> UserStore.INSTANCE.getUser() != null);
        tap(activity.findViewById(R.id.settings_menu));
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_profile);
        // Finds the option's text first, then the loop below climbs to the nearest ancestor with a
        // click listener, since the row container rather than its text view takes the tap.
        View row = waitForText(activity.findViewById(R.id.option_recyclerview), activity.getString(R.string.profile_option_manage_sub));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
    }

    /**
     * Waits until a fragment of the given type is in the activity's fragment manager with its
     * dialog showing, then returns that dialog window's decor view, so later lookups search only
     * inside the dialog.
     */
    private <T extends DialogFragment> View waitForDialog(Class<T> type) {
        AppTest.waitFor(() -> {
            T d = AppTest.findFragment(activity.getSupportFragmentManager(), type);
            return d != null && d.getDialog() != null && d.getDialog().isShowing();
        });
        // Looks the fragment up again; requireDialog has a dialog to return here because the wait
        // just saw one showing.
        return AppTest.findFragment(activity.getSupportFragmentManager(), type).requireDialog().getWindow().getDecorView();
    }

    /** The store's catalogue: the plans BillingUtil asks for, in US dollars, the monthly one with a week's free trial first. */
    public static void sellPlans() {
        // Prices are in micros: 59_990_000 micros is $59.99.
        sell("annual0", 59_990_000, "P1Y");
        // Only the monthly plan gets a free-trial phase, placed ahead of its paid phase.
        sell("monthly0", 9_990_000, "P1M", new ProductDetails.PricingPhase("Free", 0, "USD", "P1W"));
        sell("weekly0", 3_990_000, "P1W");
    }

    /**
     * Adds one subscription product with ID com.velmerel.student.sub.<tag> and a single offer
     * whose phases are any trial phases, in order, then a paid phase. The paid phase's price text
     * is micros / 1e6 to two decimals, e.g. 3_990_000 gives "$3.99".
     */
    private static void sell(String tag, long micros, String period, ProductDetails.PricingPhase... trial) {
        // Copied into an ArrayList because List.of is immutable and the paid phase is appended
        // after it.
        List<ProductDetails.PricingPhase> phases = new ArrayList<>(List.of(trial));
        phases.add(new ProductDetails.PricingPhase(String.format("$%.2f", micros / 1e6), micros, "USD", period));
        PlayStore.addSubscription(new ProductDetails("com.velmerel.student.sub." + tag, tag,
                List.of(new ProductDetails.SubscriptionOfferDetails(tag + "-offer", List.of(tag), phases))));
    }

    /**
     * Null while no snackbar is in the activity's view tree, so callers can compare it with equals
     * on the expected string.
     */
    private String snackbar() {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    // ---- job 1: the paywall

    @Test
    public void paywallForAFreeUserEndsUnpaid() {
        openManageSubscription();
        // The store (the billing library with no Play service) offers no plans: the paywall closes with the error
        AppTest.waitFor(() -> activity.getString(R.string.error_try_again_later).equals(snackbar()));
        // Still on the profile destination: the paywall closed back to where it was opened.
        assertEquals(R.id.navigation_profile, hubDestination(activity));
        // No purchase reached the server and the local subscription data stays inactive.
        assertNull(ann.get("purchase"));
        assertFalse(UserStore.INSTANCE.getSubData().isActive());
    }

    @Test
    public void paywallShowsTheStorePlansInTheConfiguredOrderAndTheStoreAnswersUnpaid() {
        sellPlans();
        // The configured order (weekly, annual, monthly) differs from the order sellPlans adds the
        // products, so the child order checked below comes from this value.
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_paywall_sub_plan_order", "{\"plans\": [\"WEEKLY\", \"ANNUAL\", \"MONTHLY\"]}"));
        openManageSubscription();
        View paywall = waitForDialog(SubscriptionInfoDialogV2.class);
        ViewGroup plans = paywall.findViewById(R.id.sub_button_container);
        assertEquals(List.of(R.id.sub_weekly_container, R.id.sub_annual_container, R.id.sub_monthly_container),
                List.of(plans.getChildAt(0).getId(), plans.getChildAt(1).getId(), plans.getChildAt(2).getId()));
        // Each label is the paid phase's price plus its period; the monthly label shows $9.99 even
        // though that plan's first phase is the free trial.
        assertEquals("$3.99 / week", text(plans, R.id.sub_weekly_price));
        assertEquals("$59.99 / year", text(plans, R.id.sub_yearly_price));
        assertEquals("$9.99 / month", text(plans, R.id.sub_monthly_price));
        tap(paywall.findViewById(R.id.button_continue));
        // The controls wait for the store, which answers unpaid
        AppTest.waitFor(() -> !paywall.findViewById(R.id.progress_overlay).isShown());
        assertTrue(paywall.findViewById(R.id.button_continue).isEnabled());
        assertNull(ann.get("purchase"));
        assertFalse(UserStore.INSTANCE.getSubData().isActive());
    }

    @Test
    public void approvedPurchaseIsCheckedWithTheServerAndMakesTheUserPro() {
        sellPlans();
        // The next purchase will be approved with this token, which the test then puts on the
        // user's server subscription.
        String token = PlayStore.approveNextPurchase();
        openManageSubscription();
        View paywall = waitForDialog(SubscriptionInfoDialogV2.class);
        // The store has told the server of the purchase
        subscription("plan_id", "ANN", "purchaseToken", token);
        tap(paywall.findViewById(R.id.button_continue));
        AppTest.waitFor(() -> activity.getString(R.string.subscription_info_sub_purchase_success).equals(snackbar()));
        // The purchase posted to the server carries the store's token and the annual product's
        // details: full product ID, subscription type ANN, USD and price 59.99 from 59_990_000
        // micros.
        assertEquals(Map.of("purchaseToken", token, "info", Map.of("subscriptionType", "ANN",
                "planId", "com.velmerel.student.sub.annual0", "localCurrency", "USD", "localPrice", "59.99")), ann.get("purchase"));
        assertTrue(UserStore.INSTANCE.getSubData().isActive());
    }

    @Test
    public void pausedSubscriptionShowsHowToResume() {
        // With is_paused set, Manage subscription opens the paused dialog and navigation stays on
        // the profile.
        subscription("is_paused", true);
        openManageSubscription();
        View paused = waitForDialog(SubscriptionPausedDialog.class);
        assertEquals(activity.getString(R.string.manage_subscription_dialog_how_to_resume),
                ((TextView) paused.findViewById(R.id.how_to_manage)).getText().toString());
        assertEquals(R.id.navigation_profile, hubDestination(activity));
    }

    // ---- job 2: manage → cancel reason → cancel

    @Test
    public void subscriberManagesAndCancelsWithAReason() {
        // The default record's MON plan is what makes the manage screen show the monthly plan name
        // asserted below.
        subscription();
        openManageSubscription();
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_manage_sub);
        assertEquals(activity.getString(R.string.manage_subscription_dialog_monthly_plan),
                ((TextView) activity.findViewById(R.id.current_plan_name)).getText().toString());
        tap(activity.findViewById(R.id.button_cancel));
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_cancel_reasons);
        View next = activity.findViewById(R.id.button_continue);
        // Continue stays disabled until a cancel reason is picked.
        assertFalse(next.isEnabled());
        RecyclerView reasons = activity.findViewById(R.id.option_recyclerview);
        View reason = waitForText(reasons, activity.getString(R.string.manage_subscription_dialog_cancel_reason_expensive));
        while (!reason.hasOnClickListeners()) reason = (View) reason.getParent();
        tap(reason);
        assertTrue(next.isEnabled());
        tap(next);
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_cancel_subscription);
        // Continuing posts the chosen reason as a UserCancelFeedbackType record; userId is
        // compared as strings so a numeric and a text form of the same id still match.
        Map<String, Object> feedback = store.all("UserCancelFeedbackType").get(0);
        assertEquals("EXPENSIVE", feedback.get("cancelReason"));
        assertEquals(String.valueOf(ann.get("id")), String.valueOf(feedback.get("userId")));
        assertTrue(activity.findViewById(R.id.button_open_settings).isShown());
        tap(activity.findViewById(R.id.button_done));
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_profile);
    }

    @Test
    public void subscriberWithAStorePurchaseChangesPlanOnThePaywall() {
        sellPlans();
        // The store-side purchase of the monthly product is what lets the paywall mark monthly as
        // the current plan below.
        PlayStore.recordPurchase("com.velmerel.student.sub.monthly0");
        subscription();
        openManageSubscription();
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_manage_sub);
        tap(activity.findViewById(R.id.button_change_plan));
        View paywall = waitForDialog(SubscriptionInfoDialogV2.class);
        assertTrue(paywall.findViewById(R.id.change_plan_title).isShown());
        assertTrue(paywall.findViewById(R.id.sub_monthly_container).findViewById(R.id.sub_current_plan).isShown());
        assertEquals("$59.99 / year", text(paywall, R.id.sub_yearly_price));
    }

    // ---- job 3: unlocks from the unlock sheet

    @Test
    public void unlockSheetEarnsAnUnlockFromAnAdSharesTheCodeAndResendsTheEmail() {
        // An unverified email makes the sheet show the verify-email option that is tapped further
        // down.
        ann.put("emailVerified", false);
        ann.put("pendingUnlocks", 3);
        Map<String, Object> subject = store.add("SubjectType", "title", "Math");
        store.add("CurriculumType", "title", "Algebra", "subject", subject.get("id"));
        View sheet = openUnlockSheet();
        // The sheet shows the promo code held on the user's record.
        assertEquals(ann.get("promoCode"), ((TextView) sheet.findViewById(R.id.referral_code)).getText().toString());

        View earn = tapEarn(sheet);
        // The rewarded ad's reward raises the server's remainingUnlocks from 0 to 1 before the
        // award dialog is checked.
        AppTest.waitFor(() -> Integer.valueOf(1).equals(ann.get("remainingUnlocks")));
        View award = waitForDialog(UnlockAwardDialog.class);
        tap(award.findViewById(R.id.button));
        // Dismissing the award refreshes the sheet's point count to the new total.
        AppTest.waitFor(() -> "1".equals(((TextView) sheet.findViewById(R.id.unlock_points)).getText().toString()));
        assertTrue(sheet.findViewById(R.id.redeem_button).isShown());
        // One ad, then the cooldown (remote config's default): the button gives way to a countdown
        AppTest.waitFor(() -> sheet.findViewById(R.id.video_lock_countdown).isShown());
        assertFalse(earn.isShown());

        tap(sheet.findViewById(R.id.unique_code_copy_button));
        // The referral copy button starts a share chooser; the wrapped intent's text carries the
        // code as a referral_code parameter.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("referral_code=" + ann.get("promoCode")));

        assertTrue(sheet.findViewById(R.id.verify_email_option).isShown());
        tap(sheet.findViewById(R.id.resend_confirmation_button));
        // Resend marks the user record with verificationSent, and the sheet then shows the success
        // text.
        AppTest.waitFor(() -> Boolean.TRUE.equals(ann.get("verificationSent")));
        waitForText(sheet, activity.getString(R.string.unlock_action_dialog_confirm_email_verification_success));

        // Redeem: the sheet gives way to the ask tab's new question dialog; the unlock is spent only on an answer
        tap(sheet.findViewById(R.id.redeem_button));
        waitForDialog(NewQuestionDialogV1.class);
        AppTest.waitFor(() -> AppTest.findFragment(activity.getSupportFragmentManager(), UnlockActionDialog.class) == null);
        assertEquals(1, ann.get("remainingUnlocks"));
    }

    @Test
    public void deviceTurnsWhileTheUnlockAwardShows() {
        tapEarn(openUnlockSheet());
        waitForDialog(UnlockAwardDialog.class);
        // "+land" adds the landscape qualifier to the current ones; configurationChange applies it
        // to the running activity, so the activity field is refetched from the controller.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        activity = controller.get();
        AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
    }

    @Test
    public void earnButtonComesBackOnlyWithTheNextAd() throws InterruptedException {
        // Three ads an hour: no cooldown after the first
        FirebaseRemoteConfig.setValuesForTest(Map.of("android_ads_cooldown_delay",
                "{\"ad_watch_period_in_minutes\": 60, \"ad_watch_period_watch_count_max\": 3}"));
        View sheet = openUnlockSheet();
        View earn = tapEarn(sheet);
        // The user taps again the moment the button is back: one task at a time, until it is enabled
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 60_000;
        while (!earn.isEnabled() && System.currentTimeMillis() < end)
            if (looper.isIdle()) Thread.sleep(20); else looper.runOneTask();
        tap(earn);
        // That tap plays the next ad, not a free unlock
        AppTest.waitFor(() -> Integer.valueOf(2).equals(ann.get("remainingUnlocks")) && earn.isEnabled());
        assertNull(findText(sheet, activity.getString(R.string.unlock_action_free_unlock)));
    }

    /** Starts the app and opens the unlock sheet from the unlock bar. */
    private View openUnlockSheet() {
        start();
        AppTest.waitFor(() -> UserStore.INSTANCE.getUser() != null);
        // The rewards menu is looked up inside the unlock bar's root so the id matches that bar's
        // button.
        tap(activity.findViewById(R.id.unlock_ui_root).findViewById(R.id.rewards_menu));
        return waitForDialog(UnlockActionDialog.class);
    }

    /** Taps the sheet's earn button once it shows (the rewarded ad plays); returns the button. */
    private static View tapEarn(View sheet) {
        View earn = sheet.findViewById(R.id.button_earn_unlock);
        AppTest.waitFor(earn::isShown);
        tap(earn);
        return earn;
    }

    @Test
    public void referralVerifiedSinceTheLogInIsNoticedOnce() {
        // Logged in an hour ago; a friend joined with Ann's code and verified the email a minute ago
        PreferencesDataStoreUtil.INSTANCE.putLong(RuntimeEnvironment.getApplication(), "REFERRAL_CHECK_TIMESTAMP", Instant.now().getEpochSecond() - 3600);
        // A second user who names the test user as referrer, has a verified email, and was updated
        // one minute ago as an ISO offset timestamp.
        store.addUser("bea@example.com", "secret2", "firstName", "Bea", "referral", ann.get("id"), "emailVerified", true,
                "updatedAt", java.time.OffsetDateTime.now().minusMinutes(1).toString());
        start();
        View notice = waitForDialog(ReferralNoticeDialog.class);
        // The notice names the referred user by first name.
        assertEquals("Bea joined with your code.", ((TextView) notice.findViewById(R.id.message)).getText().toString());
        // The check time moves past the referral, so the next start doesn't show it again
        assertTrue(UserStore.INSTANCE.getLatestReferralCheckTime(activity) >= Instant.now().getEpochSecond() - 60);
    }

    // ---- job 4: feedback after a like

    @Test
    public void feedbackPromptSendsTheFeedbackAndThanks() {
        subscription();
        Map<String, Object> book = store.add("BookType", "title", "Calculus", "slug", "calculus");
        Map<String, Object> chapter = store.add("ChapterType", "book", book.get("id"), "title", "Limits", "number", 1, "slug", "limits");
        Map<String, Object> section = store.add("SectionType", "chapter", chapter.get("id"), "title", "Intro", "number", 1, "slug", "intro");
        Map<String, Object> q = store.add("QuestionType", "text", "Find the limit", "slug", "q-1", "isActive", true);
        store.add("QuestionMetaType", "question", q.get("id"), "book", book.get("id"), "chapter", chapter.get("id"), "section", section.get("id"), "problemNumber", 1);
        store.add("AnswerType", "question", q.get("id"), "isFinal", true, "rank", 1, "videoUrl", "a.mp4", "cdnUrl", server.url() + "/videos/a.mp4");
        start();
        // The link's path uses the seeded slug q-1; triggerDeepLink returns true only when the
        // link is handled.
        assertTrue(activity.triggerDeepLink(Uri.parse("velmerel://www.velmerel.com/questions/q-1/"), null));
        AppTest.waitForView(activity, R.id.like_button);
        // The like button is shown before it is wired, so the tap waits for its click listener.
        AppTest.waitFor(() -> activity.findViewById(R.id.like_button).hasOnClickListeners());
        tap(activity.findViewById(R.id.like_button));

        View prompt = waitForDialog(FeedbackPromptBottomSheetDialog.class);
        tap(prompt.findViewById(R.id.button_frustrating));
        EditText text = prompt.findViewById(R.id.feedback_text);
        View send = prompt.findViewById(R.id.button_send);
        // Blank or short feedback can't be sent
        text.setText("                         ");
        assertFalse(send.isEnabled());
        text.setText("too short");
        assertFalse(send.isEnabled());
        // The padded text is long enough once trimmed, and the server receives it trimmed.
        text.setText("  The videos stop halfway through  ");
        assertTrue(send.isEnabled());
        tap(send);
        AppTest.waitFor(() -> store.all("UserFeedbackType").size() == 1);
        assertEquals("The videos stop halfway through", store.all("UserFeedbackType").get(0).get("feedback"));
        View thanks = waitForDialog(FeedbackThanksDialog.class);
        tap(thanks.findViewById(R.id.close_button));
        AppTest.waitFor(() -> AppTest.findFragment(activity.getSupportFragmentManager(), FeedbackThanksDialog.class) == null);
        // Sending feedback records that the review prompt was shown; seed cleared this key, so the
        // true value comes from this test's run.
        assertTrue(PreferencesDataStoreUtil.INSTANCE.getBoolean(activity, "HAS_PROMPTED_REVIEW"));
    }
}
