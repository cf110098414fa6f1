/*
 * Wraps Firebase Analytics, Crashlytics and Remote Config behind one singleton so the rest of the
 * app sends events, user properties and config reads through named methods instead of raw string
 * keys. init must run first: it creates the Analytics and Remote Config handles that every other
 * member reads, and it installs bundled defaults. fetchRemoteConfigData then pulls and activates
 * server values and records the nav-stack flag as a user property. The config getters re-read and
 * re-parse the active values on each access. The log methods build a Bundle from the enums at the
 * bottom, skip app sections that do not apply, and hand it to Analytics.
 */
package com.velmerel.student.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param as ParameterName
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velmerel.student.R
import com.velmerel.student.util.FirebaseUtil.AppSectionParam.*
import com.velmerel.student.util.data.AnnualPlanConfigData
import com.velmerel.student.util.data.UnlockSystemConfigData
import org.json.JSONException
import org.json.JSONObject

/**
 * Kotlin object, so there is one shared instance for the whole process, and the two lateinit
 * handles below are shared state for every caller.
 */
object FirebaseUtil {

	/**
	 * Custom parameter keys that sit beside Firebase's standard Param names in the same bundles;
	 * renaming one changes the key that reaches the analytics backend.
	 */
	private object EventParams {
		const val HAS_TEXTBOOK_ANSWER = "has_textbook_answer"
		const val NEXT_TAPPED = "next_tapped"
		const val SUBJECT = "subject"
		const val SEARCH_TERM = "search_term"
		const val FILTER_OPTION = "filter_option"
	}

	/**
	 * Event names as they are reported. Several of them ("login", "sign_up", "share", "search",
	 * "purchase") are the same strings as Firebase's predefined event names, so editing them moves
	 * those events off the standard names.
	 */
	private object AnalyticsEvents {
		const val VIEWED_SOLUTION = "viewedSolution"
		const val PLAYED_VIDEO_SOLUTION = "playedVideoSolution"
		const val AUTO_PLAYED_NEXT_VIDEO = "autoPlayedNextVideo"
		const val CLICK_ASKED_QUESTION ="tappedAskedQuestion"
		const val ASKED_QUESTION = "askedQuestion"
		const val CLICK_SNAPSOLVE_SOLVE ="tappedSnapsolveSolve"
		const val CLICK_SNAPSOLVE_RETRY ="tappedSnapsolveRetry"
		const val CLICK_SNAPSOLVE_RESULT ="tappedSnapsolveResult"
		const val VIEWED_BOOK = "viewedBook"
		const val VIEWED_CHAPTER = "viewedChapter"
		const val VIEWED_SNAPSOLVE_RESULTS = "viewedSnapsolveResults"
		const val SHARE_QUESTION = "share"
		const val CLICK_TEXTBOOK_SEARCH_BAR = "tappedTextbookSearchBar"
		const val SEARCHED_FOR_BOOK = "search"
		const val VIEWED_PAYWALL = "viewedPaywall"
		const val CLICK_PAYWALL_BACK = "tappedBackPaywall"
		const val SELECTED_SUBSCRIPTION = "selectedSubscriptionPlan"
		const val SUBSCRIPTION_PURCHASED = "purchase"
		const val REWARD_VIEWED_UNLOCK_PAYWALL = "viewedUnlockPaywall"
		const val LOGIN_SUCCESSFUL = "login"
		const val LOGOUT_SUCCESSFUL = "logoutSuccessful"
		const val SIGN_UP = "sign_up"
		const val RESET_PASSWORD = "resetPasswordThroughUniversalLink"
		const val ACCEPTED_RECOMMENDED_ANSWER = "acceptedRecommendedAnswer"
		const val REJECTED_RECOMMENDED_ANSWER = "rejectedRecommendedAnswer"
		const val DISCORD_LINK = "tappedOnDiscord"
		const val MANAGE_SUBSCRIPTION = "tappedManageSubscription"
		const val NAV_TAB_CLICKED = "navTabClicked"
		const val BOOTCAMP_JOINED = "bootcampJoined"
		const val BOOTCAMP_LEFT = "bootcampLeft"
		const val CLICK_BOOK_FIRST_QUESTION = "tappedBookFirstQuestion"
		const val CLICK_BOOK_ADDITIONAL_QUESTION = "tappedBookAdditionalQuestion"
		const val SHARE_PROMO_CODE = "sharePromoCode"
		const val PIP_MODE_ENABLED = "pipEnabled"
		const val PIP_MODE_DISABLED = "pipDisabled"
		const val REWARD_UNLOCK_EARNED = "unlockEarned"
		const val REWARD_UNLOCK_USED = "unlockUsed"
		const val REWARD_VIEWED_ACTION_SHEET = "viewedActionSheet"
		const val REWARD_CLICK_ACTION_SHEET_BACK = "tappedBackActionSheet"
		const val REWARD_CLICK_UNLOCK_ACTION_SHEET_OPTION = "tappedUnlockActionSheetOption"
		const val REWARD_AD_FAILED_TO_LOAD = "adFailedToLoad"
		const val REWARD_AD_FAILED_TO_PLAY = "adFailedToPlay"
	}

