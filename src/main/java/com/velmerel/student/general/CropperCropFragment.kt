/*
 * Shows the image at imageUri in a crop view and, on a button press, crops it, saves the crop as a
 * JPEG in the cache directory and sends the bitmap down one of two paths. The solve path hands the
 * bitmap to BitmapToImageUtil. Its shared bmp2ImageData LiveData is observed in onCreateView, and
 * a non-blank encoded string starts processImageWithMathPix in imageProcessScope. That method
 * posts the string and then either navigates to results or shows an error dialog. The Ace path
 * fires a deep link carrying the image URIs. While work runs, setEnableSolveUI locks the screen,
 * and a result that arrives while the fragment is not resumed is held in
 * pendingNavigationToResults until onResume.
 */
package com.velmerel.student.general

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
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
abstract class CropperCropFragment : Hilt_CropperCropFragment(), CropperCropInterface {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so late callbacks check _binding first.
     */
    protected var _binding: FragmentCropperCropBinding? = null
    protected val binding get() = _binding!!

    protected val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Holds the running processImageWithMathPix job; its isActive flag decides whether a finished
     * result may touch the UI directly.
     */
    private var dataFetch: Job? = null
    private var imageProcessJob: CompletableJob = Job()
    /**
     * This scope runs on the main dispatcher but is not tied to the view lifecycle, so in-flight
     * work is cancelled through dataFetch in onDestroyView.
     */
    private var imageProcessScope: CoroutineScope = CoroutineScope(Dispatchers.Main + imageProcessJob)

    /**
     * null means nothing is deferred; true or false is the outcome of a request that finished
     * while the fragment was not resumed, consumed once by onResume.
     */
    private var pendingNavigationToResults: Boolean? = null

    private var enableSolveUI = true
    /**
     * Passing false shows the progress overlay, disables every action button and hides the crop
     * overlay; the flag is stored even when no view exists.
     */
    private fun setEnableSolveUI(value: Boolean) {
        if (_binding != null) {
            binding.progressOverlay.visibility = if (value) View.GONE else View.VISIBLE
            binding.videoAnswerButton.isEnabled = value
            binding.aceChatButton.isEnabled = value
            binding.useButton.isEnabled = value
            binding.buttonReset.isEnabled = value
            binding.imageView.isShowCropOverlay = value
        }
        enableSolveUI = value
    }

