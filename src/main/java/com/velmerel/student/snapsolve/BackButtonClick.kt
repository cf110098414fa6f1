/*
 * Click handler that calls the activity's back navigation only while the fragment's
 * allowClickInteraction flag is true.
 */
package com.velmerel.student.snapsolve

import android.view.View

internal class BackButtonClick(
    private val fragment: SnapQuestionFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) fragment.requireActivity().onBackPressed()
    }
}
