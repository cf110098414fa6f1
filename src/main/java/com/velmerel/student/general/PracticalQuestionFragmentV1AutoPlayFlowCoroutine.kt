/*
 * Suspends the calling coroutine until startAutoPlayTimer finishes, running the timer through
 * whenResumed on the fragment's lifecycle.
 */
package com.velmerel.student.general

import androidx.lifecycle.whenResumed

suspend fun PracticalQuestionFragmentV1.autoPlayFlowCoroutine() {
        // The timer runs only while the lifecycle is resumed and suspends otherwise.
        whenResumed {
            startAutoPlayTimer()
        }
    }
