/*
 * Shows a full-screen paywall dialog that prices the annual and monthly subscription plans from
 * billing offer details, starts a purchase when a plan is tapped and confirms it with the server
 * before closing. Purchase results arrive through the observed billing update event. Success or an
 * already-owned item leads to handlePurchases, which refreshes subscription data through the
 * shared activity view model, stores it and dismisses. While a purchase is pending,
 * setEnableUI(false) shows a progress overlay, disables the buttons and blocks the back key, until
 * a cancel, an error or a failed refresh turns it back on. During an annual promo a coroutine
 * ticks a countdown each second, and onDestroyView cancels it along with any pending refresh.
 */
package com.velmerel.student.general

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DialogSubscriptionInfoBinding
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.OffsetDateTimeUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.ResourceUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.SubPurchaseDetails
import java.text.NumberFormat
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The framework uses the no-argument constructor when it recreates the fragment, so in that case
 * the launch fields stay null and onCreateView dismisses at once.
 */
class SubscriptionInfoDialog() : DialogFragment() {
    /**
     * Used by display. The values are kept only in fields, not in the arguments bundle, so they
     * are lost when the fragment is recreated.
     */
    constructor(
        launchLocation: EventsUtil.AppSectionParam,
        subject: String?,
        textbookId: String?,
        paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin?
    ) : this() {
        this.launchLocation = launchLocation
        this.subject = subject
        this.textbookId = textbookId
        this.paywallLaunchOrigin = paywallLaunchOrigin
    }

    private val mainViewModel: MainViewModel by activityViewModels()

    private var _binding: DialogSubscriptionInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why setEnableUI and
     * updateCountdownText check _binding instead.
     */
    private val binding get() = _binding!!

    //These fields are required to determine where the dialog was launched from
    private var launchLocation: EventsUtil.AppSectionParam? = null
    private var subject: String? = null
    private var textbookId: String? = null
    private var paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null
    /**
     * Set when a plan button starts a purchase and read by handlePurchases for the purchase event.
     * If it is still null at that point, that event is not logged.
     */
    private var subPurchaseDetails: SubPurchaseDetails? = null

    /**
     * Promo end time, set in onCreate only when the annual plan config is enabled and has an end
     * timestamp. While it is null, updateCountdownText returns without changing the text.
     */
    private var annualPlanExpiryDate: OffsetDateTime? = null
    /**
     * Countdown loop and server refresh jobs, both kept so onDestroyView can cancel them.
     */
    private var timerJob: Job? = null
    private var subRefresh: Job? = null

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    //Disable the subscription buttons while we are polling the server for the subscription data
    private var enableUI = true

