/*
 * Runs the fragment's recently-viewed checks, then shows the pre-search UI, in that order.
 */
package com.velmerel.student.textbooks

internal class SearchFragmentOnCreateViewCoroutine(
    private val fragment: SearchFragment
) {
    suspend fun run() {
        fragment.processRecentlyViewedChecks()
        fragment.showPreSearchUI()
    }
}
