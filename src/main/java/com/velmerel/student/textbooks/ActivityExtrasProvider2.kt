package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras come from the caller's producer when it gives a non-null value, else from the activity.
 */
class ActivityExtrasProvider2(
    extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    private val extrasProducer = extrasProducer
    
    override fun invoke(): CreationExtras {
        // Both a null producer and a producer returning null fall back to the activity's defaults.
        return extrasProducer?.invoke() ?: 
            fragment.requireActivity().defaultViewModelCreationExtras
    }
}
