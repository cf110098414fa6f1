/*
 * Click handler that logs the tap and starts the fragment's unlock ad video flow, without checking
 * allowClickInteraction.
 */
package com.velmerel.student.snapsolve

import android.util.Log
import android.view.View

internal class UseUnlockButtonClick(
    private val fragment: SnapQuestionFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        Log.d("SnapQuestionFragment", "Clicked the Use Unlock Button")
        fragment.useUnlockAdVideo()
    }
}
