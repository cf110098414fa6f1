package com.velmerel.student.general

import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.OnAdEventListener

/**
 * Listener for the ad events - when watching the ad. Re-enables the unlock button and hides the video lock overlay.
 */
class LaunchPaywallAdListener internal constructor(
    private val fragment: PracticalQuestionFragmentV1,
) : OnAdEventListener {
    override fun onAdError(adError: AdError) {
        // Ad callbacks can arrive after the fragment is detached, when the binding is no longer
        // usable.
        if (!fragment.isAdded) {
            return
        }
        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }

    /**
     * A reward restores the same UI state as an error; only the overlay and button are reset here.
     */
    override fun onAdRewarded(rewardItem: RewardItem) {
        if (!fragment.isAdded) {
            return
        }
        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }
}
