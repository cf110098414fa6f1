package com.velmerel.student.util

import android.os.Handler
import android.os.Looper
import kotlin.math.abs

/**
 *  [SingleDelayedAction] prevents an action from instantly replicating and invoking the function associated until a given amount of time.
 *
 *  @param delayMillis [Long] Set to 500 milliseconds by default
 *  @param function Specify the [Unit] to execute after the delay has been completed
 */
class SingleDelayedAction(private val delayMillis: Long = 500L, private val function: () -> Unit) : SingleAction() {

    /**
     *  This function is called when the action is triggered by an element
     */
    fun invoke() {
        // Triggers that arrive during the delay are dropped, not queued.
        if (isActionEnabled) {
            isActionEnabled = false

            // abs makes a negative delay act like its positive value, so -300 waits 300 ms.
            val delayedMillis: Long = abs(delayMillis)
            val handler: Handler = Handler(Looper.getMainLooper())
            // Re-enabling is posted before function runs, so the lock is released even if function
            // throws.
            handler.postDelayed({isActionEnabled = true}, delayedMillis)

            function()
        }
    }
}
