/*
 * Pairs each report reason with its GraphQL FlagStatus value and a string resource for its label,
 * and maps a FlagStatus back to its reason.
 */
package com.velmerel.student.general.data

import androidx.annotation.StringRes
import com.velmerel.student.R
import com.velmerel.student.type.FlagStatus

enum class ReportStatus(val flag: FlagStatus, @StringRes val textResId: Int) {
    TYPO(FlagStatus.TYP, R.string.general_report_status_typ),
    WRONG(FlagStatus.WRO, R.string.general_report_status_wro),
    VIDEO(FlagStatus.VID, R.string.general_report_status_vid),
    AUDIO(FlagStatus.AUD, R.string.general_report_status_aud),
    UNHELPFUL(FlagStatus.UNH, R.string.general_report_status_unh),
    OTHER(FlagStatus.OTH, R.string.general_report_status_oth);

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose flag matches; a
         * FlagStatus with no matching entry throws IllegalArgumentException with no message.
         */
        fun fromId(flag: FlagStatus) = entries.firstOrNull { it.flag == flag } ?: throw IllegalArgumentException()
    }
}
