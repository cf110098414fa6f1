/*
 * Shows a full-screen paywall where the user picks an annual, monthly or weekly subscription, or
 * switches plans when opened in manage mode. onCreateView reads the offers and remote config,
 * inflates one button per configured plan, prices each plan, marks promos and the best value, then
 * selects a default plan. Continue starts a purchase through BillingUtil; the result arrives on
 * purchaseUpdateEvent, and handlePurchases confirms it with the backend before storing it. One
 * coroutine refreshes the promo countdowns, and onDestroyView cancels it and any pending refresh
 * before dropping the binding.
 */
package com.velmerel.student.general

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.authentication.data.SubscriptionData
import com.velmerel.student.databinding.DialogSubscriptionInfoV2Binding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.profile.NewPlanActiveDialog
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.OffsetDateTimeUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.ResourceUtil
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.SubPurchaseDetails
import com.velmerel.student.util.data.SubInfoChargeInfoStyle

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subscription Info dialog fragment that displays subscription options
 */

class SubscriptionInfoDialogV2() : BaseDialogFragment() {
    /**
     * TAG is both the log tag and the fragment tag that display() shows the dialog under.
     */
    companion object {
        private const val TAG = "SubscriptionInfoDialogV2"

        /**
         * Resource name used for the monthly promo label when the configured discount maps to no
         * SUBSCRIPTION_TYPE with its own text resource.
         */
        private const val MONTHLY_PROMO_DEFAULT_COPY = "subscription_info_dialog_sub_monthly_promo"
        /**
         * When the remote upsell copy equals this resource name, the best-value label is filled
         * with a computed saving percentage instead of fixed text.
         */
        private const val ANNUAL_UPSELL_SAVE_PERCENTAGE_RES_NAME = "subscription_info_dialog_save_thirty"

        /**
         * Play Billing reports prices in micros, millionths of the currency unit, so dividing
         * 59,990,000 micros by this gives 59.99.
         */
        private const val PRICE_AMOUNT_MICROS_DIVISOR = 1e6F
        /**
         * Scales a monthly price to a yearly figure for the best-value comparison, and a yearly
         * price to a per-month figure.
         */
        private const val TWELVE_MONTHS_DIVISOR = 12F
        /**
         * Fixed trial length used to push the first billing date forward; it is applied whenever a
         * plan's offers have a free phase, not read from the offer itself.
         */
        private const val FREE_TRIAL_LENGTH_DAYS = 7L

        /**
         * Caps the value prop rows at three, which matches the three icons in valuePropImages so
         * the icon index never runs past the list.
         */
        private const val VISIBLE_VALUE_PROP_MAX = 3

        /**
         * Builds the dialog through the secondary constructor and shows it at once;
         * fragmentManager must be non-null because of the !! below. The instance is returned so
         * the caller can attach setOnDismissListener.
         */
        fun display(
            fragmentManager: FragmentManager?,
            launchLocation: EventsUtil.AppSectionParam,
            subject: String? = null,
            textbookId: String? = null,
            paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null,
            isManageSub: Boolean = false,
        ): SubscriptionInfoDialogV2 {
            return SubscriptionInfoDialogV2(launchLocation, subject, textbookId, paywallLaunchOrigin, isManageSub).apply {
                show(fragmentManager!!, TAG)
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * asynchronous callbacks check _binding before using it.
     */
    private var _binding: DialogSubscriptionInfoV2Binding? = null
    private val binding get() = _binding!!
    /**
     * Shared with the host activity; handlePurchases uses it to refresh and record subscriptions
     * and to publish the confirmed subscription data.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Mirrors the last setEnableUI call; the back-key listener consumes back presses while this is
     * false so a purchase in progress can't be left by pressing back.
     */
    private var enableUI = true

    /**
     * Assigned in onCreateView only after launchLocation has been checked, and read by the error
     * logging calls.
     */
    private lateinit var subLaunchParam: EventsUtil.SubscriptionLaunchParam
    /**
     * Each starts as BillingUtil's current type, which may be a promo plan, and falls back to the
     * base type when that plan has no offers; Continue buys whatever is stored here.
     */
    private lateinit var annualBillingType: BillingUtil.SUBSCRIPTION_TYPE
    private lateinit var monthlyBillingType: BillingUtil.SUBSCRIPTION_TYPE
    private lateinit var weeklyBillingType: BillingUtil.SUBSCRIPTION_TYPE

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Views inside the inflated plan buttons; they stay null for any plan not in
     * paywallSubPlanOrder, which is why every use goes through a safe call.
     */
    private var subAnnualButton: ConstraintLayout? = null
    private var subAnnualCheckbox: ImageView? = null
    private var subAnnualYearlyPrice: TextView? = null
    private var subAnnualPromoValueContainer: ConstraintLayout? = null
    private var subAnnualPromoCountdown: TextView? = null
    /**
     * End of the annual promo, set in onCreate and cleared when the promo offers are missing;
     * while null, updateAnnualCountdownText does nothing.
     */
    private var annualPlanExpiryDate: OffsetDateTime? = null

    private var subMonthlyButton: ConstraintLayout? = null
    private var subMonthlyCheckbox: ImageView? = null
    private var subMonthlyMonthlyPrice: TextView? = null
    private var subMonthlyPromoValueContainer: ConstraintLayout? = null
    private var subMonthlyPromoCountdown: TextView? = null
    private var monthlyPlanExpiryDate: OffsetDateTime? = null

    private var subWeeklyButton: ConstraintLayout? = null
    private var subWeeklyCheckbox: ImageView? = null
    private var subWeeklyWeeklyPrice: TextView? = null
    private var subWeeklyPromoValueContainer: ConstraintLayout? = null
    private var subWeeklyPromoCountdown: TextView? = null

    /**
     * One loop drives both the annual and monthly countdowns; whichever promo needs a countdown
     * first launches it, and the null check keeps a second promo from starting another.
     */
    private var timerJob: Job? = null
    /**
     * Backend refresh started by handlePurchases; cancelled in onDestroyView, and checked after
     * each suspension so a cancelled refresh stops before touching the UI.
     */
    private var subRefresh: Job? = null
    /**
     * Returned by buyBasePlans when Continue is tapped and read by handlePurchases for purchase
     * logging and the purchase record; cleared to null once that record call finishes or fails.
     */
    private var subPurchaseDetails: SubPurchaseDetails? = null

    /**
     * Success dialog shown after a plan change in manage mode; dismissed in onDestroyView if still
     * visible.
     */
    private var newPlanActiveDialog: NewPlanActiveDialog? = null

    /**
     * Price and date strings built once in onCreateView and passed to handleSelectedState on every
     * selection change.
     */
    private var formattedAnnualPricingInfo: String? = null
    private var formattedMonthlyBillingDate: String? = null
    private var formattedBaseMonthlyPricingInfo: String? = null
    private var formattedBaseWeeklyPricingInfo: String? = null
    private var formattedWeeklyBillingDate: String? = null
    private var formattedAnnualBillingDate: String? = null
    
    /**
     * Terms line for each plan as built in onCreateView; updateCurrentPlanButton puts these back
     * on every plan that is not the current one.
     */
    private var defaultSubTerms = mutableMapOf<SubscriptionType, String>()
    /**
     * Whether each plan's current offers include a free phase; this decides the billing date, the
     * Continue label and which explanation text is shown.
     */
    private var hasAnnualFreePhase = false
    private var hasMonthlyFreePhase = false
    private var hasWeeklyFreePhase = false
    /**
     * Plan chosen at Continue, passed to payment error logging; it is reset to null after each
     * logged failure.
     */
    private var subscriptionType: EventsUtil.SubscriptionType? = null

    /**
     * Starts as ANNUAL but onCreateView always replaces it with the configured default through
     * setSelectedSub.
     */
    private var selectedSub = SubscriptionType.ANNUAL
    private var launchLocation: EventsUtil.AppSectionParam? = null
    private var subject: String? = null
    private var textbookId: String? = null
    private var paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null

    /**
     * True when the user opened the dialog to change an existing plan rather than to subscribe.
     */
    private var isManageSub = false
    /**
     * The user's existing plan, mapped from plan_id in setCurrentSubInfo; it stays null outside
     * manage mode or when plan_id matches none of the three plans.
     */
    private var currentSubType: SubscriptionType? = null
    /**
     * Renews-on or expires-on text shown in place of the terms line on the current plan's button.
     */
    private var currentExpirationMessage: String? = null

    private enum class SubscriptionType {
        ANNUAL,
        MONTHLY, 
        WEEKLY
    }

    /**
     * Compares the selected plan with the current one, ranking weekly below monthly below annual.
     */
    private enum class SubscriptionChangeType {
        SAME,
        UPGRADE,
        DOWNGRADE
    }

    /**
     * The arguments are kept in fields, not in the arguments Bundle. When the framework recreates
     * the fragment it uses the no-argument constructor, so launchLocation is null and onCreateView
     * dismisses with an error.
     */
    constructor(launchLocation: EventsUtil.AppSectionParam, 
               subject: String?, 
               textbookId: String?, 
               paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin?,
               isManageSub: Boolean) : this() {
        this.launchLocation = launchLocation
        this.subject = subject
        this.textbookId = textbookId
        this.paywallLaunchOrigin = paywallLaunchOrigin
        this.isManageSub = isManageSub
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the dialog is created, hence here rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // While a promo is running its end_timestamp must be present, or !! throws. onCreateView
        // may clear these dates again if that promo has no offers.
        if (BillingUtil.isAnnualPromoRunning()) {
            this.annualPlanExpiryDate = OffsetDateTimeUtil.convertTimestampPST(
                RemoteConfigUtil.annualPlanConfig.end_timestamp!!)
        }
        if (BillingUtil.isMonthlyPromoRunning()) {
            this.monthlyPlanExpiryDate = OffsetDateTimeUtil.convertTimestampPST(
                RemoteConfigUtil.monthlyPlanConfig.end_timestamp!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogSubscriptionInfoV2Binding.inflate(inflater)

        // Without a launch location there is nothing to log against, so the dialog closes with an
        // error; a view is still returned because onCreateView must return one.
        if (this.launchLocation == null) {
            dismiss()
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                R.string.error_try_again_later
            )
            return binding.root
        }

        // An unlock-action-sheet origin overrides the section; otherwise each app section maps to
        // the launch parameter of the same name.
        this.subLaunchParam =
            if (this.paywallLaunchOrigin == EventsUtil.PaywallLaunchOrigin.UNLOCK_ACTION_SHEET) {
                EventsUtil.SubscriptionLaunchParam.UNLOCK_ACTION_SHEET
            } else {
                when (this.launchLocation!!) {
                    EventsUtil.AppSectionParam.TEXTBOOK -> EventsUtil.SubscriptionLaunchParam.TEXTBOOK
                    EventsUtil.AppSectionParam.ACE -> EventsUtil.SubscriptionLaunchParam.ACE
                    EventsUtil.AppSectionParam.HUB -> EventsUtil.SubscriptionLaunchParam.HUB
                    EventsUtil.AppSectionParam.ASK -> EventsUtil.SubscriptionLaunchParam.ASK
                    EventsUtil.AppSectionParam.BOOTCAMPS -> EventsUtil.SubscriptionLaunchParam.BOOTCAMPS
                    EventsUtil.AppSectionParam.LIBRARY -> EventsUtil.SubscriptionLaunchParam.LIBRARY
                    EventsUtil.AppSectionParam.SNAPSOLVE -> EventsUtil.SubscriptionLaunchParam.SNAPSOLVE
                    EventsUtil.AppSectionParam.PROFILE -> EventsUtil.SubscriptionLaunchParam.PROFILE
                }
            }

        this.annualBillingType = BillingUtil.getCurrentAnnualBillingType()
        this.monthlyBillingType = BillingUtil.getCurrentMonthlyBillingType()
        this.weeklyBillingType = BillingUtil.getCurrentWeeklyBillingType()

        // Declared var because both flags are turned off below when a promo plan has no offers.
        var isAnnualPromoRunning = BillingUtil.isAnnualPromoRunning()
        var isMonthlyPromoRunning = BillingUtil.isMonthlyPromoRunning()
        val annualPromo =
            if (isAnnualPromoRunning) RemoteConfigUtil.annualPlanConfig.promo_tag
            else null
        val monthlyPromo =
            if (isMonthlyPromoRunning) RemoteConfigUtil.monthlyPlanConfig.promo_tag
            else null
        // Base offers supply the normal prices used for strikethroughs, the saving percentage and
        // the best-value comparison; the current offers supply the prices shown and bought.
        val baseAnnualOffers = BillingUtil.getOfferDetails(BillingUtil.SUBSCRIPTION_TYPE.ANNUAL)
        var annualOffers = BillingUtil.getOfferDetails(this.annualBillingType, annualPromo)
        val baseMonthlyOffers = BillingUtil.getOfferDetails(BillingUtil.SUBSCRIPTION_TYPE.MONTHLY)
        var monthlyOffers = BillingUtil.getOfferDetails(this.monthlyBillingType, monthlyPromo)
        val baseWeeklyOffers = BillingUtil.getOfferDetails(BillingUtil.SUBSCRIPTION_TYPE.WEEKLY)
        val weeklyOffers = BillingUtil.getOfferDetails(this.weeklyBillingType, null)
        // The promo plan has no offers, so the dialog falls back to the base plan, treats the
        // promo as not running and clears the expiry so no countdown shows.
        if (annualOffers.isNullOrEmpty()) {
            this.annualBillingType = BillingUtil.SUBSCRIPTION_TYPE.ANNUAL
            annualOffers = baseAnnualOffers
            isAnnualPromoRunning = false
            this.annualPlanExpiryDate = null
        }
        if (monthlyOffers.isNullOrEmpty()) {
            this.monthlyBillingType = BillingUtil.SUBSCRIPTION_TYPE.MONTHLY
            monthlyOffers = baseMonthlyOffers
            isMonthlyPromoRunning = false
            this.monthlyPlanExpiryDate = null
        }
        // All six offer lists are required, even for plans left out of the configured order; if
        // any is empty the dialog closes, logs a Google payment error and shows an error snackbar.
        if (baseAnnualOffers.isNullOrEmpty() ||
            annualOffers.isNullOrEmpty() ||
            baseMonthlyOffers.isNullOrEmpty() ||
            monthlyOffers.isNullOrEmpty() ||
            baseWeeklyOffers.isNullOrEmpty() ||
            weeklyOffers.isNullOrEmpty()) {
            dismiss()
            EventsUtil.logPaymentErrorGoogle(this.subLaunchParam)
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                R.string.error_try_again_later
            )
            return binding.root
        }

        // Buttons are inflated in the configured order and attached to the container as they go,
        // so the on-screen order follows the remote config; plans left out get no button.
        val subPlanOrder = RemoteConfigUtil.paywallSubPlanOrder
        for (plan in subPlanOrder) {
            when (plan) {
                EventsUtil.SubscriptionType.ANNUAL -> {
                    layoutInflater.inflate(
                        R.layout.data_sub_annual_button_v2,
                        binding.subButtonContainer
                    )
                }
                EventsUtil.SubscriptionType.MONTHLY -> {
                    layoutInflater.inflate(
                        R.layout.data_sub_monthly_button_v2,
                        binding.subButtonContainer
                    )
                }
                EventsUtil.SubscriptionType.WEEKLY -> {
                    layoutInflater.inflate(
                        R.layout.data_sub_weekly_button_v2,
                        binding.subButtonContainer
                    )
                }
            }
        }

        // Lookups go through each plan's container id, so a plan that was not inflated yields null
        // here and its button, checkbox and price stay null.
        val annualContainer = binding.subButtonContainer.findViewById<FrameLayout>(R.id.sub_annual_container)
        subAnnualButton = annualContainer?.findViewById(R.id.sub_annual_button)
        subAnnualCheckbox = subAnnualButton?.findViewById(R.id.checkbox)
        subAnnualYearlyPrice = subAnnualButton?.findViewById(R.id.sub_yearly_price)
        subAnnualPromoValueContainer = annualContainer?.findViewById(R.id.sub_promo_value_container)
        subAnnualPromoCountdown = annualContainer?.findViewById(R.id.sub_promo_countdown)

        val monthlyContainer = binding.subButtonContainer.findViewById<FrameLayout>(R.id.sub_monthly_container)
        subMonthlyButton = monthlyContainer?.findViewById(R.id.sub_monthly_button)
        subMonthlyCheckbox = subMonthlyButton?.findViewById(R.id.checkbox)
        subMonthlyMonthlyPrice = subMonthlyButton?.findViewById(R.id.sub_monthly_price)
        subMonthlyPromoValueContainer = monthlyContainer?.findViewById(R.id.sub_promo_value_container)
        subMonthlyPromoCountdown = monthlyContainer?.findViewById(R.id.sub_promo_countdown)

        val weeklyContainer = binding.subButtonContainer.findViewById<FrameLayout>(R.id.sub_weekly_container)
        subWeeklyButton = weeklyContainer?.findViewById(R.id.sub_weekly_button)
        subWeeklyCheckbox = subWeeklyButton?.findViewById(R.id.checkbox)
        subWeeklyWeeklyPrice = subWeeklyButton?.findViewById(R.id.sub_weekly_price)
        subWeeklyPromoValueContainer = weeklyContainer?.findViewById(R.id.sub_promo_value_container)
        subWeeklyPromoCountdown = weeklyContainer?.findViewById(R.id.sub_promo_countdown)
        
        // Each button only changes the selection; the purchase starts from Continue.
        subAnnualButton?.setOnClickListener {
            setSelectedSub(SubscriptionType.ANNUAL)
        }

        subMonthlyButton?.setOnClickListener {
            setSelectedSub(SubscriptionType.MONTHLY)
        }

        subWeeklyButton?.setOnClickListener {
            setSelectedSub(SubscriptionType.WEEKLY)
        }
        
        val annualPromoValueText = subAnnualPromoValueContainer?.findViewById<TextView>(R.id.sub_promo_value)
        val annualSubTerms = subAnnualButton?.findViewById<TextView>(R.id.sub_terms)
        val monthlySubPromoValueText = subMonthlyPromoValueContainer?.findViewById<TextView>(R.id.sub_promo_value)
        val monthlySubTerms = subMonthlyButton?.findViewById<TextView>(R.id.sub_terms)
        val weeklySubPromoValueText = subWeeklyPromoValueContainer?.findViewById<TextView>(R.id.sub_promo_value)
        val weeklySubTerms = subWeeklyButton?.findViewById<TextView>(R.id.sub_terms)

        this.hasAnnualFreePhase = BillingUtil.hasFreePhase(annualOffers)
        this.hasMonthlyFreePhase = BillingUtil.hasFreePhase(monthlyOffers)
        this.hasWeeklyFreePhase = BillingUtil.hasFreePhase(weeklyOffers)

        // Users with an active subscription never see the free-trial subtitle; other users see it
        // if any plan offers a free phase, otherwise the layout's own visibility is kept.
        val currentSubData = UserStore.getSubData()
        if (currentSubData?.isActive() == true) {
            binding.dialogTopFreeTrialSubtitle.visibility = View.GONE
        } else {
            if (this.hasAnnualFreePhase || this.hasMonthlyFreePhase || this.hasWeeklyFreePhase) {
                binding.dialogTopFreeTrialSubtitle.visibility = View.VISIBLE
            }
        }
        // These three use !!, so a null result throws here, while the current-offer phases below
        // are null-checked.
        val baseAnnualHighestPricedPhase =
            BillingUtil.highestPricedPhase(baseAnnualOffers)!!
        val baseMonthlyHighestPricedPhase =
            BillingUtil.highestPricedPhase(baseMonthlyOffers)!!
        val baseWeeklyHighestPricedPhase =
            BillingUtil.highestPricedPhase(baseWeeklyOffers)!!
        // Falls back to the highest-priced phase when no lowest one is found; if a plan still has
        // no phase the dialog closes with a Google payment error.
        var annualLowestPricedPhase =
            BillingUtil.lowestPricedPhase(annualOffers, false)
        var monthlyLowestPricedPhase =
            BillingUtil.lowestPricedPhase(monthlyOffers, false)
        var weeklyLowestPricedPhase =
            BillingUtil.lowestPricedPhase(weeklyOffers, false)
        if (annualLowestPricedPhase == null) {
            annualLowestPricedPhase = BillingUtil.highestPricedPhase(annualOffers)
        }
        if (monthlyLowestPricedPhase == null) {
            monthlyLowestPricedPhase = BillingUtil.highestPricedPhase(monthlyOffers)
        }
        if (weeklyLowestPricedPhase == null) {
            weeklyLowestPricedPhase = BillingUtil.highestPricedPhase(weeklyOffers)
        }
        if (annualLowestPricedPhase == null ||
            monthlyLowestPricedPhase == null ||
            weeklyLowestPricedPhase == null) {
            dismiss()
            EventsUtil.logPaymentErrorGoogle(this.subLaunchParam)
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                R.string.error_try_again_later
            )
            return binding.root
        }

        //Calculate the first billing date of each plan
        val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        // With a free phase the first charge is dated seven days from now, otherwise today. The
        // MM/dd/yyyy pattern is fixed regardless of locale.
        this.formattedAnnualBillingDate = dateFormatter.format(
            if (this.hasAnnualFreePhase) {
                OffsetDateTime.now().plusDays(FREE_TRIAL_LENGTH_DAYS)
            } else {
                OffsetDateTime.now()
            }
        )
        this.formattedMonthlyBillingDate = dateFormatter.format(
            if (this.hasMonthlyFreePhase) {
                OffsetDateTime.now().plusDays(FREE_TRIAL_LENGTH_DAYS)
            } else {
                OffsetDateTime.now()
            }
        )
        this.formattedWeeklyBillingDate = dateFormatter.format(
            if (this.hasWeeklyFreePhase) {
                OffsetDateTime.now().plusDays(FREE_TRIAL_LENGTH_DAYS)
            } else {
                OffsetDateTime.now()
            }
        )

        //Format the plan prices in the local currency
        val currencyFormatter = NumberFormat.getCurrencyInstance()
        currencyFormatter.currency = Currency.getInstance(annualLowestPricedPhase.priceCurrencyCode)
        val yearValue = TWELVE_MONTHS_DIVISOR
        val annualValue = currencyFormatter.format(annualLowestPricedPhase.priceAmountMicros.div(PRICE_AMOUNT_MICROS_DIVISOR).div(yearValue))
        // Yearly amount of the annual plan's lowest phase; 59,990,000 micros formats as 59.99 in
        // that currency.
        this.formattedAnnualPricingInfo = formatPriceForLocalCurrency(currencyFormatter, annualLowestPricedPhase)
        
        val formattedMonthlyPricingInfo = formatPriceForLocalCurrency(currencyFormatter, monthlyLowestPricedPhase)
        // Base monthly and weekly prices are kept apart from the shown prices; they feed the
        // strikethrough text and the charge explanation in setSelectedSub.
        this.formattedBaseMonthlyPricingInfo = formatPriceForLocalCurrency(currencyFormatter, baseMonthlyHighestPricedPhase)
        
        val formattedWeeklyPricingInfo = formatPriceForLocalCurrency(currencyFormatter, weeklyLowestPricedPhase)
        this.formattedBaseWeeklyPricingInfo = formatPriceForLocalCurrency(currencyFormatter, baseWeeklyHighestPricedPhase)

        // Plain price lines for every plan; the promo branches below overwrite the annual and
        // monthly lines.
        subAnnualYearlyPrice?.text = getString(R.string.subscription_info_dialog_sub_annual_per_year_price_v2,
            formattedAnnualPricingInfo)

        subMonthlyMonthlyPrice?.text =
            getString(R.string.subscription_info_dialog_sub_monthly_per_month_price_v2,
            formattedMonthlyPricingInfo)

        subWeeklyWeeklyPrice?.text =
            getString(R.string.subscription_info_dialog_sub_weekly_per_week_price_v2,
            formattedWeeklyPricingInfo)

        // Annual promo: show the promo badge, set the terms text, and show the promo price next to
        // the struck-through normal price.
        if (isAnnualPromoRunning) {
            subAnnualPromoValueContainer?.visibility = View.VISIBLE

            val freeTrialAnnualText = if (this.hasAnnualFreePhase) {
                getString(R.string.subscription_info_dialog_sub_button_terms_free_trial_v2)
            } else {
                getString(R.string.subscription_info_dialog_sub_button_terms_v2)
            }
            this.defaultSubTerms[SubscriptionType.ANNUAL] = freeTrialAnnualText

            // The normal price comes from the base offers, not from the promo plan.
            val annualNormalAmount = formatPriceForLocalCurrency(currencyFormatter, baseAnnualHighestPricedPhase)
            val annualPriceStrikethrough = getString(R.string.subscription_info_dialog_sub_annual_promo_strikethrough_check_v2,
                annualNormalAmount)
            subAnnualYearlyPrice?.setText(getString(R.string.subscription_info_dialog_sub_annual_promo_price_v2, 
                formattedAnnualPricingInfo,
                annualNormalAmount), TextView.BufferType.SPANNABLE)
            // Finds where the normal-price text sits inside the full price line, so the
            // strikethrough and grey colour spans below cover only that part.
            val annualYearlySubString = subAnnualYearlyPrice?.text?.indexOf(annualPriceStrikethrough) ?: 0
            subAnnualYearlyPrice?.text?.let { text ->
                SpannableString.valueOf(text).setSpan(
                    StrikethroughSpan(),
                    annualYearlySubString,
                    annualYearlySubString + annualPriceStrikethrough.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            subAnnualYearlyPrice?.text?.let { text ->
                SpannableString.valueOf(text).setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.shark_60_percent
                        )
                    ),
                    annualYearlySubString,
                    annualYearlySubString + annualPriceStrikethrough.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // With the countdown enabled the badge uses the countdown copy and the shared timer is
            // started if not yet running; otherwise the limited-time copy is shown with no
            // countdown.
            if (RemoteConfigUtil.annualPlanConfig.countdown_enabled == true) {
                annualPromoValueText?.text = getString(R.string.subscription_info_dialog_sub_annual_extra_40_off)
                subAnnualPromoCountdown?.visibility = View.VISIBLE
                if (timerJob == null) {
                    // whenResumed suspends the loop while the dialog is not resumed; the loop has
                    // no exit of its own and ends when onDestroyView cancels timerJob.
                    timerJob = lifecycleScope.launch {
                        whenResumed {
                            // Refresh the promo countdowns every second while resumed
                            while (true) {
                                updateCountdownText()
                                delay(1000L)
                            }
                        }
                    }
                }
            } else {
                annualPromoValueText?.text = getString(R.string.subscription_info_dialog_sub_annual_limited_time_40_off)
            }
        } else {
            // No annual promo: only the terms line depends on whether the plan has a free phase.
            val freeTrialAnnualText = if (this.hasAnnualFreePhase) {
                getString(R.string.subscription_info_dialog_sub_button_terms_free_trial_v2)
            } else {
                getString(R.string.subscription_info_dialog_sub_button_terms_v2)
            }
            this.defaultSubTerms[SubscriptionType.ANNUAL] = freeTrialAnnualText
        }
        annualSubTerms?.text = this.defaultSubTerms[SubscriptionType.ANNUAL]
        
        // Monthly promo: same layout as the annual promo, but the terms and badge copy carry a
        // saving percentage.
        if (isMonthlyPromoRunning) {
            subMonthlyPromoValueContainer?.visibility = View.VISIBLE
            // Example: base 9,990,000 micros and promo 4,990,000 give (1 − 0.4995) × 100 = 50.05,
            // rounded to 50. It stays 0 when the promo is not cheaper or the base price is zero,
            // which also avoids dividing by zero.
            var saveMonthlyPercentage = 0L
            if (baseMonthlyHighestPricedPhase.priceAmountMicros >
                monthlyLowestPricedPhase.priceAmountMicros &&
                baseMonthlyHighestPricedPhase.priceAmountMicros > 0) {
                saveMonthlyPercentage =
                    ((1.0 -
                            monthlyLowestPricedPhase.priceAmountMicros.toDouble() /
                            baseMonthlyHighestPricedPhase.priceAmountMicros.toDouble()
                    ) * 100.0).roundToLong()
            }
            val freeTrialMonthlyText = if (this.hasMonthlyFreePhase) {
                getString(R.string.subscription_info_dialog_sub_button_monthly_promo,
                    saveMonthlyPercentage
                )
            } else {
                getString(R.string.subscription_info_dialog_sub_button_monthly_promo,
                    saveMonthlyPercentage)
            }
            // Stored so updateCurrentPlanButton can put this text back later.
            this.defaultSubTerms[SubscriptionType.MONTHLY] = freeTrialMonthlyText
            val monthlyPriceStrikethrough = getString(R.string.subscription_info_dialog_sub_monthly_promo_strikethrough_check_v2,
                formattedBaseMonthlyPricingInfo)
            subMonthlyMonthlyPrice?.setText(getString(R.string.subscription_info_dialog_sub_monthly_promo_price_v2, 
                formattedMonthlyPricingInfo,
                formattedBaseMonthlyPricingInfo), TextView.BufferType.SPANNABLE)
            val monthlyYearlySubString = subMonthlyMonthlyPrice?.text?.indexOf(monthlyPriceStrikethrough) ?: 0
            subMonthlyMonthlyPrice?.text?.let { text ->
                SpannableString.valueOf(text).setSpan(
                    StrikethroughSpan(),
                    monthlyYearlySubString,
                    monthlyYearlySubString + monthlyPriceStrikethrough.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            subMonthlyMonthlyPrice?.text?.let { text ->
                SpannableString.valueOf(text).setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.shark_60_percent
                        )
                    ),
                    monthlyYearlySubString,
                    monthlyYearlySubString + monthlyPriceStrikethrough.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The badge copy is chosen by the configured discount mapped through
            // SUBSCRIPTION_TYPE.from, falling back to the default resource name; the resolved
            // string is filled with the saving percentage.
            val monthlyPromoConfig = RemoteConfigUtil.monthlyPlanConfig
            val subscriptionType = BillingUtil.SUBSCRIPTION_TYPE.from(monthlyPromoConfig.discount)
            val monthlyPromoCopyResName = subscriptionType?.textResName ?: MONTHLY_PROMO_DEFAULT_COPY
            val monthlyPromoCopyResId = ResourceUtil.getStringResId(monthlyPromoCopyResName, requireContext())


            // Shares timerJob with the annual promo, so a running annual countdown loop also
            // updates this one.
            if (monthlyPromoConfig.countdown_enabled == true) {
                monthlySubPromoValueText?.text = getString(monthlyPromoCopyResId, saveMonthlyPercentage)
                subMonthlyPromoCountdown?.visibility = View.VISIBLE
                if (timerJob == null) {
                    timerJob = lifecycleScope.launch {
                        whenResumed {
                            // Refresh the promo countdowns every second while resumed
                            while (true) {
                                updateCountdownText()
                                delay(1000L)
                            }
                        }
                    }
                }
            } else {
                monthlySubPromoValueText?.text = getString(monthlyPromoCopyResId, saveMonthlyPercentage)
            }
        } else {
            val freeTrialMonthlyText = if (this.hasMonthlyFreePhase) {
                getString(R.string.subscription_info_dialog_sub_button_terms_free_trial_v2)
            } else {
                getString(R.string.subscription_info_dialog_sub_button_terms_v2)
            }
            this.defaultSubTerms[SubscriptionType.MONTHLY] = freeTrialMonthlyText
        }
        monthlySubTerms?.text = this.defaultSubTerms[SubscriptionType.MONTHLY]

        // The weekly plan has no promo path; its terms only reflect whether it has a free phase.
        val freeTrialWeeklyText = if (this.hasWeeklyFreePhase) {
            getString(R.string.subscription_info_dialog_sub_button_terms_free_trial_v2)
        } else {
            getString(R.string.subscription_info_dialog_sub_button_terms_v2)
        }
        this.defaultSubTerms[SubscriptionType.WEEKLY] = freeTrialWeeklyText
        weeklySubTerms?.text = this.defaultSubTerms[SubscriptionType.WEEKLY]

        // The best-value badge is shown only when neither promo is running and more than one plan
        // is configured.
        if (!isAnnualPromoRunning && !isMonthlyPromoRunning && subPlanOrder.size > 1) {
            // Prices are scaled to a yearly figure: annual as is, monthly × 12, weekly × 52. A
            // zero result is replaced by 1 so the saving ratio below never divides by zero.
            var baseAnnualCalc = baseAnnualHighestPricedPhase.priceAmountMicros.div(PRICE_AMOUNT_MICROS_DIVISOR)
            if (baseAnnualCalc == 0F) { baseAnnualCalc = 1F }

            var baseMonthlyCalc = baseMonthlyHighestPricedPhase.priceAmountMicros.div(PRICE_AMOUNT_MICROS_DIVISOR).times(TWELVE_MONTHS_DIVISOR)
            if (baseMonthlyCalc == 0F) { baseMonthlyCalc = 1F }

            var baseWeeklyCalc = baseWeeklyHighestPricedPhase.priceAmountMicros.div(PRICE_AMOUNT_MICROS_DIVISOR).times(52F)
            if (baseWeeklyCalc == 0F) { baseWeeklyCalc = 1F }

            // Keyed by plan, so only configured plans are compared and a plan listed twice counts
            // once.
            val map = mutableMapOf<EventsUtil.SubscriptionType, Float>()
            for (plan in subPlanOrder) {
                when (plan) {
                    EventsUtil.SubscriptionType.ANNUAL -> {
                        map[EventsUtil.SubscriptionType.ANNUAL] = baseAnnualCalc
                    }
                    EventsUtil.SubscriptionType.MONTHLY -> {
                        map[EventsUtil.SubscriptionType.MONTHLY] = baseMonthlyCalc
                    }
                    EventsUtil.SubscriptionType.WEEKLY -> {
                        map[EventsUtil.SubscriptionType.WEEKLY] = baseWeeklyCalc
                    }
                }
            }
            // Sorted ascending, so the first entry is the cheapest per year. Example: annual
            // 59.99, monthly 9.99 × 12 = 119.88 and weekly 2.99 × 52 = 155.48 give ANNUAL.
            val sortedMap = map.toList().sortedBy { (_, value) -> value}
            val bestDeal = sortedMap.first().first
            val bestDealTextView = when (bestDeal) {
                EventsUtil.SubscriptionType.ANNUAL -> subAnnualButton?.findViewById<TextView>(R.id.sub_best_value)
                EventsUtil.SubscriptionType.MONTHLY -> subMonthlyButton?.findViewById<TextView>(R.id.sub_best_value)
                EventsUtil.SubscriptionType.WEEKLY -> subWeeklyButton?.findViewById<TextView>(R.id.sub_best_value)
            }
            // The remote upsell copy is used only when its resource exists and exactly two plans
            // are compared. Example: 59.99 against 119.88 gives (1 − 0.5004) × 100 = 49.96, shown
            // as 50. Otherwise the generic best-value text is used.
            val upsellCopyResId = ResourceUtil.getStringResId(RemoteConfigUtil.annualUpsellCopyResString, requireContext())
            bestDealTextView?.text =
                if (upsellCopyResId != 0 && sortedMap.size == 2) {
                    if (RemoteConfigUtil.annualUpsellCopyResString == ANNUAL_UPSELL_SAVE_PERCENTAGE_RES_NAME) {
                        val cheapestPrice = sortedMap[0].second
                        val optionOnePrice = sortedMap[1].second
                        val percentageSaved = (1 - cheapestPrice / optionOnePrice) * 100
                        getString(upsellCopyResId, percentageSaved.roundToInt())
                    } else {
                        getString(upsellCopyResId)
                    }
                } else {
                    getString(R.string.subscription_info_dialog_best_value)
                }
            bestDealTextView?.visibility = View.VISIBLE
        }

        // The terms and privacy links open their web pages through GeneralIntentUtil.
        binding.terms.setOnClickListener {
            GeneralIntentUtil.openWebpage(
                requireActivity(),
                "https://www.studyapp.example/terms/"
            )
        }

        binding.privacy.setOnClickListener {
            GeneralIntentUtil.openWebpage(
                requireActivity(),
                "https://www.studyapp.example/privacy-policy/"
            )
        }

        // Logs the exit for the launch section before closing.
        binding.buttonBack.setOnClickListener {
            userExitsDialog()
            dismiss()
        }
        binding.buttonContinue.isActivated = true
        
        // Handle management mode vs normal subscription flow
        if (this.isManageSub) {
            // Configure for subscription management
            binding.dialogAppTitle.visibility = View.GONE
            binding.changePlanTitle.visibility = View.VISIBLE
            
            // Get current subscription info and update button states
            setCurrentSubInfo(currentSubData)
            // setCurrentSubInfo must run first because updateCurrentPlanButton and the default
            // selection below both read currentSubType and currentExpirationMessage.
            updateCurrentPlanButton()
        } else {
            // Configure for normal subscription flow
            binding.dialogAppTitle.visibility = View.VISIBLE
            binding.changePlanTitle.visibility = View.GONE
        }

        // The remote default selection wins; otherwise the first configured plan is selected, so
        // subPlanOrder must not be empty on that path or first() throws.
        when (RemoteConfigUtil.paywallSubDefaultSelection) {
            EventsUtil.SubscriptionType.ANNUAL -> {
                setSelectedSub(SubscriptionType.ANNUAL)
            }
            EventsUtil.SubscriptionType.MONTHLY -> {
                setSelectedSub(SubscriptionType.MONTHLY)
            } 
            EventsUtil.SubscriptionType.WEEKLY -> {
                setSelectedSub(SubscriptionType.WEEKLY)
            }
            else -> {
                when (subPlanOrder.first()) {
                    EventsUtil.SubscriptionType.ANNUAL -> {
                        setSelectedSub(SubscriptionType.ANNUAL)
                    }
                    EventsUtil.SubscriptionType.MONTHLY -> {
                        setSelectedSub(SubscriptionType.MONTHLY)
                    } 
                    EventsUtil.SubscriptionType.WEEKLY -> {
                        setSelectedSub(SubscriptionType.WEEKLY)
                    }
                }
            }
        }

        // Disables the UI before starting the purchase. subscriptionType records the plan for
        // error logging, and buyBasePlans returns the details that handlePurchases needs. The
        // result arrives later through purchaseUpdateEvent.
        binding.buttonContinue.setOnClickListener {
            Log.d(TAG, "Clicked the 'Continue' button")
            setEnableUI(false)
            when (selectedSub) {
                SubscriptionType.ANNUAL -> {
                    EventsUtil.logSelectedSubscription(
                        this.launchLocation!!,
                        EventsUtil.SubscriptionType.ANNUAL,
                        this.paywallLaunchOrigin
                    )
                    this.subscriptionType = EventsUtil.SubscriptionType.ANNUAL
                    this.subPurchaseDetails = BillingUtil.buyBasePlans(
                        requireActivity(),
                        this.annualBillingType
                    )
                }
                SubscriptionType.MONTHLY -> {
                    EventsUtil.logSelectedSubscription(
                        this.launchLocation!!,
                        EventsUtil.SubscriptionType.MONTHLY,
                        this.paywallLaunchOrigin
                    )
                    this.subscriptionType = EventsUtil.SubscriptionType.MONTHLY
                    this.subPurchaseDetails = BillingUtil.buyBasePlans(
                        requireActivity(),
                        this.monthlyBillingType
                    )
                }
                SubscriptionType.WEEKLY -> {
                    EventsUtil.logSelectedSubscription(
                        this.launchLocation!!,
                        EventsUtil.SubscriptionType.WEEKLY,
                        this.paywallLaunchOrigin
                    )
                    this.subscriptionType = EventsUtil.SubscriptionType.WEEKLY
                    this.subPurchaseDetails = BillingUtil.buyBasePlans(
                        requireActivity(),
                        this.weeklyBillingType
                    )
                }
            }
        }

        // At most three value props are shown; the title and container stay in their layout state
        // when there are none.
        val valuePropsInitial = RemoteConfigUtil.getSubInfoValueProps()
        val valueProps = valuePropsInitial?.toMutableList()?.take(VISIBLE_VALUE_PROP_MAX)

        if (valueProps?.isNotEmpty() == true) {
            binding.valuePropTitle.visibility = View.VISIBLE
            binding.valuePropContainer.visibility = View.VISIBLE
            var valuePropIndex = 0
            // Icons are matched to rows by position, so the first value prop always gets the book
            // icon.
            val valuePropImages = mutableListOf<Int>(
                R.drawable.ic_sub_value_prop_book_cool_500_24dp,
                R.drawable.ic_sub_value_prop_brain_cool_500_24dp,
                R.drawable.ic_sub_value_prop_computer_cool_500_24dp)
            for (valueProp in valueProps) {
                val valuePropView = layoutInflater.inflate(R.layout.data_sub_value_prop_row_v2, binding.valuePropContainer, false)
                valuePropView?.findViewById<TextView>(R.id.value_prop_title)?.text = getString(valueProp.stringResId)
                valuePropView?.findViewById<ImageView>(R.id.value_prop_image)?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), valuePropImages[valuePropIndex])
                )
                binding.valuePropContainer.addView(valuePropView)
                valuePropIndex++
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A paywall view is logged only for these sections, and for PROFILE only when an origin
        // was given; userExitsDialog logs back taps under the same rules.
        when (this.launchLocation) {
            EventsUtil.AppSectionParam.TEXTBOOK, EventsUtil.AppSectionParam.ASK, EventsUtil.AppSectionParam.SNAPSOLVE -> {
                EventsUtil.logViewedPaywall(this.launchLocation!!, this.subject, this.textbookId)
            }
            EventsUtil.AppSectionParam.PROFILE -> {
                if (this.paywallLaunchOrigin != null) {
                    EventsUtil.logViewedPaywall(this.launchLocation!!, this.subject, this.textbookId, this.paywallLaunchOrigin)
                }
            }
            else -> {}
        }

        // The first item of each event is the billing response code; every code other than OK and
        // ITEM_ALREADY_OWNED re-enables the UI so the user can try again.
        BillingUtil.purchaseUpdateEvent.observe(
            this,
            { purchaseInfo ->
                val billingResponseCode = purchaseInfo.first as Int
                when (billingResponseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d(TAG, "Purchase of a Subscription succeeded!")
                        // A fresh purchase: handlePurchases also logs it and records the purchase
                        // details.
                        handlePurchases(initialPurchase = true)
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        Log.d(TAG, "User cancelled the billing prompt.")
                        setEnableUI(true)
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        Log.d(TAG, "User has the sub.")
                        // The user already owns the subscription, so only the backend sync runs,
                        // without purchase logging or recording.
                        handlePurchases()
                    }
                    else -> {
                        Log.d(TAG, "Billing response: $billingResponseCode")
                        setEnableUI(true)

                        // The event can arrive after the view is gone; logging and the snackbar
                        // need the binding.
                        if (_binding != null) {
                            EventsUtil.logPaymentErrorGoogle(this.subLaunchParam, this.subscriptionType)
                            this.subscriptionType = null

                            SnackBarUtil.alertSnackbar(
                                requireContext(),
                                binding.root,
                                R.string.error_try_again_later
                            )
                        }
                    }
                }
            }
        )

        // Back presses are consumed while the UI is disabled. Otherwise the exit is logged on
        // key-up and false lets the dialog's default back handling close it.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (!enableUI) {
                        return@OnKeyListener true
                    }
                    userExitsDialog()
                }
            }
            false
        })
    }

    override fun onDestroyView() {
        // Tears down in this order: child dialog, coroutines, listeners, then the binding, so
        // nothing running afterwards can reach released views.
        if (this.newPlanActiveDialog?.isVisible == true) {
            this.newPlanActiveDialog?.dismissAllowingStateLoss()
            this.newPlanActiveDialog = null
        }

        if (this.timerJob?.isCancelled == false) {
            this.timerJob?.cancel()
            this.timerJob = null
        }

        if (this.subRefresh?.isCancelled == false) {
            this.subRefresh?.cancel()
            this.subRefresh = null
        }

        this.subAnnualButton?.setOnClickListener(null)
        this.subMonthlyButton?.setOnClickListener(null)
        this.subWeeklyButton?.setOnClickListener(null)

        binding.buttonBack.setOnClickListener(null)
        binding.buttonContinue.setOnClickListener(null)
        dialog?.setOnKeyListener(null)

        // The binding is dropped before super so later callbacks see null and return early.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The full-screen layout and slide animation are applied to the window once the dialog
            // is started.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.window!!.setWindowAnimations(R.style.AppTheme_SlideToLeft)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards the dismissal to the listener given through setOnDismissListener.
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Confirms the latest purchase with the backend in a coroutine. With no valid token it logs an
     * unknown payment error instead. initialPurchase is true only for a fresh purchase, which adds
     * purchase logging and recording of the purchase details.
     */
    private fun handlePurchases(initialPurchase: Boolean = false) {
        val purchaseToken = BillingUtil.getMostRecentValidPurchaseToken()
        if (purchaseToken != null) {
            this.subRefresh = lifecycleScope.launch {
                val subscriptionData = mainViewModel.subRefresh(
                    purchaseToken,
                    requireActivity().packageName
                )
                // The refresh suspends, so the fragment may have left or the job may have been
                // cancelled in the meantime; both cases stop here without touching the UI.
                if (!isAdded || _binding == null) return@launch
                if (this@SubscriptionInfoDialogV2.subRefresh?.isCancelled == true) return@launch

                if (subscriptionData?.isActive() == true) {
                    // UserStore still holds the previous subscription at this point, because
                    // setSubData runs below, so its plan_id is the plan held before this purchase.
                    if (initialPurchase && purchaseToken != null && this@SubscriptionInfoDialogV2.subPurchaseDetails != null) {
                        EventsUtil.logSubscriptionPurchased(
                            this@SubscriptionInfoDialogV2.launchLocation!!,
                            this@SubscriptionInfoDialogV2.paywallLaunchOrigin,
                            this@SubscriptionInfoDialogV2.subPurchaseDetails!!,
                            PRICE_AMOUNT_MICROS_DIVISOR,
                            subscriptionData.plan_id,
                            UserStore.getSubData()?.plan_id,
                            subscriptionData.isTrialist()
                        )
                        if (subscriptionData.isTrialist()) {
                            EventsUtil.logTappedGetFreeTrial(subscriptionData.plan_id)
                        }
                        // Any exception in the purchase record call, including one from a missing
                        // detail hit by !!, is caught and logged as a Velmerel payment error. The
                        // purchase details are cleared in both cases.
                        subPurchaseDetails = try {
                            mainViewModel.updateSubscriptionPurchase(
                                purchaseToken,
                                this@SubscriptionInfoDialogV2.subPurchaseDetails?.billingType?.type!!,
                                this@SubscriptionInfoDialogV2.subPurchaseDetails?.productDetails?.productId!!,
                                this@SubscriptionInfoDialogV2.subPurchaseDetails?.highestPricePhase?.priceCurrencyCode!!,
                                this@SubscriptionInfoDialogV2.subPurchaseDetails?.highestPricePhase?.priceAmountMicros?.div(
                                    PRICE_AMOUNT_MICROS_DIVISOR
                                )?.toString()!!
                            )
                            null
                        } catch (exception: Exception) {
                            Log.e(TAG, "Error updating subscription purchase information.", exception)
                            EventsUtil.logPaymentErrorVelmerel(this@SubscriptionInfoDialogV2.subLaunchParam, this@SubscriptionInfoDialogV2.subscriptionType)
                            this@SubscriptionInfoDialogV2.subscriptionType = null
                            null
                        }
                    }
                    // Checked again because updateSubscriptionPurchase suspends as well.
                    if (!isAdded || _binding == null) return@launch
                    if (this@SubscriptionInfoDialogV2.subRefresh?.isCancelled == true) return@launch
                    // The confirmed data is stored in both the view model and UserStore before the
                    // UI reacts.
                    mainViewModel.subscriptionData = subscriptionData
                    UserStore.setSubData(requireContext(), subscriptionData)
                    
                    // Manage mode stays open to show the new current plan and a success dialog;
                    // the normal flow closes the paywall and shows a success snackbar.
                    if (isManageSub) {
                        setCurrentSubInfo(subscriptionData)
                        showChangeSuccessDialog()
                    } else {
                        dismissAllowingStateLoss()
                        SnackBarUtil.successSnackbar(
                            requireActivity(),
                            R.string.subscription_info_sub_purchase_success
                        )
                    }
                    
                } else {
                    // If the backend does not report an active subscription, the UI is unlocked
                    // and the failure is logged as a Velmerel payment error.
                    setEnableUI(true)

                    EventsUtil.logPaymentErrorVelmerel(this@SubscriptionInfoDialogV2.subLaunchParam, this@SubscriptionInfoDialogV2.subscriptionType)
                    this@SubscriptionInfoDialogV2.subscriptionType = null

                    SnackBarUtil.alertSnackbar(
                        requireContext(),
                        binding.root,
                        R.string.error_try_again_later
                    )
                }
            }
        } else {
            // There is no coroutine on this path, so a missing binding just returns.
            if (!isAdded || _binding == null) return
            setEnableUI(true)

            EventsUtil.logPaymentErrorUnknown(this.subLaunchParam, this.subscriptionType)
            this.subscriptionType = null

            SnackBarUtil.alertSnackbar(
                requireContext(),
                binding.root,
                R.string.error_try_again_later
            )
        }
    }

    /**
     * Only logs a back tap; callers dismiss the dialog themselves or leave it to the default back
     * handling.
     */
    private fun userExitsDialog() {
        when (this.launchLocation) {
            EventsUtil.AppSectionParam.TEXTBOOK, EventsUtil.AppSectionParam.ASK, EventsUtil.AppSectionParam.SNAPSOLVE -> {
                EventsUtil.logTappedBackPaywall(this.launchLocation!!, this.subject, this.textbookId)
            }
            EventsUtil.AppSectionParam.PROFILE -> {
                if (this.paywallLaunchOrigin != null) {
                    EventsUtil.logTappedBackPaywall(this.launchLocation!!, this.subject, this.textbookId, this.paywallLaunchOrigin)
                }
            }
            else -> {}
        }
    }

    /**
     * Called every second by timerJob; it stops when the view is gone or the timer was cancelled.
     */
    internal fun updateCountdownText() {
        if (_binding == null || this.timerJob?.isCancelled == true) {
            return
        }
        updateAnnualCountdownText()
        updateMonthlyCountdownText()
    }

    private fun updateAnnualCountdownText() {
        val expiryDate = this.annualPlanExpiryDate ?: return

        // Splits the remaining seconds into units. Example: 93,784 s gives 4 s, then 1,563 min → 3
        // min, then 26 h → 2 h and 1 day.
        var diff = expiryDate.toEpochSecond() - OffsetDateTime.now().toEpochSecond()
        val secondsLeft = diff % 60
        diff /= 60
        val minutesLeft = diff % 60
        diff /= 60
        val hoursLeft = diff % 24
        val daysLeft = diff / 24

        // Shows the two largest units: days and hours while a day or more remains, then hours and
        // minutes, then minutes and seconds.
        if (daysLeft > 0) {
            subAnnualPromoCountdown?.text = getString(R.string.subscription_info_dialog_sub_annual_countdown_d_h, daysLeft, hoursLeft)
        } else if (hoursLeft > 0) {
            subAnnualPromoCountdown?.text = getString(R.string.subscription_info_dialog_sub_annual_countdown_h_m, hoursLeft, minutesLeft)
        } else {
            subAnnualPromoCountdown?.text = getString(R.string.subscription_info_dialog_sub_annual_countdown_m_s, minutesLeft, secondsLeft)
        }
    }

    private fun updateMonthlyCountdownText() {
        val expiryDate = this.monthlyPlanExpiryDate ?: return

        // Same unit split as the annual countdown, based on the monthly promo end.
        var diff = expiryDate.toEpochSecond() - OffsetDateTime.now().toEpochSecond()
        val secondsLeft = diff % 60
        diff /= 60
        val minutesLeft = diff % 60
        diff /= 60
        val hoursLeft = diff % 24
        val daysLeft = diff / 24

        if (daysLeft > 0) {
            subMonthlyPromoCountdown?.text = getString(R.string.subscription_info_dialog_sub_monthly_countdown_d_h, daysLeft, hoursLeft)
        } else if (hoursLeft > 0) {
            subMonthlyPromoCountdown?.text = getString(R.string.subscription_info_dialog_sub_monthly_countdown_h_m, hoursLeft, minutesLeft)
        } else {
            subMonthlyPromoCountdown?.text = getString(R.string.subscription_info_dialog_sub_monthly_countdown_m_s, minutesLeft, secondsLeft)
        }
    }

    /**
     * Converts micros to currency units before formatting, e.g. 4,990,000 micros becomes 4.99 in
     * the formatter's currency.
     */
    private fun formatPriceForLocalCurrency(currencyFormatter: NumberFormat, priceInfo: ProductDetails.PricingPhase): String {
        return currencyFormatter.format(priceInfo.priceAmountMicros.div(PRICE_AMOUNT_MICROS_DIVISOR))
    }

    /**
     * The enabled state is always recorded in enableUI, even when the view is gone. Button states
     * are changed only while the binding exists.
     */
    private fun setEnableUI(enableUI: Boolean) {
        if (_binding != null) {
            val isChangePlan = determineSubscriptionChangeType(selectedSub)
            binding.progressOverlay.visibility = if (enableUI) View.GONE else View.VISIBLE
            subAnnualButton?.isEnabled = enableUI
            subMonthlyButton?.isEnabled = enableUI
            // Continue stays disabled when the selected plan is the user's current one; outside
            // manage mode the change type is null, which never counts as SAME.
            binding.buttonContinue.isEnabled = enableUI && isChangePlan != SubscriptionChangeType.SAME
            binding.buttonBack.isEnabled = enableUI
        }
        this.enableUI = enableUI
    }

    /**
     * The change type is computed from the new selection before selectedSub is updated, so it
     * already reflects the plan being selected.
     */
    private fun setSelectedSub(selectedSub: SubscriptionType) {
        val subscriptionChangeType = determineSubscriptionChangeType(selectedSub)

        if (selectedSub == SubscriptionType.ANNUAL) {
            subAnnualButton?.isActivated = true
            subAnnualCheckbox?.visibility = View.VISIBLE
            subMonthlyButton?.isActivated = false
            subMonthlyCheckbox?.visibility = View.GONE
            subWeeklyButton?.isActivated = false
            subWeeklyCheckbox?.visibility = View.GONE
            // The annual explanation uses the price shown on the annual button, the lowest annual
            // phase.
            handleSelectedState(hasAnnualFreePhase,
            R.string.subscription_info_free_term_explanation_annual_v2,
            formattedAnnualPricingInfo,
            formattedAnnualBillingDate,
            R.string.subscription_info_charge_info_term_annual,
            subscriptionChangeType
            ) 
        } else if (selectedSub == SubscriptionType.MONTHLY) {
            subAnnualButton?.isActivated = false
            subAnnualCheckbox?.visibility = View.GONE
            subMonthlyButton?.isActivated = true
            subMonthlyCheckbox?.visibility = View.VISIBLE
            subWeeklyButton?.isActivated = false
            subWeeklyCheckbox?.visibility = View.GONE
            // Monthly and weekly explanations use the base price, not the promo price shown on the
            // button.
            handleSelectedState(hasMonthlyFreePhase,
            R.string.subscription_info_free_term_explanation_monthly_v2,
            formattedBaseMonthlyPricingInfo,
            formattedMonthlyBillingDate,
            R.string.subscription_info_charge_info_term_monthly,
            subscriptionChangeType
            )
        } else {
            subAnnualButton?.isActivated = false
            subAnnualCheckbox?.visibility = View.GONE
            subMonthlyButton?.isActivated = false
            subMonthlyCheckbox?.visibility = View.GONE
            subWeeklyButton?.isActivated = true
            subWeeklyCheckbox?.visibility = View.VISIBLE
            handleSelectedState(hasWeeklyFreePhase,
            R.string.subscription_info_free_term_explanation_weekly_v2,
            formattedBaseWeeklyPricingInfo,
            formattedWeeklyBillingDate,
            R.string.subscription_info_charge_info_term_weekly,
            subscriptionChangeType)
        }
        this.selectedSub = selectedSub
    }

    /**
     * Builds the renew or expire message and the current plan type from the backend data. With
     * null data the end date falls back to time zero.
     */
    private fun setCurrentSubInfo(subData: SubscriptionData?) {
        val subscriptionEndTimestamp = subData?.current_period_end ?: 0L
        // current_period_end is in seconds, while Date takes milliseconds.
        val endDate = Date(subscriptionEndTimestamp * 1000)
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val formattedEndDate = sdf.format(endDate)
        
        currentExpirationMessage = getString(
            if (subData?.is_cancelled == true) R.string.subscription_info_dialog_sub_expires_on_v2 else R.string.subscription_info_dialog_sub_renews_on_v2,
            formattedEndDate
        )
        
        // plan_id is matched against the type strings of EventsUtil.SubscriptionType; any other
        // value leaves no current plan.
        currentSubType = when (subData?.plan_id) {
            EventsUtil.SubscriptionType.ANNUAL.type -> SubscriptionType.ANNUAL
            EventsUtil.SubscriptionType.MONTHLY.type -> SubscriptionType.MONTHLY
            EventsUtil.SubscriptionType.WEEKLY.type -> SubscriptionType.WEEKLY
            else -> null
        }
    }

    /**
     * Returns null outside manage mode or without a current plan. Example: current MONTHLY with
     * ANNUAL selected is an UPGRADE, and with WEEKLY selected a DOWNGRADE.
     */
    private fun determineSubscriptionChangeType(selectedSub: SubscriptionType): SubscriptionChangeType? {
        if (!isManageSub || currentSubType == null) {
            return null
        }
        
        if (currentSubType == selectedSub) {
            return SubscriptionChangeType.SAME
        }
        
        return when (currentSubType) {
            SubscriptionType.WEEKLY -> SubscriptionChangeType.UPGRADE
            SubscriptionType.ANNUAL -> SubscriptionChangeType.DOWNGRADE
            SubscriptionType.MONTHLY -> {
                if (selectedSub == SubscriptionType.ANNUAL) SubscriptionChangeType.UPGRADE else SubscriptionChangeType.DOWNGRADE
            }
            else -> null
        }
    }

    /**
     * Shows the current-plan marker only on the current plan's button and swaps its terms line for
     * the renewal message. Every other button gets its default terms back.
     */
    private fun updateCurrentPlanButton() {
        val annualCurrentPlan = subAnnualButton?.findViewById<TextView>(R.id.sub_current_plan)
        val monthlyCurrentPlan = subMonthlyButton?.findViewById<TextView>(R.id.sub_current_plan)
        val weeklyCurrentPlan = subWeeklyButton?.findViewById<TextView>(R.id.sub_current_plan)
        val annualSubTerms = subAnnualButton?.findViewById<TextView>(R.id.sub_terms)
        val monthlySubTerms = subMonthlyButton?.findViewById<TextView>(R.id.sub_terms)
        val weeklySubTerms = subWeeklyButton?.findViewById<TextView>(R.id.sub_terms)
        
        when (currentSubType) {
            SubscriptionType.ANNUAL -> {
                annualCurrentPlan?.visibility = View.VISIBLE
                monthlyCurrentPlan?.visibility = View.GONE
                weeklyCurrentPlan?.visibility = View.GONE
                annualSubTerms?.text = currentExpirationMessage
                monthlySubTerms?.text = this.defaultSubTerms[SubscriptionType.MONTHLY]
                weeklySubTerms?.text = this.defaultSubTerms[SubscriptionType.WEEKLY]
            }
            SubscriptionType.MONTHLY -> {
                annualCurrentPlan?.visibility = View.GONE
                monthlyCurrentPlan?.visibility = View.VISIBLE
                weeklyCurrentPlan?.visibility = View.GONE
                annualSubTerms?.text = this.defaultSubTerms[SubscriptionType.ANNUAL]
                monthlySubTerms?.text = currentExpirationMessage
                weeklySubTerms?.text = this.defaultSubTerms[SubscriptionType.WEEKLY]
            }
            SubscriptionType.WEEKLY -> {
                annualCurrentPlan?.visibility = View.GONE
                monthlyCurrentPlan?.visibility = View.GONE 
                weeklyCurrentPlan?.visibility = View.VISIBLE
                annualSubTerms?.text = this.defaultSubTerms[SubscriptionType.ANNUAL]
                monthlySubTerms?.text = this.defaultSubTerms[SubscriptionType.MONTHLY]
                weeklySubTerms?.text = currentExpirationMessage
            }
            else -> {
                annualCurrentPlan?.visibility = View.GONE
                monthlyCurrentPlan?.visibility = View.GONE
                weeklyCurrentPlan?.visibility = View.GONE
                annualSubTerms?.text = this.defaultSubTerms[SubscriptionType.ANNUAL]
                monthlySubTerms?.text = this.defaultSubTerms[SubscriptionType.MONTHLY]
                weeklySubTerms?.text = this.defaultSubTerms[SubscriptionType.WEEKLY]
            }
        }
    }

    private fun showChangeSuccessDialog() {
        // A new success dialog is created only when none exists or the previous one is no longer
        // visible.
        if (this.newPlanActiveDialog == null || (this.newPlanActiveDialog != null && this.newPlanActiveDialog?.isVisible == false)) {
            this.newPlanActiveDialog = NewPlanActiveDialog.display(parentFragmentManager)?.apply {
                // After the user closes the success dialog, the current-plan markers are refreshed
                // and the new current plan is selected, which leaves Continue disabled as SAME.
                // The UI is then unlocked.
                setOnDismissListener { _ ->
                    // Update the current plan button when dialog is dismissed
                    updateCurrentPlanButton()
                    
                    // Update the selected subscription based on the new current plan
                    when (currentSubType) {
                        SubscriptionType.ANNUAL -> setSelectedSub(SubscriptionType.ANNUAL)
                        SubscriptionType.MONTHLY -> setSelectedSub(SubscriptionType.MONTHLY) 
                        SubscriptionType.WEEKLY -> setSelectedSub(SubscriptionType.WEEKLY)
                        null -> { /* Do nothing if currentSubType is null */ }
                    }
                    
                    // Re-enable UI after successful subscription change
                    setEnableUI(true)
                }
            }
        }
    }

    /**
     * Sets the Continue label and the charge explanation for the selected plan. A plan with a free
     * phase follows the remote explanation style; a plan without one shows the change-plan button
     * in manage mode or the normal style otherwise.
     */
    private fun handleSelectedState(
        hasFreePhase: Boolean, 
        freeTermExplanationResId: Int,
        formattedPricingInfo: String?, 
        formattedBillingDate: String?, 
        infoTermResId: Int,
        subscriptionChangeType: SubscriptionChangeType?
    ) {
        if (hasFreePhase) {
            if (_binding != null) {
                binding.buttonContinue.text = getString(R.string.subscription_info_continue_button_free_v2)
                // DEFAULT shows only the free-term text; V1 shows the charge text with price,
                // first billing date and term. Any other style leaves both views unchanged.
                when (RemoteConfigUtil.getSubInfoChargeInfoDialogStyle()) {
                    SubInfoChargeInfoStyle.DEFAULT -> {
                        binding.startOfChargeExplanation.visibility = View.GONE
                        binding.freeTermExplanation.text = getString(freeTermExplanationResId, formattedPricingInfo)
                        binding.freeTermExplanation.visibility = View.VISIBLE
                    }
                    SubInfoChargeInfoStyle.V1 -> {
                        binding.startOfChargeExplanation.text = getString(R.string.subscription_info_charge_info_with_trial,
                            formattedPricingInfo,
                            formattedBillingDate,
                            getString(infoTermResId))
                        binding.startOfChargeExplanation.visibility = View.VISIBLE
                        binding.freeTermExplanation.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        } else if (_binding != null) {
            binding.freeTermExplanation.visibility = View.GONE

            if (this.isManageSub) {
                // Hide the charge explanation in management mode
                binding.startOfChargeExplanation.visibility = View.GONE
                binding.buttonContinue.text = getString(R.string.subscription_info_change_plan_button_v2)

                // Set background based on change type
                if (subscriptionChangeType == SubscriptionChangeType.UPGRADE) {
                    // An upgrade gets the orange background; same or downgrade keeps the normal
                    // one.
                    binding.buttonContinue.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_sub_change_orange_background_v2)
                } else {
                    binding.buttonContinue.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_sub_continue_background_v2)
                }

                // Disable button if selecting current subscription
                binding.buttonContinue.isEnabled = subscriptionChangeType != SubscriptionChangeType.SAME
                binding.buttonContinue.isActivated = binding.buttonContinue.isEnabled
            } else {
                binding.buttonContinue.text = getString(R.string.subscription_info_continue_button_normal_v2)
                // Without a free phase only the V1 style shows a charge explanation; every other
                // style hides it.
                when (RemoteConfigUtil.getSubInfoChargeInfoDialogStyle()) {
                    SubInfoChargeInfoStyle.V1 -> {
                        binding.startOfChargeExplanation.text = getString(R.string.subscription_info_charge_info,
                            formattedPricingInfo,
                            formattedBillingDate,
                            getString(infoTermResId))
                        binding.startOfChargeExplanation.visibility = View.VISIBLE
                    }
                    else -> binding.startOfChargeExplanation.visibility = View.GONE
                }
            }
        }
    }
}
