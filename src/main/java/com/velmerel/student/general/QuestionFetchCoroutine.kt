/*
 * Fetches question data through the fragment for the slug given at construction.
 */
package com.velmerel.student.general

class QuestionFetchCoroutine(private val fragment: PracticalQuestionFragmentV1, private val slug: String) {
    suspend fun execute() {
        fragment.fetchQuestionData(slug)
    }
}
