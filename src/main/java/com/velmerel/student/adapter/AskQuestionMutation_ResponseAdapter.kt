/*
 * Converts the JSON response of the ask-question mutation to and from the AskQuestionMutation
 * model classes, with one Adapter object per nested object in the response. Reading starts at
 * Data, goes down through AskQuestion to Question, and from there branches out to Course and
 * Subject, to SolutionStatus with its Eta and AssignedEducator, and to lists of Recommendation and
 * AcceptedAnswer, each of which may hold a question answer and a practical answer. Every fromJson
 * collects fields into nullable locals while reader.selectName matches a name from that object's
 * RESPONSE_NAMES, then builds the model, applying !! to the fields the model requires. Every
 * toJson writes the same names in the same order as its RESPONSE_NAMES list. Nested adapters are
 * always called through obj(), which opens and closes the JSON object around those fields. The
 * objects keep no state between calls apart from their constant name lists.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.adapter.QAQuestionStatus_ResponseAdapter

/**
 * Keeps all adapters in one scope so they can refer to each other by short name, as Question does
 * when it reads its course with Course.obj().
 */
object AskQuestionMutation_ResponseAdapter {

    object AcceptedAnswer : Adapter<AskQuestionMutation.AcceptedAnswer> {
        /**
         * Fields may arrive in any order because each one is matched by name, not by position. A
         * key that appears twice keeps its later value, because each match simply reassigns the
         * local.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.AcceptedAnswer {
            var id: String? = null
            var qaAnswer: AskQuestionMutation.QaAnswer1? = null
            var practicalAnswer: AskQuestionMutation.PracticalAnswer1? = null
            // The loop runs while selectName returns an index into RESPONSE_NAMES. Any other
            // result falls to the else branch and ends the loop.
            while (true) {
                // The branch numbers are positions in RESPONSE_NAMES, so "practicalAnswer", at
                // index 2, lands in branch 2. Reordering the list without renumbering the branches
                // would put values into the wrong fields.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Because of nullable(), a JSON null here becomes a null qaAnswer. Otherwise
                    // obj() reads the nested object with QaAnswer1's fromJson.
                    1 -> qaAnswer = QaAnswer1.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> practicalAnswer = PracticalAnswer1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "id" never matched, id is still null here and !! throws a NullPointerException,
            // so the whole read fails instead of returning a partly filled answer. The two answer
            // references pass through as null when they are absent.
            return AskQuestionMutation.AcceptedAnswer(
                id = id!!,
                qaAnswer = qaAnswer,
                practicalAnswer = practicalAnswer,
            )
        }

        /**
         * Writes only the names and values. The braces come from the obj() wrapper at the call
         * site, so calling this without a beginObject first would write loose name/value pairs.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.AcceptedAnswer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("qaAnswer")
            QaAnswer1.obj().nullable().toJson(writer, customScalarAdapters, value.qaAnswer)

            writer.name("practicalAnswer")
            PracticalAnswer1.obj().nullable().toJson(writer, customScalarAdapters, value.practicalAnswer)
        }

        /**
         * Positions give the branch numbers in fromJson: "id" is 0, "qaAnswer" is 1 and
         * "practicalAnswer" is 2.
         */
        val RESPONSE_NAMES = listOf("id", "qaAnswer", "practicalAnswer")
    }

    /**
     * Holds the mutation's single result field. The question is optional, so a JSON null gives
     * AskQuestion(question = null).
     */
    object AskQuestion : Adapter<AskQuestionMutation.AskQuestion> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.AskQuestion {
            var question: AskQuestionMutation.Question? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.AskQuestion(
                question = question,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.AskQuestion) {
            writer.name("question")
            Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
        }

        val RESPONSE_NAMES = listOf("question")
    }

    /**
     * firstName is required. lastName and profilePic may be null or absent.
     */
    object AssignedEducator : Adapter<AskQuestionMutation.AssignedEducator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.AssignedEducator {
            var firstName: String? = null
            var lastName: String? = null
            var profilePic: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter maps a JSON null to null. StringAdapter is used only
                    // for firstName, whose !! below also rejects a missing key.
                    1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.AssignedEducator(
                firstName = firstName!!,
                lastName = lastName,
                profilePic = profilePic,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.AssignedEducator) {
            writer.name("firstName")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

            writer.name("profilePic")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
        }

        val RESPONSE_NAMES = listOf("firstName", "lastName", "profilePic")
    }

    /**
     * Reads the course of a question. id and title are required, and the subject object is
     * optional.
     */
    object Course : Adapter<AskQuestionMutation.Course> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.Course {
            var id: String? = null
            var title: String? = null
            var subject: AskQuestionMutation.Subject? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Subject's own adapter requires id and title, so a non-null subject must
                    // carry both.
                    2 -> subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either "id" or "title" is missing, the !! throws. For example,
            // {"id":"c1","subject":null} fails on title.
            return AskQuestionMutation.Course(
                id = id!!,
                title = title!!,
                subject = subject,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.Course) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("subject")
            Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
        }

