/*
 * Holds the state that the bootcamp screens share: the selected course and video, the loaded
 * course, topic and video lists, the playback speed and the playback flags. It also wraps each
 * curriculum GraphQL query and mutation in a suspend call. Nothing here copies query results into
 * the lists; callers run the queries and fill courseList, courseTopicList and courseTopicVideoList
 * themselves. reset empties the client's normalized Apollo store along with the held state, so
 * queries made after it cannot be answered from entries cached before it.
 */
package com.velmerel.student.bootcamp

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.CourseVideoViewedMutation
import com.velmerel.student.CurriculumCourseTopicVideosQuery
import com.velmerel.student.CurriculumCourseTopicsQuery
import com.velmerel.student.CurriculumCourseVideoDetailQuery
import com.velmerel.student.CurriculumCoursesPublicQuery
import com.velmerel.student.JoinBootcampMutation
import com.velmerel.student.general.VideoPlayerViewModel
import com.velmerel.student.general.data.VideoPlaybackSpeed
import javax.inject.Inject

class BootcampViewModel @Inject constructor(private val apolloClient: ApolloClient) :
    ViewModel(), VideoPlayerViewModel {

    companion object {
        const val BOOTCAMP_JOIN_DUPLICATE_ENTRY_MESSAGE_PREFIX = "Duplicate entry"
    }

    var course: CurriculumCoursesPublicQuery.CurriculumCoursesPublic? = null
    var courseVideo: CurriculumCourseVideoDetailQuery.CoursevideoDetail? = null
    override var promptReviewAfterRotation = false
    var videoPlaybackEnded = false
    var videoPlaybackStarted = false


    /**
     * Three states: null means no fetch status has been reported yet, while true and false are set
     * by callers through setDataFetching.
     */
    private val _dataFetching = MutableLiveData<Boolean?>()
    val dataFetching: LiveData<Boolean?> = _dataFetching

    var courseList = mutableListOf<CurriculumCoursesPublicQuery.CurriculumCoursesPublic>()
    var courseTopicList = mutableListOf<CurriculumCourseTopicsQuery.CurriculumCourseTopic>()
    var courseTopicVideoList = mutableListOf<CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo>()
    override var playbackSpeed: VideoPlaybackSpeed = VideoPlaybackSpeed.DEFAULT

    init {
        // Setting null, rather than leaving the LiveData without a value, makes observers receive
        // an initial null. Like setDataFetching, this uses setValue, so it must run on the main
        // thread.
        _dataFetching.value = null
        // Running reset at construction wipes whatever the client's store already held each time
        // this ViewModel is created.
        reset()
    }

    fun setDataFetching(dataFetching: Boolean?) {
        _dataFetching.value = dataFetching
    }

    fun reset() {
        //clear apollo cache
        apolloClient.apolloStore.clearAll()
        courseList.clear()
        course = null
        courseTopicList.clear()
        courseTopicVideoList.clear()
        playbackSpeed = VideoPlaybackSpeed.DEFAULT
        promptReviewAfterRotation = false
        // Delegating here keeps reset and clearVideoData in step when new per-video fields are
        // added.
        clearVideoData()
    }

    /**
     * Clears only the current video's state and leaves the course and lists intact, for moving
     * from one video to the next.
     */
    fun clearVideoData() {
        courseVideo = null
        videoPlaybackStarted = false
        videoPlaybackEnded = false
    }

    suspend fun queryCurriculumCourses(): ApolloResponse<CurriculumCoursesPublicQuery.Data> {
        // Exceptions thrown by execute are not caught here and reach the caller, unlike in
        // mutateCourseVideoViewed.
        return apolloClient.query(CurriculumCoursesPublicQuery())
            .execute()
    }

    suspend fun queryCurriculumCourseTopics(
        curriculumCourseId: Int? = null,
        curriculumSlug: String? = null
    ): ApolloResponse<CurriculumCourseTopicsQuery.Data> {
        // presentIfNotNull turns a null argument into Optional.Absent, so that variable is left
        // out of the request rather than sent as null. For example, passing only curriculumSlug
        // sends just the slug.
        return apolloClient.query(
            CurriculumCourseTopicsQuery(
                curriculumCourseId = Optional.presentIfNotNull(curriculumCourseId),
                curriculumSlug = Optional.presentIfNotNull(curriculumSlug)
            )
        )
            .execute()
    }

    suspend fun queryCurriculumCourseTopicVideos(
        curriculumCourseTopicId: Int? = null,
        curriculumSlug: String? = null,
        curriculumTopicSlug: String? = null
    ): ApolloResponse<CurriculumCourseTopicVideosQuery.Data> {
        // Same omission rule as the topics query, applied to each of the three identifiers.
        return apolloClient.query(
            CurriculumCourseTopicVideosQuery(
                curriculumCourseTopicId = Optional.presentIfNotNull(curriculumCourseTopicId),
                curriculumSlug = Optional.presentIfNotNull(curriculumSlug),
                curriculumTopicSlug = Optional.presentIfNotNull(curriculumTopicSlug)
            )
        )
            .execute()
    }

    suspend fun queryCurriculumCourseVideoDetail(
        videoId: Int? = null,
        videoSlug: String? = null
    ): ApolloResponse<CurriculumCourseVideoDetailQuery.Data> {
        return apolloClient.query(
            CurriculumCourseVideoDetailQuery(
                id = Optional.presentIfNotNull(videoId),
                slug = Optional.presentIfNotNull(videoSlug)
            )
        )
            .execute()
    }

    suspend fun mutateJoinBootcamp(userId: Int, courseId: Int): ApolloResponse<JoinBootcampMutation.Data> {
        // GraphQL errors arrive in the returned response's errors rather than as an exception, so
        // the caller must inspect them.
        return apolloClient.mutation(JoinBootcampMutation(userId, courseId))
            .execute()
    }

    suspend fun mutateCourseVideoViewed(userId: Int, courseVideoId: Int, curriculumId: Int, topicId: Int) {
        // Failures are only logged and the function returns Unit, so callers cannot tell whether
        // the view was recorded. GraphQL errors in the response are not examined.
        try {
            apolloClient.mutation(CourseVideoViewedMutation(userId, courseVideoId, curriculumId, topicId))
                .execute()
        } catch (e: ApolloException) {
            Log.e("BootcampViewModel", "Failure", e)
        }
    }

}
