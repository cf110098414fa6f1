/*
 * Reads typed feature settings from the remote config service for the rest of the app. init
 * registers a logging update listener and loads the bundled defaults, and fetchRemoteConfigData
 * then fetches and activates remote values and reports the outcome through a callback. Every
 * getter reads the currently active value each time it is accessed and caches nothing, so results
 * change as soon as a fetch activates new values. Most settings are JSON strings parsed into data
 * classes with Gson or JSONObject, and each getter substitutes a fixed default when the stored
 * string is blank or a field is missing, null or out of range.
 */
package com.velmerel.student.util

import android.app.Activity
import android.os.Build
import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velmerel.student.AppFeature
import com.velmerel.student.R
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.login.data.LoginDisplayStyle
import com.velmerel.student.login.data.LoginVisualsStyle
import com.velmerel.student.util.data.AIAnswerDisplayConfigData
import com.velmerel.student.util.data.AIAnswerDisplayStyle
import com.velmerel.student.util.data.AceChatOptionsData
import com.velmerel.student.util.data.AceSnapsolveOverlay
import com.velmerel.student.util.data.AdsSystemConfigData
import com.velmerel.student.util.data.AskDialogStyle
import com.velmerel.student.util.data.AskHomePageStyle
import com.velmerel.student.util.data.AskPDPStyle
import com.velmerel.student.util.data.AskRecommendedVideosStyle
import com.velmerel.student.util.data.AskRevampConfigData
import com.velmerel.student.util.data.AskStatusStyle
import com.velmerel.student.util.data.HomeBannerOptionsData
import com.velmerel.student.util.data.HomeBannerStyle
import com.velmerel.student.util.data.HubPageButtonType
import com.velmerel.student.util.data.HubPageOptionsData
import com.velmerel.student.util.data.LoginDisplayConfigData
import com.velmerel.student.util.data.OnboardOptionsData
import com.velmerel.student.util.data.PDPAnswerPaywallVisibilityConfigData
import com.velmerel.student.util.data.PaywallSubOrderData
import com.velmerel.student.util.data.PlayStorePlanConfigData
import com.velmerel.student.util.data.PromoConfig
import com.velmerel.student.util.data.RequestBSDConfigData
import com.velmerel.student.util.data.RequestBSDStyle
import com.velmerel.student.util.data.SubInfoChargeInfoStyle
import com.velmerel.student.util.data.SubInfoDialogStyle
import com.velmerel.student.util.data.SubInfoRevampConfigData
import com.velmerel.student.util.data.SubInfoValueProp
import com.velmerel.student.util.data.SupportOptionsData
import com.velmerel.student.util.data.TextbookAsAskConfigData
import com.velmerel.student.util.data.TextbookPDPStyle
import com.velmerel.student.util.data.TextbookStatusStyle
import com.velmerel.student.util.data.ThumbnailStyle
import com.velmerel.student.util.data.TutorialOptionsData
import com.velmerel.student.util.data.UnlockSystemConfigData
import com.velmerel.student.util.data.VideoConfigData
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateless singleton: each member goes back to FirebaseRemoteConfig.getInstance() on every call,
 * so callers may use it from anywhere once init has run.
 */
object RemoteConfigUtil {

    // Remote config parameter keys.
    private object RemoteConfigProperties {
        const val SUPPORT_OPTIONS = "android_support_options"
        const val ANNUAL_UPSELL_COPY = "android_annual_upsell_copy"
        const val SIGN_UP_UPSELL_COPY = "android_sign_up_upsell_copy"
        const val CLEAR_NAV_STACK_HISTORY = "android_clear_nav_stack_history"
        const val UNLOCK_SYSTEM = "android_unlock_system"
        const val ANNUAL_PLAN = "android_annual_plan"
        const val MONTHLY_PLAN = "android_monthly_plan"
        const val DEFAULT_NAV_TAB = "android_default_nav_tab"
        const val PAYWALL_SUB_PLAN_ORDER = "android_paywall_sub_plan_order"
        const val ONBOARD_OPTIONS = "android_onboard_options"
        const val PROMO_CONFIG = "android_promo_config"
        const val SHOW_TRANSCRIPTS = "android_show_transcripts"
        const val PDP_ANSWER_PAYWALL_VISIBILITY = "android_pdp_answer_paywall_visibility"
        const val SUB_INFO_REVAMP_STYLES = "android_sub_info_revamp_styles"
        const val ASK_REVAMP_STYLES = "android_ask_revamp_styles"
        const val TEXTBOOK_REVAMP_STYLES = "android_textbook_revamp_styles"
        const val LOGIN_MODAL_STYLE = "android_login_modal_style"
        const val AI_ANSWER_STYLE = "android_ai_answer_style"
        const val ACE_CHAT_OPTIONS = "android_ace_chat_options"
        const val ACE_SNAPSOLVE_OVERLAY = "android_ace_snapsolve_overlay"
        const val HUB_PAGE_OPTIONS = "android_hub_page_options"
        const val HOME_BANNER_OPTIONS = "android_home_banner_options"
        const val TUTORIAL_OPTIONS = "android_tutorial_options"
        const val VIDEO_CONFIG_STYLE = "android_video_config_style"
        const val REQUEST_CONFIRMATION_STYLE = "android_request_confirmation_style"
        /**
         * This key holds the whole ads settings object, not only the cooldown; adsSystemConfigData
         * parses it for cooldown, notification, watch-period and watch-count values.
         */
        const val ADS_OPTIONS = "android_ads_cooldown_delay"
    }

