/*
 * Holds the state and network actions behind a student's profile screens: editable fields for
 * name, contact, phone, school, year, passwords and a cancel reason, each a LiveData. `reset`
 * clears the Apollo normalized cache and nulls every field, and it runs once at construction.
 * Profile updates, school changes, account deletion and cancel feedback go out as GraphQL
 * mutations through the shared `ApolloClient`. School lookup goes to a search index. Phone-country
 * lookups read a bundled JSON resource, which is parsed once and then kept for the life of the
 * view model.
 */
package com.velmerel.student.profile

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.algolia.search.client.Index
import com.algolia.search.dsl.query
import com.algolia.search.model.response.ResponseSearch
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.Gson
import com.velmerel.student.CreateUserCancelFeedbackMutation
import com.velmerel.student.DeleteAccountMutation
import com.velmerel.student.R
import com.velmerel.student.UpdateStudentMutation
import com.velmerel.student.UpdateStudentSchoolMutation
import com.velmerel.student.UserQuery
import com.velmerel.student.authentication.AuthDataSource
import com.velmerel.student.profile.data.CancelReasons
import com.velmerel.student.profile.data.CountryCodeData
import com.velmerel.student.profile.data.CountryInfo
import com.velmerel.student.profile.data.ProfileYearOption
import com.velmerel.student.profile.profilemodule.MyProfileModuleModel
import com.velmerel.student.profile.profilemodule.MyProfileTasks
import com.velmerel.student.profile.profilemodule.components.MyProfileTaskModel
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Named

