/*
 * Maps the JSON response of PopularQuizzesQuery to nested Kotlin objects and writes them back.
 * Data reads the popularQuizzes array and passes each element to PopularQuiz, which reads a
 * curriculum through Curriculum along with a list of integer subtopic ids. Curriculum in turn uses
 * Subject and Topic, and Topic uses Subtopic. Every fromJson gathers fields in local variables
 * until selectName stops matching RESPONSE_NAMES, then builds the object, throwing if a required
 * field never appeared. Every toJson writes the same names that its fromJson reads.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PopularQuizzesQuery

object PopularQuizzesQuery_ResponseAdapter {
    object Data : Adapter<PopularQuizzesQuery.Data> {
        /**
         * The index of a name in this list is what selectName returns for a match, so the when
         * branch numbers must follow it.
         */
        val RESPONSE_NAMES = listOf("popularQuizzes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularQuizzesQuery.Data {
            var popularQuizzes: List<PopularQuizzesQuery.PopularQuiz?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both the array and each element may be null, so [null, {...}] is accepted
                    // and keeps the null entry in the list.
                    0 -> popularQuizzes = PopularQuiz.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent popularQuizzes key leaves the list null rather than failing.
            return PopularQuizzesQuery.Data(popularQuizzes)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularQuizzesQuery.Data) {
            writer.name("popularQuizzes")
            PopularQuiz.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.popularQuizzes)
        }
    }

    object PopularQuiz : Adapter<PopularQuizzesQuery.PopularQuiz> {
        val RESPONSE_NAMES = listOf("curriculum", "subtopicIds")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularQuizzesQuery.PopularQuiz {
            var curriculum: PopularQuizzesQuery.Curriculum? = null
            var subtopicIds: List<Int?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> curriculum = Curriculum.obj().nullable().fromJson(reader, customScalarAdapters)
                    // subtopicIds is a nullable array of nullable ints with no obj() wrapper,
                    // because its elements are scalars. For example, [4, null, 7] reads as
                    // listOf(4, null, 7).
                    1 -> subtopicIds = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are optional, so an empty JSON object yields PopularQuiz(null, null).
            return PopularQuizzesQuery.PopularQuiz(curriculum, subtopicIds)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularQuizzesQuery.PopularQuiz) {
            writer.name("curriculum")
            Curriculum.obj().nullable().toJson(writer, customScalarAdapters, value.curriculum)
            writer.name("subtopicIds")
            NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.subtopicIds)
        }
    }

    object Curriculum : Adapter<PopularQuizzesQuery.Curriculum> {
        /**
         * Names are matched by branches 0 to 3 below. Adding a field means appending its name here
         * and adding a branch with the next index.
         */
        val RESPONSE_NAMES = listOf("id", "title", "subject", "topics")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularQuizzesQuery.Curriculum {
            var id: String? = null
            var title: String? = null
            var subject: PopularQuizzesQuery.Subject? = null
            var topics: List<PopularQuizzesQuery.Topic>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Unlike subject, topics has no nullable() wrapper at either level, matching
                    // the non-null List<Topic> it is stored in.
                    3 -> topics = Topic.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // subject may stay null, but a missing id, title or topics key makes the matching !!
            // throw NullPointerException.
            return PopularQuizzesQuery.Curriculum(id!!, title!!, subject, topics!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularQuizzesQuery.Curriculum) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subject")
            Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
            writer.name("topics")
            // Topic.obj() writes the braces around each element, since Topic.toJson itself writes
            // only names and values.
            Topic.obj().list().toJson(writer, customScalarAdapters, value.topics)
        }
    }

    object Subject : Adapter<PopularQuizzesQuery.Subject> {
        val RESPONSE_NAMES = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularQuizzesQuery.Subject {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both id and title are required; a subject object missing either one throws instead
            // of returning.
            return PopularQuizzesQuery.Subject(id!!, title!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularQuizzesQuery.Subject) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object Topic : Adapter<PopularQuizzesQuery.Topic> {
        val RESPONSE_NAMES = listOf("id", "title", "subtopics")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularQuizzesQuery.Topic {
            var id: String? = null
            var title: String? = null
            var subtopics: List<PopularQuizzesQuery.Subtopic>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This nests one more level: each Topic holds a non-null list of Subtopic
                    // objects, read by the same loop pattern.
                    2 -> subtopics = Subtopic.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A topic without a subtopics key throws here, even though an empty array [] would be
            // accepted.
            return PopularQuizzesQuery.Topic(id!!, title!!, subtopics!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularQuizzesQuery.Topic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subtopics")
            Subtopic.obj().list().toJson(writer, customScalarAdapters, value.subtopics)
        }
    }

    object Subtopic : Adapter<PopularQuizzesQuery.Subtopic> {
        val RESPONSE_NAMES = listOf("id", "title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopularQuizzesQuery.Subtopic {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same required-field rule as Subject: a missing id or title throws.
            return PopularQuizzesQuery.Subtopic(id!!, title!!)
        }

        /**
         * Writes id and then title; fromJson can read them back in either order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopularQuizzesQuery.Subtopic) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

}
