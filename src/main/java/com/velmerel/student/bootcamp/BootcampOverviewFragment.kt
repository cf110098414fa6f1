/*
 * Shows one bootcamp course's header and topic list, and lets the user join or leave that
 * bootcamp. On view creation the course slug argument is read; if the nav-graph-scoped
 * BootcampViewModel holds no course yet, the course list is searched for that slug, the header is
 * drawn and the topics are fetched, otherwise the cached course is redrawn and only the topics are
 * fetched again. A LiveData fetching flag in the view model drives the shimmer, list, empty-state
 * and button clickability. Both the fetch and the join coroutines check that their own Job is
 * still active before touching the view, and join state is kept in UserStore, from which the
 * button is redrawn after every change.
 */
package com.velmerel.student.bootcamp

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.BaseFragment
import com.velmerel.student.MainViewModel
import com.velmerel.student.CurriculumCourseTopicsQuery
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentBootcampOverviewBinding
import com.velmerel.student.general.data.Curriculum
import com.velmerel.student.general.ui.NoLastVertItemDecorator
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BootcampOverviewFragment :
    BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentBootcampOverviewBinding? = null
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to bootcamps_graph, so the course, course list and topic list survive moves inside
     * that graph, such as returning from the playlist screen.
     */
    private val bootcampViewModel: BootcampViewModel by hiltNavGraphViewModels(R.id.bootcamps_graph)

    private var courseTopicAdapter: CourseTopicListAdapter? = null

    private val launchBootcampOverviewJob = Job()
    /**
     * Loads started on this scope are tracked in dataFetch, which onDestroyView cancels.
     */
    private val launchBootcampOverviewScope = CoroutineScope(Dispatchers.Main + launchBootcampOverviewJob)
    /**
     * The running load; the load functions test its isActive after each network call so a
     * cancelled load writes nothing to the view.
     */
    private var dataFetch: Job? = null

    /**
     * Non-null while a join request is in flight; the button handler ignores taps until the result
     * sets it back to null.
     */
    private var joinBootcampMutation: Job? = null

    companion object {

        /**
         * The value is the course slug, matched against courseSlug and passed to the topics query.
         */
        private const val COURSE_ID_SLUG_ARGUMENT = "course_id_slug"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBootcampOverviewBinding.inflate(inflater, container, false)

        // A null value is ignored by handleFetchVisibility; only true and false change the layout.
        bootcampViewModel.dataFetching.observe(viewLifecycleOwner) { fetching ->
            handleFetchVisibility(fetching)
        }

        // The adapter is given the view model's own list, so it shows in-place changes to that
        // list after notifyDataSetChanged.
        courseTopicAdapter = CourseTopicListAdapter(bootcampViewModel.courseTopicList)

        val dividerItemDecoration = NoLastVertItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.course_topic_divider)!!)

        binding.courseTopicRecyclerview.addItemDecoration(dividerItemDecoration)
        binding.courseTopicRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.courseTopicRecyclerview.adapter = courseTopicAdapter

        // Navigating only from navigation_bootcamp_overview keeps a second quick tap, made after
        // navigation has already started, from firing this action from another destination where
        // it is not defined.
        courseTopicAdapter?.onItemClicked = { item: CurriculumCourseTopicsQuery.CurriculumCourseTopic ->
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.navigation_bootcamp_overview) {
                val courseSlug = bootcampViewModel.course?.courseSlug
                val topicSlug = item.curriculumTopic?.slug
                Log.d("BootcampOverviewFragment", "Clicked course topic: course_slug: $courseSlug topic_slug: $topicSlug")
                // Both slugs are forced non-null; a course or topic without a slug throws here.
                val action = BootcampOverviewFragmentDirections.actionNavigationBootcampOverviewToNavigationBootcampPlaylist(courseSlug!!, topicSlug!!, false)
                findNavController().navigate(action)
            }
        }

        binding.courseContainer.courseContent.bootcampButton.setOnClickListener(
            DelayedClickListener {
                // Taps are ignored while a join request is still in flight.
                if (joinBootcampMutation == null) {
                    val course = bootcampViewModel.course
                    Log.d("BootcampOverviewFragment", "Join/leave bootcamp: ${course?.courseId}")
                    try {
                        // A missing user or course id throws here and ends in the catch below,
                        // which shows the generic error snackbar.
                        val userId = UserStore.getUser()!!.id.toString()
                        val courseId = bootcampViewModel.course?.courseId!!
                        // Joining goes through the network in joinBootcamp; leaving is local only:
                        // the event is logged, UserStore is updated and the button redrawn at
                        // once.
                        if (!UserStore.checkInBootcamp(requireContext(), userId, courseId)) {
                            joinBootcamp(userId, courseId)
                        } else {
                            EventsUtil.logBootcampLeft(courseId)
                            UserStore.leaveBootcamp(requireContext(), userId, courseId)
                            updateButtonStatus()
                        }
                    } catch (e: Exception) {
                        Log.e("BootcampOverviewFragment", "Failure", e)
                        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
                    }
                }
            }
        )

        binding.backButton.setOnClickListener(
            DelayedClickListener {
                requireActivity().onBackPressed()
            }
        )

        return binding.root
    }

    /**
     * Clears the cached course and topics so the next opening of this screen fetches afresh
     * instead of reusing them; the fetching flag goes back to null, which the observer ignores.
     */
    override fun handleOnBackPressed(): Boolean {
        bootcampViewModel.course = null
        bootcampViewModel.courseTopicList.clear()
        bootcampViewModel.setDataFetching(null)
        courseTopicAdapter?.notifyDataSetChanged()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val courseIdAndSlug = arguments?.getString(COURSE_ID_SLUG_ARGUMENT)
        // When opened from a deep link, the pending handler in the main view model is cleared so
        // it is not handled again.
        if (arguments?.getBoolean("deep_link") == true) mainViewModel.deepLinkHandler = null

        // True for a null argument as well as a blank one, since null?.isBlank() yields null and
        // null != false.
        if (courseIdAndSlug?.isBlank() != false) {
            loadFailure()
        } else {
            // A course already set means this screen is being shown again, for example after
            // returning from the playlist, so only the topics are reloaded.
            if (bootcampViewModel.course == null) {
                dataFetch = launchBootcampOverviewScope.launch { loadCourses(courseIdAndSlug) }
            } else {
                updateCourseLayout()
                dataFetch = launchBootcampOverviewScope.launch { loadCourseTopics(courseIdAndSlug) }
            }
        }
    }

    override fun resetStack() {
        bootcampViewModel.reset()
        courseTopicAdapter?.notifyDataSetChanged()
    }

    /**
     * Outstanding jobs are cancelled before the binding is dropped; each one is nulled only if it
     * was not already cancelled.
     */
    override fun onDestroyView() {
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

        _binding = null
        super.onDestroyView()
    }

    /**
     * While fetching, the join button cannot be clicked and the shimmer replaces the list;
     * afterwards an empty topic list shows the no-topics layout instead of the RecyclerView.
     */
    private fun handleFetchVisibility(fetching: Boolean?) {
        if (fetching == null) return

        if (fetching) {
            binding.courseContainer.courseContent.bootcampButton.isClickable = false
            binding.courseTopicsShimmerContainer.visibility = View.VISIBLE
            binding.courseTopicRecyclerview.visibility = View.GONE
            binding.noCourseTopicsLayout.visibility = View.GONE
        } else {
            binding.courseContainer.courseContent.bootcampButton.isClickable = true
            binding.courseTopicsShimmerContainer.visibility = View.GONE
            if (bootcampViewModel.courseTopicList.isEmpty()) {
                binding.courseTopicRecyclerview.visibility = View.GONE
                binding.noCourseTopicsLayout.visibility = View.VISIBLE
            } else {
                binding.courseTopicRecyclerview.visibility = View.VISIBLE
                binding.noCourseTopicsLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The snackbar is attached to the activity, so it still shows after this fragment has been
     * popped.
     */
    private fun loadFailure() {
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    /**
     * Called on its own when the course is cached, or from loadCourses inside the same dataFetch
     * job.
     */
    private suspend fun loadCourseTopics(curriculumSlug: String) {
        bootcampViewModel.setDataFetching(true)
        val response = try {
            bootcampViewModel.queryCurriculumCourseTopics(
                curriculumSlug = curriculumSlug
            )
        } catch (e: ApolloException) {
            Log.e("BootcampOverviewFragment", "Failure", e)
            bootcampViewModel.setDataFetching(false)
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            return
        }
        // GraphQL errors in the response give a null list, which processCourseTopics reports as a
        // failure.
        if (dataFetch?.isActive == true) {
            val courseTopics = if (!response.hasErrors()) {
                response.data?.curriculumCourseTopics?.filterNotNull()?.toMutableList()
            } else {
                null
            }
            processCourseTopics(courseTopics)
        }
    }

    /**
     * The view model's list is replaced in place rather than reassigned, because the adapter holds
     * that same list.
     */
    private fun processCourseTopics(courseTopics: MutableList<CurriculumCourseTopicsQuery.CurriculumCourseTopic>?) {
        if (courseTopics != null) {
            Log.d("BootcampOverviewFragment", "Fetched ${courseTopics.size} course topics.")
            bootcampViewModel.courseTopicList.clear()
            bootcampViewModel.courseTopicList.addAll(courseTopics)
            courseTopicAdapter?.notifyDataSetChanged()
        } else {
            Log.e("BootcampOverviewFragment", "Course topic list fetch failed!")
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
        // Set on both branches; this is what hides the shimmer and chooses between list and empty
        // state.
        bootcampViewModel.setDataFetching(false)
    }

    private fun joinBootcamp(userId: String, courseId: String) {
        // Runs in the fragment's lifecycleScope, not in launchBootcampOverviewScope.
        joinBootcampMutation = lifecycleScope.launch {
            val response = try {
                bootcampViewModel.mutateJoinBootcamp(
                    userId.toInt(),
                    courseId.toInt()
                )
            } catch (e: ApolloException) {
                Log.e("BootcampOverviewFragment", "Failure", e)
                // A null response makes both isDuplicate and didJoin false below, so the failure
                // path runs.
                null
            }

            if (joinBootcampMutation?.isActive == true) {
                // A duplicate entry error means the user is already in this bootcamp
                val isDuplicate = response?.errors?.find { it.message.contains("Duplicate entry") }?.let { true } ?: false
                // True only when the response has no errors and reports didJoin as true.
                val didJoin = response?.let { !it.hasErrors() && it.data?.joinBootcamp?.didJoin == true } ?: false

                // For example, a response whose only error contains "Duplicate entry" gives
                // isDuplicate true and didJoin false: the user is marked joined locally without
                // logging a join event. A network failure gives both false: the user is marked as
                // left and an error is shown.
                if (didJoin || isDuplicate) {
                    if (!isDuplicate) EventsUtil.logBootcampJoined(courseId)
                    UserStore.joinBootcamp(requireContext(), userId, courseId)
                    updateButtonStatus()
                } else {
                    EventsUtil.logBootcampLeft(courseId)
                    UserStore.leaveBootcamp(requireContext(), userId, courseId)
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
                    updateButtonStatus()
                }
                // Reached only while the job is active; a cancelled job is nulled by onDestroyView
                // instead.
                joinBootcampMutation = null
            }
        }
    }

    /**
     * Reuses the view model's course list when it is non-empty; otherwise fetches the public
     * courses and searches the result.
     */
    private suspend fun loadCourses(curriculumSlug: String) {
        if (bootcampViewModel.courseList.isEmpty()) {
            bootcampViewModel.setDataFetching(true)
            val response = try {
                 bootcampViewModel.queryCurriculumCourses()
            } catch (e: ApolloException) {
                Log.e("BootcampsOverviewFragment", "Failure", e)
                bootcampViewModel.setDataFetching(false)
                loadFailure()
                return
            }
            // The fragment may have been detached or its view destroyed during the request, so
            // nothing touches the view after that.
            if (!isAdded || _binding == null) return
            if (dataFetch?.isActive == true) {
                val courses = if (!response.hasErrors()) {
                    response.data?.curriculumCoursesPublic?.filterNotNull()?.toMutableList()
                } else {
                    null
                }
                if (courses != null) {
                    // Courses without an educator are not shown
                    courses.removeIf { it.educatorId == null }
                    Log.d("BootcampsOverviewFragment", "Fetched ${courses.size} courses.")
                    // Null when no remaining course has this slug, which leads to loadFailure
                    // below; a response with errors also leaves the course null.
                    bootcampViewModel.course = courses.find { it.courseSlug == curriculumSlug }
                }
            } else return
        } else {
            bootcampViewModel.course = bootcampViewModel.courseList.find { it.courseSlug == curriculumSlug }
        }

        // A missing signed-in user is treated as a failure as well, since joining needs the user
        // id.
        if (bootcampViewModel.course == null || UserStore.getUser() == null) loadFailure() else {
            updateCourseLayout()
            loadCourseTopics(curriculumSlug)
        }
    }

    /**
     * Requires bootcampViewModel.course to be set; the !! throws otherwise.
     */
    private fun updateCourseLayout() {
        val course = bootcampViewModel.course!!

        binding.courseContainer.courseContent.courseTitle.text = course.courseTitle
        // A null count becomes 0 for both the plural choice and the shown number; for example,
        // topicCount 1 picks the singular form with the number 1.
        binding.courseContainer.courseContent.courseInfo.text =
            requireContext().resources.getString(
                R.string.bootcamps_course_info,
                requireContext().resources.getQuantityString(
                    R.plurals.number_of_course_topics,
                    course.topicCount ?: 0,
                    course.topicCount ?: 0
                ),
                requireContext().resources.getQuantityString(
                    R.plurals.number_of_course_lectures,
                    course.videoCount ?: 0,
                    course.videoCount ?: 0
                )
            )

        binding.courseContainer.courseContent.educatorName.text =
            FormatterUtil.formatNameCapitalize(
                course.educatorFirstName,
                course.educatorLastName
            )

        // A blank or null URL shows the default profile icon; otherwise the placeholder shows
        // while loading and the same icon replaces it on error.
        val profilePicture = course.educatorProfilePic
        if (!profilePicture.isNullOrBlank()) {
            binding.courseContainer.courseContent.educatorImage.load(profilePicture) {
                placeholder(R.drawable.bootcamp_educator_small_background)
                error(R.drawable.ic_ace_profile_icon_90dp)
            }
        } else {
            binding.courseContainer.courseContent.educatorImage.load(R.drawable.ic_ace_profile_icon_90dp)
        }

        // Maps the course id to subject art and colours; when no Curriculum matches, only the
        // background is set, to sky_200, and the subject image is left unchanged.
        val curriculum = Curriculum.fromId(course.courseId!!)
        if (curriculum != null) {
            binding.courseContainer.courseContent.subjectImage.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), curriculum.drawableResId)
            )
        }
        if (curriculum != null) {
            ImageViewCompat.setImageTintList(
                binding.courseContainer.courseContent.subjectImage,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), curriculum.colorResId))
            )
            binding.courseContainer.courseContent.subjectBackground.setBackgroundColor(
                ContextCompat.getColor(requireContext(), curriculum.backgroundColorResId)
            )
        } else {
            binding.courseContainer.courseContent.subjectBackground.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.sky_200)
            )
        }

        updateButtonStatus()
    }

    /**
     * Draws the "join" state when there is no user, no course id or no membership in UserStore,
     * and the "joined" state otherwise. The condition short-circuits, so the !! calls run only
     * after the user and course id are known to be non-null.
     */
    private fun updateButtonStatus() {
        binding.courseContainer.courseContent.bootcampButton.let { b ->
            if (UserStore.getUser() == null || bootcampViewModel.course?.courseId == null || !UserStore.checkInBootcamp(requireContext(), UserStore.getUser()!!.id.toString(), bootcampViewModel.course!!.courseId!!)) {
                b.isActivated = false
                b.text = requireContext().resources.getString(R.string.bootcamps_course_join_bootcamp)
                b.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                b.compoundDrawablePadding = requireContext().resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_drawable_padding)
                b.setPadding(
                    b.paddingStart,
                    b.paddingTop,
                    requireContext().resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_padding_end),
                    b.paddingBottom
                )
            } else {
                // The joined state puts a checkmark at the end and uses its own drawable padding
                // and end padding.
                b.isActivated = true
                b.text = requireContext().resources.getString(R.string.bootcamps_course_joined_bootcamp)
                b.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkmark_white_16dp, 0)
                b.compoundDrawablePadding = requireContext().resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_drawable_padding_activated)
                b.setPadding(
                    b.paddingStart,
                    b.paddingTop,
                    requireContext().resources.getDimensionPixelSize(R.dimen.bootcamp_button_row_padding_end_activated),
                    b.paddingBottom
                )
            }
        }
    }
}
