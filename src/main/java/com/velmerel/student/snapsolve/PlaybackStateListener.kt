/*
 * Player listener that logs each playback state change and reacts to the first real playback and
 * to its end. On the first play it sets videoPlayed, logs the event and requests a review flow.
 * When playback then ends, it launches the review flow and, outside picture-in-picture, starts
 * autoplay. The playing state also drives the picture-in-picture settings and keeps the screen on.
 */
package com.velmerel.student.snapsolve

import android.app.Activity
import android.util.Log
import com.google.android.exoplayer2.Player
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.PictureInPictureUtil

internal class PlaybackStateListener(
    private val fragment: SnapQuestionFragment
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        val stateString: String = when (playbackState) {
            Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
            Player.STATE_READY -> "ExoPlayer.STATE_READY     -"
            Player.STATE_ENDED -> {
                // Review and autoplay run only for an ending that follows a recorded first play.
                // The ENDED label is returned for logging in either case.
                if (fragment.snapsolveViewModel.videoPlayed) {
                    val activity: Activity = fragment.requireActivity()
                    AppReviewUtil.launchReviewFlow(activity)
                    if (!PictureInPictureUtil.isInPictureInPictureMode(activity)) {
                        fragment.startAutoPlayFlow()
                    }
                }
                "ExoPlayer.STATE_ENDED     -"
            }

            else -> "UNKNOWN_STATE             -"
        }
        Log.d(
            "SnapQuestionFragment",
            "Changed state to $stateString"
        ) //NON-NLS
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Active playback
            if (!fragment.snapsolveViewModel.videoPlayed) {
                fragment.setPlayWhenReady(false)
                fragment.snapsolveViewModel.videoPlayed = true
                FirebaseUtil.logPlayedVideoSolution(
                    FirebaseUtil.AppSectionParam.SNAPSOLVE,
                    fragment.snapsolveViewModel.loadedQuestion?.id!!
                )
                AppReviewUtil.requestReviewFlow()
            }
            fragment.handlePiPSettings(true)
        } else {
            // Not playing because playback is paused, ended, suppressed, or the player
            // is buffering, stopped or failed.
            fragment.handlePiPSettings(false)
        }
        // The screen stays on only while the player is actually playing.
        fragment.binding.questionVideo.keepScreenOn = isPlaying
    }
}
