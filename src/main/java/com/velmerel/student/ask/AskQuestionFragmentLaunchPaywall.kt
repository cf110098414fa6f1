package com.velmerel.student.ask

import com.velmerel.student.util.FirebaseUtil
import kotlinx.coroutines.delay

/**
 * After a short delay, shows the unlock paywall or consumes an unlock when unlock points are available
 * and the unlock system is enabled; otherwise shows the subscription dialog.
 */
internal suspend fun AskQuestionFragment.launchPaywallAfterDelay() {
    // Skipped once state is saved, since showing a dialog after that point can throw.
    if (isStateSaved) return
    delay(200)
    if (isStateSaved) return
    // A null points value counts as zero, so the subscription dialog is shown.
    val unlockPoints = mainViewModel.unlockPoints.value ?: 0
    if (unlockPoints > 0 && FirebaseUtil.unlockSystemEnabled) {
        if (FirebaseUtil.unlocksPaywallEnabled) {
            launchPaywallBottomSheetDialog()
        } else {
            attemptProcessConsume()
        }
    } else {
        launchSubscriptionDialog(false)
    }
}
