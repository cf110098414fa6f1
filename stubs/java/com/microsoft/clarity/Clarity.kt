// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity, not served). There is no Clarity
// service here to record sessions for, so initialize starts nothing.
package com.microsoft.clarity

import android.content.Context
import android.util.Log

object Clarity {
    /** Returns whether session recording started: never, without a Clarity service. */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        Log.d("Clarity", "No Clarity service: project ${config.projectId} is not recorded")
        return false
    }
}
