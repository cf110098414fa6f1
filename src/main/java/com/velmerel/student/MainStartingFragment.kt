/*
 * A Hilt fragment base that logs itself as the current screen on every resume.
 */
package com.velmerel.student

import com.velmerel.student.util.EventsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class MainStartingFragment : Hilt_MainStartingFragment() {

    override fun onResume() {
        super.onResume()
        setCurrentScreen()
    }

    private fun setCurrentScreen() {
        EventsUtil.logCurrentScreen(this@MainStartingFragment::class.java.simpleName, this::class.java.simpleName)
    }

    /**
     * Returns true by default, and subclasses may override it.
     */
    open fun handleOnBackPressed() = true
}
