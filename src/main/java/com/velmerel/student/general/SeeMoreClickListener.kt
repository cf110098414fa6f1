/*
 * Supplies a See More click handler that logs the tap and expands the user's question, and the
 * trailing Unit makes the lambda return Unit.
 */
package com.velmerel.student.general

import android.util.Log
import android.view.View

internal val QAQuestionFragmentV1.seeMoreClickListener get() = { _: View ->
    Log.d(TAG, "Clicked on the See More button.")
    expandUserQuestion()
    Unit
}
