/*
 * Holds one answer to a question, built from either of two answer shapes in the snap-ask mutation
 * result. Both constructors wrap the nested educator in Educator and fill fields the source lacks
 * with fixed values.
 */
package com.velmerel.student.snapsolve.data

import com.velmerel.student.SnapAskQuestionMutation

data class Answer(
    val id: String,
    val isFinal: Boolean,
    val videoUrl: String? = null,
    val cdnUrl: String? = null,
    val imageUrl: String? = null,
    val rank: Int,
    val educator: Educator,
    val course: Course? = null
) {
    /**
     * Practical answers carry their own isFinal and rank but no image or course, so those stay
     * null.
     */
    constructor(answer: SnapAskQuestionMutation.PracticalAnswer) : this(
        id = answer.id,
        isFinal = answer.isFinal,
        videoUrl = answer.videoUrl,
        cdnUrl = answer.cdnUrl,
        imageUrl = null,
        rank = answer.rank,
        educator = Educator(answer.educator),
        course = null,
    )

    /**
     * Q&A answers are treated as final with rank 1, and their image and course come from the
     * nested question.
     */
    constructor(answer: SnapAskQuestionMutation.QaAnswer) : this(
        id = answer.id,
        isFinal = true,
        videoUrl = answer.videoUrl,
        cdnUrl = answer.cdnUrl,
        imageUrl = answer.question.imageUrl,
        rank = 1,
        educator = Educator(answer.educator),
        course = Course(answer.question.course),
    )
}
