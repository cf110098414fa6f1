/*
 * Returns the host activity's ViewModelStore, so view models kept there live with the activity,
 * not the fragment.
 */
package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
