/*
 * Writes the optional chapterID, page and count variables of PaginatedSectionsQuery as JSON
 * fields; reading them back is not supported, and fromJson always throws.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.velmerel.student.PaginatedSectionsQuery

object PaginatedSectionsQuery_VariablesAdapter : Adapter<PaginatedSectionsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedSectionsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedSectionsQuery) {
        // Only Present values are written: an Absent variable leaves its key out entirely, while
        // Present(null) writes an explicit null. For example, chapterID=Present(5), page=Absent
        // and count=Present(null) produce "chapterID":5,"count":null.
        if (value.chapterID is Optional.Present) {
            writer.name("chapterID")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.chapterID)
        }
        if (value.page is Optional.Present) {
            writer.name("page")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.page)
        }
        if (value.count is Optional.Present) {
            writer.name("count")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.count)
        }
    }

}
