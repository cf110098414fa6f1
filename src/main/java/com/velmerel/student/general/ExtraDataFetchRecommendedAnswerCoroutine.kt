/*
 * Suspends on the fragment's recommended-answer fetch for the loaded question id, or null when
 * none is loaded.
 */
package com.velmerel.student.general

class ExtraDataFetchRecommendedAnswerCoroutine(private val fragment: PracticalQuestionFragmentV1) {
    suspend fun execute() {
        fragment.fetchRecommendedAnswer(fragment.practicalQuestionViewModel.loadedTextbookQuestion?.id)
    }
}
