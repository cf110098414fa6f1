/*
 * Holds an Apollo ObjectType named UploadProfilePicture, built with no fields declared.
 */
package com.velmerel.student.type

import com.apollographql.apollo3.api.ObjectType

class UploadProfilePicture {
  companion object {
    val type = ObjectType.Builder(name = "UploadProfilePicture")
        .build()
  }
}
