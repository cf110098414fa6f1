/*
 * Handles rewarded-ad events for a QuestionFragment by driving its paywall sheet and its consume
 * step. A reward, or any ad error other than 57005, ends in attemptProcessConsume on the fragment.
 * Error 57005 instead disables the unlock button, shows the video lock overlay and starts loading
 * another rewarded ad.
 */
package com.velmerel.student.textbooks

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OnAdEventListener

class UnlockAdVideoListener(
    private val fragment: QuestionFragment
) : OnAdEventListener {
    override fun onAdError(adError: AdError) {
        val TAG = "QuestionFragment"
        Log.e(TAG, "Error with ad code: ${adError.code}, message: ${adError.message}.")
        // on error code 57005, lock the unlock button and load the rewarded ad again
        if (adError.code == 57005) {
            // The button and the overlay stay in this locked state until the inner listener below
            // runs.
            fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = false
            fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.VISIBLE
            val context = fragment.requireContext()
            val ADLIB_REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
            // Both callbacks of this inner listener restore the same UI, so the paywall is
            // unlocked again whether the reload fails or rewards. They check isAdded first because
            // the load finishes asynchronously and the binding may be gone by then.
            MobileAdsUtil.loadRewardedAd(ADLIB_REWARDED_AD_UNIT_ID, context, object : OnAdEventListener {
                override fun onAdError(adError: AdError) {
                    // can't be allowed if the fragment has become detached
                    if (!fragment.isAdded) return
                    fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                    fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                }

                override fun onAdRewarded(rewardItem: RewardItem) {
                    // can't be allowed if the fragment has become detached
                    if (!fragment.isAdded) return
                    fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                    fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                }
            })
        } else {
            // Here attemptProcessConsume gets true, while the reward path below relies on the
            // parameter's default.
            fragment.attemptProcessConsume(true)
        }
    }

    override fun onAdRewarded(rewardItem: RewardItem) {
        val TAG = "QuestionFragment"
        Log.d(TAG, "User earned the reward amount of ${rewardItem.amount}.")
        fragment.attemptProcessConsume()
    }
}
