package com.velmerel.student.general.ui

import androidx.appcompat.app.AppCompatDialogFragment
import com.velmerel.student.util.EventsUtil

/**
 * Base of the app's dialogs. Each subclass sets its own style and window size; the dialog is an
 * AppCompat one, so the app's AppCompat themes given to setStyle apply to it.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog is logged again each time it returns to the front.
        setCurrentScreen()
    }

    /** Logs the actual dialog that is active, as [com.velmerel.student.BaseFragment] does. */
    private fun setCurrentScreen() {
        // Subclasses log under their own class names.
        EventsUtil.logCurrentScreen(javaClass.simpleName, javaClass.simpleName)
    }
}