    /**
     * false shows the overlay and disables both annual controls, the monthly plan and the close
     * button. The flag is stored even when the view is already gone, because the back-key listener
     * reads it.
     */
    private fun setEnableUI(value: Boolean) {
        _binding?.let {
            it.progressOverlay.visibility = if (value) View.GONE else View.VISIBLE
            it.subAnnualButton.isEnabled = value
            it.bestValue.isEnabled = value
            it.subMonthlyContainer.isEnabled = value
            it.buttonClose.isEnabled = value
        }
        enableUI = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        RemoteConfigUtil.annualPlanConfig.let {
            if (it.enabled && it.end_timestamp != null) {
                annualPlanExpiryDate =
                    OffsetDateTimeUtil.convertTimestampPST(it.end_timestamp!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogSubscriptionInfoBinding.inflate(inflater)

        // A null launch location means the fragment was rebuilt without its constructor values. It
        // dismisses but still returns the inflated root, since onCreateView must return a view.
        if (launchLocation == null) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        // The UI is disabled before the purchase starts, so a second tap cannot launch another
        // billing flow before the result event arrives.
        binding.subAnnualButton.setOnClickListener(SingleDelayedClickListener {
            setEnableUI(false)
            EventsUtil.logSelectedSubscription(
                launchLocation!!,
                EventsUtil.SubscriptionType.ANNUAL,
                paywallLaunchOrigin
            )
            subPurchaseDetails = BillingUtil.buyBasePlans(
                requireActivity(),
                BillingUtil.getCurrentAnnualBillingType()
            )
        })

        // The best-value label starts exactly the same annual purchase as the annual button.
        binding.bestValue.setOnClickListener(SingleDelayedClickListener {
            setEnableUI(false)
            EventsUtil.logSelectedSubscription(
                launchLocation!!,
                EventsUtil.SubscriptionType.ANNUAL,
                paywallLaunchOrigin
            )
            subPurchaseDetails = BillingUtil.buyBasePlans(
                requireActivity(),
                BillingUtil.getCurrentAnnualBillingType()
            )
        })

        // Unlike the annual buttons, the monthly plan always buys the fixed MONTHLY type.
        binding.subMonthlyContainer.setOnClickListener(SingleDelayedClickListener {
            setEnableUI(false)
            EventsUtil.logSelectedSubscription(
                launchLocation!!,
                EventsUtil.SubscriptionType.MONTHLY,
                paywallLaunchOrigin
            )
            subPurchaseDetails = BillingUtil.buyBasePlans(
                requireActivity(),
                BillingUtil.SUBSCRIPTION_TYPE.MONTHLY
            )
        })

        // Opens the store's subscription page for the SKU of the most recent valid purchase.
        binding.buttonManageSubscription.setOnClickListener(SingleDelayedClickListener {
            val sub = BillingUtil.getMostRecentValidPurchaseSku()

            BillingUtil.openPlayStoreSubscription(requireActivity(), sub)
        })

        // Three offers are looked up. If any of them is missing, the dialog aborts with an error
        // snackbar, because every price shown below depends on them.
        val annualIntroductory = BillingUtil.getOfferDetails(
            BillingUtil.SUBSCRIPTION_TYPE.ANNUAL
        )
        val annualRegular = BillingUtil.getOfferDetails(
            BillingUtil.getCurrentAnnualBillingType()
        )
        val monthly = BillingUtil.getOfferDetails(
            BillingUtil.SUBSCRIPTION_TYPE.MONTHLY
        )

        if (annualIntroductory == null ||
            annualRegular == null ||
            monthly == null
        ) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        //If user is active then don't display free trial text in bodyFeature1 and change the CTA button
        val subbed = UserStore.getSubData()?.isActive() ?: false
        if (subbed) {
            binding.dialogTopSubtitle0.visibility = View.GONE
            binding.dialogBodyFeature1.visibility = View.GONE

            binding.buttonManageSubscription.visibility = View.VISIBLE
        }

        val annualIsRunning = BillingUtil.isAnnualPromoRunning()
        // Each offer is shown by its highest-priced phase, and the non-null assertions assume
        // every found offer has at least one phase. promoPrice comes from the fixed ANNUAL offer,
        // while introductoryPrice comes from the current annual billing type's offer.
        val promoPrice = BillingUtil.highestPricedPhase(annualIntroductory)!!
        val introductoryPrice = BillingUtil.highestPricedPhase(annualRegular)!!
        val monthlyPrice = BillingUtil.highestPricedPhase(monthly)!!
        val annualIntroductoryHasFreePhase = BillingUtil.hasFreePhase(annualRegular)
        val monthlyHasFreePhase = BillingUtil.hasFreePhase(monthly)

        // Micros are turned into a currency amount and spread over twelve months. For example,
        // 59,990,000 / 1,000,000 = 59.99, and 59.99 / 12 ≈ 4.999, which a US-locale currency
        // format shows as $5.00. Dividing the Long by a Float gives a Float.
        val user_price = introductoryPrice.priceAmountMicros / PRICE_AMOUNT_MICROS_DIVISOR / TWELVE_MONTHS_DIVISOR
        val user_price_monthly = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(user_price)

        // The annual price string gets both the full yearly price and the per-month equivalent.
        binding.subAnnualPrice.text = getString(
            R.string.subscription_info_dialog_sub_annual_price,
            introductoryPrice.formattedPrice,
            user_price_monthly
        )
        binding.subMonthlyPrice.text = getString(
            R.string.subscription_info_dialog_sub_monthly_price,
            monthlyPrice.formattedPrice
        )

        //Show the free trial terms for the monthly plan when its offer has a free phase
        if (monthlyHasFreePhase) {
            binding.subMonthlyTerms.text =
                getString(R.string.subscription_info_dialog_sub_button_free_trial)
        }

        // In the promo branch the regular terms are hidden, and the struck-through deal line shows
        // the ANNUAL offer's price.
        if (annualIsRunning) {
            //We are running a promo to display the promo terms and promo deal then block out the original deal
            binding.subAnnualTerms.visibility = View.GONE
            binding.subAnnualPromoTerms.visibility = View.VISIBLE
            binding.subAnnualPromoDeal.visibility = View.VISIBLE

            if (annualIntroductoryHasFreePhase) {
                binding.subAnnualPromoTerms.text =
                    getString(R.string.subscription_info_dialog_sub_button_free_trial)
            }

            // Repeats the per-month arithmetic for the promo offer's price, shadowing the outer
            // values inside this branch only.
            val user_price = promoPrice.priceAmountMicros / PRICE_AMOUNT_MICROS_DIVISOR / TWELVE_MONTHS_DIVISOR
            val user_price_monthly = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(user_price)

            //sets the original price, string format has 2 replacement strings in it
            binding.subAnnualPromoDeal.paintFlags =
                binding.subAnnualPromoDeal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.subAnnualPromoDeal.text = getString(
                R.string.subscription_info_dialog_sub_annual_promo_price,
                promoPrice.formattedPrice,
                user_price_monthly
            )

            //Start countdown timer
            if (RemoteConfigUtil.annualPlanConfig.countdown_enabled == true) {
                binding.bestValue.text =
                    getString(R.string.subscription_info_dialog_sub_annual_extra_40_off)
                binding.promoCountdown.visibility = View.VISIBLE
                // whenResumed runs the loop only while the fragment is at least resumed and
                // suspends it otherwise. The loop never ends by itself, so it stops only when
                // timerJob is cancelled in onDestroyView or the lifecycle scope ends.
                timerJob = lifecycleScope.launch {
                    whenResumed {
                        while (true) {
                            updateCountdownText()
                            delay(1000)
                        }
                    }
                }
            } else {
                binding.bestValue.text =
                    getString(R.string.subscription_info_dialog_sub_annual_limited_time_40_off)
            }
        } else {
            //we are running no promos so display terms for the 1st period of the price below CTA
            if (annualIntroductoryHasFreePhase) {
                binding.subAnnualTerms.text =
                    getString(R.string.subscription_info_dialog_sub_button_free_trial)
            }
            //Use the remotely configured upsell copy if it resolves to a string resource, else the default best value text
            val subAnnualBestValueResId =
                ResourceUtil.getStringResId(RemoteConfigUtil.annualUpsellCopyResString.orEmpty(),
                        requireContext())

            // A result of 0 means no string resource matched the configured name, so the default
            // best-value text is used.
            if (subAnnualBestValueResId != 0) {
                binding.bestValue.text = getString(subAnnualBestValueResId)
            } else {
                binding.bestValue.text = getString(R.string.subscription_info_dialog_best_value)
            }
        }

        //initialize links
        binding.terms.setOnClickListener {
            GeneralIntentUtil.openWebpage(requireActivity(), "https://www.tutorapp.example/terms/")
        }
        binding.privacy.setOnClickListener {
            GeneralIntentUtil.openWebpage(requireActivity(), "https://www.tutorapp.example/privacy-policy/")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A paywall view is logged only for the textbook, ask and snap-solve locations, and for
        // PROFILE only when a launch origin was given. Every other location logs nothing.
        when (launchLocation) {
            EventsUtil.AppSectionParam.TEXTBOOK, EventsUtil.AppSectionParam.ASK, EventsUtil.AppSectionParam.SNAPSOLVE -> {
                EventsUtil.logViewedPaywall(launchLocation!!, subject, textbookId)
            }
            EventsUtil.AppSectionParam.PROFILE -> {
                if (paywallLaunchOrigin != null) {
                    EventsUtil.logViewedPaywall(
                        launchLocation!!,
                        subject,
                        textbookId,
                        paywallLaunchOrigin!!
                    )
                }
            }
            else -> {}
        }

        // Register an observer for purchase update events
        BillingUtil.purchaseUpdateEvent.observe(this) {
            // Only the response code decides the outcome; the purchase list is ignored here.
            val (responseCode: Int, _: List<Purchase>?) = it
            // OK and ITEM_ALREADY_OWNED both go on to server confirmation with the UI still
            // disabled. A user cancel only re-enables it, and any other code also shows an error
            // snackbar.
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Log.d(TAG, "Purchase of a Subscription succeeded!")
                    handlePurchases()
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Log.d(TAG, "User cancelled the billing prompt.")
                    setEnableUI(true)
                }
                //Already Owns the subscription on Google Account
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Log.d(TAG, "User has the sub.")
                    handlePurchases()
                }

                else -> {
                    Log.d(TAG, "Billing response: $responseCode")
                    setEnableUI(true)
                    SnackBarUtil.alertSnackbar(
                        requireContext(), binding.root, R.string.error_try_again_later
                    )
                }
            }
        }

        // The close tap logs the exit before dismissing.
        binding.buttonClose.setOnClickListener {
            userExitsDialog()
            dismiss()
        }

        // The listener runs for both key-down and key-up. Only the back key's key-up is handled
        // here.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // When the UI is enabled, the exit is logged and false is returned, so the dialog
                // handles back as usual and closes.
                if (enableUI) {
                    userExitsDialog()
                } else {
                    // Consuming the key-up keeps the dialog open while a purchase is being
                    // confirmed.
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })
    }

