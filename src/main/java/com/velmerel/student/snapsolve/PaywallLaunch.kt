/*
 * Runs the paywall check each time the fragment's lifecycle reaches RESUMED, unless paywallJob is
 * already cancelled.
 */
package com.velmerel.student.snapsolve

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class PaywallLaunch(
    private val fragment: SnapQuestionFragment
) {

    suspend fun invokeSuspend() {
        if (fragment.paywallJob?.isCancelled == true) return
        // repeatOnLifecycle cancels the check when the fragment drops below RESUMED and starts it
        // again on the next resume.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PaywallLaunchCheck(fragment).invokeSuspend()
        }
    }
}
