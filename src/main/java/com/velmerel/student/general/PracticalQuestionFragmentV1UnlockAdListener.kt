/*
 * Handles the results of a rewarded unlock ad shown from PracticalQuestionFragmentV1. A reward
 * calls attemptProcessConsume(). An error other than code 57005 calls attemptProcessConsume(true).
 * Code 57005 instead locks the unlock button under its overlay and starts loading a fresh rewarded
 * ad. That ad's listener lifts the lock only if the fragment is still attached. All UI changes go
 * through the fragment's binding.
 */
package com.velmerel.student.general

import android.util.Log
import android.view.View

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OnAdEventListener

/**
 * Unlock ad listener for PracticalQuestionFragmentV1
 */
class PracticalQuestionFragmentV1UnlockAdListener(
    private val fragment: PracticalQuestionFragmentV1
) : OnAdEventListener {
    
    override fun onAdError(adError: AdError) {
        Log.e(fragment.TAG, "Error with ad code: ${adError.code}, message: ${adError.message}.")
        // Only code 57005 takes the reload path; every other error code falls through to the else
        // branch.
        if (adError.code == 57005)  {
            // disable button until new ad is loaded, no timeout
            fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = false
            fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.VISIBLE
            MobileAdsUtil.loadRewardedAd("ca-app-pub-0000000000000000/0000000000",
                fragment.requireContext(),
                object : OnAdEventListener {
                    // Both a failure and a reward on the new ad re-enable the button, so the lock
                    // is lifted whichever way the load resolves.
                    override fun onAdError(adError: AdError) {
                        // The load callback can arrive after the fragment is removed, so UI
                        // updates are skipped when it is no longer added.
                        if (!fragment.isAdded) return
                        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                    }

                    override fun onAdRewarded(rewardItem: RewardItem) {
                        if (!fragment.isAdded) return
                        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                    }
                })
        } else {
            fragment.attemptProcessConsume(true)
        }
    }

    override fun onAdRewarded(rewardItem: RewardItem) {
        // Handle the reward.
        val rewardAmount = rewardItem.amount
        Log.d(fragment.TAG, "User earned the reward amount of $rewardAmount.")
        fragment.attemptProcessConsume()
    }
}
