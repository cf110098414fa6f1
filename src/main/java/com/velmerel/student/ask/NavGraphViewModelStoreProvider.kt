/*
 * Returns the navigation graph entry's ViewModelStore, so ViewModels stored there live as long as
 * that graph remains on the back stack.
 */
package com.velmerel.student.ask

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

private class NavGraphViewModelStoreProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.backStackEntryDelegate.value.viewModelStore
    }
}