	/**
	 * Keys for user properties set through setUserProperty; the values come from the
	 * RegistrationType and SubscriberType enums and from the nav-stack Boolean as text.
	 */
	private object UserProperties {
		const val REGISTRATION_TYPE = "registration_type"
		const val SUBSCRIBER_TYPE = "subscriber_type"
		const val CLEAR_NAV_STACK_TYPE = "clear_nav_stack_type"
	}

	/**
	 * Remote Config keys. All but CLEAR_NAV_STACK_HISTORY hold JSON strings that the getters below
	 * parse, and a default for each can come from R.xml.remote_config_defaults.
	 */
	private object RemoteConfigProperties {
		const val ANNUAL_UPSELL_COPY = "android_annual_upsell_copy"
		const val SIGN_UP_UPSELL_COPY = "android_sign_up_upsell_copy"
		const val ADS_COOLDOWN_DELAY = "android_ads_cooldown_delay"
		const val CLEAR_NAV_STACK_HISTORY = "android_clear_nav_stack_history"
		const val ANDROID_UNLOCK_SYSTEM = "android_unlock_system"
		const val ANNUAL_PLAN = "android_annual_plan"
	}

	/**
	 * Set only in init; reading either handle before init has run throws
	 * UninitializedPropertyAccessException, so every getter and log method depends on init running
	 * first.
	 */
	private lateinit var firebaseAnalytics: FirebaseAnalytics
	private lateinit var remoteConfig: FirebaseRemoteConfig

	/**
	 * Must run before any other member here, and initializeApp has to come before the
	 * Firebase.analytics and Firebase.remoteConfig lookups that fill the lateinit fields.
	 */
	fun init(context: Context) {
		// Initialize firebase app
		FirebaseApp.initializeApp(context)

		// Firebase Analytics
		firebaseAnalytics = Firebase.analytics
		// Turns collection on at each start, so a previously stored disabled setting does not
		// persist across launches.
		firebaseAnalytics.setAnalyticsCollectionEnabled(true)

		// Crashlytics
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
		// The user-id lookup and setUserId run on a new thread, so init returns without waiting
		// for them; crashes reported before that thread finishes carry no user id.
		Thread {
			FirebaseCrashlytics.getInstance().setUserId(firebaseAnalytics.firebaseInstanceId)
		}.start()

		// Remote config
		remoteConfig = Firebase.remoteConfig
		// Installs bundled defaults, so the getters have values before any fetch succeeds; the
		// call is async and its completion is not awaited.
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
	}

