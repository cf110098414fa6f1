/*
 * Backs a student's public profile screen: it loads a profile and that user's assigned books over
 * GraphQL, keeps editable copies of each field, and writes the edits back. fetchPublicProfile
 * fills profileState and seeds the edit fields and lists. The UI then changes the edit values,
 * asks the change checks whether anything differs from the loaded success state, and calls
 * attemptToSave. A save runs in a fixed order (picture upload, then books, then profile fields)
 * and reports through editProfileUploadState. The saved book list and its edit copy are shared
 * mutable lists that paging, per-book mutations and resets all rewrite.
 */
package com.velmerel.student.profile

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.velmerel.student.AddUserBookMutation
import com.velmerel.student.DeleteUserBookMutation
import com.velmerel.student.PaginatedUserBooksQuery
import com.velmerel.student.PublicProfileQuery
import com.velmerel.student.SubjectsOfInterestQuery
import com.velmerel.student.UpdateStudentProfileMutation
import com.velmerel.student.UpdateUserBooksMutation
import com.velmerel.student.UploadProfilePicMutation
import com.velmerel.student.UserQuery
import com.velmerel.student.profile.data.SubjectOfInterest
import com.velmerel.student.profile.data.UserBook
import com.velmerel.student.util.AWSTSUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.ServerAddress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the Apollo client and the Application; the Application context is passed to the
 * picture upload in uploadPhotoFile.
 */
