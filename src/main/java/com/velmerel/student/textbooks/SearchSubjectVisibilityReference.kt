/*
 * Wraps the fragment's search subject visibility handler as a function value, passing each
 * SearchSubject straight to the fragment.
 */
package com.velmerel.student.textbooks

import com.velmerel.student.textbooks.data.SearchSubject

internal class SearchSubjectVisibilityReference (
    receiver: SearchFragment
) : (SearchSubject) -> Unit {
    val receiver: SearchFragment

    init {
        this.receiver = receiver
    }

    override fun invoke(p1: SearchSubject) {
        return receiver.handleSearchSubjectVisibility(p1)
    }
}