    override fun onDestroyView() {
        // Cancelling here stops the countdown and any pending refresh before the binding is
        // cleared, because both would otherwise touch views that no longer exist.
        if (timerJob != null && timerJob?.isCancelled == false) {
            timerJob!!.cancel()
            timerJob = null
        }
        if (subRefresh != null && subRefresh?.isCancelled == false) {
            subRefresh!!.cancel()
            subRefresh = null
        }
        // Listeners are cleared before the binding is released so their lambdas no longer
        // reference this fragment's views.
        binding.subAnnualButton.setOnClickListener(null)
        binding.bestValue.setOnClickListener(null)
        binding.subMonthlyContainer.setOnClickListener(null)
        dialog?.setOnKeyListener(null)
        binding.buttonClose.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window is resized and animated in onStart, once the dialog's window exists, so
            // the dialog fills the screen.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    /**
     * Forwards the dismissal to the listener set through setOnDismissListener, if one was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss(dialog)
        }
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    companion object {
        private const val TAG = "SubscriptionInfoDialog"
        private const val TWELVE_MONTHS_DIVISOR = 12.0f
        private const val PRICE_AMOUNT_MICROS_DIVISOR = 1000000f
        /**
         * Builds the dialog with its launch context and shows it under a fixed tag. A null
         * fragmentManager throws on the non-null assertion.
         */
        fun display(
            fragmentManager: FragmentManager?,
            launchLocation: EventsUtil.AppSectionParam,
            subject: String? = null,
            textbookId: String? = null,
            paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null
        ): SubscriptionInfoDialog {
            val dialog = SubscriptionInfoDialog(
                launchLocation,
                subject,
                textbookId,
                paywallLaunchOrigin
            )
            dialog.show(
                fragmentManager!!,
                "SubscriptionInfoDialog"
            )
            return dialog
        }
    }

