package com.velmerel.student.textbooks

/**
 * Hands straight off to fetchQuestionUnlockStatus, with no arguments of its own.
 */
private suspend fun QuestionFragment.launchInitialSearchesUnlock() {
    fetchQuestionUnlockStatus()
}