        val RESPONSE_NAMES = listOf("id", "title", "subject")
    }

    /**
     * Root of the whole tree. Calls go down from here through AskQuestion and Question to every
     * other adapter in this scope.
     */
    object Data : Adapter<AskQuestionMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.Data {
            var askQuestion: AskQuestionMutation.AskQuestion? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // askQuestion is wrapped in nullable(), so a null mutation result still yields
                    // a Data whose askQuestion is null rather than a failed read.
                    0 -> askQuestion = AskQuestion.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.Data(
                askQuestion = askQuestion,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.Data) {
            writer.name("askQuestion")
            AskQuestion.obj().nullable().toJson(writer, customScalarAdapters, value.askQuestion)
        }

        val RESPONSE_NAMES = listOf("askQuestion")
    }

    /**
     * Both fields are optional strings, so an empty JSON object reads as Eta(value = null, unit =
     * null).
     */
    object Eta : Adapter<AskQuestionMutation.Eta> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.Eta {
            // This local is named for the Eta field "value". In toJson the parameter is also
            // called value, so there value.value reads that field.
            var value: String? = null
            var unit: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.Eta(
                value = value,
                unit = unit,
            )
        }

        /**
         * value.value below is the Eta's own value field, read from the parameter also named
         * value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.Eta) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

            writer.name("unit")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
        }

        val RESPONSE_NAMES = listOf("value", "unit")
    }

    /**
     * Used by Recommendation. PracticalAnswer1 has the same two fields but builds a different
     * model type, so each parent needs its own adapter.
     */
    object PracticalAnswer : Adapter<AskQuestionMutation.PracticalAnswer> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.PracticalAnswer {
            var id: String? = null
            var isEncoded: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // isEncoded is a required Boolean. Unlike answerConfirmed in SolutionStatus,
                    // an absent key here makes the !! below throw.
                    1 -> isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.PracticalAnswer(
                id = id!!,
                isEncoded = isEncoded!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.PracticalAnswer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("isEncoded")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
        }

        val RESPONSE_NAMES = listOf("id", "isEncoded")
    }

    /**
     * Same layout as PracticalAnswer, but it builds AskQuestionMutation.PracticalAnswer1 and is
     * used by AcceptedAnswer.
     */
    object PracticalAnswer1 : Adapter<AskQuestionMutation.PracticalAnswer1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.PracticalAnswer1 {
            var id: String? = null
            var isEncoded: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.PracticalAnswer1(
                id = id!!,
                isEncoded = isEncoded!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.PracticalAnswer1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("isEncoded")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
        }

        val RESPONSE_NAMES = listOf("id", "isEncoded")
    }

    /**
     * Used by Recommendation. It requires both id and isEncoded, so a missing key makes the !!
     * below throw.
     */
    object QaAnswer : Adapter<AskQuestionMutation.QaAnswer> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.QaAnswer {
            var id: String? = null
            var isEncoded: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.QaAnswer(
                id = id!!,
                isEncoded = isEncoded!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.QaAnswer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("isEncoded")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
        }

        val RESPONSE_NAMES = listOf("id", "isEncoded")
    }

    /**
     * Counterpart of QaAnswer for AcceptedAnswer. The fields and rules are the same, but it builds
     * AskQuestionMutation.QaAnswer1.
     */
    object QaAnswer1 : Adapter<AskQuestionMutation.QaAnswer1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.QaAnswer1 {
            var id: String? = null
            var isEncoded: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isEncoded = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.QaAnswer1(
                id = id!!,
                isEncoded = isEncoded!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.QaAnswer1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("isEncoded")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEncoded)
        }

        val RESPONSE_NAMES = listOf("id", "isEncoded")
    }

    /**
     * Reads the question itself. Of its ten fields, createdAt, imageUrl and solutionStatus are
     * optional, and the other seven must be present and non-null.
     */
    object Question : Adapter<AskQuestionMutation.Question> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.Question {
            var id: String? = null
            var status: QAQuestionStatus? = null
            var text: String? = null
            var createdAt: String? = null
            var slug: String? = null
            var imageUrl: String? = null
            var solutionStatus: AskQuestionMutation.SolutionStatus? = null
            var course: AskQuestionMutation.Course? = null
            var recommendations: List<AskQuestionMutation.Recommendation>? = null
            var acceptedAnswers: List<AskQuestionMutation.AcceptedAnswer>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Turns the status value into a QAQuestionStatus through its own response
                    // adapter. It is not wrapped in nullable(), and the !! below rejects a missing
                    // key.
                    1 -> status = QAQuestionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> solutionStatus = SolutionStatus.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Unlike solutionStatus, course has no nullable() wrapper, so it must be a
                    // JSON object, and its absence is caught by the !! below.
                    7 -> course = Course.obj().fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and decodes each element with Recommendation's
                    // fromJson. An empty array gives an empty list, which passes the !! check,
                    // while an absent key does not.
                    8 -> recommendations = Recommendation.obj().list().fromJson(reader, customScalarAdapters)
                    // Same array handling as recommendations, but each element goes through
                    // AcceptedAnswer, which reads the QaAnswer1 and PracticalAnswer1 forms.
                    9 -> acceptedAnswers = AcceptedAnswer.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty list is accepted, but a missing "recommendations" or "acceptedAnswers" key
            // leaves the local null, and the !! throws a NullPointerException.
            return AskQuestionMutation.Question(
                id = id!!,
                status = status!!,
                text = text!!,
                createdAt = createdAt,
                slug = slug!!,
                imageUrl = imageUrl,
                solutionStatus = solutionStatus,
                course = course!!,
                recommendations = recommendations!!,
                acceptedAnswers = acceptedAnswers!!,
            )
        }

        /**
         * Writes every field, null ones included. An absent createdAt is therefore written as an
         * explicit null rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.Question) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("status")
            QAQuestionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)

            writer.name("createdAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)

            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

            writer.name("solutionStatus")
            SolutionStatus.obj().nullable().toJson(writer, customScalarAdapters, value.solutionStatus)

            writer.name("course")
            Course.obj().toJson(writer, customScalarAdapters, value.course)

            writer.name("recommendations")
            Recommendation.obj().list().toJson(writer, customScalarAdapters, value.recommendations)

            writer.name("acceptedAnswers")
            AcceptedAnswer.obj().list().toJson(writer, customScalarAdapters, value.acceptedAnswers)
        }

        /**
         * "course" sits at index 7, "recommendations" at 8 and "acceptedAnswers" at 9, matching
         * the branches in fromJson. Any new field needs both a name here and a branch with the
         * same index.
         */
        val RESPONSE_NAMES = listOf("id", "status", "text", "createdAt", "slug", "imageUrl", "solutionStatus", "course", "recommendations", "acceptedAnswers")
    }

    /**
     * Holds one recommended answer by id, with an optional question answer and an optional
     * practical answer read by QaAnswer and PracticalAnswer.
     */
    object Recommendation : Adapter<AskQuestionMutation.Recommendation> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.Recommendation {
            var id: String? = null
            var qaAnswer: AskQuestionMutation.QaAnswer? = null
            var practicalAnswer: AskQuestionMutation.PracticalAnswer? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> qaAnswer = QaAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> practicalAnswer = PracticalAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AskQuestionMutation.Recommendation(
                id = id!!,
                qaAnswer = qaAnswer,
                practicalAnswer = practicalAnswer,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.Recommendation) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("qaAnswer")
            QaAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.qaAnswer)

            writer.name("practicalAnswer")
            PracticalAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.practicalAnswer)
        }

        val RESPONSE_NAMES = listOf("id", "qaAnswer", "practicalAnswer")
    }

    /**
     * Every field here is optional, so the loop may end without setting any local and still build
     * a valid result.
     */
    object SolutionStatus : Adapter<AskQuestionMutation.SolutionStatus> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.SolutionStatus {
            var step: String? = null
            var answerConfirmed: Boolean? = null
            var eta: AskQuestionMutation.Eta? = null
            var assignedEducator: AskQuestionMutation.AssignedEducator? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> step = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableBooleanAdapter accepts a JSON null as null, unlike the
                    // BooleanAdapter used for isEncoded.
                    1 -> answerConfirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> eta = Eta.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The educator object, when present, must carry firstName, because
                    // AssignedEducator's fromJson applies !! to it.
                    3 -> assignedEducator = AssignedEducator.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No !! is needed here, because each constructor argument is nullable. An empty object
            // {} gives a SolutionStatus with all four fields null.
            return AskQuestionMutation.SolutionStatus(
                step = step,
                answerConfirmed = answerConfirmed,
                eta = eta,
                assignedEducator = assignedEducator,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.SolutionStatus) {
            writer.name("step")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.step)

            writer.name("answerConfirmed")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.answerConfirmed)

            writer.name("eta")
            Eta.obj().nullable().toJson(writer, customScalarAdapters, value.eta)

            writer.name("assignedEducator")
            AssignedEducator.obj().nullable().toJson(writer, customScalarAdapters, value.assignedEducator)
        }

        val RESPONSE_NAMES = listOf("step", "answerConfirmed", "eta", "assignedEducator")
    }

    /**
     * Reads a course's subject. Both fields are required strings.
     */
    object Subject : Adapter<AskQuestionMutation.Subject> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionMutation.Subject {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A subject without "title", such as {"id":"s1"}, throws here even though the
            // enclosing subject field is itself nullable.
            return AskQuestionMutation.Subject(
                id = id!!,
                title = title!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AskQuestionMutation.Subject) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }

        /**
         * Positions 0 and 1 match the id and title branches in fromJson.
         */
        val RESPONSE_NAMES = listOf("id", "title")
    }
}
