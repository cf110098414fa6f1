/*
 * Maps each onboarding step to its layout resource and passes a step through a Bundle by storing
 * that layout id under a key built from the enum's class name.
 */
package com.velmerel.student.onboard.data

import android.os.Bundle
import androidx.core.os.bundleOf
import com.velmerel.student.R

/**
 * On Board Steps:
 * Linked in-line with the layoutResId labels of the step layouts
 */
enum class OnboardStep(val layoutResId: Int) {
    STEP_0(R.layout.item_fragment_onboard_0),
    STEP_1(R.layout.item_fragment_onboard_1),
    STEP_2(R.layout.item_fragment_onboard_2),
    STEP_3(R.layout.item_fragment_onboard_3);

    fun toBundle() = bundleOf(
        ARGS_BUNDLE to layoutResId
    )

    companion object {
        internal val ARGS_BUNDLE = "${OnboardStep::class.java.name}:Bundle"

        // Finds the step whose layout id equals the stored int; if no step matches, the !! throws
        // a NullPointerException.
        fun fromBundle(bundle: Bundle): OnboardStep = OnboardStep.entries
            .firstOrNull { it.layoutResId == bundle.getInt(ARGS_BUNDLE) }!!
    }
}
