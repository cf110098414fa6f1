/*
 * Reacts to the review prompt closing by passing the reason on, re-enabling clicks and, outside
 * picture-in-picture, restarting auto play.
 */
package com.velmerel.student.bootcamp

import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.data.AppReviewPromptCloseReason

internal class ReviewPromptCloseHandler(
  private val fragment: BootcampVideoFragment
) : Function1<AppReviewPromptCloseReason, Unit> {
  override fun invoke(closeReason: AppReviewPromptCloseReason) {
    // Skipped once the fragment is detached, since requireContext and requireActivity would throw
    // then.
    if (fragment.isAdded) {
      AppReviewUtil.handleReviewResponse(fragment.requireContext(), closeReason)
      fragment.allowClickInteraction = true
      val activity = fragment.requireActivity()
      if (!PictureInPictureUtil.isInPictureInPictureMode(activity)) {
        fragment.startAutoPlayFlow()
      }
    }
  }
}
