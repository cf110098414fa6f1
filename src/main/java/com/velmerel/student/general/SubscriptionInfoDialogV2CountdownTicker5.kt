package com.velmerel.student.general

import kotlinx.coroutines.delay

/**
 * Refreshes the dialog's countdown text every second until the surrounding coroutine is cancelled.
 */
private suspend fun SubscriptionInfoDialogV2.runCountdown5() {
    while (true) {
        this.updateCountdownText()
        delay(1000L)
    }
}
