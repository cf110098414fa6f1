/*
 * Runs a one-time startup sequence for navigation tabs, but only in the tab whose feature matches
 * the remote-configured default. Subclasses supply the feature and launch location. The
 * activity-scoped MainViewModel holds the flags that decide which dialogs appear: startup
 * triggered, sign-up reward notice, referrals and pending unlock action. For a non-active
 * subscription with the unlock system enabled, it checks consent forms, preloads two rewarded ads,
 * then asks the view model to show the unlock banner. The unlock action dialog disables nav-bar
 * clicks until it is dismissed.
 */
package com.velmerel.student

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.ReferralNoticeDialog
import com.velmerel.student.general.UnlockActionDialog
import com.velmerel.student.tutorial.UpgradeTutorialDialog
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OnAdEventListener
import com.velmerel.student.util.RemoteConfigUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class NavStartingFragment : NavTabBaseFragment() {
    private var unlockActionDialog: UnlockActionDialog? = null

    protected val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Returns true when the user is logged out and the activity's sign-up modal was opened, so
     * callers can abandon their action. Returns false when logged in.
     */
    protected fun showSignUpModal(modalSource: EventsUtil.SignUpDialogSource? = null): Boolean {
        if (! mainViewModel.isLoggedIn()) {
            (requireActivity() as MainActivity).showSignUpModal(appFeature, modalSource)
            return true
        }
        return false
    }

    protected open fun handleDefaultNavTab() {
        // Every other tab returns here, so only one tab runs the sequence.
        if (RemoteConfigUtil.defaultNavTab != appFeature) {
            return
        }

        // The flag is set at the end, so recreating this fragment skips the sequence while the
        // activity's view model lives.
        if (mainViewModel.appStartupTriggered == true) {
            return
        }

        val subscriptionData = mainViewModel.subscriptionData

        // Null subscription data skips the ad preload entirely.
        if (subscriptionData != null && !subscriptionData.isActive() && RemoteConfigUtil.unlockSystemEnabled) {
            MobileAdsUtil.checkForForms(requireActivity()) {
                // The callback can arrive after the fragment detaches, and
                // requireActivity/requireContext would throw then.
                if (! isAdded) {
                    return@checkForForms
                }

                // pre-load ads
                MobileAdsUtil.loadRewardedAd("YOUR_REWARDED_AD_UNIT_ID_1", requireContext())
                MobileAdsUtil.loadRewardedAd(
                    "YOUR_REWARDED_AD_UNIT_ID_2",
                    requireContext(),
                    object : OnAdEventListener {
                        // Reward and error both lead to the same banner check, so a failed load
                        // does not block it.
                        override fun onAdRewarded(rewardItem: RewardItem) {
                            if (! isAdded) {
                                return
                            }

                            mainViewModel.showUnlockBannerIfReady(requireContext())
                        }

                        override fun onAdError(adError: AdError) {
                            if (! isAdded) {
                                return
                            }

                            mainViewModel.showUnlockBannerIfReady(requireContext())
                        }
                    })
            }
        }

        // Marked as viewed before it is displayed, so the tutorial opens once.
        if (RemoteConfigUtil.shouldViewPhaseTwoUpdateTutorial() && ! UserStore.getUpgradeTutorialViewed(requireContext())) {
            UserStore.setUpgradeTutorialViewed(requireContext())
            UpgradeTutorialDialog.display(parentFragmentManager)
        }

        // Set by a log in or sign up that granted unlocks; shown once.
        if (mainViewModel.displaySignUpRewardNotice) {
            mainViewModel.displaySignUpRewardNotice = false
            ReferralNoticeDialog.display(parentFragmentManager, null, true)
        }

        // Referrals that joined since the last check (queried at the signed-in start); each is noticed once.
        mainViewModel.referrals?.takeIf { it.isNotEmpty() }?.let { referrals ->
            UserStore.setLatestReferralCheckTime(requireContext())
            // One notice dialog per referral, opened back to back. The check time is saved first.
            referrals.forEach { ReferralNoticeDialog.display(parentFragmentManager, it, false) }
        }

        // The flag is consumed before launching, so the dialog is not reopened on a later pass.
        if (mainViewModel.unlockAvailableAction == true) {
            mainViewModel.unlockAvailableAction = false
            EventsUtil.logTappedUnlockReminderNotification()

            launchUnlockActionDialog()
        }

        mainViewModel.appStartupTriggered = true
    }

    protected open fun launchUnlockActionDialog() {
        // Prevents a second dialog while one is visible. A dismissed or hidden one is replaced.
        if (unlockActionDialog == null || ! unlockActionDialog !!.isVisible) {
            mainViewModel.setNavBarClickable(false)

            unlockActionDialog = UnlockActionDialog.display(parentFragmentManager, appSectionLaunchLocation)
            // The dismiss listener re-enables the nav bar disabled above. Without it the bar would
            // stay unclickable.
            unlockActionDialog?.setOnDismissListener(this ::onUnlockActionDialogDismiss)
        }
    }

    private fun onUnlockActionDialogDismiss(di: DialogInterface) {
        mainViewModel.setNavBarClickable(true)
    }

    protected abstract val appFeature: AppFeature
    protected abstract val appSectionLaunchLocation: EventsUtil.AppSectionParam
}
