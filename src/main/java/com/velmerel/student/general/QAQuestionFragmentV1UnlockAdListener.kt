/*
 * Implements OnAdEventListener for the fragment's paywall bottom sheet and writes to the
 * fragment's binding in both callbacks. It keeps no state of its own beyond the fragment
 * reference.
 */
package com.velmerel.student.general

import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.OnAdEventListener

/**
 * Whether the ad fails or pays out, the paywall returns to the same state: the unlock button is
 * enabled again and the lock overlay is hidden.
 */
class QAQuestionFragmentV1UnlockAdListener internal constructor(@JvmField val receiver: QAQuestionFragmentV1) : OnAdEventListener {
    override fun onAdError(adError: AdError) {
        // Ad callbacks can arrive after the fragment is detached, and touching binding then would
        // fail, so they are ignored.
        if (!receiver.isAdded) return
        receiver.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        receiver.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }

    /**
     * Same isAdded guard as onAdError; the RewardItem is never read, so every reward has the same
     * effect.
     */
    override fun onAdRewarded(rewardItem: RewardItem) {
        if (!receiver.isAdded) return
        receiver.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        receiver.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }
}
