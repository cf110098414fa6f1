/*
 * Resolves the host activity's view model store on every call; requireActivity throws while the
 * fragment is detached.
 */
package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
