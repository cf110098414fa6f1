/*
 * Ad callbacks for the unlock flow. An ad error and a reward both re-enable the unlock button and
 * hide the video lock overlay.
 */
package com.velmerel.student.snapsolve

import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.util.OnAdEventListener

internal class UnlockAdEventListener(
    private val fragment: SnapQuestionFragment
) : OnAdEventListener {

    override fun onAdError(error: AdError) {
        // Either callback can arrive after the fragment is detached, so each returns early unless
        // the fragment is still added before touching binding.
        if (!fragment.isAdded) return
        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }

    override fun onAdRewarded(item: RewardItem) {
        if (!fragment.isAdded) return
        fragment.binding.paywallBottomSheet.useUnlockButton.isEnabled = true
        fragment.binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
    }
}