	/**
	 * Fetches server values and activates them in one call. Passing the activity scopes the
	 * listener to it, so the callback can be dropped if the activity stops first.
	 */
	fun fetchRemoteConfigData(activity: Activity) {
		remoteConfig.fetchAndActivate()
				.addOnCompleteListener(activity) { task ->
					if (task.isSuccessful) {
						// For fetchAndActivate the result is a Boolean that is true when newly
						// fetched values were activated and false when nothing changed.
						val updated = task.result
						Log.d("FirebaseUtil", "RemoteConfig params updated: $updated")
					} else {
						Log.d("FirebaseUtil", "RemoteConfig fetch failed")
					}
					// Runs after both success and failure, so the user property always reflects
					// whatever value is active, whether fetched, previously activated or the
					// bundled default.
					setNavStackHistoryUserProperty(clearNavStackHistory)
			}
	}

	// Remote Config

	val annualUpsellCopyResString: String?
		get() {
			// Read fresh on every access, since this getter has no backing field; a fetch that
			// activates new values changes the next result.
			val annualUpsellCopyData = remoteConfig.getString(RemoteConfigProperties.ANNUAL_UPSELL_COPY)
			var annualUpsellCopy: String? = null
			if (annualUpsellCopyData.isNotBlank()) {
				try {
					// A non-JSON string, or JSON lacking "best_value_text", throws JSONException
					// and leaves annualUpsellCopy null.
					val jsonObject = JSONObject(annualUpsellCopyData)
					annualUpsellCopy = jsonObject.getString("best_value_text")
				} catch (exception: JSONException) {
					Log.d("FirebaseUtil", "Failed to decode value annualUpsellCopyData. Using defaults.")
				}
			}
			// Never actually returns null. For example {"best_value_text":"Save more"} gives "Save
			// more", while {"best_value_text":" "}, a missing key, malformed JSON or a blank
			// config all give the fallback literal.
			return annualUpsellCopy?.let { if (it.isBlank()) "subscription_info_dialog_best_value" else it }
					?: "subscription_info_dialog_best_value"
		}

	/**
	 * Same parse pattern as the annual copy, reading "subtitle_text", but with no fallback:
	 * callers get null and must supply their own text.
	 */
	val signUpUpsellCopyResString: String?
		get() {
			val signUpUpsellCopyData = remoteConfig.getString(RemoteConfigProperties.SIGN_UP_UPSELL_COPY)
			var signUpUpsellCopy: String? = null
			if (signUpUpsellCopyData.isNotBlank()) {
				try {
					val jsonObject = JSONObject(signUpUpsellCopyData)
					signUpUpsellCopy = jsonObject.getString("subtitle_text")
				} catch (exception: JSONException) {
					Log.d("FirebaseUtil", "Failed to decode value signUpUpsellCopyData. Using defaults.")
				}
			}
			// Blank text is turned into null, so {"subtitle_text":""} and a failed parse look the
			// same to callers.
			return signUpUpsellCopy?.let { if (it.isBlank()) null else it }
		}

	/**
	 * Reads "cooldown_in_minutes" from the JSON value; the unit is minutes as the key states, and
	 * callers must convert it before using it as a delay.
	 */
	val adsCooldownDelayTime: Long?
		get() {
			val adsCooldownDelayData = remoteConfig.getString(RemoteConfigProperties.ADS_COOLDOWN_DELAY)
			var adsCooldownDelay: Long? = null
			if (adsCooldownDelayData.isNotBlank()) {
				try {
					val jsonObject = JSONObject(adsCooldownDelayData)
					adsCooldownDelay = jsonObject.getLong("cooldown_in_minutes")
				} catch (exception: JSONException) {
					Log.d("FirebaseUtil", "Failed to decode value adsCooldownDelayData. Using defaults.")
				}
			}
			// Only positive values pass. For example {"cooldown_in_minutes":30} gives 30, while 0,
			// -5, a missing key or a non-numeric value give null.
			return adsCooldownDelay?.let { if (it <= 0) null else it }
		}

	/**
	 * A plain Boolean key with no JSON parse; it returns whatever value is currently active, from
	 * a fetch or from the defaults.
	 */
	val clearNavStackHistory: Boolean
		get() = remoteConfig.getBoolean(RemoteConfigProperties.CLEAR_NAV_STACK_HISTORY)

