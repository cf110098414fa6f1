/*
 * Returns the host activity's default ViewModelProvider.Factory at each call, and throws if the
 * fragment has no attached activity.
 */
package com.velmerel.student.textbooks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
