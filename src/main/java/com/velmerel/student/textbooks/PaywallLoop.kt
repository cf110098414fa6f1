/*
 * Runs the paywall decision block each time the fragment reaches RESUMED and cancels it when the
 * fragment leaves that state, unless the paywall job was already cancelled.
 */
package com.velmerel.student.textbooks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PaywallLoop(private val fragment: QuestionFragment) {
    suspend fun run() {
        if (fragment.paywallJob?.isCancelled == true) return
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PaywallResumedBlock(fragment).run()
        }
    }
}
