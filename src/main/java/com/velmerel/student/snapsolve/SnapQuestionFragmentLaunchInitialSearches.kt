/*
 * Starts the unlock status lookup for the question through fetchQuestionUnlockStatus.
 */
package com.velmerel.student.snapsolve

private suspend fun SnapQuestionFragment.launchInitialSearchesUnlockStatus() {
            fetchQuestionUnlockStatus()
}
