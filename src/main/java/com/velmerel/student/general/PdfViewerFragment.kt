package com.velmerel.student.general

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.BaseFragment
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentPdfViewerBinding
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Abstract superclass for PDF viewers. All functionality common to viewing a loaded PDF lives here.
 */
@AndroidEntryPoint
abstract class PdfViewerFragment: BaseFragment(), PdfViewerInterface {
    protected val mainViewModel: MainViewModel by activityViewModels()

    protected var _binding: FragmentPdfViewerBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    protected val binding get() = _binding!!

    /**
     * Sets up the scaffolding specific to PDF viewing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfViewerBinding.inflate(inflater, container, false)
        val view = binding.root

        configurePdfRenderer()

        binding.previousButton.setOnClickListener(
            SingleDelayedClickListener {
                onPreviousPageClick()
            }
        )
        binding.nextButton.setOnClickListener(
            SingleDelayedClickListener {
                onNextPageClick()
            }
        )
        binding.useButton.setOnClickListener(
            SingleDelayedClickListener {
                onUseButtonClick()
            }
        )

        return view
    }

    /**
     * Takes the Bitmap rendered in the viewer, saves it to a temporary JPEG file, and navigates
     * to the photo cropper.
     */
    private fun onUseButtonClick() {
        // A null imageBitmap, meaning no page has been rendered yet, falls through to the generic
        // error snackbar instead of navigating.
        imageBitmap?.let { imageBitmap ->
            // Flatten to remove transparency layer.
            val flattenedBitmap = Bitmap.createBitmap(
                imageBitmap.width,
                imageBitmap.height,
                imageBitmap.config!!
            )
            val canvas = Canvas(flattenedBitmap)
            // JPEG has no alpha channel, so transparent areas are painted white first; without
            // this they would come out black after compression.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(imageBitmap, 0f, 0f, null)

            // Save image to disk to allow processing by user.
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality comes from a resource integer, so it can be changed there without touching
            // this code.
            flattenedBitmap.compress(Bitmap.CompressFormat.JPEG, resources.getInteger(R.integer.aws_jpg_image_quality), byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()

            val tempImageFile = File.createTempFile(
                SNAPSHOT_FILE_PREFIX,
                SNAPSHOT_FILE_SUFFIX,
                requireContext().cacheDir
            )
            // createTempFile has already created the file on disk, so this call returns false and
            // leaves the file as it is.
            tempImageFile.createNewFile()

            // Writes bytes of the snapshot to newly created file.
            try {
                val fileOutputStream = FileOutputStream(tempImageFile)
                fileOutputStream.write(byteArray)
                // close is skipped when write throws, so the stream stays open on that path.
                fileOutputStream.close()
            } catch (error: Exception) {
                // The message assertion throws if the caught exception has no message, and the
                // snackbar is then never shown.
                Log.e(TAG, error.message!!)
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
                return
            }

            // The URI is handed over only after the write succeeds, so the cropper never receives
            // a partially written file.
            setImageUri(Uri.fromFile(tempImageFile))

            navigateToPhotoCropper()
        } ?: SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    /**
     * Sets the page indicator (current page) and enables/disables the previous/next buttons,
     * protecting against out-of-bounds references.
     */
    protected fun setPageNumber(pageNumber: Int, pageCount: Int? = 0) {
        // pageNumber is 1-based here, so the previous button is disabled only on the first page.
        binding.previousButton.isEnabled = (pageNumber != 1)
        // pageCount defaults to 0 and a null pageCount also counts as 0, so with no known count
        // the next button stays disabled on every page.
        binding.nextButton.isEnabled = (pageNumber < (pageCount ?: 0))

        binding.pageIndicator.text = getString(R.string.pdf_viewer_page_indicator, pageNumber, pageCount)
        binding.pageIndicator.visibility = View.VISIBLE
        binding.useButton.text = getString(R.string.pdf_viewer_use_page_button, pageNumber)
    }

    /**
     * Displays the PDF page specified by index and updates relevant UI elements. All pages are rendered
     * as Bitmap objects and displayed as images.
     */
    protected fun displayPdfPage(index: Int, pageCount: Int? = 0) {
        // renderPdfPageBitmap must update imageBitmap before it is read on the next line, or the
        // previous page stays on screen.
        renderPdfPageBitmap(index)
        binding.pdfPage.setImageBitmap(imageBitmap)
        // index is 0-based while the indicator shows 1-based numbers, so index 0 is displayed as
        // page 1.
        setPageNumber(index + 1, pageCount)
    }

    protected fun loadFailure() {
        // The viewer leaves the screen first, then alerts through the activity, because this
        // fragment is being removed.
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    companion object {
        private const val SNAPSHOT_FILE_PREFIX = "Snapshot"
        private const val SNAPSHOT_FILE_SUFFIX = ".jpg"
    }
}
