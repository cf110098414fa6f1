/*
 * Returns the host activity's ViewModelStore, so ViewModels fetched through it are shared with the
 * activity and can outlive the fragment.
 */
package com.velmerel.student.ask

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

private class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
