/*
 * Receives picture-in-picture control broadcasts with the action video_control and maps the
 * integer control_type extra onto the fragment's player.
 */
package com.velmerel.student.snapsolve

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class PipBroadcastReceiver(
    private val fragment: SnapQuestionFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "video_control") {
            // 2 toggles play and pause, 3 seeks forward and 4 seeks back. A missing extra defaults
            // to 0, and any unmatched value does nothing.
            when (intent.getIntExtra("control_type", 0)) {
                2 -> {
                    if (fragment.player?.isPlaying == true) {
                        fragment.player?.pause()
                    } else {
                        // prepare runs before play so an idle player can start again. A null
                        // player turns each call into a no-op.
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
