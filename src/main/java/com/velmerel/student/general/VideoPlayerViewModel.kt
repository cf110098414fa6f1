/*
 * Contract for a view model holding a video's playback speed and a flag for prompting review after
 * rotation.
 */
package com.velmerel.student.general

import com.velmerel.student.general.data.VideoPlaybackSpeed

interface VideoPlayerViewModel {
    var playbackSpeed: VideoPlaybackSpeed
    var promptReviewAfterRotation: Boolean
}
