/*
 * Describes, as Apollo compiled selection trees, the fields that the submitQuiz mutation asks for
 * in its response. Each private list holds the subfields of one object in that response. A
 * CompiledField points to its child list through selections(), so the nested lists form one tree
 * whose only public entry is __root. The lists are built from the innermost object outward,
 * because Kotlin runs an object's property initializers in the order they are written. A list that
 * referred to a property declared further down would see it still uninitialized (null).
 */
package com.velmerel.student.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.velmerel.student.type.CurriculumTopicType
import com.velmerel.student.type.GraphQLBoolean
import com.velmerel.student.type.GraphQLFloat
import com.velmerel.student.type.GraphQLID
import com.velmerel.student.type.GraphQLInt
import com.velmerel.student.type.GraphQLString
import com.velmerel.student.type.InterviewQuestionType
import com.velmerel.student.type.QuizQuestionOptionType
import com.velmerel.student.type.QuizQuestionType
import com.velmerel.student.type.QuizTopicType
import com.velmerel.student.type.QuizType
import com.velmerel.student.type.SubmitQuiz
import com.velmerel.student.type.Time

/**
 * Holds only immutable vals, so the same tree is shared by every reader once the object is
 * initialized.
 */
object SubmitQuizMutationSelections {
    /**
     * Lists the subfields of a question's chosenOption: its id, text and isAnswer flag, all
     * non-null.
     */
    private val __chosenOption = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "text",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "isAnswer",
                    type = GraphQLBoolean.type.notNull()
            ).build()
    )

    /**
     * Lists the subfields of the interview question wrapped by a quiz question: id, text and
     * isActive.
     */
    private val __question = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "text",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "isActive",
                    type = GraphQLBoolean.type.notNull()
            ).build()
    )

    /**
     * Holds the same three fields as __chosenOption, but it is selected under the options list
     * rather than the single chosen option.
     */
    private val __options = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "text",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "isAnswer",
                    type = GraphQLBoolean.type.notNull()
            ).build()
    )

    /**
     * isCorrect and chosenOption have no notNull(), so the response may leave them null, for
     * example when a question was not answered. options is typed [QuizQuestionOption!]!, meaning
     * the list itself and each element in it must be present.
     */
    private val __questions = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "isActive",
                    type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "isCorrect",
                    type = GraphQLBoolean.type
            ).build(),
            CompiledField.Builder(
                    name = "chosenOption",
                    type = QuizQuestionOptionType.type
            ).selections(__chosenOption).build(),
            CompiledField.Builder(
                    name = "question",
                    type = InterviewQuestionType.type.notNull()
            ).selections(__question).build(),
            CompiledField.Builder(
                    name = "options",
                    type = QuizQuestionOptionType.type.notNull().list().notNull()
            ).selections(__options).build()
    )

    /**
     * Lists the subfields of a curriculum topic: its id and title.
     */
    private val __topic = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull()
            ).build()
    )

    /**
     * Each entry in a quiz's topics list only wraps a non-null topic object; the topic's own
     * fields come from __topic.
     */
    private val __topics = listOf(
            CompiledField.Builder(
                    name = "topic",
                    type = CurriculumTopicType.type.notNull()
            ).selections(__topic).build()
    )

    /**
     * score, startTime and endTime may be null, while numOfQuestions and difficulty are non-null
     * Ints. questions and topics are non-null lists of non-null items, and they nest __questions
     * and __topics.
     */
    private val __quiz = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "name",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "score",
                    type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                    name = "startTime",
                    type = Time.type
            ).build(),
            CompiledField.Builder(
                    name = "endTime",
                    type = Time.type
            ).build(),
            CompiledField.Builder(
                    name = "numOfQuestions",
                    type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "difficulty",
                    type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "questions",
                    type = QuizQuestionType.type.notNull().list().notNull()
            ).selections(__questions).build(),
            CompiledField.Builder(
                    name = "topics",
                    type = QuizTopicType.type.notNull().list().notNull()
            ).selections(__topics).build()
    )

    /**
     * The submitQuiz payload exposes only a nullable quiz, so a null quiz stops the tree at this
     * level.
     */
    private val __submitQuiz = listOf(
            CompiledField.Builder(
                    name = "quiz",
                    type = QuizType.type
            ).selections(__quiz).build()
    )

    /**
     * This is the single root field of the mutation. Its two arguments are not literals but
     * CompiledVariable references, which are resolved from the operation's variables by name. The
     * quizId argument reads the variable named "quizID", so the argument name and the variable key
     * differ in case.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "submitQuiz",
                    type = SubmitQuiz.type
            ).arguments(
                    listOf(
                            CompiledArgument.Builder(
                                    name = "questionAnswers",
                                    value = CompiledVariable("questionAnswers")
                            ).build(),
                            CompiledArgument.Builder(
                                    name = "quizId",
                                    value = CompiledVariable("quizID")
                            ).build()
                    )
            ).selections(__submitQuiz).build()
    )
}
