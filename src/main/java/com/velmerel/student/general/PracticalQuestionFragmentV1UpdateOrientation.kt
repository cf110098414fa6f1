/*
 * Suspends one millisecond, then prompts for a review only if the fragment is still attached and
 * has a binding.
 */
package com.velmerel.student.general

import kotlinx.coroutines.delay

/**
 * Orientation timing helper for PracticalQuestionFragmentV1
 */
suspend fun PracticalQuestionFragmentV1.updateOrientationAfterDelay() {
    delay(1)
    if (isAdded && _binding != null) {
        promptReviewIfNeeded()
    }
}
