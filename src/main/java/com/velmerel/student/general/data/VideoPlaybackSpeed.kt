/*
 * Lists the playback rates from 0.25 to 2 in steps of 0.25, each paired with its label string
 * resource. The constants are declared in ascending order, so ordinal order matches speed order.
 */
package com.velmerel.student.general.data

import androidx.annotation.StringRes
import com.velmerel.student.R

enum class VideoPlaybackSpeed (private val speed: Float,
                               @StringRes private val stringResId: Int) {
    ONE_QUARTER (0.25f, R.string.general_exo_speed_one_quarter),
    ONE_HALF    (0.5f,  R.string.general_exo_speed_one_half),
    THREE_QUARTERS (0.75f, R.string.general_exo_speed_three_quarters),
    /**
     * DEFAULT is normal playback at rate 1.
     */
    DEFAULT     (1f,    R.string.general_exo_speed_normal),
    ONE_AND_ONE_QUARTER    (1.25f, R.string.general_exo_speed_one_and_one_quarter),
    ONE_AND_ONE_HALF       (1.5f,  R.string.general_exo_speed_one_and_one_half),
    ONE_AND_THREE_QUARTERS (1.75f, R.string.general_exo_speed_one_and_three_quarters),
    DOUBLE      (2f,    R.string.general_exo_speed_double);

    fun getSpeed(): Float {
        return speed
    }

    fun getStringResId(): Int {
        return stringResId
    }
}
