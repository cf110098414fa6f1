/*
 * Shows a full-screen dialog where a student types a question, picks a subject, optionally
 * attaches a cropped camera or gallery image, and posts it through the ask-question GraphQL
 * mutation. A post without an image goes straight from validation to newQuestionPost. A post with
 * an image first calls lookupImageInformation, which asks AWSTSUtil for a transfer utility. The
 * transferData observer then runs uploadWithTransferUtility, whose listener records the uploaded
 * key and calls checkImageUploadStatus, and that method builds the image input and posts it. Both
 * view models are activity scoped and hold the shared image state, and the dataFetching LiveData
 * locks or unlocks the whole form through handleFetchVisibility.
 */
package com.velmerel.student.ask

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.MainViewModel
import com.velmerel.student.PaginatedCurriculumQuery
import com.velmerel.student.R
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.databinding.DialogAskQuestionV1Binding
import com.velmerel.student.general.ImagePreviewDialog
import com.velmerel.student.general.data.Curriculum
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.general.ui.EmojiExcludeInputFilter
import com.velmerel.student.general.ui.NoNewlineInputFilter
import com.velmerel.student.type.AskQuestionInput
import com.velmerel.student.util.AWSTSUtil
import com.velmerel.student.util.BitmapLoaderUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A [DialogFragment] for adding a new question.  Supports adding questions with and without images.
 */
class NewQuestionDialogV1() : BaseDialogFragment() {
    // region Memory
    /**
     * This Dialog can use the device camera to add an image to the question.  When the user is
     * giving permission to use the camera, then it calls this method.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var accessToEverything = true
            // Any single denied permission marks the request as failed. An empty result map leaves
            // the flag true, so the camera is still attempted.
            for ((_, value) in permissions) {
                if (!value) {
                    accessToEverything = false
                    break
                }
            }
            // Only when every requested permission was granted does the camera dialog open.
            if (accessToEverything) {
                // Permission is granted. Get the image.
                promptCameraPicker()
            } else {
                // A denial does not end the attach flow. It falls back to the system image picker,
                // so the user can still attach an image without camera access.
                promptImagePicker()
            }
        }

    /**
     * Set in onCreateView and cleared in onDestroyView. Most helpers check this field for null
     * before touching views, because binding throws outside that window.
     */
    private var _binding: DialogAskQuestionV1Binding? = null
    /**
     * Non-null view accessor. It throws if read before onCreateView or after onDestroyView, which
     * is why callbacks guard on _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so user, curriculum and navigation flags are shared with the
     * rest of the app.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Activity scoped, so the selected, cropped and attached image state and the dataFetching flag
     * outlive this fragment's view and are shared with the camera and crop dialogs it opens.
     */
    private val newQuestionViewModel: NewQuestionViewModel by activityViewModels()
    /** Observes the running image upload */
    private var uploadObserver: TransferObserver? = null

    /**
     * Only assigned through the secondary constructor. When the fragment is recreated through the
     * no-argument constructor it stays null, and onCreateView then dismisses the dialog.
     */
    private var newQuestionDialogClickListeners: NewQuestionDialogClickListeners? = null
    /**
     * An outside listener that onDismiss calls after the base dismissal has run.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Holds the generated object key (a UUID plus ".jpg") after a completed upload, and is reset
     * to null on every failure path. checkImageUploadStatus refuses to post while it is null or
     * blank.
     */
    internal var imageUploadUrl: String? = null
    /**
     * Kept so subjectSelected can dismiss the picker once a subject is chosen.
     */
    private var subjectSelectDialog: SubjectSelectDialog? = null
    /**
     * Kept so onDestroyView can dismiss a visible success dialog, and so showAskSuccessDialog
     * avoids showing a second copy.
     */
    private var questionAskedDialog: QuestionAskedDialog? = null
    /**
     * Null until the picker reports a subject. It gates post button activation, validation, and
     * the id passed as courseId.
     */
    private var subjectSelection: PaginatedCurriculumQuery.Curriculum? = null

    // region Async Jobs
    private var dataFetch: Job? = null
    /**
     * The running mutation coroutine. The coroutine checks its own isActive before touching the
     * UI, and onDestroyView cancels it.
     */
    private var newQuestionMutation: Job? = null

    /** Create a [CompletableJob] to handle image processing */
    private val imageProcessJob = Job()

    /** We can perform image processing on this [CoroutineScope] */
    private val imageProcessScope = CoroutineScope(Dispatchers.Main + imageProcessJob)
    /**
     * Kept so handleCroppedImageSelection can dismiss the camera dialog once it reports a cropped
     * image.
     */
    private var newQuestionCameraDialog: NewQuestionCameraDialog? = null
    /**
     * Kept so handleCroppedImageSelection can dismiss the crop dialog opened for a gallery pick.
     */
    private var newQuestionCropDialog: NewQuestionCropDialog? = null
    // endregion

