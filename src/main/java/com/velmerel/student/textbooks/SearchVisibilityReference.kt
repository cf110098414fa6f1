/*
 * Passes a nullable visibility flag unchanged to the fragment's search visibility handler.
 */
package com.velmerel.student.textbooks

internal class SearchVisibilityReference(private val receiver: SearchFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        receiver.handleSearchVisibility(p1)
    }
}
