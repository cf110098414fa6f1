/*
 * Click handler that passes the clicked view on to the fragment's requestButtonOnClick.
 */
package com.velmerel.student.general

import android.view.View

internal class RequestButtonClickFunction(
    private val fragment: PracticalQuestionFragmentV1,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requestButtonOnClick(view)
    }
}