	/**
	 * Parsed again on each access, and each of the five flag getters below calls it, so reading
	 * all five parses the same JSON five times.
	 */
	private val unlockSystemConfigData: UnlockSystemConfigData
		get() {
			val unlockSystemData = remoteConfig.getString(RemoteConfigProperties.ANDROID_UNLOCK_SYSTEM)
			var unlockSystem: UnlockSystemConfigData? = null
			if (unlockSystemData.isNotBlank()) {
				try {
					// Only JsonParseException is caught, which covers Gson syntax errors; a config
					// string of literally "null" makes fromJson return null, and that also falls
					// through to the default object.
					unlockSystem = Gson().fromJson(unlockSystemData, UnlockSystemConfigData::class.java)
				} catch (exception: JsonParseException) {
					Log.d("FirebaseUtil", "Failed to decode value unlockSystemData. Using defaults.")
				}
			}
			// The no-arg UnlockSystemConfigData() is what callers get whenever the config is
			// blank, malformed or null.
			return unlockSystem ?: UnlockSystemConfigData()
		}

	/**
	 * Comparing with == true means only an explicit true enables the feature; false, and a missing
	 * or null field where the type allows one, both read as off. The same rule holds for the four
	 * flags below.
	 */
	val unlockSystemEnabled: Boolean
		get() = unlockSystemConfigData.system_enabled == true

	val signUpRewardEnabled: Boolean
		get() = unlockSystemConfigData.sign_up_reward_enabled == true

	val loginRewardEnabled: Boolean
		get() = unlockSystemConfigData.login_reward_enabled == true

	val unlocksActionSheetEnabled: Boolean
		get() = unlockSystemConfigData.unlocks_action_sheet_enabled == true

	val unlocksPaywallEnabled: Boolean
		get() = unlockSystemConfigData.unlocks_paywall_enabled == true

	/**
	 * Same Gson-with-default pattern as unlockSystemConfigData but exposed as a function; it never
	 * returns null, and on any parse failure it returns AnnualPlanConfigData().
	 */
	fun getAnnualPlanConfig(): AnnualPlanConfigData {
		val annualPlanConfigData = remoteConfig.getString(RemoteConfigProperties.ANNUAL_PLAN)
		var annualPlanConfig: AnnualPlanConfigData? = null
		if (annualPlanConfigData.isNotBlank()) {
			try {
				annualPlanConfig = Gson().fromJson(annualPlanConfigData, AnnualPlanConfigData::class.java)
			} catch (exception: JsonParseException) {
				Log.d("FirebaseUtil", "Failed to decode value annualPlanData. Using defaults.")
			}
		}
		return annualPlanConfig ?: AnnualPlanConfigData()
	}

	// User Properties

	fun setRegistrationType(registrationType: RegistrationType) {
		// The property value is the enum's string, so REGISTERED is stored as "registered".
		firebaseAnalytics.setUserProperty(UserProperties.REGISTRATION_TYPE, registrationType.regType)
	}

	fun setSubscriberType(subscriberType: SubscriberType) {
		firebaseAnalytics.setUserProperty(UserProperties.SUBSCRIBER_TYPE, subscriberType.subType)
	}

	/**
	 * Stores the Boolean as text, "true" or "false"; it is called only from the fetch callback.
	 */
	private fun setNavStackHistoryUserProperty(clearNavStackHistory: Boolean) {
		firebaseAnalytics.setUserProperty(UserProperties.CLEAR_NAV_STACK_TYPE, clearNavStackHistory.toString())
	}

	// Events

	fun logViewedSolution(
		appSection: AppSectionParam,
		hasTextBookAnswer: Boolean? = null,
		answerState: AnswerState? = null
	) {
		// PROFILE is rejected: the event is not sent and only an error line is logged. Each log
		// method with a section guard works this way, and each has its own excluded set.
		if (appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		// Optional parameters are added only when given, so the bundle carries just ORIGIN when
		// both are null.
		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			// Stored as a real Boolean, not text; for example hasTextBookAnswer=false still adds
			// the key with value false.
			hasTextBookAnswer?.let { putBoolean(EventParams.HAS_TEXTBOOK_ANSWER, hasTextBookAnswer) }
			answerState?.let { putString(ParameterName.CONTENT_TYPE, answerState.state) }
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.VIEWED_SOLUTION, bundle)
	}