    @Suppress("DEPRECATION")
    private val galleryIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled or failed pick never reaches this branch because of the RESULT_OK
                // check above.
                val data: Intent? = result.data
                // The picked content Uri. It is null when the picker returned no data, and
                // createBitmapFromUri then returns null.
                val newImageUri = data?.data
                // Decoding here only proves the Uri is a readable image. The bitmap that ends up
                // attached is decoded later from the cropped Uri.
                val srcBmp = createBitmapFromUri(newImageUri)
                if (srcBmp != null) {
                    // Logged only after a successful decode.
                    Log.d(TAG, "Got an image with path: $newImageUri")
                }
                // The picker result can arrive after the view was destroyed, so nothing touches
                // views or dialogs unless the fragment is still added with a live binding.
                if (isAdded && _binding != null) {
                    if (srcBmp != null) {
                        // Stored in the shared view model before the crop dialog opens. The crop
                        // dialog reports completion through handleCroppedImageSelection.
                        newQuestionViewModel.selectedImageUri = newImageUri
                        // Kept in a field so handleCroppedImageSelection can dismiss it.
                        newQuestionCropDialog = NewQuestionCropDialog.display(
                            parentFragmentManager,
                            object : NewQuestionCropperCompleteClickListener {
                                // Completion is routed back into this fragment, which dismisses
                                // the cropper and attaches the result.
                                override fun onCroppedImageSelected() {
                                    handleCroppedImageSelection()
                                }
                            })
                    } else {
                        // A Uri that cannot be decoded clears any previously selected or attached
                        // image before the error is shown.
                        newQuestionViewModel.selectedImageUri = null
                        newQuestionViewModel.attachedImage = null
                        SnackBarUtil.alertSnackbar(
                            requireContext(),
                            binding.root,
                            R.string.error_image_attach_processing
                        )
                    }
                }
            }
        }
    // endregion Memory

    constructor(listener: NewQuestionDialogClickListeners) : this() {
        // The only way the click listener is supplied. display always uses this constructor.
        newQuestionDialogClickListeners = listener
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme before the dialog is created; onStart then sizes the
        // window to match.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent, so onStart sets the full window size explicitly.
        _binding = DialogAskQuestionV1Binding.inflate(inflater)

        // Maintain data fetching
        newQuestionViewModel.clearCropperData()
        // Starts with the subject title hidden and the icon invisible until a subject is chosen.
        setSubjectButton(null)
        // Every change of the shared fetching flag locks or unlocks the form. A null value is
        // ignored.
        newQuestionViewModel.dataFetching.observe(viewLifecycleOwner) {
            handleFetchVisibility(it)
        }

        // Without a user or a listener the question cannot be built or reported. The dialog
        // dismisses itself and returns the root early, without wiring any click handlers.
        if (mainViewModel.user == null || newQuestionDialogClickListeners == null) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        // Assign the appropriate ClickListener to the UI components
        binding.buttonPickSubject.root.setOnClickListener(SingleDelayedClickListener(function = {
            Log.d(TAG, "Clicked subject select picker")
            launchSubjectSelectPicker()
        }))
        // Hides the keyboard, then opens the camera flow, requesting the camera permission first
        // if it is missing.
        binding.buttonCamera.setOnClickListener(SingleDelayedClickListener(function = {
            Log.d(TAG, "Clicked capture Camera button")
            launchCameraPicker()
        }))
        // Opens the system picker directly, skipping any permission request.
        binding.buttonGallery.setOnClickListener(SingleDelayedClickListener(function = {
            Log.d(TAG, "Clicked attach image button")
            promptImagePicker()
        }))
        // Shows a full-size preview of the Uri stored when the image was attached.
        binding.questionImage.setOnClickListener(SingleDelayedClickListener(function = {
            Log.d(TAG, "Clicked the image preview")
            if (isAdded && _binding != null) {
                // The keyboard is hidden first so it does not cover the preview dialog.
                KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
                ImagePreviewDialog.display(
                    parentFragmentManager,
                    newQuestionViewModel.selectedImageUri.toString()
                )
            }
        }))
        // Removes the attachment and restores the text field's layout and the attach buttons.
        binding.questionImageDetach.setOnClickListener(SingleDelayedClickListener(function = {
            Log.d(TAG, "Clicked detach image button")
            clearAttachedImage()
        }))
        // Opens the tips sheet on the activity's fragment manager rather than the parent one.
        binding.buttonTips.setOnClickListener(SingleDelayedClickListener(function = {
            Log.d(TAG, "Clicked tips button")
            if (isAdded && _binding != null) {
                KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
                AskQuestionTipsBottomSheetDialog.display(requireActivity().supportFragmentManager)
            }
        }))
        // disallow newlines and emojis for the question text
        var filters = binding.questionText.filters
        // Appends to whatever filters the layout already set instead of replacing them, so any
        // existing limits are kept.
        filters = filters.plus(NoNewlineInputFilter())
        // A second filter is appended so emoji are rejected along with newlines.
        filters = filters.plus(EmojiExcludeInputFilter())
        // The combined array must be assigned back, because plus returns a new array and leaves
        // the field's filters unchanged.
        binding.questionText.filters = filters
        // Only the multi-line flag is set as the raw input type, so long text wraps visually while
        // the newline filter keeps it one paragraph.
        binding.questionText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // Returning true consumes the event. Any key-down event or the IME send action acts as
        // pressing Post, but only while the post button is enabled, which is false during
        // fetching.
        binding.questionText.setOnEditorActionListener { v, actionId, event ->
            if (((event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEND) && binding.buttonPost.isEnabled) {
                // Reuses the Post click handler, so validation and the image path run exactly as
                // for a tap.
                binding.buttonPost.callOnClick()
                // The event is reported as consumed, so the editor takes no further action on it.
                true
            } else {
                // The event is left for normal handling, for example while a fetch has disabled
                // the post button.
                false
            }
        }
        // lookup search query
        val searchQuery = newQuestionViewModel.askCTASearchQuery
        // A carried-over search query is used only if it has at least 20 characters. For example,
        // a 12-character query is dropped and the field starts empty.
        if (!searchQuery.isNullOrEmpty() && searchQuery.length >= 20) {
            binding.questionText.setText(searchQuery)
            // Places the cursor after the prefilled text.
            binding.questionText.setSelection(binding.questionText.text!!.length)
        }
        // clear the search query
        newQuestionViewModel.askCTASearchQuery = null
        // reset the mainViewModel
        mainViewModel.askQuestionCTA = false
        // These main view model values are reset every time the view is created, regardless of
        // whether a search query was used.
        mainViewModel.redeemUnlockNavigation = false
        // The ask-another id is cleared along with the two flags above, on every view creation.
        mainViewModel.askAnotherQuestionId = null

        // Only onTextChanged matters. Each edit recomputes the post button's activated look.
        binding.questionText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluates activation on every character, because clearing the text can
                // deactivate the button.
                updatePostButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Post flow: hide the keyboard, validate, then either start the image upload chain or post
        // the text directly. An invalid form shows the matching message.
        binding.buttonPost.setOnClickListener(SingleDelayedClickListener(function = {
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            val invalidQuestionType = validateQuestion()
            if (invalidQuestionType == null) {
                // An attached image sends the post through the upload chain, which ends in
                // checkImageUploadStatus.
                if (newQuestionViewModel.attachedImage != null) {
                    // Runs on the main-dispatcher image scope. The job is kept in dataFetch so
                    // onDestroyView can cancel it.
                    dataFetch = imageProcessScope.launch { lookupImageInformation() }
                } else {
                    // validateQuestion has already ensured subjectSelection is non-null, and
                    // onCreateView checked the user, so the forced unwraps rely on those two
                    // checks.
                    val inputQuestion = packageAskQuestionInputNoImage(
                        mainViewModel.user?.id!!.toInt(),
                        binding.questionText.text?.trim().toString(),
                        subjectSelection?.id!!.toInt()
                    )
                    // The text-only question is posted immediately, with no upload step.
                    newQuestionPost(inputQuestion)
                }
            } else {
                // Each validation failure maps to one message. QUESTION_TOO_SHORT formats the
                // minimum into its text, for example 10.
                val error = when (invalidQuestionType) {
                    ValidationErrorType.COURSE_ID_INVALID -> resources.getString(R.string.error_missing_curriculum)
                    ValidationErrorType.QUESTION_TOO_SHORT -> resources.getString(R.string.error_question_too_short, MIN_QUESTION_LENGTH)
                    ValidationErrorType.NO_IMAGE_OR_MESSAGE -> resources.getString(R.string.error_missing_question)
                }
                SnackBarUtil.alertSnackbar(
                    requireContext(),
                    binding.root,
                    error
                )
            }
        }))

        // The shared transfer data is observed for this view's lifetime. A null value, which
        // onDestroyView posts, is ignored.
        AWSTSUtil.transferData.observe(viewLifecycleOwner) { transferData ->
            if (transferData != null) {
                // A utility was created successfully, so the upload can start if an image is still
                // attached.
                if (transferData.transferUtility != null) {
                    // The image may have been detached while the utility was being created.
                    if (newQuestionViewModel.attachedImage != null) {
                        uploadWithTransferUtility(
                            newQuestionViewModel.attachedImage!!,
                            transferData.transferUtility
                        )
                    } else {
                        // With no image to upload, the key is cleared so checkImageUploadStatus
                        // shows the processing error and unlocks the form.
                        Log.e(TAG, "Failed to create/upload with the transfer utility")
                        imageUploadUrl = null
                        checkImageUploadStatus()
                    }
                } else {
                    // Creating the utility failed. The stored error is logged, and the same
                    // failure path unlocks the form.
                    Log.e(TAG, "Error processing the TransferUtility upload.", transferData.transferError)
                    // Clearing the key forces checkImageUploadStatus into its error branch.
                    imageUploadUrl = null
                    checkImageUploadStatus()
                }
            }
        }

        // With no subject yet, the picker opens immediately. Dismissing it without a choice closes
        // this dialog as well, as set up in launchSubjectSelectPicker.
        if (subjectSelection == null) {
            launchSubjectSelectPicker()
        }

        return binding.root
    }

    /**
     * The close button and back-key handling are wired here rather than in onCreateView, so they
     * are set up even when onCreateView returned early.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the keyboard before dismissing so it does not stay open over the screen
        // underneath.
        binding.buttonClose.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            dismiss()
        }
        // While data is being fetched, back presses are swallowed so an in-flight upload or
        // mutation cannot be abandoned halfway. All other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && newQuestionViewModel.dataFetching.value == true) {
                // Consuming the key-up event stops the dialog from handling back.
                return@setOnKeyListener true
            }
            // Returning false leaves the default handling in place, so back dismisses normally
            // when idle.
            return@setOnKeyListener false
        }

        // Sets the initial activated look after the views are laid out, for example when a search
        // query prefilled the text.
        updatePostButton()
    }

    /**
     * Teardown order: detach the upload listener and stop the transfer service first, then drop
     * the observers and post null so later observers see no stale result, then release the utility
     * task.
     */
    override fun onDestroyView() {
        // Detaches the listener first, so a late transfer callback cannot reach this destroyed
        // view.
        uploadObserver?.cleanTransferListener()
        AWSTSUtil.stopTSService(requireContext())
        AWSTSUtil.transferData.removeObservers(viewLifecycleOwner)
        // Posting null after removing this view's observers leaves the shared value empty for the
        // next dialog instance.
        AWSTSUtil.transferData.postValue(null)
        AWSTSUtil.destroyTransferUtilityAsyncTask()
        // A visible success dialog is dismissed with state loss allowed, because this may run
        // after state was saved.
        questionAskedDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
                questionAskedDialog = null
            }
        }

        // Cancel any active jobs
        newQuestionMutation?.let {
            // Jobs are cancelled only if they are not already cancelled, and the field is cleared
            // only in that case.
            if (!it.isCancelled) {
                it.cancel()
                newQuestionMutation = null
            }
        }
        dataFetch?.let {
            if (!it.isCancelled) {
                it.cancel()
                dataFetch = null
            }
        }

        // Listeners that capture this fragment are removed before the binding is released.
        dialog?.setOnKeyListener(null)
        binding.buttonClose.setOnClickListener(null)
        // From here on, every guarded helper sees a null binding and does nothing.
        _binding = null

        // The base teardown runs last, after this fragment's own cleanup.
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the full-screen size and slide animation are applied
        // here.
        val dialog = dialog
        dialog?.apply {
            // The window is force-unwrapped, so this block assumes a dialog that has a window.
            window!!.run {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The slide animation is applied every time onStart runs.
                setWindowAnimations(R.style.AppTheme_Slide)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The navigation bar is made clickable again on every dismissal, whatever the outcome.
        mainViewModel.setNavBarClickable(true)
        // The base dismissal runs before the outside listener is told.
        super.onDismiss(dialog)
        // The outside listener hears about the dismissal after the base dismissal has run.
        onDismissListener?.onDismiss(dialog)
    }
    // endregion Lifecycle

    /** Set a listener that is called when this dialog is dismissed. */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        // Replaces any earlier listener; passing null removes it.
        this.onDismissListener = onDismissListener
    }

    // region Helpers
    /**
     * This method will launch the Subject Select picker using
     * <code>mainViewModel.curriculum</code>
     */
    private fun launchSubjectSelectPicker() {
        // Needs an attached fragment and a live view, and mainViewModel.curriculum must be loaded,
        // because it is force-unwrapped.
        if (isAdded && _binding != null) {
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            // Passes the current subject id so the picker can show the existing choice.
            subjectSelectDialog = SubjectSelectDialog.display(
                parentFragmentManager,
                mainViewModel.curriculum!!,
                subjectSelection?.id,
                object : SubjectSelectClickListener {
                    // The chosen subject is stored and the picker is closed by subjectSelected.
                    override fun onSubjectSelect(selectedCurriculum: PaginatedCurriculumQuery.Curriculum) {
                        subjectSelected(selectedCurriculum)
                    }
                })
            // If the picker closes with no subject ever chosen, this dialog closes too, because a
            // question cannot be posted without a course.
            subjectSelectDialog?.setOnDismissListener {
                // subjectSelected sets the selection before dismissing the picker, so a normal
                // selection passes this check and keeps the dialog open.
                if (isAdded && _binding != null && subjectSelection == null) {
                    // State loss is allowed because this can run from another dialog's dismissal
                    // at any point in the lifecycle.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * This method will launch the Camera Picker.  If the user does not have the CAMERA permission,
     * then launch the required permission requests first before showing the camera.
     */
    private fun launchCameraPicker() {
        // Ignored when the view is gone, since the permission flow and the camera dialog need the
        // fragment's context.
        if (isAdded && _binding != null) {
            // The keyboard is hidden before either the permission prompt or the camera appears.
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            // activity is non-null here because isAdded was checked, so the block always runs.
            activity?.let { activity ->
                when (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)) {
                    PackageManager.PERMISSION_GRANTED -> {
                        // Already granted, so the camera dialog opens at once.
                        promptCameraPicker()
                    }
                    else -> {
                        // The result arrives in permReqLauncher, which opens the camera or falls
                        // back to the gallery.
                        permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                }
            }
        }
    }

    /**
     * Package up the [AskQuestionInput] with the values from the new question form. (Imageless version)
     *
     * @param studentId the student id for building the new [AskQuestionInput]
     * @param questionText the question text for building the new [AskQuestionInput]
     * @param courseId the curriculum course id for building the new [AskQuestionInput]
     */
    private fun packageAskQuestionInputNoImage(
        studentId: Int,
        questionText: String,
        courseId: Int
    ): AskQuestionInput {
        // Builds the text-only input. presentIfNotNull on a non-null Int always yields a present
        // courseId, and readyForEducator comes from the main view model.
        return AskQuestionInput(
            studentId = studentId,
            text = questionText,
            courseId = Optional.presentIfNotNull(courseId),
            readyForEducator = Optional.presentIfNotNull(mainViewModel.isAskQuestionReadyForEducator()))
    }

    /**
     * Package up the [AskQuestionInput] with the values from the new question form. (With image)
     *
     * @param studentId the student id for building the new [AskQuestionInput]
     * @param questionText the question text for building the new [AskQuestionInput]
     * @param courseId the curriculum course id for building the new [AskQuestionInput]
     * @param imageUrl the url for the image attachment for building the new [AskQuestionInput]
     * @param processImageResponse the MathPix image response for building the new [AskQuestionInput]
     */
    private fun packageAskQuestionInputWithImage(
        studentId: Int,
        questionText: String?,
        courseId: Int,
        imageUrl: String?,
        processImageResponse: ProcessImageResponse
    ): AskQuestionInput {
        // Builds the image input. Null text becomes an empty string; the image key, course,
        // recognized text and confidence are each sent as present only when they are non-null.
        return AskQuestionInput(
            studentId = studentId,
            text = questionText ?: "",
            imageUrl = Optional.presentIfNotNull(imageUrl),
            courseId = Optional.presentIfNotNull(courseId),
            ocrText = Optional.presentIfNotNull(processImageResponse.text),
            confidence = Optional.presentIfNotNull(processImageResponse.confidence),
            readyForEducator = Optional.presentIfNotNull(mainViewModel.isAskQuestionReadyForEducator()))
    }

    /**
     * Validates the question based on subjectSelection, question length, and whether the attached
     * image is valid.
     *
     * @return the [ValidationErrorType] if invalid, null if valid.
     */
    private fun validateQuestion(): ValidationErrorType? {
        // The length check runs only for non-blank text, so an image-only question with empty text
        // skips it. The length is taken after trimming; for example, "  what is?  " trims to 8
        // characters and is too short against the minimum of 10.
        if (binding.questionText.text?.trim()?.isNotBlank() == true) {
            // Surrounding spaces do not count toward the minimum.
            if (binding.questionText.text?.trim()!!.length < MIN_QUESTION_LENGTH) {
                // A too-short text is reported before a missing subject, because it is checked
                // first.
                return ValidationErrorType.QUESTION_TOO_SHORT
            }
        }

        // With valid text or none, a missing subject is reported next.
        if (subjectSelection == null) {
            return ValidationErrorType.COURSE_ID_INVALID
        }

        // Blank text is acceptable only when an image is attached.
        if (binding.questionText.text?.trim()?.isBlank() == true && newQuestionViewModel.attachedImage == null) {
            return ValidationErrorType.NO_IMAGE_OR_MESSAGE
        }

        // null means the form passed every check.
        return null
    }

    /**
     * Update the activation state for the buttonPost ImageButton.
     */
    private fun updatePostButton() {
        // Sets the activated (highlighted) look rather than enabled, so a tap still runs
        // validation. The raw, untrimmed length is used, so spaces alone activate the button and
        // validation then reports them.
        if (_binding != null) {
                // The button needs a subject plus either some text or an attached image.
                binding.buttonPost.isActivated =
                    subjectSelection != null && ((binding.questionText.text?.length ?: 0) > 0 || newQuestionViewModel.attachedImage != null)
        }
    }

    /**
     * If the user is fetching data, dialog should lock accordingly.
     *
     * @param isFetching is the data being fetched
     */
    internal fun handleFetchVisibility(isFetching: Boolean?) {
        // The LiveData may hold null before anything is set, and that value is ignored.
        if (isFetching == null) {
            return
        }
        // While fetching, a full overlay keeps the screen on and every input, including the close
        // button, is disabled, so the form cannot change mid-request.
        if (isFetching) {
            binding.progressOverlay.keepScreenOn = true
            binding.progressOverlay.visibility = View.VISIBLE
            binding.buttonClose.isEnabled = false
            binding.buttonPickSubject.root.isEnabled = false
            binding.buttonGallery.isEnabled = false
            binding.buttonCamera.isEnabled = false
            binding.questionText.isEnabled = false
            binding.buttonPost.isEnabled = false
            // The highlight is cleared too, so the button looks inactive while locked.
            binding.buttonPost.isActivated = false
        } else {
            binding.progressOverlay.keepScreenOn = false
            binding.progressOverlay.visibility = View.GONE
            binding.buttonClose.isEnabled = true
            binding.buttonPickSubject.root.isEnabled = true
            // Gallery and camera stay disabled while an image is attached, matching
            // attachBitmapToDialog, so only one image can be attached.
            binding.buttonGallery.isEnabled = newQuestionViewModel.attachedImage == null
            binding.buttonCamera.isEnabled = newQuestionViewModel.attachedImage == null
            binding.questionText.isEnabled = true
            // Post is re-enabled, and its highlight is recomputed from the current form state.
            binding.buttonPost.isEnabled = true
            updatePostButton()
        }
    }

    /**
     * The selection is stored before the picker is dismissed, because the picker's dismiss
     * listener closes this dialog when no subject is set.
     */
    private fun subjectSelected(curriculum: PaginatedCurriculumQuery.Curriculum) {
        if (isAdded && _binding != null) {
            subjectSelection = curriculum
            // Refreshes the subject button with the chosen title, icon and colors.
            setSubjectButton(subjectSelection)
            updatePostButton()
            // The picker is closed with state loss allowed, since the selection may arrive at any
            // time.
            subjectSelectDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Maps the query's id to a local Curriculum for its icon and colors. An id with no match is
     * shown the same as no selection. The arrow is hidden in every case.
     */
    private fun setSubjectButton(curriculum: PaginatedCurriculumQuery.Curriculum?) {
        // Null whenever the curriculum is null, its id is null, or fromId finds no match for the
        // id.
        val curriculumSafe = curriculum?.id?.let { Curriculum.fromId(it) }
        if (curriculumSafe != null) {
            // The title comes from the query object, and the icon and colors from the mapped
            // Curriculum.
            binding.buttonPickSubject.subjectTitle.setText(curriculum!!.title)
            binding.buttonPickSubject.subjectTitle.visibility = View.VISIBLE
            binding.buttonPickSubject.subjectImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    curriculumSafe.drawableResId
                )
            )
            binding.buttonPickSubject.subjectImage.visibility = View.VISIBLE
            // The background tint comes from the curriculum's background color resource.
            binding.buttonPickSubject.subjectImage.backgroundTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    curriculumSafe.backgroundColorResId
                )
            // The icon is tinted with a single color taken from the curriculum's color resource.
            val tintColor = ContextCompat.getColor(requireContext(), curriculumSafe.colorResId)
            ImageViewCompat.setImageTintList(
                binding.buttonPickSubject.subjectImage,
                ColorStateList.valueOf(tintColor)
            )
        } else {
            // The title is removed from layout, while the icon becomes INVISIBLE and keeps its
            // space.
            binding.buttonPickSubject.subjectTitle.visibility = View.GONE
            binding.buttonPickSubject.subjectImage.visibility = View.INVISIBLE
        }
        // The arrow is hidden whether or not a subject is set.
        binding.buttonPickSubject.subjectArrow.visibility = View.GONE
    }

    /**
     * Show the [NewQuestionCameraDialog].  If for some reason the Camera cannot load,
     * then a GET_CONTENT image picker is shown instead.
     */
    private fun promptCameraPicker() {
        // Cropper data is cleared before the camera opens, so a stale crop from an earlier attempt
        // cannot be attached.
        if (isAdded && _binding != null) {
            // Clear the cropper data
            newQuestionViewModel.clearCropperData()
            // If the camera dialog throws while showing, the gallery picker is used instead, so
            // the user still has a way to attach.
            try {
                newQuestionCameraDialog =
                    NewQuestionCameraDialog.display(parentFragmentManager, object : NewQuestionCropperCompleteClickListener {
                        override fun onCroppedImageSelected() {
                            handleCroppedImageSelection()
                        }
                    })
            } catch (exception: Exception) {
                Log.e(TAG, "Failure", exception)
                // The fallback opens the system image picker.
                promptImagePicker()
            }
        }
    }

    /** Show the Image Picker for getting the attached image. */
    private fun promptImagePicker() {
        // Ignored when the view is gone, since the picker result needs a live fragment.
        if (isAdded && _binding != null) {
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            // Clear the cropper data
            newQuestionViewModel.clearCropperData()

            // An ACTION_GET_CONTENT request limited to image MIME types. The result is handled by
            // galleryIntentLauncher.
            val intent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
            // The result is handled by galleryIntentLauncher's callback above.
            galleryIntentLauncher.launch(intent)
        }
    }

    /** Call this when we are ready to start the upload for data extraction. */
    internal fun lookupImageInformation() {
        // Locks the form before any async work. Every later path either posts or calls
        // setDataFetching(false).
        newQuestionViewModel.setDataFetching(true)

        // Without an attached image or processed image data there is nothing to upload, so this
        // goes straight to checkImageUploadStatus, which reports the failure when either of its
        // required values is missing.
        if (newQuestionViewModel.attachedImage == null || newQuestionViewModel.mathPixData == null) {
            checkImageUploadStatus()
        } else {
            // Only requests a transfer utility. The upload itself starts when the transferData
            // observer in onCreateView receives it.
            AWSTSUtil.createTransferUtilityAsyncTask(requireContext())
        }
    }

    /**
     * The image upload is asynchronous.  To resume functionality, the image upload will call this
     * method when it is complete.  Depending on if we have uploaded the image, and processed
     * the image data, then we may also submit the question as well.
     */
    private fun checkImageUploadStatus(exceptionThrown: Throwable? = null) {
        // Every upload outcome first detaches the listener and stops the transfer service,
        // whatever happens next.
        uploadObserver?.cleanTransferListener()
        AWSTSUtil.stopTSService(requireContext())
        if (isAdded && _binding != null) {
            // Without a user no input can be built, so the dialog just closes.
            if (mainViewModel.user == null) {
                dismiss()
                return
            }
            // Both the processed image data and a non-blank upload key are required. If either is
            // missing, the form unlocks and shows an error.
            if (newQuestionViewModel.mathPixData == null || imageUploadUrl.isNullOrBlank()
            ) {
                newQuestionViewModel.setDataFetching(false)
                // An OutOfMemoryError gets a specific too-large message; any other failure, or
                // none, gets the generic processing message.
                val errorStringResId = if (exceptionThrown is OutOfMemoryError) {
                    R.string.error_image_too_large
                } else {
                    R.string.error_image_attach_processing
                }
                SnackBarUtil.alertSnackbar(requireContext(), binding.root, errorStringResId)
                return
            }

            // The subject is checked again because it can be null by now. If it is, the button is
            // reset and the user must pick a subject again.
            if (subjectSelection?.id.isNullOrBlank()) {
                newQuestionViewModel.setDataFetching(false)
                setSubjectButton(null)
                updatePostButton()
                SnackBarUtil.alertSnackbar(
                    requireContext(),
                    binding.root,
                    R.string.error_missing_curriculum
                )
                return
            }

            // Builds the image input with the uploaded key, not a full URL, plus the processed
            // image data.
            val inputQuestion = packageAskQuestionInputWithImage(
                mainViewModel.user?.id!!.toInt(),
                binding.questionText.text?.trim().toString(),
                subjectSelection?.id!!.toInt(),
                imageUploadUrl!!,
                newQuestionViewModel.mathPixData!!
            )
            // Success hands off to the same mutation path as text-only questions.
            newQuestionPost(inputQuestion)
        }
    }

    /**
     * Compresses the attached bitmap to JPEG in a cache temp file, uploads it under a random UUID
     * key, and reports completion or error through checkImageUploadStatus.
     */
    private fun uploadWithTransferUtility(imageForUpload: Bitmap, transferUtility: TransferUtility) {
        // Starts the transfer service before the upload; checkImageUploadStatus stops it on every
        // outcome.
        AWSTSUtil.startTSService(requireContext())

        // create the file name and the temporary file for the upload
        val s3ImageName = UUID.randomUUID().toString() + ".jpg"
        // The JPEG quality is read from an integer resource.
        val byteStream = ByteArrayOutputStream()
        imageForUpload.compress(Bitmap.CompressFormat.JPEG, resources.getInteger(R.integer.aws_jpg_image_quality), byteStream)
        val bitmapByteArray: ByteArray = byteStream.toByteArray()
        val file =
            File.createTempFile("AWS", ".jpg", requireContext().cacheDir)
        file.createNewFile()
        // A write failure passes the exception on, so an OutOfMemoryError thrown here is not
        // caught, while other exceptions get the generic message.
        try {
            val fos = FileOutputStream(file)
            fos.write(bitmapByteArray)
            fos.close()
        } catch (exception: Exception) {
            val error = exception.message ?: exception.toString()
            Log.e(TAG, error, exception)
            imageUploadUrl = null
            checkImageUploadStatus(exception)
            return
        }

        // The returned observer is kept so the listener can be detached later by
        // checkImageUploadStatus and onDestroyView.
        uploadObserver = transferUtility.upload(
            "com.velmerel/ask_images",
            s3ImageName,
            file
        )
        // The listener drives the rest of the image post: COMPLETED stores the key and continues,
        // and an error clears it and shows the failure.
        uploadObserver?.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only the COMPLETED state continues the post. Other states are ignored here.
                if (TransferState.COMPLETED == state) {
                    Log.d(TAG, "FILE UPLOADED: $s3ImageName")
                    imageUploadUrl = s3ImageName
                    checkImageUploadStatus()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Progress as a whole percentage; for example, 512 of 2048 bytes gives 25.
                val percentage = (bytesCurrent.toFloat() / bytesTotal * 100).toInt()
                Log.d(
                    TAG,
                    "ID:" + id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " + percentage + "%"
                )
            }

            // An error clears the key, so checkImageUploadStatus takes its error branch and
            // unlocks the form.
            override fun onError(id: Int, ex: Exception) {
                Log.e("EditProfileFragment", "ID:$id", ex)
                imageUploadUrl = null
                checkImageUploadStatus()
            }
        })

        // Covers a transfer that is already complete when this is reached, by continuing the same
        // way as the COMPLETED callback.
        val state = TransferState.COMPLETED
        uploadObserver?.apply {
            if (state == this.state) {
                Log.d(TAG, "FILE UPLOADED: $s3ImageName")
                imageUploadUrl = s3ImageName
                checkImageUploadStatus()
            }
        }

        // Logs the transfer counters at the time the listener was attached.
        Log.d(TAG, "Bytes Transferred: " + uploadObserver?.bytesTransferred)
        Log.d(TAG, "Bytes Total: " + uploadObserver?.bytesTotal)
    }

    /**
     * Create a [Bitmap] image from the given [Uri] for the new question dialog.
     *
     * @param newImageUri the new image to create a [Bitmap] for attachment
     * @return the created [Bitmap]
     */
    private fun createBitmapFromUri(newImageUri: Uri?): Bitmap? {
        // A null Uri returns null, which callers treat as an image that cannot be decoded.
        if (newImageUri == null) {
            return null
        }

        // Decoding is delegated to BitmapLoaderUtil through the content resolver, and its result
        // is returned unchanged.
        return BitmapLoaderUtil.loadBitmap(requireContext().contentResolver, newImageUri)
    }

    /**
     * Resize the Bitmap image to be the largest aspect-ratio preserved dimensions for the given
     * image.
     *
     * @param image the image to resize
     * @param maxWidth the max width for the image
     * @param maxHeight the max height for the image
     * @return the [Bitmap] to work with
     */
    private fun resizeBitmap(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // Fits the image inside the box while keeping its aspect ratio; images smaller than the
        // box are scaled up as well. For a 1920x1920 box, a 4000x3000 image becomes 1920x1440 and
        // a 3000x4000 image becomes 1440x1920. A non-positive limit returns the original.
        if (maxHeight > 0 && maxWidth > 0) {
            // RATIO
            val ratioBitmap = image.width.toFloat() / image.height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
            var finalWidth = maxWidth
            var finalHeight = maxHeight
            // A box that is relatively wider than the image means height is the limiting side, so
            // the width is derived from the height.
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                // Otherwise width is the limiting side, and the height is derived from it.
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }

            // Filtering is enabled for smoother scaling.
            return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
        }
        return image
    }

    /**
     * Attach the given image to the dialog.
     *
     * If the image is valid, then enable the preview, and change the layout
     * appropriately.  The image will be recreated at the selected reduced size, then set as
     * the [NewQuestionViewModel.attachedImage].
     *
     * If the image is invalid, then inform the user with a Snackbar.
     *
     * @param bitmap the new attached image
     * @param newImageUri the attachment [Uri] if present
     */
    @Suppress("DEPRECATION")
    private fun attachBitmapToDialog(bitmap: Bitmap?, newImageUri: Uri?) {
        // A failed decode clears any selection and shows an error, then still refreshes the post
        // button.
        if (bitmap == null) {
            newQuestionViewModel.selectedImageUri = null
            newQuestionViewModel.attachedImage = null
            SnackBarUtil.alertSnackbar(
                requireContext(),
                binding.root,
                R.string.error_image_attach_processing
            )
        } else {
            // The preview dialog later opens this Uri, not the resized bitmap.
            newQuestionViewModel.selectedImageUri = newImageUri

            // The stored attachment is always the resized bitmap, capped at
            // BMP_RESIZE_DIMENSION_MAX on its longer side.
            newQuestionViewModel.attachedImage =
                resizeBitmap(
                    bitmap,
                    BMP_RESIZE_DIMENSION_MAX,
                    BMP_RESIZE_DIMENSION_MAX
                )
            // The bitmap is set directly first, then Coil loads the same bitmap into the view at
            // its own size, filling the bounds.
            binding.questionImage.setImageBitmap(newQuestionViewModel.attachedImage)
            val imageView = binding.questionImage
            val data = newQuestionViewModel.attachedImage
            // Uses the shared Coil image loader for the view's context.
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(data)
                .target(imageView)
                .size(newQuestionViewModel.attachedImage!!.width, newQuestionViewModel.attachedImage!!.height)
                .scale(Scale.FILL)
                .placeholder(R.drawable.video_preview_blank_background)
                .error(R.drawable.video_preview_blank_background)
                .build()
            // The Coil request is enqueued and loads asynchronously.
            imageLoader.enqueue(request)
            // Shows the attachment strip that holds the preview and the detach control.
            binding.questionImageContents.visibility = View.VISIBLE
            // For the EditText, add a margin to its bottom to increase its height based for the Container
            val layoutParams = binding.questionText.layoutParams as LinearLayout.LayoutParams
            // The bottom margin grows to the attachment-bar height so the text field is not
            // covered by the preview strip.
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                resources.getDimensionPixelSize(R.dimen.ask_question_bottom_nav_bar_attachment_height)
            )
            binding.questionText.layoutParams = layoutParams
            // Gallery and camera are disabled while an image is attached; clearAttachedImage and
            // handleFetchVisibility follow the same rule.
            binding.buttonGallery.isEnabled = false
            binding.buttonCamera.isEnabled = false
        }
        // Runs on both branches, because an attached or cleared image changes whether Post can
        // activate.
        updatePostButton()
    }

    /**
     * Clear the attached image from the Ask Question dialog.
     */
    private fun clearAttachedImage() {
        // Reverses attachBitmapToDialog: the margin goes back to the regular bar height, the
        // attach buttons are re-enabled, the image state is cleared, and the strip is hidden.
        if (isAdded && _binding != null) {
            // Reset the bottom margin of the question Text to the regular nav bar height
            val layoutParams = binding.questionText.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                resources.getDimensionPixelSize(R.dimen.ask_question_bottom_nav_bar_height)
            )
            // The changed layout params must be assigned back for the new margin to take effect.
            binding.questionText.layoutParams = layoutParams
            binding.buttonGallery.isEnabled = true
            binding.buttonCamera.isEnabled = true

            // Both the Uri and the bitmap are cleared, so validation and the preview see no
            // attachment.
            newQuestionViewModel.selectedImageUri = null
            newQuestionViewModel.attachedImage = null
            binding.questionImageContents.visibility = View.GONE

            // Removing the image may deactivate Post if there is no text.
            updatePostButton()
        }
    }

    /**
     * Cropper preview dialog is complete.  If the image is valid, then show it as the new image
     * attachment.
     */
    internal fun handleCroppedImageSelection() {
        // Both the camera and crop dialogs are dismissed, since either may have reported the crop,
        // and the image is read from the shared croppedImageUri.
        if (isAdded && _binding != null) {
            newQuestionCameraDialog?.dismissAllowingStateLoss()
            newQuestionCropDialog?.dismissAllowingStateLoss()

            // If no cropped Uri was stored, nothing is attached and no error is shown.
            newQuestionViewModel.croppedImageUri?.also {
                attachBitmapToDialog(
                    createBitmapFromUri(
                        newQuestionViewModel.croppedImageUri
                    ),
                    newQuestionViewModel.croppedImageUri
                )
            }
        }
    }

    /** Perform the Post question mutation process for this dialog */
    private fun newQuestionPost(inputQuestion: AskQuestionInput) {
        // Logged when a post starts, for both the text-only and the image path.
        Log.d(TAG, "Clicked Post!")

        // Locks the form for the duration of the mutation.
        newQuestionViewModel.setDataFetching(true)
        // Runs on the fragment's lifecycle scope, and the job is kept so onDestroyView can cancel
        // it.
        newQuestionMutation = lifecycleScope.launch {
            // Any exception is turned into a null response, so the error branch below handles it.
            var response: ApolloResponse<AskQuestionMutation.Data>? = try {
                newQuestionViewModel.mutateAskQuestion(inputQuestion)
            } catch (exception: Exception) {
                Log.e(TAG, "Failure", exception)
                null
            }

            // Two things can happen.  Either it failed or it worked. If it failed, then show
            // a snackbar to tell the user. If it worked, then show the success dialog.
            if (isAdded && _binding != null) {
                // Skips UI updates if the job was cancelled while the request was in flight.
                if (newQuestionMutation?.isActive == true) {
                    newQuestionViewModel.setDataFetching(false)
                    // Success requires no GraphQL errors and a returned question. Anything else
                    // falls through to the retry message.
                    if (response != null && !response.hasErrors()) {
                        val question = response.data?.askQuestion?.question
                        if (question != null) {
                            // A successful post shows the success dialog and skips the retry
                            // message.
                            showAskSuccessDialog(QaQuestion(question))
                            return@launch
                        }
                    }

                    // Reached on a null response, GraphQL errors, or a response with no question.
                    SnackBarUtil.alertSnackbar(
                        requireContext(),
                        binding.root,
                        R.string.error_try_again
                    )
                }
            }
        }
    }

    /** This will show the [QuestionAskedDialog]; when it is dismissed the new question is reported to the listener */
    private fun showAskSuccessDialog(newQuestion: QaQuestion) {
        // The success dialog is shown only when the fragment is resumed, and a second copy is not
        // shown while one is visible. The listener learns of the new question only when that
        // dialog is dismissed.
        if (isAdded && _binding != null) {
            lifecycleScope.launchWhenResumed {
                // A missing or hidden dialog allows a new one to be shown.
                if (questionAskedDialog == null || !questionAskedDialog?.isVisible!!) {
                    val askedDialog = QuestionAskedDialog.display(parentFragmentManager)
                    questionAskedDialog = askedDialog
                    // The new question is reported to the listener only when the success dialog
                    // closes, and only if this view still exists.
                    questionAskedDialog?.setOnDismissListener {
                        if (isAdded && _binding != null) {
                            // The listener receives the question wrapped in QaQuestion.
                            newQuestionDialogClickListeners?.onNewQuestionPosted(newQuestion)
                        }
                    }
                }
            }
        }
    }
    // endregion Helpers

    // region Companion Object
    companion object {

        /** The tag to use in logs for identifying code in the console */
        private const val TAG = "NewQuestionDialogV1"

        /**
         * Minimum trimmed character count for question text when text is given.
         */
        private const val MIN_QUESTION_LENGTH = 10

        /**
         * Longest allowed side, in pixels, for the attached bitmap after resizing.
         */
        private const val BMP_RESIZE_DIMENSION_MAX = 1920

        /**
         * Creates the dialog with its listener and shows it under a fixed tag. The fragment
         * manager must be non-null, because it is force-unwrapped.
         */
        fun display(
            fragmentManager: FragmentManager?,
            clickListeners: NewQuestionDialogClickListeners
        ): NewQuestionDialogV1 {
            // The listener goes through the secondary constructor, which is the only way it gets
            // set.
            return NewQuestionDialogV1(clickListeners).apply {
                fragmentManager!!.run {
                    // Shown under a fixed tag.
                    show(this, "NewQuestionDialogV1")
                }
            }
        }
    }
    // endregion Companion Object

    private enum class ValidationErrorType {
        /**
         * No subject was selected.
         */
        COURSE_ID_INVALID,
        /**
         * The trimmed text is non-blank but shorter than MIN_QUESTION_LENGTH.
         */
        QUESTION_TOO_SHORT,
        /**
         * The text is blank and no image is attached.
         */
        NO_IMAGE_OR_MESSAGE
    }
}
