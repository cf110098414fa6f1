package com.velmerel.student.general

/**
 * Runs the initial searches for the textbook question with the given slug
 */
internal suspend fun PracticalQuestionFragmentV1.onViewCreatedInitialSearches(qSlug: String) {
    // Suspends until the initial searches finish.
    launchInitialSearches(qSlug)
}
