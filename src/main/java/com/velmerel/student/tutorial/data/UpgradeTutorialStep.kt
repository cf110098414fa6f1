/*
 * Maps each of three tutorial pages to its layout resource and round-trips the chosen step through
 * a Bundle, so a page can be rebuilt from its arguments.
 */
package com.velmerel.student.tutorial.data

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.velmerel.student.R

enum class UpgradeTutorialStep(@LayoutRes val layoutResId: Int) {
    STEP_0(R.layout.item_fragment_upgrade_tutorial_0),
    STEP_1(R.layout.item_fragment_upgrade_tutorial_1),
    STEP_2(R.layout.item_fragment_upgrade_tutorial_2);

    fun toBundle(): Bundle = Bundle(1).also { bundle ->
        bundle.putInt(ARGS_BUNDLE, layoutResId)
    }

    companion object {
        internal val ARGS_BUNDLE = "${UpgradeTutorialStep::class.java.name}:Bundle"

        /**
         * The bundle must come from toBundle; a missing key reads as 0, matches no entry, and the
         * !! then throws.
         */
        fun fromBundle(bundle: Bundle): UpgradeTutorialStep {
            val layoutResId = bundle.getInt(ARGS_BUNDLE)
            return entries.find { tutorialStep ->
                tutorialStep.layoutResId == layoutResId
            }!!
        }
    }
}
