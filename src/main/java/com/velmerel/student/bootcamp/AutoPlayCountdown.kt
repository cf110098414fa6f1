package com.velmerel.student.bootcamp

import kotlinx.coroutines.delay

internal class AutoPlayCountdown(
  private val fragment: BootcampVideoFragment
) {
  public suspend fun countdown() {
    val job = fragment.timerJob
    // A cancelled timer job means no countdown should run.
    if (job != null && job.isCancelled) return
    // Tick once per second until interaction is blocked or the countdown is done
    while (true) {
      // Stops when clicks are off or when updateCountdownText returns false.
      if (!fragment.allowClickInteraction || !fragment.updateCountdownText()) break
      delay(1000)
    }
  }
}
