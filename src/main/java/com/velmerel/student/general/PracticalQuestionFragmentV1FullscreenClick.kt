/*
 * Invoked as a View click function, it logs the click under the fragment's TAG and then reads the
 * current configuration's orientation. Portrait calls goFullScreen and landscape calls
 * shrinkToPortraitMode. The log and both calls happen only while allowClickInteraction is true.
 */
package com.velmerel.student.general

import android.content.res.Configuration
import android.util.Log
import android.view.View

/**
 * Fullscreen toggle chosen by the current orientation. Any orientation other than portrait or
 * landscape leaves the screen unchanged.
 */
class PracticalQuestionFragmentV1FullscreenClick(private val fragment: PracticalQuestionFragmentV1) : Function1<View, Unit> {
override fun invoke(view: View) {    if (fragment.allowClickInteraction) {

            Log.d(fragment.TAG, "Clicked fullscreen button")
            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                fragment.goFullScreen()
            } else if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.shrinkToPortraitMode()
            }
        }
}}
