/*
 * Runs one typeahead search when its timer fires, cancelling any earlier live search job and then
 * launching a new one in the fragment's search scope for this term.
 */
package com.velmerel.student.textbooks

import android.util.Log
import com.apollographql.apollo3.api.Optional
import java.util.TimerTask
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class TypeaheadSearchTask(
    private val fragment: SearchFragment,
    private val searchTerm: String
) : TimerTask() {
    override fun run() {
        // Only a job that is still live gets cancelled, and the field is cleared before the new
        // job is assigned.
        if (fragment.typeaheadJob != null && (fragment.typeaheadJob?.isCancelled == false)) {
            fragment.typeaheadJob?.cancel()
            fragment.typeaheadJob = null
        }
        // The job is stored so a later task can cancel this one; the body checks its own isActive.
        fragment.typeaheadJob = fragment.launchSearchScope.launch {
            if (isActive) {
                // The view binding or attachment may be gone by the time the task runs, and then
                // the search is skipped.
                if (fragment._binding == null || !fragment.isAdded) {
                    return@launch
                }
                // Resets the fetch page index to 0 before searching the new term.
                fragment.textbooksViewModel.setFetchPageIndex(0)
                Log.d("SearchFragment", "Searching for: $searchTerm")
                fragment.typeaheadAlgoliaSearch(
                    Optional.presentIfNotNull(searchTerm)
                )
            }
        }
    }
}
