/*
 * Ad event listener for the fragment's paywall bottom sheet. An ad error and a granted reward have
 * the same effect: each re-enables the use-unlock button and hides the video lock overlay.
 */
package com.velmerel.student.ask

import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.OnAdEventListener

class UseUnlockAdVideoAdEventListener internal constructor(private val fragment: AskQuestionFragment) : OnAdEventListener {
    override fun onAdError(adError: AdError) {
        // Ad callbacks can arrive after the fragment is removed, so the isAdded check skips the
        // view updates then.
        if (!fragment.isAdded) return
        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }
    override fun onAdRewarded(rewardItem: RewardItem) {
        if (!fragment.isAdded) return
        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }
}