	fun logPlayedVideoSolution(appSection: AppSectionParam, itemId: String) {
		if (appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			putString(ParameterName.ITEM_ID, itemId)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.PLAYED_VIDEO_SOLUTION, bundle)
	}

	fun logAutoPlayedNextVideo(appSection: AppSectionParam, nextTapped: Boolean) {
		// Here both ASK and PROFILE are excluded; the logged message text is shared with the other
		// guards and does not name this event.
		if (appSection == ASK || appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			putBoolean(EventParams.NEXT_TAPPED, nextTapped)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.AUTO_PLAYED_NEXT_VIDEO, bundle)
	}

	fun logTappedAskedQuestion() {
		// Passing null sends the event with no parameters, which is the pattern for all the
		// parameterless tap events.
		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_ASKED_QUESTION, null)
	}

	fun logAskedQuestion(appSection: AppSectionParam) {
		// For asking a question, TEXTBOOK and PROFILE are the excluded sections.
		if (appSection == TEXTBOOK || appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.ASKED_QUESTION, bundle)
	}
	
	fun logTappedSnapsolveSolve() {
		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_SNAPSOLVE_SOLVE, null)
	}
	
	fun logTappedSnapsolveRetry() {
		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_SNAPSOLVE_RETRY, null)
	}
	
	fun logTappedSnapsolveResult() {
		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_SNAPSOLVE_RESULT, null)
	}

	fun logViewedBook(id: String, searchTerm: String?, filterOption: String) {
		val bundle = Bundle().apply {
			putString(ParameterName.ITEM_ID, id)
			// A null or blank search term leaves SEARCH_TERM out of the bundle entirely rather
			// than sending an empty value; filterOption is always sent.
			if (!searchTerm.isNullOrBlank()) putString(EventParams.SEARCH_TERM, searchTerm)
			putString(EventParams.FILTER_OPTION, filterOption)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.VIEWED_BOOK, bundle)
	}

	fun logViewedChapter(id: String) {
		val bundle = Bundle().apply {
			putString(ParameterName.ITEM_ID, id)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.VIEWED_CHAPTER, bundle)
	}

	fun logViewedSnapsolveResults(success: Boolean) {
		val bundle = Bundle().apply {
			// The success flag rides in the standard CONTENT key as a Boolean.
			putBoolean(ParameterName.CONTENT, success)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.VIEWED_SNAPSOLVE_RESULTS, bundle)
	}

	fun logShareQuestion(appSection: AppSectionParam, id: String) {
		// Sharing a question is excluded from ASK and PROFILE, the same set as auto-played video.
		if (appSection == ASK || appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			putString(ParameterName.ITEM_ID, id)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.SHARE_QUESTION, bundle)
	}

	fun logTextbookSearchBarTapped() {
		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_TEXTBOOK_SEARCH_BAR, null)
	}

	fun logSearchForBook() {
		val bundle = Bundle().apply {
			// The origin is fixed to TEXTBOOK, so this event takes no section argument.
			putString(ParameterName.ORIGIN, TEXTBOOK.section)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.SEARCHED_FOR_BOOK, bundle)
	}

	fun logViewedPaywall(
		appSection: AppSectionParam,
		subject: String? = null,
		textbookId: String? = null,
		paywallLaunchOrigin: PaywallLaunchOrigin? = null
	) {
		// BOOTCAMPS and PROFILE are excluded. Subject and textbookId are dropped when null or
		// blank, and the launch origin only when null.
		if (appSection == BOOTCAMPS || appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			// Subject goes under the custom EventParams.SUBJECT key, not a standard Param.
			if (!subject.isNullOrBlank()) putString(EventParams.SUBJECT, subject)
			if (!textbookId.isNullOrBlank()) putString(ParameterName.ITEM_ID, textbookId)
			if (!textbookId.isNullOrBlank()) putString(ParameterName.SOURCE, textbookId)
			paywallLaunchOrigin?.let { putString(ParameterName.LOCATION_ID, paywallLaunchOrigin.origin) }
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.VIEWED_PAYWALL, bundle)
	}

	fun logTappedBackPaywall(
		appSection: AppSectionParam,
		subject: String? = null,
		textbookId: String? = null,
		paywallLaunchOrigin: PaywallLaunchOrigin? = null
	) {
		if (appSection == BOOTCAMPS || appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		// Builds the same bundle as logViewedPaywall, apart from the SOURCE entry.
		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			if (!subject.isNullOrBlank()) putString(EventParams.SUBJECT, subject)
			if (!textbookId.isNullOrBlank()) putString(ParameterName.ITEM_ID, textbookId)
			paywallLaunchOrigin?.let { putString(ParameterName.LOCATION_ID, paywallLaunchOrigin.origin) }
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_PAYWALL_BACK, bundle)
	}

	/**
	 * No section guard here, so any section, PROFILE and BOOTCAMPS included, is logged. The plan
	 * is sent as its short code, for example ANNUAL as "ANN".
	 */
	fun logSelectedSubscription(appSection: AppSectionParam, subscriptionType: SubscriptionType, paywallLaunchOrigin: PaywallLaunchOrigin? = null) {
		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			putString(ParameterName.ITEM_VARIANT, subscriptionType.type)
			paywallLaunchOrigin?.let { putString(ParameterName.LOCATION_ID, paywallLaunchOrigin.origin) }
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.SELECTED_SUBSCRIPTION, bundle)
	}

	/**
	 * Also unguarded; it carries only the origin section and the optional launch origin.
	 */
	fun logSubscriptionPurchased(appSection: AppSectionParam, paywallLaunchOrigin: PaywallLaunchOrigin? = null) {
		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			paywallLaunchOrigin?.let { putString(ParameterName.LOCATION_ID, paywallLaunchOrigin.origin) }
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.SUBSCRIPTION_PURCHASED, bundle)
	}

	/**
	 * Login and sign-up both send the method string, "email" or "google", under the standard
	 * METHOD key.
	 */
	fun logLoginSuccessful(authMethod: AuthenticationMethod) {
		val bundle = Bundle().apply {
			putString(ParameterName.METHOD, authMethod.method)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.LOGIN_SUCCESSFUL, bundle)
	}

	fun logSignUp(authMethod: AuthenticationMethod) {
		val bundle = Bundle().apply {
			putString(ParameterName.METHOD, authMethod.method)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.SIGN_UP, bundle)
	}

	fun logLogoutSuccessful() {
		firebaseAnalytics.logEvent(AnalyticsEvents.LOGOUT_SUCCESSFUL, null)
	}

	fun logResetPassword() {
		firebaseAnalytics.logEvent(AnalyticsEvents.RESET_PASSWORD, null)
	}

	fun logAcceptedRecommendedAnswer(id: String) {
		val bundle = Bundle().apply {
			putString(ParameterName.ITEM_ID, id)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.ACCEPTED_RECOMMENDED_ANSWER, bundle)
	}

	fun logRejectedRecommendedAnswer(id: String) {
		val bundle = Bundle().apply {
			putString(ParameterName.ITEM_ID, id)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REJECTED_RECOMMENDED_ANSWER, bundle)
	}

	fun logDiscordLink() {
		firebaseAnalytics.logEvent(AnalyticsEvents.DISCORD_LINK, null)
	}

	fun logManageSubscriptionLink() {
		firebaseAnalytics.logEvent(AnalyticsEvents.MANAGE_SUBSCRIPTION, null)
	}

	fun logCurrentScreen(screenName: String, screenClass: String) {
		val bundle = Bundle().apply {
			putString(ParameterName.SCREEN_NAME, screenName)
			putString(ParameterName.SCREEN_CLASS, screenClass)
		}

		// Uses Firebase's predefined screen_view event with the standard SCREEN_NAME and
		// SCREEN_CLASS keys rather than a custom event name.
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
	}

	fun logNavTabClicked(navTabName: String) {
		val bundle = Bundle().apply {
			// The tab name is sent as ITEM_ID, so whatever text the caller passes becomes the item
			// id value.
			putString(ParameterName.ITEM_ID, navTabName)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.NAV_TAB_CLICKED, bundle)
	}

	fun logBootcampJoined(courseId: String) {
		val bundle = Bundle().apply {
			putString(ParameterName.ITEM_ID, courseId)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.BOOTCAMP_JOINED, bundle)
	}

	fun logBootcampLeft(courseId: String) {
		val bundle = Bundle().apply {
			putString(ParameterName.ITEM_ID, courseId)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.BOOTCAMP_LEFT, bundle)
	}

	fun logBookFirstQuestion() {
		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_BOOK_FIRST_QUESTION, null)
	}

	fun logBookAdditionalQuestion() {
		firebaseAnalytics.logEvent(AnalyticsEvents.CLICK_BOOK_ADDITIONAL_QUESTION, null)
	}

	fun logSharePromoCode() {
		firebaseAnalytics.logEvent(AnalyticsEvents.SHARE_PROMO_CODE, null)
	}

	fun logPIPModeState(isInPictureInPictureMode: Boolean) {
		// One method maps the mode flag onto two separate events: true sends pipEnabled and false
		// sends pipDisabled.
		val eventName = if (isInPictureInPictureMode) AnalyticsEvents.PIP_MODE_ENABLED else AnalyticsEvents.PIP_MODE_DISABLED
		firebaseAnalytics.logEvent(eventName, null)
	}

	fun logUnlockEarned(appSection: AppSectionParam, unlockOption: UnlockOption, launchMethod: UnlockLaunchMethod, freebie: Boolean = false) {
		// Only BOOTCAMPS is excluded, so PROFILE can record an unlock here, while logUnlockUsed
		// excludes both.
		if (appSection == BOOTCAMPS) {
			Log.e("FirebaseUtil", "Unable to earn unlock via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			putString(ParameterName.SOURCE, unlockOption.type)
			putString(ParameterName.LOCATION, launchMethod.method)
			// The freebie flag is sent as a Boolean under the standard DISCOUNT key and defaults
			// to false when the caller omits it.
			putBoolean(ParameterName.DISCOUNT, freebie)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_UNLOCK_EARNED, bundle)
	}

	fun logUnlockUsed(appSection: AppSectionParam) {
		if (appSection == BOOTCAMPS || appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to use an unlock via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_UNLOCK_USED, bundle)
	}

	fun logViewedActionSheet(appSection: AppSectionParam) {
		// The action-sheet view and back-tap events share this guard, which excludes only
		// BOOTCAMPS.
		if (appSection == BOOTCAMPS) {
			Log.e("FirebaseUtil", "Unable to view Action Sheet via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_VIEWED_ACTION_SHEET, bundle)
	}

	fun logTappedBackActionSheet(appSection: AppSectionParam) {
		if (appSection == BOOTCAMPS) {
			Log.e("FirebaseUtil", "Unable to view Action Sheet via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_CLICK_ACTION_SHEET_BACK, bundle)
	}

	fun logViewedUnlockPaywall(appSection: AppSectionParam, subject: String? = null, textbookId: String? = null) {
		// Same exclusions and optional-field handling as logViewedPaywall, but without a launch
		// origin.
		if (appSection == BOOTCAMPS || appSection == PROFILE) {
			Log.e("FirebaseUtil", "Unable to ask question via ${appSection.section}")
			return
		}

		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			if (!subject.isNullOrBlank()) putString(EventParams.SUBJECT, subject)
			if (!textbookId.isNullOrBlank()) putString(ParameterName.ITEM_ID, textbookId)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_VIEWED_UNLOCK_PAYWALL, bundle)
	}

	fun logTappedUnlockActionSheetOption(appSection: AppSectionParam, actionSheetOption: ActionSheetOption) {
		// Unguarded, so every section is logged. The chosen option goes under ITEM_CATEGORY, for
		// example SUBSCRIBE as "Subscribe".
		val bundle = Bundle().apply {
			putString(ParameterName.ORIGIN, appSection.section)
			putString(ParameterName.ITEM_CATEGORY, actionSheetOption.type)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_CLICK_UNLOCK_ACTION_SHEET_OPTION, bundle)
	}

	fun logAdFailedToLoad(adErrorCode: Int, adErrorName: String) {
		val bundle = Bundle().apply {
			// The numeric error code is put as an Int under ITEM_ID and the error name under
			// ITEM_NAME; logAdFailedToPlay builds the same bundle.
			putInt(ParameterName.ITEM_ID, adErrorCode)
			putString(ParameterName.ITEM_NAME, adErrorName)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_AD_FAILED_TO_LOAD, bundle)
	}

	fun logAdFailedToPlay(adErrorCode: Int, adErrorName: String) {
		val bundle = Bundle().apply {
			putInt(ParameterName.ITEM_ID, adErrorCode)
			putString(ParameterName.ITEM_NAME, adErrorName)
		}

		firebaseAnalytics.logEvent(AnalyticsEvents.REWARD_AD_FAILED_TO_PLAY, bundle)
	}

	// * * * Custom Enums

	enum class ActionSheetOption(val type: String) {
		/**
		 * The string values here are what reach analytics; REWARDED_AD and REFERRAL repeat the
		 * same strings as UnlockOption, so the two enums report matching values.
		 */
		REWARDED_AD("Rewarded_Ad"),
		REFERRAL("Referral"),
		SUBSCRIBE("Subscribe")
	}

	enum class AnswerState(val state: String) {
		/**
		 * Sent as CONTENT_TYPE only when logViewedSolution is given a state.
		 */
		BEST("Best"),
		ACCEPTED("Accepted"),
		RECOMMENDED("Recommended"),
		UNANSWERED("Unanswered")
	}

	enum class AppSectionParam(val section: String) {
		/**
		 * The section strings become the ORIGIN value in most events, and the guards above compare
		 * against these constants through the star import at the top of the file.
		 */
		TEXTBOOK("Textbook"),
		ASK("Ask"),
		SNAPSOLVE("Snapsolve"),
		BOOTCAMPS("Bootcamps"),
		PROFILE("Profile")
	}

	enum class AuthenticationMethod(val method: String) {
		EMAIL("email"),
		GOOGLE("google")
	}

	enum class PaywallLaunchOrigin(val origin: String) {
		/**
		 * Sent as LOCATION_ID by the paywall and subscription events when an origin is passed.
		 */
		UNLOCK_ACTION_SHEET("unlockActionSheet"),
		PAYWALL_ACTION_SHEET("paywallActionSheet")
	}

	enum class RegistrationType(val regType: String) {
		/**
		 * Values for the registration_type user property.
		 */
		UNREGISTERED("unregistered"),
		REGISTERED("registered")
	}

	enum class SubscriberType(val subType: String) {
		/**
		 * Values for the subscriber_type user property.
		 */
		NONE("none"),
		SUBSCRIBER("subscriber"),
		TRIAL("trial")
	}

	enum class SubscriptionType(val type: String) {
		/**
		 * Short codes sent as ITEM_VARIANT when a plan is selected.
		 */
		MONTHLY("MON"),
		ANNUAL("ANN")
	}

	enum class UnlockLaunchMethod(val method: String) {
		/**
		 * Sent under the standard LOCATION key when an unlock is earned.
		 */
		NAV_BAR("Nav_Bar"),
		ACTION_SHEET("Action_Sheet")
	}

	enum class UnlockOption(val type: String) {
		/**
		 * Sent under SOURCE when an unlock is earned.
		 */
		REWARDED_AD("Rewarded_Ad"),
		REFERRAL("Referral")
	}

}
