/*
 * Maps picture-in-picture control broadcasts onto the fragment's player. Only intents with the
 * video_control action are handled, and their control_type extra picks toggle, seek forward or
 * seek back.
 */
package com.velmerel.student.general

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Broadcast listener for the Video Player Picture in Picture controls
 */
class PipBroadcastReceiver(
    private val fragment: PracticalQuestionFragmentV1,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && "video_control" == intent.action) {
            // A missing extra reads as 0, which matches no branch, so the broadcast is ignored;
            // any other unlisted value is ignored too.
            val controlType = intent.getIntExtra("control_type", 0)
            when (controlType) {
                // play / pause toggle
                2 -> {
                    if (fragment.player != null && fragment.player!!.isPlaying) {
                        fragment.player?.pause()
                    } else {
                        fragment.player?.prepare()
                        fragment.player?.play()
                    }
                }

                3 -> fragment.player?.seekForward()
                4 -> fragment.player?.seekBack()
            }
        }
    }
}