    private var cropperErrorDialog: CropperErrorDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCropperCropBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })
        binding.videoAnswerButton.setOnClickListener(DelayedClickListener {
            handleCropperFlowButton()
        })
        binding.aceChatButton.setOnClickListener(DelayedClickListener {
            handleAceCropperFlowButton()
        })
        binding.useButton.setOnClickListener(DelayedClickListener {
            handleCropperFlowButton()
        })

        // The nav bar stays hidden while cropping and is restored in onDestroyView only when
        // shouldShowBottomNavBarOnDestroy returns true.
        mainViewModel.setNavBarClickable(false)
        mainViewModel.setNavBarVisibility(View.GONE)

        BitmapToImageUtil.bmp2ImageData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            if (data.encodedString.isNullOrBlank()) {
                // fail state
                setEnableSolveUI(true)
                // An OutOfMemoryError during encoding maps to the too-large message; any other
                // error, or none, maps to the processing message.
                val msg = when(data.encodingError) {
                    is OutOfMemoryError -> R.string.cropper_error_dialog_message_too_large
                    else -> R.string.cropper_error_dialog_message_processing
                }
                showCropperErrorDialog(msg)
                return@observe
            }
            // success state
            dataFetch = imageProcessScope.launch { processImageWithMathPix(data.encodedString) }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a source image there is nothing to crop, so the fragment pops itself and reports
        // a general error.
        if (imageUri == null) {
            loadFailure()
            return
        }

        binding.imageView.setImageUriAsync(imageUri)

        binding.buttonReset.setOnClickListener(SingleDelayedClickListener {
            // The listener may fire after the view is torn down, so the reset runs only while the
            // fragment is attached with a view.
            if (isAdded && _binding != null) {
                binding.imageView.resetCropRect()
            }
        })

        setEnableSolveUI(true)
    }

    override fun onDestroyView() {
        // Cancelling stops a pending response from being applied after the view is gone.
        if (dataFetch?.isCancelled == false) {
            dataFetch?.cancel()
            dataFetch = null
        }
        cropperErrorDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
                cropperErrorDialog = null
            }
        }

        // Clearing the observers, posting null and destroying the task keep this crop's encoded
        // data from reaching a later observer of the shared LiveData.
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

        // A deferred true navigates, and a deferred false re-enables the UI and shows the
        // processing error; clearing the flag afterwards makes it apply only once.
        pendingNavigationToResults?.let { success ->
            when (success) {
                true -> navigateToResults()
                false -> {
                    setEnableSolveUI(true)
                    showCropperErrorDialog(R.string.cropper_error_dialog_message_processing)
                }
            }
            pendingNavigationToResults = null
        }
    }

    private fun loadFailure() {
        findNavController().popBackStack()
        showCropperErrorDialog(R.string.cropper_error_dialog_message_general)
    }

    private fun handleAceCropperFlowButton() {
        logTappedAceChatWithUsButton()
        processCroppedImageData(::handleAceCroppedImageBitmap)
    }

    protected open fun handleCropperFlowButton() {
        logTappedSolveButton()
        processCroppedImageData(::handleSnapsolveCroppedImageBitmap)
    }

    /**
     * The UI is locked before the crop starts. Any failure to crop, compress or write re-enables
     * the UI and shows the general error. On success the UI stays locked and the bitmap goes to
     * successAction, whose path decides what happens next.
     */
    private fun processCroppedImageData(successAction: (Bitmap) -> Unit) {
        var errorOccurred = false
        setEnableSolveUI(false)

        val croppedImage: Bitmap? = try {
            binding.imageView.getCroppedImage()
        } catch (e: CropException) {
            Log.e(TAG(), "CropException when referencing the croppedImage.", e)
            errorOccurred = true
            null
        }

        croppedImage?.let {
            val stream = ByteArrayOutputStream()
            croppedImage.compress(
                Bitmap.CompressFormat.JPEG,
                resources.getInteger(R.integer.aws_jpg_image_quality),
                stream
            )
            val byteArray = stream.toByteArray()
            // createTempFile gives a unique name built from the prefix and suffix inside cacheDir.
            val outputDirectory = File.createTempFile(
                CROP_FILE_PREFIX,
                CROP_FILE_SUFFIX,
                requireContext().cacheDir
            )
            outputDirectory.createNewFile()

            try {
                val fos = FileOutputStream(outputDirectory);
                fos.write(byteArray)
                fos.close()
                croppedImageUri = Uri.fromFile(outputDirectory)
                // Stored as height over width; a crop 400 wide and 600 tall gives 1.5.
                croppedImageRatio = croppedImage.height.toFloat() / croppedImage.width
            } catch (e: Exception) {
                errorOccurred = true
            }
        } ?: run {
            errorOccurred = true
        }

        if (!errorOccurred) {
            // croppedImage is non-null here, because a null crop sets errorOccurred.
            successAction(croppedImage!!)
        }

        if (errorOccurred) {
            setEnableSolveUI(true)
            showCropperErrorDialog(R.string.cropper_error_dialog_message_general)
        }
    }

    protected open fun handleAceCroppedImageBitmap(bitmap: Bitmap) {
        // success is whatever triggerDeepLink returns when both URIs are present; pdf_uri is added
        // only when pdfUri is non-null.
        val success = if (imageUri == null || croppedImageUri == null) {
            false
        } else {
            val bundle = Bundle()
            bundle.putString("image_uri", "${imageUri}")
            bundle.putString("cropped_image_uri", "${croppedImageUri}")
            if (pdfUri != null) bundle.putString("pdf_uri", pdfUri?.toString())
            (requireActivity() as MainActivity).triggerDeepLink(
                Uri.parse("velmerel://www.velmerel.com/acechat/landing/"), bundle
            )
        }
        if (!success) SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    protected open fun handleSnapsolveCroppedImageBitmap(bitmap: Bitmap) {
        // The encoded result comes back through the bmp2ImageData observer set up in onCreateView.
        BitmapToImageUtil.createBMP2ImageAsyncTask(bitmap)
    }

    private suspend fun processImageWithMathPix(encodedString: String) {
        // Any exception from postProcessImage becomes a null response, which counts as a failure.
        val response = try {
            postProcessImage(encodedString)
        } catch (e: Exception) { Log.e(TAG(), "Failure", e); null }
        // Success needs an HTTP success plus either non-blank body text or ignoreTextValidation
        // set to true; a 200 reply with blank text and no override counts as a failure.
        val success = response?.let {
            if (it.isSuccessful) {
                !response.body()?.text.isNullOrBlank()
                        || (response.body()?.ignoreTextValidation ?: false)
            } else {
                false
            }
        } ?: false

        // The result is applied right away only when the fragment is resumed, still has its view
        // and the job is still active; otherwise it is deferred to onResume.
        if (isResumed && isAdded && _binding != null && (dataFetch?.isActive ?: false)) {
            if (response != null && success) {
                mathPixData = response.body()
                navigateToResults()
            } else {
                setEnableSolveUI(true)
                showCropperErrorDialog(R.string.cropper_error_dialog_message_processing)
            }
        } else {
            // mathPixData is saved on success so that the deferred navigation in onResume has data
            // to show.
            if (success) mathPixData = response?.body()
            pendingNavigationToResults = success
        }
    }

    private fun showCropperErrorDialog(@StringRes messageResId: Int) {
        // Nothing is shown when the fragment is detached, has no view, or a dialog is already
        // visible; otherwise display waits until the lifecycle reaches resumed.
        if (!isAdded || _binding == null || cropperErrorDialog?.isVisible == true) return
        lifecycleScope.launchWhenResumed {
            cropperErrorDialog = CropperErrorDialog.display(parentFragmentManager, messageResId)
        }
    }

    companion object {
        /**
         * These give the name prefix and the extension for the temporary crop files written to the
         * cache directory.
         */
        private const val CROP_FILE_PREFIX = "Crop"
        private const val CROP_FILE_SUFFIX = ".jpg"
    }
}
