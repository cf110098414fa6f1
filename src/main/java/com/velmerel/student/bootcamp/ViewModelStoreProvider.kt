/*
 * Supplies the back stack entry's view model store, so view models live as long as that entry.
 */
package com.velmerel.student.bootcamp

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