class ProfileViewModel @Inject constructor(
    private val authDataSource: AuthDataSource,
    private val apolloClient: ApolloClient,
    @Named("SchoolClientSearch")
    private val schoolClientSearchIndex: Index
) : ViewModel() {

    /**
     * Result of `updateStudent`; `updateData` is filled only when the status is SUCCESS and is
     * null for both error statuses.
     */
    data class EditStudentResponse(
        val status: EditStudentResponseStatus,
        val updateData: UpdateStudentMutation.UpdatedData? = null
    ) {
    }
    /**
     * Tells apart a server rejection whose message contains "Duplicate entry" from every other
     * failure.
     */
    enum class EditStudentResponseStatus {
        SUCCESS,
        DUPLICATE_ENTRY,
        UNKNOWN_ERROR
    }

    var dataFetching: Boolean = false

    var firstName = MutableLiveData<String?>()
    var lastName = MutableLiveData<String?>()

    var major = MutableLiveData<String?>()
    var email = MutableLiveData<String?>()
    var phoneCountryCode = MutableLiveData<String?>()
    var phoneNumber = MutableLiveData<String?>()
    /**
     * The three `editPhone*` fields are kept apart from `phoneCountryCode`/`phoneNumber`, so edits
     * can be staged without overwriting the stored values.
     */
    var editPhoneCountry = MutableLiveData<CountryInfo?>()
    var editPhoneCountryCode = MutableLiveData<String?>()
    var editPhoneNumber = MutableLiveData<String?>()
    var school = MutableLiveData<UserQuery.School?>()
    var year = MutableLiveData<ProfileYearOption?>()
    var oldPassword = MutableLiveData<String?>()
    var newPassword = MutableLiveData<String?>()
    var confirmPassword = MutableLiveData<String?>()
    var schoolSearchText: MutableLiveData<String?> = MutableLiveData<String?>()
    var cancelReason: MutableLiveData<CancelReasons?> = MutableLiveData()

    /**
     * `cancelReason` is also cleared inside `reset`, so the first assignment here has no further
     * effect.
     */
    init {
        cancelReason.value = null
        reset()
    }

    fun reset() {
        // Wiping the normalized cache means later queries cannot be answered from data cached for
        // a previous user.
        apolloClient.apolloStore.clearAll()
        firstName.value = null
        lastName.value = null

        school.value = null
        major.value = null
        email.value = null

        phoneCountryCode.value = null
        phoneNumber.value = null
        editPhoneCountry.value = null
        editPhoneCountryCode.value = null
        editPhoneNumber.value = null

        year.value = null

        // Password fields are cleared through the same helper that callers can use on their own
        // after a password change.
        clearPasswords()
        cancelReason.value = null
    }

    fun clearPasswords() {
        oldPassword.value = null
        newPassword.value = null
        confirmPassword.value = null
    }

    /**
     * Reports only the success flag of the logout result; any detail in the result is dropped.
     */
    suspend fun logout(): Boolean {
        return authDataSource.logout().isSuccessful
    }

    suspend fun updateStudent(
        studentId: Int,
        firstName: Optional<String> = Optional.Absent,
        lastName: Optional<String> = Optional.Absent,
        email: Optional<String> = Optional.Absent,
        phoneCountryCode: Optional<String> = Optional.Absent,
        phoneNumber: Optional<String> = Optional.Absent,
        newPassword: Optional<String> = Optional.Absent,
        oldPassword: Optional<String> = Optional.Absent
    ) : EditStudentResponse {
        // Only `ApolloException` is caught here; any other exception propagates to the caller.
        val response: ApolloResponse<UpdateStudentMutation.Data> = try {
            apolloClient.mutation(
                UpdateStudentMutation(
                    userId = studentId,
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phoneCountryCode = phoneCountryCode,
                    phoneNumber = phoneNumber,
                    newPassword = newPassword,
                    oldPassword = oldPassword
                )
            ).execute()
        } catch (apolloException: ApolloException) {
            Log.e("ProfileViewModel", "Failure", apolloException)
            val message = apolloException.message
            // Thrown failures are sorted by a substring of the exception message; a null message
            // falls through to UNKNOWN_ERROR.
            if(message != null && message.contains("Duplicate entry")) {
                return EditStudentResponse(
                    EditStudentResponseStatus.DUPLICATE_ENTRY
                )
            }
            return EditStudentResponse(
                EditStudentResponseStatus.UNKNOWN_ERROR
            )
        }
        // Success needs both a returned student and an empty error list; partial data that comes
        // with errors is not treated as success.
        if(response.data?.updateStudent?.updatedData?.student != null && !response.hasErrors()) {
            return EditStudentResponse(
                EditStudentResponseStatus.SUCCESS,
                response.data?.updateStudent?.updatedData
            )
        }
        // `map` followed by `firstOrNull` means only the first GraphQL error decides. For example,
        // errors ["x", "Duplicate entry ..."] give UNKNOWN_ERROR.
        if(response.errors?.map { it.message.contains("Duplicate entry") }?.firstOrNull() == true) {
            return EditStudentResponse(
                EditStudentResponseStatus.DUPLICATE_ENTRY
            )
        }
        return EditStudentResponse(
            EditStudentResponseStatus.UNKNOWN_ERROR
        )
    }

    /**
     * Unlike `updateStudent`, this returns the raw response, and any Apollo exception reaches the
     * caller.
     */
    suspend fun updateStudentSchool(
        studentId: Int,
        schoolId: Optional<Int> = Optional.Absent,
        major: Optional<String> = Optional.Absent,
        year: Optional<String> = Optional.Absent
    ): ApolloResponse<UpdateStudentSchoolMutation.Data> {
        return apolloClient.mutation(
            UpdateStudentSchoolMutation(
                studentId = studentId,
                schoolId = schoolId,
                major = major,
                year = year
            )
        ).execute()
    }

    suspend fun deleteAccount(studentId: Int): ApolloResponse<DeleteAccountMutation.Data> {
        return apolloClient.mutation(
            DeleteAccountMutation(userId = studentId)
        ).execute()
    }

    suspend fun submitUserCancelReason(
        appPlatform: String,
        appVersion: String,
        cancelReason: CancelReasons,
        userId: Int
    ): ApolloResponse<CreateUserCancelFeedbackMutation.Data> {
        // The enum constant's `name` is sent as the reason string, so renaming a `CancelReasons`
        // entry changes what the server receives.
        return apolloClient.mutation(
            CreateUserCancelFeedbackMutation(
                appPlatform = appPlatform,
                appVersion = appVersion,
                cancelReason = cancelReason.name,
                userId = userId
            )
        ).execute()
    }

    /**
     * The empty DSL block sends only the text query, with no filters or paging options.
     */
    suspend fun fetchSchoolsFromAlgolia(nameOrAcronym: String): ResponseSearch = schoolClientSearchIndex.search(
        query(nameOrAcronym) { }
    )

    fun buildMyProfileModuleData(
        user: UserQuery.User?,
        isUserPro: Boolean
    ): MyProfileModuleModel {
        // Task progress is built only for non-pro users whose task list is non-empty. Every other
        // case gets the blank model in the `else` branch.
        if (!isUserPro && !(user?.profileTasks.isNullOrEmpty())) {
            // Tasks with `completed == true` go first. Tasks marked false or null count as not
            // completed. Null entries are dropped before counting.
            val (first, second) = (user?.profileTasks.orEmpty()).filterNotNull().partition {
                it.completed == true
            }
            val completed = first
            val notCompleted = second
            // Not-completed tasks whose id matches no `MyProfileTasks` entry are left out of
            // `tasks`, but they still count toward `tasksLeft` and `totalTasks`.
            val remainingTasks = notCompleted.mapNotNull { task ->
                task.id.toInt().getTaskById()?.let {
                    MyProfileTaskModel(
                        "${task.rewardAmount}",
                        it.titleId,
                        it.subTitleId
                    )
                }
            }
            return MyProfileModuleModel(
                profileImageUrl = user?.profilePic ?: "",
                tasks = remainingTasks,
                totalTasks = "${completed.size + notCompleted.size}",
                tasksDone = "${completed.size}",
                tasksLeft = "${notCompleted.size}",
                earned = "${completed.sumBy { it.rewardAmount }}",
                progress = ((completed.size * 100) / (completed.size + notCompleted.size)) / 100f
            )
        } else {
            // Pro users and users without tasks keep the profile picture, but all counters are
            // empty strings and progress is 0.
            return MyProfileModuleModel(
                profileImageUrl = user?.profilePic ?: "",
                tasks = emptyList(),
                totalTasks = "",
                tasksDone = "",
                tasksLeft = "",
                earned = "",
                progress = 0f
            )
        }
    }

    /**
     * Linear scan over the enum entries; returns null when no entry has this id.
     */
    private fun Int.getTaskById(): MyProfileTasks? {
        return MyProfileTasks.entries.firstOrNull { this == it.id }
    }

    fun configureCountry(phoneCountryCode: String?, context: Context) {
        // Matching is an exact string comparison on `dial_code`. When nothing matches, null is
        // passed on and `editPhoneCountry` is cleared.
        val countryCode = countryCodeJson(context).countryCodes.firstOrNull {
            it.dial_code == phoneCountryCode
        }
        configureCountry(countryCode)
    }


    fun configureCountry(countryInfo: CountryInfo?) {
        editPhoneCountry.value = countryInfo
    }

    /**
     * Parsed once on first use, then reused by every later call on this view model.
     */
    private var countryCodeData: CountryCodeData? = null
    fun countryCodeJson(context: Context): CountryCodeData {
        if (countryCodeData != null) {
            return countryCodeData!!
        }
        val raw = context.resources.openRawResource(R.raw.country_codes)
        val data = raw.inputStreamToString()
        val gson = Gson()
        countryCodeData = gson.fromJson(data, CountryCodeData::class.java)
        return countryCodeData!!
    }

    private fun InputStream.inputStreamToString(): String? {
        return try {
            // `use` closes the reader even when reading fails; an `IOException` turns into a null
            // result.
            bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
    }
}
