/*
 * Starts the initial loading work, which consists only of fetching the question's unlock status.
 */
package com.velmerel.student.general

internal suspend fun launchInitialSearches(v: QAQuestionFragmentV1) {
    v.fetchQuestionUnlockStatus()
}
