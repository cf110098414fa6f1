/*
 * Lets the user edit their public profile: name pronunciation, location, bio, social handles,
 * profile picture, subjects of interest and assigned textbooks. Each text field has a watcher that
 * validates it, writes the new text into the shared PublicProfileViewModel, and recomputes whether
 * Save is enabled. Two view model flows drive the screen. profileState fills the form through
 * handleProfileState, and editProfileUploadState follows a save from the progress overlay to
 * success, which updates MainViewModel and leaves, or to failure, which re-enables Save. A new
 * picture goes from a bottom sheet to the gallery or, with permissions granted, the camera, then
 * through imageResultLauncher to a bitmap loaded on the IO dispatcher, then to cropping. It stays
 * in newProfileImage until a save uploads it.
 */
package com.velmerel.student.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velmerel.student.BaseFragment
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.BottomSheetDialogPhotoPickerBinding
import com.velmerel.student.databinding.FragmentPublicProfileEditBinding
import com.velmerel.student.general.ui.UnsavedChangesDialog
import com.velmerel.student.profile.data.UserBook
import com.velmerel.student.util.AppDeepLinkBuilder
import com.velmerel.student.util.BitmapLoaderUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPublicProfileFragment : BaseFragment() {

    /**
     * Keys for navigation arguments and for the fragment result that carries a chosen textbook.
     * USER_ASSIGNED_BOOK_RESULT_ARGUMENT is the request key that setupAssignedTextbooksList
     * listens on, and the other book keys name fields inside that result bundle.
     */
    companion object {
        const val USER_SLUG_ARGUMENT = "slug"
        const val USER_ASSIGNED_BOOK_RESULT_ARGUMENT = "bookSelectionId"
        const val USER_ASSIGNED_BOOK_ID_ARGUMENT = "selectedBookId"
        const val USER_ASSIGNED_BOOK_TITLE_ARGUMENT = "selectedBookTitle"
        const val USER_ASSIGNED_BOOK_AUTHOR_ARGUMENT = "selectedBookAuthor"
        const val USER_ASSIGNED_BOOK_EDITION_ARGUMENT = "selectedBookEdition"
        const val USER_ASSIGNED_BOOK_SLUG_ARGUMENT = "selectedBookSlug"
        const val USER_ASSIGNED_BOOK_IMAGE_ARGUMENT = "selectedBookImageUrl"
        const val PUBLIC_PROFILE_ADD_BOOK_ARGUMENT = "public_profile_add_book"
        private const val TAG = "EditPublicProfileFragment"
    }

    /**
     * Activity-scoped, so it holds the same user object as other screens; updatePrivateProfileData
     * writes the saved changes back into it.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the public_profile_graph navigation graph, so every destination in that graph
     * shares one instance, including its edit lists. This is how the subject selection screen and
     * this form see the same editSubjectsOfInterest list.
     */
    internal val publicProfileViewModel: PublicProfileViewModel by hiltNavGraphViewModels(R.id.public_profile_graph)
    /**
     * Non-null only between onCreateView and onDestroyView; asynchronous callbacks check it
     * directly instead of using binding, which would throw.
     */
    internal var _binding: FragmentPublicProfileEditBinding? = null
    /**
     * While false, text watchers still restyle their fields but neither write to the view model
     * nor refresh Save. Text set on the fields while it is false therefore does not count as a
     * user edit.
     */
    internal var hasInitialized = false
    private var unsavedChangesDialog: UnsavedChangesDialog? = null
    private lateinit var imageResultLauncher: ActivityResultLauncher<Intent>
    internal lateinit var permReqLauncher: ActivityResultLauncher<Array<String>>
    internal var profileImageCropDialog: ProfileImageCropDialog? = null


    /**
     * Picked and cropped picture that has not been saved yet; when non-null it is shown instead of
     * the server picture and is passed to attemptToSave.
     */
    internal var newProfileImage: Bitmap? = null
    private var imageUploadUrl: String? = null
    /**
     * Three states: null, true and false. Save uploads the picture, and change detection counts
     * it, only when this is exactly false, so null behaves like "nothing to upload".
     */
    internal var imageUploaded: Boolean? = null
    /**
     * Output location handed to the camera. handleImageUri falls back to it because a capture
     * written to EXTRA_OUTPUT gives no Uri in the result data.
     */
    internal var photoFromCameraUri: Uri? = null

    internal val binding get() = _binding!!

    /**
     * Both launchers are registered here because the Activity Result API requires registration
     * before the fragment reaches STARTED; registering them in a click handler would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The isAdded and _binding checks matter because the result can arrive after the view was
        // destroyed, for example while the camera app was in front.
        imageResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (!isAdded || _binding == null) return@registerForActivityResult
                if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
                // For a gallery pick, result.data?.data is the chosen content Uri. For the camera
                // it is usually null, and handleImageUri then uses photoFromCameraUri.
                handleImageUri(result.data?.data, result)
            }

        permReqLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (!isAdded || _binding == null) return@registerForActivityResult
                // all() needs every requested permission granted. For example, {camera: true,
                // other: false} gives false and opens the gallery instead. An empty map gives
                // true.
                val isGranted = result.all { it.value }
                if (isGranted) launchCameraIntent() else launchGalleryPhotoPicker()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPublicProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fromDeepLink = arguments?.getBoolean("deep_link") ?: false
        val argSlug = arguments?.getString(USER_SLUG_ARGUMENT)
        // Goes through the activity's back handling rather than popping directly, so the back
        // button and the system back press reach the same checks.
        binding.backButton.setOnClickListener(DelayedClickListener {
            @Suppress("DEPRECATION")
            requireActivity().onBackPressed()
        })

        binding.buttonSave.setOnClickListener(DelayedClickListener { attemptSaveActions() })

        // Watchers and picker listeners are attached before any profile data arrives, so later
        // text changes are validated as soon as they happen.
        setupTextInputValidator()
        setupPhotoPicker()

        // Only a deep link starts a fetch here. Otherwise the form relies on the profileState
        // already held by the graph-scoped view model from an earlier screen.
        if (fromDeepLink) {
            publicProfileViewModel.fetchPublicProfile(
                deepLinkSlug = argSlug,
                user = mainViewModel.user,
                fromDeepLink = true
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, so state changes are
            // still applied while the screen is stopped. It ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                publicProfileViewModel.profileState.collect { profileState ->
                    val isSuccess =
                        profileState is PublicProfileViewModel.ProfileState.UserPublicProfileSuccess
                    // Save is enabled only after a successful load or a failed fetch, and disabled
                    // for every other state; refreshSaveButtonState may later narrow it to real,
                    // valid changes.
                    binding.buttonSave.isEnabled =
                        isSuccess || profileState is PublicProfileViewModel.ProfileState.FetchProfileFailure

                    when (profileState) {
                        is PublicProfileViewModel.ProfileState.UserPublicProfileSuccess ->
                            handleProfileState(this@EditPublicProfileFragment, profileState)

                        is PublicProfileViewModel.ProfileState.UserPublicProfileNotFounded -> {
                            SnackBarUtil.alertSnackbar(
                                context = requireContext(), view = binding.buttonSave,
                                resId = R.string.error_failed_to_find_profile
                            )
                            // For a deep link, a missing profile sends the user to the me screen,
                            // unless that is already the current destination, so it is not stacked
                            // twice.
                            if (fromDeepLink && findNavController().currentDestination?.id != R.id.navigation_me) {
                                findNavController().navigate(R.id.navigation_me)
                            }
                        }

                        is PublicProfileViewModel.ProfileState.FetchProfileFailure -> Unit
                        else -> Unit
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Follows the save started by attemptSaveActions; the view model reports skipping,
                // progress, success or one of two failures.
                publicProfileViewModel.editProfileUploadState.collect { editProfileState ->
                    when (editProfileState) {
                        is PublicProfileViewModel.EditProfileUploadState.SkippedSaveAction -> {
                            // The view model found nothing to save, so the screen simply closes.
                            findNavController().popBackStack()
                        }

                        is PublicProfileViewModel.EditProfileUploadState.UpdatedUserProfileSuccess -> {
                            Log.d(TAG, "Success")
                            // A suspend call inside collect, so the navigation below waits for the
                            // MainViewModel update to finish; its Result is not inspected.
                            updatePrivateProfileData(editProfileState)
                            // Returns to the me screen, removing any screens stacked above it,
                            // such as one opened by a deep link; without one on the stack (opened
                            // from the settings card or the public profile), to the previous screen.
                            findNavController().popBackStack(R.id.navigation_me, false) || findNavController().popBackStack()
                        }

                        PublicProfileViewModel.EditProfileUploadState.UpdatingPublicProfile -> {
                            // While this state holds, handleOnBackPressed refuses to leave, so a
                            // save in flight is not abandoned by a back press.
                            binding.progressOverlay.visibility = View.VISIBLE
                        }

                        is PublicProfileViewModel.EditProfileUploadState.FailedToUpdateProfile -> {
                            // Takes the upload flag from the failure. If the picture was already
                            // uploaded, true keeps the retry from uploading it again, while null
                            // becomes false so the next save tries the upload again.
                            imageUploaded = editProfileState.imageUploaded ?: false
                            SnackBarUtil.alertSnackbar(
                                context = requireContext(), view = binding.buttonSave,
                                resId = R.string.error_failed_to_update_profile
                            )
                            // Re-enabled so the user can retry; the overlay shown for
                            // UpdatingPublicProfile is hidden again.
                            binding.buttonSave.isEnabled = true
                            binding.progressOverlay.visibility = View.INVISIBLE
                        }

                        is PublicProfileViewModel.EditProfileUploadState.FailedToUploadImage -> {
                            binding.buttonSave.isEnabled = true
                            binding.progressOverlay.visibility = View.INVISIBLE
                            imageUploaded = editProfileState.imageUploaded ?: false
                        }

                        PublicProfileViewModel.EditProfileUploadState.Idle -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    /**
     * Refuses to leave while a save is running. An enabled Save button is treated as unsaved
     * changes and opens the dialog instead. Only when Save is disabled are the edit lists, inputs
     * and upload state reset and true returned.
     */
    override fun handleOnBackPressed(): Boolean {
        if (publicProfileViewModel.editProfileUploadState.value == PublicProfileViewModel.EditProfileUploadState.UpdatingPublicProfile)
            return false
        return if (binding.buttonSave.isEnabled) {
            showUnsavedChangesDialog()
            false
        } else {
            publicProfileViewModel.resetSubjectsOfInterestList()
            publicProfileViewModel.resetEditInputs()
            publicProfileViewModel.resetEditState()
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fills the inputs from the view model's edit fields rather than from profileState, so unsaved
     * edits survive a rebind. The state supplies only the server picture.
     */
    internal fun setProfileData(profileState: PublicProfileViewModel.ProfileState.UserPublicProfileSuccess) {
        binding.apply {
            namePronunciationInput.setText(publicProfileViewModel.editPronunciationName)
            locationInput.setText(publicProfileViewModel.editLocation)
            bioInput.setText(publicProfileViewModel.editBiography)
            tiktokInput.setText(publicProfileViewModel.editTiktokHandle)
            instagramInput.setText(publicProfileViewModel.editInstagramHandle)

            // A picked bitmap wins over the server URL, so rebinding after returning from another
            // screen keeps the unsaved picture. A blank URL and a failed load both show the
            // placeholder.
            if (newProfileImage == null) {
                if (!profileState.profilePic.isNullOrBlank()) {
                    profileImage.load(profileState.profilePic) {
                        placeholder(R.drawable.ic_profile_placeholder_cool_200_36dp)
                        error(R.drawable.ic_profile_placeholder_cool_200_36dp)
                    }
                } else {
                    profileImage.setImageResource(R.drawable.ic_profile_placeholder_cool_200_36dp)
                }
            } else {
                profileImage.setImageBitmap(newProfileImage)
            }

            // The adapter gets the view model's live list. The last argument shows the add tile
            // only while some subjects are still unselected.
            val subjectsOfInterestListAdapter = SubjectsOfInterestListAdapter(
                publicProfileViewModel.editSubjectsOfInterest,
                true,
                !publicProfileViewModel.areAllSubjectsOfInterestSelected()
            )
            // Removes straight from the shared list, then recomputes whether the add tile should
            // appear, because removing one may reopen a choice. The full refresh follows the
            // removal.
            subjectsOfInterestListAdapter.onDeleteItemClicked = {
                publicProfileViewModel.editSubjectsOfInterest.remove(it)
                subjectsOfInterestListAdapter.setShouldAddItem(
                    !publicProfileViewModel.areAllSubjectsOfInterestSelected()
                )
                subjectsOfInterestListAdapter.notifyDataSetChanged()
                refreshSaveButtonState()
            }
            subjectsOfInterestListAdapter.onAddItemClicked = onAddItemClicked@{
                // Ignores the tap when the current destination is no longer this screen, so a
                // quick double tap cannot navigate twice and crash.
                if (findNavController().currentDestination?.id != R.id.navigation_edit_public_profile) return@onAddItemClicked
                val action =
                    EditPublicProfileFragmentDirections.actionNavigationEditPublicProfileToSelectSubjectsOfInterest()
                findNavController().navigate(action)
            }
            subjectsOfInterestList.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = subjectsOfInterestListAdapter
            }
            setupAssignedTextbooksList()

            // Does nothing until the view model knows the slug; otherwise it logs the share event
            // and opens the share sheet.
            shareButton.setOnClickListener(SingleDelayedClickListener {
                publicProfileViewModel.userSlug?.let { slug ->
                    EventsUtil.logShareProfile()
                    shareButtonOnClick(slug)
                }
            })
        }
    }

    /**
     * Binds the textbook row to the view model's editUserAssignedBooks and wires adding, removing,
     * paging and the result returned from the textbook search screen.
     */
    private fun setupAssignedTextbooksList() {
        val assignedTextbooksListAdapter =
            AssignedTextbooksListAdapter(
                textbooks = publicProfileViewModel.editUserAssignedBooks,
                hasRemovableItems = true
            )
        binding.assignedTextbooksList.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = assignedTextbooksListAdapter
        }
        // The row is hidden when empty and shown again whenever a book is added or removed below.
        binding.assignedTextbooksList.visibility =
            if (publicProfileViewModel.editUserAssignedBooks.isEmpty()
            ) View.GONE else View.VISIBLE

        binding.addAssignedBook.setOnClickListener(DelayedClickListener {
            if (findNavController().currentDestination?.id != R.id.navigation_edit_public_profile) return@DelayedClickListener

            // Opens the textbook screen through an in-app deep link. A navigation failure is
            // reported to the crash log instead of crashing the app.
            val deepLinkUri =
                AppDeepLinkBuilder.parse(requireContext(), "/navigation_textbooks/false/null/true")
            val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
            try {
                findNavController().navigate(deepLinkRequest)
            } catch (e: Exception) {
                EventsUtil.logCrashlyticsError(e)
            }
        })

        // Each removal notifies the adapter, rechecks Save, and hides the row if the list is now
        // empty.
        assignedTextbooksListAdapter.onDeleteItemClicked = {
            publicProfileViewModel.onDeleteAssignedTextBook(it)
            assignedTextbooksListAdapter.notifyDataSetChanged()
            refreshSaveButtonState()
            binding.assignedTextbooksList.visibility =
                if (publicProfileViewModel.editUserAssignedBooks.isNotEmpty()
                ) View.VISIBLE else View.GONE
        }

        // Paging: when the adapter reports its end, the view model may load more books and then
        // calls back to refresh the row.
        assignedTextbooksListAdapter.onEndOfListReached = {
            Log.d(TAG, "Reached end of list!")
            publicProfileViewModel.attemptFetchMore {
                assignedTextbooksListAdapter.notifyDataSetChanged()
            }
        }
        // Registered on parentFragmentManager with this fragment as lifecycle owner, so a result
        // posted under this key by the textbook screen is delivered once this screen is at least
        // STARTED again.
        parentFragmentManager.setFragmentResultListener(
            USER_ASSIGNED_BOOK_RESULT_ARGUMENT,
            this
        ) { _, bundle ->
            val bookId = bundle.getString(USER_ASSIGNED_BOOK_ID_ARGUMENT)
            // Duplicate check by id. If the list already holds id "b7" and the result carries
            // "b7", nothing changes. A missing id (null) matches a listed book whose id is also
            // null.
            val containsBookAlready = publicProfileViewModel.editUserAssignedBooks.any {
                it.id == bookId
            }
            if (containsBookAlready) return@setFragmentResultListener

            // Built from the bundle; getInt gives 0 when no edition was sent, and the missing
            // string fields become null.
            val selectedBook = UserBook(
                id = bookId,
                title = bundle.getString(USER_ASSIGNED_BOOK_TITLE_ARGUMENT),
                author = bundle.getString(USER_ASSIGNED_BOOK_AUTHOR_ARGUMENT),
                edition = bundle.getInt(USER_ASSIGNED_BOOK_EDITION_ARGUMENT),
                imageUrl = bundle.getString(USER_ASSIGNED_BOOK_IMAGE_ARGUMENT),
                slug = bundle.getString(USER_ASSIGNED_BOOK_SLUG_ARGUMENT)
            )
            publicProfileViewModel.onAddAssignedTextBook(selectedBook)
            assignedTextbooksListAdapter.notifyDataSetChanged()
            refreshSaveButtonState()
            binding.assignedTextbooksList.visibility =
                if (publicProfileViewModel.editUserAssignedBooks.isNotEmpty()
                ) View.VISIBLE else View.GONE
            // Scrolls to the last position so the new book is visible; with three books that is
            // position 2.
            if (publicProfileViewModel.editUserAssignedBooks.isNotEmpty()) {
                binding.assignedTextbooksList.scrollToPosition(publicProfileViewModel.editUserAssignedBooks.size - 1)
            }
        }
    }

    /**
     * Inserts the slug into the profile URL template and offers it as plain text through the
     * system chooser, titled with the app name.
     */
    private fun shareButtonOnClick(slug: String) {

        val shareUrlTemplate = "https://www.velmerel.com/student-profile/%s/"
        val shareUrl = String.format(shareUrlTemplate, slug)

        val shareIntent = ShareCompat.IntentBuilder(requireContext())
            .setText(shareUrl)
            .setType("text/plain")
            .setChooserTitle(getString(R.string.app_name))

        shareIntent.startChooser()
    }

    /**
     * Hides the keyboard and hands everything to the view model. The picture is uploaded only if
     * one was picked and it is flagged as not yet uploaded. The !! throws if no user is stored.
     */
    private fun attemptSaveActions(isFromUnSavedDialog: Boolean = false) {
        KeyboardUtil.hideKeyboard(requireActivity())
        val shouldUploadImage = newProfileImage != null && imageUploaded == false
        val userId = UserStore.getUser()?.id!!
        publicProfileViewModel.attemptToSave(
            userId,
            newProfileImage,
            shouldUploadImage,
            isFromUnSavedDialog
        )
    }

    private fun showUnsavedChangesDialog() {
        // Reuses a dialog that is still visible, so repeated back presses do not stack several
        // copies.
        if (unsavedChangesDialog == null || unsavedChangesDialog?.isVisible != true) {
            unsavedChangesDialog = UnsavedChangesDialog.display(
                fragmentManager = requireActivity().supportFragmentManager,
                titleResId = R.string.general_unsaved_changes_dialog_header,
                messageResId = R.string.general_unsaved_changes_dialog_body
            )

            // Discard disables Save first and resets the subjects, inputs and textbooks. It
            // removes the dismiss listener before dismissing so that listener does not run on this
            // path, then leaves the screen.
            unsavedChangesDialog?.setOnDiscardClickListener { _, _ ->
                binding.buttonSave.isEnabled = false
                publicProfileViewModel.resetSubjectsOfInterestList()
                publicProfileViewModel.resetEditInputs()
                publicProfileViewModel.resetAssignedTextBooksList()
                unsavedChangesDialog?.setOnDismissListener(null)
                unsavedChangesDialog?.dismissAllowingStateLoss()
                findNavController().popBackStack()
            }
            // Save closes the dialog and starts the normal save, flagged as coming from the
            // dialog; the upload-state collector then handles leaving.
            unsavedChangesDialog?.setOnSaveClickListener { _, _ ->
                unsavedChangesDialog?.dismissAllowingStateLoss()
                attemptSaveActions(true)
            }
        }
    }

    /**
     * Returns success(true) at once when the save changed neither the picture nor the profile. If
     * the user has any incomplete profile task, the whole user is queried again so task progress
     * is refreshed; a null result gives success(false). Otherwise only the picture and profile
     * fields are patched locally.
     */
    internal suspend fun updatePrivateProfileData(editProfileState: PublicProfileViewModel.EditProfileUploadState.UpdatedUserProfileSuccess): Result<Boolean> {
        if (editProfileState.profilePic == null && editProfileState.userProfileUpdate == null) return Result.success(
            true
        )

        // Null task entries do not count, and a missing user or task list gives false, which leads
        // to the local patch path.
        val hasCompleteTextbookProfileTask =
            mainViewModel.user?.profileTasks?.any { it?.completed == false } ?: false

        if (hasCompleteTextbookProfileTask) {
            val currentUserId = UserStore.getUser()?.id ?: return Result.success(true)
            val updatedUser = mainViewModel.queryUser(currentUserId)
            return if (updatedUser != null) {
                mainViewModel.user = updatedUser
                Result.success(true)
            } else {
                Result.success(false)
            }
        } else {
            editProfileState.profilePic?.let { mainViewModel.updateProfilePic(it) }
            editProfileState.userProfileUpdate?.let { mainViewModel.updateUserPublicProfile(it) }
            return Result.success(true)
        }

    }

    /**
     * A change exists if there is an unuploaded picture or imageUploadUrl is set, or the text
     * fields differ, or the assigned books differ. The checks short-circuit in that order.
     */
    private fun profileChangesDetected(): Boolean {
        return if (newProfileImage != null && imageUploaded == false || imageUploadUrl != null) {
            true
        } else if (publicProfileViewModel.hasUserChanges()) {
            true
        } else if (publicProfileViewModel.userAssignedBooksChanged()) {
            true
        } else false
    }

    /**
     * Limits come from integer resources. The display name must be 1 to its limit, and every other
     * field 0 to its limit. For example, with a limit of 30, an empty display name fails while an
     * empty bio passes.
     */
    private fun hasValidInputsField(): Boolean {
        val displayNameInputLength = requireContext().resources.getInteger(
            R.integer.public_profile_display_name_title_input_character_length
        )
        val pronunciationNameInputLength = requireContext().resources.getInteger(
            R.integer.public_profile_pronunciation_name_title_input_character_length
        )
        val locationInputLength = requireContext().resources.getInteger(
            R.integer.public_profile_location_title_input_character_length
        )
        val bioInputLength = requireContext().resources.getInteger(
            R.integer.public_profile_bio_title_input_character_length
        )
        val socialsInputLength = requireContext().resources.getInteger(
            R.integer.public_profile_socials_title_input_character_length
        )

        val isValidDisplayNameField =
            (1..displayNameInputLength).contains(publicProfileViewModel.editDisplayName.length)
        val isValidPronunciationNameField =
            (0..pronunciationNameInputLength).contains(publicProfileViewModel.editPronunciationName.length)
        val isValidLocationNameField =
            (0..locationInputLength).contains(publicProfileViewModel.editLocation.length)
        val isValidBioNameField =
            (0..bioInputLength).contains(publicProfileViewModel.editBiography.length)
        val isValidTiktokInputField =
            (0..socialsInputLength).contains(publicProfileViewModel.editTiktokHandle.length)
        val isValidInstagramInputField =
            (0..socialsInputLength).contains(publicProfileViewModel.editInstagramHandle.length)

        return isValidDisplayNameField
                && isValidPronunciationNameField
                && isValidLocationNameField
                && isValidBioNameField
                && isValidTiktokInputField
                && isValidInstagramInputField
    }

    /**
     * Enabled only when there is something to save and every field is within its limits; called
     * after each edit, add and delete.
     */
    fun refreshSaveButtonState() {
        binding.buttonSave.isEnabled = profileChangesDetected() && hasValidInputsField()
    }

    /**
     * Each watcher stores the text in its view model field and marks the input selected only when
     * the text is valid and differs from the saved value.
     */
    private fun setupTextInputValidator() {
        addTextWatcher(
            inputTitle = binding.bioTitle,
            inputField = binding.bioInput,
            inputContainer = binding.bioInputContainer,
            R.integer.public_profile_bio_title_input_character_length
        ) { newString, isTextValid ->
            publicProfileViewModel.editBiography = newString
            binding.bioInput.isSelected =
                isTextValid && publicProfileViewModel.hasBiographyChanged()
        }

        addTextWatcher(
            inputTitle = binding.displayNameHeader,
            inputField = binding.displayNameInput,
            inputContainer = binding.displayNameInputContainer,
            R.integer.public_profile_display_name_title_input_character_length,
            isDisplayName = true
        ) { newString, isTextValid ->
            publicProfileViewModel.editDisplayName = newString
            binding.displayNameInput.isSelected =
                isTextValid && publicProfileViewModel.hasDisplayNameChanged()
        }

        addTextWatcher(
            inputTitle = binding.namePronunciationTitle,
            inputField = binding.namePronunciationInput,
            inputContainer = binding.namePronunciationInputContainer,
            R.integer.public_profile_pronunciation_name_title_input_character_length
        ) { newString, isTextValid ->
            publicProfileViewModel.editPronunciationName = newString
            binding.namePronunciationInput.isSelected =
                isTextValid && publicProfileViewModel.hasPronunciationNameChanged()
        }

        addTextWatcher(
            inputTitle = binding.locationInput,
            inputField = binding.locationInput,
            inputContainer = binding.locationInputContainer,
            R.integer.public_profile_location_title_input_character_length
        ) { newString, isTextValid ->
            publicProfileViewModel.editLocation = newString
            binding.locationInput.isSelected =
                isTextValid && publicProfileViewModel.hasLocationChanged()
        }

        addTextWatcher(
            inputTitle = binding.tiktokTitle,
            inputField = binding.tiktokInput,
            inputContainer = binding.tiktokInputContainer,
            R.integer.public_profile_socials_title_input_character_length
        ) { newString, isTextValid ->
            publicProfileViewModel.editTiktokHandle = newString
            binding.tiktokInput.isSelected =
                isTextValid && publicProfileViewModel.hasTiktokHandleChanged()
        }

        addTextWatcher(
            inputTitle = binding.instagramTitle,
            inputField = binding.instagramInput,
            inputContainer = binding.instagramInputContainer,
            R.integer.public_profile_socials_title_input_character_length
        ) { newString, isTextValid ->
            publicProfileViewModel.editInstagramHandle = newString
            binding.instagramInput.isSelected =
                isTextValid && publicProfileViewModel.hasInstagramHandleChanged()
        }
    }

    /**
     * The watcher validates and restyles the field on every change. It writes to the view model
     * and refreshes Save only after hasInitialized is true.
     */
    private fun addTextWatcher(
        inputTitle: TextView?,
        inputField: TextInputEditText,
        inputContainer: TextInputLayout,
        maxLengthResId: Int,
        isDisplayName: Boolean = false,
        updateViewModelField: (String, Boolean) -> Unit
    ) {
        inputField.addTextChangedListener(object : InternalTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val isTextValid = isTextValid(
                    inputTitle = inputTitle,
                    inputField = inputField,
                    inputContainer = inputContainer,
                    maxLengthResId = maxLengthResId,
                    errorBackgroundResId = R.drawable.edit_public_profile_input_error_background,
                    isDisplayName = isDisplayName
                )
                if (hasInitialized) {
                    updateViewModelField(editable.toString(), isTextValid)
                    refreshSaveButtonState()
                }
            }
        })
    }

    /**
     * Checks the field's length against its resource limit and applies the error text, background
     * and title color to match. A null text makes the length null, which is in no range, so the
     * field counts as invalid.
     */
    private fun isTextValid(
        inputTitle: TextView?,
        inputField: TextInputEditText,
        inputContainer: TextInputLayout,
        maxLengthResId: Int,
        errorBackgroundResId: Int,
        isDisplayName: Boolean
    ): Boolean {
        val maxLength = resources.getInteger(maxLengthResId)
        val isTextValid = if (isDisplayName) {
            inputField.text?.length in 1..maxLength
        } else {
            inputField.text?.length in 0..maxLength
        }
        // For the display name, emptiness gets its own message before the length check. With a
        // limit of 30, length 0 shows the empty-name error and length 31 shows the length error.
        val errorMessage = if (isDisplayName && inputField.text.isNullOrEmpty()) {
            getString(R.string.error_empty_display_name_input_field)
        } else if (!isTextValid) {
            getString(R.string.error_text_input_edit_text_error_length)
        } else null

        inputContainer.error = errorMessage
        // Errors are enabled before the padding below is applied; the padding step looks up the
        // error text view that this layout shows.
        inputContainer.isErrorEnabled = !isTextValid

        applyErrorPadding(inputContainer, isTextValid)

        val backgroundDrawable = if (isTextValid) {
            R.drawable.edit_public_profile_input_background
        } else {
            errorBackgroundResId
        }

        val titleColor = if (isTextValid) {
            R.color.midnight
        } else {
            R.color.error_600
        }

        inputField.background =
            ContextCompat.getDrawable(requireContext(), backgroundDrawable)
        inputTitle?.setTextColor(ContextCompat.getColor(requireContext(), titleColor))

        return isTextValid
    }

    /**
     * Adjusts Material's own error text view inside the layout, giving it only start padding from
     * a dimension resource; valid fields are left unchanged.
     */
    private fun applyErrorPadding(inputContainer: TextInputLayout, isTextValid: Boolean) {
        if (!isTextValid) {
            val errorTextView =
                inputContainer.findViewById<AppCompatTextView>(com.google.android.material.R.id.textinput_error)
            errorTextView.setPadding(
                errorTextView.resources.getDimension(R.dimen.text_input_error_padding).toInt(),
                0,
                0,
                0
            )
            errorTextView.requestLayout()
        }
    }

    /**
     * The bottom sheet lives in childFragmentManager. The gallery choice calls
     * launchGalleryPhotoPicker, and the camera choice goes through LaunchCameraPermissionCallback.
     * The permission result registered in onCreate then opens the camera or, if any permission is
     * refused, the gallery.
     */
    private fun setupPhotoPicker() {
        binding.buttonProfilePicturePicker.setOnClickListener(DelayedClickListener {
            ImagePickerBottomSheet(
                onChooseFromGallery = { launchGalleryPhotoPicker() },
                onTakePhoto = LaunchCameraPermissionCallback(this)
            ).also { it.show(childFragmentManager, it.tag) }
        })
    }

    internal fun launchGalleryPhotoPicker() {
        // ACTION_GET_CONTENT with an image MIME type; the chosen Uri comes back to
        // imageResultLauncher.
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        imageResultLauncher.launch(pickIntent)
    }

    /**
     * Creates the target file first and keeps its content Uri in photoFromCameraUri for the result
     * handler. The authority string must match the FileProvider declared for the app. Any failure
     * is only logged, so the user sees no feedback.
     */
    private fun launchCameraIntent() {
        try {
            val photoFile = createImageFile()
            photoFromCameraUri = FileProvider.getUriForFile(
                requireContext(),
                "com.velmerel.student.provider",
                photoFile
            )
            imageResultLauncher.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, photoFromCameraUri)
                }
            )
        } catch (e: Exception) {
            Log.e(TAG, "Camera launch failed: " + e.message)
        }
    }

    /**
     * createTempFile puts random characters between the prefix and suffix. The file name is
     * therefore JPEG_, the current milliseconds, ".jpg", a random part and another ".jpg", in the
     * app's external pictures folder.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = System.currentTimeMillis()
        val fileName = "JPEG_$timeStamp.jpg"
        val externalFilesDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(fileName, ".jpg", externalFilesDir)
    }

    /**
     * A Uri from the result wins; otherwise the camera output Uri is used. The overlay is hidden
     * whatever the outcome, and a null bitmap stops here.
     */
    private fun handleImageUri(selectedImageUri: Uri?, result: ActivityResult? = null) {
        val uri = selectedImageUri ?: photoFromCameraUri
        createBitmapFromUri(uri) { bitmap ->
            val currentBinding = _binding ?: return@createBitmapFromUri
            currentBinding.progressOverlay.visibility = View.INVISIBLE
            if (bitmap == null) return@createBitmapFromUri
            // The image is cropped first; the crop listener sets it as the new, not yet uploaded
            // picture.
            HandleImageUriCallback(result, this).invoke(bitmap)
        }
    }

    /**
     * A null Uri completes at once with null and never shows the overlay. Otherwise the overlay is
     * shown, the bitmap is decoded on the IO dispatcher and onComplete runs back on the main
     * thread.
     */
    private fun createBitmapFromUri(newImageUri: Uri?, onComplete: (Bitmap?) -> Unit) {
        if (newImageUri == null) {
            onComplete(null)
            return
        }
        binding.progressOverlay.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            val contentResolver = requireContext().contentResolver
            val bitmap = BitmapLoaderUtil.loadBitmap(contentResolver, newImageUri, true)
            withContext(Dispatchers.Main) { onComplete(bitmap) }
        }
    }

    /**
     * No-op TextWatcher, so subclasses override only the callback they need.
     */
    open class InternalTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) = Unit
    }

    /**
     * Bottom sheet with three buttons: take photo, gallery and cancel. Its two callbacks come
     * through the constructor and default to doing nothing.
     */
    class ImagePickerBottomSheet(
        private val onChooseFromGallery: () -> Unit = {},
        private val onTakePhoto: () -> Unit = {}
    ) : BottomSheetDialogFragment() {
        private var _binding: BottomSheetDialogPhotoPickerBinding? = null

        private val binding get() = _binding!!
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // No title bar, and a transparent sheet style so the layout supplies its own
            // background.
            setStyle(STYLE_NO_TITLE, R.style.TransparentBottomSheetDialog)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            _binding = BottomSheetDialogPhotoPickerBinding.inflate(inflater, container, false)
            val view = binding.root
            // Each choice runs its callback and then dismisses the sheet; cancel only dismisses.
            binding.takePhoto.setOnClickListener {
                onTakePhoto()
                dismiss()
            }
            binding.chooseGallery.setOnClickListener {
                onChooseFromGallery()
                dismiss()
            }
            binding.cancelButton.setOnClickListener {
                dismiss()
            }
            return view
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Clears the binding so the sheet does not hold its views after they are destroyed.
            _binding = null
        }
    }
}
