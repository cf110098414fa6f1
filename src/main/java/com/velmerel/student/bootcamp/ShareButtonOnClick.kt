/*
 * Adapts the fragment's share handler into a (View) -> Unit click callback.
 */
package com.velmerel.student.bootcamp

import android.view.View

internal class ShareButtonOnClick(
  private val fragment: BootcampVideoFragment
) : Function1<View, Unit> {
  override fun invoke(view: View) {
    fragment.shareButtonOnClick(view)
  }
}
