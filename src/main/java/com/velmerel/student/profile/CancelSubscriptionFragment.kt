/*
 * Shows a cancel-subscription screen whose text, links and settings button depend on whether the
 * stored subscription's service equals BillingUtil.SERVICE_TYPE.GGL. All wiring happens in
 * onCreateView: formatted strings, clickable spans and three buttons. Done and keep log an event,
 * clear cancelReason in the graph-scoped ProfileViewModel and navigate with the one action from
 * CancelSubscriptionFragmentDirections. Open settings instead opens the store subscription page
 * for the most recent valid purchase SKU. Back presses are consumed, and resetStack resets the
 * shared view model.
 */
package com.velmerel.student.profile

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
import com.velmerel.student.databinding.FragmentCancelSubscriptionBinding
import com.velmerel.student.general.ui.ClickSpan
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancelSubscriptionFragment : Hilt_CancelSubscriptionFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCancelSubscriptionBinding? = null
    /**
     * Throws if read outside the view's lifetime, so callbacks must not use it after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to profile_graph, so this instance and its cancelReason are shared with other
     * fragments in that graph.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNestedNavigation = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCancelSubscriptionBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener(
            DelayedClickListener {
                requireActivity().onBackPressed()
            }
        )

        // Parsed as HTML so markup in the string resource renders as styled text.
        binding.uninstallWarning.text = HtmlCompat.fromHtml(getString(R.string.manage_subscription_dialog_uninstall_warning), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Customize depending on where they subscribed
        if (UserStore.getSubData()?.service == BillingUtil.SERVICE_TYPE.GGL.value) {
            // Subscribed via Android
            binding.buttonOpenSettings.visibility = View.VISIBLE
            binding.cancelMessage.text = getString(R.string.manage_subscription_dialog_subscribed_via_google_message)
            binding.uninstallSteps.text = getString(R.string.manage_subscription_dialog_uninstall_android)
            binding.tips.text = HtmlCompat.fromHtml(getString(R.string.manage_subscription_dialog_tips_android), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The text is assigned first so clickify receives the view with its final content.
            ClickSpan.clickify(binding.tips, getString(R.string.manage_subscription_dialog_tips_android_replacement_link), true, SingleDelayedClickListener {
                GeneralIntentUtil.openWebpage(requireActivity(), "https://support.google.com/googleplay/answer/7018481#zippy=%2Ccancel-a-subscription-on-the-google-play-app")
            })
        } else {
            // Subscribed outside Android
            binding.buttonOpenSettings.visibility = View.GONE
            // Also reached when getSubData() returns null, because null never equals the GGL
            // value.
            binding.cancelMessage.text = getString(R.string.manage_subscription_dialog_subscribed_via_not_google_message)
            binding.uninstallSteps.text =  getString(R.string.manage_subscription_dialog_uninstall_other)
            // Only this branch makes the uninstall steps clickable, and it passes false where the
            // tips calls pass true.
            ClickSpan.clickify(binding.uninstallSteps, getString(R.string.manage_subscription_dialog_uninstall_other_replacement_link), false, SingleDelayedClickListener {
                GeneralIntentUtil.openWebpage(requireActivity(), "https://www.studyapp.example")
            })
            binding.tips.text =  HtmlCompat.fromHtml(getString(R.string.manage_subscription_dialog_tips_other), HtmlCompat.FROM_HTML_MODE_LEGACY)
            ClickSpan.clickify(binding.tips, getString(R.string.manage_subscription_dialog_tips_other_replacement_link), true, SingleDelayedClickListener {
                GeneralIntentUtil.openWebpage(requireActivity(), "https://help.studyapp.example/hc/en-us/articles/pause-or-cancel-subscription")
            })
        }

        // Tapped done
        binding.buttonDone.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked the done button")

                // Acts only while this screen is the current destination. A late or repeated tap
                // after navigation has started therefore does nothing. Otherwise navigate would
                // throw, because the action cannot be found from another destination.
                findNavController().currentDestination?.let {
                    if (it.id == R.id.navigation_cancel_subscription) {
                        // plan_id is null when no subscription data is stored and is logged as
                        // such.
                        EventsUtil.logTappedCancelSubDone(UserStore.getSubData()?.plan_id)
                        // Cleared before leaving so the shared view model does not carry a stale
                        // reason into later screens.
                        profileViewModel.cancelReason.value = null
                        findNavController().navigate(CancelSubscriptionFragmentDirections.actionNavigationCancelReasonsToNavigationCancelSubscription())
                    }
                }
            }
        )

        // Tapped open settings
        binding.buttonOpenSettings.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked the open settings button")

                findNavController().currentDestination?.let {
                    if (it.id == R.id.navigation_cancel_subscription) {
                        EventsUtil.logTappedOpenSettings(UserStore.getSubData()?.plan_id)
                        // Whatever this returns is passed unchanged to the store call.
                        val mostRecentValidPurchaseSku = BillingUtil.getMostRecentValidPurchaseSku()
                        BillingUtil.openPlayStoreSubscription(requireActivity(), mostRecentValidPurchaseSku)
                    }
                }
            }
        )

        // Tapped keep subscription
        binding.buttonKeepVelmerel.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked the keep studyapp button")

                findNavController().currentDestination?.let {
                    if (it.id == R.id.navigation_cancel_subscription) {
                        EventsUtil.logTappedKeepVelmerelPlus(UserStore.getSubData()?.plan_id)
                        profileViewModel.cancelReason.value = null
                        // Same navigation as the done button; only the logged event differs.
                        findNavController().navigate(CancelSubscriptionFragmentDirections.actionNavigationCancelReasonsToNavigationCancelSubscription())
                    }
                }
            }
        )

        return binding.root
    }

    override fun handleOnBackPressed(): Boolean {
        // Don't allow user to back out of this screen
        return true
    }

    override fun resetStack() {
        // Resets the whole graph-scoped view model, not just cancelReason.
        profileViewModel.reset()
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed view alive while the
        // fragment itself persists.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CancelSubscriptionFragment"
    }
}
