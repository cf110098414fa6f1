package com.velmerel.student.ace

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Provides a [ViewModelStore] for the given back stack entry lazily.
 */
internal class ViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Using the entry's store ties the ViewModel's lifetime to the graph rather than to this
        // fragment.
        return backStackEntry.value.viewModelStore
    }
}
