package com.velmerel.student.general

/**
 * Always consumes exactly one unit; the caller only chooses freebie.
 */
internal suspend fun PracticalQuestionFragmentV1.attemptProcessConsume(freebie: Boolean) {
    processConsume(1, freebie)
}
