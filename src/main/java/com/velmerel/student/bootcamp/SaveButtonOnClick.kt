/*
 * Lets the fragment's save handler serve as a (View) -> Unit click callback.
 */
package com.velmerel.student.bootcamp

import android.view.View

internal class SaveButtonOnClick(
  private val fragment: BootcampVideoFragment
) : Function1<View, Unit> {
  override fun invoke(view: View) {
    fragment.saveButtonOnClick(view)
  }
}
