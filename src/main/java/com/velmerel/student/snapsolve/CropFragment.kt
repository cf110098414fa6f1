/*
 * Shows the image picked earlier in a crop view and, on Solve, saves the crop as a JPEG in the
 * cache directory for the shared snapsolve view model, then hands the same bitmap to
 * BitmapToPNGUtil for encoding. The encoded string comes back through that util's LiveData
 * observer, which launches processImageWithMathPix to post it and navigate to the results or
 * no-results screen. enableSolveUI locks the solve button and crop overlay while work is pending,
 * and mainViewModel.navBarClickable is switched off for the request. onDestroyView cancels the
 * request and clears the shared encoder state before dropping the binding.
 */
package com.velmerel.student.snapsolve

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.databinding.FragmentCropBinding
import com.velmerel.student.util.BitmapToPNGUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class CropFragment : Hilt_CropFragment() {

    private var _binding: FragmentCropBinding? = null

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Lazy because findNavController only works once the fragment is attached; the snapsolve_graph
     * back stack entry scopes the view model, so every screen in that graph sees the same
     * instance.
     */
    private val snapsolveBackStackEntry = lazy { findNavController().getBackStackEntry(R.id.snapsolve_graph) }
    private val snapsolveViewModel: SnapsolveViewModel by viewModels(
        ownerProducer = { snapsolveBackStackEntry.value },
        factoryProducer = { HiltViewModelFactory(requireActivity(), snapsolveBackStackEntry.value) }
    )

    private val imageProcessJob = Job()
    /**
     * Runs on the main thread, so processImageWithMathPix can touch views and navigate directly
     * after its network call.
     */
    private val imageProcessScope = CoroutineScope(Dispatchers.Main + imageProcessJob)
    private var dataFetch: Job? = null
    /**
     * The setter updates the views only while a binding exists, so it can be assigned after
     * onDestroyView without a crash; the stored value changes either way.
     */
    private var enableSolveUI: Boolean = true
        set(value) {
            if (_binding != null) {
                binding.solveButton.isEnabled = value
                binding.imageView.setShowCropOverlay(value)
            }
            field = value
        }

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCropBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        binding.solveButton.setOnClickListener(DelayedClickListener {
            FirebaseUtil.logTappedSnapsolveSolve()
            var error = false
            // Locked before any work so further taps cannot start a second encode while this one
            // runs.
            enableSolveUI = false
            binding.imageView.croppedImage?.let {
                val byteArrayOutputStream = ByteArrayOutputStream()
                it.compress(
                    Bitmap.CompressFormat.JPEG,
                    resources.getInteger(R.integer.aws_jpg_image_quality),
                    byteArrayOutputStream
                )
                val bmpByteArray = byteArrayOutputStream.toByteArray()
                val output = File.createTempFile(CROP_FILE_PREFIX, CROP_FILE_SUFFIX, requireContext().cacheDir)
                output.createNewFile()
                try {
                    val fos = FileOutputStream(output)
                    fos.write(bmpByteArray)
                    fos.close()
                    snapsolveViewModel.croppedImageUri = Uri.fromFile(output)
                    // Height over width, for example a 600 by 400 crop gives 1.5.
                    snapsolveViewModel.croppedImageRatio = it.height.toFloat()/it.width.toFloat()

                } catch (e: Exception) {
                    enableSolveUI = true
                    error = true
                    SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_general).show()
                }
                // PNG encoding starts only after the JPEG was written; its result arrives through
                // the bmp2pngData observer below.
                if (!error)
                    BitmapToPNGUtil.createBMP2PNGAsyncTask(
                        it, resources.getInteger(R.integer.mathpix_png_image_quality)
                    )
            } ?: run {
                // A null croppedImage, such as when no image has loaded, is treated as a failure.
                error = true
            }
            if (error) {
                enableSolveUI = true
                SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_general).show()
            }
        })

        // Tied to the view lifecycle; null values, which onDestroyView posts, are ignored.
        BitmapToPNGUtil.bmp2pngData.observe(viewLifecycleOwner, {
            it?.let {
                // A blank string means encoding failed, so the UI is unlocked and the message
                // depends on whether memory ran out.
                if (it.encodedString.isNullOrBlank()) {
                    enableSolveUI = true
                    // If encodingError is null, then the error is encodedString being empty for an unknown reason
                    val message = when (it.encodingError) {
                        is OutOfMemoryError -> R.string.error_image_too_large
                        else -> R.string.error_image_snapsolve_processing
                    }
                    SnackBarUtil.alertSnackbar(requireActivity(), message).show()
                } else {
                    // The job is kept so processImageWithMathPix can check it is still active and
                    // onDestroyView can cancel it.
                    dataFetch = imageProcessScope.launch { processImageWithMathPix(it.encodedString) }
                }
            }
        })

        return binding.root
    }

    override fun handleOnBackPressed(): Boolean {
        // Clears the shared snapsolve state when leaving this screen by back navigation.
        snapsolveViewModel.reset()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no source image there is nothing to crop, so the screen pops itself and shows an
        // error.
        if (snapsolveViewModel.imageUri == null)
            loadFailure()
        else {
            binding.imageView.setImageUriAsync(snapsolveViewModel.imageUri)
            enableSolveUI = true
        }
    }

    override fun onDestroyView() {
        dataFetch?.let {
            if (!it.isCancelled) {
                // Restores the nav bar, because processImageWithMathPix will skip its own restore
                // once the job is cancelled.
                dataFetch?.cancel()
                dataFetch = null
                mainViewModel.navBarClickable = true
            }
        }
        BitmapToPNGUtil.bmp2pngData.removeObservers(viewLifecycleOwner)
        // LiveData hands its last value to new observers, so it is cleared to keep a stale result
        // from firing on the next view.
        BitmapToPNGUtil.bmp2pngData.postValue(null)
        BitmapToPNGUtil.destroyBMP2PNGAsyncTask()
        _binding = null

        super.onDestroyView()
    }

    private fun loadFailure() {
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general).show()
    }
    private suspend fun processImageWithMathPix(processString: String) {
        // Stays null if the request throws, which sends the flow to the error branch.
        var response: Response<ProcessImageResponse>? = null
        mainViewModel.navBarClickable = false
        try {
            response = snapsolveViewModel.postProcessImage(processString)
        } catch(e: Exception) {
            Log.e("CropFragment", "Failure", e)
        }
        // After the suspending call the view may be gone; dataFetch is nulled or cancelled then,
        // so no UI work is done.
        if (dataFetch?.isActive == true) {
            if (response != null && response.isSuccessful && response.body() != null) {
                FirebaseUtil.logAskedQuestion(FirebaseUtil.AppSectionParam.SNAPSOLVE)
                snapsolveViewModel.mathPixData = response.body()
                // A body with blank text goes to the no-results screen, anything else to results.
                val action = when {
                    snapsolveViewModel.mathPixData?.text.isNullOrBlank() -> CropFragmentDirections.actionNavigationCropToNavigationSnapNoResults()
                    else -> CropFragmentDirections.actionNavigationCropToNavigationSnapResults()
                }
                findNavController().navigate(action)
            } else {
                enableSolveUI = true
                SnackBarUtil.alertSnackbar(
                    requireActivity(),
                    R.string.error_image_snapsolve_processing
                ).show()
            }
            // Re-enabled on both success and failure, but only while the job is still active.
            mainViewModel.navBarClickable = true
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
