/*
 * Suspending wrapper that runs the fragment's launchInitialSearches with the slug captured at
 * construction.
 */
package com.velmerel.student.snapsolve

internal class InitialSearchesLaunch(
    private val fragment: SnapQuestionFragment,
    private val questionSlug: String
) {

    suspend fun invokeSuspend() {
        fragment.launchInitialSearches(questionSlug)
    }
}
