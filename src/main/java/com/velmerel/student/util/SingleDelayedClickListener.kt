package com.velmerel.student.util

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.math.abs

/**
 *  OnClickListener to prevent the click action from being replicated without waiting for a small delay.
 *
 *  Example usage on a button:
 *
 *  button.setOnClickListener (SingleDelayedClickListener(1000) { view ->
 *      //Insert code to perform here
 *  })
 */
class SingleDelayedClickListener(private val delayMillis: Long = 500L, private val function: (v: View) -> Unit) : SingleAction(), View.OnClickListener {

    override fun onClick(v: View?) {
        // A null view is ignored and leaves the shared lock untouched.
        v?.let {
            if (isActionEnabled) {
                isActionEnabled = false

                // The view also stops taking clicks. Both flags are restored together on the main
                // thread after the delay.
                it.isClickable = false
                val delayedMillis: Long = abs(delayMillis)
                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    it.isClickable = true
                    isActionEnabled = true
                }, delayedMillis)

                // Re-enabling is already scheduled, so a throwing function still releases the
                // lock.
                function(it)
            }
        }
    }
}
