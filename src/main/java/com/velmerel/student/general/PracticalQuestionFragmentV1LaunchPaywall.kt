package com.velmerel.student.general

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velmerel.student.util.RemoteConfigUtil
import kotlinx.coroutines.delay

/**
 * Monitor the view model to load & launch the paywall or subscription
 */
internal suspend fun PracticalQuestionFragmentV1.launchPaywallLoop() {
    // Skip launching the paywall if its job was cancelled
    if (paywallJob != null && paywallJob!!.isCancelled) {
        // Returning here means the loop never starts, so nothing waits on the lifecycle.
        return
    }
    // repeatOnLifecycle suspends until the lifecycle is destroyed, rerunning this block on each
    // resume, so the paywall check repeats after every return to the foreground.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Do not try to draw once the fragment state has been saved
        if (isStateSaved) {
            return@repeatOnLifecycle
        }
        // The short delay lets the view model settle before the loaded question is read; a
        // cancelled scope stops here.
        delay(200)
        // Without a loaded question and its metadata the load has failed
        if (practicalQuestionViewModel.loadedTextbookQuestion == null || practicalQuestionViewModel.loadedTextbookQuestion?.questionMetadata == null) {
            loadFailure()
            return@repeatOnLifecycle
        }
        // Use an unlock point if one is available, otherwise offer the subscription
        val consumable = mainViewModel.unlockPoints.value ?: 0
        // A missing unlock count counts as zero, so the subscription dialog is shown instead.
        if (consumable > 0 && RemoteConfigUtil.unlockSystemEnabled) {
            if (RemoteConfigUtil.unlocksPaywallEnabled) {
                launchPaywallBottomSheetDialog()
            } else {
                attemptProcessConsume()
            }
        } else {
            launchSubscriptionDialog(false)
        }
    }
}
