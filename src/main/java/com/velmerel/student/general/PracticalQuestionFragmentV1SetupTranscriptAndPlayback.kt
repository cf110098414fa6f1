/*
 * After a one-millisecond suspension, sets up the transcript bottom sheet, then the playback-speed
 * bottom sheet, then calls handleGeneratedVideoFetch. All three steps run only if the fragment is
 * still added and its binding is still set.
 */
package com.velmerel.student.general

import android.widget.ImageView
import com.velmerel.student.R
import kotlinx.coroutines.delay

suspend fun PracticalQuestionFragmentV1.`setupTranscriptAndPlayback`(transcript: String) {
        delay(1)
        // The delay gives the fragment a chance to detach or lose its view first, so this guard
        // returns before any binding access.
        if (!isAdded || _binding == null)
            return

        setupTranscriptBSD(
            transcript,
            binding.transcriptContainer,
            binding.transcriptInfo.transcriptBody,
            binding.transcriptBottomSheet.transcript,
            binding.transcriptBottomSheet.closeButton,
            binding.transcriptBottomSheet.root,
            binding.videoContainer.measuredHeight
        )


        val playbackSettingsButton =
            binding.questionVideo.findViewById<ImageView>(R.id.exo_playback_settings_button)
        setupPlaybackSpeedSystem(
            playbackSettingsButton,
            binding.bottomSheetPlaybackContainer,
            binding.playbackBottomSheet.root,
            binding.playbackBottomSheet.speedList,
            binding.videoContainer
        )
        handleGeneratedVideoFetch()

    }
