/*
 * Shows a full-screen dialog for a paused subscription, telling the user how to resume or manage
 * it. The display method builds it with the launch section and an optional paywall origin.
 * onCreateView maps these to a SubscriptionLaunchParam and then picks one of two layouts. For a
 * subscription whose service matches BillingUtil's GGL value it points to the store's subscription
 * settings and shows tips; otherwise it links to web billing pages. Both manage buttons log a tap
 * event with the current plan id and a flag naming the path taken.
 */
package com.velmerel.student.general

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DialogSubscriptionPausedBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.general.ui.ClickSpan
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil

class SubscriptionPausedDialog() : BaseDialogFragment() {
    companion object {
        private const val TAG = "SubscriptionPausedDialog"

        /**
         * Creates the dialog and shows it under TAG. fragmentManager is declared nullable but
         * asserted non-null, so passing null throws a NullPointerException.
         */
        fun display(
            fragmentManager: FragmentManager?,
            launchLocation: EventsUtil.AppSectionParam,
            paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null,
        ): SubscriptionPausedDialog {
            val subscriptionInfoDialog = SubscriptionPausedDialog(launchLocation, paywallLaunchOrigin)
            subscriptionInfoDialog.show(fragmentManager!!, TAG)
            return subscriptionInfoDialog
        }
    }

    private var _binding: DialogSubscriptionPausedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set through setOnDismissListener and called from onDismiss after the framework's own
     * handling.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Both fields are set only by the secondary constructor and are not stored in arguments. A
     * fragment recreated by the framework with the no-argument constructor therefore sees null
     * here.
     */
    private var launchLocation: EventsUtil.AppSectionParam? = null
    private var paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null

    /**
     * Derived in onCreateView from the paywall origin and launch section.
     */
    private var subLaunchParam: EventsUtil.SubscriptionLaunchParam? = null

    constructor(launchLocation: EventsUtil.AppSectionParam, paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin?) : this() {
        this.launchLocation = launchLocation
        this.paywallLaunchOrigin = paywallLaunchOrigin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme is applied in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogSubscriptionPausedBinding.inflate(inflater, container, false)

        // Without a launch section nothing can be logged, so the dialog closes itself and shows a
        // retry-later snackbar instead.
        if (launchLocation == null) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            // The inflated root is still returned, because onCreateView must hand back a view even
            // while dismissing.
            return binding.root
        }

        // An unlock-action-sheet origin overrides the section; for example, HUB with that origin
        // yields UNLOCK_ACTION_SHEET. Otherwise each section maps to the constant of the same
        // name, such as TEXTBOOK to TEXTBOOK. The inner when is an exhaustive expression, so a new
        // AppSectionParam constant fails to compile until it is mapped here.
        subLaunchParam = when {
            paywallLaunchOrigin == EventsUtil.PaywallLaunchOrigin.UNLOCK_ACTION_SHEET -> {
                EventsUtil.SubscriptionLaunchParam.UNLOCK_ACTION_SHEET
            }
            else -> when (launchLocation!!) {
                EventsUtil.AppSectionParam.HUB -> EventsUtil.SubscriptionLaunchParam.HUB
                EventsUtil.AppSectionParam.TEXTBOOK -> EventsUtil.SubscriptionLaunchParam.TEXTBOOK
                EventsUtil.AppSectionParam.SNAPSOLVE -> EventsUtil.SubscriptionLaunchParam.SNAPSOLVE
                EventsUtil.AppSectionParam.ACE -> EventsUtil.SubscriptionLaunchParam.ACE
                EventsUtil.AppSectionParam.PROFILE -> EventsUtil.SubscriptionLaunchParam.PROFILE
                EventsUtil.AppSectionParam.ASK -> EventsUtil.SubscriptionLaunchParam.ASK
                EventsUtil.AppSectionParam.LIBRARY -> EventsUtil.SubscriptionLaunchParam.LIBRARY
                EventsUtil.AppSectionParam.BOOTCAMPS -> EventsUtil.SubscriptionLaunchParam.BOOTCAMPS
            }
        }

