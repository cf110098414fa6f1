/*
 * Sends the app's analytics events, user properties and non-fatal crash reports to Firebase
 * Analytics and Crashlytics, and mirrors a subset of events to Iterable. init must run first: it
 * starts Iterable, Firebase, Crashlytics and RemoteConfigUtil and stores the FirebaseAnalytics
 * instance in the one shared field. Every Firebase call goes through that field with a safe call,
 * so before init those calls do nothing. Each log method first applies its section guard, if it
 * has one, then builds a Bundle from the private key tables and the public enums' string values,
 * and logs it under a fixed event name. Methods that also report to Iterable turn that same Bundle
 * into JSON with convertBundleToJSON, so both destinations get the same keys and values.
 */
package com.velmerel.student.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param as AnalyticsParam
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.iterable.iterableapi.CommerceItem
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.velmerel.student.authentication.data.SubscriptionData
import com.velmerel.student.profile.data.CancelReasons
import kotlin.concurrent.thread

/**
 * As a Kotlin object there is a single instance per process, created on first access, so its
 * firebaseAnalytics field is shared by every caller that logs, whatever screen or thread it runs
 * on.
 */
object EventsUtil {

    /**
     * Passed as the key argument to IterableApi.initialize in init; no other method here reads it.
     */
    private const val ITERABLE_KEY = "YOUR_ITERABLE_API_KEY"

    /**
     * Call once with a Context before any log method. The steps run in a fixed order: Iterable
     * first, then the Firebase app, Analytics and Crashlytics, and RemoteConfigUtil.init last.
     */
    fun init(context: Context) {
        // The also block runs after initialize returns, so Firebase setup and the remote config
        // call always come after Iterable's setup.
        IterableApi.initialize(
            context, ITERABLE_KEY,
            IterableConfig.Builder().build()
        ).also {

            // also runs its block even if initializeApp returns null, so firebaseAnalytics is
            // assigned either way and getInstance reads the same context.
            FirebaseApp.initializeApp(context).also {
                // Assigning this field makes isInitialized return true. It also turns every later
                // firebaseAnalytics?.logEvent and setUserProperty call from a no-op into a real
                // call, so events logged before this point are lost rather than queued.
                firebaseAnalytics = FirebaseAnalytics.getInstance(context)

                // Sets whether analytics collection is enabled for this app on this device.
                firebaseAnalytics?.setAnalyticsCollectionEnabled(true)

                // Issue Crashlytics crash reports
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

                // Sets the Crashlytics user ID to the Firebase instance id, off the calling thread.
                thread {
                    // Runs on a new background thread started by Kotlin's thread(). The !! relies
                    // on firebaseAnalytics having been assigned above before the thread starts.
                    // The Crashlytics user ID is only set when that thread runs, which can be
                    // after init has returned.
                    FirebaseCrashlytics.getInstance()
                        .setUserId(firebaseAnalytics!!.getFirebaseInstanceId())
                }
            }

            // initialize remote config
            RemoteConfigUtil.init()
        }
    }

    /**
     * The field is private and only init assigns it, so once this returns true it stays true for
     * the rest of the process.
     */
    fun isInitialized(): Boolean {
        return (firebaseAnalytics != null)
    }

    /**
     * An object's property initializers run in declaration order when the object is first created,
     * before any of its methods such as init can run. So this null start value never overwrites an
     * instance that init has stored.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Sends the throwable to Crashlytics as a non-fatal report. Unlike the analytics methods, it
     * calls FirebaseCrashlytics.getInstance directly and does not go through the firebaseAnalytics
     * field.
     */
    fun logCrashlyticsError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Custom parameter keys used alongside the predefined FirebaseAnalytics.Param keys. Firebase
     * limits parameter names to 40 characters of letters, digits and underscores, starting with a
     * letter, so any new key must keep to that rule.
     */
    private object EventParams {

        // Events Parameters
        // Params - events messaging
        const val HAS_TEXTBOOK_ANSWER = "has_textbook_answer"
        const val NEXT_TAPPED = "next_tapped"
        const val SEARCH_TERM = "search_term"
        const val SUBJECT = "subject"
        const val ANDROID_SETTINGS = "android_settings"
        const val FILTER_OPTION = "filter_option"
        const val IS_FILTERED = "is_filtered"
        const val FROM_IMAGE = "from_image"
        const val ASK_QUICK = "ask_quick"
        const val IS_TRIAL = "is_trial"
        /**
         * The reported key is status even though the constant is named QUESTION_STATUS;
         * logViewedSolution writes it only for a non-blank status.
         */
        const val QUESTION_STATUS = "status"
        const val ERROR_ORIGIN = "error_origin"
    }

    /**
     * Keys for setUserProperty. Firebase caps user property names at 24 characters and their
     * values at 36, and the enum values written through these keys fit within both limits.
     */
    private object UserProperties {

        // User Properties

        // User Properties - events messaging
        const val USER_DATABASE_ID = "userDatabaseID"
        const val SUBSCRIBER_TYPE = "subscriber_type"
        const val USER_SUBSCRIPTION_TYPE = "subscription_type"
        const val REGISTRATION_TYPE = "registration_type"
        const val CLEAR_NAV_STACK_TYPE = "clear_nav_stack_type"
    }

    /**
     * Event names passed to logEvent and, for some methods, to Iterable's track. Firebase limits
     * event names to 40 characters. login, sign_up, purchase and share match Firebase's predefined
     * event names, so Firebase treats those as its standard events.
     */
    private object AnalyticsEvents {

        // views
        const val VIEWED_SOLUTION = "viewedSolution" // not available in ProfileFrag
        const val PLAYED_VIDEO_SOLUTION = "playedVideoSolution"
        const val VIDEO_FINISHED = "videoFinished"
        const val AUTO_PLAYED_NEXT_VIDEO = "autoPlayedNextVideo"
        const val VIEWED_PAYWALL = "viewedPaywall"
        const val VIEW_PUBLIC_PROFILE = "viewPublicProfile"
        const val VIEW_SHARED_PUBLIC_PROFILE = "viewSharedPublicProfile"
        const val VIEWED_BOOK = "viewedBook"
        const val VIEWED_CHAPTER = "viewedChapter"

        // clicks
        const val TAPPED_MANAGE_PAUSED_SUB = "tappedManagePausedSub"
        const val TAPPED_KEEP_VELMEREL_PLUS = "tappedKeepVelmerelPlus"
        const val TAPPED_CANCEL_SUBSCRIPTION = "tappedCancelSubscription"
        const val TAPPED_CANCEL_SUB_DONE = "tappedCancelSubDone"
        const val TAPPED_CHANGE_PLAN = "tappedChangePlan"
        const val TAPPED_GET_FREE_TRIAL = "tappedGetFreeTrial"
        const val TAPPED_ASK_QUESTION = "tappedAskQuestion" // hub
        const val CLICK_ASKED_QUESTION = "tappedAskedQuestion"
        const val SHARE_QUESTION = "share"
        const val TAPPED_SUPPORT_CENTER = "tappedSupportCenter"

        // Login
        const val SIGN_UP = "sign_up"
        const val LOGIN_SUCCESSFUL = "login"
        const val LOGOUT_SUCCESSFUL = "logoutSuccessful"
        const val RESET_PASSWORD = "resetPasswordThroughUniversalLink"

        // hub home chat
        const val TAPPED_HUB = "tappedHub"
        const val TAPPED_SNAPSOLVE = "tappedSnapSolve"
        const val TAPPED_LIBRARY = "tappedLibrary"
        const val TAPPED_TEXTBOOKS_SEARCH = "tappedTextbooksSearch"
        const val TAPPED_BOOTCAMPS = "tappedBootcamps"

