/*
 * Delegates to the fragment's fetchSubData and suspends until it returns.
 */
package com.velmerel.student.general

class ExtraDataFetchSubDataCoroutine(private val fragment: PracticalQuestionFragmentV1) {
    suspend fun execute() {
        fragment.fetchSubData()
    }
}
