/*
 * Click handler that passes the clicked view on to the fragment's navigateToPreviousNeighbor.
 */
package com.velmerel.student.general

import android.view.View

internal class NavigateToPreviousNeighborFunction(
    private val fragment: PracticalQuestionFragmentV1,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateToPreviousNeighbor(view)
    }
}
