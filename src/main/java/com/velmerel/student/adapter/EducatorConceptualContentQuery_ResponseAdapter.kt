/*
 * Converts the JSON response of EducatorConceptualContentQuery to and from its Kotlin data classes
 * through Apollo Kotlin adapters, with one adapter object per nested selection. Reading goes from
 * Data to EducatorConceptualUnit, which holds a Course, a list of Topic (each with a
 * CurriculumTopic) and a list of Video, and each Video holds a CurriculumCourseTopicObjectType
 * (with a CurriculumTopic1) and an Educator. Every fromJson loops on JsonReader.selectName against
 * its RESPONSE_NAMES, keeps values in local nullable vars, and builds the data class once
 * selectName returns an index outside the when branches; selectName skips names not in the list
 * and returns -1 at the end of the object. Every toJson writes the same names in a fixed order.
 * The adapters hold no mutable state, and fields that are non-null in the data classes are
 * unwrapped with !!, so a missing required field fails the parse with NullPointerException.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.EducatorConceptualContentQuery

object EducatorConceptualContentQuery_ResponseAdapter {

    // ── Data ───────────────────────────────────────────────────────────────────
    object Data : Adapter<EducatorConceptualContentQuery.Data> {
        /**
         * Each name's position in this list is the index that selectName returns and the when
         * branch matches, so a new field must be appended here and given a branch with the same
         * index.
         */
        val RESPONSE_NAMES: List<String> = listOf("educatorConceptualUnit")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.Data {
            // Starts as null, so a response without the educatorConceptualUnit key still yields a
            // Data whose list is null.
            var educatorConceptualUnit: List<EducatorConceptualContentQuery.EducatorConceptualUnit?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The adapter chain reads from the inside out: obj(false) opens and closes one
                    // JSON object around EducatorConceptualUnit.fromJson, nullable() allows JSON
                    // null for an element, list() reads an array, and the outer nullable() allows
                    // JSON null for the whole field. For example, [null, {...}] becomes a
                    // two-element list whose first entry is null.
                    0 -> educatorConceptualUnit = EducatorConceptualUnit.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return EducatorConceptualContentQuery.Data(
                educatorConceptualUnit = educatorConceptualUnit
            )
        }
        /**
         * The key is always written, and a null list is emitted as JSON null by the outer
         * nullable() rather than being omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.Data) {
            writer.name("educatorConceptualUnit")
            EducatorConceptualUnit.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.educatorConceptualUnit)
        }
    }


    // ── EducatorConceptualUnit ─────────────────────────────────────────────────
    object EducatorConceptualUnit : Adapter<EducatorConceptualContentQuery.EducatorConceptualUnit> {
        /**
         * Indices 0, 1 and 2 map to course, topics and videos in the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("course", "topics", "videos")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.EducatorConceptualUnit {
            var course: EducatorConceptualContentQuery.Course? = null
            var topics: List<EducatorConceptualContentQuery.Topic?>? = null
            var videos: List<EducatorConceptualContentQuery.Video?>? = null
            // The keys may arrive in any order because each branch assigns by index, and a key
            // sent twice keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Course is a single nullable object, not a list, so only the nullable() and
                    // obj(false) wrappers apply.
                    0 -> course = Course.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    1 -> topics = Topic.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> videos = Video.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field of this type is nullable, so a unit with none of the three keys is still
            // built, with all fields null.
            return EducatorConceptualContentQuery.EducatorConceptualUnit(
                course = course,
                topics = topics,
                videos = videos
            )
        }
        /**
         * Writes course, topics and videos in that order, whatever order they were read in, and
         * each null value is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.EducatorConceptualUnit) {
            writer.name("course")

            Course.obj(false).nullable().toJson(writer, customScalarAdapters, value.course
            )
            writer.name("topics")

            Topic.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.topics
            )
            writer.name("videos")

            Video.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos
            )
        }
    }


    // ── Course ─────────────────────────────────────────────────────────────────
    object Course : Adapter<EducatorConceptualContentQuery.Course> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title")

        /**
         * Both fields are required. StringAdapter reads a plain string, and the !! below rejects
         * an object that lacks either key.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.Course {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"id": "c1"} with no title leaves title null, and title!! throws here
            // instead of returning a partial Course.
            return EducatorConceptualContentQuery.Course(
                id = id!!,
                title = title!!
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.Course) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id
            )
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title
            )
        }
    }


    // ── Topic / CurriculumTopic ────────────────────────────────────────────────
    object Topic : Adapter<EducatorConceptualContentQuery.Topic> {
        /**
         * Topic wraps a single, possibly null, curriculumTopic object.
         * CurriculumCourseTopicObjectType has the same key but requires it.
         */
        val RESPONSE_NAMES: List<String> = listOf("curriculumTopic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.Topic {
            var curriculumTopic: EducatorConceptualContentQuery.CurriculumTopic? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // With nullable(), the value "curriculumTopic": null gives a Topic whose
                    // curriculumTopic is null, not a failure.
                    0 -> curriculumTopic = CurriculumTopic.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return EducatorConceptualContentQuery.Topic(
                curriculumTopic = curriculumTopic
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.Topic) {
            writer.name("curriculumTopic")
            CurriculumTopic.obj(false).nullable().toJson(writer, customScalarAdapters, value.curriculumTopic)
        }
    }


    /**
     * Reads the same id and title shape as Course and CurriculumTopic1, but produces a separate
     * generated type for the Topic path.
     */
    object CurriculumTopic : Adapter<EducatorConceptualContentQuery.CurriculumTopic> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.CurriculumTopic {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing id or title throws NullPointerException here.
            return EducatorConceptualContentQuery.CurriculumTopic(
                id = id!!,
                title = title!!
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.CurriculumTopic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }


    // ── Video ──────────────────────────────────────────────────────────────────
    object Video : Adapter<EducatorConceptualContentQuery.Video> {
        /**
         * Indices 0 to 5 follow this order, and the when branches below must match it.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id", "videoUrl", "title", "sequence",
            "curriculumCourseTopicObjectType", "educator"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.Video {
            var id: String? = null
            var videoUrl: String? = null
            var title: String? = null
            // Int? lets a missing sequence be told apart from 0 until the !! check at
            // construction.
            var sequence: Int? = null
            var curriculumCourseTopicObjectType: EducatorConceptualContentQuery.CurriculumCourseTopicObjectType? = null
            var educator: EducatorConceptualContentQuery.Educator? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> videoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // IntAdapter reads a JSON number into an Int, and the field is required.
                    3 -> sequence = IntAdapter.fromJson(reader, customScalarAdapters)
                    // This is the only Video field passed through nullable(), so it may be absent
                    // or JSON null.
                    4 -> curriculumCourseTopicObjectType = CurriculumCourseTopicObjectType.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // Educator has no nullable() wrapper, so obj(false) expects a JSON object at
                    // this key. A missing key is caught by educator!! below.
                    5 -> educator = Educator.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, a video carrying all six keys with curriculumCourseTopicObjectType set
            // to null builds normally, but one without sequence or educator throws
            // NullPointerException on the matching !!.
            return EducatorConceptualContentQuery.Video(
                id = id!!,
                videoUrl = videoUrl!!,
                title = title!!,
                sequence = sequence!!,
                curriculumCourseTopicObjectType = curriculumCourseTopicObjectType,
                educator = educator!!
            )
        }

        /**
         * Writes the six fields in RESPONSE_NAMES order. Only curriculumCourseTopicObjectType can
         * come out as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.Video) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("videoUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("sequence")
            IntAdapter.toJson(writer, customScalarAdapters, value.sequence)
            writer.name("curriculumCourseTopicObjectType")
            CurriculumCourseTopicObjectType.obj(false).nullable().toJson(writer, customScalarAdapters, value.curriculumCourseTopicObjectType)
            writer.name("educator")
            Educator.obj(false).toJson(writer, customScalarAdapters, value.educator)
        }
    }


    /**
     * Unlike Topic, this wrapper requires its curriculumTopic, which is read as CurriculumTopic1.
     */
    object CurriculumCourseTopicObjectType : Adapter<EducatorConceptualContentQuery.CurriculumCourseTopicObjectType> {
        val RESPONSE_NAMES: List<String> = listOf("curriculumTopic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.CurriculumCourseTopicObjectType {
            var curriculumTopic: EducatorConceptualContentQuery.CurriculumTopic1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // No nullable() wrapper, so a JSON null here is not accepted as an absent
                    // topic.
                    0 -> curriculumTopic = CurriculumTopic1.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appears, curriculumTopic!! throws, so a present
            // CurriculumCourseTopicObjectType always carries a topic.
            return EducatorConceptualContentQuery.CurriculumCourseTopicObjectType(
                curriculumTopic = curriculumTopic!!
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.CurriculumCourseTopicObjectType) {
            writer.name("curriculumTopic")
            CurriculumTopic1.obj(false).toJson(writer, customScalarAdapters, value.curriculumTopic)
        }
    }


    /**
     * Same id and title shape as CurriculumTopic, kept as its own type for the Video path.
     */
    object CurriculumTopic1 : Adapter<EducatorConceptualContentQuery.CurriculumTopic1> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.CurriculumTopic1 {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields must be present, or the !! unwrapping throws.
            return EducatorConceptualContentQuery.CurriculumTopic1(
                id = id!!,
                title = title!!
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.CurriculumTopic1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }


    object Educator : Adapter<EducatorConceptualContentQuery.Educator> {
        /**
         * id and firstName are required, while lastName and profilePic may be null or missing.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "profilePic")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EducatorConceptualContentQuery.Educator {
            var id: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var profilePic: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter returns null for a JSON null, so lastName and
                    // profilePic need no !! at construction.
                    2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An educator with only id and firstName is built with lastName and profilePic set to
            // null.
            return EducatorConceptualContentQuery.Educator(
                id = id!!,
                firstName = firstName!!,
                lastName = lastName,
                profilePic = profilePic
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EducatorConceptualContentQuery.Educator) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("firstName")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            // Null values are written as JSON null, so all four keys always appear in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("profilePic")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
        }
    }

}
