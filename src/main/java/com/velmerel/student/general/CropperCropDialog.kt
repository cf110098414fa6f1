/*
 * Shows a full-screen dialog where the user crops an image, then routes the crop down one of two
 * paths. For either path, processCroppedImageData writes the crop as a JPEG into the cache
 * directory and records its URI and aspect ratio. The chat path passes them on through a deep
 * link. The solve path hands the bitmap to BitmapToImageUtil, whose encoded result comes back
 * through the bmp2ImageData observer. That observer launches processImageWithMathPix on the
 * main-thread scope. If the fragment is not resumed when that finishes, the outcome is parked in
 * pendingNavigationToResults and replayed by onResume; onDestroyView cancels the fetch and clears
 * the shared encoder state.
 */
package com.velmerel.student.general

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropException
import com.velmerel.student.MainActivity
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentCropperCropBinding
import com.velmerel.student.util.BitmapToImageUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class CropperCropDialog: Hilt_CropperCropDialog(), CropperCropInterface {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * late callbacks check _binding first.
     */
    protected var _binding: FragmentCropperCropBinding? = null
    protected val binding get() = _binding!!
    private var cropperErrorDialog: CropperErrorDialog? = null
    /**
     * Three states: null means nothing pending, true means navigate to results on resume, false
     * means show the processing error on resume.
     */
    private var pendingNavigationToResults: Boolean? = null
    /**
     * Also read by the back-key listener and by processImageWithMathPix to tell whether the
     * request is still wanted.
     */
    private var dataFetch: Job? = null
    private val imageProcessJob: CompletableJob = Job()
    /**
     * Runs on the main thread and is not tied to the view lifecycle, which is why onDestroyView
     * cancels dataFetch itself.
     */
    private val imageProcessScope = CoroutineScope(Dispatchers.Main + imageProcessJob)

    protected val mainViewModel: MainViewModel by activityViewModels()

    private var enableSolveUI = true
    /**
     * Passing false shows the progress overlay and locks every action button and the crop overlay
     * while work is in flight. The flag is stored even when the view is already gone.
     */
    private fun setEnableSolveUI(enable: Boolean) {
        if (_binding != null) {
            binding.progressOverlay.visibility = if (enable) View.GONE else View.VISIBLE
            binding.videoAnswerButton.isEnabled = enable
            binding.aceChatButton.isEnabled = enable
            binding.useButton.isEnabled = enable
            binding.buttonReset.isEnabled = enable
            binding.imageView.isShowCropOverlay = enable
        }
        enableSolveUI = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme; onViewCreated also stretches the window to match the
        // parent.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullFragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCropperCropBinding.inflate(inflater, container, false)

        binding.let { b ->
            b.backButton.setOnClickListener(DelayedClickListener {
                dismissNow()
            })
            // The video answer and use buttons deliberately share one handler.
            b.videoAnswerButton.setOnClickListener(DelayedClickListener {
                handleCropperFlowButton()
            })
            b.aceChatButton.setOnClickListener(DelayedClickListener {
                handleAceCropperFlowButton()
            })
            b.useButton.setOnClickListener(DelayedClickListener {
                handleCropperFlowButton()
            })
        }

        // Restored in onDestroyView only when shouldShowBottomNavBarOnDestroy agrees.
        if (shouldHideBottomNavBarOnCreate()) {
            mainViewModel.setNavBarClickable(false)
            mainViewModel.setNavBarVisibility(View.GONE)
        }

        BitmapToImageUtil.bmp2ImageData.observe(viewLifecycleOwner) { bmP2ImageData ->
            bmP2ImageData?.let {
                val encodedString = bmP2ImageData.encodedString
                // A blank string means encoding failed. An OutOfMemoryError gets the too-large
                // message, and any other error gets the processing message.
                if (encodedString.isNullOrBlank()) {
                    setEnableSolveUI(true)
                    val messageId = if(bmP2ImageData.encodingError is OutOfMemoryError) {
                        R.string.cropper_error_dialog_message_too_large
                    } else {
                        R.string.cropper_error_dialog_message_processing
                    }
                    showCropperErrorDialog(messageId)
                } else {
                    dataFetch = imageProcessScope.launch {
                        processImageWithMathPix(encodedString)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Swallow back presses while an image is still being processed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && dataFetch?.isActive == true) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // Without a source image there is nothing to crop, so loadFailure pops the back stack and
        // shows the general error.
        if (imageUri != null) {
            binding.imageView.setImageUriAsync(imageUri)
            binding.buttonReset.setOnClickListener(SingleDelayedClickListener {
                // Guarded because the click can arrive after the view has been torn down.
                if (isAdded && _binding != null) {
                    binding.imageView.resetCropRect()
                }
            })
            setEnableSolveUI(true)
        } else {
            loadFailure()
        }
    }

    override fun onDestroyView() {
        // A fetch that is already cancelled is left as is, and in that case dataFetch is not
        // nulled.
        dataFetch?.let { fetch ->
            if (!fetch.isCancelled) {
                fetch.cancel()
                dataFetch = null
            }
        }
        cropperErrorDialog?.let { fragment ->
            if (fragment.isVisible) {
                fragment.dismissAllowingStateLoss()
                cropperErrorDialog = null
            }
        }

        // LiveData replays its latest value to new observers, so posting null keeps the next
        // dialog instance from acting on this instance's encoded image.
        BitmapToImageUtil.bmp2ImageData.removeObservers(viewLifecycleOwner)
        BitmapToImageUtil.bmp2ImageData.postValue(null)
        BitmapToImageUtil.destroyBMP2ImageAsyncTask()
        _binding = null

        if (shouldShowBottomNavBarOnDestroy()) {
            mainViewModel.setNavBarClickable(true)
            mainViewModel.setNavBarVisibility(View.VISIBLE)
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Replays the result of a request that finished while the fragment was not resumed, then
        // clears the flag so it runs once.
        pendingNavigationToResults?.let { navWithResults ->
            if (navWithResults) {
                navigateToResults()
            } else {
                setEnableSolveUI(true)
                showCropperErrorDialog(R.string.cropper_error_dialog_message_processing)
            }
            pendingNavigationToResults = null
        }
    }

    private fun loadFailure() {
        findNavController().popBackStack()
        showCropperErrorDialog(R.string.cropper_error_dialog_message_general)
    }

    protected open fun handleCropperFlowButton() {
        logTappedSolveButton()
        processCroppedImageData(::handleSnapsolveCroppedImageBitmap)
    }

    private fun handleAceCropperFlowButton() {
        logTappedAceChatWithUsButton()
        processCroppedImageData(::handleAceCroppedImageBitmap)
    }

    /**
     * The UI is locked before cropping. A CropException, a null crop or a failed file write each
     * unlock it and show the general error. successAction runs only when the file was written.
     */
    private fun processCroppedImageData(successAction: (Bitmap) -> Unit) {
        var failed = false
        setEnableSolveUI(false)
        val croppedImage = try {
            binding.imageView.getCroppedImage()
        } catch (e: CropException) {
            Log.e(TAG(), "CropException when referencing the croppedImage.", e)
            null
        }
        if (croppedImage == null) {
            failed = true
        } else {
            val bytes: ByteArray
            val cropFile: File

            // Compression quality comes from a resource integer rather than being fixed here.
            ByteArrayOutputStream().let {
                croppedImage.compress(
                    Bitmap.CompressFormat.JPEG,
                    resources.getInteger(R.integer.aws_jpg_image_quality),
                    it
                )
                bytes = it.toByteArray()
            }
            cropFile = File.createTempFile(CROP_FILE_PREFIX, CROP_FILE_SUFFIX, requireContext().cacheDir)

            cropFile.createNewFile()
            try {
                val fos = FileOutputStream(cropFile)
                fos.write(bytes)
                fos.close()
                croppedImageUri = Uri.fromFile(cropFile)
                // Stored as height over width, so an 800 by 600 crop gives 600 / 800 = 0.75.
                croppedImageRatio =
                    croppedImage.height.toFloat() / croppedImage.width.toFloat()
            } catch (e: Exception) {
                failed = true
            }

            if (!failed) {
                successAction(croppedImage)
            }
        }
        if (failed) {
            setEnableSolveUI(true)
            showCropperErrorDialog(R.string.cropper_error_dialog_message_general)
        }
    }

    protected open fun handleAceCroppedImageBitmap(bitmap: Bitmap) {
        // success is the Boolean returned by triggerDeepLink. It is false outright when either URI
        // is missing, and a false result shows a snackbar.
        val success = if (imageUri != null && croppedImageUri != null) {
            val bundle = Bundle().apply {
                putString("image_uri", imageUri.toString())
                putString("cropped_image_uri", croppedImageUri.toString())
                // The PDF URI is added only when one is set, so the receiver sees no pdf_uri key
                // otherwise.
                if (pdfUri != null) {
                    putString("pdf_uri", pdfUri?.toString())
                }
            }

            (requireActivity() as MainActivity).triggerDeepLink(Uri.parse("velmerel://www.velmerel.com/acechat/landing/"), bundle)
        } else {
            false
        }
        if (!success) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    protected open fun handleSnapsolveCroppedImageBitmap(bitmap: Bitmap) {
        // The encoded result arrives asynchronously through the bmp2ImageData observer registered
        // in onCreateView.
        BitmapToImageUtil.createBMP2ImageAsyncTask(bitmap)
    }

    private suspend fun processImageWithMathPix(encodedString: String) {
        val processedData = try {
            postProcessImage(encodedString)
        } catch (e: Exception) {
            Log.e(TAG(), "Failure", e)
            null
        }
        // True only for a successful response whose body has non-blank text or sets
        // ignoreTextValidation. For example, a successful response with blank text and a null flag
        // counts as a failure.
        val successfulData = processedData?.let { it.isSuccessful && (!it.body()?.text.isNullOrBlank() || it.body()?.ignoreTextValidation ?: false) } ?: false
        // The result is acted on directly only when the fragment is resumed, still has its view
        // and the fetch was not cancelled. Otherwise the body is still saved and the outcome is
        // left for onResume.
        if (isResumed && isAdded && _binding != null && dataFetch?.isActive == true) {
            if (processedData != null && successfulData) {
                mathPixData = processedData.body()
                navigateToResults()
            } else {
                setEnableSolveUI(true)
                showCropperErrorDialog(R.string.cropper_error_dialog_message_processing)
            }
        } else {
            if (processedData != null && successfulData) {
                mathPixData = processedData.body()
            }
            pendingNavigationToResults = successfulData
        }
    }

    private fun showCropperErrorDialog(@StringRes message: Int) {
        // Skips the call when the dialog is already visible so errors do not stack.
        // launchWhenResumed defers the fragment transaction until the host is resumed.
        if (isAdded && _binding != null && cropperErrorDialog?.isVisible != true) {
            lifecycleScope.launchWhenResumed {
                cropperErrorDialog = CropperErrorDialog.display(parentFragmentManager, message)
            }
        }
    }


    companion object {
        /**
         * Prefix and suffix for the temporary crop files created in the cache directory.
         */
        private const val CROP_FILE_PREFIX = "Crop"
        private const val CROP_FILE_SUFFIX = ".jpg"
    }
}
