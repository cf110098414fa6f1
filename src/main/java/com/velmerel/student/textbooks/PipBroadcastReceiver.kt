/*
 * Handles picture-in-picture video control broadcasts for the fragment's player, mapping each
 * control code to seek back, a play/pause toggle, or seek forward.
 */
package com.velmerel.student.textbooks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PipBroadcastReceiver(private val fragment: QuestionFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != "video_control") return
        // A missing extra defaults to 0, which matches no branch, so such broadcasts are ignored.
        when (intent.getIntExtra("control_type", 0)) {
            4 -> fragment.player?.seekBack()
            2 -> {
                val player = fragment.player
                if (player?.isPlaying == true) {
                    player.pause()
                } else {
                    player?.prepare()
                    player?.play()
                }
            }
            3 -> fragment.player?.seekForward()
        }
    }
}
