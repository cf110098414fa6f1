/*
 * Shows a student's public profile and lets the viewer share it or, when it is their own, edit it.
 * On view creation it reads a slug from the arguments and asks PublicProfileViewModel to fetch the
 * profile. It then collects profileState while the view is STARTED and redraws the views for the
 * Loading, success and Error states. The signed-in user comes from the activity-scoped
 * MainViewModel, and its slug is compared with the profile's slug to pick the analytics event, the
 * toolbar title and whether the edit button shows. The binding and the textbook adapter exist only
 * from onCreateView until onDestroyView, so any code that touches them must run in that window.
 */
package com.velmerel.student.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.velmerel.student.BaseFragment
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentPublicProfileBinding
import com.velmerel.student.profile.data.SubjectOfInterest
import com.velmerel.student.profile.data.UserBook
import com.velmerel.student.util.AppDeepLinkBuilder
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PublicProfileFragment : BaseFragment() {
    /**
     * Activity-scoped, so it is shared with the activity's other fragments; here it supplies the
     * signed-in user and controls the bottom bar.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to the public_profile_graph back stack entry, so the same instance serves every
     * destination in that graph while the graph stays on the back stack.
     */
    private val publicProfileViewModel by hiltNavGraphViewModels<PublicProfileViewModel>(
            R.id.public_profile_graph
    )

    // View binding
    private var _binding: FragmentPublicProfileBinding? = null
    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // RecyclerView Adapters
    private var textbooksAdapter : AssignedTextbooksListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Event logging
        val passedSlug = arguments?.getString(STUDENT_SLUG_ARGUMENT) ?: mainViewModel.user?.slug
        val isAccessingOwnProfile = passedSlug == mainViewModel.user?.slug

        // This runs in onCreate rather than onViewCreated, so it logs once per fragment instance
        // and not again each time the view is rebuilt.
        if (isAccessingOwnProfile) {
            EventsUtil.logViewPublicProfile()
        } else {
            EventsUtil.logViewShareProfile()

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPublicProfileBinding.inflate(inflater, container, false)

        // Handle back button to return to the previous screen
        binding.backButton.setOnClickListener(
                DelayedClickListener {
                    requireActivity().onBackPressed()
                }
        )

        binding.editButton.setOnClickListener(
                DelayedClickListener {
                    // Only navigate while this Fragment is the current destination
                    if (findNavController().currentDestination?.id == R.id.navigation_public_profile) {

                        EventsUtil.logEditMyProfile()

                        // Navigate to the Edit profile screen.
                        findNavController().navigate(
                                PublicProfileFragmentDirections.actionNavigationProfileToEditPublicProfile(
                                        false
                                )
                        )
                    }
                }
        )

        // Setup textbooks adapter
        textbooksAdapter = AssignedTextbooksListAdapter(publicProfileViewModel.userAssignedBooks)
        // Horizontal layout, so textbooks scroll sideways in a single row.
        binding.assignedTextbooksList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.assignedTextbooksList.adapter = textbooksAdapter
        // Clicks go through textbookClicked, which navigates only while this fragment is the
        // current destination.
        textbooksAdapter?.onItemClicked = { book -> textbookClicked(book) }
        // The adapter was built from publicProfileViewModel.userAssignedBooks. When it reports the
        // end of the list, the ViewModel is asked for more, and the callback passed in redraws the
        // whole list.
        textbooksAdapter?.onEndOfListReached = {
            Log.d("PublicProfileFragment", "Reached end of list!")
            publicProfileViewModel.attemptFetchMore (){
                // Check the fragment is still added before trying to update the list
                if (this.isAdded || _binding != null){
                    textbooksAdapter?.notifyDataSetChanged()
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load profile data and populate UI when ready.
        val studentSlug = arguments?.getString(STUDENT_SLUG_ARGUMENT)
        // getBoolean returns false when the key is absent, and the elvis operator covers null
        // arguments, so the flag defaults to false.
        val wasDeepLinked = arguments?.getBoolean("deep_link") ?: false
        // This call repeats every time the view is created, for example when returning from the
        // edit screen. The slug may be null; the ViewModel gets the current user to resolve it.
        publicProfileViewModel.fetchPublicProfile(studentSlug, mainViewModel.user, wasDeepLinked)
        // userSlug is read right after the fetch call, so the title uses whatever slug the
        // ViewModel holds at that moment, not a value taken from a later state.
        binding.toolbarTitle.text =
                if (publicProfileViewModel.userSlug == mainViewModel.user?.slug)
                    getString(R.string.public_profile_toolbar_title)
                else getString(R.string.public_profile_student_toolbar_title)

        // Bound to the view lifecycle and restarted at each STARTED, so collection stops when the
        // view is stopped or destroyed and never reaches a null binding. collectLatest cancels an
        // unfinished handler when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                publicProfileViewModel.profileState.collectLatest { state ->
                    when (state) {
                        is PublicProfileViewModel.ProfileState.Idle -> Unit // Do nothing
                        is PublicProfileViewModel.ProfileState.Loading -> {
                            // Loading shows the overlay and hides content with INVISIBLE rather
                            // than GONE, so the layout keeps its size until data arrives.
                            binding.loadingContent.visibility = View.VISIBLE

                            // Invisible to take up space/prevent the view from resizing
                            binding.userLocationText.visibility = View.INVISIBLE
                            binding.buttonInstagram.visibility = View.INVISIBLE
                            binding.buttonTiktok.visibility = View.INVISIBLE
                            binding.textBio.visibility = View.INVISIBLE
                            binding.assignedTextbooksList.visibility = View.INVISIBLE

                            // Disable profile buttons until profile data has been populated
                            binding.shareButton.isEnabled = false
                            binding.editButton.isEnabled = false
                        }
                        is PublicProfileViewModel.ProfileState.UserPublicProfileSuccess -> {
                            // Change page content to match the new data that has been filled in.
                            setProfileUI(
                                    // If the profile has no display name, fall back to the
                                    // default display name.
                                    state.userProfile?.displayName ?: state.defaultDisplayName,
                                    state.userProfile?.location,
                                    state.userProfile?.instagramHandle,
                                    state.userProfile?.tiktokHandle,
                                    state.userProfile?.biography,
                                    state.profilePic,
                                    state.subjectsOfInterest,
                                    state.textbooks
                            )
                        }
                        is PublicProfileViewModel.ProfileState.Error -> {
                            // Hide content and show error snack bar, finish onBackPressed
                            binding.loadingContent.visibility = View.GONE

                            // Keep profile buttons disabled until profile data is populated
                            binding.shareButton.isEnabled = false
                            binding.editButton.isEnabled = false

                            // The snackbar is shown on the activity's root, and the screen is then
                            // left through the activity's back handling.
                            SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_general)
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets page content according to the provided information. Nullable values
     * will be ignored, hiding any views they would belong to.
     */
    private fun setProfileUI(
            userName: String?,
            userLocation: String?,
            instagramHandle: String?,
            tiktokHandle: String?,
            bio: String?,
            profilePic: String?,
            subjectsOfInterest: List<SubjectOfInterest>?,
            textBooks: List<UserBook>?
    ) {
        // Hidden views use two rules. Location and bio become INVISIBLE and keep their space,
        // while social buttons and empty lists become GONE and collapse.
        with(binding) {
            userNameText.text = userName
            // Example: null gives INVISIBLE, "" sets empty text and gives INVISIBLE, and "Lisbon"
            // gives VISIBLE.
            if (userLocation != null) {
                userLocationText.text = userLocation
                userLocationText.visibility =
                        if (userLocation.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            } else {
                userLocationText.visibility = View.INVISIBLE
            }

            // Handle link button behavior
            if (instagramHandle != null) {
                // Only null hides the button, so an empty handle still shows it. The handle is
                // placed into the string resource's format argument when the button is clicked,
                // not at setup.
                buttonInstagram.setOnClickListener {
                    val url = getString(
                            R.string.public_profile_instagram_base_url,
                            instagramHandle
                    )
                    GeneralIntentUtil.openWebpage(requireActivity(), url)
                }
                buttonInstagram.visibility = View.VISIBLE
            } else buttonInstagram.visibility = View.GONE
            if (tiktokHandle != null) {
                buttonTiktok.setOnClickListener {
                    val url = getString(
                            R.string.public_profile_tiktok_base_url,
                            tiktokHandle
                    )
                    GeneralIntentUtil.openWebpage(requireActivity(), url)
                }
                buttonTiktok.visibility = View.VISIBLE
            } else buttonTiktok.visibility = View.GONE

            // An empty bio string is still shown as VISIBLE with no text; only null hides it.
            if (bio != null) {
                textBio.text = bio
                textBio.visibility = View.VISIBLE
            } else {
                textBio.visibility = View.INVISIBLE
            }

            // Populate the subjects of interest and hide if not used.
            if (subjectsOfInterest != null && subjectsOfInterest.isNotEmpty()) {
                // A new adapter is built for each success state, replacing the previous list and
                // its data.
                val subjectsOfInterestListAdapter = SubjectsOfInterestListAdapter(subjectsOfInterest)
                subjectsOfInterestList.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
                subjectsOfInterestList.adapter = subjectsOfInterestListAdapter
                subjectsOfInterestContainer.visibility = View.VISIBLE
            } else {
                subjectsOfInterestContainer.visibility = View.GONE
            }

            // Handle profile picture (default icon if null or blank)
            if (profilePic != null && profilePic.isNotBlank()) {
                profileImage.load(profilePic) {
                    placeholder(R.drawable.ic_profile_placeholder_cool_200_36dp)
                    error(R.drawable.ic_profile_placeholder_cool_200_36dp)
                }
            } else {
                profileImage.setImageResource(R.drawable.ic_profile_placeholder_cool_200_36dp)
            }

            // Prevent share button spamming with a delayed click listener, and only enable
            // sharing once a slug is known.
            shareButton.setOnClickListener(
                    SingleDelayedClickListener {
                        // The slug is read when the button is clicked, not when the listener is
                        // set, so it reflects the ViewModel's current value.
                        val currentSlug = publicProfileViewModel.userSlug
                        if (currentSlug != null) {

                            EventsUtil.logShareProfile()

                            shareButtonOnClick(currentSlug)
                        }
                    }
            )
            // Disabled while no slug is known; the null check in the listener covers clicks that
            // arrive anyway.
            shareButton.isEnabled = (publicProfileViewModel.userSlug != null)

            // Handle visibility of edit button based on whether this page is for the current user
            // or not.
            val isOwnProfile = publicProfileViewModel.userSlug == mainViewModel.user?.slug
            // When both slugs are null they compare equal, so the edit button is shown and
            // enabled.
            editButton.isEnabled = isOwnProfile
            editButton.visibility = if (isOwnProfile) View.VISIBLE else View.GONE

            // The list passed here only decides container visibility. The rows themselves come
            // from the adapter's ViewModel-backed list.
            setUserBooks(textBooks)
            // The loading overlay is hidden last, after every view has been filled.
            loadingContent.visibility = View.GONE
        }
    }

    /**
     * Shows the textbook container only for a non-null, non-empty list, then asks the adapter to
     * redraw.
     */
    private fun setUserBooks(textBooks: List<UserBook>?) {
        val showTextBooks = (textBooks != null && textBooks.isNotEmpty())
        binding.textbooksContainer.visibility =
                if (showTextBooks) View.VISIBLE else View.GONE

        textbooksAdapter?.notifyDataSetChanged()
    }

    private fun textbookClicked(userBook: UserBook) {
        val navController = findNavController()

        // This guard prevents a second navigation when a click arrives after the graph has already
        // moved to another destination.
        if (navController.currentDestination?.id == R.id.navigation_public_profile) {
            Log.d("PublicProfileFragment", "Clicked Book: id: ${userBook.id} slug: ${userBook.slug}")
            val context = requireContext()
            // The book destination is reached by deep-link URI, built from the book's id, its slug
            // and a literal false segment.
            val bookUri = AppDeepLinkBuilder.parse(context, "/navigation_book/${userBook.id}/${userBook.slug}/false")
            val request = NavDeepLinkRequest
                    .Builder
                    .fromUri(bookUri)
                    .build()

            // Navigation failures, such as a URI that matches no destination, are logged to
            // Crashlytics instead of crashing the app.
            try {
                findNavController().navigate(request)
            }catch (e: Exception){
                EventsUtil.logCrashlyticsError(e)
            }
        }
    }

    private fun shareButtonOnClick(studentProfileSlug: String) {
        // The slug is inserted through the %s placeholder into a fixed share address.
        val shareLinkText = String.format(
                "https://www.learning-site.example/student-profile/%s/",
                studentProfileSlug
        )

        // Open a chooser dialog to choose which app to use to share the link
        ShareCompat.IntentBuilder(requireContext())
                .setText(shareLinkText)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.app_name))
                .startChooser()
    }

    /**
     * The bottom bar is made visible and clickable again only when the navigating screen set this
     * argument to true. The method returns true on every path.
     */
    override fun handleOnBackPressed(): Boolean {
        arguments?.apply {
            if (getBoolean(SHOULD_HANDLE_BOTTOM_BAR_ARGUMENT)) {
                // Make sure the bottom bar is visible and clickable again
                mainViewModel.setNavBarVisibility(View.VISIBLE)
                mainViewModel.setNavBarClickable(true)
            }
        }

        // Do not allow the back press to continue
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped when the view is destroyed, so the fragment holds no views
        // while it sits on the back stack.
        textbooksAdapter = null
        _binding = null
    }


    /**
     * STUDENT_SLUG_ARGUMENT is read in both onCreate and onViewCreated.
     * SHOULD_HANDLE_BOTTOM_BAR_ARGUMENT is read only in handleOnBackPressed.
     */
    companion object {
        // Keys for destination arguments
        const val STUDENT_SLUG_ARGUMENT = "slug"
        const val SHOULD_HANDLE_BOTTOM_BAR_ARGUMENT = "should_handle_bottom_bar"
    }
}
