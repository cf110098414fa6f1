/*
 * Click handler for the use-unlock button: logs the tap under the fragment's tag, then hands
 * control to the fragment's unlock-by-ad-video routine.
 */
package com.velmerel.student.general

import android.util.Log
import android.view.View

/**
 * "Use Unlock" button clicked
 */
internal class LaunchPaywallUseUnlockClick internal constructor(
    private val fragment: PracticalQuestionFragmentV1,
) : (View) -> Unit {
    override fun invoke(view: View) {
        Log.d(
            fragment.TAG,
            "Clicked the Use Unlock Button"
        )
        fragment.useUnlockAdVideo()
    }
}