@HiltViewModel
class PublicProfileViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val application: Application
) : AndroidViewModel(application) {

    /**
     * Set by fetchPublicProfile and read later by attemptFetchMore and by the per-book save path
     * to reload books; while it is null, no book query runs.
     */
    var userSlug: String? = null

    /**
     * Holds the current paging job so attemptFetchMore never runs two page loads at once.
     */
    private var attemptFetchMoreJob: Job? = null

    private val _profileState = MutableStateFlow<ProfileState>(ProfileState.Idle)
    val profileState: StateFlow<ProfileState> = _profileState.asStateFlow()

    private val _editProfileUploadState = MutableStateFlow<EditProfileUploadState>(EditProfileUploadState.Idle)
    val editProfileUploadState: StateFlow<EditProfileUploadState> = _editProfileUploadState.asStateFlow()

    /**
     * Size of the last page received. A value of USER_BOOK_QUERY_PAGE_MAX means more books may
     * exist on the server; it also selects the per-book save path in attemptToSave.
     */
    private var lastPageBooksCount = 0
    /**
     * The book list as last confirmed by the server. Paging appends to it, and successful book
     * mutations rewrite it.
     */
    var userAssignedBooks: MutableList<UserBook> = mutableListOf()
    private var userAssignedBooksCurrentPage: Int = 1

    /**
     * Working copy of the books that the edit screen changes. It is compared by id against
     * userAssignedBooks to find added and removed books.
     */
    var editUserAssignedBooks: MutableList<UserBook> = mutableListOf()
    var editSubjectsOfInterest: MutableList<SubjectOfInterest> = mutableListOf()

    /**
     * LiveData cache of every selectable subject. A null value means it was never loaded or the
     * last load failed, so fetchAllSubjectOfInterest will query again.
     */
    var allSubjectsOfInterest = MutableLiveData<List<SubjectOfInterest>?>()

    /**
     * The editable text fields, each seeded from the loaded profile with "" in place of null, so
     * the has*Changed checks compare like with like.
     */
    var editDisplayName = ""
    var editPronunciationName = ""
    var editLocation = ""
    var editBiography = ""
    var editTiktokHandle = ""
    var editInstagramHandle = ""

    fun fetchPublicProfile(deepLinkSlug: String?, user: UserQuery.User?, fromDeepLink: Boolean) {
        viewModelScope.launch {
            val currentState = profileState.value
            // A profile that has already loaded is kept; repeated calls (for example after a
            // configuration change) do nothing until the state leaves UserPublicProfileSuccess.
            if (currentState is ProfileState.UserPublicProfileSuccess) return@launch

            _profileState.value = ProfileState.Loading
            // A deep link uses the slug it carries; otherwise the signed-in user's own slug is
            // used.
            userSlug = if (fromDeepLink) deepLinkSlug else user?.slug

            try {
                // Both queries start at once as children of this coroutine. When the slug is null,
                // neither runs, both results are null, and the state becomes
                // UserPublicProfileNotFounded.
                val publicProfileDeferred = userSlug?.let { userSlug -> async { fetchPublicProfileBySlug(userSlug) } }
                // Besides returning the first page, this call resets userAssignedBooks,
                // editUserAssignedBooks and the paging counters as a side effect.
                val assignedTextBooksDeferred = userSlug?.let {  userSlug -> async { retrievePaginatedUserBooksQueryFromServer(userSlug, USER_BOOK_QUERY_PAGE_MAX) } }
                val publicProfileResponse = publicProfileDeferred?.await()
                val assignedTextBooks = assignedTextBooksDeferred?.await()


                // The edit fields are seeded before the state is published, so a UI that reacts to
                // the success state already sees matching edit values.
                editDisplayName = publicProfileResponse?.userProfile?.displayName ?: ""
                editPronunciationName = publicProfileResponse?.userProfile?.pronunciationOfName ?: ""
                editLocation = publicProfileResponse?.userProfile?.location ?: ""
                editBiography = publicProfileResponse?.userProfile?.biography ?: ""
                editTiktokHandle = publicProfileResponse?.userProfile?.tiktokHandle ?: ""
                editInstagramHandle = publicProfileResponse?.userProfile?.instagramHandle ?: ""

                when (publicProfileResponse) {
                    // A null profile covers three cases: a missing slug, a missing profile, and a
                    // failed query, because fetchPublicProfileBySlug turns exceptions into null.
                    null -> _profileState.value = ProfileState.UserPublicProfileNotFounded
                    else -> {
                        _profileState.value = ProfileState.UserPublicProfileSuccess(
                            getDefaultDisplayName(publicProfileResponse.firstName, publicProfileResponse.lastName),
                            publicProfileResponse.userProfile,
                            publicProfileResponse.profilePic,
                            mapSubjectsOfInterestToDomain(publicProfileResponse.subjectsOfInterest),
                            assignedTextBooks
                        )
                        // Runs after the success state is set, because
                        // getEditSubjectsOfInterestList reads the subjects from that state.
                        editSubjectsOfInterest = getEditSubjectsOfInterestList()
                    }
                }
            } catch (e: Exception) {
                Log.e("PublicProfileViewModel", "Failure", e)
                // Reached only by exceptions thrown outside the two helpers, since each helper
                // catches its own.
                _profileState.value = ProfileState.FetchProfileFailure
            }
        }
    }

    /**
     * NetworkOnly skips Apollo's normalized cache, so every call reads fresh server data. Any
     * exception is logged and becomes null.
     */
    internal suspend fun fetchPublicProfileBySlug(slug: String): PublicProfileQuery.PublicProfile? {
        return try {
            val response = apolloClient
                .query(PublicProfileQuery(slug))
                .fetchPolicy(FetchPolicy.NetworkOnly)
            response.execute().data?.publicProfile
        } catch (e: Exception) {
            Log.e("PublicProfileViewModel", "PublicProfileQuery", e)
            null
        }
    }

    /**
     * Always loads page USER_BOOK_QUERY_PAGE_START with fetchCountMax items and replaces both book
     * lists with the result. attemptToSave reuses it after per-book mutations to resync with the
     * server.
     */
    internal suspend fun retrievePaginatedUserBooksQueryFromServer(
        userSlug: String,
        fetchCountMax: Int
    ): List<UserBook> {
        return try {
            val response = apolloClient
                .query(PaginatedUserBooksQuery(
                Optional.Absent, Optional.presentIfNotNull(userSlug),
                USER_BOOK_QUERY_PAGE_START, fetchCountMax,
                Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)

            val responseData: PaginatedUserBooksQuery.Data? = response.execute().data
            // Null entries in the server list are dropped before mapping; a null list gives an
            // empty result.
            val filteredList = responseData?.paginatedUserBooks?.filterNotNull() ?: arrayListOf()

            userAssignedBooks.clear()
            editUserAssignedBooks.clear()
            val resultList = mapBooks(filteredList)
            userAssignedBooks.addAll(resultList)
            editUserAssignedBooks.addAll(resultList)
            userAssignedBooksCurrentPage = USER_BOOK_QUERY_PAGE_START
            // A first page of 20 books sets this to 20, which lets attemptFetchMore ask for page
            // 2. A first page of 5 books stops paging.
            lastPageBooksCount = userAssignedBooks.size
            resultList
        } catch (e: Exception) {
            Log.e("PublicProfileViewModel", "PaginatedUserBooksQuery", e)
            // On failure both lists keep their previous contents, because the clear calls come
            // after execute().
            return emptyList()
        }
    }

    /**
     * Loads the next page of books and calls updateList on the main scope once both lists have
     * grown. Calls made while a load is running, or after a short page, are ignored.
     */
    fun attemptFetchMore(updateList: () -> Unit) {
        // A finished or cancelled job reports isActive false, so a new load may start.
        if (attemptFetchMoreJob?.isActive == false || attemptFetchMoreJob == null) {
            // Paging continues only while the last page was full. For example, pages of 20 and
            // then 7 books leave lastPageBooksCount at 7, and no third request is sent.
            if (USER_BOOK_QUERY_PAGE_MAX == lastPageBooksCount) {
                attemptFetchMoreJob = viewModelScope.launch {
                    try {
                        // USER_BOOK_QUERY_PAGE_START is 1 here, so this adds one: after page 1 has
                        // loaded, page 2 is requested.
                        val nextPage = userAssignedBooksCurrentPage + USER_BOOK_QUERY_PAGE_START
                        userSlug?.let { slug ->
                            val call = apolloClient
                                .query(PaginatedUserBooksQuery(Optional.Absent,
                                    Optional.presentIfNotNull(slug),
                                    nextPage, USER_BOOK_QUERY_PAGE_MAX, Optional.absent()))
                                .fetchPolicy(FetchPolicy.NetworkOnly)

                            val response = call.execute()
                            // A response with GraphQL errors changes nothing and does not advance
                            // the page, so the next call asks for the same page again.
                            if (response.errors.isNullOrEmpty()) {
                                response.data?.let {
                                    val list = it.paginatedUserBooks?.filterNotNull() ?: arrayListOf()
                                    val filteredBooks = mapBooks(list)
                                    userAssignedBooks.addAll(filteredBooks)
                                    editUserAssignedBooks.addAll(filteredBooks)
                                    lastPageBooksCount = filteredBooks.size
                                    // The page counter advances only after the books have been
                                    // appended, which keeps it in step with the lists.
                                    userAssignedBooksCurrentPage++
                                    updateList()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("PublicProfileViewModel", "PaginatedUserBooksQuery", e)
                    }
                }
            }
        }
    }

    /**
     * A row with a null book still produces a UserBook whose fields are all null, so the list
     * keeps one entry per row.
     */
    private fun mapBooks(responseBooks: List<PaginatedUserBooksQuery.PaginatedUserBook>): MutableList<UserBook> {
        return responseBooks.map {
            UserBook(
                id = it.book?.id,
                title = it.book?.title,
                author = it.book?.author,
                edition = it.book?.edition,
                imageUrl = it.book?.imageUrl,
                slug = it.book?.slug
            )
        }.toMutableList()
    }

    private fun mapSubjectsOfInterestToDomain(
        subjectsOfInterest: List<PublicProfileQuery.SubjectsOfInterest?>?
    ): List<SubjectOfInterest>
        = subjectsOfInterest?.map {
            // Null entries are not dropped; they reach fromId with a null id and name.
            SubjectOfInterest.fromId(it?.id?.toInt(), it?.name)
        } ?: emptyList()

    /**
     * Restores the text fields and the edit book list from the loaded state. Subjects are reset
     * separately by resetSubjectsOfInterestList. Nothing changes when no profile has loaded.
     */
    fun resetEditInputs() {
        val profileState = getUserPublicProfileSuccessState()
        if (profileState != null) {
            editDisplayName = profileState.userProfile?.displayName ?: ""
            editPronunciationName = profileState.userProfile?.pronunciationOfName ?: ""
            editLocation = profileState.userProfile?.location ?: ""
            editBiography = profileState.userProfile?.biography ?: ""
            editTiktokHandle = profileState.userProfile?.tiktokHandle ?: ""
            editInstagramHandle = profileState.userProfile?.instagramHandle ?: ""
            editUserAssignedBooks.clear()
            editUserAssignedBooks.addAll(userAssignedBooks)
        }
    }

    /**
     * Returns null in every state other than a loaded profile; the change checks then compare
     * against "" or an empty list.
     */
    private fun getUserPublicProfileSuccessState(): ProfileState.UserPublicProfileSuccess?
        = _profileState.value as? ProfileState.UserPublicProfileSuccess

    fun fetchAllSubjectOfInterest() {
        viewModelScope.launch {
            try {
                // A cached list is posted again, so a newly attached observer still receives a
                // value, and no query is sent.
                val subjectsOfInterest = allSubjectsOfInterest.value
                if (subjectsOfInterest != null) {
                    allSubjectsOfInterest.postValue(subjectsOfInterest)
                    return@launch
                }

                val response = apolloClient
                    .query(SubjectsOfInterestQuery())
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                val data = response.execute().data
                val mappedSoi = data?.subjectsOfInterest?.map {
                    SubjectOfInterest.fromId(it?.id?.toInt(), it?.name)
                }
                // A response with null data posts null, which leaves the cache empty so the next
                // call queries again.
                allSubjectsOfInterest.postValue(mappedSoi)
            } catch (e: Exception) {
                Log.e("PublicProfileViewModel", "SubjectsOfInterestQuery", e)
                allSubjectsOfInterest.postValue(null)
            }
        }
    }

    /**
     * Returns a new list sorted by id, so editing it never changes the subjects held in the
     * success state.
     */
    private fun getEditSubjectsOfInterestList(): MutableList<SubjectOfInterest> {
        val profileState = profileState.value
        return if (profileState is ProfileState.UserPublicProfileSuccess) {
            profileState.subjectsOfInterest.toMutableList().apply {
                sortBy { it.id }
            }
        } else mutableListOf()
    }

    fun sortCurrentEditSubjectsOfInterest() {
        if (editSubjectsOfInterest.size > 1) editSubjectsOfInterest.sortBy { it.id }
    }

    fun areAllSubjectsOfInterestSelected(): Boolean {
        // Before the full list has loaded, this falls back to the enum's entry count minus one.
        // The result is true only when the counts match, not the ids.
        val subjectsOfInterestSize = allSubjectsOfInterest.value?.size ?: (SubjectOfInterest.entries.size - 1)
        return subjectsOfInterestSize == editSubjectsOfInterest.size
    }

    fun resetSubjectsOfInterestList() {
        this.editSubjectsOfInterest.clear()
        this.editSubjectsOfInterest.addAll(getEditSubjectsOfInterestList())
    }

    /**
     * Compares the saved and edited subjects as sets of ids, ignoring order and entries whose id
     * is -1. For example, saved {1, 2} and edited {2, 3} gives true, because 3 is new.
     */
    private fun subjectsOfInterestChanged(): Boolean {
        val userSubjectsOfInterest = getUserPublicProfileSuccessState()?.subjectsOfInterest ?: emptyList()
        val editSubjects = this.editSubjectsOfInterest.filter { it.id != -1 }

        return editSubjects.any { editSubject ->
            userSubjectsOfInterest.none { it.id == editSubject.id }
        } || userSubjectsOfInterest.any { userSubject ->
            editSubjects.none { it.id == userSubject.id }
        }
    }

    /**
     * Only the first half of subjectsOfInterestChanged; it is used after a save to decide whether
     * to log an added subject.
     */
    private fun addedSubjectOfInterest(): Boolean {
        val userSubjectsOfInterest = getUserPublicProfileSuccessState()?.subjectsOfInterest ?: emptyList()
        val editSubjects = this.editSubjectsOfInterest.filter { it.id != -1 }

        return editSubjects.any { editSubject ->
            userSubjectsOfInterest.none { it.id == editSubject.id }
        }
    }

    fun onDeleteAssignedTextBook(book: UserBook) {
        // Removes by UserBook equality, so the entry passed in must match one already in the list.
        editUserAssignedBooks.remove(book)
    }

    fun onAddAssignedTextBook(book: UserBook) {
        editUserAssignedBooks.add(book)
    }

    fun resetAssignedTextBooksList() {
        editUserAssignedBooks.clear()
        editUserAssignedBooks.addAll(userAssignedBooks)
    }


    /**
     * Compares by id in both directions. For example, saved {A, B} and edited {B, A} gives false,
     * while edited {A} gives true because B is missing.
     */
    fun userAssignedBooksChanged(): Boolean {
        return editUserAssignedBooks.any { userBook ->
            userAssignedBooks.none { it.id == userBook.id }
        } || userAssignedBooks.any { userBook ->
            editUserAssignedBooks.none { it.id == userBook.id }
        }
    }

    /**
     * Leaves books out; attemptToSave handles books before this check and uses it only to decide
     * whether the profile mutation is needed.
     */
    fun hasUserChanges(): Boolean
            = hasDisplayNameChanged() || hasPronunciationNameChanged() || hasLocationChanged()
            || hasBiographyChanged() || hasTiktokHandleChanged() || hasInstagramHandleChanged()
            ||  subjectsOfInterestChanged()

    /**
     * compareTo != 0 is plain string inequality. A saved null counts as "", so an empty edit of a
     * null field is not a change.
     */
    fun hasDisplayNameChanged(): Boolean
        = (getUserPublicProfileSuccessState()?.userProfile?.displayName ?: "").compareTo(editDisplayName) != 0

    fun hasPronunciationNameChanged(): Boolean
        = (getUserPublicProfileSuccessState()?.userProfile?.pronunciationOfName ?: "").compareTo(editPronunciationName) != 0

    fun hasLocationChanged(): Boolean
            = (getUserPublicProfileSuccessState()?.userProfile?.location ?: "").compareTo(editLocation) != 0

    fun hasBiographyChanged(): Boolean
        = (getUserPublicProfileSuccessState()?.userProfile?.biography ?: "").compareTo(editBiography) != 0

    fun hasTiktokHandleChanged(): Boolean
        = (getUserPublicProfileSuccessState()?.userProfile?.tiktokHandle ?: "").compareTo(editTiktokHandle) != 0

    fun hasInstagramHandleChanged(): Boolean
        = (getUserPublicProfileSuccessState()?.userProfile?.instagramHandle ?: "").compareTo(editInstagramHandle) != 0

    /**
     * Returns the upload state to Idle once the UI has handled a success or failure, so the next
     * save starts from a clean state.
     */
    fun resetEditState() {
        _editProfileUploadState.value = EditProfileUploadState.Idle
    }

    /**
     * Saves in three steps, each of which can end the coroutine early with an error state:
     * picture, books, then profile fields. A failure in a later step leaves the earlier steps
     * already applied on the server.
     */
    fun attemptToSave(
        studentId: Int,
        bitmap: Bitmap?,
        shouldUpdateProfilePicture: Boolean,
        isFromUnSavedDialog: Boolean
    ) {
        viewModelScope.launch {
            // Published before any network call so the UI can show progress for the whole save.
            _editProfileUploadState.value = EditProfileUploadState.UpdatingPublicProfile
            var uploadedLocationLink: String? = null
            var uploadPhotoResult: Result<String>? = null
            if (shouldUpdateProfilePicture && bitmap != null) {
                uploadPhotoResult = uploadPhotoFile(bitmap, studentId)
                uploadedLocationLink = uploadPhotoResult.getOrNull()
                when {
                    uploadPhotoResult.isFailure -> {
                        // A failed upload stops the save before any book or profile change is
                        // sent, and the link passed is null because getOrNull fails.
                        _editProfileUploadState.value = EditProfileUploadState.FailedToUploadImage(uploadedLocationLink, false)
                        return@launch
                    }
                }
            }

            var updateUserAssignedBooksResult: Result<Boolean>? = null
            if (userAssignedBooksChanged()) {
                // Both lists are computed before any mutation. The per-book mutations change
                // userAssignedBooks, and recomputing during the loops would shift them.
                val addedBooks = getAddedBooks()
                val removedBooks = getRemovedBooks()

                var hasFail = false
                // With 20 or more books in the edit list, or while the last loaded page was full so
                // more books may be on the server, changes are sent one book at a time as adds and
                // deletes. Below that, the whole id list is replaced with a single mutation.
                if (editUserAssignedBooks.size >= USER_BOOK_QUERY_PAGE_MAX || lastPageBooksCount == USER_BOOK_QUERY_PAGE_MAX) {
                    // Each add and delete runs in turn, and a failure does not stop the rest.
                    // Books with a null id are skipped.
                    addedBooks.forEach { book ->
                        book.id?.let { bookId ->
                            when {
                                addUserBook(studentId, bookId.toInt()).isFailure -> hasFail = true
                            }
                        }
                    }
                    removedBooks.forEach { book ->
                        book.id?.let { bookId ->
                            when {
                                deleteUserBook(studentId, bookId.toInt()).isFailure -> hasFail = true
                            }
                        }
                    }

                    when {
                       hasFail -> {
                           // The second argument tells the UI whether a new picture had already
                           // been uploaded before this step failed.
                           _editProfileUploadState.value = EditProfileUploadState.FailedToUpdateProfile(uploadedLocationLink, uploadedLocationLink != null)
                           return@launch
                       }
                    }
                    // Reloads the first page from the server so both lists match what was actually
                    // stored after the individual mutations.
                    userSlug?.let { retrievePaginatedUserBooksQueryFromServer(it, USER_BOOK_QUERY_PAGE_MAX) }
                } else {
                    // Sends the whole edited id list in one mutation, which replaces the user's
                    // books.
                    updateUserAssignedBooksResult = updateUserAssignedBooks(studentId)
                    when {
                        updateUserAssignedBooksResult.isFailure -> {
                            _editProfileUploadState.value = EditProfileUploadState.FailedToUpdateProfile(uploadedLocationLink, uploadedLocationLink != null)
                            return@launch
                        }
                    }
                }
                when {
                    addedBooks.isNotEmpty() -> EventsUtil.logAddAssignedBook()
                }
                // Both book paths set a success here, so handlePhotoOrBooksUploadResult can report
                // a save that changed only books.
                updateUserAssignedBooksResult = Result.success(true)
            }
            // With no field or subject change, the profile mutation is skipped, and the result of
            // the picture or book step decides the final state.
            if (!hasUserChanges()) {
                handlePhotoOrBooksUploadResult(
                    uploadPhotoResult,
                    updateUserAssignedBooksResult,
                    uploadedLocationLink,
                    isFromUnSavedDialog
                )
                return@launch
            }

            // Entries with id -1 are never sent to the server.
            val subjectIds = editSubjectsOfInterest.filter { it.id != -1 }.map { it.id }
            val pronunciationOfName = optionalIfNotEmptyOrChanged(
                editPronunciationName,
                hasPronunciationNameChanged()
            )
            val location = optionalIfNotEmptyOrChanged(editLocation, hasLocationChanged())
            val biography = optionalIfNotEmptyOrChanged(editBiography, hasBiographyChanged())
            val tiktokHandle = optionalIfNotEmptyOrChanged(editTiktokHandle, hasTiktokHandleChanged())
            val instagramHandle = optionalIfNotEmptyOrChanged(editInstagramHandle, hasInstagramHandleChanged())
            val mappedSubjectIds = when {
                // An empty, unchanged selection is left out of the mutation. An empty list is sent
                // only when the user removed every subject, which clears them.
                subjectIds.isEmpty() && !subjectsOfInterestChanged() -> Optional.presentIfNotNull(null)
                else -> Optional.presentIfNotNull(subjectIds)
            }

            updateUserPublicProfile(
                userId = studentId,
                pronunciationOfName = pronunciationOfName,
                tiktokHandle = tiktokHandle,
                instagramHandle = instagramHandle,
                biography = biography,
                location = location,
                subjectIds = mappedSubjectIds,
                displayName = Optional.presentIfNotNull(editDisplayName)
            ).onSuccess { updateProfileResponse ->
                when {
                    // Logged only after the server accepted the update, and only when at least one
                    // subject id is new.
                    addedSubjectOfInterest() -> EventsUtil.logAddSubjectOfInterest()
                }
                handleProfileUpdateSuccess(updateProfileResponse, uploadedLocationLink, isFromUnSavedDialog)
            }.onFailure {
                _editProfileUploadState.value = EditProfileUploadState.FailedToUpdateProfile(uploadedLocationLink, uploadedLocationLink != null)
            }
        }
    }

    /**
     * Apollo's presentIfNotNull(null) is Absent, so the field is left out. For example, saved "Hi"
     * and edited "" is changed, so Present("") clears it; saved null and edited "" is unchanged,
     * so it is absent.
     */
    private fun optionalIfNotEmptyOrChanged(string: String, isChanged: Boolean)
            = when {
        string.isNotEmpty() || isChanged -> Optional.presentIfNotNull(string)
        else -> Optional.presentIfNotNull(null)
    }

    /**
     * Uploads the bitmap, then records the file name through UploadProfilePicMutation. It succeeds
     * only when both steps succeed and then returns the public URL built from the file name.
     */
    private suspend fun uploadPhotoFile(bitmap: Bitmap, studentId: Int): Result<String> {
        val uploadPhotoRequest = AWSTSUtil.uploadFileWithTransferUtilitySuspending(application.applicationContext, bitmap, "com.example/instructors")
        return when {
            uploadPhotoRequest.isFailure -> {
                uploadPhotoRequest.onFailure {
                    Log.e("Error ImageUpload to AWS S3: ", it.message.toString())
                }
                // The upload's own failure is returned unchanged, so the caller sees the original
                // exception.
                uploadPhotoRequest
            }
            else -> {
                val fileName = uploadPhotoRequest.getOrThrow()
                val profilePicResult = uploadProfilePicMutation(studentId, fileName)
                return when {
                    profilePicResult.isSuccess -> Result.success(ServerAddress.of(String.format("https://cdn.example/instructors/%s", fileName)))
                    else -> Result.failure(profilePicResult.exceptionOrNull() ?: Exception())
                }
            }
        }
    }

    /**
     * Only a thrown exception becomes a failure; the response is passed back as it came.
     */
    private suspend fun uploadProfilePicMutation(
        studentId: Int,
        fileName: String
    ): Result<ApolloResponse<UploadProfilePicMutation.Data>> {
        return try {
            val profilePicMutation = apolloClient.mutation(
                UploadProfilePicMutation(studentId, fileName)
            )
            Result.success(profilePicMutation.execute())
        } catch (e: Exception) {
            Log.e("PublicProfileViewModel", "UploadProfilePicMutation", e)
            Result.failure(e)
        }
    }

    /**
     * Sends every non-null book id in the edit list. On success the edit list is sorted by title
     * when it has more than one entry and copied into userAssignedBooks, so both lists then match.
     */
    private suspend fun updateUserAssignedBooks(userId: Int): Result<Boolean> {
        return try {
            val updateUserBooksMutation = apolloClient.mutation(
                UpdateUserBooksMutation(userId, Optional.presentIfNotNull(editUserAssignedBooks.mapNotNull { it.id?.toInt() }))
            )
            val updateResponse = updateUserBooksMutation.execute().data?.updateUserBooks
            val success = updateResponse?.success == true
            if (success) {
                if (editUserAssignedBooks.size > 1) editUserAssignedBooks.sortBy { it.title }
                userAssignedBooks.clear()
                userAssignedBooks.addAll(editUserAssignedBooks)
            }
            // A missing response or success flag counts as a failure just like a false flag.
            if (success) Result.success(true) else Result.failure(Exception("Failed to update user books"))
        } catch (e: Exception) {
            Log.e("PublicProfileViewModel", "UpdateUserBooksMutation", e)
            Result.failure(e)
        }
    }

    /**
     * A null response or a false success flag gives a failure carrying the book id.
     */
    private suspend fun addUserBook(userId: Int, bookId: Int): Result<Boolean> {
        return try {
            val addUserBookMutation = apolloClient.mutation(AddUserBookMutation(userId, bookId))
            val addBookResponse = addUserBookMutation.execute().data?.addUserBook
            val success = addBookResponse?.success == true
            if (success) {
                // Each successful add or delete updates only that book in userAssignedBooks.
                // getAddedBooks and getRemovedBooks were computed earlier, so the loops in
                // attemptToSave are not affected.
                editUserAssignedBooks.firstOrNull { it.id?.toInt() == bookId }?.let { userAssignedBooks.add(it) }
                Result.success(true)
            } else Result.failure(Exception("Failed to add book with ID: $bookId"))
        } catch (e: Exception) {
            Log.e("PublicProfileViewModel", "AddUserBookMutation", e)
            Result.failure(e)
        }
    }

    private suspend fun deleteUserBook(userId: Int, bookId: Int): Result<Boolean> {
        return try {
            val deleteUserBookMutation = apolloClient.mutation(DeleteUserBookMutation(userId, bookId))
            val deleteBookResponse = deleteUserBookMutation.execute().data?.deleteUserBook
            val success = deleteBookResponse?.success == true
            if (success) {
                // Removes every saved entry with this id, so duplicates are removed too.
                userAssignedBooks.removeAll { it.id?.toInt() == bookId }
                Result.success(true)
            } else Result.failure(Exception("Failed to delete book with ID: $bookId"))
        } catch (e: Exception) {
            Log.e("PublicProfileViewModel", "DeleteUserBookMutation", e)
            Result.failure(e)
        }
    }

    /**
     * Books in the edit list whose id is not saved. These are what the per-book path adds and what
     * triggers the add-book event.
     */
    private fun getAddedBooks(): List<UserBook>
            = editUserAssignedBooks.filter { userBook ->
        userAssignedBooks.none { it.id == userBook.id }
    }

    /**
     * Saved books whose id is no longer in the edit list. These are what the per-book path
     * deletes.
     */
    private fun getRemovedBooks(): List<UserBook>
            = userAssignedBooks.filter { userBook ->
        editUserAssignedBooks.none { it.id == userBook.id }
    }

    /**
     * Ends a save that had no profile field changes. It reports success or failure from the
     * picture or book step and, on success, republishes the loaded profile with the new picture
     * and books.
     */
    private fun handlePhotoOrBooksUploadResult(
        photoUploadResult: Result<String>?,
        updateUserAssignedBooksResult: Result<Boolean>?,
        profilePicUrl: String?,
        fromUnSavedDialog: Boolean,
    ) {
        // Without a new upload, the current picture is kept so the success state does not lose it.
        val uploadedLocationLink = profilePicUrl ?: getUserPublicProfileSuccessState()?.profilePic
        // The photo result takes precedence over the books result. If neither step ran, result is
        // null and the save is reported as skipped.
        val result = photoUploadResult ?: updateUserAssignedBooksResult
        result?.let {
            it
                .onSuccess {
                    EventsUtil.logSaveMyProfile()
                    _editProfileUploadState.value = EditProfileUploadState.UpdatedUserProfileSuccess(
                        profilePic = uploadedLocationLink,
                        isFromUnSavedDialog = fromUnSavedDialog
                    )
                    getUserPublicProfileSuccessState()?.let { userSuccessState ->
                        _profileState.value = ProfileState.Idle
                        _profileState.value = userSuccessState.copy(
                            profilePic = uploadedLocationLink,
                            textbooks = userAssignedBooks
                        )
                    }
                }.onFailure {
                    // imageUploaded uses profilePicUrl and not the fallback link, so it is true
                    // only when a new picture was uploaded during this save.
                    _editProfileUploadState.value = EditProfileUploadState.FailedToUpdateProfile(uploadedLocationLink, profilePicUrl != null)
                }
        } ?: run {
            // Reached when neither the picture nor the books were saved and no field changed, so
            // nothing was sent.
            _editProfileUploadState.value = EditProfileUploadState.SkippedSaveAction
        }
    }

    /**
     * Every optional field defaults to Absent, which leaves it out of the mutation. Only thrown
     * exceptions become a failure.
     */
    private suspend fun updateUserPublicProfile(
        userId: Int,
        tiktokHandle: Optional<String> = Optional.absent(),
        instagramHandle: Optional<String> = Optional.absent(),
        pronunciationOfName: Optional<String> = Optional.absent(),
        biography: Optional<String> = Optional.absent(),
        location: Optional<String> = Optional.absent(),
        displayName: Optional<String> = Optional.absent(),
        subjectIds: Optional<List<Int>?> = Optional.absent(),
    ): Result<ApolloResponse<UpdateStudentProfileMutation.Data>> {
        return try {
            val userProfileMutation = apolloClient.mutation(UpdateStudentProfileMutation(
                userId, tiktokHandle, instagramHandle, pronunciationOfName, biography, location, displayName, subjectIds
            ))
            Result.success(userProfileMutation.execute())
        } catch (e: Exception) {
            Log.e("PublicProfileViewModel", "UpdateStudentProfileMutation", e)
            Result.failure(e)
        }
    }

    /**
     * Builds the new success state from the mutation's reply rather than from the edit fields.
     * When the reply has no data, profileState is left as it was and userProfileUpdate is null.
     */
    private fun handleProfileUpdateSuccess(
        updateProfileResult: ApolloResponse<UpdateStudentProfileMutation.Data>,
        uploadedLocationLink: String?,
        fromUnSavedDialog: Boolean
    ) {
        EventsUtil.logSaveMyProfile()
        val userPublicProfileSuccess = updateProfileResult.data?.updateStudentProfile
            ?.mapToSuccess(uploadedLocationLink, userAssignedBooks)
        _editProfileUploadState.value = EditProfileUploadState.UpdatedUserProfileSuccess(
            userProfileUpdate = userPublicProfileSuccess?.userProfile,
            profilePic = uploadedLocationLink,
            isFromUnSavedDialog = fromUnSavedDialog
        )
        userPublicProfileSuccess?.let {
            _profileState.value = it
        }
    }

    /**
     * Rebuilds a PublicProfileQuery.UserProfile from the mutation's user so the rest of the screen
     * handles one profile type after both loads and saves.
     */
    private fun UpdateStudentProfileMutation.UpdateStudentProfile.mapToSuccess(
        updatedProfilePic: String?,
        textbooks: List<UserBook>
    ): ProfileState.UserPublicProfileSuccess {
        val userProfile = PublicProfileQuery.UserProfile(
            user?.userProfile?.tiktokHandle,
            user?.userProfile?.instagramHandle,
            user?.userProfile?.pronunciationOfName,
            user?.userProfile?.biography,
            user?.userProfile?.location,
            user?.userProfile?.displayName
        )
        val subjectsOfInterest = mapToDomain(user?.subjectsOfInterest)
        val defaultDisplayName = getDefaultDisplayName(user?.firstName, user?.lastName)
        // A picture uploaded during this save takes priority over the one in the server reply.
        val profilePic = updatedProfilePic ?: user?.profilePic

        return ProfileState.UserPublicProfileSuccess(
            defaultDisplayName,
            userProfile,
            profilePic,
            subjectsOfInterest,
            textbooks
        )
    }

    /**
     * Builds the capitalized default name shown when no display name is set; either part may be
     * null.
     */
    private fun getDefaultDisplayName(firstName: String?, lastName: String?): String? {
        return FormatterUtil.formatNameCapitalize(firstName = firstName, lastName = lastName, false)
    }

    /**
     * Same mapping as mapSubjectsOfInterestToDomain, but for the mutation's subject type.
     */
    private fun mapToDomain(
        subjectsOfInterest: List<UpdateStudentProfileMutation.SubjectsOfInterest?>?
    ): List<SubjectOfInterest>
            = subjectsOfInterest?.map {
        SubjectOfInterest.fromId(it?.id?.toInt(), it?.name)
    } ?: emptyList()

    /**
     * The state of loading the profile that the screen observes. Loading is set by
     * fetchPublicProfile, and Idle is set only briefly when a success state is republished.
     */
    sealed class ProfileState {
        data object Idle: ProfileState()
        data object Loading: ProfileState()
        // textbooks holds userAssignedBooks or the list returned by the first page query, so its
        // contents match what the server last confirmed.
        data class UserPublicProfileSuccess(
            val defaultDisplayName: String?,
            val userProfile: PublicProfileQuery.UserProfile?,
            val profilePic: String?,
            val subjectsOfInterest: List<SubjectOfInterest>,
            val textbooks: List<UserBook>?
        ): ProfileState()
        /**
         * A failed load: the profile is missing, or the fetch itself failed.
         */
        sealed class Error: ProfileState()
        // Set when the slug is missing, the query failed, or the server returned no profile.
        data object UserPublicProfileNotFounded: Error()
        // Set when fetchPublicProfile itself throws; exceptions from the helper queries are caught
        // earlier and do not reach this.
        data object FetchProfileFailure: Error()
    }

    /**
     * The state of the current save, reset to Idle by resetEditState.
     */
    sealed class EditProfileUploadState {
        data object Idle: EditProfileUploadState()
        data object UpdatingPublicProfile: EditProfileUploadState()
        /**
         * userProfileUpdate is filled only when the profile mutation ran. Saves that changed only
         * the picture or books leave it null.
         */
        data class UpdatedUserProfileSuccess(
            val userProfileUpdate: PublicProfileQuery.UserProfile? = null,
            val profilePic: String?,
            val isFromUnSavedDialog: Boolean = false
        ): EditProfileUploadState()
        /**
         * imageUploaded tells whether the new picture was uploaded before the failing step.
         */
        sealed class Error(val profilePic: String?): EditProfileUploadState()
        /**
         * Sent only when the picture upload or its mutation failed, before any other step ran.
         */
        class FailedToUploadImage(profilePic: String?, val imageUploaded: Boolean?): Error(profilePic)
        /**
         * Sent when a book step or the profile mutation failed. profilePic may still hold a
         * picture that was already saved.
         */
        class FailedToUpdateProfile(profilePic: String?, val imageUploaded: Boolean?): Error(profilePic)
        /**
         * Tells the UI that the save ended without any network write.
         */
        data object SkippedSaveAction: EditProfileUploadState()
    }

    companion object {
        /**
         * Used both as the first page number and as the step between pages in attemptFetchMore.
         */
        private const val USER_BOOK_QUERY_PAGE_START = 1
        /**
         * Page size for every book query. A full page of 20 means more may exist, and 20 or more
         * edited books switches saving to per-book mutations.
         */
        private const val USER_BOOK_QUERY_PAGE_MAX = 20
    }
}
