/*
 * A saved search row; because query alone is the key, each text occupies one row whatever user_id
 * it carries.
 */
package com.velmerel.student.general.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class SearchQuery (
    val user_id: Int,
    var searchTime: OffsetDateTime,
    @PrimaryKey val query: String
)
