/*
 * Suspends until the fragment is resumed, then runs autoPlayFlowBlock on it.
 */
package com.velmerel.student.snapsolve

import androidx.lifecycle.whenResumed

suspend fun SnapQuestionFragment.startAutoPlayFlow() {
    whenResumed {
        autoPlayFlowBlock(this@startAutoPlayFlow)
    }
}
