/*
 * Shows one page of a chosen PDF at a time, lets the user step between pages, and hands the
 * rendered page bitmap on to the crop screen. The renderer, page index, source URI and current
 * bitmap are all kept in SnapsolveViewModel rather than in the fragment, so they outlive view
 * recreation and are shared with the crop screen. configurePdfRenderer has to open the renderer
 * before onCreateView can show a page. Otherwise onCreateView falls back to loadFailure. A back
 * press clears the PDF state and brings back the nav bar that onCreateView hid.
 */
package com.velmerel.student.snapsolve

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.R
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.FileUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SnapPdfFragment : Hilt_SnapPdfFragment() {
    /**
     * Scoped to snapsolve_graph, so every screen in that graph reads and writes the same PDF
     * state.
     */
    private val snapsolveViewModel: SnapsolveViewModel by hiltNavGraphViewModels(R.id.snapsolve_graph)

    override val TAG = "SnapPdfFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mainViewModel.setNavBarClickable(false)
        mainViewModel.setNavBarVisibility(View.GONE)

        // A page is shown only when both a URI and an opened renderer exist. A renderer with zero
        // pages counts as a failure too.
        if (snapsolveViewModel.selectedPdfUri != null && snapsolveViewModel.pdfRenderer != null) {
            if (snapsolveViewModel.pdfRenderer?.pageCount == 0) {
                loadFailure()
            } else {
                // pdfPageIndex is zero-based and survives view recreation, so the page shown
                // before is restored.
                displayPdfPage(snapsolveViewModel.pdfPageIndex, snapsolveViewModel.pdfRenderer?.pageCount)
            }
        } else {
            loadFailure()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener(
            DelayedClickListener {
                requireActivity().onBackPressed()
            }
        )
    }

    override val imageBitmap: Bitmap?
        get() = snapsolveViewModel.selectedPdfBitmap

    override fun setImageUri(imageUri: Uri) {
        snapsolveViewModel.selectedImageUri = imageUri
    }

    override fun configurePdfRenderer() {
        if (snapsolveViewModel.selectedPdfUri != null) {
            // PdfRenderer takes a ParcelFileDescriptor, so the content URI is first turned into a
            // File that can be opened read-only.
            val pdfFile = FileUtil.fileFromContentUri(requireContext(), snapsolveViewModel.selectedPdfUri!!)
            try {
                snapsolveViewModel.pdfRenderer = PdfRenderer(
                    ParcelFileDescriptor.open(
                        pdfFile, ParcelFileDescriptor.MODE_READ_ONLY
                    )
                )
                // The page number is shown one-based: index 0 appears as page 1.
                setPageNumber(snapsolveViewModel.pdfPageIndex + 1, snapsolveViewModel.pdfRenderer?.pageCount)
            } catch (e: Exception) {
                // If opening fails, the renderer field is not replaced, so a missing renderer
                // sends onCreateView to loadFailure.
                Log.e(TAG, "Error creating the pdfRenderer", e)
            }
        }
    }

    private fun navigateToPage(direction: Int) {
        snapsolveViewModel.pdfRenderer?.let { renderer ->
            val newIndex = snapsolveViewModel.pdfPageIndex + direction
            // With 3 pages at index 2, a step of +1 gives 3, which lies outside 0 until 3, so
            // nothing changes on the last page.
            val isValidIndex = newIndex in 0 until renderer.pageCount

            if (isValidIndex) {
                snapsolveViewModel.pdfPageIndex = newIndex
                displayPdfPage(newIndex, renderer.pageCount)
            }
        }
    }

    override fun onNextPageClick() {
        navigateToPage(1)
    }

    override fun onPreviousPageClick() {
        navigateToPage(-1)
    }

    override fun renderPdfPageBitmap(index: Int) {
        snapsolveViewModel.pdfRenderer?.let { renderer ->
            if (index in 0 until renderer.pageCount) {
                // use closes the page afterwards. PdfRenderer allows only one open page at a time,
                // so the next openPage depends on this.
                renderer.openPage(index).use { page ->
                    snapsolveViewModel.selectedPdfBitmap =
                        Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    snapsolveViewModel.selectedPdfBitmap?.let {
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
    }

    override fun navigateToPhotoCropper() {
        // The crop action exists only from this destination. The check stops a repeated call from
        // navigating again once the screen has changed.
        if (findNavController().currentDestination?.id == R.id.navigation_snap_pdf) {
            findNavController().navigate(SnapPdfFragmentDirections.actionNavigationSnapPdfToNavigationSnapCrop())
        }
    }

    override fun handleOnBackPressed(): Boolean {
        snapsolveViewModel.clearPdfCropperData()
        // Undoes the nav bar changes made in onCreateView.
        mainViewModel.setNavBarClickable(true)
        mainViewModel.setNavBarVisibility(View.VISIBLE)

        return true
    }

    override fun resetStack() {
        snapsolveViewModel.reset()
    }
}