        // subscription
        const val PAYMENT_ERROR_VELMEREL = "paymentErrorVelmerel"
        const val PAYMENT_ERROR_UNKNOWN = "paymentErrorUnknown"
        const val PAYMENT_ERROR_GOOGLE = "paymentErrorGoogle"

        // Admob Reward
        const val REWARD_VIEWED_ACTION_SHEET = "viewedActionSheet"
        const val REWARD_UNLOCK_EARNED = "unlockEarned"
        const val REWARD_UNLOCK_USED = "unlockUsed"
        const val REWARD_VIEWED_UNLOCK_PAYWALL = "viewedUnlockPaywall"
        const val REWARD_AD_FAILED_TO_LOAD = "adFailedToLoad"
        const val REWARD_AD_FAILED_TO_PLAY = "adFailedToPlay"

        const val TAPPED_GET_UNLOCKS_HERE = "tappedGetUnlocksHere"
        const val REWARD_CLICK_ACTION_SHEET_BACK = "tappedBackActionSheet"
        const val REWARD_CLICK_UNLOCK_ACTION_SHEET_OPTION = "tappedUnlockActionSheetOption"

        // Search
        const val CLICK_SEARCH_BAR = "tappedSearchBar"
        const val TAPPED_IMAGE_SEARCH = "tappedImageSearch"
        const val PERFORMED_SEARCH = "performedSearch"
        const val TAPPED_SEARCH_RESULT = "tappedSearchResult"
        const val TAPPED_REQUEST_CUSTOM_SOLUTION = "tappedRequestSolution"
        const val TAPPED_REQUEST_TEXTBOOK = "tappedRequestTextbook"
        const val PROMPT_CUSTOM_SOLUTION = "promptCustomSolution"
        const val REQUESTED_CUSTOM_SOLUTION = "requestedCustomSolution"
        const val SUBSCRIBED_CUSTOM_SOLUTION = "subscribedCustomSolution"

        // AI
        const val VIEWED_AI_GENERATED_VIDEO = "viewedAIGeneratedVideo"
        const val USE_ASK_CTA_FROM_SEARCH = "useAskCtaFromSearch"
        const val ASKED_QUESTION = "askedQuestion"
        const val ASKED_QUESTION_FROM_SEARCH = "askedQuestionFromSearch"

        // Others
        const val ACCEPTED_RECOMMENDED_ANSWER = "acceptedRecommendedAnswer"
        const val REJECTED_RECOMMENDED_ANSWER = "rejectedRecommendedAnswer"
        const val DISCORD_LINK = "tappedOnDiscord"
        const val MANAGE_SUBSCRIPTION = "tappedManageSubscription"
        const val SUBSCRIPTION_PURCHASED = "purchase"
        const val BOOTCAMP_LEFT = "bootcampLeft"
        const val BOOTCAMP_JOINED = "bootcampJoined"
        const val PIP_MODE_ENABLED = "pipEnabled"
        const val PIP_MODE_DISABLED = "pipDisabled"
        const val FETCH_USER_INFO = "fetchUserInfo"
        const val EDIT_MY_PROFILE = "editMyProfile"
        const val SHARE_PROFILE = "shareProfile"
        const val SAVE_MY_PROFILE = "saveMyProfile"
        const val ADD_SUBJECT_MY_PROFILE = "addSubject"
        const val ADD_ASSIGNED_BOOK_MY_PROFILE = "addAssignedBook"

        // Share Promo Code
        const val SHARE_PROMO_CODE = "sharePromoCode"

        // Snapsolve
        const val CLICK_SNAPSOLVE_SOLVE = "tappedSnapsolveSolve"
        const val CLICK_SNAPSOLVE_RETRY = "tappedSnapsolveRetry"
        const val CLICK_SNAPSOLVE_RESULT = "tappedSnapsolveResult"
        const val VIEWED_SNAPSOLVE_RESULTS = "viewedSnapsolveResults"

        // Ace

        const val TAPPED_ACE_CAMERA = "tappedAceCamera"
        const val TAPPED_MY_PROFILE = "tappedMyProfile"

        // Ace Chat
        const val TAPPED_ACE_CHAT = "tappedAceChat"
        const val TAPPED_ACE_CHAT_HISTORY = "tappedAceChatHistory"
        const val TAPPED_ACE_CHAT_PLAY_AUDIO = "tappedAceChatPlayAudio"
        const val TAPPED_ACE_CHAT_FEEDBACK = "tappedAceChatFeedback"
        const val TAPPED_ACE_CHAT_WITH_US = "tappedAceChatWithUs"
        const val TAPPED_ACE_CHAT_DELETE = "tappedAceDeleteChat"
        const val TAPPED_ACE_CHAT_SHARE = "tappedAceChatShare"
        const val TAPPED_ACE_USE_IMAGE = "tappedAceUseImage"

        // Textbook Request
        const val SUBMIT_TEXTBOOK_REQUEST = "submitTextbookRequest"

        // Profile
        const val TAPPED_UPGRADE_TO_PRO = "tappedUpgradeToPro"
        const val TAPPED_ACCOUNT_SETTINGS = "tappedAccountSettings"
        const val TAPPED_CONTINUE_CANCELLING = "tappedContinueCancelling"
        const val TAPPED_OPEN_SETTINGS = "tappedOpenSettings"
        const val SAVE_ACCOUNT_SETTINGS = "saveAccountSettings"
        const val TAPPED_IMAGE_UPLOAD = "tappedImageUpload"
        const val TAPPED_FILE_UPLOAD = "tappedFileUpload"

        // TB Dialog Launch
        const val CLICK_PAYWALL_BACK = "tappedBackPaywall"
        const val TAPPED_HOME_BANNER = "tappedHomeBanner"
        const val TAPPED_UNLOCK_REMINDER_NOTIFICATION = "tappedUnlockReminderNotification"
        const val SELECTED_SUBSCRIPTION = "selectedSubscriptionPlan"
    }

    /**
     * Writes the ID as the userDatabaseID user property rather than calling Firebase's setUserId.
     * Passing null to setUserProperty would clear the property, so a null ID is reported as none
     * instead.
     */
    fun setUserId(userId: String?) {
        firebaseAnalytics?.setUserProperty(
            UserProperties.USER_DATABASE_ID, userId ?: NO_USER_ID_VALUE
        )
    }

    /**
     * regType is the string stored as the registration_type user property; changing that string
     * changes the reported data, not just the code.
     */
    enum class RegistrationType(val regType: String) {
        UNREGISTERED("unregistered"), REGISTERED("registered")
    }

    /**
     * Like the other setters, this does nothing until init has assigned firebaseAnalytics.
     * Firebase attaches the property to the events logged after it is set.
     */
    fun setRegistrationType(registrationType: RegistrationType) {
        firebaseAnalytics?.setUserProperty(
            UserProperties.REGISTRATION_TYPE, registrationType.regType
        )
    }

    /**
     * subType is the value written to the subscriber_type user property by setSubscriberType.
     */
    enum class SubscriberType(val subType: String) {
        NONE("none"),
        SUBSCRIBER("subscriber"),
        TRIAL("trial")
    }

    fun setSubscriberType(subscriberType: SubscriberType) {
        firebaseAnalytics?.setUserProperty(
            UserProperties.SUBSCRIBER_TYPE, subscriberType.subType
        )
    }

    /**
     * userSubType is the value reported as subscription_type. Callers pass a value directly or
     * derive one with getFromSubscriptionData.
     */
    enum class UserSubscriptionType(val userSubType: String) {
        ANNUAL("annual"),
        MONTHLY("monthly"),
        WEEKLY("weekly"),
        PROMO("promo"),
        NONE("none"),
        OTHER("other");

