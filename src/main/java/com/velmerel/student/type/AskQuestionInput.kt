/*
 * Holds the arguments for asking a question: student id and text are required, while each other
 * field defaults to Optional.Absent and is left out, whereas Optional.Present(null) sends an
 * explicit null.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.Optional

data class AskQuestionInput(
    val studentId: Int,
    val text: Any,
    val imageUrl: Optional<String?> = Optional.Absent,
    val courseId: Optional<Int?> = Optional.Absent,
    val topicIdList: Optional<List<Int?>?> = Optional.Absent,
    val subtopicIdList: Optional<List<Int?>?> = Optional.Absent,
    val ocrText: Optional<String?> = Optional.Absent,
    val confidence: Optional<Double?> = Optional.Absent,
    val readyForEducator: Optional<Boolean?> = Optional.Absent,
    val searchBasedCreation: Optional<Boolean?> = Optional.Absent
)
