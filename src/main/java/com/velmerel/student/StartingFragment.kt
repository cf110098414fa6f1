package com.velmerel.student

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.UnlockActionDialog
import com.velmerel.student.tutorial.UpgradeTutorialDialog
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OnAdEventListener
import com.velmerel.student.util.RemoteConfigUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class StartingFragment : Fragment() {

    protected abstract val appFeature: AppFeature
    protected abstract val appSectionLaunchLocation: EventsUtil.AppSectionParam

    protected val mainViewModel: MainViewModel by activityViewModels()
    private var unlockActionDialog: UnlockActionDialog? = null

    /**
     * If the user is logged in, return false.
     * If the user is not logged in, show the sign up modal and return true.
     */
    protected fun showSignUpModal(modalSource: EventsUtil.SignUpDialogSource? = null): Boolean {
        // Returns true when the sign-up modal is shown instead, so callers should stop their
        // action.
        if (!mainViewModel.isLoggedIn()) {
            (requireActivity() as MainActivity).showSignUpModal(
                    appFeature,
                    modalSource
            )
            return true
        }

        return false
    }

    /**
     * Only trigger startup steps for the default nav tab fragment.
     */
    protected open fun handleDefaultNavTab() {
        // Only trigger actions if this is defaultNavTab
        if (RemoteConfigUtil.defaultNavTab != appFeature) {
            return
        }

        // Only Run once
        if (mainViewModel.appStartupTriggered == true) {
            return
        }

        // When no subscription data has loaded yet, no ads are preloaded for this startup, and the
        // steps below still run.
        mainViewModel.subscriptionData?.let {
            if (!it.isActive() && RemoteConfigUtil.unlockSystemEnabled) {
                MobileAdsUtil.checkForForms(requireActivity()) {
                    if (!isAdded) return@checkForForms

                    // Preload rewarded ads once the forms check has finished
                    MobileAdsUtil.loadRewardedAd("YOUR_REWARDED_AD_UNIT_ID", requireContext())
                    MobileAdsUtil.loadRewardedAd("YOUR_FOLLOW_UP_REWARDED_AD_UNIT_ID", requireContext(), object : OnAdEventListener {
                        override fun onAdError(adError: AdError) {
                            // The ad callback can arrive after this fragment is detached;
                            // requireContext() would then throw, so the event is dropped.
                            if (!isAdded) return

                            mainViewModel.showUnlockBannerIfReady(requireContext())
                        }

                        override fun onAdRewarded(rewardItem: RewardItem) {
                            if (!isAdded) return

                            mainViewModel.showUnlockBannerIfReady(requireContext())
                        }
                    })
                }
            }
        }

        val hasUpgradeTutorialBeenViewed = UserStore.getUpgradeTutorialViewed(requireContext())
        if (RemoteConfigUtil.shouldViewPhaseTwoUpdateTutorial()
                && !hasUpgradeTutorialBeenViewed) {
            // Marked as viewed before it is displayed, so the tutorial is not shown a second time
            // even if displaying it does not complete.
            UserStore.setUpgradeTutorialViewed(requireContext())

            UpgradeTutorialDialog.display(parentFragmentManager)
        }

        // Opened from the unlock reminder notification, show unlock action dialog
        if (mainViewModel.unlockAvailableAction == true) {
            // Cleared before the dialog is launched, so a later call of this method on the same
            // view model does not treat the notification tap as pending again.
            mainViewModel.unlockAvailableAction = false
            EventsUtil.logTappedUnlockReminderNotification()
            launchUnlockActionDialog()
        }

        // Set only at the end and only for the default tab; the early returns above leave the flag
        // unset, so another fragment's call can still run these steps.
        mainViewModel.appStartupTriggered = true
    }

    /**
     * Show unlock action dialog to user
     */
    protected open fun launchUnlockActionDialog() {
        // Previous action dialog is not visible
        unlockActionDialog.let {
            // A new dialog is shown only when none has been created or the earlier one is not
            // visible, so repeated taps do not stack dialogs.
            if (it == null || (it != null && !it!!.isVisible)) {
                // Disable nav bar interaction
                mainViewModel.setNavBarClickable(false)

                unlockActionDialog = UnlockActionDialog.display(parentFragmentManager, appSectionLaunchLocation)
                unlockActionDialog?.setOnDismissListener(this::onUnlockActionDialogDismiss)
            }
        }
    }

    /**
     * Re-enable nav bar interaction
     */
    private fun onUnlockActionDialogDismiss(dialog: DialogInterface) {
        // Undoes the nav bar lock set when the dialog was launched.
        mainViewModel.setNavBarClickable(true)
    }
}
