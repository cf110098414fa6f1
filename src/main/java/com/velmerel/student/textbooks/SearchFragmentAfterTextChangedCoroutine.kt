/*
 * Runs the fragment's recently-viewed checks first, then shows its pre-search UI.
 */
package com.velmerel.student.textbooks

internal class SearchFragmentAfterTextChangedCoroutine(
    private val fragment: SearchFragment
) {
    suspend fun run() {
        fragment.processRecentlyViewedChecks()
        fragment.showPreSearchUI()
    }
}
