/*
 * Parses the curriculumCourses query response into CurriculumCoursesQuery model objects and writes
 * them back as JSON. Data reads a nullable array of nullable entries and hands each entry to
 * CurriculumCourse. CurriculumCourse delegates its course and educator objects to Course and
 * Educator and reads two nullable counts itself. Course and Educator assert some fields with !!
 * after their read loops, so parsing fails when those fields are missing, while the nullable
 * fields simply stay null. Each toJson walks the same tree and writes every field in a fixed
 * order.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CurriculumCoursesQuery

/** Response adapter for [CurriculumCoursesQuery]. */
object CurriculumCoursesQuery_ResponseAdapter {

    object Data : Adapter<CurriculumCoursesQuery.Data> {
        val RESPONSE_NAMES = listOf("curriculumCourses")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCoursesQuery.Data {
            var curriculumCourses: List<CurriculumCoursesQuery.CurriculumCourse?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The adapters compose from the inside out. obj() reads one JSON object per
                    // entry, the first nullable() lets an entry be null, list() reads the JSON
                    // array, and the outer nullable() lets the whole field be null. For example,
                    // [null, {...}] gives a two-element list whose first element is null.
                    0 -> curriculumCourses =
                        CurriculumCourse.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurriculumCoursesQuery.Data(curriculumCourses = curriculumCourses)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurriculumCoursesQuery.Data) {
            writer.name("curriculumCourses")
            CurriculumCourse.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.curriculumCourses)
        }
    }

    object CurriculumCourse : Adapter<CurriculumCoursesQuery.CurriculumCourse> {
        /**
         * The position of each name here is the index that selectName returns, so the when
         * branches below must follow the same order. Reordering this list without the branches
         * would store values in the wrong variables.
         */
        val RESPONSE_NAMES = listOf("course", "educator", "videoCount", "topicCount")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCoursesQuery.CurriculumCourse {
            var course: CurriculumCoursesQuery.Course? = null
            var educator: CurriculumCoursesQuery.Educator? = null
            var videoCount: Int? = null
            var topicCount: Int? = null
            while (true) {
                // Fields may arrive in any order, and the loop keeps reading until selectName
                // yields an index that has no branch.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> course = Course.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> educator = Educator.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The counts use NullableIntAdapter, so a JSON null or a missing field leaves
                    // the count null rather than zero.
                    2 -> videoCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> topicCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurriculumCoursesQuery.CurriculumCourse(course = course, educator = educator, videoCount = videoCount, topicCount = topicCount)
        }

        /**
         * All four names are written every time, nulls included, in the same order as
         * RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurriculumCoursesQuery.CurriculumCourse) {
            writer.name("course")
            Course.obj().nullable().toJson(writer, customScalarAdapters, value.course)
            writer.name("educator")
            Educator.obj().nullable().toJson(writer, customScalarAdapters, value.educator)
            writer.name("videoCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoCount)
            writer.name("topicCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.topicCount)
        }
    }

    object Course : Adapter<CurriculumCoursesQuery.Course> {
        val RESPONSE_NAMES = listOf("id", "title", "slug")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCoursesQuery.Course {
            var id: String? = null
            var title: String? = null
            var slug: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is the non-null variant and is used for all three fields that
                    // the constructor below requires.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If id, title or slug is missing, its variable stays null and !! throws
            // NullPointerException, which aborts the whole parse.
            return CurriculumCoursesQuery.Course(id = id!!, title = title!!, slug = slug!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurriculumCoursesQuery.Course) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        }
    }

    object Educator : Adapter<CurriculumCoursesQuery.Educator> {
        val RESPONSE_NAMES = listOf("id", "firstName", "lastName", "profilePic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurriculumCoursesQuery.Educator {
            var id: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var profilePic: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike id and firstName, lastName and profilePic use the nullable adapter,
                    // so only id and firstName are asserted below.
                    2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"id":"e1","firstName":"A"} yields Educator(id = "e1", firstName = "A",
            // lastName = null, profilePic = null), while the same object without firstName throws.
            return CurriculumCoursesQuery.Educator(id = id!!, firstName = firstName!!, lastName = lastName, profilePic = profilePic)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurriculumCoursesQuery.Educator) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("firstName")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("profilePic")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
        }
    }
}
