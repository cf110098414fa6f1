package com.velmerel.student.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the [ViewModelStore] of the Activity to which the Fragment belongs.
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Resolved on each call, so it must only run while the Fragment is attached; requireActivity
     * throws IllegalStateException otherwise.
     */
    override operator fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
