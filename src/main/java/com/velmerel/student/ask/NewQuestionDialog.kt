/*
 * Runs a full-screen dialog where a student writes a question, picks a subject and can attach a
 * camera or gallery image before posting. A text-only question is packaged at once and handed to
 * the listener. A question with an image goes through a chain of steps. First BitmapToPNGUtil
 * encodes the bitmap, then NewQuestionViewModel.postProcessImage processes the encoded string,
 * then AWSTSUtil builds a TransferUtility, and finally a JPEG copy is uploaded to S3. Each step
 * reports back through a shared LiveData observed in onCreateView, and every end of the chain,
 * success or failure, lands in checkImageUploadStatus. While the chain runs,
 * AskViewModel.dataFetching locks the controls, and onDestroyView must unwind the shared holders
 * and the pending job.
 */
package com.velmerel.student.ask

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import coil.load
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.apollographql.apollo3.api.Optional
import com.velmerel.student.MainViewModel
import com.velmerel.student.PaginatedCurriculumQuery.Curriculum
import com.velmerel.student.R
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.databinding.DialogAskQuestionBinding
import com.velmerel.student.type.AskQuestionInput
import com.velmerel.student.general.ui.EmojiExcludeInputFilter
import com.velmerel.student.general.ui.NoNewlineInputFilter
import com.velmerel.student.util.AWSTSUtil
import com.velmerel.student.util.BitmapToPNGUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewQuestionDialog : DialogFragment {

    /**
     * mainViewModel supplies the user, the curriculum and the nav bar flag; askViewModel is scoped
     * to the ask_graph navigation graph and holds the dataFetching flag that locks the UI.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val askViewModel: AskViewModel by hiltNavGraphViewModels(R.id.ask_graph)
    private val newQuestionViewModel: NewQuestionViewModel by activityViewModels()

    private var _binding: DialogAskQuestionBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView; checkImageUploadStatus
     * checks isAdded before using it.
     */
    private val binding get() = _binding!!

    /**
     * imageProcessScope runs on the main dispatcher, so launched bodies can touch views directly;
     * dataFetch keeps the latest launched job so onDestroyView can cancel it and
     * processImageWithMathPix can test whether it is still alive.
     */
    private val imageProcessJob = Job()
    private val imageProcessScope = CoroutineScope(Dispatchers.Main + imageProcessJob)
    private var dataFetch: Job? = null

    private lateinit var getImageDialog: AlertDialog

    private var newQuestionPostClickListener: NewQuestionPostClickListener? = null

    private var subjectSelectDialog: SubjectSelectDialog? = null
    /**
     * Holds the id of the chosen Curriculum, parsed with toInt only when the input is packaged;
     * null means no subject is chosen, and that blocks validation and post activation.
     */
    private var subjectIdSelection: String? = null

    /**
     * mathPixData is set only by a successful processing response, and imageUploadUrl only once S3
     * reports COMPLETED; checkImageUploadStatus posts only when both are present.
     */
    private var attachedImage: Bitmap? = null
    private var mathPixData: ProcessImageResponse? = null

    private var uploadObserver: TransferObserver? = null
    internal var imageUploadUrl: String? = null

    /**
     * Gets images from both the camera and the picker; a result that is not RESULT_OK changes
     * nothing, so any earlier attachment stays.
     */
    private val imageResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A picker returns a content uri, while a capture intent without an output uri returns
            // a small bitmap in the "data" extra, handled in the else branch.
            val uri = result?.data?.data
            var bitmap: Bitmap? = null
            if (uri != null) {
                // ImageDecoder exists only from API 28, so older devices use the deprecated
                // MediaStore call; in both paths a decode exception yields a null bitmap.
                if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.P) {
                    bitmap = try {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    bitmap = try {
                        val source = ImageDecoder.createSource(requireContext().contentResolver, uri!!)
                        ImageDecoder.decodeBitmap(source)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (bitmap != null) {
                    Log.d(TAG, "Got an image with path: $uri")
                }
            } else {
                val extras = result?.data?.extras
                bitmap = extras?.get("data") as Bitmap?
                if (bitmap != null) {
                    Log.d(TAG, "Got an image from camera!")
                }
            }
            // On success the text field shrinks to the attachment line count to make room for the
            // preview, and the button is relabelled to change the image. On failure any earlier
            // attachment is dropped. In both cases post activation is recomputed.
            if (bitmap != null) {
                this.attachedImage = bitmap
                binding.questionText.setLines(resources.getInteger(R.integer.ask_question_text_with_attachment_line_max))
                binding.questionImage.setImageBitmap(bitmap)
                binding.questionImage.visibility = View.VISIBLE
                binding.buttonAttachImage.text = getString(R.string.ask_new_question_dialog_change_image)
            } else {
                this.attachedImage = null
                SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_image_attach_processing)
            }
            updatePostButton()
        }
    }

    /**
     * Shows the camera/gallery chooser only if every requested permission was granted; otherwise
     * it opens the content picker directly, which needs no camera permission.
     */
    private val permReqLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResults ->
        val allGranted = permissionResults.entries.all {
            it.value
        }
        if (allGranted) {
            getImageDialog.show()
        } else {
            promptImagePicker()
        }
    }

    /**
     * A dialog created through this constructor has no listener, so onCreateView takes the
     * invalid-state branch and dismisses itself.
     */
    constructor() : super()

    constructor(listener: NewQuestionPostClickListener) : this() {
        this.newQuestionPostClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies the full-screen dialog theme; onStart also stretches the window to match the
        // parent.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DialogAskQuestionBinding.inflate(inflater)

        // These integer resources are passed to Coil as the decode size of the profile picture.
        val height = requireContext().resources.getInteger(R.integer.question_educator_small_height)
        val width = requireContext().resources.getInteger(R.integer.question_educator_small_width)

        // Built once per view and reused by every attach click; onDestroyView dismisses it if it
        // is still showing.
        getImageDialog = createGetImageDialog()

        // Each change of the fetching flag locks or unlocks the controls through
        // handleFetchVisibility.
        askViewModel.dataFetching.observe(viewLifecycleOwner, ::handleFetchVisibility)

        val user = mainViewModel.user
        // Both a signed-in user and a post listener are required; without either, the dialog
        // dismisses itself and shows a try-again snackbar.
        if (user != null && newQuestionPostClickListener != null) {
            binding.userName.text = FormatterUtil.formatNameCapitalize(user.firstName, user.lastName)
            val picURI = user.profilePic
            // A null or blank URL shows the default account icon directly; a failed load shows the
            // same icon as its error drawable.
            if (!picURI.isNullOrBlank()) {
                binding.userImage.load(picURI) {
                    size(width, height)
                    placeholder(R.drawable.question_educator_small_background)
                    error(R.drawable.ic_account_circle_gray_40dp)
                }
            } else {
                binding.userImage.load(R.drawable.ic_account_circle_gray_40dp)
            }
            // Requires mainViewModel.curriculum to be loaded. The current selection is passed so
            // the picker can mark it, and the choice comes back through subjectSelected.
            binding.buttonPickSubject.setOnClickListener(SingleDelayedClickListener(function = {
                Log.d(TAG, "Clicked subject select picker")
                KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
                val curriculum = mainViewModel.curriculum!!
                subjectSelectDialog = SubjectSelectDialog.display(parentFragmentManager, curriculum, subjectIdSelection, object : SubjectSelectClickListener {
                    override fun onSubjectSelect(curriculum: Curriculum) {
                        subjectSelected(curriculum)
                    }
                })
            }))
            // Hides the keyboard first, then shows the chooser if camera permission is held, and
            // otherwise asks for it through permReqLauncher.
            binding.buttonAttachImage.setOnClickListener(SingleDelayedClickListener(function = {
                Log.d(TAG, "Clicked attach image button")
                KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    getImageDialog.show()
                }
                activity?.let {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        getImageDialog.show()
                    } else {
                        permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                }
            }))
            // Keep newlines and emoji out of the question text
            binding.questionText.apply {
                // Appends to the filters already on the field, such as any set by the layout,
                // instead of replacing them.
                val currFilters = filters.toMutableList()
                currFilters.add(NoNewlineInputFilter())
                currFilters.add(EmojiExcludeInputFilter())
                filters = currFilters.toTypedArray()
            }
            // Any key-down event or the IME send action triggers the post button's click, so the
            // same validation runs. Returning true consumes the event.
            binding.questionText.setOnEditorActionListener { _, actionId, event ->
                if ((event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEND) {
                    binding.buttonPost.callOnClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            binding.questionText.requestFocus()
            KeyboardUtil.showKeyboard(requireActivity())

            // Each text change recomputes post activation, so the button's look follows the field
            // as the user types.
            binding.questionText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable) {}
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    updatePostButton()
                }
            })

            // The click re-validates even when the button looks active. The subjectIdSelection!!
            // on the text-only path holds because validation rejects a null subject.
            binding.buttonPost.setOnClickListener(SingleDelayedClickListener(function = {
                KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
                val error = validateQuestion()
                if (error == null) {
                    if (attachedImage != null) {
                        // With an image attached, posting starts the chain instead of calling the
                        // listener; the listener is called later from checkImageUploadStatus.
                        dataFetch = imageProcessScope.launch {
                            lookupImageInformation()
                        }
                    } else {
                        newQuestionPostClickListener?.onNewQuestionPost(packageAskQuestionInputNoImage(user.id.toInt(), binding.questionText.text.toString(), subjectIdSelection!!.toInt()))
                    }
                } else {
                    // Maps each validation error to a message; the too-short text is formatted
                    // with MIN_QUESTION_LENGTH, for example 10.
                    val message = when (error) {
                        ValidationErrorType.COURSE_ID_INVALID -> resources.getString(R.string.error_missing_curriculum)
                        ValidationErrorType.QUESTION_TOO_SHORT -> resources.getString(R.string.error_question_too_short, MIN_QUESTION_LENGTH)
                        ValidationErrorType.NO_IMAGE_OR_MESSAGE -> resources.getString(R.string.error_missing_question)
                    }
                    SnackBarUtil.alertSnackbar(requireContext(), binding.root, message)
                }
            }))

            // Handles the result of the encoding step. A null or blank encoded string means
            // encoding failed: mathPixData is cleared and the encoding error is passed on, so an
            // OutOfMemoryError picks the too-large message. Otherwise processing is launched.
            BitmapToPNGUtil.bmp2pngData.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    val imageFileString = data.encodedString
                    if (imageFileString.isNullOrBlank()) {
                        this.mathPixData = null
                        checkImageUploadStatus(data.encodingError)
                    } else {
                        dataFetch = imageProcessScope.launch {
                            processImageWithMathPix(imageFileString)
                        }
                    }
                }
            }

            // Handles the result of the TransferUtility step. With a utility and an attachment,
            // the upload begins. A missing utility or a missing image clears the URL and ends the
            // chain through checkImageUploadStatus.
            AWSTSUtil.transferData.observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    val util = data.transferUtility
                    if (util != null) {
                        val image = attachedImage
                        if (image != null) {
                            uploadWithTransferUtility(image, util)
                        } else {
                            Log.e(TAG, "Failed to create/upload the transfer utility")
                            imageUploadUrl = null
                            checkImageUploadStatus()
                        }
                    } else {
                        Log.e(TAG, "Error processing the TransferUtility upload.", data.transferError)
                        imageUploadUrl = null
                        checkImageUploadStatus()
                    }
                }
            }
        } else {
            //Invalid state
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            dismiss()
        }

        // Returns true only for a back key-up while the chain is running, so the dialog cannot be
        // closed mid-upload; every other key gets default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && askViewModel.dataFetching.value == true
        }
    }

    override fun onDestroyView() {
        // Observers are removed before null is posted. LiveData hands its latest value to new
        // observers, so clearing the shared holders keeps a later dialog from receiving this one's
        // stale result.
        BitmapToPNGUtil.bmp2pngData.removeObservers(viewLifecycleOwner)
        BitmapToPNGUtil.bmp2pngData.postValue(null)
        BitmapToPNGUtil.destroyBMP2PNGAsyncTask()

        // Releasing the transfer listener and stopping the service keeps upload callbacks away
        // from a destroyed view.
        uploadObserver?.cleanTransferListener()
        AWSTSUtil.stopTSService(requireContext())
        AWSTSUtil.transferData.removeObservers(viewLifecycleOwner)
        AWSTSUtil.transferData.postValue(null)
        AWSTSUtil.destroyTransferUtilityAsyncTask()


        // Cancelling the job and nulling dataFetch make processImageWithMathPix's liveness check
        // fail, so a late response does not touch the view.
        dataFetch?.let { df ->
            if (!df.isCancelled) {
                df.cancel()
                dataFetch = null
            }
        }

        val image = getImageDialog
        if (image.isShowing) {
            image.dismiss()
        }

        // Listeners are cleared and the binding is released last, after every step above that
        // reads it.
        dialog?.setOnKeyListener(null)
        binding.buttonClose.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        //Set up sizing for dialog
        dialog?.let { dialog ->
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal, including the invalid-state one in onCreateView, makes the nav bar
        // clickable again.
        mainViewModel.setNavBarClickable(true)
        super.onDismiss(dialog)
    }

    /**
     * Text-only input leaves imageUrl, ocrText and confidence unset; courseId is a non-null Int,
     * so its Optional is always present.
     */
    private fun packageAskQuestionInputNoImage(studentId: Int, description: String, courseId: Int): AskQuestionInput {
        return AskQuestionInput(
                studentId = studentId,
                text = description,
                courseId = Optional.presentIfNotNull(courseId)
        )
    }

    /**
     * The uploaded object key is sent in imageUrl. A null description becomes an empty string, so
     * an image-only question can be posted.
     */
    private fun packageAskQuestionInputWithImage(studentId: Int, description: String?, courseId: Int, imageURL: String?, processImageResponse: ProcessImageResponse): AskQuestionInput {
        // ocrText and confidence come from the processing response; null fields become absent
        // Optionals rather than explicit nulls.
        return AskQuestionInput(
                studentId = studentId,
                text = description ?: "",
                imageUrl = Optional.presentIfNotNull(imageURL),
                courseId = Optional.presentIfNotNull(courseId),
                ocrText = Optional.presentIfNotNull(processImageResponse.text),
                confidence = Optional.presentIfNotNull(processImageResponse.confidence)
        )
    }

    /**
     * Checks run in this order. For example, "what is x" (9 characters) returns QUESTION_TOO_SHORT
     * even with no subject chosen. Empty text with an image and a subject returns null. Empty text
     * with no image returns NO_IMAGE_OR_MESSAGE only once a subject is set.
     */
    private fun validateQuestion(): ValidationErrorType? {
        if (binding.questionText.text?.isNotEmpty() == true && binding.questionText.text?.length!! < MIN_QUESTION_LENGTH) {
            return ValidationErrorType.QUESTION_TOO_SHORT
        }
        if (subjectIdSelection == null) {
            return ValidationErrorType.COURSE_ID_INVALID
        }
        if (binding.questionText.text?.isEmpty() == true && attachedImage == null) {
            return ValidationErrorType.NO_IMAGE_OR_MESSAGE
        }
        return null
    }

    private fun updatePostButton() {
        // Drives only the activated look of the button, not whether it is clickable. It needs a
        // subject plus text or an image, matching the checks in validateQuestion apart from the
        // length check.
        binding.buttonPost.isActivated = subjectIdSelection != null && (binding.questionText.text?.isNotEmpty() == true || attachedImage != null)
    }

    /**
     * A null value is ignored. True shows the overlay, keeps the screen on and disables every
     * input. False re-enables the inputs and recomputes activation instead of forcing it on.
     */
    private fun handleFetchVisibility(visible: Boolean?) {
        if (visible == null) {
            return
        }
        if (visible) {
            binding.progressOverlay.keepScreenOn = true
            binding.progressOverlay.visibility = View.VISIBLE
            binding.buttonClose.isEnabled = false
            binding.buttonPickSubject.isEnabled = false
            binding.buttonAttachImage.isEnabled = false
            binding.questionText.isEnabled = false
            binding.buttonPost.isEnabled = false
            binding.buttonPost.isActivated = false
        } else {
            binding.progressOverlay.keepScreenOn = false
            binding.progressOverlay.visibility = View.GONE
            binding.buttonClose.isEnabled = true
            binding.buttonPickSubject.isEnabled = true
            binding.buttonAttachImage.isEnabled = true
            binding.questionText.isEnabled = true
            binding.buttonPost.isEnabled = true
            updatePostButton()
        }
    }

    /**
     * Called by the picker callback; it stores the id, shows the title on the button, refreshes
     * activation and closes the picker.
     */
    internal fun subjectSelected(curriculum: Curriculum) {
        subjectIdSelection = curriculum.id

        binding.buttonPickSubject.text = curriculum.title

        updatePostButton()

        subjectSelectDialog?.dismiss()
    }

    /**
     * Builds the chooser between taking a picture and picking an image; the order of options must
     * match the which indexes handled below.
     */
    private fun createGetImageDialog(): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        val options = ArrayList<Pair<Int, Int>>().apply {
            add(Pair(R.string.general_image_dialog_take_picture, android.R.drawable.ic_menu_camera))
            add(Pair(R.string.general_image_dialog_select_image, android.R.drawable.ic_menu_gallery))
        }
        // Overrides getView because the default adapter would print the Pair itself; each row
        // shows its string resource with its icon on the left.
        val adapter = object : ArrayAdapter<Pair<Int, Int>>(requireContext(), android.R.layout.select_dialog_item, options) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                val text = v.findViewById<TextView>(android.R.id.text1)
                text.text = getString(options.get(position).first)
                text.setTextColor(ContextCompat.getColor(context, R.color.scorpion))
                text.setCompoundDrawablesWithIntrinsicBounds(options.get(position).second, 0, 0, 0)
                text.compoundDrawablePadding = resources.getDimension(R.dimen.dialog_image_picker_text_padding).toInt()
                return v
            }
        }
        builder.setAdapter(adapter) { di, which ->
            when (which) {
                // The capture intent carries no output uri, so the result arrives as the small
                // "data" bitmap that imageResultLauncher reads.
                0 -> {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    imageResultLauncher.launch(intent)
                }
                1 -> {
                    promptImagePicker()
                }
            }
            di.dismiss()
        }
        return builder.create()
    }

    /**
     * Asks for any image type through ACTION_GET_CONTENT inside a system chooser; the result goes
     * to the same launcher as the camera.
     */
    private fun promptImagePicker() {
        val pickImageIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        val getImageIntent = Intent.createChooser(pickImageIntent, getString(R.string.general_image_dialog_take_picture))
        imageResultLauncher.launch(getImageIntent)
    }

    /**
     * First step of the image chain. The fetching flag is set before encoding starts, so the UI
     * locks at once. A missing image turns the flag off again and shows an error.
     */
    internal fun lookupImageInformation() {
        askViewModel.setDataFetching(true)
        val bitmap = this.attachedImage
        if (bitmap != null) {
            BitmapToPNGUtil.createBMP2PNGAsyncTask(bitmap, resources.getInteger(R.integer.mathpix_png_image_quality))
        } else {
            askViewModel.setDataFetching(false)
            SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_image_attach_processing)
        }
    }

    /**
     * The chain's single end point, called on every success and failure.
     */
    private fun checkImageUploadStatus(cause: Throwable? = null) {
        // The listener and service are released before the isAdded check, so cleanup happens even
        // after the fragment has detached.
        uploadObserver?.cleanTransferListener()
        AWSTSUtil.stopTSService(requireContext())

        if (!isAdded) {
            return
        }
        val processImageResponse = this.mathPixData
        val pictureURL = this.imageUploadUrl

        // A missing response or a missing upload key ends the fetch with an error. The message is
        // the too-large one only when the cause is an OutOfMemoryError.
        if (processImageResponse == null || pictureURL.isNullOrBlank()) {
            askViewModel.setDataFetching(false)
            SnackBarUtil.alertSnackbar(requireContext(), binding.root, if (cause is OutOfMemoryError) R.string.error_image_too_large else R.string.error_image_attach_processing)
        } else {
            // On success the fetching flag is left set and the input goes to the listener; the
            // user id and the subject id must both be non-null here.
            newQuestionPostClickListener?.onNewQuestionPost(
                packageAskQuestionInputWithImage(mainViewModel.user?.id!!.toInt(), binding.questionText.text.toString(), subjectIdSelection!!.toInt(), pictureURL, processImageResponse)
            )
        }
    }

    /**
     * Second step. Any exception from the request is logged and turned into a null response.
     */
    internal suspend fun processImageWithMathPix(encoded: String) {
        val requestResponse = try {
            newQuestionViewModel.postProcessImage(encoded)
        } catch (e: Exception) {
            Log.e(TAG, "Failure", e)
            null
        }

        // After the suspending call, dataFetch is null or cancelled if the view was destroyed, so
        // the function stops without touching the fragment.
        if (dataFetch?.isActive != true) {
            return
        }

        // Success needs a successful HTTP status and a non-null body; the body is stored before
        // the TransferUtility step starts, and anything else ends the chain.
        if (requestResponse?.isSuccessful == true && requestResponse.body() != null) {
            mathPixData = requestResponse.body()
            AWSTSUtil.createTransferUtilityAsyncTask(requireContext())
        } else {
            checkImageUploadStatus()
        }
    }

    /**
     * Final step. The service is started here and stopped in checkImageUploadStatus, which every
     * outcome reaches.
     */
    private fun uploadWithTransferUtility(bitmap: Bitmap, transferUtility: TransferUtility) {
        AWSTSUtil.startTSService(requireContext())

        // A random UUID key keeps each upload from overwriting another; once the upload completes,
        // this key becomes imageUrl.
        val uploadSavePath = UUID.randomUUID().toString() + ".jpg"

        val outputStream = ByteArrayOutputStream()
        // The upload is re-encoded as JPEG at the resource quality, separate from the PNG used for
        // processing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, resources.getInteger(R.integer.aws_jpg_image_quality), outputStream)
        val byteArray = outputStream.toByteArray()

        // The bytes go to a temp file in the cache directory, because upload takes a File.
        val awsFile = File.createTempFile("AWS", ".jpg", requireContext().cacheDir)
        awsFile.createNewFile()

        try {
            val fos = FileOutputStream(awsFile)
            fos.write(byteArray)
            fos.close()
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: e.toString(), e)
            // If the write fails, no upload is started and the failure ends the fetch with an error.
            imageUploadUrl = null
            checkImageUploadStatus(e)
            return
        }

        //Actually Do the upload.
        uploadObserver = transferUtility.upload("com.velmerel/ask_images", uploadSavePath, awsFile)
        // COMPLETED stores the key and finishes the chain; onError clears the key and ends the
        // chain with an error. Other states are ignored.
        uploadObserver?.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                if (TransferState.COMPLETED == state) {
                    // Handle a completed upload.
                    // Upload is successful
                    Log.d(TAG, "FILE UPLOADED: $uploadSavePath")
                    imageUploadUrl = uploadSavePath
                    checkImageUploadStatus()
                }
            }

            override fun onProgressChanged(id: Int, current: Long, total: Long) {
                // Handle in progress upload updates.
                Log.d(TAG, "ID:$id bytesCurrent: $current bytesTotal: $total " + (current.toFloat() / total * 100).toInt() + "%")
            }

            override fun onError(id: Int, ex: Exception) {
                // Handle errors.
                Log.e("EditProfileFragment", "ID:$id", ex)
                imageUploadUrl = null
                checkImageUploadStatus()
            }
        })

        // The upload may already have completed before the listener was attached
        if (TransferState.COMPLETED == uploadObserver?.state) {
            // Handle a completed upload.
            // Upload is successful
            Log.d(TAG, "FILE UPLOADED: $uploadSavePath")
            imageUploadUrl = uploadSavePath
            checkImageUploadStatus()
        }
        Log.d(TAG, "Bytes Transferred: " + uploadObserver?.bytesTransferred)
        Log.d(TAG, "Bytes Total: " + uploadObserver?.bytesTotal)
    }

    /**
     * Each value maps to one snackbar message in the post click handler.
     */
    private enum class ValidationErrorType {
        COURSE_ID_INVALID,
        QUESTION_TOO_SHORT,
        NO_IMAGE_OR_MESSAGE
    }

    companion object {

        private const val TAG = "NewQuestionDialog"

        private const val MIN_QUESTION_LENGTH = 10 //Question length must be at least 10 characters

        /**
         * The fragment manager must be non-null, or the !! throws. The dialog is shown under TAG
         * and returned so the caller can keep a reference.
         */
        fun display(fragmentManager: FragmentManager?, clickListener: NewQuestionPostClickListener): NewQuestionDialog {
            val dialog = NewQuestionDialog(clickListener)
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }
}
