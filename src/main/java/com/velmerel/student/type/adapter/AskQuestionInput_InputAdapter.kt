/*
 * Serializes an AskQuestionInput into the JSON object sent as a GraphQL request variable; it
 * cannot read one back. The studentId and text keys are always written. Each other field is
 * written only when it is Optional.Present, so Optional.Absent leaves the key out entirely, while
 * Present(null) writes an explicit JSON null. Keys appear in the order the code writes them.
 */
package com.velmerel.student.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.velmerel.student.type.AskQuestionInput

object AskQuestionInput_InputAdapter: Adapter<AskQuestionInput> {
  /**
   * Input types only travel from client to server, so any attempt to read one from a response
   * throws instead of building a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AskQuestionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AskQuestionInput,
  ) {
    writer.name("studentId")
    IntAdapter.toJson(writer, customScalarAdapters, value.studentId)
    writer.name("text")
    // text goes through AnyAdapter rather than a string adapter, so whatever value the field holds
    // is written in its generic JSON form.
    AnyAdapter.toJson(writer, customScalarAdapters, value.text)
    // Absent and Present(null) mean different things to the server: the first omits "imageUrl",
    // the second sends "imageUrl": null.
    if (value.imageUrl is Optional.Present) {
      writer.name("imageUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.imageUrl)
    }

    if (value.courseId is Optional.Present) {
      writer.name("courseId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.courseId)
    }

    if (value.topicIdList is Optional.Present) {
      writer.name("topicIdList")
      // Adapters unwrap from the outside in: present() takes the value out of the Optional,
      // nullable() writes null for a null list, and list() writes an array whose elements may each
      // be null. For example, Present(listOf(3, null)) becomes [3,null], and Present(null) becomes
      // null.
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.topicIdList)
    }

    if (value.subtopicIdList is Optional.Present) {
      writer.name("subtopicIdList")
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.subtopicIdList)
    }

    if (value.ocrText is Optional.Present) {
      writer.name("ocrText")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ocrText)
    }

    if (value.confidence is Optional.Present) {
      writer.name("confidence")
      // confidence is written as a JSON number from a nullable Double, with null allowed when
      // Present.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.confidence)
    }

    if (value.readyForEducator is Optional.Present) {
      writer.name("readyForEducator")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.readyForEducator)
    }

    if (value.searchBasedCreation is Optional.Present) {
      writer.name("searchBasedCreation")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.searchBasedCreation)
    }
  }
}
