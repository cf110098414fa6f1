/*
 * Builds the shape of the askQuestionDetailBySlug query's response as a static tree of Apollo
 * CompiledField values. The only public member, __root, selects that field with a questionSlug
 * argument and nests the question's scalars, solution status, student, course, recommendations,
 * accepted answers, AI text answer and generated videos. Each private list holds the sub-fields of
 * one object at one path, and its parent attaches it through selections(), so the tree is built
 * bottom-up. Object properties initialize in declaration order, so every list must be declared
 * above any list that uses it. Nothing is changed after initialization.
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.AcceptedAnswerType
import com.velmerel.student.type.AnswerType
import com.velmerel.student.type.AskLikeType
import com.velmerel.student.type.CurriculumType
import com.velmerel.student.type.GeneratedTextAnswerSelectedType
import com.velmerel.student.type.GeneratedTextAnswerType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.MockUserType
import com.velmerel.student.type.MyUserType
import com.velmerel.student.type.QAAnswerType
import com.velmerel.student.type.QAGeneratedVideoAnswerType
import com.velmerel.student.type.QAQuestionSolutionETAType
import com.velmerel.student.type.QAQuestionSolutionStatusType
import com.velmerel.student.type.QAQuestionStatus
import com.velmerel.student.type.QAQuestionType
import com.velmerel.student.type.QATextAnswerSelectedType
import com.velmerel.student.type.QATextAnswerType
import com.velmerel.student.type.QuestionType
import com.velmerel.student.type.RecommendedAnswerType
import com.velmerel.student.type.SubjectType
import com.velmerel.student.type.TextAnswerType

/**
 * Pre-built CompiledSelection lists for AskQuestionDetailBySlugQuery.
 */
@Suppress("ClassName", "unused")
object AskQuestionDetailBySlugQuerySelections {

    // ── Shared leaf types ────────────────────────────────────────────────────

    private val __eta = listOf(
        CompiledField.Builder(name = "value", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "unit",  type = GraphQLString.type).build(),
    )

