/*
 * Picks which paywall to present for a loaded question after a 200 ms pause. With unlock points
 * and the unlock system enabled, it shows the unlock bottom sheet or consumes directly. Otherwise
 * it opens the subscription dialog.
 */
package com.velmerel.student.general

import com.velmerel.student.util.RemoteConfigUtil
import kotlinx.coroutines.delay

internal suspend fun launchPaywallCheck(v: QAQuestionFragmentV1) {
    if (v.isStateSaved)
        return

    // short pause before deciding which paywall to show
    delay(200L)

    if (v.qaQuestionViewModel.loadedAskQuestion == null) {
        v.loadFailure()
        return
    }

    if ((v.mainViewModel.unlockPoints.value ?: 0) > 0 && RemoteConfigUtil.unlockSystemEnabled) {
        if (RemoteConfigUtil.unlocksPaywallEnabled) {
            v.launchPaywallBottomSheetDialog()
        } else {
            v.attemptProcessConsume()
        }
    } else {
        v.launchSubscriptionDialog(false)
    }
}
