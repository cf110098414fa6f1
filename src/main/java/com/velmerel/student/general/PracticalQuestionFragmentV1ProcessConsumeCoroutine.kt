/*
 * Suspend entry point that runs processConsume on the fragment within the caller's coroutine.
 */
package com.velmerel.student.general

/**
 * Always consumes exactly one unit; the caller only chooses freebie.
 */
internal suspend fun PracticalQuestionFragmentV1.processConsumeCoroutine(freebie: Boolean) {
    processConsume(1, freebie)
}
