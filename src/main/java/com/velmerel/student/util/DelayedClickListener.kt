package com.velmerel.student.util

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * ClickListener that makes the clicked view unclickable for a while after each click, delay is in milliseconds
 */
class DelayedClickListener(
        /**
         * time before the clicked view becomes clickable again
         */
        private val delayMillis: Long = 500L,
        private val function: (View?) -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        view?.also {
            it.isClickable = false
            // Re-enables the view after the delay on the main looper; abs keeps a negative delay
            // from making the re-enable happen immediately.
            Handler(Looper.getMainLooper()).postDelayed(
                    {
                        it.isClickable = true
                    }, Math.abs(delayMillis))
        }
        // Runs even when the view is null, in which case no clickability is changed.
        function(view)
    }
}
