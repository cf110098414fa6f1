/*
 * Describes a promo code with its reward, where isActive combines the enabled flag with an
 * optional time window.
 */
package com.velmerel.student.util.data

import com.velmerel.student.util.OffsetDateTimeUtil
import java.time.OffsetDateTime

data class PromoConfig(
        var code: String,
        var reward: Int,
        var enabled: Boolean,
        var login_eligible: Boolean? = null,
        val start_timestamp: Long? = null,
        val end_timestamp: Long? = null
) {
    fun isActive(): Boolean {
        if (!enabled) {
            return false
        }
        // The window applies only when both timestamps are set; if either is null, an enabled
        // promo counts as active.
        if (start_timestamp != null && end_timestamp != null) {
            val beforeStart = OffsetDateTimeUtil.convertTimestampPST(start_timestamp).isBefore(OffsetDateTime.now())
            val afterEnd = OffsetDateTimeUtil.convertTimestampPST(end_timestamp).isAfter(OffsetDateTime.now())
            // Both comparisons are strict, so the promo is inactive at exactly the start or end
            // instant.
            return beforeStart && afterEnd
        }
        return true
    }
}
