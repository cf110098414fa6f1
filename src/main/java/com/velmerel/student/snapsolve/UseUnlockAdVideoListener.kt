/*
 * Handles the rewarded video a user watches before using an unlocked solution. Earning the reward
 * logs it and calls attemptProcessConsume with its default argument. For the error code named
 * below, it disables the use button behind an overlay and reloads the ad, and either answer from
 * that load unlocks the button again. Any other error also calls attemptProcessConsume, passing
 * true.
 */
package com.velmerel.student.snapsolve

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OnAdEventListener

/**
 * [OnAdEventListener] that handles the ad video necessary to use the unlocked solution
 * */
class UseUnlockAdVideoListener(
    private val fragment: SnapQuestionFragment
) : OnAdEventListener {

    override fun onAdError(adError: AdError) {
        Log.e("SnapQuestionFragment", "Error with ad code: " + adError.code + ", message: " + adError.message + ".")
        // 57005: the rewarded ad is not loaded yet, so lock the button and load it
        if (adError.code == 57005) {
            // The button stays locked while the reload runs, so the user cannot ask for the video
            // again before one is loaded.
            with(fragment.binding.paywallBottomSheet) {
                useUnlockButton.isEnabled = false
                videoLockOverlay.visibility = View.VISIBLE
            }

            MobileAdsUtil.loadRewardedAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", fragment.requireContext(), object :
                OnAdEventListener {
                override fun onAdError(adError: AdError) {
                    // The load answer may arrive after the fragment has left its host, so it
                    // returns before touching the binding.
                    if (!fragment.isAdded) return

                    with(fragment.binding.paywallBottomSheet) {
                        useUnlockButton.isEnabled = true
                        videoLockOverlay.visibility = View.GONE
                    }
                }

                override fun onAdRewarded(rewardItem: RewardItem) {
                    if (!fragment.isAdded) return

                    // A successful load unlocks the button just as a failed one does.
                    with(fragment.binding.paywallBottomSheet) {
                        useUnlockButton.isEnabled = true
                        videoLockOverlay.visibility = View.GONE
                    }
                }
            })
        } else {
            // Other errors do not stop the user, since consumption is still attempted.
            fragment.attemptProcessConsume(true)
        }
    }

    override fun onAdRewarded(rewardItem: RewardItem) {
        Log.d("SnapQuestionFragment", "User earned the reward amount of " + rewardItem.amount + ".")
        fragment.attemptProcessConsume()
    }

}
