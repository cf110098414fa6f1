/*
 * Suspending startup step that only asks the fragment to fetch its question unlock status.
 */
package com.velmerel.student.ask

internal suspend fun AskQuestionFragment.launchInitialSearchesStep() {
    fetchQuestionUnlockStatus()
}