        companion object {
            /**
             * Plan ids are compared with SubscriptionType's type strings, so only the codes WKL,
             * MON and ANN map to the three named plans.
             */
            fun getFromSubscriptionData(subscriptionData: SubscriptionData?): UserSubscriptionType {
                // Both a null subscription and an active one take the plan lookup path; an
                // inactive one gives NONE. For example, an active plan_id "ANN" gives ANNUAL, and
                // null data ends at NONE because every check in the inner when fails.
                return if (subscriptionData == null || subscriptionData.isActive()) {
                    // Reached only with null data or an active subscription. For null data the
                    // safe call makes plan_id null, which matches none of the three plan types.
                    when (subscriptionData?.plan_id) {
                        SubscriptionType.ANNUAL.type -> ANNUAL
                        SubscriptionType.MONTHLY.type -> MONTHLY
                        SubscriptionType.WEEKLY.type -> WEEKLY
                        else -> {
                            // Plan ids other than WKL, MON and ANN land here. isFreeAccountSub is
                            // checked before isActive, so data that passes both checks gives
                            // PROMO. For example, active data with plan_id XYZ and
                            // isFreeAccountSub false gives OTHER.
                            when {
                                (subscriptionData?.isFreeAccountSub() == true) -> PROMO
                                (subscriptionData?.isActive()) == true -> OTHER
                                else -> NONE
                            }
                        }
                    }
                } else NONE
            }
        }
    }

    /**
     * Writes userSubType to the subscription_type user property; use getFromSubscriptionData to
     * derive the value from SubscriptionData.
     */
    fun setUserSubscriptionType(userSubscriptionType: UserSubscriptionType) {
        firebaseAnalytics?.setUserProperty(
            UserProperties.USER_SUBSCRIPTION_TYPE, userSubscriptionType.userSubType
        )
    }

    /**
     * The Boolean is written as the string true or false, since user property values are strings.
     */
    fun setNavStackHistoryUserProperty(clearStack: Boolean) {
        firebaseAnalytics?.setUserProperty(
            UserProperties.CLEAR_NAV_STACK_TYPE, clearStack.toString()
        )
    }

    /**
     * Builds a JSON copy of a Bundle for Iterable's track calls, with one entry per Bundle key
     * under the same name.
     */
    private fun convertBundleToJSON(bundle: Bundle): org.json.JSONObject {
        val json = org.json.JSONObject()
        // keySet lists the keys present at call time; each caller here fills its Bundle completely
        // before converting it.
        val keys = bundle.keySet()
        for (key in keys) {
            try {
                // JSONObject.wrap passes Strings, Booleans, Longs and Floats through as JSON
                // values; a value it cannot convert comes back null, and put with null leaves that
                // key out. If put throws JSONException for a key, the catch skips just that key
                // and the loop continues, so the result can hold fewer keys than the Bundle.
                json.put(key, org.json.JSONObject.wrap(bundle.get(key)))
            } catch (e: org.json.JSONException) {
            }
        }
        // A new object is returned on each call; the Bundle is only read, never changed.
        return json
    }

    /**
     * EVENTS
     */
    enum class AnswerState(val state: String) {
        /**
         * state is sent as content_type by logViewedSolution. The constant names can be renamed
         * freely, but these strings are the reported values.
         */
        BEST("Best"),
        ACCEPTED("Accepted"),
        RECOMMENDED("Recommended"),
        UNANSWERED("Unanswered");
    }

    /**
     * section is sent as the origin parameter by most log methods. Many of those methods refuse
     * certain sections, for example PROFILE for viewed solutions and BOOTCAMPS for paywall views,
     * and write a logcat error instead of an event.
     */
    enum class AppSectionParam(val section: String) {
        ACE("Ace"),
        ASK("Ask"),
        BOOTCAMPS("Bootcamps"),
        HUB("Hub"),
        LIBRARY("Library"),
        PROFILE("Profile"),
        SNAPSOLVE("Snapsolve"),
        TEXTBOOK("Textbook")
    }

    /**
     * All three extra parameters are optional and each is added only when given. The same Bundle
     * then goes to Firebase and, after conversion, to Iterable.
     */
    fun logViewedSolution(
        appSection: AppSectionParam, hasTextBookAnswer: Boolean? = null,
        answerState: AnswerState? = null, questionStatus: String? = null
    ) {
        // PROFILE is rejected before anything is built, so neither Firebase nor Iterable sees the
        // event; only a logcat error is written.
        if (appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logViewedSolution() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)

            // Using let on the nullable Boolean means false is still sent, while null adds no key.
            hasTextBookAnswer?.let { putBoolean(EventParams.HAS_TEXTBOOK_ANSWER, it) }
            answerState?.let { putString(AnalyticsParam.CONTENT_TYPE, it.state) }

            // A null, empty or whitespace-only status is left out. For example, ASK with
            // answerState BEST and a blank status gives origin Ask and content_type Best only.
            if (questionStatus?.isNotBlank() == true) {
                putString(EventParams.QUESTION_STATUS, questionStatus)
            }
        }

