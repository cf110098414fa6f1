/*
 * Holds the hub's course list and runs its GraphQL query and mutation through an injected
 * ApolloClient. Construction calls reset, which empties both the list and the client's normalized
 * cache before any query runs.
 */
package com.velmerel.student.hub

import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.velmerel.student.CurriculumCoursesPublicQuery
import com.velmerel.student.JoinBootcampMutation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HubViewModel @Inject constructor(
  private val apolloClient: ApolloClient
) : ViewModel() {
  var courseList = mutableListOf<CurriculumCoursesPublicQuery.CurriculumCoursesPublic>()

  init {
    reset()
  }

  fun reset() {
    // Removes every record in the client's normalized store, not only the ones for hub queries.
    apolloClient.apolloStore.clearAll()
    courseList.clear()
  }

  /**
   * With apollo3, network failures are thrown from execute, and GraphQL errors come back inside
   * the returned response.
   */
  suspend fun queryCurriculumCourses() = apolloClient.query(CurriculumCoursesPublicQuery()).execute()

  suspend fun mutateJoinBootcamp(userId: Int, courseId: Int) = apolloClient.mutation(JoinBootcampMutation(userId, courseId)).execute()
}
