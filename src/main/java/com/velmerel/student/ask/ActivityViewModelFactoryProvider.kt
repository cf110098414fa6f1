/*
 * Returns the host activity's default factory, so that a fragment can create activity-scoped
 * ViewModels; calling it before the fragment is attached throws.
 */
package com.velmerel.student.ask

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

private class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
