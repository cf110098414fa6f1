package com.velmerel.student.textbooks

import kotlinx.coroutines.delay

suspend fun QuestionFragment.runAutoPlayCountdown() {
    val job = timerJob

    // Returns at once if the job was cancelled before the countdown started.
    if (job?.isCancelled == true) {
        // allow the job to exit if it was cancelled
        return
    }

    // tick the countdown once per second until it reports it is finished
    while (updateCountdownText()) {
        // One-second ticks; cancelling the job ends the loop at this suspension point.
        delay(1000L)
    }
}
