/*
 * Apollo query for one page of sections of a chapter, where each row gives a Section and a
 * questionCount. Variables go out through PaginatedSectionsQuery_VariablesAdapter and the reply
 * comes back into Data through PaginatedSectionsQuery_ResponseAdapter. The companion constants
 * supply the text, name and id.
 */
package com.velmerel.student

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.velmerel.student.adapter.PaginatedSectionsQuery_ResponseAdapter
import com.velmerel.student.adapter.PaginatedSectionsQuery_VariablesAdapter
import com.velmerel.student.selections.PaginatedSectionsQuerySelections

/**
 * Each variable defaults to Optional.Absent. chapterID is a nullable Int in the document, so even
 * the chapter can be left unset.
 */
data class PaginatedSectionsQuery(
  val chapterID: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val count: Optional<Int?> = Optional.Absent
) : Query<PaginatedSectionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = PaginatedSectionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = PaginatedSectionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.velmerel.student.type.Query.type
  ).selections(
    selections = PaginatedSectionsQuerySelections.__root
  ).build()

  data class Data(
    val paginatedSections: List<PaginatedSection?>?
  ) : Query.Data

  /**
   * section and questionCount are nullable independently of each other, so a row may carry a count
   * with no section, or a section with no count.
   */
  data class PaginatedSection(
    val section: Section?,
    val questionCount: Int?
  )

  /**
   * This is a separate type from PaginatedChaptersQuery.Section, so values of the two can't be
   * used in place of each other without mapping.
   */
  data class Section(
    val id: String,
    val number: Int,
    val title: String
  )

  companion object {
    const val OPERATION_ID: String =
        "43f8c5d6d6956799aa4588eb86913dee2e08859ac65de9c6ed49f0d6f33b0ea4"

    val OPERATION_DOCUMENT: String
      get() = "query PaginatedSections(${'$'}chapterID: Int, ${'$'}page: Int, ${'$'}count: Int) { paginatedSections(chapterId: ${'$'}chapterID, page: ${'$'}page, count: ${'$'}count) { section { id number title } questionCount } }"

    const val OPERATION_NAME: String = "PaginatedSections"
  }
}
