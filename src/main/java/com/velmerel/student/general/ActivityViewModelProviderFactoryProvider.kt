/*
 * Supplies the parent activity's default view-model factory to a fragment, looking it up on each
 * invocation so it needs an attached fragment.
 */
package com.velmerel.student.general

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] belonging to the parent activity.
 */
class ActivityViewModelProviderFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
