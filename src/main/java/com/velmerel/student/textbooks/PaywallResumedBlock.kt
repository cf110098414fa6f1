/*
 * After a short delay, picks the paywall step for the loaded question: the unlock sheet, a direct
 * unlock, the subscription dialog, or a load failure.
 */
package com.velmerel.student.textbooks

import kotlinx.coroutines.delay

import com.velmerel.student.util.FirebaseUtil

class PaywallResumedBlock(private val fragment: QuestionFragment) {
    suspend fun run() {
        if (fragment.isStateSaved) return
        delay(200L)
        if (fragment.textbooksViewModel.loadedQuestion != null && fragment.textbooksViewModel.loadedQuestion?.questionMetadata != null) {
            // A missing points value counts as zero, so the user is sent to the subscription
            // dialog.
            val userPointsValue = fragment.mainViewModel.unlockPoints.value ?: 0
            if (userPointsValue > 0 && FirebaseUtil.unlockSystemEnabled) {
                if (FirebaseUtil.unlocksPaywallEnabled) {
                    fragment.launchPaywallBottomSheetDialog()
                } else {
                    fragment.attemptProcessConsume()
                }
            } else {
                fragment.launchSubscriptionDialog(false)
            }
        } else {
            fragment.loadFailure()
        }
    }
}