    /**
     * Only firstName is required here, and no id is selected, unlike the other user lists. The
     * assignedEducator field that uses this list is itself nullable, so a response can omit the
     * whole educator object or carry one with just a first name.
     */
    private val __assignedEducator = listOf(
        CompiledField.Builder(name = "firstName",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastName",   type = GraphQLString.type).build(),
        CompiledField.Builder(name = "profilePic", type = GraphQLString.type).build(),
    )

    /**
     * Every field of the solution status is nullable, including the eta and assignedEducator
     * sub-objects. Both child lists are declared above this one on purpose: if either moved below,
     * this initializer would run while that property was still unassigned and would pass null into
     * selections().
     */
    private val __solutionStatus = listOf(
        CompiledField.Builder(name = "step",            type = GraphQLString.type).build(),
        CompiledField.Builder(name = "answerConfirmed", type = GraphQLBoolean.type).build(),
        CompiledField.Builder(
            name      = "eta",
            type      = QAQuestionSolutionETAType.type,
        ).selections(__eta).build(),
        CompiledField.Builder(
            name      = "assignedEducator",
            type      = MyUserType.type,
        ).selections(__assignedEducator).build(),
    )

    /**
     * Selects the same four fields as __educator and has the same nullability. It stays a separate
     * list, so editing it changes only the question's student path. It is attached under a
     * nullable student field, so a question can come back with no student at all.
     */
    private val __student = listOf(
        CompiledField.Builder(name = "id",         type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "firstName",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastName",   type = GraphQLString.type).build(),
        CompiledField.Builder(name = "profilePic", type = GraphQLString.type).build(),
    )

    /**
     * The mock student is a MockUserType with no profilePic. The top-level selection holds both
     * student and mockStudent as nullable fields, so either, both or neither may be present for a
     * given question.
     */
    private val __mockStudent = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "firstName", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastName",  type = GraphQLString.type).build(),
    )

    /**
     * Both id and title are required inside a subject. The subject field itself is nullable under
     * course, so a course may arrive without one.
     */
    private val __subject = listOf(
        CompiledField.Builder(name = "id",    type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
    )

    /**
     * The top-level course field is declared non-null. Under GraphQL's null-propagation rule, a
     * null course would null out the nearest nullable ancestor, which is the root
     * askQuestionDetailBySlug field. A missing course therefore empties the whole result rather
     * than only this branch.
     */
    private val __course = listOf(
        CompiledField.Builder(name = "id",    type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name      = "subject",
            type      = SubjectType.type,
        ).selections(__subject).build(),
    )

    /**
     * These educator fields are reached through QAAnswer.educator, which is non-null. A
     * recommended QA answer therefore always carries at least an educator id and first name.
     */
    private val __educator = listOf(
        CompiledField.Builder(name = "id",         type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "firstName",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastName",   type = GraphQLString.type).build(),
        CompiledField.Builder(name = "profilePic", type = GraphQLString.type).build(),
    )

    /**
     * steps is a list with no notNull on either level. A null list, an empty list and a list such
     * as ["a", null] are all valid values. text and type are nullable strings as well.
     */
    private val __selectedAnswer = listOf(
        CompiledField.Builder(name = "text",  type = GraphQLString.type).build(),
        CompiledField.Builder(name = "steps", type = GraphQLString.type.list()).build(),
        CompiledField.Builder(name = "type",  type = GraphQLString.type).build(),
    )

    /**
     * Holds only selectedAnswer. The aiAnswer object in the response carries just that one key and
     * none of the QATextAnswerType's own fields. Its type must stay QATextAnswerSelectedType
     * because this list hangs under a QAQuestionType path.
     */
    private val __aiAnswer = listOf(
        CompiledField.Builder(
            name      = "selectedAnswer",
            type      = QATextAnswerSelectedType.type,
        ).selections(__selectedAnswer).build(),
    )

    /**
     * All four fields are required. The parent wraps the field as notNull().list().notNull(), so
     * both the list and each entry are required, but the list may still be empty.
     */
    private val __textanswers = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isCorrect", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "text",      type = GraphQLString.type.notNull()).build(),
    )

    // Used in QAAnswer.question context (QAQuestionType)
    private val __question = listOf(
        CompiledField.Builder(name = "slug", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name      = "aiAnswer",
            type      = QATextAnswerType.type,
        ).selections(__aiAnswer).build(),
        CompiledField.Builder(
            name      = "textanswers",
            type      = QATextAnswerType.type.notNull().list().notNull(),
        ).selections(__textanswers).build(),
    )

    // ── QAAnswer fields ──────────────────────────────────────────────────────

    private val __qaAnswer = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "videoUrl",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "cdnUrl",    type = GraphQLString.type).build(),
        CompiledField.Builder(name = "duration",  type = GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isEncoded", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "transcript", type = GraphQLString.type).build(),
        CompiledField.Builder(
            name      = "educator",
            type      = MyUserType.type.notNull(),
        ).selections(__educator).build(),
        CompiledField.Builder(
            name      = "question",
            type      = QAQuestionType.type.notNull(),
        ).selections(__question).build(),
    )

    // ── Recommendations leaf types ───────────────────────────────────────────

    private val __educator1 = listOf(
        CompiledField.Builder(name = "id",         type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "firstName",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastName",   type = GraphQLString.type).build(),
        CompiledField.Builder(name = "profilePic", type = GraphQLString.type).build(),
    )

    // GeneratedTextAnswer variant (uses GeneratedTextAnswerSelectedType)
    private val __selectedAnswer1 = listOf(
        CompiledField.Builder(name = "text",  type = GraphQLString.type).build(),
        CompiledField.Builder(name = "steps", type = GraphQLString.type.list()).build(),
        CompiledField.Builder(name = "type",  type = GraphQLString.type).build(),
    )

    /**
     * Same field names as __aiAnswer, but typed GeneratedTextAnswerSelectedType. Each
     * CompiledField records the schema type found at its own path, so reusing __aiAnswer here
     * would give this field the wrong type even though the names match.
     */
    private val __aiAnswer1 = listOf(
        CompiledField.Builder(
            name      = "selectedAnswer",
            type      = GeneratedTextAnswerSelectedType.type,
        ).selections(__selectedAnswer1).build(),
    )

    /**
     * Matches __textanswers field for field. The field that uses it is declared as a list of
     * TextAnswerType rather than QATextAnswerType, because the parent here is a QuestionType.
     */
    private val __textanswers1 = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isCorrect", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "text",      type = GraphQLString.type.notNull()).build(),
    )

    // Used in Recommendation.practicalAnswer.question (QuestionType)
    private val __question1 = listOf(
        CompiledField.Builder(name = "slug", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name      = "aiAnswer",
            type      = GeneratedTextAnswerType.type,
        ).selections(__aiAnswer1).build(),
        CompiledField.Builder(
            name      = "textanswers",
            type      = TextAnswerType.type.notNull().list().notNull(),
        ).selections(__textanswers1).build(),
    )

    /**
     * Compared with __qaAnswer, this list adds two required fields, isFinal and the Int rank. Its
     * question field is a nullable QuestionType, whereas QAAnswer.question is a non-null
     * QAQuestionType. A practical answer with no question is therefore valid, while a QA answer
     * with a null question would trigger null propagation.
     */
    private val __practicalAnswer = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "videoUrl",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "cdnUrl",    type = GraphQLString.type).build(),
        CompiledField.Builder(name = "duration",  type = GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isEncoded", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isFinal",   type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "rank",      type = GraphQLInt.type.notNull()).build(),
        CompiledField.Builder(name = "transcript", type = GraphQLString.type).build(),
        CompiledField.Builder(
            name      = "educator",
            type      = MyUserType.type.notNull(),
        ).selections(__educator1).build(),
        CompiledField.Builder(
            name      = "question",
            type      = QuestionType.type,
        ).selections(__question1).build(),
    )

    // ── RecommendedAnswer / AcceptedAnswer ────────────────────────────────────

    private val __recommendations = listOf(
        CompiledField.Builder(name = "id",         type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "isRejected", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(
            name      = "qaAnswer",
            type      = QAAnswerType.type,
        ).selections(__qaAnswer).build(),
        CompiledField.Builder(
            name      = "practicalAnswer",
            type      = AnswerType.type,
        ).selections(__practicalAnswer).build(),
    )

    /**
     * A like's user is reduced to its id, so the response shows who liked an answer but no names
     * or pictures.
     */
    private val __user = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    )

    /**
     * Each like carries its own id and a required user. This list is attached only under accepted
     * answers' qaAnswer (__qaAnswer1). Recommended QA answers do not fetch likes.
     */
    private val __qaAnswerLikes = listOf(
        CompiledField.Builder(name = "id",   type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
            name      = "user",
            type      = MyUserType.type.notNull(),
        ).selections(__user).build(),
    )

    // AcceptedAnswer.qaAnswer fields
    private val __educator2 = listOf(
        CompiledField.Builder(name = "id",         type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "firstName",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastName",   type = GraphQLString.type).build(),
        CompiledField.Builder(name = "profilePic", type = GraphQLString.type).build(),
    )

    /**
     * Same three nullable fields as __selectedAnswer, including the doubly nullable steps list. It
     * feeds __aiAnswer2 on the accepted-answer QA path.
     */
    private val __selectedAnswer2 = listOf(
        CompiledField.Builder(name = "text",  type = GraphQLString.type).build(),
        CompiledField.Builder(name = "steps", type = GraphQLString.type.list()).build(),
        CompiledField.Builder(name = "type",  type = GraphQLString.type).build(),
    )

    /**
     * Uses QATextAnswerSelectedType, like __aiAnswer, because this path runs through
     * QAQuestionType (AcceptedAnswer.qaAnswer.question.aiAnswer).
     */
    private val __aiAnswer2 = listOf(
        CompiledField.Builder(
            name      = "selectedAnswer",
            type      = QATextAnswerSelectedType.type,
        ).selections(__selectedAnswer2).build(),
    )

    /**
     * Identical to __textanswers. Its parent keeps the QATextAnswerType list type because it sits
     * under a QAQuestionType.
     */
    private val __textanswers2 = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isCorrect", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "text",      type = GraphQLString.type.notNull()).build(),
    )

    /**
     * Field for field the same as __question, with the same QATextAnswerType types. Being a
     * separate list, it lets the accepted-answer path change without touching the recommendation
     * path.
     */
    private val __question2 = listOf(
        CompiledField.Builder(name = "slug", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name      = "aiAnswer",
            type      = QATextAnswerType.type,
        ).selections(__aiAnswer2).build(),
        CompiledField.Builder(
            name      = "textanswers",
            type      = QATextAnswerType.type.notNull().list().notNull(),
        ).selections(__textanswers2).build(),
    )

    /**
     * A superset of __qaAnswer: it has the same seven scalars, educator and non-null question,
     * plus qaAnswerLikes. That list and each of its entries are required, so an answer with no
     * likes comes back as an empty list, not null.
     */
    private val __qaAnswer1 = listOf(
        CompiledField.Builder(name = "id",            type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "videoUrl",      type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "cdnUrl",        type = GraphQLString.type).build(),
        CompiledField.Builder(name = "duration",      type = GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",      type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isEncoded",     type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "transcript",    type = GraphQLString.type).build(),
        CompiledField.Builder(
            name      = "qaAnswerLikes",
            type      = AskLikeType.type.notNull().list().notNull(),
        ).selections(__qaAnswerLikes).build(),
        CompiledField.Builder(
            name      = "educator",
            type      = MyUserType.type.notNull(),
        ).selections(__educator2).build(),
        CompiledField.Builder(
            name      = "question",
            type      = QAQuestionType.type.notNull(),
        ).selections(__question2).build(),
    )

    // ── AcceptedAnswer fields (uses AnswerType / QuestionType) ───────────────

    private val __educator3 = listOf(
        CompiledField.Builder(name = "id",         type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "firstName",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "lastName",   type = GraphQLString.type).build(),
        CompiledField.Builder(name = "profilePic", type = GraphQLString.type).build(),
    )

    // AcceptedAnswer.practicalAnswer uses AnswerType — same GeneratedTextAnswerType variant as RecommendedAnswer
    private val __selectedAnswer3 = listOf(
        CompiledField.Builder(name = "text",  type = GraphQLString.type).build(),
        CompiledField.Builder(name = "steps", type = GraphQLString.type.list()).build(),
        CompiledField.Builder(name = "type",  type = GraphQLString.type).build(),
    )

    /**
     * Uses GeneratedTextAnswerSelectedType, like __aiAnswer1, because it is reached through
     * AcceptedAnswer.practicalAnswer.question, which is a QuestionType.
     */
    private val __aiAnswer3 = listOf(
        CompiledField.Builder(
            name      = "selectedAnswer",
            type      = GeneratedTextAnswerSelectedType.type,
        ).selections(__selectedAnswer3).build(),
    )

    /**
     * The same four required fields as every textanswers list. Here the parent declares the
     * element type as TextAnswerType.
     */
    private val __textanswers3 = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isCorrect", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "text",      type = GraphQLString.type.notNull()).build(),
    )

    /**
     * The QuestionType variant, matching __question1. aiAnswer is a GeneratedTextAnswerType, and
     * textanswers is a required list of required TextAnswerType entries.
     */
    private val __question3 = listOf(
        CompiledField.Builder(name = "slug", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "text", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name      = "aiAnswer",
            type      = GeneratedTextAnswerType.type,
        ).selections(__aiAnswer3).build(),
        CompiledField.Builder(
            name      = "textanswers",
            type      = TextAnswerType.type.notNull().list().notNull(),
        ).selections(__textanswers3).build(),
    )

    /**
     * The same fields as __practicalAnswer, including isFinal and rank, and the same nullable
     * QuestionType question. Only the child lists differ (__educator3 and __question3), so edits
     * to the recommendation branch do not reach accepted answers.
     */
    private val __practicalAnswer1 = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "videoUrl",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "cdnUrl",    type = GraphQLString.type).build(),
        CompiledField.Builder(name = "duration",  type = GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isEncoded", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isFinal",   type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "rank",      type = GraphQLInt.type.notNull()).build(),
        CompiledField.Builder(name = "transcript", type = GraphQLString.type).build(),
        CompiledField.Builder(
            name      = "educator",
            type      = MyUserType.type.notNull(),
        ).selections(__educator3).build(),
        CompiledField.Builder(
            name      = "question",
            type      = QuestionType.type,
        ).selections(__question3).build(),
    )

    /**
     * Each accepted answer requires only its id. Both qaAnswer and practicalAnswer are nullable,
     * so an entry may hold either, both or neither. Unlike recommendations, it has no isRejected
     * flag.
     */
    private val __acceptedAnswers = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
            name      = "qaAnswer",
            type      = QAAnswerType.type,
        ).selections(__qaAnswer1).build(),
        CompiledField.Builder(
            name      = "practicalAnswer",
            type      = AnswerType.type,
        ).selections(__practicalAnswer1).build(),
    )

    // ── Question aiAnswer / QAGeneratedVideoAnswer fields ─────────────────────

    private val __selectedAnswer4 = listOf(
        CompiledField.Builder(name = "text",  type = GraphQLString.type).build(),
        CompiledField.Builder(name = "steps", type = GraphQLString.type.list()).build(),
        CompiledField.Builder(name = "type",  type = GraphQLString.type).build(),
    )

    /**
     * The top-level question's own aiAnswer uses QATextAnswerSelectedType because its parent is
     * the root QAQuestionType.
     */
    private val __aiAnswer4 = listOf(
        CompiledField.Builder(
            name      = "selectedAnswer",
            type      = QATextAnswerSelectedType.type,
        ).selections(__selectedAnswer4).build(),
    )

    /**
     * Each generated video requires id, slug, videoUrl, duration, isEncoded and isActive. cdnUrl,
     * createdAt and errors are nullable strings, so a video can be listed with no CDN address and
     * no errors value.
     */
    private val __generatedVideoAnswers = listOf(
        CompiledField.Builder(name = "id",        type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "slug",      type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "videoUrl",  type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "cdnUrl",    type = GraphQLString.type).build(),
        CompiledField.Builder(name = "createdAt", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "duration",  type = GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder(name = "isEncoded", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "errors",    type = GraphQLString.type).build(),
        CompiledField.Builder(name = "isActive",  type = GraphQLBoolean.type.notNull()).build(),
    )

    // ── QAQuestionType top-level ─────────────────────────────────────────────

    private val __askQuestionDetailBySlug = listOf(
        CompiledField.Builder(name = "id",          type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "status",      type = QAQuestionStatus.type.notNull()).build(),
        CompiledField.Builder(name = "text",        type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "createdAt",   type = GraphQLString.type).build(),
        CompiledField.Builder(name = "slug",        type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "imageUrl",    type = GraphQLString.type).build(),
        CompiledField.Builder(
            name      = "solutionStatus",
            type      = QAQuestionSolutionStatusType.type,
        ).selections(__solutionStatus).build(),
        CompiledField.Builder(
            name      = "student",
            type      = MyUserType.type,
        ).selections(__student).build(),
        CompiledField.Builder(
            name      = "mockStudent",
            type      = MockUserType.type,
        ).selections(__mockStudent).build(),
        CompiledField.Builder(
            name      = "course",
            type      = CurriculumType.type.notNull(),
        ).selections(__course).build(),
        CompiledField.Builder(
            name      = "recommendations",
            type      = RecommendedAnswerType.type.notNull().list().notNull(),
        ).selections(__recommendations).build(),
        CompiledField.Builder(
            name      = "acceptedAnswers",
            type      = AcceptedAnswerType.type.notNull().list().notNull(),
        ).selections(__acceptedAnswers).build(),
        CompiledField.Builder(
            name      = "aiAnswer",
            type      = QATextAnswerType.type,
        ).selections(__aiAnswer4).build(),
        CompiledField.Builder(
            name      = "generatedVideoAnswers",
            type      = QAGeneratedVideoAnswerType.type.notNull().list().notNull(),
        ).selections(__generatedVideoAnswers).build(),
    )

    // ── Root ─────────────────────────────────────────────────────────────────

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name      = "askQuestionDetailBySlug",
            type      = QAQuestionType.type,
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name  = "questionSlug",
                    value = CompiledVariable("questionSlug"),
                ).build(),
            ))
            .selections(__askQuestionDetailBySlug)
            .build(),
    )
}
