/*
 * Wraps the fragment's report handler as a (View?) -> Unit function, storing only the fragment and
 * passing the view through unchanged.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards to reportButtonOnClick, the same target as QAQuestionFragmentV1ReportClick.
 */
internal class QAQuestionFragmentV1ReportV2Click(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.reportButtonOnClick(view)
    }
}
