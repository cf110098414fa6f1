/*
 * Supplies the parent activity's view-model creation extras to a fragment, using the optional
 * producer first and the activity's defaults when it is absent or returns null.
 */
package com.velmerel.student.general

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] belonging to the parent activity.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The activity is fetched only when this is invoked, so calling it before the fragment is
     * attached makes requireActivity throw.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