        val subData = UserStore.getSubData()
        // A missing subscription record or a null service falls through to the web-billing branch
        // below.
        if (subData?.service != null && (subData.service?.compareTo(BillingUtil.SERVICE_TYPE.GGL.value) == 0)) {

            binding.howToManage.text = getString(R.string.manage_subscription_dialog_how_to_resume)
            binding.manageSteps.text = getString(R.string.manage_subscription_dialog_manage_android)
            binding.tips.visibility = View.VISIBLE
            // The tips string is parsed as legacy-mode HTML before part of it is made clickable.
            binding.tips.text = HtmlCompat.fromHtml(
                getString(R.string.manage_subscription_dialog_tips_android),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
            // Makes the replacement-link text inside the tips clickable, opening the help article.
            ClickSpan.clickify(
                binding.tips,
                getString(R.string.manage_subscription_dialog_tips_android_replacement_link),
                true,
                SingleDelayedClickListener {
                    GeneralIntentUtil.openWebpage(
                        requireActivity(),
                        "https://helpdesk.example/hc/en-us/articles/21550367375252",
                    )
                },
            )
            binding.buttonManageSubscription.text = getString(R.string.manage_subscription_dialog_button_open_settings)
            binding.buttonManageSubscription.setOnClickListener(SingleDelayedClickListener {
                Log.d("CancelSubscriptionFragment", "Clicked the manage sub button")
                // The plan id is re-read from UserStore at click time rather than captured when
                // the view is built. The true flag marks the store path.
                EventsUtil.logTappedManagePausedSub(
                    launchLocation!!,
                    paywallLaunchOrigin,
                    UserStore.getSubData()?.plan_id,
                    true,
                )
                // The SKU of the most recent valid purchase selects which store subscription page
                // opens.
                val subscriptionSku = BillingUtil.getMostRecentValidPurchaseSku()
                BillingUtil.openPlayStoreSubscription(
                    requireActivity(),
                    subscriptionSku,
                )
            })
        } else {
            // This branch covers every other service and also a missing subscription record.
            binding.howToManage.text = getString(R.string.manage_subscription_dialog_how_to_manage)
            binding.manageSteps.text = getString(R.string.manage_subscription_dialog_manage_other)
            ClickSpan.clickify(
                binding.manageSteps,
                getString(R.string.manage_subscription_dialog_manage_other_replacement_link),
                false,
                SingleDelayedClickListener {
                    GeneralIntentUtil.openWebpage(requireActivity(), "https://www.eduapp.example")
                },
            )
            // The tips view is hidden on this path.
            binding.tips.visibility = View.GONE
            binding.buttonManageSubscription.text = getString(R.string.manage_subscription_dialog_button_manage_paused)
            binding.buttonManageSubscription.setOnClickListener(SingleDelayedClickListener {
                Log.d("CancelSubscriptionFragment", "Clicked the manage sub button")
                // The false flag marks the web-billing path in the logged event.
                EventsUtil.logTappedManagePausedSub(
                    launchLocation!!,
                    paywallLaunchOrigin,
                    UserStore.getSubData()?.plan_id,
                    false,
                )
                GeneralIntentUtil.openWebpage(
                    requireActivity(),
                    "https://www.eduapp.example/payments/billing/",
                )
            })
        }

        binding.backButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // This must run before _binding is cleared, because the binding accessor throws once it is
        // null.
        binding.buttonManageSubscription.setOnClickListener(null)
        dialog?.setOnKeyListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window exists by onStart, so here it is stretched to full screen and given the
            // slide animation; window is asserted non-null.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setWindowAnimations(R.style.AppTheme_SlideToLeft)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the fragment's own dismiss handling.
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * This listener is kept only in memory, so it is lost if the fragment is recreated.
     */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }
}
