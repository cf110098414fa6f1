/*
 * Click handler that passes the clicked view on to the fragment's navigateToNextNeighbor.
 */
package com.velmerel.student.general

import android.view.View

internal class NavigateToNextNeighborFunction(
    private val fragment: PracticalQuestionFragmentV1,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateToNextNeighbor(view)
    }
}
