package com.velmerel.student.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the [ViewModelProvider.Factory] of the Activity to which the Fragment belongs.
 */
internal class ActivityViewModelFactoryProvider(private val ownerDelegate: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Resolved on each call; throws IllegalStateException if the Fragment is not attached to an
     * Activity.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.requireActivity().defaultViewModelProviderFactory
}
