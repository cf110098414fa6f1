/*
 * Holds state shared by the main screens. LiveData covers the nav bar, the main pager, the reward
 * center and its highlight, the unlock point count and an unlock-alarm flag, while plain fields
 * hold the signed-in user, the subscription and deep-link data. Setting subscriptionData
 * recomputes reward center visibility and can cancel the pending unlock timer.
 * primeVideoUnlockSystem reads the stored video cooldown and either schedules startUnlockTimer on
 * a single-thread executor or settles the highlight at once. The user-update methods rebuild an
 * immutable UserQuery.User from the held one and do nothing while no user is held; logout resets
 * fields, LiveData, local repositories and stored tokens in sequence.
 */
package com.velmerel.student

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.iterable.iterableapi.IterableApi
import com.velmerel.student.authentication.AuthDataSource
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.authentication.data.SubscriptionData
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.general.data.BookMinifiedRepository
import com.velmerel.student.general.data.SearchQueryRepository
import com.velmerel.student.type.PurchaseInformationInput
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.OffsetDateTimeUtil
import com.velmerel.student.util.RemoteConfigUtil

import java.time.OffsetDateTime
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Dependencies arrive through the injected constructor: the Apollo client serves every GraphQL
 * call, the book repository is written only by the recently viewed sync, both repositories are
 * emptied on logout, and the auth data source is used only by subRefresh.
 */
