/*
 * Suspends on the fragment's neighboring-question fetch for the loaded question id, or null when
 * none is loaded.
 */
package com.velmerel.student.general

class ExtraDataFetchNeighboringQuestionsCoroutine(private val fragment: PracticalQuestionFragmentV1) {
    suspend fun execute() {
        fragment.fetchNeighboringQuestions(fragment.practicalQuestionViewModel.loadedTextbookQuestion?.id)
    }
}
