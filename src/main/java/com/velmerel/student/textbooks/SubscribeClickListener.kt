/*
 * Logs the click and opens the subscription dialog with true, whereas the paywall flow passes
 * false.
 */
package com.velmerel.student.textbooks

import android.util.Log
import android.view.View

class SubscribeClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        Log.d("QuestionFragment", "Clicked the Subscribe Button")
        fragment.launchSubscriptionDialog(true)
    }
}