    /**
     * Refreshes the subscription data for the most recent valid purchase token and, if the
     * subscription is active, stores it, logs the purchase and closes the dialog.
     */
    private fun handlePurchases() {
        // Without a valid purchase token there is nothing to confirm, so the else branch
        // re-enables the buttons with an error.
        val mostRecentPurchaseToken = BillingUtil.getMostRecentValidPurchaseToken()
        if (mostRecentPurchaseToken != null) {
            // The refresh is a suspending view model call. Keeping the job lets onDestroyView
            // cancel it if the view goes away first.
            subRefresh = lifecycleScope.launch {
                val refreshedSubData = mainViewModel.subRefresh(mostRecentPurchaseToken, requireActivity().packageName)
                if (refreshedSubData != null && refreshedSubData.isActive()) {
                    subPurchaseDetails?.let {
                        // The previous plan id is read from UserStore before setSubData below
                        // overwrites it, so the event carries both the old and the new plan.
                        EventsUtil.logSubscriptionPurchased(launchLocation!!, paywallLaunchOrigin, it, PRICE_AMOUNT_MICROS_DIVISOR,
                            refreshedSubData.plan_id, UserStore.getSubData()?.plan_id, refreshedSubData.isTrialist())
                    }
                    mainViewModel.subscriptionData = refreshedSubData
                    UserStore.setSubData(requireContext(), refreshedSubData)
                    // The success snackbar is attached to the activity rather than this dialog's
                    // root, so it stays visible after the dismiss.
                    dismiss()
                    SnackBarUtil.successSnackbar(
                        requireActivity(),
                        R.string.subscription_info_sub_purchase_success
                    )
                } else {
                    //Error occurred try again
                    setEnableUI(true)
                    SnackBarUtil.alertSnackbar(
                        requireContext(), binding.root, R.string.error_try_again_later
                    )
                }
            }
        } else {
            //Error occurred try again
            setEnableUI(true)
            SnackBarUtil.alertSnackbar(
                requireContext(), binding.root, R.string.error_try_again_later
            )
        }
    }

