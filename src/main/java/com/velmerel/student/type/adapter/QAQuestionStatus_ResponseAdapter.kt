/*
 * Converts QAQuestionStatus to and from the bare JSON string Apollo exchanges for it, writing
 * rawValue out and reading back through safeValueOf.
 */
package com.velmerel.student.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.type.QAQuestionStatus

object QAQuestionStatus_ResponseAdapter : Adapter<QAQuestionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QAQuestionStatus {
    // A JSON null fails the !! check with a NullPointerException; any other string goes to
    // safeValueOf unchanged.
    val rawValue = reader.nextString()!!
    return QAQuestionStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QAQuestionStatus
  ) {
    writer.value(value.rawValue)
  }
}
