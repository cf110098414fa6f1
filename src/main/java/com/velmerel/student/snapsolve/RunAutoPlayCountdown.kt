/*
 * Unless timerJob is already cancelled, ticks the countdown every second until updateCountdownText
 * returns false.
 */
package com.velmerel.student.snapsolve

import kotlinx.coroutines.delay

suspend fun SnapQuestionFragment.runAutoPlayCountdown() {
    if (timerJob?.isCancelled == true) {
        return
    }
    while(updateCountdownText()) {
        delay(1000)
    }
}
