/*
 * Returns the hosting activity's ViewModelStore, so ViewModels obtained through it live as long as
 * the activity.
 */
package com.velmerel.student.snapsolve

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Used by the delegate of [activityViewModels]
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
