/*
 * Turns the separate solution-status result types of several question queries and one mutation
 * into a single data class, so the rest of the code handles one shape. Each secondary constructor
 * copies the step and answerConfirmed values as they are and wraps the nested eta and assigned
 * educator in Eta and AssignedEducator only when they are present. The companion provides a
 * ready-made status for a question that still waits for an educator.
 */
package com.velmerel.student.general.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery

/**
 * answerConfirmed is the only var, so it can be changed after construction, while the other fields
 * stay fixed; step is kept as a raw string, and SolutionStatusStep.fromName turns it into an enum
 * value.
 */
data class SolutionStatus(
    val step: String?,
    var answerConfirmed: Boolean?,
    val eta: Eta?,
    val assignedEducator: AssignedEducator?
) {

    /**
     * Unlike the other constructors this one takes a non-null argument, so only the nested eta and
     * educator can come out null.
     */
    constructor(solutionStatus: AskQuestionMutation.SolutionStatus) :
        this(
            step = solutionStatus.step,
            answerConfirmed = solutionStatus.answerConfirmed,
            eta = solutionStatus.eta?.let { Eta(it) },
            assignedEducator = solutionStatus.assignedEducator?.let { AssignedEducator(it) }
        )

    /**
     * A null argument yields a status whose every field is null instead of failing; each
     * nullable-parameter constructor below behaves the same way.
     */
    constructor(solutionStatus: GlobalPaginatedAskQuestionsQuery.SolutionStatus?) :
        this(
            step = solutionStatus?.step,
            answerConfirmed = solutionStatus?.answerConfirmed,
            eta = solutionStatus?.eta?.let { Eta(it) },
            assignedEducator = solutionStatus?.assignedEducator?.let { AssignedEducator(it) }
        )

    constructor(solutionStatus: GlobalRequestedPaginatedQuestionsQuery.SolutionStatus?) :
        this(
            step = solutionStatus?.step,
            answerConfirmed = solutionStatus?.answerConfirmed,
            eta = solutionStatus?.eta?.let { Eta(it) },
            assignedEducator = solutionStatus?.assignedEducator?.let { AssignedEducator(it) }
        )

    /**
     * SolutionStatus1 is a second, separately typed status shape from the same query, mapped
     * exactly like SolutionStatus.
     */
    constructor(solutionStatus: GlobalRequestedPaginatedQuestionsQuery.SolutionStatus1?) :
        this(
            step = solutionStatus?.step,
            answerConfirmed = solutionStatus?.answerConfirmed,
            eta = solutionStatus?.eta?.let { Eta(it) },
            assignedEducator = solutionStatus?.assignedEducator?.let { AssignedEducator(it) }
        )

    constructor(solutionStatus: AskQuestionDetailBySlugQuery.SolutionStatus?) :
        this(
            step = solutionStatus?.step,
            answerConfirmed = solutionStatus?.answerConfirmed,
            eta = solutionStatus?.eta?.let { Eta(it) },
            assignedEducator = solutionStatus?.assignedEducator?.let { AssignedEducator(it) }
        )

    constructor(solutionStatus: QuestionBySlugQuery.SolutionStatus?) :
        this(
            step = solutionStatus?.step,
            answerConfirmed = solutionStatus?.answerConfirmed,
            eta = solutionStatus?.eta?.let { Eta(it) },
            assignedEducator = solutionStatus?.assignedEducator?.let { AssignedEducator(it) }
        )

    companion object {
        // The step is stored as the enum constant's name, so fromName maps it back to
        // AWAITING_AN_EDUCATOR; the eta has value "2" with unit "HOURS", and no educator is
        // assigned.
        fun awaitingEducatorStatus() = SolutionStatus(
            step = SolutionStatusStep.AWAITING_AN_EDUCATOR.name,
            answerConfirmed = false,
            eta = Eta(value = "2", unit = "HOURS"),
            assignedEducator = null
        )
    }
}