    /**
     * Meant to run once before any getter or fetch, so that the bundled defaults are in place when
     * no remote value has been activated yet.
     */
    fun init() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // The listener only logs; nothing here calls activate, so keys reported as updated take
        // effect only at the next activation, such as the one inside fetchRemoteConfigData.
        firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d("FirebaseUtil", "Updated keys: ${configUpdate.updatedKeys}")
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.e("FirebaseUtil", "Config update error with code: ${error.code}", error)
            }
        })

        // Sets the bundled default values for all remote config parameters.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Fetches remote values and activates them in one step, then reports true or false to
     * completionCallback and records the nav-stack setting as a user property.
     */
    fun fetchRemoteConfigData(
        activity: Activity,
        completionCallback: (Boolean) -> Unit
    ) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The activity-scoped overload ties the listener to that activity's lifecycle, so the
        // callback is not delivered after the activity stops.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // task.result is true only when activation changed the active values; false
                    // means the fetch worked but nothing new was applied.
                    Log.d("FirebaseUtil", "RemoteConfig params updated: ${task.result}")
                    completionCallback.invoke(true)
                } else {
                    Log.d("FirebaseUtil", "RemoteConfig fetch failed")
                    completionCallback.invoke(false)
                }
                // Runs after the callback on both success and failure, so on failure it records
                // whichever value was already active or the bundled default.
                EventsUtil.setNavStackHistoryUserProperty(clearNavStackHistory)
            }
    }

    /**
     * Parses the support settings JSON again on every access, and falls back to a
     * default-constructed SupportOptionsData when the string is blank or parsing gives null.
     */
    private val supportOptionsData: SupportOptionsData
        get() {
            val supportOptions =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.SUPPORT_OPTIONS)
            val value = if (supportOptions.isNotBlank()) {
                try {
                    Gson().fromJson(supportOptions, SupportOptionsData::class.java)
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value supportOptionsData. Using defaults.")
                    null
                }
            } else null

            return value ?: SupportOptionsData()
        }

    fun showChatWithUsMenuOption(): Boolean {
        // Comparing with true maps a missing or null flag to false.
        return (supportOptionsData.show_support_menu_option == true)
    }

    /**
     * Uses org.json rather than Gson and pulls out the single best_value_text field. When that
     * text is missing or blank, it returns the fixed name string below.
     */
    val annualUpsellCopyResString: String
        get() {
            val annualUpsellCopy =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.ANNUAL_UPSELL_COPY)
            val annualUpsellCopyData = if (annualUpsellCopy.isNotBlank()) {
                try {
                    // JSONObject.getString throws JSONException when the key is absent, which the
                    // catch turns into null and so into the fallback.
                    JSONObject(annualUpsellCopy).let {
                        it.getString("best_value_text")
                    }
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value annualUpsellCopyData. Using defaults.")
                    null
                }
            } else null

            // For example, {"best_value_text":""} is blank and yields the fallback, while
            // {"best_value_text":"Save 40%"} yields "Save 40%".
            return if (!annualUpsellCopyData.isNullOrBlank()) {
                annualUpsellCopyData
            } else {
                "subscription_info_dialog_best_value"
            }
        }

    /**
     * Same parsing as annualUpsellCopyResString but with subtitle_text. It has no fallback text: a
     * blank value, a missing key or invalid JSON all give null.
     */
    val signUpUpsellCopyResString: String?
        get() {
            val signUpUpsellCopy =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.SIGN_UP_UPSELL_COPY)
            val signUpUpsellCopyData = if (signUpUpsellCopy.isNotBlank()) {
                try {
                    JSONObject(signUpUpsellCopy).let {
                        it.getString("subtitle_text")
                    }
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value signUpUpsellCopyData. Using defaults.")
                    null
                }
            } else null

            return if (!signUpUpsellCopyData.isNullOrBlank()) {
                signUpUpsellCopyData
            } else null
        }

    /**
     * Unlike the other parsers, this returns null rather than a default instance, so each ads
     * getter below applies its own default.
     */
    private val adsSystemConfigData: AdsSystemConfigData?
        get() {
            val adsConfig = FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.ADS_OPTIONS)
            return if (adsConfig.isNotBlank()) {
                try {
                    Gson().fromJson(adsConfig, AdsSystemConfigData::class.java)
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value adsConfigData. Using defaults.")
                    null
                }
            } else null
        }

    /**
     * @return The number of minutes to wait before showing another ad
     */
    val adsCooldownDelayTime: Long
        get() {
            // Zero is accepted and kept. A null or negative value gives 8 * 60 = 480 minutes, so
            // -1 becomes 480.
            val adsCooldownDelay = adsSystemConfigData?.cooldown_in_minutes
            return if (adsCooldownDelay != null && adsCooldownDelay >= 0) {
                adsCooldownDelay
            } else 8 * 60
        }

    /**
     * @return Whether we should show notifications to the user when an ad becomes available
     */
    val isShowingAdsNotifications: Boolean
        get() {
            // Defaults to true when the ads config or its show_notifications field is absent.
            return adsSystemConfigData?.show_notifications ?: true
        }

    /**
     * @return How many minutes we should look back to check for ad view cap
     */
    val adsWatchPeriodTime: Long?
        get() {
            // Only positive values count: 0, a negative value or a missing value gives null, which
            // callers receive as no look-back period.
            val adsCooldownDelay = adsSystemConfigData?.ad_watch_period_in_minutes
            return if (adsCooldownDelay != null && adsCooldownDelay > 0) {
                adsCooldownDelay
            } else null
        }

    val adsWatchCountMax: Int?
        get() {
            // As with the watch period, only a positive count is returned; 0 or a missing count
            // yields null.
            val adsCountMax = adsSystemConfigData?.ad_watch_period_watch_count_max
            return if (adsCountMax != null && adsCountMax > 0) {
                adsCountMax
            } else null
        }

    /**
     * Plain boolean key; getBoolean gives false when neither a fetched nor a default value exists.
     */
    val clearNavStackHistory: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigProperties.CLEAR_NAV_STACK_HISTORY)

    /**
     * Each unlock getter below calls this separately, so reading several flags parses the same
     * JSON several times. A blank string or a null parse result gives a default-constructed
     * UnlockSystemConfigData.
     */
    private fun getUnlockSystemConfigData(): UnlockSystemConfigData {
        val unlockSystemConfig =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.UNLOCK_SYSTEM)
        return (if (unlockSystemConfig.isNotBlank()) {
            try {
                Gson().fromJson(unlockSystemConfig, UnlockSystemConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value unlockSystemData. Using defaults.")
                null
            }
        } else null) ?: UnlockSystemConfigData()
    }

    val unlockSystemEnabled: Boolean
        get() {
            // Comparing with true makes a missing or null field read as disabled; the same holds
            // for every unlock flag below.
            return (getUnlockSystemConfigData().system_enabled == true)
        }

    val signUpRewardEnabled: Boolean
        get() {
            return (getUnlockSystemConfigData().sign_up_reward_enabled == true)
        }

    val signUpRewardAmount: Int?
        get() {
            // Negative amounts are clamped to 0, for example -5 becomes 0. A missing amount stays
            // null rather than becoming 0.
            return getUnlockSystemConfigData().sign_up_reward_amount?.coerceAtLeast(0)
        }

    val loginRewardAmount: Int?
        get() {
            // Same clamping as signUpRewardAmount, applied to the login reward.
            return getUnlockSystemConfigData().login_reward_amount?.coerceAtLeast(0)
        }

    val loginRewardEnabled: Boolean
        get() {
            return (getUnlockSystemConfigData().login_reward_enabled == true)
        }

    val unlocksActionSheetEnabled: Boolean
        get() {
            return (getUnlockSystemConfigData().unlocks_action_sheet_enabled == true)
        }

    val unlocksWatchAdEnabled: Boolean
        get() {
            return (getUnlockSystemConfigData().unlocks_watch_ad_enabled == true)
        }

    val unlocksReferralEnabled: Boolean
        get() {
            return (getUnlockSystemConfigData().unlocks_referral_enabled == true)
        }

    val unlocksPaywallEnabled: Boolean
        get() {
            return (getUnlockSystemConfigData().unlocks_paywall_enabled == true)
        }

    /**
     * Parses the annual plan JSON on every access, and returns a default-constructed
     * PlayStorePlanConfigData for a blank string or a null parse.
     */
    val annualPlanConfig: PlayStorePlanConfigData
        get() {
            val annualPlanConfig =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.ANNUAL_PLAN)
            return (if (annualPlanConfig.isNotBlank()) {
                try {
                    Gson().fromJson(
                        annualPlanConfig,
                        PlayStorePlanConfigData::class.java
                    )
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value annualPlanData. Using defaults.")
                    null
                }
            } else null) ?: PlayStorePlanConfigData()
        }

    /**
     * Same as annualPlanConfig, but reads the monthly plan key.
     */
    val monthlyPlanConfig: PlayStorePlanConfigData
        get() {
            val monthlyPlanConfig =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.MONTHLY_PLAN)
            return (if (monthlyPlanConfig.isNotBlank()) {
                try {
                    Gson().fromJson(
                        monthlyPlanConfig,
                        PlayStorePlanConfigData::class.java
                    )
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value monthlyPlanData. Using defaults.")
                    null
                }
            } else null) ?: PlayStorePlanConfigData()
        }

    /**
     * Maps the configured tab name to an AppFeature and never returns LOGIN or null.
     */
    val defaultNavTab: AppFeature
        get() {
            val defaultNavTabConfig =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.DEFAULT_NAV_TAB)
            val defaultNavTab = if (defaultNavTabConfig.isNotBlank()) {
                AppFeature.fromName(defaultNavTabConfig, true)
            } else null
            // A blank value, a name that AppFeature.fromName does not resolve, or "LOGIN" all give
            // HUB; any other resolved feature is returned unchanged.
            return if (defaultNavTab == null || defaultNavTab == AppFeature.LOGIN) AppFeature.HUB else defaultNavTab
        }

    /**
     * When the list is blank, fails to parse or has no plans, this returns ANNUAL followed by
     * MONTHLY.
     */
    private val paywallSubOrderData: PaywallSubOrderData
        get() {
            val paywallSubPlanOrderConfig =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.PAYWALL_SUB_PLAN_ORDER)
            val value = if (paywallSubPlanOrderConfig.isNotBlank()) {
                try {
                    Gson().fromJson(paywallSubPlanOrderConfig, PaywallSubOrderData::class.java)
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value paywallSubPlanOrder. Using defaults.")
                    null
                }
            } else null

            // An empty plans list is treated like a missing config, so the paywall always has at
            // least the two default plans to show.
            return if (value == null || value.plans.isEmpty()) {
                PaywallSubOrderData(
                    listOf(
                        EventsUtil.SubscriptionType.ANNUAL,
                        EventsUtil.SubscriptionType.MONTHLY,
                    )
                )
            } else {
                value
            }
        }

    /**
     * Removes repeats and keeps the first occurrence of each, so [MONTHLY, ANNUAL, MONTHLY]
     * becomes [MONTHLY, ANNUAL].
     */
    val paywallSubPlanOrder: List<EventsUtil.SubscriptionType>
        get() = paywallSubOrderData.plans.distinct()

    /**
     * Returned as configured and may be null. It is not checked against the plan order, so it can
     * name a plan that is not listed.
     */
    val paywallSubDefaultSelection: EventsUtil.SubscriptionType?
        get() = paywallSubOrderData.default_selected

    /**
     * Parses the onboarding JSON on every call, with a default-constructed OnboardOptionsData for
     * a blank string or a null parse.
     */
    fun getOnboardOptions(): OnboardOptionsData {
        val onboardOptionsConfig =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.ONBOARD_OPTIONS)
        val onboardOptions = if(onboardOptionsConfig.isNotBlank()) {
            try {
                Gson().fromJson(onboardOptionsConfig, OnboardOptionsData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value onboardOptionsData. Using defaults.")
                null
            }
        } else null

        return onboardOptions ?: OnboardOptionsData()
    }

    /**
     * Parses a JSON array of promo entries, and yields an empty list when the value is blank or
     * parses to null.
     */
    val promoConfig: List<PromoConfig>
        get() {
            val promoConfigConfig =
                FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.PROMO_CONFIG)
            return (if (promoConfigConfig.isNotBlank()) {
                try {
                    // The TypeToken keeps the List element type, which generic erasure would
                    // otherwise lose, so Gson builds PromoConfig objects rather than untyped maps.
                    Gson().fromJson<List<PromoConfig>>(
                        promoConfigConfig,
                        object : TypeToken<List<PromoConfig>>() {}.type
                    )
                } catch (e: JSONException) {
                    Log.d("FirebaseUtil", "Failed to decode value promoConfigData. Using defaults.")
                    null
                }
            } else null) ?: emptyList()
        }

    /**
     * Plain boolean key, false when no value is available.
     */
    val showTranscripts: Boolean
        get() {
            return FirebaseRemoteConfig.getInstance().getBoolean(RemoteConfigProperties.SHOW_TRANSCRIPTS)
        }

    /**
     * How an answer is presented behind the paywall on the various answer pages.
     */
    enum class PDPAnswerVisibilityStyle {
        SHOW, BLUR, HIDE;

        companion object {
            /**
             * Matches case-insensitively by upper-casing the input, so "blur" gives BLUR. A null
             * or unknown name such as "fade" gives SHOW.
             */
            fun fromName(name: String?): PDPAnswerVisibilityStyle =
                entries.firstOrNull { it.name == name?.uppercase() } ?: SHOW
        }
    }

    /**
     * Shared by all the visibility getters below. A blank string or a null parse gives a
     * default-constructed config whose fields feed fromName.
     */
    private fun getPDPAnswerPaywallVisibilityConfigData(): PDPAnswerPaywallVisibilityConfigData {
        val pdpAnswerPaywallVisibility =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.PDP_ANSWER_PAYWALL_VISIBILITY)
        val value = if (pdpAnswerPaywallVisibility.isNotBlank()) {
            try {
                Gson().fromJson(
                    pdpAnswerPaywallVisibility,
                    PDPAnswerPaywallVisibilityConfigData::class.java
                )
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value pdpAnswerPaywallVisibilitySystemData. Using defaults.")
                null
            }
        } else null

        return value ?: PDPAnswerPaywallVisibilityConfigData()
    }

    /**
     * Each of these getters parses the config again and maps one field through fromName, so a
     * missing field shows the answer.
     */
    fun getSearchTextbookAnswerVisibilityStyle(): PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().search_textbook_answer)

    fun getSearchAskAIAnswerVisibilityStyle(): PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().search_ask_ai_answer)

    fun getSearchAskTextbookAnswerVisibilityStyle(): PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().search_ask_textbook_answer)

    fun getAskAIAnswerVisibilityStyle(): PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().ask_ai_answer)

    fun getAskTextbookAnswerVisibilityStyle() : PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().ask_textbook_answer)

    fun getSnapsolveTextbookAnswerVisibilityStyle(): PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().snapsolve_textbook_answer)

    fun getSnapsolveAskAIAnswerVisibilityStyle(): PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().snapsolve_ask_ai_answer)

    fun getSnapsolveAskTextbookAnswerVisibilityStyle(): PDPAnswerVisibilityStyle =
        PDPAnswerVisibilityStyle.fromName(getPDPAnswerPaywallVisibilityConfigData().snapsolve_ask_textbook_answer)

    /**
     * Backs the subscription-info getters below, re-parsed on every call, with a
     * default-constructed config for a blank string or a null parse.
     */
    private fun getSubInfoRevampConfigData(): SubInfoRevampConfigData {
        val subInfoRevampStyles =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.SUB_INFO_REVAMP_STYLES)
        val value = if (subInfoRevampStyles.isNotBlank()) {
            try {
                Gson().fromJson(subInfoRevampStyles, SubInfoRevampConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value subInfoRevampData. Using defaults.")
                null
            }
        } else null

        return value ?: SubInfoRevampConfigData()
    }

    fun getSubInfoRevampDialogStyle(): SubInfoDialogStyle =
        SubInfoDialogStyle.fromName(getSubInfoRevampConfigData().dialog_style)

    fun getSubInfoChargeInfoDialogStyle(): SubInfoChargeInfoStyle =
        SubInfoChargeInfoStyle.fromName(getSubInfoRevampConfigData().charge_info_style)

    /**
     * Entries that SubInfoValueProp.fromName maps to null are dropped, and a missing list returns
     * null rather than an empty list.
     */
    fun getSubInfoValueProps(): List<SubInfoValueProp>? =
        getSubInfoRevampConfigData().value_prop_list?.mapNotNull { SubInfoValueProp.fromName(it) }

    /**
     * Backs every ask-revamp getter below, re-parsed on each call; for a blank string or a null
     * parse it falls back to a default-constructed AskRevampConfigData.
     */
    private fun getAskRevampConfigData(): AskRevampConfigData {
        val askRevampStyles =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.ASK_REVAMP_STYLES)
        val value = if (askRevampStyles.isNotBlank()) {
            try {
                Gson().fromJson(askRevampStyles, AskRevampConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value askRevampData. Using defaults.")
                null
            }
        } else null

        return value ?: AskRevampConfigData()
    }

    fun getAskNewDialogStyle(): AskDialogStyle =
        AskDialogStyle.fromName(getAskRevampConfigData().new_dialog_style)

    fun getAskHomePageStyle(): AskHomePageStyle =
        AskHomePageStyle.fromName(getAskRevampConfigData().home_page_style)

    fun getAskPDPStyle(): AskPDPStyle =
        AskPDPStyle.fromName(getAskRevampConfigData().ask_question_pdp_style)

    /**
     * Boolean ask-revamp flags treat a missing field as false.
     */
    fun isAskRevampForcingAutoQueue(): Boolean =
        getAskRevampConfigData().force_auto_queue ?: false

    @Deprecated("Deprecated as part of changes from MOB-2481")
    fun isAskRevampUsingCropperAttach(): Boolean =
        getAskRevampConfigData().use_cropper_attach ?: false

    fun isAskRevampUsingExpertRequest(): Boolean =
        getAskRevampConfigData().use_expert_request ?: false

    fun getAskRecommendedVideosStyle(): AskRecommendedVideosStyle =
        AskRecommendedVideosStyle.fromName(getAskRevampConfigData().recommendation_videos_style)

    fun isAskRevampUsingCollapsibleQuestions(): Boolean =
        getAskRevampConfigData().collapsible_user_question ?: false

    fun isAskRevampUsingAutoQuestionNavigate(): Boolean =
        getAskRevampConfigData().auto_question_navigate ?: false

    /**
     * Returns the first configured style whose step type matches. When none matches, or there is
     * no list, it builds one from the step's name and "DEFAULT".
     */
    fun getAskRevampStatusStyle(stepStatus: SolutionStatusStep): AskStatusStyle {
        return getAskRevampConfigData().status_styles?.firstOrNull { it.stepType() == stepStatus }
            ?: AskStatusStyle(stepStatus.name, "DEFAULT")
    }

    /**
     * Reads the textbook revamp key, and falls back to a default-constructed
     * TextbookAsAskConfigData for a blank string or a null parse.
     */
    private fun getTextbookAsAskConfigData(): TextbookAsAskConfigData {
        val textbookAsAskStyles =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.TEXTBOOK_REVAMP_STYLES)
        val value = if (textbookAsAskStyles.isNotBlank()) {
            try {
                Gson().fromJson(textbookAsAskStyles, TextbookAsAskConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value textbookAsAskData. Using defaults.")
                null
            }
        } else null

        return value ?: TextbookAsAskConfigData()
    }

    /**
     * Each textbook-as-ask flag reads false when its field is missing.
     */
    fun isTextbookAsAskAllowedOnAskHomeScreen(): Boolean =
        getTextbookAsAskConfigData().ask_home_page_access ?: false

    fun getTextbookPDPStyle(): TextbookPDPStyle =
        TextbookPDPStyle.fromName(getTextbookAsAskConfigData().textbook_question_pdp_style)

    fun isTextbookAsAskUsingAskQuick(): Boolean =
        getTextbookAsAskConfigData().allow_ask_quick ?: false

    fun isTextbookAsAskUsingExpertRequest(): Boolean =
        getTextbookAsAskConfigData().use_expert_request ?: false

    fun isTextbookAsAskUsingCollapsibleQuestions(): Boolean =
        getTextbookAsAskConfigData().collapsible_question_problem ?: false

    /**
     * First match by step type wins; otherwise this builds a style from the step's name and
     * "DEFAULT", as getAskRevampStatusStyle does.
     */
    fun getTextbookAsAskStatusStyle(stepStatus: SolutionStatusStep): TextbookStatusStyle {
        return getTextbookAsAskConfigData().status_styles?.firstOrNull { it.stepType() == stepStatus }
            ?: TextbookStatusStyle(stepStatus.name, "DEFAULT")
    }

    /**
     * Backs the login display getters, falling back to a default-constructed
     * LoginDisplayConfigData when the value is blank or parses to null.
     */
    private fun getLoginDisplayConfigData(): LoginDisplayConfigData {
        val loginDisplayStyle =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.LOGIN_MODAL_STYLE)
        val value = if (loginDisplayStyle.isNotBlank()) {
            try {
                Gson().fromJson(loginDisplayStyle, LoginDisplayConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value loginModalStyleData. Using defaults.")
                null
            }
        } else null

        return value ?: LoginDisplayConfigData()
    }

    fun getLoginDisplayStyle(): LoginDisplayStyle =
        LoginDisplayStyle.fromName(getLoginDisplayConfigData().display_style)

    /**
     * Nullable, unlike getLoginDisplayStyle, so callers must handle having no visuals style.
     */
    fun getLoginVisualsStyle(): LoginVisualsStyle? =
        LoginVisualsStyle.fromName(getLoginDisplayConfigData().visuals_style)

    /**
     * Any display style other than FULL_SCREEN_FRAGMENT counts as the modal flow, including
     * whatever fromName returns for a missing value.
     */
    fun isUseLoginModalFlow(): Boolean = getLoginDisplayStyle() != LoginDisplayStyle.FULL_SCREEN_FRAGMENT

    /**
     * Backs the AI answer getters; a blank value or a null parse yields a default-constructed
     * AIAnswerDisplayConfigData.
     */
    private fun getAIAnswerDisplayConfigData(): AIAnswerDisplayConfigData {
        val aiAnswerDisplayStyle =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.AI_ANSWER_STYLE)
        val value = if (aiAnswerDisplayStyle.isNotBlank()) {
            try {
                Gson().fromJson(aiAnswerDisplayStyle, AIAnswerDisplayConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value aiAnswerStyleData. Using defaults.")
                null
            }
        } else null

        return value ?: AIAnswerDisplayConfigData()
    }
    /**
     * Returns the field directly with no null fallback, unlike the ask and textbook flags.
     */
    fun getShowAIAnswer() : Boolean = getAIAnswerDisplayConfigData().show_ai_answer

    fun getShowAIVideo(): Boolean = getAIAnswerDisplayConfigData().show_ai_video

    fun getAiAnswerDisplayStyle(): AIAnswerDisplayStyle =
        AIAnswerDisplayStyle.fromName(getAIAnswerDisplayConfigData().ai_answer_display_style)

    /**
     * Parses the video display settings; a blank value or a null parse yields a
     * default-constructed VideoConfigData.
     */
    private fun getVideoConfigData(): VideoConfigData {
        val videoDisplayConfig =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.VIDEO_CONFIG_STYLE)
        val value = if (videoDisplayConfig.isNotBlank()) {
            try {
                Gson().fromJson(videoDisplayConfig, VideoConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value videoConfigStyleData. Using defaults.")
                null
            }
        } else null

        return value ?: VideoConfigData()
    }

    fun getThumbnailStyle(): ThumbnailStyle =
        ThumbnailStyle.fromName(getVideoConfigData().thumbnail_style)

    /**
     * Shared by the textbook and ask request styles below, falling back to a default-constructed
     * RequestBSDConfigData when the value is blank or parses to null.
     */
    private fun getRequestBSDConfigData(): RequestBSDConfigData {
        val requestBSDDisplayConfig =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.REQUEST_CONFIRMATION_STYLE)
        val value = if (requestBSDDisplayConfig.isNotBlank()) {
            try {
                Gson().fromJson(requestBSDDisplayConfig, RequestBSDConfigData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value requestBSDData. Using defaults.")
                null
            }
        } else null

        return value ?: RequestBSDConfigData()
    }

    fun getTextbookRequestBSDStyle(): RequestBSDStyle =
        RequestBSDStyle.fromName(getRequestBSDConfigData().textbook_question_style)

    fun getAskRequestBSDStyle(): RequestBSDStyle =
        RequestBSDStyle.fromName(getRequestBSDConfigData().ask_question_style)

    /**
     * Parses the chat options on every call; a blank value or a null parse yields a
     * default-constructed AceChatOptionsData.
     */
    private fun getAceChatOptionsData(): AceChatOptionsData {
        val aceChatOptionsEnabled =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.ACE_CHAT_OPTIONS)
        val value = if (aceChatOptionsEnabled.isNotBlank()) {
            try {
                Gson().fromJson(aceChatOptionsEnabled, AceChatOptionsData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value aceChatOptionsData. Using defaults.")
                null
            }
        } else null

        return value ?: AceChatOptionsData()
    }

    /**
     * Enabled only when the flag is true and the device API level meets the configured minimum. A
     * missing minimum is 0, which every device passes.
     */
    val isAceChatEnabled: Boolean
        get() {
            val isEnabled = getAceChatOptionsData().enabled ?: false
            val minApi: Int = getAceChatOptionsData().api_minimum ?: 0
            // For example, with api_minimum 33 on a device at SDK 31, this returns false even if
            // enabled is true.
            return if (Build.VERSION.SDK_INT >= minApi) isEnabled else false
        }

    /**
     * Backs the home banner getters; a blank value or a null parse yields a default-constructed
     * HomeBannerOptionsData.
     */
    private fun getHomeBannerOptionsData(): HomeBannerOptionsData {
        val homeBannerOptionsEnabled =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.HOME_BANNER_OPTIONS)
        val value = if (homeBannerOptionsEnabled.isNotBlank()) {
            try {
                Gson().fromJson(homeBannerOptionsEnabled, HomeBannerOptionsData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value homeBannerOptionsData. Using defaults.")
                null
            }
        } else null

        return value ?: HomeBannerOptionsData()
    }

    /**
     * A missing enabled field keeps the banner off.
     */
    val isHomeBannerEnabled: Boolean
        get() = getHomeBannerOptionsData().enabled ?: false

    fun getHomeBannerStyle(): HomeBannerStyle =
        HomeBannerStyle.fromName(getHomeBannerOptionsData().display_style)

    private fun getTutorialOptions(): TutorialOptionsData {
        val tutorialOptionsEnabled =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.TUTORIAL_OPTIONS)
        val value = if (tutorialOptionsEnabled.isNotBlank()) {
            try {
                Gson().fromJson(tutorialOptionsEnabled, TutorialOptionsData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value tutorialOptionsData. Using defaults.")
                null
            }
        } else null

        return value ?: TutorialOptionsData()
    }

    /**
     * Defaults to true, so the tutorial is shown unless the config sets the field to false.
     */
    fun shouldViewPhaseTwoUpdateTutorial(): Boolean =
        getTutorialOptions().view_phase_two_upgrade ?: true

    /**
     * When the config is blank, fails to parse or lists no options, this returns the order ACE,
     * TEXTBOOKS, ASK, BOOTCAMPS.
     */
    private fun getHubPageOptions(): HubPageOptionsData {
        val hubPageOptionsConfig =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.HUB_PAGE_OPTIONS)
        val value = if (hubPageOptionsConfig.isNotBlank()) {
            try {
                Gson().fromJson(hubPageOptionsConfig, HubPageOptionsData::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value hubPageOptionsData. Using defaults.")
                null
            }
        } else null

        // An empty option list is treated like a missing config, so the hub page always has
        // buttons to lay out.
        return if (value == null || value.option_order.isEmpty()) {
            HubPageOptionsData(
            listOf(
                    HubPageButtonType.ACE,
                    HubPageButtonType.TEXTBOOKS,
                    HubPageButtonType.ASK,
                    HubPageButtonType.BOOTCAMPS,
                )
            )
        } else {
            value
        }
    }

    /**
     * Repeats are removed, keeping the first occurrence, so [ASK, ACE, ASK] becomes [ASK, ACE].
     * The result is a new list on every access.
     */
    val hubPageOptionOrder: List<HubPageButtonType>
        get() = getHubPageOptions().option_order.distinct().toMutableList()

    /**
     * Public and returns the whole parsed overlay object, or a default-constructed one when the
     * value is blank or parses to null.
     */
    fun getAceSnapsolveOverlay(): AceSnapsolveOverlay {
        val aceSnapsolveOverlayConfig =
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigProperties.ACE_SNAPSOLVE_OVERLAY)
        val value = if (aceSnapsolveOverlayConfig.isNotBlank()) {
            try {
                Gson().fromJson(aceSnapsolveOverlayConfig, AceSnapsolveOverlay::class.java)
            } catch (e: JSONException) {
                Log.d("FirebaseUtil", "Failed to decode value aceSnapsolveOverlay. Using defaults.")
                null
            }
        } else null

        return value ?: AceSnapsolveOverlay()
    }
}