class MainViewModel @Inject constructor(
        private val apolloClient: ApolloClient,
        private val bookMinifiedRepository: BookMinifiedRepository,
        private val searchQueryRepository: SearchQueryRepository,
        private val authDataSource: AuthDataSource
) : ViewModel() {

    /**
     * Handle to the pending highlight task, kept so that a new timer, an active subscription or
     * logout can cancel it before it fires.
     */
    private var unlockVideoFuture: ScheduledFuture<*>? = null
    /**
     * One scheduler thread for the whole ViewModel lifetime, so scheduled work runs off the main
     * thread; onCleared shuts it down, after which it cannot schedule again.
     */
    private val unlockVideoExecutor = Executors.newSingleThreadScheduledExecutor()

    /**
     * Starts visible so the nav bar shows before any screen changes it; the values are View
     * visibility constants.
     */
    private val _navBarVisibility = MutableLiveData<Int>().apply {
        value = View.VISIBLE
    }
    val navBarVisibility: LiveData<Int> = _navBarVisibility

    private val _navBarClickable = MutableLiveData<Boolean>().apply {
        value = true
    }
    val navBarClickable: LiveData<Boolean> = _navBarClickable

    /**
     * Null until setMainPagerVisible is first called, so observers can tell an undecided state
     * apart from hidden; logout sets it to false.
     */
    private val _mainPagerVisible = MutableLiveData<Boolean?>().apply {
        value = null
    }
    val mainPagerVisible: LiveData<Boolean?> = _mainPagerVisible

    /**
     * Starts hidden and becomes visible only through the subscriptionData setter.
     */
    private val _rewardCenterVisibility = MutableLiveData<Int>().apply {
        value = View.GONE
    }
    val rewardCenterVisibility: LiveData<Int> = _rewardCenterVisibility

    private val _rewardCenterHighlightVisibility = MutableLiveData<Int>().apply {
        value = View.GONE
    }
    val rewardCenterHighlightVisibility: LiveData<Int> = _rewardCenterHighlightVisibility

    /**
     * Starts at zero, and addUnlockPoints and subtractUnlockPoints build on the current value with
     * no clamping; for example, seeded with 5, adding 3 then subtracting 1 leaves 7.
     */
    private val _unlockPoints = MutableLiveData<Int>().apply {
        value = 0
    }
    val unlockPoints: LiveData<Int> = _unlockPoints

    /**
     * Three states: null before any timer decision, true when startUnlockTimer schedules a
     * highlight, and false when the cooldown is over or on logout.
     */
    private val _triggerUnlockAlarm = MutableLiveData<Boolean?>().apply { value = null }
    val triggerUnlockAlarm: LiveData<Boolean?> = _triggerUnlockAlarm

    /**
     * Every assignment, including null on logout, recomputes reward center visibility from remote
     * config flags alone, so the subscription value itself never hides the reward center.
     */
    var subscriptionData: SubscriptionData? = null
        set(value) {
            field = value

            // Visible only when both the unlock system and its action sheet are enabled in remote
            // config; either flag off hides it.
            if (!RemoteConfigUtil.unlockSystemEnabled || !RemoteConfigUtil.unlocksActionSheetEnabled) setRewardCenterVisibility(
                    View.GONE
            ) else setRewardCenterVisibility(View.VISIBLE)
            // An active subscription cancels a pending highlight task, with interruption; a null
            // or inactive subscription leaves the timer running.
            if (subscriptionData?.isActive() == true) unlockVideoFuture?.cancel(true)
        }

    var deepLinkHandler: DeepLinkHandler? = null
    var user: UserQuery.User? = null
    var updateAskHomeForTextbookRequest = false
    var loggedInLaunchFeature: AppFeature? = null
    var displaySignUpRewardNotice: Boolean = false
    var askQuestionCTA: Boolean = false
    var askAnotherQuestionId: String? = null
    var askCTAMethod: EventsUtil.AskCTAMethod? = null

    var redeemUnlockNavigation: Boolean = false
    var appStartupTriggered: Boolean? = false
    var unlockAvailableAction: Boolean? = false

    /**
     * Starts false and is a public MutableLiveData, so any caller can set it once Play Store
     * products are available.
     */
    var playStoreProductsLoaded = MutableLiveData(false)

    var curriculum: List<PaginatedCurriculumQuery.Curriculum>? = null
    var referrals: List<ReferralsQuery.Referral>? = null

    var purchaseToken: String? = null

    /**
     * Built lazily by getGoogleSignInClient from the first Activity passed there, then reused for
     * later calls and for logout.
     */
    var googleSSOProcessing: Boolean = false
    private var googleSignInClient: GoogleSignInClient? = null

    fun setNavBarVisibility(visibility: Int) {
        _navBarVisibility.value = visibility
    }

    fun setNavBarClickable(clickable: Boolean) {
        _navBarClickable.value = clickable
    }

    fun setMainPagerVisible(visible: Boolean) {
        _mainPagerVisible.value = visible
    }

    private fun setRewardCenterVisibility(visibility: Int) {
        _rewardCenterVisibility.value = visibility
    }

    private fun setRewardCenterHighlightVisibility(visibility: Int) {
        _rewardCenterHighlightVisibility.value = visibility
    }

    /**
     * The safe call keeps this from throwing if the value is ever null, in which case the result
     * stays null.
     */
    fun addUnlockPoints(points: Int) {
        _unlockPoints.value = _unlockPoints.value?.plus(points)
    }

    fun subtractUnlockPoints(points: Int) {
        _unlockPoints.value = _unlockPoints.value?.minus(points)
    }

    fun setUnlockPoints(points: Int) {
        _unlockPoints.value = points
    }

    /**
     * Needs a non-null, inactive subscription: while subscriptionData is still null the check is
     * null == false, which is false, so nothing is shown.
     */
    fun showRewardCenterHighlightVisibility() {
        if (subscriptionData?.isActive() == false && RemoteConfigUtil.unlockSystemEnabled) setRewardCenterHighlightVisibility(
                View.VISIBLE
        )
    }

    fun hideRewardCenterHighlightVisibility() {
        setRewardCenterHighlightVisibility(View.GONE)
    }

    /**
     * Only raises the flag; any alarm is handled by whoever observes triggerUnlockAlarm.
     */
    private fun createUnlockNotification() {
        _triggerUnlockAlarm.value = true
    }

    private fun cancelUnlockNotification() {
        _triggerUnlockAlarm.value = false
    }

    /**
     * Logged in means only that a user object is held, and logout clears it.
     */
    fun isLoggedIn(): Boolean = user != null

    //Function which checks deepLink Validity before activating the deeplink.
    fun isSafeToHandleDeepLink(appFeature: AppFeature): Boolean =
            (RemoteConfigUtil.isUseLoginModalFlow() || isLoggedIn()) &&
                    (deepLinkHandler?.deepLinkRoute?.appFeature == appFeature && deepLinkHandler?.isLinkContentValid() == true)

    /**
     * With the auto-queue override from remote config the user is always ready; otherwise only an
     * active subscription counts, so a null subscription gives false.
     */
    fun isAskQuestionReadyForEducator(): Boolean = if (RemoteConfigUtil.isAskRevampForcingAutoQueue()) {
        true
    } else {
        subscriptionData?.isActive() == true
    }

    //Goal of this function is to simply prime our unlock system
    fun primeVideoUnlockSystem(context: Context, onLogin: Boolean, fromDeepLink: Boolean = false) {
        //Only applies to users without an active subscription while the unlock system is enabled
        if (subscriptionData?.isActive() == false && RemoteConfigUtil.unlockSystemEnabled) {
            // From a deep link the in-memory count is kept, or 0 if unset; otherwise the user's
            // remainingUnlocks from the server is used, also falling back to 0 when there is no
            // user.
            setUnlockPoints(if (fromDeepLink) unlockPoints.value ?: 0 else user?.remainingUnlocks ?: 0)
            //On login we clear all of the user's previous video cooldown parameters
            if (onLogin) {
                // The cooldown date and view count cleared here are the same UserStore values that
                // showUnlockBannerIfReady later reads.
                UserStore.removeVideoViewedCooldownDate(context)
                UserStore.removeVideoViewedCount(context)
                UserStore.removeVideoViewedPeriodStartDate(context)
            }
            //Convert our OffsetDateTime stored local device Offset
            val videoUnlockTime =
                    OffsetDateTimeUtil.convertTimestampDeviceOffset(UserStore.getVideoViewedCooldownDate(context))
            //for logic deciding whether to reveal our RewardCenter highlight
            if (videoUnlockTime.isAfter(OffsetDateTime.now()) &&
                    RemoteConfigUtil.unlocksActionSheetEnabled && RemoteConfigUtil.unlocksWatchAdEnabled) {
                // A cooldown still in the future, with both action-sheet and watch-ad features on,
                // schedules the highlight for when it ends; a cooldown ending 90 seconds from now
                // shows it after 90 seconds.
                startUnlockTimer(videoUnlockTime)
            } else {
                // This branch also covers a future cooldown while either feature is off; the
                // highlight only appears if a caller has already set unlockAvailableAction to
                // true.
                cancelUnlockNotification()
                if (unlockAvailableAction == true && RemoteConfigUtil.unlockSystemEnabled) {
                    setRewardCenterHighlightVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * The order matters. The alarm flag is raised first, any earlier task is cancelled so only one
     * highlight is pending, and the highlight stays hidden until the delay elapses.
     */
    fun startUnlockTimer(videoUnlockTime: OffsetDateTime) {
        createUnlockNotification()
        unlockVideoFuture?.cancel(true)
        setRewardCenterHighlightVisibility(View.GONE)

        // Whole seconds from now until the unlock time; an unlock at 12:05:30 checked at 12:05:00
        // gives 30, and a time already past gives zero or less, which the executor runs
        // immediately.
        val unlockVideoTimeInSeconds =
                videoUnlockTime.toEpochSecond() - OffsetDateTime.now().toEpochSecond()
        val unlockVideoAction: Runnable = Runnable {
            _rewardCenterHighlightVisibility.postValue(View.VISIBLE)
        }
        // Each call reuses one single-thread executor, and the timer runs off the main thread,
        // so the action has to use postValue rather than setting value directly.
        unlockVideoFuture = unlockVideoExecutor.schedule(
                unlockVideoAction,
                unlockVideoTimeInSeconds,
                TimeUnit.SECONDS
        )
    }

    /**
     * Runs in sequence on the caller's coroutine: in-memory fields, LiveData, repository deletes,
     * stored tokens, analytics and push, Google sign-out, then the login prompt. The LiveData
     * writes use setValue, so this must be called on the main thread.
     */
    suspend fun logout(activity: Activity, logoutLaunchFeature: AppFeature?) {
        user = null
        // Assigning null goes through the subscriptionData setter, which may make the reward
        // center visible again; the explicit GONE below then overrides it.
        subscriptionData = null
        deepLinkHandler = null
        updateAskHomeForTextbookRequest = false
        askAnotherQuestionId = null
        askCTAMethod = null
        askQuestionCTA = false
        redeemUnlockNavigation = false
        unlockAvailableAction = false

        // Cancels the pending highlight so it cannot reappear after the state below is reset.
        unlockVideoFuture?.cancel(true)
        setRewardCenterVisibility(View.GONE)
        setRewardCenterHighlightVisibility(View.GONE)
        cancelUnlockNotification()
        setUnlockPoints(0)

        // Suspends until both local stores are emptied, so a following login does not see the
        // previous user's recent books or searches.
        deleteAllRecentBooks()
        deleteAllRecentSearches()

        UserStore.removeToken(activity)
        UserStore.removeSubData(activity)
        UserStore.removeLatestReferralCheckTime(activity)

        EventsUtil.logLogoutSuccessful()
        // Turns off Iterable push and clears its email so the SDK no longer identifies this user.
        IterableApi.getInstance().disablePush()
        IterableApi.getInstance().setEmail(null)

        // Google sign-out is tried only when a Google account was last signed in; it completes
        // asynchronously and is only logged, and logout does not wait for it.
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        if (account != null) getGoogleSignInClient(activity)?.signOut()?.addOnCompleteListener(activity) {
            Log.e("MainViewModel", "Successfully logged out of Google SSO")
        }

        // With the login modal flow, the feature to open after the next login is stored and the
        // dialog is shown; the cast requires the activity to be a MainActivity.
        if (RemoteConfigUtil.isUseLoginModalFlow()) {
            loggedInLaunchFeature = logoutLaunchFeature
            (activity as MainActivity).promptLoginDialog()
        }
        setMainPagerVisible(false)
    }

    /**
     * Copies every field of the held user and replaces only profilePic, because UserQuery.User is
     * rebuilt rather than mutated; with no user held this does nothing.
     */
    fun updateProfilePic(profilePic: String) {
        user?.let {
            user = UserQuery.User(
                    id = it.id,
                    slug = it.slug,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    phoneCountryCode = it.phoneCountryCode,
                    phoneNumber = it.phoneNumber,
                    degree = it.degree,
                    yearAtSignup = it.yearAtSignup,
                    profilePic = profilePic,
                    school = it.school,
                    promoCode = it.promoCode,
                    pendingUnlocks = it.pendingUnlocks,
                    remainingUnlocks = it.remainingUnlocks,
                    emailVerified = it.emailVerified,
                    referral = it.referral,
                    userProfile = it.userProfile,
                    subjectsOfInterest = it.subjectsOfInterest,
                    profileTasks = it.profileTasks
            )
        }
    }

    /**
     * Copies every field and maps the six public profile fields into a new UserQuery.UserProfile;
     * with no user held this does nothing.
     */
    fun updateUserPublicProfile(userProfile: PublicProfileQuery.UserProfile) {
        user?.let {
            user = UserQuery.User(
                    id = it.id,
                    slug = it.slug,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    phoneCountryCode = it.phoneCountryCode,
                    phoneNumber = it.phoneNumber,
                    degree = it.degree,
                    yearAtSignup = it.yearAtSignup,
                    profilePic = it.profilePic,
                    school = it.school,
                    promoCode = it.promoCode,
                    pendingUnlocks = it.pendingUnlocks,
                    remainingUnlocks = it.remainingUnlocks,
                    emailVerified = it.emailVerified,
                    referral = it.referral,
                    userProfile = UserQuery.UserProfile(
                            tiktokHandle = userProfile.tiktokHandle,
                            instagramHandle = userProfile.instagramHandle,
                            pronunciationOfName = userProfile.pronunciationOfName,
                            biography = userProfile.biography,
                            location = userProfile.location,
                            displayName = userProfile.displayName
                    ),
                    subjectsOfInterest = it.subjectsOfInterest,
                    profileTasks = it.profileTasks
            )
        }
    }

    /**
     * Takes id, names, email, phone and profile picture from the mutation's student and keeps the
     * rest from the held user; the non-null assertions require updatedData and its student to be
     * present whenever a user is held.
     */
    fun updateFromUserData(updatedData: UpdateStudentMutation.UpdatedData?) {
        user?.let {
            val student = updatedData!!.student!!
            user = UserQuery.User(
                    id = student.id,
                    slug = it.slug,
                    firstName = student.firstName,
                    lastName = student.lastName,
                    email = student.email,
                    phoneCountryCode = student.phoneCountryCode,
                    phoneNumber = student.phoneNumber,
                    degree = it.degree,
                    yearAtSignup = it.yearAtSignup,
                    profilePic = student.profilePic,
                    school = it.school,
                    promoCode = it.promoCode,
                    pendingUnlocks = it.pendingUnlocks,
                    remainingUnlocks = it.remainingUnlocks,
                    emailVerified = it.emailVerified,
                    referral = it.referral,
                    userProfile = it.userProfile,
                    subjectsOfInterest = it.subjectsOfInterest,
                    profileTasks = it.profileTasks
            )
        }
    }

    /**
     * Replaces degree, yearAtSignup and school from the mutation result and keeps everything else,
     * with the same non-null requirement on updatedData and student.
     */
    fun updateFromStudentSchool(updatedData: UpdateStudentSchoolMutation.UpdateStudentSchool?) {
        user?.let {
            val student = updatedData!!.student!!
            // A null school in the response clears the user's school rather than keeping the old
            // one.
            val school = if (student.school != null) {
                UserQuery.School(
                        student.school.id,
                        student.school.name,
                        student.school.address,
                        student.school.city,
                        student.school.state,
                        student.school.zip
                )
            } else {
                null
            }
            user = UserQuery.User(
                    id = it.id,
                    slug = it.slug,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    phoneCountryCode = it.phoneCountryCode,
                    phoneNumber = it.phoneNumber,
                    degree = student.degree,
                    yearAtSignup = student.yearAtSignup,
                    profilePic = it.profilePic,
                    school = school,
                    promoCode = it.promoCode,
                    pendingUnlocks = it.pendingUnlocks,
                    remainingUnlocks = it.remainingUnlocks,
                    emailVerified = it.emailVerified,
                    referral = it.referral,
                    userProfile = it.userProfile,
                    subjectsOfInterest = it.subjectsOfInterest,
                    profileTasks = it.profileTasks
            )
        }
    }

    /**
     * NetworkOnly skips the normalized cache; the result is null when there is no data or on an
     * ApolloException, and the fetch event is logged only when data arrives.
     */
    suspend fun queryUser(userId: Int): UserQuery.User? {
        return try {
            val response =
                apolloClient.query(UserQuery(userId)).fetchPolicy(FetchPolicy.NetworkOnly)
                        .execute()

            if (response.data != null) {
                EventsUtil.logFetchUserInfo()
                response.data!!.user
            } else {
                null
            }
        } catch (e: ApolloException) {
            Log.e("MainViewModel", "Failure", e)

            null
        }
    }

    /**
     * Uses the client's default fetch policy. The result is null on GraphQL errors, missing data,
     * a null or empty list, or an ApolloException; otherwise entries without a curriculum or
     * subject are dropped, so three items with one null subject give two.
     */
    suspend fun queryPaginatedCurriculum(): List<PaginatedCurriculumQuery.Curriculum>? {
        return try {
            val response = apolloClient.query(PaginatedCurriculumQuery()).execute()
            if (response.hasErrors() || response.data == null) return null
            response.data?.paginatedCurriculum?.isEmpty()?.let {
                if (!it) {
                    response.data?.paginatedCurriculum?.let { curriculumList ->
                        curriculumList.filter { cur -> cur?.curriculum?.subject != null }
                                .map { item -> item?.curriculum }.filterNotNull().toList()
                    }
                } else {
                    null
                }
            }
        } catch (e: ApolloException) {
            Log.e("MainViewModel", "Failure", e)

            null
        }
    }

    /**
     * Never returns null: an ApolloException gives an empty list, and determineReferrals handles a
     * null referral list.
     */
    suspend fun queryReferrals(context: Context, studentId: Int): List<ReferralsQuery.Referral> {
        return try {
            val response = apolloClient.query(ReferralsQuery(studentId)).fetchPolicy(FetchPolicy.NetworkOnly).execute()

            determineReferrals(context, response.data?.referrals)
        } catch (e: ApolloException) {
            Log.e("MainViewModel", "Failure", e)

            listOf()
        }
    }

    /**
     * Keeps non-null, email-verified referrals updated strictly after the last check time stored
     * in UserStore. With a stored check at noon, a referral updated at 12:01 is kept, and one at
     * 11:59 or exactly noon is dropped; the stored time is not changed here.
     */
    private fun determineReferrals(
            context: Context,
            receivedReferrals: List<ReferralsQuery.Referral?>?
    ): List<ReferralsQuery.Referral> {
        val referrals: MutableList<ReferralsQuery.Referral> = ArrayList()
        // The check is true only for a non-null, non-empty list, so empty input returns an empty
        // list without reading UserStore.
        if (receivedReferrals?.isNullOrEmpty() == false) {
            val oldDate = OffsetDateTimeUtil.convertTimestampPST(UserStore.getLatestReferralCheckTime(context))
            receivedReferrals.forEach { referral ->
                referral?.let {
                    if (!it.updatedAt.isNullOrEmpty() && it.emailVerified) {
                        val newDate = OffsetDateTime.parse(it.updatedAt)
                        if (oldDate.isBefore(newDate)) {
                            referrals.add(it)
                        }
                    }
                }
            }
        }
        return referrals
    }

    /**
     * Returns the raw response; an ApolloException is not caught here and reaches the caller.
     */
    suspend fun createUnlock(userId: Int, addValue: Int): ApolloResponse<CreateUnlockMutation.Data> {
        return apolloClient.mutation(CreateUnlockMutation(userId, addValue)).execute()
    }

    /**
     * Retrofit call; a non-successful status or a null body gives null, and exceptions from the
     * data source reach the caller.
     */
    suspend fun subRefresh(purchaseToken: String?, packageName: String): SubscriptionData? {
        val response: Response<SubscriptionData> = authDataSource.subRefresh(purchaseToken, packageName)
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else null
    }

    /**
     * The response is used only for a debug log of its status, and the caller gets nothing back.
     * An ApolloException is logged and swallowed, and the mutation's first argument is always sent
     * absent.
     */
    suspend fun updateSubscriptionPurchase(purchaseToken: String?, subscriptionType: String, planId: String?, localCurrency: String, localPrice: String) {
        val purchaseInfo = PurchaseInformationInput(
                subscriptionType,
                Optional.presentIfNotNull(planId),
                localCurrency,
                localPrice
        )

        val response = try {
            apolloClient.mutation(
                    UpdateSubscriptionPurchaseMutation(
                            Optional.absent(),
                            Optional.presentIfNotNull(purchaseToken),
                            purchaseInfo
                    )
            ).execute()
        } catch (e: ApolloException) {
            Log.e("MainViewModel", "Failure", e)

            return
        }

        val updateSubscriptionPurchaseData = response.data?.updateSubscriptionPurchase
        val status = updateSubscriptionPurchaseData?.status
        Log.d("MainViewModel", "Update Subscription Purchase status: $status")
    }

    suspend fun sendVerifyEmail(): ApolloResponse<VerifyEmailMutation.Data> {
        return apolloClient.mutation(VerifyEmailMutation()).execute()
    }

    private suspend fun deleteAllRecentBooks() {
        bookMinifiedRepository.deleteAll()
    }

    private suspend fun deleteAllRecentSearches() {
        searchQueryRepository.deleteAll()
    }

    /**
     * Fire-and-forget: requires a held user, then launches the sync in viewModelScope, so the sync
     * is cancelled along with the ViewModel.
     */
    fun handlePaginatedRecentlyViewedBooksBySubject(fetchCountMax: Int) {
        val userId = user?.id?.toInt()
        if (userId == null) {
            Log.e("MainViewModel", "Failure attempting to fetch RecentBook data. Invalid user/userId.")
            return
        }

        viewModelScope.launch {
            retrieveAndStorePaginatedRecentlyViewedBooksBySubjectFromServer(userId, fetchCountMax)
        }

    }

    /**
     * Requests from RECENT_BOOK_QUERY_PAGE_START, up to fetchCountMax items, with no search term
     * and bypassing the cache; a network failure returns silently.
     */
    suspend fun retrieveAndStorePaginatedRecentlyViewedBooksBySubjectFromServer(
            userId: Int,
            fetchCountMax: Int
    ) {
        val recentBookCount = RECENT_BOOK_QUERY_PAGE_START

        //Search term is not used
        val significantTermSearch: Optional<String> = Optional.Absent

        val response = try {
            apolloClient.query(
                    PaginatedRecentlyViewedBooksQuery(
                            userId,
                            recentBookCount,
                            fetchCountMax,
                            significantTermSearch
                    )
            ).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        } catch (e: ApolloException) {
            Log.e("MainViewModel", "Failure", e)

            return
        }

        //Convert the query results into BookMinified entries
        val paginatedRecentlyViewedBooks = response.data?.paginatedRecentlyViewedBooks
        var recentBooks =
                if (paginatedRecentlyViewedBooks != null) convertRecentViewedBooksToBooks(
                        paginatedRecentlyViewedBooks.filterNotNull()
                ) else null

        // Null or empty results leave the local store unchanged, and nothing is deleted before
        // inserting.
        if (recentBooks.isNullOrEmpty()) return

        //Insert in reverse order
        recentBooks = recentBooks.reversed()
        recentBooks.forEach { bookMinifiedRepository.insert(it) }
    }

    /**
     * Each entry becomes a BookMinified tagged with the current user's id, which is null when no
     * user is held.
     */
    private fun convertRecentViewedBooksToBooks(recentlyViewedBooks: List<PaginatedRecentlyViewedBooksQuery.PaginatedRecentlyViewedBook>): List<BookMinified> {
        val recentBooks: MutableList<BookMinified> = ArrayList(recentlyViewedBooks.size)

        val userId: Int? = user?.id?.toInt()
        recentlyViewedBooks.forEach {
            val bookMinified = BookMinified(it, userId)
            recentBooks.add(bookMinified)
        }
        return recentBooks
    }

    /**
     * Requires a held user. The mutation runs in viewModelScope: an ApolloException is logged and
     * ends the coroutine, and only an error-free response is logged as recorded.
     */
    fun submitAppFeedback(appPlatform: String, appVersion: String, feedback: String) {
        val userId = user?.id?.toInt()
        if (userId == null) {
            Log.e("MainViewModel", "Failure attempting to submit user feedback. Invalid user/userId.")
            return
        }
        viewModelScope.launch {
            val response = try {
                apolloClient.mutation(RecordUserFeedbackMutation(appPlatform, appVersion, feedback, userId))
                        .execute()
            } catch (e: ApolloException) {
                Log.e("MainViewModel", "Failure", e)

                return@launch
            }
            if (!response.hasErrors()) Log.e("MainViewModel", "User feedback recorded")
        }
    }

    /**
     * Nullable fields are sent absent instead of as explicit nulls, and exceptions reach the
     * caller.
     */
    suspend fun mutateRequestTextbook(
            userId: Int,
            appPlatform: String,
            appVersion: String,
            title: String,
            edition: String?,
            author: String?,
            isbn: String?,
            country: String?,
            link: String?
    ): ApolloResponse<CreateBookRequestMutation.Data> {
        return apolloClient.mutation(
                CreateBookRequestMutation(
                        userId,
                        appVersion,
                        appPlatform,
                        title,
                        Optional.presentIfNotNull(edition),
                        Optional.presentIfNotNull(author),
                        Optional.presentIfNotNull(isbn),
                        Optional.presentIfNotNull(country),
                        Optional.presentIfNotNull(link)
                )
        ).execute()
    }

    /**
     * Builds the client once with email, id and ID-token requests, then returns the cached client
     * on later calls whatever activity they pass.
     */
    fun getGoogleSignInClient(
            activity: Activity
    ): GoogleSignInClient? {
        if (googleSignInClient == null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestId()
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .build()
            googleSignInClient = GoogleSignIn.getClient(activity, gso)
        }
        return googleSignInClient
    }

    /**
     * Does nothing while watch-ad unlocks are disabled. The highlight shows when the cooldown is
     * not in the future or the stored view count is below the remote maximum; a null maximum
     * leaves only the time check, and a maximum of 3 with 2 views shows it even during cooldown.
     */
    fun showUnlockBannerIfReady(context: Context) {
        if (!RemoteConfigUtil.unlocksWatchAdEnabled) return

        //Check whether the user has watched fewer ad videos than the remote config maximum
        val watchVideoCountCondition: Boolean? =
                RemoteConfigUtil.adsWatchCountMax
                        ?.let { adWatchCountMax: Int ->
                            UserStore.getVideoViewedCount(context) < adWatchCountMax
                        }

        //Convert our OffsetDateTime stored local device Offset
        val videoUnlockTime: OffsetDateTime? =
                OffsetDateTimeUtil.convertTimestampDeviceOffset(
                        UserStore.getVideoViewedCooldownDate(
                                context
                        )
                )

        val watchVideoTimeCondition: Boolean? = videoUnlockTime?.isAfter(OffsetDateTime.now())
        if (watchVideoTimeCondition == false || watchVideoCountCondition == true) {
            setRewardCenterHighlightVisibility(View.VISIBLE)
        }
    }

    /**
     * shutdownNow drops any pending highlight task, so nothing is posted after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        unlockVideoExecutor.shutdownNow()
        super.onCleared()
    }

    companion object {
        /**
         * First page index sent with every recently viewed books query.
         */
        private const val RECENT_BOOK_QUERY_PAGE_START = 1
        const val UNLOCK_POINT_VISIBLE_MAX = 99
    }
}
