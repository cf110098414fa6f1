/*
 * After a short delay, picks one outcome for a loaded question: the unlock paywall, a direct
 * unlock consume, the subscription sheet, or a load failure.
 */
package com.velmerel.student.snapsolve

import com.velmerel.student.util.FirebaseUtil
import kotlinx.coroutines.delay

internal class PaywallLaunchCheck(
    private val fragment: SnapQuestionFragment
) {

    suspend fun invokeSuspend() {
        if (fragment.isStateSaved) return
        delay(200L)
        if (fragment.snapsolveViewModel.loadedQuestion != null
            && fragment.snapsolveViewModel.loadedQuestion?.questionMetadata != null
        ) {
            // A null unlockPoints value counts as zero, so it leads to the subscription sheet.
            val userPoints: Int = fragment.mainViewModel.unlockPoints.getValue() ?: 0
            // When the user has points and the unlock system is on, unlocksPaywallEnabled chooses
            // between showing the paywall sheet and consuming an unlock directly.
            if (userPoints > 0 && FirebaseUtil.unlockSystemEnabled) {
                if (FirebaseUtil.unlocksPaywallEnabled) {
                    fragment.launchPaywallBottomSheetDialog()
                } else {
                    fragment.attemptProcessConsume()
                }
            } else {
                // Launch the subscription sheet!
                fragment.launchSubscriptionDialog(showModal = false)
            }
        } else {
            fragment.loadFailure()
        }
    }
}
