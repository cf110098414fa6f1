/*
 * While clicks are allowed, counts down once per second, unless timerJob exists and is cancelled.
 * It stops when updateCountdownText returns false.
 */
package com.velmerel.student.general

import kotlinx.coroutines.delay

suspend fun PracticalQuestionFragmentV1.`startAutoPlayTimer`() {
        if ((timerJob == null) || !timerJob!!.isCancelled) {
            while (allowClickInteraction) {
                if (!updateCountdownText()) {
                    break
                }
                delay(1000)
            }
        }
    }
