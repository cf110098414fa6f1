package com.velmerel.student.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] returned by [extrasProducer] or, if there is no
 * producer or it returns null, the [CreationExtras] of the Activity to which the
 * Fragment belongs.
 */
internal class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A non-null producer result wins; the Activity's extras are only read when the producer is
     * absent or returns null.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
