/*
 * Supplies the parent activity's view-model store, so view models fetched with it are shared with
 * the activity.
 */
package com.velmerel.student.general

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * [ViewModelStore] belonging to the parent activity.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
