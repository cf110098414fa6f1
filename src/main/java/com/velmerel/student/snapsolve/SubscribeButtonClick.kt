/*
 * Click handler that logs the tap and opens the subscription dialog as a modal. The paywall check
 * opens the same dialog non-modal.
 */
package com.velmerel.student.snapsolve

import android.util.Log
import android.view.View

internal class SubscribeButtonClick(
    private val fragment: SnapQuestionFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        Log.d("SnapQuestionFragment", "Clicked the Subscribe Button")
        // Launch the subscription sheet!
        fragment.launchSubscriptionDialog(showModal = true)
    }
}
