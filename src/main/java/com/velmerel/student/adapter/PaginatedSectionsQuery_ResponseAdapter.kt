/*
 * Converts the JSON response of PaginatedSectionsQuery into its Kotlin data classes and back. Data
 * reads the top-level paginatedSections array and passes each element to PaginatedSection, which
 * passes its nested section object to Section. Each fromJson collects fields in local variables
 * while reader.selectName matches a name from RESPONSE_NAMES, so keys may arrive in any order, and
 * then builds the result. The toJson methods write only names and values; the object braces come
 * from obj() or from the caller.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PaginatedSectionsQuery

object PaginatedSectionsQuery_ResponseAdapter {
    object Data : Adapter<PaginatedSectionsQuery.Data> {
        /**
         * The position of a name in this list is the index selectName returns, so the when
         * branches below must use the same numbering.
         */
        val RESPONSE_NAMES = listOf("paginatedSections")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedSectionsQuery.Data {
            var paginatedSections: List<PaginatedSectionsQuery.PaginatedSection?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read the adapter chain from the outside in: the whole array may be null,
                    // each element may be null, and obj() reads the braces of every element
                    // object. For example, [{"questionCount":3}, null] yields two entries: the
                    // first has a null section and the second is null.
                    0 -> paginatedSections = PaginatedSection.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appears, the loop ends at once and Data holds null instead of
            // failing.
            return paginatedSections.let { PaginatedSectionsQuery.Data(it) }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedSectionsQuery.Data) {
            writer.name("paginatedSections")
            PaginatedSection.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paginatedSections)
        }
    }

    object PaginatedSection : Adapter<PaginatedSectionsQuery.PaginatedSection> {
        val RESPONSE_NAMES = listOf("section", "questionCount")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedSectionsQuery.PaginatedSection {
            var section: PaginatedSectionsQuery.Section? = null
            var questionCount: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> section = Section.obj().nullable().fromJson(reader, customScalarAdapters)
                    // questionCount is nullable, so both a JSON null and a missing key leave it
                    // null.
                    1 -> questionCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PaginatedSectionsQuery.PaginatedSection(section, questionCount)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedSectionsQuery.PaginatedSection) {
            writer.name("section")
            Section.obj().nullable().toJson(writer, customScalarAdapters, value.section)
            writer.name("questionCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.questionCount)
        }
    }

    object Section : Adapter<PaginatedSectionsQuery.Section> {
        val RESPONSE_NAMES = listOf("id", "number", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedSectionsQuery.Section {
            var id: String? = null
            var number: Int? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, number and title are required. If any of those keys is absent, its !! throws
            // NullPointerException, so a partly filled Section is never returned.
            return PaginatedSectionsQuery.Section(id!!, number!!, title!!)
        }

        /**
         * Writes the same three names that fromJson reads, so output from this method can be
         * parsed back by fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedSectionsQuery.Section) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

}
