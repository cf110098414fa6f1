/*
 * Converts the JSON of a user query response into typed UserQuery objects and back, with one
 * nested Adapter object per response type. Parsing runs top down: Data reads the "user" key and
 * hands that object to User, which in turn delegates its school, referral, userProfile and list
 * fields to the School, Referral, UserProfile, SubjectsOfInterest and ProfileTask adapters. Each
 * fromJson keeps a local variable per field and fills it as keys arrive, so keys may come in any
 * order. After the object ends, it builds the result, asserting that the required fields were set.
 * Each toJson writes the same fields in a fixed order through the matching scalar or object
 * adapter.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.UserQuery
import com.velmerel.student.type.MyUserYearAtSignup
import com.velmerel.student.type.adapter.MyUserYearAtSignup_ResponseAdapter

/**
 * Every nested adapter keeps its own RESPONSE_NAMES list, and the numbers in its fromJson branches
 * are positions in that list, so the list and the branches must change together.
 */
object UserQuery_ResponseAdapter {

  /**
   * Reads and writes the top-level response object, whose only field is the possibly null user.
   */
  object Data : Adapter<UserQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.Data {
      // Stays null if the "user" key never appears or its value is JSON null, so a response
      // without a user still parses.
      var _user: UserQuery.User? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, here only 0 for
        // "user". Any other result ends the loop, so this is how reading of the object stops.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps User so the nested JSON object is opened and closed around User.fromJson.
          // nullable() lets a JSON null pass through as a Kotlin null.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Data(
        user = _user
      )
    }

    /**
     * Writes only the key and value. Opening and closing the enclosing JSON object is left to the
     * caller, as with every toJson in this file.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.Data) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    /**
     * The order matters: position 0 must stay "user" to match the branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "user"
    )
  }

  /**
   * Reads and writes the user object. id, firstName, email, promoCode and emailVerified are
   * required, and the other fields may be null or absent.
   */
  object User : Adapter<UserQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.User {
      // Every field starts as null whether or not it is required. Required ones are checked only
      // after the whole object has been read.
      var id: String? = null
      var slug: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var email: String? = null
      var phoneCountryCode: String? = null
      var phoneNumber: String? = null
      var degree: String? = null
      var yearAtSignup: MyUserYearAtSignup? = null
      var profilePic: String? = null
      var school: UserQuery.School? = null
      var promoCode: String? = null
      var pendingUnlocks: Int? = null
      var remainingUnlocks: Int? = null
      var emailVerified: Boolean? = null
      var referral: UserQuery.Referral? = null
      var userProfile: UserQuery.UserProfile? = null
      var subjectsOfInterest: List<UserQuery.SubjectsOfInterest?>? = null
      var profileTasks: List<UserQuery.ProfileTask?>? = null
      // Each branch assigns its variable directly, so if a key appears twice, the later value
      // replaces the earlier one.
      while (true) {
        // For example, the key "email" gives 4 and "profileTasks" gives 18. Any result outside 0
        // to 18 leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required fields use the non-null StringAdapter, BooleanAdapter or IntAdapter, and
          // optional ones use the Nullable variants.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phoneCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> degree = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // yearAtSignup is decoded by the separate MyUserYearAtSignup adapter, made nullable here
          // so a JSON null gives null.
          8 -> yearAtSignup =
            MyUserYearAtSignup_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The school object goes through School.obj(), so School.fromJson sees only the keys
          // inside that nested object.
          10 -> school = School.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> promoCode = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> pendingUnlocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> remainingUnlocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> emailVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> referral = Referral.obj().nullable().fromJson(reader, customScalarAdapters)
          16 -> userProfile = UserProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out. Each element may be null, the list itself
          // may be null, and the objects are parsed by SubjectsOfInterest. So
          // [{"id":"s","name":"n"}, null] gives a list of one SubjectsOfInterest and one null,
          // while null gives a null list.
          17 -> subjectsOfInterest = SubjectsOfInterest.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> profileTasks = ProfileTask.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` throws NullPointerException when its required key was absent from the object. A
      // response without "promoCode", for example, fails here instead of producing a User.
      return UserQuery.User(
        id = id!!,
        slug = slug,
        firstName = firstName!!,
        lastName = lastName,
        email = email!!,
        phoneCountryCode = phoneCountryCode,
        phoneNumber = phoneNumber,
        degree = degree,
        yearAtSignup = yearAtSignup,
        profilePic = profilePic,
        school = school,
        promoCode = promoCode!!,
        pendingUnlocks = pendingUnlocks,
        remainingUnlocks = remainingUnlocks,
        emailVerified = emailVerified!!,
        referral = referral,
        userProfile = userProfile,
        subjectsOfInterest = subjectsOfInterest,
        profileTasks = profileTasks
      )
    }

    /**
     * Writes all 19 fields in RESPONSE_NAMES order. Optional fields that are null are still
     * written, as JSON null, rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phoneCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCountryCode)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("degree")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.degree)
      writer.name("yearAtSignup")
      MyUserYearAtSignup_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.yearAtSignup)
      writer.name("profilePic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
      writer.name("school")
      School.obj().nullable().toJson(writer, customScalarAdapters, value.school)
      writer.name("promoCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.promoCode)
      writer.name("pendingUnlocks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pendingUnlocks)
      writer.name("remainingUnlocks")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.remainingUnlocks)
      writer.name("emailVerified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.emailVerified)
      writer.name("referral")
      Referral.obj().nullable().toJson(writer, customScalarAdapters, value.referral)
      writer.name("userProfile")
      UserProfile.obj().nullable().toJson(writer, customScalarAdapters, value.userProfile)
      writer.name("subjectsOfInterest")
      SubjectsOfInterest.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjectsOfInterest)
      writer.name("profileTasks")
      ProfileTask.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileTasks)
    }

    /**
     * Positions 0 to 18 must match the branch numbers in fromJson. Inserting a name in the middle
     * shifts every later field onto the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "slug",
      "firstName",
      "lastName",
      "email",
      "phoneCountryCode",
      "phoneNumber",
      "degree",
      "yearAtSignup",
      "profilePic",
      "school",
      "promoCode",
      "pendingUnlocks",
      "remainingUnlocks",
      "emailVerified",
      "referral",
      "userProfile",
      "subjectsOfInterest",
      "profileTasks"
    )
  }

  /**
   * Reads and writes one element of subjectsOfInterest, and both of its fields are required.
   */
  object SubjectsOfInterest : Adapter<UserQuery.SubjectsOfInterest> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserQuery.SubjectsOfInterest {
      var id: String? = null
      var name: String? = null
      // Leaves the loop at the first result that is neither 0 nor 1, which marks the end of the
      // element's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with NullPointerException if either id or name was missing from the element.
      return UserQuery.SubjectsOfInterest(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserQuery.SubjectsOfInterest) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )
  }

  /**
   * Reads and writes the school object, and all six of its string fields are required.
   */
  object School : Adapter<UserQuery.School> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserQuery.School {
      var id: String? = null
      var name: String? = null
      var address: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      // The six branches fill the fields in whatever order their keys appear in the JSON.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> zip = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A school that lacks any of the six keys, zip for instance, makes the whole user parse fail
      // here. This applies even though the user's school field itself is nullable.
      return UserQuery.School(
        id = id!!,
        name = name!!,
        address = address!!,
        city = city!!,
        state = state!!,
        zip = zip!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserQuery.School) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zip")
      StringAdapter.toJson(writer, customScalarAdapters, value.zip)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "address",
      "city",
      "state",
      "zip"
    )
  }

  /**
   * Reads and writes the referral object, which carries only a required id.
   */
  object Referral : Adapter<UserQuery.Referral> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserQuery.Referral {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the referral object had no "id" key.
      return UserQuery.Referral(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserQuery.Referral) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )
  }

  /**
   * Reads and writes the user profile, and every one of its six fields is nullable. It uses no
   * `!!`, so missing keys leave those fields null and never fail the parse.
   */
  object UserProfile : Adapter<UserQuery.UserProfile> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserQuery.UserProfile {
      var tiktokHandle: String? = null
      var instagramHandle: String? = null
      var pronunciationOfName: String? = null
      var biography: String? = null
      var location: String? = null
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tiktokHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> instagramHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pronunciationOfName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> biography = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty JSON object {} yields a UserProfile with all six fields null.
      return UserQuery.UserProfile(
        tiktokHandle = tiktokHandle,
        instagramHandle = instagramHandle,
        pronunciationOfName = pronunciationOfName,
        biography = biography,
        location = location,
        displayName = displayName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserQuery.UserProfile) {
      // Null handles are written as JSON null, so the output always holds all six keys.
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

    val RESPONSE_NAMES: List<String> = listOf(
      "tiktokHandle",
      "instagramHandle",
      "pronunciationOfName",
      "biography",
      "location",
      "displayName"
    )
  }

  /**
   * Reads and writes one element of profileTasks: id, name and rewardAmount are required, and
   * completed is optional.
   */
  object ProfileTask : Adapter<UserQuery.ProfileTask> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): UserQuery.ProfileTask {
      var id: String? = null
      var name: String? = null
      var completed: Boolean? = null
      var rewardAmount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // completed uses the nullable Boolean adapter, so a task may report null or leave the
          // key out.
          2 -> completed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // rewardAmount uses the non-null IntAdapter and must be present.
          3 -> rewardAmount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails if id, name or rewardAmount was missing, but accepts a missing completed.
      return UserQuery.ProfileTask(
        id = id!!,
        name = name!!,
        completed = completed,
        rewardAmount = rewardAmount!!
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order, with completed written as JSON null when it
     * has no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserQuery.ProfileTask) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("completed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
      writer.name("rewardAmount")
      IntAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    }

    /**
     * Positions 0 to 3 match the fromJson branches: id, name, completed, rewardAmount.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "completed",
      "rewardAmount"
    )
  }
}
