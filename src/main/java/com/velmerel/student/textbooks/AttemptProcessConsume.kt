/*
 * Asks processConsume to consume one unit, passing freebie through as showWatchVideo.
 */
package com.velmerel.student.textbooks

private suspend fun QuestionFragment.attemptProcessConsume(freebie: Boolean) {
    processConsume(consume = 1, showWatchVideo = freebie)
}
