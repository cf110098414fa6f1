/*
 * Reacts to the player's state changes for the practical-question video. The first time playback
 * starts, it hides the best-match overlay, clears playWhenReady and logs one played-video event.
 * Pausing shows the overlay again, and the screen stays on only while the video plays. When a
 * video that has started comes to an end, it logs one finished event. Outside picture-in-picture,
 * it then either runs the in-app review flow (in portrait only) or starts auto play. The view
 * model's videoPlaybackStarted and videoPlaybackEnded flags keep each event from firing twice
 * while they stay set.
 */
package com.velmerel.student.general

import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.media3.common.Player
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.PictureInPictureUtil

internal class PracticalQuestionFragmentV1PlaybackStateListener(
    private val fragment: PracticalQuestionFragmentV1,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only the ended state has side effects, and every state gives a padded label for the log
        // line at the end.
        val stateString = when (playbackState) {
            Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
            Player.STATE_READY -> "ExoPlayer.STATE_READY     -"
            Player.STATE_ENDED -> {
                // An end is ignored unless playback has started and the fragment is still
                // attached, so reaching the ended state without ever playing does nothing.
                if (fragment.practicalQuestionViewModel.videoPlaybackStarted &&
                    fragment.isAdded
                ) {

                    // The ended flag lets repeated ended callbacks log the finished event only
                    // once, and the null check is what makes the !! reads below hold.
                    if (!fragment.practicalQuestionViewModel.videoPlaybackEnded &&
                        fragment.practicalQuestionViewModel.loadedTextbookQuestion != null
                    ) {
                        fragment.practicalQuestionViewModel.videoPlaybackEnded = true
                        EventsUtil.logVideoFinished(
                            fragment.appSectionParam,
                            EventsUtil.QuestionType.PRACTICAL,
                            fragment.practicalQuestionViewModel.loadedTextbookQuestion?.id!!,
                            fragment.practicalQuestionViewModel.loadedTextbookQuestion?.slug!!
                        )
                    }

                    // In picture-in-picture, neither the review flow nor auto play is started.
                    if (!PictureInPictureUtil.isInPictureInPictureMode(fragment.requireActivity())) {
                        if (AppReviewUtil.shouldShowReviewFlow(fragment.requireContext())) {
                            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                // Clicks stay disabled while the review is shown, so
                                // overlay-dismiss and play-now taps are ignored until the callback
                                // turns them back on.
                                fragment.allowClickInteraction = false
                                // Once the review flow is done, its response is handled, clicks
                                // are re-enabled and auto play continues.
                                AppReviewUtil.requestReviewFlow(
                                    fragment.requireActivity(),
                                    PlaybackReviewCloseCallback(fragment)
                                )
                            } else {
                                // In landscape the review is put off by setting a flag for after
                                // rotation, and auto play goes ahead now.
                                fragment.videoPlayerViewModel.promptReviewAfterRotation = true
                                fragment.startAutoPlayFlow()
                            }
                        } else {
                            fragment.startAutoPlayFlow()
                        }
                    }
                }
                "ExoPlayer.STATE_ENDED     -"
            }
            else -> "UNKNOWN_STATE             -"
        }
        Log.d(fragment.TAG, "Changed state to $stateString")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Ignored when the fragment is detached or no question is loaded, because the played event
        // needs the question's id and slug.
        if (fragment.isAdded && fragment.practicalQuestionViewModel.loadedTextbookQuestion != null) {
            if (isPlaying) {
                fragment.bestMatchVideoOverlay?.visibility = View.GONE
                // Only on the first start is playWhenReady cleared and the started flag set, and
                // the started flag is what allows a later end to be handled.
                if (!fragment.practicalQuestionViewModel.videoPlaybackStarted) {
                    fragment.playWhenReady = false
                    fragment.practicalQuestionViewModel.videoPlaybackStarted = true
                    EventsUtil.logPlayedVideoSolution(
                        fragment.appSectionParam,
                        EventsUtil.QuestionType.PRACTICAL,
                        fragment.practicalQuestionViewModel.loadedTextbookQuestion?.id!!,
                        fragment.practicalQuestionViewModel.loadedTextbookQuestion?.slug!!
                    )
                }
                // handlePiPSettings is given the current playing state on every change.
                fragment.handlePiPSettings(true)
            } else {
                fragment.bestMatchVideoOverlay?.visibility = View.VISIBLE
                fragment.handlePiPSettings(false)
            }

            // _binding is checked first, so binding is read only while the view exists.
            if (fragment._binding != null) {
                fragment.binding.questionVideo.keepScreenOn = isPlaying
            }
        }
    }
}
