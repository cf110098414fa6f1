package com.velmerel.student.textbooks

import android.view.View

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.OnAdEventListener

class PaywallAdEventListener(private val fragment: QuestionFragment) : OnAdEventListener {
    override fun onAdError(adError: AdError) {
        // If we hit any error(canned or otherwise)
        // we should just remove loading and call it good
        if (!fragment.isAdded) {
            return
        }
        fragment.binding.paywallBottomSheet.useUnlockButton.setEnabled(true)
        fragment.binding.paywallBottomSheet.videoLockOverlay.setVisibility(View.GONE)
    }

    /**
     * Reward and error end in the same UI state: button enabled, overlay hidden.
     */
    override fun onAdRewarded(rewardItem: RewardItem) {
        // Re-enable the unlock button and hide the overlay once the reward is earned
        if (!fragment.isAdded) {
            return
        }
        fragment.binding.paywallBottomSheet.useUnlockButton.setEnabled(true)
        fragment.binding.paywallBottomSheet.videoLockOverlay.setVisibility(View.GONE)
    }
}
