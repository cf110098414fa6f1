/*
 * Builds one educator model from the assigned-educator types nested in several query and mutation
 * results. Each secondary constructor copies the same three fields, so code that shows a
 * question's educator does not depend on which operation loaded it. Only firstName is non-null;
 * lastName and profilePic may be absent.
 */
package com.velmerel.student.general.data

import com.velmerel.student.AskQuestionDetailBySlugQuery
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery

data class AssignedEducator(
    val firstName: String,
    val lastName: String?,
    val profilePic: String?
) {
    /**
     * Each source type must expose a non-null firstName for these delegations to compile.
     */
    constructor(assignedEducator: GlobalPaginatedAskQuestionsQuery.AssignedEducator) : this(assignedEducator.firstName, assignedEducator.lastName, assignedEducator.profilePic)
    constructor(assignedEducator: GlobalRequestedPaginatedQuestionsQuery.AssignedEducator): this(assignedEducator.firstName, assignedEducator.lastName, assignedEducator.profilePic)
    /**
     * AssignedEducator1 is a second nested type from the same query, and it is mapped the same way
     * as AssignedEducator.
     */
    constructor(assignedEducator: GlobalRequestedPaginatedQuestionsQuery.AssignedEducator1): this(assignedEducator.firstName, assignedEducator.lastName, assignedEducator.profilePic)
    constructor(assignedEducator: AskQuestionMutation.AssignedEducator): this(assignedEducator.firstName, assignedEducator.lastName, assignedEducator.profilePic)
    constructor(assignedEducator: AskQuestionDetailBySlugQuery.AssignedEducator): this(assignedEducator.firstName, assignedEducator.lastName, assignedEducator.profilePic)
    constructor(assignedEducator: QuestionBySlugQuery.AssignedEducator): this(assignedEducator.firstName, assignedEducator.lastName, assignedEducator.profilePic)
}