        // Firebase receives the event only after init; the Iterable call below does not depend on
        // firebaseAnalytics.
        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEWED_SOLUTION, eventBundle)

        // log Iterable event
        IterableApi.getInstance().track(AnalyticsEvents.VIEWED_SOLUTION, convertBundleToJSON(eventBundle))
    }

    /**
     * type is sent as item_variant by the video events and as content_type by the AI video and
     * custom solution events.
     */
    enum class QuestionType(val type: String) {
        PRACTICAL("Practical"), QAANSWER("QAAnswer"), COURSE_VIDEO("CourseVideo");
    }

    /**
     * PROFILE is refused. The event carries origin, item_variant from the question type, item_id
     * and item_name, and is sent to both Firebase and Iterable.
     */
    fun logPlayedVideoSolution(
        appSection: AppSectionParam,
        questionType: QuestionType, itemId: String, itemSlug: String
    ) {
        if (appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logPlayedVideoSolution() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)

            // itemSlug is reported under Firebase's item_name key, and itemId under item_id.
            putString(AnalyticsParam.ITEM_VARIANT, questionType.type)
            putString(AnalyticsParam.ITEM_ID, itemId)
            putString(AnalyticsParam.ITEM_NAME, itemSlug)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.PLAYED_VIDEO_SOLUTION, eventBundle)

        // log Iterable event
        IterableApi.getInstance().track(AnalyticsEvents.PLAYED_VIDEO_SOLUTION, convertBundleToJSON(eventBundle))
    }

    /**
     * Builds the same four parameters as logPlayedVideoSolution, with the same PROFILE guard, and
     * sends them to both destinations as videoFinished.
     */
    fun logVideoFinished(
        appSection: AppSectionParam,
        questionType: QuestionType, itemId: String, itemSlug: String
    ) {
        if (appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logVideoFinished() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)

            putString(AnalyticsParam.ITEM_VARIANT, questionType.type)
            putString(AnalyticsParam.ITEM_ID, itemId)
            putString(AnalyticsParam.ITEM_NAME, itemSlug)
        }
        firebaseAnalytics?.logEvent(AnalyticsEvents.VIDEO_FINISHED, eventBundle)

        IterableApi.getInstance().track(AnalyticsEvents.VIDEO_FINISHED, convertBundleToJSON(eventBundle))
    }

    /**
     * Refuses both ASK and PROFILE and reports only to Firebase. next_tapped is always present,
     * whether true or false.
     */
    fun logAutoPlayedNextVideo(appSection: AppSectionParam, nextTapped: Boolean) {
        if (appSection == AppSectionParam.ASK || appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logAutoPlayedNextVideo() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
            putBoolean(EventParams.NEXT_TAPPED, nextTapped)
        }

        firebaseAnalytics?.logEvent(
            AnalyticsEvents.AUTO_PLAYED_NEXT_VIDEO,
            eventBundle
        )
    }

    /**
     * Events without parameters pass null as the Bundle, which Firebase's logEvent accepts.
     */
    fun logTappedAskedQuestion() {
        firebaseAnalytics?.logEvent(
            AnalyticsEvents.CLICK_ASKED_QUESTION,
            null
        )
    }

    /**
     * Refuses TEXTBOOK and PROFILE; origin is the only parameter, and only Firebase receives it.
     */
    fun logAskedQuestion(appSection: AppSectionParam) {
        if (appSection == AppSectionParam.TEXTBOOK || appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logAskedQuestion() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.ASKED_QUESTION, eventBundle)
    }

    /**
     * The three Snapsolve tap methods carry no parameters and differ only in event name.
     */
    fun logTappedSnapsolveSolve() {
        firebaseAnalytics?.logEvent(
            AnalyticsEvents.CLICK_SNAPSOLVE_SOLVE,
            null
        )
    }

    fun logTappedSnapsolveRetry() {
        firebaseAnalytics?.logEvent(
            AnalyticsEvents.CLICK_SNAPSOLVE_RETRY,
            null
        )
    }

    fun logTappedSnapsolveResult() {
        firebaseAnalytics?.logEvent(
            AnalyticsEvents.CLICK_SNAPSOLVE_RESULT,
            null
        )
    }

    /**
     * filter_option is always sent, while search_term is added only for a non-blank term. For
     * example, id 42, a null term and filter All give item_id and filter_option only.
     */
    fun logViewedBook(id: String, searchTerm: String?, filterOption: String) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ITEM_ID, id)
            if (searchTerm?.isNotBlank() == true) {
                putString(EventParams.SEARCH_TERM, searchTerm)
            }
            putString(EventParams.FILTER_OPTION, filterOption)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEWED_BOOK, eventBundle)
    }

    fun logViewedChapter(id: String) {
        val eventBundle = Bundle()
        eventBundle.apply {

            putString(AnalyticsParam.ITEM_ID, id)

        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEWED_CHAPTER, eventBundle)
    }

    /**
     * The success flag is stored as a Boolean under Firebase's content key rather than under a
     * custom key.
     */
    fun logViewedSnapsolveResults(success: Boolean) {

        val eventBundle = Bundle()
        eventBundle.apply {

            putBoolean(AnalyticsParam.CONTENT, success)

        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEWED_SNAPSOLVE_RESULTS, eventBundle)
    }

    /**
     * Logged as Firebase's share event with origin and item_id; PROFILE is refused.
     */
    fun logShareQuestion(appSection: AppSectionParam, id: String) {

        if (appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logShareQuestion() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
            putString(AnalyticsParam.ITEM_ID, id)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.SHARE_QUESTION, eventBundle)
    }

    fun logSearchBarTapped() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.CLICK_SEARCH_BAR, null)
    }

    /**
     * setUserId writes this in place of a null ID. Because it is a const it is inlined at compile
     * time, so declaring it after its first use has no effect.
     */
    private const val NO_USER_ID_VALUE = "none"

    /**
     * method is sent under Firebase's method key by logLoginSuccessful and logSignUp.
     */
    enum class AuthenticationMethod(val method: String) {
        EMAIL("email"), GOOGLE("google")
    }

    /**
     * type is sent as promotion_name. logLoginSuccessful always uses PROMO_CODE, while logSignUp
     * uses whatever type the caller passes.
     */
    enum class SignUpAndLoginPromoType(val type: String) {
        PROMO_CODE("PromoCode"), REFERRAL("Referral")
    }

    /**
     * origin is sent under Firebase's location_id key by the paywall, plan selection, purchase and
     * paused-subscription events.
     */
    enum class PaywallLaunchOrigin(val origin: String) {
        UNLOCK_ACTION_SHEET("unlockActionSheet"),
        PAYWALL_ACTION_SHEET("paywallActionSheet"),
        HOME_BANNER("homeBanner"),
        UPGRADE_TO_PRO("upgradeToPro")
    }

    /**
     * Only BOOTCAMPS is refused here, so a PROFILE paywall view is logged, whereas
     * logTappedBackPaywall refuses PROFILE.
     */
    fun logViewedPaywall(
        appSection: AppSectionParam, subject: String? = null,
        textbookId: String? = null, paywallLaunchOrigin: PaywallLaunchOrigin? = null
    ) {
        if (appSection == AppSectionParam.BOOTCAMPS) {
            Log.e("FirebaseUtil", "Unable to logViewedPaywall() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)

            // A null or blank textbookId or subject adds no key, while a non-null launch origin
            // always adds location_id.
            if (textbookId?.isNotBlank() == true) {
                putString(AnalyticsParam.ITEM_ID, textbookId)
            }
            if (subject?.isNotBlank() == true) {
                putString(EventParams.SUBJECT, subject)
            }
            paywallLaunchOrigin?.let {
                putString(AnalyticsParam.LOCATION_ID, it.origin)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEWED_PAYWALL, eventBundle)
    }

    /**
     * Sends the same parameters as logViewedPaywall under tappedBackPaywall, but refuses both
     * BOOTCAMPS and PROFILE.
     */
    fun logTappedBackPaywall(
        appSection: AppSectionParam, subject: String? = null,
        textbookId: String? = null, paywallLaunchOrigin: PaywallLaunchOrigin? = null
    ) {
        if (appSection == AppSectionParam.BOOTCAMPS || appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logTappedBackPaywall" + appSection.section)
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)

            if (textbookId?.isNotBlank() == true) {
                putString(AnalyticsParam.ITEM_ID, textbookId)
            }
            if (subject?.isNotBlank() == true) {
                putString(EventParams.SUBJECT, subject)
            }
            paywallLaunchOrigin?.let {
                putString(AnalyticsParam.LOCATION_ID, it.origin)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.CLICK_PAYWALL_BACK, eventBundle)
    }

    /**
     * type holds the plan code that getFromSubscriptionData compares plan_id against. It is also
     * the value sent as item_variant or item_category.
     */
    enum class SubscriptionType(val type: String) {
        WEEKLY("WKL"), MONTHLY("MON"), ANNUAL("ANN");

        companion object {
            /**
             * A linear search over the three values; because forEach is inline, the return inside
             * it is a non-local return from this function. Matching is exact and case-sensitive:
             * MON gives MONTHLY, while mon, null or an unknown code gives null.
             */
            fun getFromPlanId(planId: String?): SubscriptionType? {
                values().forEach {
                    if (it.type == planId) {
                        return it
                    }
                }

                return null
            }
        }
    }

    /**
     * Unlike most paywall events, no section is refused here; origin and item_variant are always
     * sent.
     */
    fun logSelectedSubscription(
        appSection: AppSectionParam, subscriptionType: SubscriptionType,
        paywallLaunchOrigin: PaywallLaunchOrigin? = null
    ) {

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
            putString(AnalyticsParam.ITEM_VARIANT, subscriptionType.type)

            paywallLaunchOrigin?.let {
                putString(AnalyticsParam.LOCATION_ID, it.origin)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.SELECTED_SUBSCRIPTION, eventBundle)
    }

    /**
     * Holds the same strings as AppSectionParam plus UnlockActionSheet. The payment error methods
     * here write this origin under error_origin.
     */
    enum class SubscriptionLaunchParam(val origin: String) {
        ACE("Ace"),
        ASK("Ask"),
        BOOTCAMPS("Bootcamps"),
        HUB("Hub"),
        LIBRARY("Library"),
        PROFILE("Profile"),
        SNAPSOLVE("Snapsolve"),
        TEXTBOOK("Textbook"),
        UNLOCK_ACTION_SHEET("UnlockActionSheet")
    }

    /**
     * Reports a completed purchase to Firebase. When both the new plan id and a price are known,
     * it also reports to Iterable as a purchase with one commerce item.
     */
    fun logSubscriptionPurchased(
        appSection: AppSectionParam, paywallLaunchOrigin: PaywallLaunchOrigin?,
        subPurchaseDetails: SubPurchaseDetails, priceAmountDivisor: Float, newPlanId: String?,
        currentPlanId: String?, isTrial: Boolean
    ) {

        // Currency and price both come from highestPricePhase. If that is null, both stay null,
        // their keys are left out and the Iterable purchase below is skipped.
        val currency = subPurchaseDetails.highestPricePhase?.priceCurrencyCode
        // Dividing the micros amount by priceAmountDivisor gives the price as a Float; for
        // example, 4990000 micros with a divisor of 1000000 gives 4.99.
        val value = subPurchaseDetails.highestPricePhase?.let {
            it.priceAmountMicros / priceAmountDivisor
        }

        val eventBundle = Bundle()
        eventBundle.apply {

            putString(AnalyticsParam.ORIGIN, appSection.section)

            paywallLaunchOrigin?.let {
                putString(AnalyticsParam.LOCATION_ID, it.origin)
            }
            currency?.let {
                putString(AnalyticsParam.CURRENCY, it)
            }
            value?.let {
                putFloat(AnalyticsParam.VALUE, it)
            }

            // what was purchased
            val newPlan = SubscriptionType.getFromPlanId(newPlanId)
            // A plan id that is not WKL, MON or ANN maps to null, so item_variant is omitted;
            // item_category works the same way for the previous plan.
            newPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }

            // what was before
            val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
            currentPlan?.let {
                putString(AnalyticsParam.ITEM_CATEGORY, it.type)
            }

            // trial?
            putBoolean(EventParams.IS_TRIAL, isTrial)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.SUBSCRIPTION_PURCHASED, eventBundle)

       // The check is on newPlanId, not on newPlan. So an unknown but non-null plan id still
       // reaches Iterable, even though Firebase got no item_variant for it.
       if (newPlanId != null && value != null) {
            // The same JSON is attached both to the commerce item and to the purchase call.
            val eventBundleJSON = convertBundleToJSON(eventBundle)

            // One item with quantity 1, so the total passed below equals the item price. The item
            // takes the billing type's type string, the product title, id and description, and the
            // offer tags, which are null when there are no offer details.
            val iterableCommerceItem = CommerceItem(
                subPurchaseDetails.billingType.type,
                subPurchaseDetails.productDetails.title,
                value.toDouble(),
                1,
                subPurchaseDetails.productDetails.productId,
                subPurchaseDetails.productDetails.description,
                null,
                null,
                subPurchaseDetails.subOfferDetails?.offerTags?.toTypedArray(),
                eventBundleJSON
            )

            IterableApi.getInstance().trackPurchase(value.toDouble(), listOf(iterableCommerceItem), eventBundleJSON)
        }
    }

    /**
     * The three payment error methods share one shape and differ only in event name. error_origin
     * is always set; item_variant is set only when a plan type is given.
     */
    fun logPaymentErrorVelmerel(
        subLaunchParam: SubscriptionLaunchParam,
        subscriptionType: SubscriptionType? = null
    ) {

        val eventBundle = Bundle()

        eventBundle.apply {
            putString(EventParams.ERROR_ORIGIN, subLaunchParam.origin)

            // item_id not applicable
            // value not applicable
            // currency not applicable

            subscriptionType?.let { putString(AnalyticsParam.ITEM_VARIANT, it.type) }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.PAYMENT_ERROR_VELMEREL, eventBundle)
    }

    /**
     * Builds the same Bundle as the other payment error methods, logged as paymentErrorUnknown.
     */
    fun logPaymentErrorUnknown(
        subLaunchParam: SubscriptionLaunchParam,
        subscriptionType: SubscriptionType? = null
    ) {
        val eventBundle = Bundle()

        eventBundle.apply {
            putString(EventParams.ERROR_ORIGIN, subLaunchParam.origin)

            // item_id not applicable
            // value not applicable
            // currency not applicable

            subscriptionType?.let { putString(AnalyticsParam.ITEM_VARIANT, it.type) }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.PAYMENT_ERROR_UNKNOWN, eventBundle)
    }

    /**
     * Builds the same Bundle again, logged as paymentErrorGoogle; none of the three mirrors to
     * Iterable.
     */
    fun logPaymentErrorGoogle(
        subLaunchParam: SubscriptionLaunchParam,
        subscriptionType: SubscriptionType? = null
    ) {
        val eventBundle = Bundle()

        eventBundle.apply {
            putString(EventParams.ERROR_ORIGIN, subLaunchParam.origin)

            // item_id not applicable
            // value not applicable
            // currency not applicable

            subscriptionType?.let { putString(AnalyticsParam.ITEM_VARIANT, it.type) }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.PAYMENT_ERROR_GOOGLE, eventBundle)
    }

    /**
     * Logged as Firebase's login event and mirrored to Iterable. Any non-null promoCode adds
     * promotion_name PromoCode, with the code itself as promotion_id.
     */
    fun logLoginSuccessful(authMethod: AuthenticationMethod, promoCode: String?) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.METHOD, authMethod.method)

            promoCode?.let {
                putString(AnalyticsParam.PROMOTION_NAME, SignUpAndLoginPromoType.PROMO_CODE.type)
                putString(AnalyticsParam.PROMOTION_ID, it)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.LOGIN_SUCCESSFUL, eventBundle)
        IterableApi.getInstance().track(AnalyticsEvents.LOGIN_SUCCESSFUL, convertBundleToJSON(eventBundle))
    }

    /**
     * value is sent under Firebase's source key by logSignUp.
     */
    enum class SignUpDialogSource(val value: String) {
        HUB_ASK("hub_ask"),
        HUB_BOOTCAMP("hub_bootcamp"),
        HOME_TEXTBOOK("home_textbook"),
        HOME_ASK("home_ask"),
        TEXTBOOKS("textbooks"),
        SEARCH_AUTO_ASK("search_auto_ask"),
        SEARCH_TEXTBOOK("search_textbook"),
        SEARCH_ASK("search_ask"),
        ASK("ask"),
        SNAPSOLVE("snapsolve"),
        BOOTCAMP("bootcamp"),
        ACE("ace"),
        PROFILE("profile"),
        DEEP_LINK("deep_link")
    }

    /**
     * promotion_name is set from any non-null promo type, but promotion_id only for PROMO_CODE;
     * for REFERRAL the code is not sent.
     */
    fun logSignUp(
        authMethod: AuthenticationMethod, signUpPromoType: SignUpAndLoginPromoType?,
        promoCode: String?, modalSource: SignUpDialogSource?
    ) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.METHOD, authMethod.method)
            signUpPromoType?.let {
                putString(AnalyticsParam.PROMOTION_NAME, it.type)

                // only send promoCode if sign up is promoCode type
                if (signUpPromoType == SignUpAndLoginPromoType.PROMO_CODE) {
                    // Bundle.putString accepts null, so a PROMO_CODE sign-up with a null code
                    // still stores the key, with no string value.
                    putString(AnalyticsParam.PROMOTION_ID, promoCode)
                }
            }
            modalSource?.let {
                putString(AnalyticsParam.SOURCE, it.value)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.SIGN_UP, eventBundle)
        IterableApi.getInstance().track(AnalyticsEvents.SIGN_UP, convertBundleToJSON(eventBundle))
    }

    /**
     * Iterable's track is called here without a data object, and Firebase gets the event with no
     * parameters.
     */
    fun logLogoutSuccessful() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.LOGOUT_SUCCESSFUL, null)
        IterableApi.getInstance().track(AnalyticsEvents.LOGOUT_SUCCESSFUL)
    }

    fun logResetPassword() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.RESET_PASSWORD, null)
    }

    // Others
    fun logAcceptedRecommendedAnswer(id: String) {
        // Accepted and rejected recommended answers each send only item_id, to Firebase only.
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ITEM_ID, id)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.ACCEPTED_RECOMMENDED_ANSWER, eventBundle)
    }

    fun logRejectedRecommendedAnswer(id: String) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ITEM_ID, id)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REJECTED_RECOMMENDED_ANSWER, eventBundle)
    }

    fun logDiscordLink() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.DISCORD_LINK, null)
    }

    fun logManageSubscriptionLink() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.MANAGE_SUBSCRIPTION, null)
    }

    /**
     * Uses Firebase's predefined screen_view event with screen_name and screen_class, so a screen
     * can be logged manually from any caller.
     */
    fun logCurrentScreen(screenName: String, screenClass: String) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventBundle)
    }

    // Bootcamps
    fun logBootcampJoined(courseId: String) {
        // Joining and leaving a bootcamp both send the course id under item_id.
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ITEM_ID, courseId)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.BOOTCAMP_JOINED, eventBundle)
    }

    fun logBootcampLeft(courseId: String) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ITEM_ID, courseId)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.BOOTCAMP_LEFT, eventBundle)
    }

    // Share Promo Code
    fun logSharePromoCode() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.SHARE_PROMO_CODE, null)
    }

    /**
     * Chooses one of two event names from the flag instead of sending the flag as a parameter.
     */
    fun logPIPModeState(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            firebaseAnalytics?.logEvent(AnalyticsEvents.PIP_MODE_ENABLED, null)
        } else {
            firebaseAnalytics?.logEvent(AnalyticsEvents.PIP_MODE_DISABLED, null)
        }
    }

    // Admob Rewards
    enum class UnlockOption(val type: String) {
        /**
         * type is sent under source by logUnlockEarned.
         */
        REWARDED_AD("Rewarded_Ad"),
        REFERRAL("Referral");
    }

    /**
     * method is sent under Firebase's location key by logUnlockEarned.
     */
    enum class UnlockLaunchMethod(val method: String) {
        NAV_BAR("Nav_Bar"),
        ACTION_SHEET("Action_Sheet"),
        REFERRAL_NOTICE_DIALOG("Referral_Notice_Dialog")
    }

    /**
     * Refuses BOOTCAMPS and mirrors the event to Iterable. freebie defaults to false and is always
     * sent, as a Boolean under the discount key.
     */
    fun logUnlockEarned(
        appSection: AppSectionParam,
        unlockOption: UnlockOption,
        launchMethod: UnlockLaunchMethod,
        freebie: Boolean = false
    ) {

        // not applicable from Bootcamps
        if (appSection == AppSectionParam.BOOTCAMPS) {
            Log.e("FirebaseUtil", "Unable to earn unlock via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
            putString(AnalyticsParam.SOURCE, unlockOption.type)
            putString(AnalyticsParam.LOCATION, launchMethod.method)
            putBoolean(AnalyticsParam.DISCOUNT, freebie)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REWARD_UNLOCK_EARNED, eventBundle)
        IterableApi.getInstance().track(AnalyticsEvents.REWARD_UNLOCK_EARNED, convertBundleToJSON(eventBundle))
    }

    /**
     * Refuses BOOTCAMPS and PROFILE; origin is the only parameter and goes to both Firebase and
     * Iterable.
     */
    fun logUnlockUsed(appSection: AppSectionParam) {
        // not applicable from Bootcamps & Profile
        if (appSection == AppSectionParam.BOOTCAMPS || appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to use an unlock via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REWARD_UNLOCK_USED, eventBundle)
        IterableApi.getInstance().track(AnalyticsEvents.REWARD_UNLOCK_USED, convertBundleToJSON(eventBundle))
    }

    /**
     * Refuses BOOTCAMPS only and sends origin to Firebase.
     */
    fun logViewedActionSheet(appSection: AppSectionParam) {

        // not applicable from Bootcamps
        if (appSection == AppSectionParam.BOOTCAMPS) {
            Log.e("FirebaseUtil", "Unable to view Action Sheet via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REWARD_VIEWED_ACTION_SHEET, eventBundle)
    }
    /**
     * Uses the same guard and Bundle as logViewedActionSheet, logged under tappedBackActionSheet.
     */
    fun logTappedBackActionSheet(appSection: AppSectionParam) {
        // not applicable from Bootcamps
        if (appSection == AppSectionParam.BOOTCAMPS) {
            Log.e("FirebaseUtil", "Unable to view Action Sheet via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REWARD_CLICK_ACTION_SHEET_BACK, eventBundle)
    }

    /**
     * Refuses BOOTCAMPS and PROFILE. Textbook id and subject are added only when non-blank, and
     * unlike logViewedPaywall there is no launch-origin parameter.
     */
    fun logViewedUnlockPaywall(
        appSection: AppSectionParam,
        subject: String? = null,
        textbookId: String? = null
    ) {
        // not applicable from Bootcamps & Profile
        if (appSection == AppSectionParam.BOOTCAMPS || appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logViewedUnlockPaywall" + appSection.section)
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)

            if (textbookId?.isNotBlank() == true) {
                putString(AnalyticsParam.ITEM_ID, textbookId)
            }
            if (subject?.isNotBlank() == true) {
                putString(EventParams.SUBJECT, subject)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REWARD_VIEWED_UNLOCK_PAYWALL, eventBundle)
    }

    /**
     * type is sent under item_category by logTappedUnlockActionSheetOption.
     */
    enum class ActionSheetOption(val type: String) {
        REWARDED_AD("Rewarded_Ad"),
        REFERRAL("Referral"),
        SUBSCRIBE("Subscribe")
    }

    /**
     * No section is refused; origin and the option are always sent.
     */
    fun logTappedUnlockActionSheetOption(
        appSection: AppSectionParam,
        actionSheetOption: ActionSheetOption
    ) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
            putString(AnalyticsParam.ITEM_CATEGORY, actionSheetOption.type)
        }

        firebaseAnalytics?.logEvent(
            AnalyticsEvents.REWARD_CLICK_UNLOCK_ACTION_SHEET_OPTION,
            eventBundle
        )
    }

    /**
     * The Int error code is widened to Long, since Firebase stores numeric parameters as long or
     * double. The code goes under item_id and the name under item_name.
     */
    fun logAdFailedToLoad(adErrorCode: Int, adErrorName: String) {

        val eventBundle = Bundle()
        eventBundle.apply {
            putLong(AnalyticsParam.ITEM_ID, adErrorCode.toLong())
            putString(AnalyticsParam.ITEM_NAME, adErrorName)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REWARD_AD_FAILED_TO_LOAD, eventBundle)
    }

    /**
     * Builds the same Bundle shape as logAdFailedToLoad, logged under adFailedToPlay.
     */
    fun logAdFailedToPlay(adErrorCode: Int, adErrorName: String) {

        val eventBundle = Bundle()
        eventBundle.apply {
            putLong(AnalyticsParam.ITEM_ID, adErrorCode.toLong())
            putString(AnalyticsParam.ITEM_NAME, adErrorName)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.REWARD_AD_FAILED_TO_PLAY, eventBundle)
    }

    fun logTappedUnlockReminderNotification() {
        firebaseAnalytics?.logEvent(
            AnalyticsEvents.TAPPED_UNLOCK_REMINDER_NOTIFICATION,
            null
        )
    }

    // Search
    enum class SearchResultType(val type: String) {
        /**
         * type is sent under Firebase's method key by logTappedSearchResult.
         */
        RECENT_SEARCH("RecentSearch"),
        RECENT_TEXTBOOK("RecentTextbook"),
        RECOMMENDED_TEXTBOOK("RecommendedTextbook"),
        ALGOLIA_TEXTBOOK("AlgoliaTextbook"),
        TEXTBOOK("Textbook"),
        TEXTBOOK_SOLUTION("TextbookSolution"),
        ASK_SOLUTION("AskSolution");
    }

    /**
     * Both flags are always sent and default to false, so a plain call gives is_filtered false and
     * from_image false.
     */
    fun logTappedSearchResult(
        searchResultType: SearchResultType,
        isFiltered: Boolean = false,
        fromImage: Boolean = false
    ) {

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.METHOD, searchResultType.type)
            putBoolean(EventParams.IS_FILTERED, isFiltered)
            putBoolean(EventParams.FROM_IMAGE, fromImage)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_SEARCH_RESULT, eventBundle)
    }

    /**
     * type is sent under source in the performedSearch event.
     */
    enum class SearchTrigger(val type: String) {
        KEYBOARD("Keyboard"), RECENT_SEARCH("Recent"), SEE_RESULTS("SeeResults"),
        IMAGE("Image"), FILTERED("Filtered")
    }

    fun logSearched(searchTrigger: SearchTrigger) {

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.SOURCE, searchTrigger.type)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.PERFORMED_SEARCH, eventBundle)
    }

    fun logTappedImageSearch() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_IMAGE_SEARCH, null)
    }

    /**
     * method is sent under Firebase's method key. The trailing comma after the last constant is
     * allowed in Kotlin and changes nothing.
     */
    enum class AskCTAMethod(val method: String) {
        AUTO_NO_RESULT_WITH_TEXT("AutoNoResultWithText"),
        AUTO_NO_RESULT_WITHOUT_TEXT("AutoNoResultWithoutText"),
        MANUAL_NO_RESULT("ManualNoResult"),
        MANUAL_RESULT("ManualResult"),
    }

    /**
     * useAskCtaFromSearch and askedQuestionFromSearch each carry the same single method parameter.
     */
    fun logUseAskCTAFromSearch(askCTAMethod: AskCTAMethod) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.METHOD, askCTAMethod.method)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.USE_ASK_CTA_FROM_SEARCH, eventBundle)
    }

    fun logAskedQuestionFromSearch(askCTAMethod: AskCTAMethod) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.METHOD, askCTAMethod.method)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.ASKED_QUESTION_FROM_SEARCH, eventBundle)
    }

    /**
     * Refuses BOOTCAMPS and PROFILE. The question type is sent as content_type, not as
     * item_variant as in the video events.
     */
    fun logVideoAIGeneratedVideo(appSection: AppSectionParam, questionType: QuestionType) {
        if (appSection == AppSectionParam.BOOTCAMPS || appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logVideoAIGeneratedVideo" + appSection.section)
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
            putString(AnalyticsParam.CONTENT_TYPE, questionType.type)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEWED_AI_GENERATED_VIDEO, eventBundle)
    }

    /**
     * The four custom solution methods only choose the event name and forward to
     * logCustomSolutionEvent, so the guard and Bundle rules there apply to each of them.
     */
    fun logTappedRequestCustomSolution(
        appSection: AppSectionParam,
        questionType: QuestionType,
        subject: String? = null,
        textbookId: String? = null
    ) {
        logCustomSolutionEvent(
            AnalyticsEvents.TAPPED_REQUEST_CUSTOM_SOLUTION,
            appSection, questionType, subject, textbookId
        )
    }

    fun logPromptCustomSolution(
        appSection: AppSectionParam,
        questionType: QuestionType,
        subject: String? = null,
        textbookId: String? = null
    ) {
        logCustomSolutionEvent(
            AnalyticsEvents.PROMPT_CUSTOM_SOLUTION,
            appSection, questionType, subject, textbookId
        )
    }

    fun logRequestedCustomSolution(
        appSection: AppSectionParam,
        questionType: QuestionType,
        subject: String? = null,
        textbookId: String? = null
    ) {
        logCustomSolutionEvent(
            AnalyticsEvents.REQUESTED_CUSTOM_SOLUTION,
            appSection, questionType, subject, textbookId
        )
    }

    /**
     * Only this wrapper passes fromAskQuick, so only subscribedCustomSolution events carry
     * ask_quick; the other three leave it null, which adds no key.
     */
    fun logSubscribedCustomSolution(
        appSection: AppSectionParam,
        questionType: QuestionType,
        subject: String? = null,
        textbookId: String? = null,
        fromAskQuick: Boolean
    ) {
        logCustomSolutionEvent(
            AnalyticsEvents.SUBSCRIBED_CUSTOM_SOLUTION,
            appSection, questionType, subject, textbookId, fromAskQuick
        )
    }

    // does not accept from Bootcamps or Profile
    private fun logCustomSolutionEvent(
        eventName: String,
        appSection: AppSectionParam,
        questionType: QuestionType,
        subject: String? = null,
        textbookId: String? = null,
        fromAskQuick: Boolean? = null
    ) {
        // This one guard covers all four public wrappers, which have no guard of their own.
        if (appSection == AppSectionParam.BOOTCAMPS || appSection == AppSectionParam.PROFILE) {
            Log.e("FirebaseUtil", "Unable to logCustomSolutionEvent() via ${appSection.section}")
            return
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
            putString(AnalyticsParam.CONTENT_TYPE, questionType.type)

            // subject and textbookId must each be non-null and non-blank to be sent.
            subject?.let {
                if (it.isNotBlank())
                    putString(
                        EventParams.SUBJECT, it
                    )
            }
            textbookId?.let {
                if (it.isNotBlank())
                    putString(
                        AnalyticsParam.ITEM_ID, it
                    )
            }

            // SubscribeCustomSolution only
            fromAskQuick?.let {
                putBoolean(
                    EventParams.ASK_QUICK, it
                )
            }
        }

        // The event name comes from the wrapper, so this single builder serves four events.
        firebaseAnalytics?.logEvent(eventName, eventBundle)
    }

    /**
     * The email is sent under source only when it is non-null and non-empty. This check uses
     * isNullOrEmpty rather than isNotBlank, so a whitespace-only string is still sent.
     */
    fun logClickedSupportCenter(email: String?) {

        val eventBundle = Bundle()
        eventBundle.apply {
            if (!email.isNullOrEmpty()) {
                putString(AnalyticsParam.SOURCE, email)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_SUPPORT_CENTER, eventBundle)
    }

    fun logClickedHomeBanner() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_HOME_BANNER, null)
    }

    fun logClickedGetUnlocksHere() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_GET_UNLOCKS_HERE, null)
    }

    /**
     * The plan-tap methods from here through logTappedGetFreeTrial map the plan id to a
     * SubscriptionType. A null or unknown id still logs the event, just without item_variant.
     */
    fun logTappedChangePlan(currentPlanId: String?) {
        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        val eventBundle = Bundle()
        eventBundle.apply {
            currentPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_CHANGE_PLAN, eventBundle)
    }

    fun logTappedCancelSubscription(currentPlanId: String?) {

        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        val eventBundle = Bundle()
        eventBundle.apply {
            currentPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_CANCEL_SUBSCRIPTION, eventBundle)
    }

    /**
     * cancelReason.name is stored as a String under Firebase's value key.
     */
    fun logTappedContinueCancelling(currentPlanId: String?, cancelReason: CancelReasons) {

        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        val eventBundle = Bundle()
        eventBundle.apply {
            currentPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }
            putString(AnalyticsParam.VALUE, cancelReason.name)
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_CONTINUE_CANCELLING, eventBundle)
    }

    fun logTappedOpenSettings(currentPlanId: String?) {
        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        val eventBundle = Bundle()
        eventBundle.apply {
            currentPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_OPEN_SETTINGS, eventBundle)
    }

    fun logTappedKeepVelmerelPlus(currentPlanId: String?) {
        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        val eventBundle = Bundle()
        eventBundle.apply {
            currentPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_KEEP_VELMEREL_PLUS, eventBundle)
    }

    fun logTappedCancelSubDone(currentPlanId: String?) {
        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        val eventBundle = Bundle()
        eventBundle.apply {
            currentPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_CANCEL_SUB_DONE, eventBundle)

    }

    /**
     * origin and android_settings are always present; location_id and item_variant are added only
     * when a launch origin and a known plan are given.
     */
    fun logTappedManagePausedSub(
        appSection: AppSectionParam,
        paywallLaunchOrigin: PaywallLaunchOrigin?,
        currentPlanId: String?,
        didLaunchAndroidSettings: Boolean
    ) {

        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        val eventBundle = Bundle()
        eventBundle.apply {

            putString(AnalyticsParam.ORIGIN, appSection.section)

            paywallLaunchOrigin?.let {
                putString(AnalyticsParam.LOCATION_ID, it.origin)
            }

            currentPlan?.let {
                putString(AnalyticsParam.ITEM_VARIANT, it.type)
            }

            putBoolean(
                EventParams.ANDROID_SETTINGS, didLaunchAndroidSettings
            )
        }

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_MANAGE_PAUSED_SUB, eventBundle)
    }

    /**
     * Builds the Bundle directly rather than inside apply, but with the same plan mapping as the
     * methods above.
     */
    fun logTappedGetFreeTrial(currentPlanId: String?) {
        val eventBundle = Bundle()
        val currentPlan = SubscriptionType.getFromPlanId(currentPlanId)
        currentPlan?.let {
            eventBundle.putString(AnalyticsParam.ITEM_VARIANT, it.type)
        }
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_GET_FREE_TRIAL, eventBundle)
    }

    /**
     * Sent to Firebase without parameters and to Iterable without a data object.
     */
    fun logFetchUserInfo() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.FETCH_USER_INFO, null)
        IterableApi.getInstance().track(AnalyticsEvents.FETCH_USER_INFO)
    }

    /**
     * The hub, library and snapsolve chat taps have no parameters.
     */
    fun logClickedHubChat() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_HUB, null)
    }

    fun logClickedLibraryChat() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_LIBRARY, null)
    }

    fun logClickedSnapsolveChat() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_SNAPSOLVE, null)
    }

    /**
     * The lowercase constant names are themselves the reported values, because logClickedAceChat
     * sends aceFeature.name; renaming a constant changes the data.
     */
    enum class AceFeatureType {
        chat,
        history,
        image,
        camera
    }

    /**
     * content_type is the enum name, for example history for AceFeatureType.history, and origin is
     * the section string.
     */
    fun logClickedAceChat(aceFeature: AceFeatureType, appSection: AppSectionParam) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.CONTENT_TYPE, aceFeature.name)
            putString(AnalyticsParam.ORIGIN, appSection.section)
        }
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CHAT, eventBundle)
    }

    fun logTappedAceCamera() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CAMERA, null)
    }

    /**
     * The image upload and file upload taps each send only origin.
     */
    fun logTappedImageUpload(appSection: AppSectionParam) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)

        }
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_IMAGE_UPLOAD, eventBundle)
    }

    fun logTappedFileUpload(appSection: AppSectionParam) {
        val eventBundle = Bundle()
        eventBundle.apply {
            putString(AnalyticsParam.ORIGIN, appSection.section)
        }
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_FILE_UPLOAD, eventBundle)
    }

    fun logClickedAskQuestionChat() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ASK_QUESTION, null)
    }

    /**
     * filter_option is added for any non-null value, including a blank one. With null, the event
     * is sent with an empty Bundle.
     */
    fun logClickedTextbooksChat(filterOption: String? = null) {
        val eventBundle = Bundle()
        filterOption?.let {
            eventBundle.putString(EventParams.FILTER_OPTION, it)
        }
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_TEXTBOOKS_SEARCH, eventBundle)
    }

    fun logClickedBootcamps() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_BOOTCAMPS, null)
    }

    fun logClickedAceChatHistory() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CHAT_HISTORY, null)
    }

    fun logClickedAceChatPlayAudio() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CHAT_PLAY_AUDIO, null)
    }

    fun logClickedAceChatFeedback() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CHAT_FEEDBACK, null)
    }

    /**
     * These constants do not override toString, so it returns their names; universal_search or
     * textbook_search is therefore what logTappedRequestTextbook reports.
     */
    enum class TextbookRequestLaunchLocation {
        universal_search, textbook_search
    }

    fun logTappedRequestTextbook(textbookRequestLaunchLocation: TextbookRequestLaunchLocation) {
        val eventBundle = Bundle()
        eventBundle.putString(AnalyticsParam.ITEM_VARIANT, textbookRequestLaunchLocation.toString())
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_REQUEST_TEXTBOOK, eventBundle)
    }

    fun logSubmitTextbookRequest() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.SUBMIT_TEXTBOOK_REQUEST, null)
    }

    fun logTappedAceChatWithUs() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CHAT_WITH_US, null)
    }

    /**
     * image or file is sent as content_type through name, so the constant names are the reported
     * values.
     */
    enum class AceUseImageType {
        image, file
    }

    fun logTappedAceUseImage(imageType: AceUseImageType) {
        val eventBundle = Bundle()
        eventBundle.putString(AnalyticsParam.CONTENT_TYPE, imageType.name)

        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_USE_IMAGE, eventBundle)
    }

    fun logTappedAceChatDelete() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CHAT_DELETE, null)
    }

    fun logTappedAceChatShare() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACE_CHAT_SHARE, null)
    }

    // Profile
    fun logTappedMyProfile() {
        // The profile tap and view events from here to the end carry no parameters and go to
        // Firebase only.
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_MY_PROFILE, null)
    }

    fun logTappedUpgradeToPro() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_UPGRADE_TO_PRO, null)
    }

    fun logTappedAccountSettings() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.TAPPED_ACCOUNT_SETTINGS, null)
    }

    fun logSaveAccountSettings() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.SAVE_ACCOUNT_SETTINGS, null)
    }

    fun logSaveMyProfile() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.SAVE_MY_PROFILE, null)
    }

    fun logAddAssignedBook() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.ADD_ASSIGNED_BOOK_MY_PROFILE, null)
    }

    fun logAddSubjectOfInterest() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.ADD_SUBJECT_MY_PROFILE, null)
    }

    fun logViewPublicProfile() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEW_PUBLIC_PROFILE, null)
    }

    fun logViewShareProfile() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.VIEW_SHARED_PUBLIC_PROFILE, null)
    }

    fun logShareProfile() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.SHARE_PROFILE, null)
    }

    fun logEditMyProfile() {
        firebaseAnalytics?.logEvent(AnalyticsEvents.EDIT_MY_PROFILE, null)
    }

}
