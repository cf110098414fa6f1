/*
 * Click handler that switches between fullscreen and portrait by checking the fragment's current
 * orientation. Clicks are ignored while allowClickInteraction is false.
 */
package com.velmerel.student.snapsolve

import android.content.res.Configuration
import android.util.Log
import android.view.View

internal class FullscreenButtonClick(
    private val fragment: SnapQuestionFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) {
            Log.d("SnapQuestionFragment", "Clicked fullscreen button")
            // Portrait goes fullscreen and landscape shrinks back. Any other orientation value,
            // such as undefined, makes the click do nothing.
            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                fragment.goFullScreen()
            } else if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.shrinkToPortraitMode()
            }
        }
    }
}
