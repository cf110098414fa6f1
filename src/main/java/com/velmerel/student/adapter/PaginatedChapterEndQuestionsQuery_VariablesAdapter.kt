/*
 * Writes the variables of the paginated chapter-end questions query as JSON fields. It works only
 * in the input direction.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.PaginatedChapterEndQuestionsQuery

object PaginatedChapterEndQuestionsQuery_VariablesAdapter :
        Adapter<PaginatedChapterEndQuestionsQuery> {
  /**
   * Reading is refused by throwing IllegalStateException, so this adapter can only serialize
   * variables.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PaginatedChapterEndQuestionsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaginatedChapterEndQuestionsQuery
  ) {
    // Only Present values are written. An Absent chapterID leaves the key out entirely, while a
    // Present null writes chapterID as JSON null; present() unwraps the Optional before
    // NullableIntAdapter writes it.
    if (value.chapterID is Optional.Present) {
      writer.name("chapterID")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.chapterID)
    }

    if (value.count is Optional.Present) {
      writer.name("count")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.count)
    }

    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }

    // keywords follows the same rule with a string value, so fields appear in the order chapterID,
    // count, page, keywords.
    if (value.keywords is Optional.Present) {
      writer.name("keywords")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.keywords)
    }
  }
}
