/*
 * run() suspends while the fragment launches the initial searches for the given question slug.
 */
package com.velmerel.student.textbooks

class InitialSearchesCoroutine(
    private val fragment: QuestionFragment,
    private val questionSlug: String
) {
    suspend fun run() {
        fragment.launchInitialSearches(questionSlug)
    }
}
