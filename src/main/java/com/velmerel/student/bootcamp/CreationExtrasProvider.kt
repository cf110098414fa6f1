/*
 * Supplies the creation extras of a back stack entry, resolving the lazy entry on the first call.
 */
package com.velmerel.student.bootcamp

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
