package com.velmerel.student.textbooks.data

import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery

/**
 * One answer model built from four query types. A null isEncoded means the source query lacked the
 * field, not false.
 */
data class Answer(
    val id: String,
    val isFinal: Boolean,
    val videoUrl: String?,
    val cdnUrl: String?,
    val isEncoded: Boolean?, // this is only extracted from the global query. other queries set it to null.
    val rank: Int,
    val answerLikes: List<AnswerLike>,
    val educator: Educator
) {
    constructor(answer: QuestionBySlugQuery.Answer) : this(
        answer.id,
        answer.isFinal,
        answer.videoUrl,
        answer.cdnUrl,
        null, // isEncoded comes only from the global query
        answer.rank,
        answer.answerLikes.map { AnswerLike(it) },
        Educator(answer.educator)
    )

    /**
     * Like the global and chapter-end constructors, this one leaves answerLikes empty. Only
     * QuestionBySlugQuery carries likes, so an empty list does not mean no likes.
     */
    constructor(answer: PaginatedQuestionsQuery.Answer) : this(
        answer.id,
        answer.isFinal,
        answer.videoUrl,
        answer.cdnUrl,
        null, // isEncoded comes only from the global query
        answer.rank,
        emptyList(),
        Educator(answer.educator)
    )

    constructor(answer: GlobalRequestedPaginatedQuestionsQuery.Answer) : this(
        answer.id,
        answer.isFinal,
        answer.videoUrl,
        answer.cdnUrl,
        answer.isEncoded,
        answer.rank,
        emptyList(),
        Educator(answer.educator)
    )

    constructor(answer: PaginatedChapterEndQuestionsQuery.Answer) : this(
        answer.id,
        answer.isFinal,
        answer.videoUrl,
        answer.cdnUrl,
        null, // isEncoded comes only from the global query
        answer.rank,
        emptyList(),
        Educator(answer.educator)
    )
}
