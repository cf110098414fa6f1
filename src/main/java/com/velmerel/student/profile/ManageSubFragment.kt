/*
 * Shows the user's current subscription, built from UserStore's sub data: the plan name, the trial
 * days left, and the next billing or expiry date. updateCurrentSubInfo fills the view when it is
 * created and again after the subscription info dialog closes. Change Plan opens that dialog and
 * disables both buttons until it is dismissed. Cancel clears the view model's cancel reason and
 * navigates to the cancel-reasons screen. Both taps act only while the nav controller's current
 * destination is this screen, so a late second tap after navigating does nothing.
 */
package com.velmerel.student.profile

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentManageSubBinding
import com.velmerel.student.general.SubscriptionInfoDialogV2
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.data.SubInfoDialogStyle
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ManageSubFragment : Hilt_ManageSubFragment() {

    /**
     * Scoped to profile_graph, so every destination in that graph shares this view model instance,
     * including the cancel-reasons screen.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    private var _binding: FragmentManageSubBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * When the view is gone, the buttons are skipped but enableUI is still updated.
     */
    private fun setEnableUI(value: Boolean) {
        if (_binding != null) {
            binding.buttonChangePlan.isEnabled = value
            binding.buttonCancel.isEnabled = value
        }
        enableUI = value
    }

    private var subscriptionInfoDialogV2: SubscriptionInfoDialogV2? = null

    private var enableUI = true

    override fun handleOnBackPressed(): Boolean {
        return true
    }

    override fun resetStack() {
        profileViewModel.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNestedNavigation = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)


        _binding = FragmentManageSubBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        // Runs before the Cancel listener is set; it also decides whether buttonCancel is visible
        // at all.
        updateCurrentSubInfo()


        binding.buttonCancel.setOnClickListener(SingleDelayedClickListener {
            Log.d("ManageSubFragment", "Clicked the Change Plan button")
            val currentDestination = findNavController().currentDestination
            // Ignores the tap unless this screen is still the current destination, for example
            // after a navigation is already under way.
            if (currentDestination != null && currentDestination.id == R.id.navigation_manage_sub) {
                EventsUtil.logTappedCancelSubscription(UserStore.getSubData()?.plan_id)
                // Clears any earlier reason in the shared view model before the cancel flow
                // starts.
                profileViewModel.cancelReason.value = null


                val action =
                    ManageSubFragmentDirections.actionNavigationManageSubToNavigationCancelReasons()
                findNavController().navigate(action)
            }
        })


        return binding.root
    }

    override fun onDestroyView() {
        // Uses dismissAllowingStateLoss because view teardown can happen after the fragment's
        // state has been saved.
        if (
            subscriptionInfoDialogV2 != null && subscriptionInfoDialogV2?.isVisible == true
        ) {
            subscriptionInfoDialogV2?.dismissAllowingStateLoss()
            subscriptionInfoDialogV2 = null
        }
        _binding = null
        super.onDestroyView()
    }

    private fun launchSubscriptionInfoDialog() {
        val subInfoDialogStyle = RemoteConfigUtil.getSubInfoRevampDialogStyle()
        // Only these three styles show the dialog; any other style does nothing and leaves the
        // buttons enabled.
        when (subInfoDialogStyle) {
            SubInfoDialogStyle.DEFAULT, SubInfoDialogStyle.V1, SubInfoDialogStyle.V2 -> {
                // Returns early when a dialog already exists and is visible, so repeated taps do
                // not stack dialogs.
                if (subscriptionInfoDialogV2 != null && subscriptionInfoDialogV2?.isVisible != false) return
                setEnableUI(false)
                subscriptionInfoDialogV2 = SubscriptionInfoDialogV2.display(
                    parentFragmentManager,
                    EventsUtil.AppSectionParam.PROFILE,
                    isManageSub = true
                )
                // When the dialog closes, the screen is refreshed and the buttons are re-enabled,
                // because the plan may have changed.
                subscriptionInfoDialogV2?.setOnDismissListener { dialog ->
                    onSubDialogDismiss(dialog)
                }
            }

            else -> {}
        }
    }

    private fun onSubDialogDismiss(dialog: DialogInterface) {
        // Ensure Fragment is still added
        if (!isAdded) return
        // Re-reads UserStore so the labels reflect any plan change made in the dialog.
        updateCurrentSubInfo()
        setEnableUI(true)
    }

    private fun updateCurrentSubInfo() {

        val subData = UserStore.getSubData()

        if (
            subData != null && subData.isTrialist()
        ) {
            binding.freeTrialContainer.visibility = View.VISIBLE
            // Never shows fewer than one day; for example, 0 days left is displayed as "1 day"
            // with the singular plural form.
            val durationNum = subData.daysLeftInTrial().coerceAtLeast(1)
            val durationStr = resources.getQuantityString(R.plurals.day_unit, durationNum)
            binding.trialDuration.text = HtmlCompat.fromHtml(
                getString(
                    R.string.manage_subscription_dialog_trial_duration,
                    durationNum,
                    durationStr
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
        } else {
            binding.freeTrialContainer.visibility = View.GONE
        }

        // Change Plan appears only for subscriptions whose service exactly equals the GGL value; a
        // null sub or a null service hides it.
        if (
            subData == null
            || subData.service == null
            || subData.service?.compareTo(BillingUtil.SERVICE_TYPE.GGL.value) != 0
        ) {
            binding.buttonChangePlan.visibility = View.GONE
        } else {
            val paywallSubPlanOrder = RemoteConfigUtil.paywallSubPlanOrder
            // Removes the current plan from the remote-configured list; if that plan is the only
            // entry, nothing remains and the button stays hidden.
            val availablePlans = paywallSubPlanOrder.filterNot {
                subData.plan_id.equals(it.type)
            }
            if (BillingUtil.hasValidSubscription() && availablePlans.isNotEmpty()) {
                binding.buttonChangePlan.visibility = View.VISIBLE
                // The listener captures this refresh's subData and is replaced on every refresh.
                binding.buttonChangePlan.setOnClickListener(SingleDelayedClickListener {
                    Log.d("ManageSubFragment", "Clicked the Change Plan button")
                    val currentDestination = findNavController().currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.navigation_manage_sub) {
                        EventsUtil.logTappedChangePlan(subData.plan_id)
                        launchSubscriptionInfoDialog()
                    }
                })
            } else {
                binding.buttonChangePlan.visibility = View.GONE
            }
        }



        // A null or unrecognised plan_id falls back to the default plan label.
        val plan_type: Int = when (subData?.plan_id) {
            EventsUtil.SubscriptionType.ANNUAL.type -> R.string.manage_subscription_dialog_annual_plan
            EventsUtil.SubscriptionType.MONTHLY.type -> R.string.manage_subscription_dialog_monthly_plan
            EventsUtil.SubscriptionType.WEEKLY.type -> R.string.manage_subscription_dialog_weekly_plan
            else -> R.string.manage_subscription_dialog_default_plan
        }
        binding.currentPlanName.text = getString(plan_type)

        // current_period_end is in seconds and Date needs milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000; a null sub yields the epoch start.
        val billingDate = Date((subData?.current_period_end ?: 0) * 1000)

        val format = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(billingDate)
        var resId = R.string.manage_subscription_dialog_next_billing_date
        // A cancelled plan shows expiry wording instead of a billing date and hides Cancel, since
        // there is nothing left to cancel.
        if ((subData?.is_cancelled == true)) {
            resId = R.string.manage_subscription_dialog_expires_on_date
            binding.buttonCancel.visibility = View.GONE
        } else {
            binding.buttonCancel.visibility = View.VISIBLE
        }
        binding.currentPlanExpiration.text = getString(resId, format)

    }

    private companion object {
        private const val VISIBLE_DAYS_LEFT_MIN = 1
    }

}
