/*
 * Writes a PurchaseInformationInput as a JSON request object. The subscriptionType, localCurrency
 * and localPrice strings are always written. The planId, usdPrice, mrr and arr keys are written
 * only when their Optional is Present. An absent optional key is skipped, while Present(null) is
 * sent as null. Reading this type from JSON always throws.
 */
package com.velmerel.student.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.velmerel.student.type.PurchaseInformationInput

object PurchaseInformationInput_InputAdapter: Adapter<PurchaseInformationInput> {
  /**
   * Reading is refused because this type is only ever sent, never received.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseInformationInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseInformationInput,
  ) {
    writer.name("subscriptionType")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionType)
    // Optional keys are interleaved with required ones, so a full object comes out as
    // subscriptionType, planId, localCurrency, localPrice, usdPrice, mrr, arr, with any Absent key
    // simply skipped.
    if (value.planId is Optional.Present) {
      writer.name("planId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.planId)
    }

    writer.name("localCurrency")
    StringAdapter.toJson(writer, customScalarAdapters, value.localCurrency)
    writer.name("localPrice")
    // localPrice is sent as a string, while usdPrice, mrr and arr are sent as nullable integers.
    StringAdapter.toJson(writer, customScalarAdapters, value.localPrice)
    if (value.usdPrice is Optional.Present) {
      writer.name("usdPrice")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.usdPrice)
    }

    if (value.mrr is Optional.Present) {
      writer.name("mrr")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.mrr)
    }

    if (value.arr is Optional.Present) {
      writer.name("arr")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.arr)
    }
  }
}
