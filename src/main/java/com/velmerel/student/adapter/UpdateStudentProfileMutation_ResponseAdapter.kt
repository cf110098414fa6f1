/*
 * Converts the JSON response of the profile update mutation into nested
 * UpdateStudentProfileMutation values and back. Reading descends from Data to UpdateStudentProfile
 * to User, which passes its userProfile field to UserProfile and each subjectsOfInterest element
 * to SubjectsOfInterest. Each fromJson gathers fields into local nullable variables in a loop
 * driven by its own RESPONSE_NAMES list, then builds the value once the object has no more
 * matching names. Each toJson writes every field in a fixed order, nulls included. The objects
 * hold no mutable state, so one instance serves every call.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.UpdateStudentProfileMutation

/**
 * Each nested adapter is reached through obj(), which handles the surrounding JSON object, and
 * nullable(), which turns a JSON null into a Kotlin null instead of calling the inner adapter.
 */
object UpdateStudentProfileMutation_ResponseAdapter {
  object Data : Adapter<UpdateStudentProfileMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentProfileMutation.Data {
      // Stays null if the key is missing from the response, which is allowed because Data takes a
      // nullable value here.
      var _updateStudentProfile: UpdateStudentProfileMutation.UpdateStudentProfile? = null

      while (true) {
        // The number returned is the position of the matched key in RESPONSE_NAMES, so branch
        // numbers must stay in step with that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateStudentProfile = UpdateStudentProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateStudentProfileMutation.Data(
        updateStudentProfile = _updateStudentProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentProfileMutation.Data) {
      // Only the name and value are written here; the caller must already have opened the
      // enclosing JSON object.
      writer.name("updateStudentProfile")
      UpdateStudentProfile.obj().nullable().toJson(writer, customScalarAdapters, value.updateStudentProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf("updateStudentProfile")
  }

  object UpdateStudentProfile : Adapter<UpdateStudentProfileMutation.UpdateStudentProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentProfileMutation.UpdateStudentProfile {
      var _user: UpdateStudentProfileMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing user key both give an UpdateStudentProfile whose user is
          // null.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateStudentProfileMutation.UpdateStudentProfile(
        user = _user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentProfileMutation.UpdateStudentProfile) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("user")
  }

  object User : Adapter<UpdateStudentProfileMutation.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentProfileMutation.User {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _email: String? = null
      var _profilePic: String? = null
      var _userProfile: UpdateStudentProfileMutation.UserProfile? = null
      // A nullable list of nullable elements, matching the adapter chain below.
      var _subjectsOfInterest: List<UpdateStudentProfileMutation.SubjectsOfInterest?>? = null

      while (true) {
        // Indexes follow RESPONSE_NAMES: for example a "lastName" key gives 2 and is read with
        // NullableStringAdapter, so it may be null, while "email" gives 3 and must be a string.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _userProfile = UserProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          // Inner to outer: obj() parses one element object, the first nullable() permits null
          // elements, list() walks the array, and the last nullable() permits a null for the whole
          // field.
          6 -> _subjectsOfInterest = SubjectsOfInterest.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, firstName and email use !!, so a response lacking any of them makes fromJson throw a
      // NullPointerException instead of building a User.
      return UpdateStudentProfileMutation.User(
        id = _id!!,
        firstName = _firstName!!,
        lastName = _lastName,
        email = _email!!,
        profilePic = _profilePic,
        userProfile = _userProfile,
        subjectsOfInterest = _subjectsOfInterest
      )
    }

    /**
     * Writes every field, even a null one, in the same order as RESPONSE_NAMES, so fromJson can
     * read the output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentProfileMutation.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)

      writer.name("userProfile")
      UserProfile.obj().nullable().toJson(writer, customScalarAdapters, value.userProfile)

      writer.name("subjectsOfInterest")
      SubjectsOfInterest.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjectsOfInterest)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "email", "profilePic", "userProfile", "subjectsOfInterest")
  }

  object UserProfile : Adapter<UpdateStudentProfileMutation.UserProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentProfileMutation.UserProfile {
      var _tiktokHandle: String? = null
      var _instagramHandle: String? = null
      var _pronunciationOfName: String? = null
      var _biography: String? = null
      var _location: String? = null
      var _displayName: String? = null

      // Every field here is nullable, so an empty object gives a UserProfile with all six values
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tiktokHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _instagramHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _pronunciationOfName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _biography = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateStudentProfileMutation.UserProfile(
        tiktokHandle = _tiktokHandle,
        instagramHandle = _instagramHandle,
        pronunciationOfName = _pronunciationOfName,
        biography = _biography,
        location = _location,
        displayName = _displayName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentProfileMutation.UserProfile) {
      writer.name("tiktokHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tiktokHandle)

      writer.name("instagramHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instagramHandle)

      writer.name("pronunciationOfName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronunciationOfName)

      writer.name("biography")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.biography)

      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)

      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }

    val RESPONSE_NAMES: List<String> = listOf("tiktokHandle", "instagramHandle", "pronunciationOfName", "biography", "location", "displayName")
  }

  object SubjectsOfInterest : Adapter<UpdateStudentProfileMutation.SubjectsOfInterest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateStudentProfileMutation.SubjectsOfInterest {
      var _id: String? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required; an element missing either one makes the whole response fail with
      // a NullPointerException.
      return UpdateStudentProfileMutation.SubjectsOfInterest(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateStudentProfileMutation.SubjectsOfInterest) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name")
  }
}