    /**
     * Logs the back or close tap using the same location rules as the paywall view log in
     * onViewCreated.
     */
    private fun userExitsDialog() {
        when (launchLocation) {
            EventsUtil.AppSectionParam.TEXTBOOK, EventsUtil.AppSectionParam.ASK, EventsUtil.AppSectionParam.SNAPSOLVE -> {
                EventsUtil.logTappedBackPaywall(launchLocation!!, subject, textbookId)
            }
            EventsUtil.AppSectionParam.PROFILE -> {
                if (paywallLaunchOrigin != null) {
                    EventsUtil.logTappedBackPaywall(
                        launchLocation!!,
                        subject,
                        textbookId,
                        paywallLaunchOrigin!!
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Called once per second by the countdown loop. It writes the time left until
     * annualPlanExpiryDate as days, hours, minutes and seconds.
     */
    internal fun updateCountdownText() {
        // Returns without changes when there is no expiry date, when the view is gone, or when the
        // timer job was cancelled.
        if (annualPlanExpiryDate == null || _binding == null || timerJob?.isCancelled == true) return
        val now = OffsetDateTime.now(OffsetDateTimeUtil.zdtNowLosAngeles.offset)
        // For example, a difference of 90,061 seconds gives secs 1, then 1,501 minutes gives mins
        // 1, then 25 hours gives hours 1 and days 1. After the expiry the difference is negative,
        // and because Kotlin's % keeps the sign of the dividend, each part comes out negative.
        var diff = annualPlanExpiryDate!!.toEpochSecond() - now.toEpochSecond()
        val secs = diff % 60
        diff /= 60
        val mins = diff % 60
        diff /= 60
        val hours = diff % 24
        val days = diff / 24
        binding.promoCountdown.text = getString(
            R.string.subscription_info_dialog_sub_annual_extra_40_off_countdown,
            days,
            hours,
            mins,
            secs
        )
    }
}
