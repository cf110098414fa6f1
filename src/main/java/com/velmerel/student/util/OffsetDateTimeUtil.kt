package com.velmerel.student.util

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 *  Utility class for OffsetDateTime logic.
 */
object OffsetDateTimeUtil {

    // Date time constants
    private const val PST_ZONE_ID = "America/Los_Angeles"
    /**
     * Evaluated once, when the object is first used. Every conversion then uses the Los Angeles
     * offset of that moment, not the offset in effect at the given timestamp.
     */
    val zdtNowLosAngeles: ZonedDateTime = ZonedDateTime.now(ZoneId.of(PST_ZONE_ID))
    private const val NANO_OF_SECOND = 1000

    /**
     *  Convert timestamp timestamp to an [OffsetDateTime] object, using the PST [java.time.ZonedDateTime.offset] as its offset.
     *
     *  @param timestamp Timestamp in seconds (not milliseconds)
     *
     *  @return OffsetDateTime which has the PST [java.time.ZonedDateTime.offset] that represents the provided timestamp.
     */
    fun convertTimestampPST(timestamp: Long): OffsetDateTime {
        // ofEpochSecond shifts the UTC instant to local wall time for the offset, and pairing it
        // with the same offset keeps the instant. For example, 0 at -08:00 gives
        // 1969-12-31T16:00-08:00, plus the fixed nano part.
        return OffsetDateTime.of(
            LocalDateTime.ofEpochSecond(timestamp, NANO_OF_SECOND, zdtNowLosAngeles.offset),
            zdtNowLosAngeles.offset
        )
    }

    /**
     *  Convert timestamp to an [OffsetDateTime] object, using the default devices offset as its offset.
     *
     *  @param timestamp Timestamp in seconds (not milliseconds)
     *
     *  @return OffsetDateTime which has the devices default [java.time.ZonedDateTime.offset] that represents the provided timestamp.
     */
    fun convertTimestampDeviceOffset(timestamp: Long): OffsetDateTime {
        // The offset is read on each call. A timestamp across a DST change still gets the current
        // offset.
        val offset: ZoneOffset = OffsetDateTime.now().offset
        return OffsetDateTime.of(
            LocalDateTime.ofEpochSecond(timestamp, NANO_OF_SECOND, offset), offset
        )
    }
}
