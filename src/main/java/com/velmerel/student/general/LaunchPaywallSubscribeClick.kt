/*
 * Click handler for the subscribe button: logs the tap under the fragment's tag, then asks the
 * fragment to open its subscription dialog.
 */
package com.velmerel.student.general

import android.util.Log
import android.view.View

/**
 * "Subscribe" button clicked
 */
internal class LaunchPaywallSubscribeClick internal constructor(
    private val fragment: PracticalQuestionFragmentV1,
) : (View) -> Unit {
    override fun invoke(view: View) {
        Log.d(
            fragment.TAG,
            "Clicked the Subscribe Button"
        )
        fragment.launchSubscriptionDialog(true)
    }
}
