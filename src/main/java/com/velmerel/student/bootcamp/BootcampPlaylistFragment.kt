/*
 * Shows the videos of one curriculum topic and opens a video when a row is tapped, using a view
 * model scoped to the bootcamps nav graph. onCreateView hands the view model's list to the adapter
 * and observes its fetching flag. onViewCreated reads the two slug arguments and launches the
 * query on a main-thread scope. The fetch sets the flag to true, runs the query, copies the
 * non-null results into the shared list and then sets the flag to false, and handleFetchVisibility
 * turns each flag value into the shimmer, the list or the empty-state layout. Missing slugs, or a
 * response with errors or without a list, pop the back stack and show an error snackbar.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.CurriculumCourseTopicVideosQuery
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentBootcampPlaylistBinding
import com.velmerel.student.general.ui.NoLastVertItemDecorator
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BootcampPlaylistFragment : Hilt_BootcampPlaylistFragment() {

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to bootcamps_graph, so the video list and fetching flag survive as long as that graph
     * is on the back stack, not just this fragment.
     */
    private val bootcampViewModel: BootcampViewModel by hiltNavGraphViewModels(R.id.bootcamps_graph)

    private var _binding: FragmentBootcampPlaylistBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var courseTopicVideoAdapter: CourseTopicVideoListAdapter? = null

    /**
     * Kept so onDestroyView can cancel the fetch and loadCourseTopicVideos can check whether it is
     * still active after the query returns.
     */
    private var dataFetch: Job? = null
    private var launchBootcampPlaylistJob: CompletableJob = Job()
    private var launchBootcampPlaylistScope = CoroutineScope(Dispatchers.Main + launchBootcampPlaylistJob)

    private var courseIdSlug: String? = null
    private var courseTopicIdSlug: String? = null

    companion object {

        private const val COURSE_ID_SLUG_ARGUMENT = "course_id_slug"
        private const val COURSE_TOPIC_ID_SLUG_ARGUMENT = "course_topic_id_slug"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBootcampPlaylistBinding.inflate(inflater, container, false)

        // The flag can be null after a back press; handleFetchVisibility ignores null.
        bootcampViewModel.dataFetching.observe(viewLifecycleOwner, ::handleFetchVisibility)

        // The adapter is given the view model's list itself, so the clear or addAll calls on that
        // list, followed by notifyDataSetChanged, are what update the rows.
        courseTopicVideoAdapter = CourseTopicVideoListAdapter(bootcampViewModel.courseTopicVideoList)

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.course_topic_divider)
        val itemDecoration = NoLastVertItemDecorator(divider!!)
        binding.topicVideosRecyclerview.addItemDecoration(itemDecoration)
        binding.topicVideosRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.topicVideosRecyclerview.adapter = courseTopicVideoAdapter

        courseTopicVideoAdapter!!.onItemClicked = setOnItemClicked@{ courseTopicVideo ->

            if (!courseIdSlug.isNullOrEmpty() && !courseTopicIdSlug.isNullOrBlank()) {

                // A fast second tap can arrive after navigation has already left this destination;
                // the action would not exist there and navigate would throw.
                if (findNavController().currentDestination?.id != R.id.navigation_bootcamp_playlist) {
                    return@setOnItemClicked
                }

                Log.d("BootcampPlaylistFragment", "Clicked course topic video: ${courseTopicVideo.id}")

                val directions = BootcampPlaylistFragmentDirections.actionNavigationBootcampPlaylistToNavigationBootcampVideo(
                    courseIdSlug!!,
                    courseTopicIdSlug!!,
                    courseTopicVideo.slug,
                    false
                )

                findNavController().navigate(directions)
            }
        }

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        return binding.root
    }

    /**
     * Empties the graph-scoped list and resets the flag to null so the next visit does not start
     * from this topic's videos or a stale flag.
     */
    override fun handleOnBackPressed(): Boolean {

        bootcampViewModel.courseTopicVideoList.clear()
        bootcampViewModel.setDataFetching(null)
        courseTopicVideoAdapter?.notifyDataSetChanged()

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        courseIdSlug = arguments?.getString(COURSE_ID_SLUG_ARGUMENT)
        courseTopicIdSlug = arguments?.getString(COURSE_TOPIC_ID_SLUG_ARGUMENT)

        // When the screen was opened from a deep link, the main view model's pending handler is
        // cleared here.
        if (arguments?.getBoolean("deep_link") == true) {
            mainViewModel.deepLinkHandler = null
        }

        // For example, a blank topic slug such as " " skips the query and goes straight to
        // loadFailure.
        if (!courseIdSlug.isNullOrBlank() && !courseTopicIdSlug.isNullOrBlank()) {
            dataFetch = launchBootcampPlaylistScope.launch {
                loadCourseTopicVideos(courseIdSlug, courseTopicIdSlug)
            }
        } else {
            loadFailure()
        }
    }

    /**
     * Resets the shared view model state, then redraws the adapter because it reads the same list.
     */
    override fun resetStack() {
        bootcampViewModel.reset()
        courseTopicVideoAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {

        // Cancels the in-flight query before the binding is released, so a late result does not
        // reach a null binding.
        if (dataFetch != null && !dataFetch!!.isCancelled) {
            dataFetch!!.cancel()
            dataFetch = null
        }

        _binding = null

        super.onDestroyView()
    }

    private fun handleFetchVisibility(isFetching: Boolean?) {

        // Null means the state was reset, and the current visibility is left unchanged.
        if (isFetching == null) return

        if (isFetching) {
            binding.topicVideosShimmerContainer.visibility = View.VISIBLE
            binding.topicVideosRecyclerview.visibility = View.GONE
            binding.noTopicVideosLayout.visibility = View.GONE
        } else {
            binding.topicVideosShimmerContainer.visibility = View.GONE

            // A finished fetch that returned zero videos shows the empty-state layout instead of
            // the list.
            if (bootcampViewModel.courseTopicVideoList.isEmpty()) {
                binding.topicVideosRecyclerview.visibility = View.GONE
                binding.noTopicVideosLayout.visibility = View.VISIBLE
            } else {
                binding.topicVideosRecyclerview.visibility = View.VISIBLE
                binding.noTopicVideosLayout.visibility = View.GONE
            }
        }
    }

    private fun loadFailure() {
        // The snackbar is attached to the activity, so it stays visible after this fragment leaves
        // the back stack.
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    private suspend fun loadCourseTopicVideos(curriculumSlug: String?, curriculumTopicSlug: String?) {

        bootcampViewModel.setDataFetching(true)

        val response = try {
            bootcampViewModel.queryCurriculumCourseTopicVideos(
                curriculumSlug = curriculumSlug,
                curriculumTopicSlug = curriculumTopicSlug
            )
        } catch (e: ApolloException) {
            // A transport failure shows a snackbar but keeps the screen open, unlike the
            // error-response path, which pops it.
            Log.e("BootcampPlaylistFragment", "Failure", e)
            bootcampViewModel.setDataFetching(false)
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            return
        }

        // Results are dropped if the fetch was cancelled in the meantime
        if (dataFetch?.isActive != true) return

        // A response with errors, or with no video list, becomes null and takes the failure path;
        // an empty but non-null list counts as success.
        processCourseTopicVideos(
            if (!response.hasErrors()) {
                response.data?.curriculumCourseTopicVideos?.filterNotNull()?.toMutableList()
            } else null
        )
    }

    private fun processCourseTopicVideos(courseTopicsVideos: MutableList<CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo>?) {
        if (courseTopicsVideos != null) {
            Log.d("BootcampPlaylistFragment", "Fetched ${courseTopicsVideos.size} course topic videos!")

            // The title comes from the first video's topic, so an empty result sets it to null.
            binding.toolbarTitle.text = courseTopicsVideos.firstOrNull()?.curriculumCourseTopicObjectType?.curriculumTopic?.title

            bootcampViewModel.courseTopicVideoList.clear()
            bootcampViewModel.courseTopicVideoList.addAll(courseTopicsVideos)
            courseTopicVideoAdapter?.notifyDataSetChanged()

            // The flag is cleared only after the list is filled, so the observer sees the new list
            // size when it chooses between the list and the empty state.
            bootcampViewModel.setDataFetching(false)

        } else {
            Log.e("BootcampPlaylistFragment", "Course topic list fetch failed!")
            bootcampViewModel.setDataFetching(false)
            loadFailure()
        }
    }
}
