/*
 * Shows the public curriculum courses as a list the user can join or leave as bootcamps, backed by
 * a view model shared across the bootcamps navigation graph. onCreateView inflates the binding,
 * lets the view model's fetching state switch between shimmer, list and empty layouts, and starts
 * loadCourses once the fragment is resumed. loadCourses queries the server, drops courses without
 * an educator, sorts by title and refills the view model list that the adapter reads directly.
 * Leaving is recorded locally through UserStore, while joining runs a mutation whose result
 * decides the local record. Both coroutines are held in fields so onDestroyView can cancel them
 * before the binding is cleared.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.AppFeature
import com.velmerel.student.CurriculumCoursesPublicQuery
import com.velmerel.student.JoinBootcampMutation
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentBootcampsBinding
import com.velmerel.student.general.ui.NoLastVertItemDecorator
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BootcampsFragment : Hilt_BootcampsFragment() {

    /**
     * Coroutine for the course fetch; loadCourses checks that it is still active after the query
     * returns, so cancelling it drops a late response.
     */
    private var dataFetch: Job? = null
    /**
     * Non-null while a join mutation is in flight; the join click handler ignores taps until
     * joinBootcamp's coroutine sets it back to null.
     */
    private var joinBootcampMutation: Job? = null

    /**
     * Scoped to the bootcamps_graph navigation graph, so the course list and the selected course
     * outlive this fragment's view while the user stays inside that graph.
     */
    private val bootcampViewModel: BootcampViewModel by hiltNavGraphViewModels(R.id.bootcamps_graph)
    private var courseAdapter: CoursesListAdapter? = null

    // View binding
    private var _binding: FragmentBootcampsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    //==============================================================================================
    // Class Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBootcampsBinding.inflate(inflater, container, false)

        // Watch for fetch animation state
        bootcampViewModel.dataFetching.observe(viewLifecycleOwner) {
            handleFetchVisibility(it)
        }

        // Create the course adapter
        courseAdapter = CoursesListAdapter(bootcampViewModel.courseList)  // Pass the reference to the list of courses

        // Initialize the course RecyclerView
        val itemDecor = NoLastVertItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.courses_list_divider)!!)
        binding.coursesRecyclerview.addItemDecoration(itemDecor)
        binding.coursesRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        // The adapter was built on bootcampViewModel.courseList itself, so later updates mutate
        // that list in place and then notify the adapter.
        binding.coursesRecyclerview.adapter = this.courseAdapter

        // When a course is clicked
        this.courseAdapter?.onItemClicked = setOnItemClicked@{ course ->
            // Prevent unwanted clicks from navigating to other fragments
            if (findNavController().currentDestination?.id != R.id.navigation_bootcamps ||
                showSignUpModal(EventsUtil.SignUpDialogSource.BOOTCAMP)) {
                // The click is dropped when the nav controller is no longer on this destination,
                // as after a fast second tap, or when showSignUpModal returns true.
                return@setOnItemClicked
            }

            Log.d(TAG,"Clicked course: id: ${course.courseId} slug: ${course.courseSlug}")

            // Set before the slug check, so a course with no slug still becomes the selected
            // course even though no navigation follows.
            bootcampViewModel.course = course

            // A course without a slug cannot be opened, so the click is ignored.
            val courseSlug = course.courseSlug ?: return@setOnItemClicked
            val direction = BootcampsFragmentDirections.actionNavigationBootcampsToNavigationBootcampOverview(courseSlug, false)
            findNavController().navigate(direction)
        }

        // When the join button is clicked for a course
        this.courseAdapter?.onJoinClicked = setOnJoinClicked@{
            course, position ->

            // Only allow single requests that aren't by a logged out user
            if (joinBootcampMutation != null ||
                showSignUpModal(EventsUtil.SignUpDialogSource.BOOTCAMP)) {
                // A tap while a join request is pending is ignored, so at most one join mutation
                // runs at a time.
                return@setOnJoinClicked
            }

            Log.d(TAG, "Join/leave bootcamp: ${course.courseId}")

            try {
                // A null user or a null course id throws here and lands in the catch below, which
                // shows the general error snackbar.
                val userId = UserStore.getUser()!!.id.toString()
                val courseId = course.courseId!!

                // If user has already joined then remove user
                if (UserStore.checkInBootcamp(requireContext(), userId, courseId)) {
                    EventsUtil.logBootcampLeft(courseId)

                    // Leaving makes no network call; only UserStore is updated and only this row
                    // is redrawn.
                    UserStore.leaveBootcamp(requireContext(), userId, courseId)
                    this.courseAdapter?.notifyItemChanged(position)

                } else {
                    //call join bootcamp mutation
                    joinBootcamp(userId, courseId, position)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failure", e)
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            }
        }

        // Setup back press
        binding.backButton.setOnClickListener(
            //  Prevent double click calls from erroneously clearing the back stack
            DelayedClickListener {
                requireActivity().onBackPressed()
            }
        )

        // Fetch course data
        dataFetch = lifecycleScope.launchWhenResumed {
            // launchWhenResumed holds the body until the fragment reaches the resumed state, so
            // the query does not start while it is only created or started.
            loadCourses()
        }

        return binding.root
    }

    //==============================================================================================

    override fun handleOnBackPressed(): Boolean {
        // Resets the shared view model and redraws every row, because the list contents may have
        // been replaced.
        bootcampViewModel.reset()
        this.courseAdapter?.notifyDataSetChanged()
        return true
    }

    override fun resetStack() {
        bootcampViewModel.reset()
        this.courseAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Cancelling these jobs makes the isActive checks in loadCourses and joinBootcamp fail, so
        // no response reaches a destroyed view.
        dataFetch?.let {
            if (!it.isCancelled) {
                it.cancel()
                dataFetch = null
            }
        }

        joinBootcampMutation?.let {
            if (!it.isCancelled) {
                it.cancel()
                joinBootcampMutation = null
            }
        }

        // View binding cleanup
        _binding = null
        super.onDestroyView()
    }

    //==============================================================================================

    private fun handleFetchVisibility(isFetching: Boolean?) {
        // Do nothing
        if (isFetching == null) {
            // Null means the LiveData holds no value yet, so the current visibility is left as it
            // is.
            return
        }

        // Set current visibility
        if (isFetching) {
            binding.coursesShimmerContainer.visibility = View.VISIBLE
            binding.coursesRecyclerview.visibility = View.GONE
            binding.noCoursesLayout.visibility = View.GONE
        } else {
            binding.coursesShimmerContainer.visibility = View.GONE
            // Once fetching ends, an empty list shows the empty-state layout; this also happens
            // when the very first fetch fails and the list was never filled.
            if (bootcampViewModel.courseList.isEmpty()) {
                binding.coursesRecyclerview.visibility = View.GONE
                binding.noCoursesLayout.visibility = View.VISIBLE
            } else {
                binding.coursesRecyclerview.visibility = View.VISIBLE
                binding.noCoursesLayout.visibility = View.GONE
            }
        }
    }

    //==============================================================================================
    // API Calls

    // Loads courses for display in the listview
    private suspend fun loadCourses() {
        // The observer set in onCreateView reacts to this by showing the shimmer and hiding both
        // the list and the empty layout.
        bootcampViewModel.setDataFetching(true)

        // Fetch and hold response for processing
        var response: ApolloResponse<CurriculumCoursesPublicQuery.Data>
        try {
            response = bootcampViewModel.queryCurriculumCourses()
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            // On a transport failure the spinner stops and the existing course list is left
            // untouched.
            bootcampViewModel.setDataFetching(false)
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            return
        }

        // The query suspends, so by now the fragment may be detached, its view gone, or the job
        // cancelled; in any of those cases the response is discarded.
        if (!isAdded || _binding == null || dataFetch?.isActive != true) {
            return
        }

        var list: MutableList<CurriculumCoursesPublicQuery.CurriculumCoursesPublic>? = null
        // A response carrying GraphQL errors is treated as a failure: list stays null and
        // processCourses shows the error snackbar.
        if (!response.hasErrors()) {
            // Null entries are removed; missing data or a missing field leaves the list null.
            list = response.data?.curriculumCoursesPublic?.filterNotNull()?.toMutableList()
        }
        processCourses(list)
    }

    // Handles courses response when fetching and updates the global view model list
    private fun processCourses(courses: MutableList<CurriculumCoursesPublicQuery.CurriculumCoursesPublic>?) {
        // A non-null empty list counts as success and clears the displayed courses, leading to the
        // empty-state layout.
        if (courses != null) {

            //  Remove all courses without an associated educator, since everything depends on that data
            courses.removeIf { course -> course.educatorId == null }

            //  Default list sorting to make consecutive fetches display consistently
            if (courses.size > 1) {
                // Example: titles "Design" and "Algebra" arrive in that order and are shown as
                // "Algebra", then "Design".
                courses.sortBy { course -> course.courseTitle }
            }

            Log.d(TAG, "Fetched ${courses.size} courses.")
            // Clearing and refilling in place keeps the adapter's reference to this same list
            // valid.
            bootcampViewModel.courseList.clear()
            bootcampViewModel.courseList.addAll(courses)
            courseAdapter?.notifyDataSetChanged()
        } else {
            Log.e(TAG, "Course fetch failed!")
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }

        // Stop spinner
        bootcampViewModel.setDataFetching(false)
    }

    //call join bootcamp mutation
    private fun joinBootcamp(userId: String, courseId: String, position: Int) {
        // if user has not already joined, then ADD USER
        joinBootcampMutation = lifecycleScope.launch {

            // If an exception is thrown we perform a leave event
            var joinResponse: ApolloResponse<JoinBootcampMutation.Data>? = null
            try {
                // Both ids go through toInt; only ApolloException is caught below, so any other
                // exception leaves this coroutine without reaching the cleanup at its end.
                joinResponse = bootcampViewModel.mutateJoinBootcamp(userId.toInt(), courseId.toInt())
            } catch (e: ApolloException) {
                // joinResponse stays null here, which the checks below treat as a failed join.
                Log.e(TAG, "Failure", e)
            }

            // onDestroyView cancels the job, and this stops the coroutine before it touches the
            // context or the adapter.
            if (joinBootcampMutation?.isActive != true) {
                return@launch
            }

            var didJoin = false
            // An error whose message contains "Duplicate entry" means the membership already
            // exists on the server, so it is handled as a join.
            val duplicateEntry = joinResponse?.errors?.firstOrNull { error ->
                error.message.contains("Duplicate entry")
            } != null  // Duplicate join event parsed from GraphQL error
            if (joinResponse != null && !joinResponse.hasErrors()) {
                didJoin = (joinResponse.data?.joinBootcamp?.didJoin == true)
            }

            // Outcomes: no errors and didJoin true gives a logged join; a "Duplicate entry" error
            // gives a local join with no join event; a null response, other errors or didJoin
            // false mark the course as left and show an error.
            if (!didJoin && !duplicateEntry) {
                EventsUtil.logBootcampLeft(courseId)

                UserStore.leaveBootcamp(requireContext(), userId, courseId)
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            } else {

                if (!duplicateEntry) {
                    EventsUtil.logBootcampJoined(courseId)
                }

                UserStore.joinBootcamp(requireContext(), userId, courseId)
            }

            this@BootcampsFragment.courseAdapter?.notifyItemChanged(position)

            // Clearing the field lets the next join tap through.
            joinBootcampMutation = null
        }
    }

    //==============================================================================================

    override val appSectionLaunchLocation get() = EventsUtil.AppSectionParam.BOOTCAMPS

    override val appFeature get() = AppFeature.BOOTCAMPS

    companion object {
        private const val TAG = "BootcampsFragment"
    }

}
