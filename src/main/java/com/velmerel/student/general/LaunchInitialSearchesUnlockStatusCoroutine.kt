/*
 * Wraps the fragment's unlock-status fetch as a single suspending call.
 */
package com.velmerel.student.general

class LaunchInitialSearchesUnlockStatusCoroutine(private val fragment: PracticalQuestionFragmentV1) {
    suspend fun execute() {
        fragment.fetchQuestionUnlockStatus()
    }
}
