/*
 * Listens to the fragment's ExoPlayer to drive the review prompt, autoplay and picture-in-picture.
 * The first time playback starts, the view model's videoPlayed flag is set, the play is logged and
 * a review flow is requested. When playback later ends with that flag set, the review flow is
 * launched, and autoplay starts unless the activity is in picture-in-picture mode. The playing
 * state also switches auto picture-in-picture and keeping the screen on.
 */
package com.velmerel.student.textbooks

import android.util.Log

import com.google.android.exoplayer2.Player
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.PictureInPictureUtil

class PlaybackStateListener(private val fragment: QuestionFragment) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        val stateString: String = when (playbackState) {
            Player.STATE_IDLE ->
                "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING ->
                "ExoPlayer.STATE_BUFFERING -"
            Player.STATE_READY ->
                "ExoPlayer.STATE_READY     -"
            // If playback ends before any first play has been recorded, the only effect is the log
            // line.
            Player.STATE_ENDED -> {
                //Player End
                if (fragment.textbooksViewModel.videoPlayed) {
                    AppReviewUtil.launchReviewFlow(fragment.requireActivity())
                    if (!PictureInPictureUtil.isInPictureInPictureMode(fragment.requireActivity())) {
                        fragment.startAutoPlayFlow()
                    }
                }
                "ExoPlayer.STATE_ENDED     -"
            }
            else ->
                "UNKNOWN_STATE             -"
        }
        Log.d("QuestionFragment", "Changed state to $stateString")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            if (!fragment.textbooksViewModel.videoPlayed) {
                fragment.setPlayWhenReady(false)
                fragment.textbooksViewModel.videoPlayed = true
                val id = fragment.textbooksViewModel.loadedQuestion?.id
                // The loaded question id must be non-null at this point, or the assertion throws.
                FirebaseUtil.logPlayedVideoSolution(FirebaseUtil.AppSectionParam.TEXTBOOK, id!!)
                AppReviewUtil.requestReviewFlow()
            }
            // Enable auto-PiP when video is playing
            fragment.handlePiPSettings(true)
        } else {
            // Disable auto-PiP when video is paused
            fragment.handlePiPSettings(false)
        }
        // The screen stays awake only while the video is playing.
        fragment.binding.questionVideo.keepScreenOn = isPlaying
    }
}
