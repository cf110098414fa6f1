/*
 * Shows one page at a time of a chosen PDF and keeps all of its state in the shared AceViewModel:
 * the uri, the PdfRenderer, the zero-based page index and the last rendered bitmap.
 * configurePdfRenderer opens the renderer, and onCreateView then either reports a failure or shows
 * the saved page. The next and previous hooks move the index and show the new page. imageBitmap
 * exposes the rendered page, and navigateToPhotoCropper moves on to cropping. Going back clears
 * the PDF data and brings back the nav bar that was hidden on entry.
 */
package com.velmerel.student.ace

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
class AcePdfFragment : Hilt_AcePdfFragment(){
    /**
     * Scoped to the ace_graph navigation graph, so the renderer, page index and bitmap survive
     * moves between destinations in that graph and are shared with them.
     */
    private val aceViewModel: AceViewModel by hiltNavGraphViewModels(R.id.ace_graph)

    override val TAG = "AcePdfFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The nav bar stays hidden and unclickable until handleOnBackPressed restores it.
        mainViewModel.setNavBarClickable(false)
        mainViewModel.setNavBarVisibility(View.GONE)

        // if there is no saved pdf or something went wrong with the pdfRenderer
        if(
            aceViewModel.selectedPdfUri == null ||
            aceViewModel.pdfRenderer == null ||
            aceViewModel.pdfRenderer?.pageCount == 0
        ) {
            // A PDF with zero pages is treated the same as a missing one.
            loadFailure()
        } else{
            // Opens on the saved index, so coming back to this screen shows the same page as
            // before.
            displayPdfPage(aceViewModel.pdfPageIndex, aceViewModel.pdfRenderer?.pageCount)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        aceViewModel.inImageAttachFlow = true

        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })
    }

    /**
     * Null until renderPdfPageBitmap has rendered a page.
     */
    override val imageBitmap: Bitmap? get() {
        return aceViewModel.selectedPdfBitmap
    }

    override fun setImageUri(value: Uri) {
        aceViewModel.selectedImageUri = value
    }

    override fun configurePdfRenderer() {
        if (aceViewModel.selectedPdfUri != null) {
            // The content uri is turned into a file because ParcelFileDescriptor.open takes a
            // file. Any failure from here on is only logged and leaves pdfRenderer unchanged.
            val fileDescriptor = FileUtil.fileFromContentUri(
                requireContext(),
                aceViewModel.selectedPdfUri!!
            )
            try {
                val pfdPdf = ParcelFileDescriptor.open(
                    fileDescriptor,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )

                aceViewModel.pdfRenderer = PdfRenderer(pfdPdf)

                // The page number shown is one-based: index 0 is shown as page 1.
                setPageNumber(aceViewModel.pdfPageIndex + 1, aceViewModel.pdfRenderer?.pageCount)
            } catch (e: Exception) {
                Log.e(TAG, "Error creating the pdfRenderer", e)
            }
        }
    }

    // pdf page handling
    private fun navigateToPage(newIndex: Int){
        if(aceViewModel.pdfRenderer != null){
            // newIndex is added as an offset. For example, index 2 with -1 gives page 1.
            val page = aceViewModel.pdfPageIndex + newIndex

            // Moves past either end are ignored, so Previous on page 0 does nothing.
            if(page >= 0 && page < aceViewModel.pdfRenderer!!.pageCount){ // if it is a valid page
                aceViewModel.pdfPageIndex = page
                displayPdfPage(aceViewModel.pdfPageIndex, aceViewModel.pdfRenderer?.pageCount)
            }
        }
    }

    override fun onNextPageClick() = navigateToPage(+1)

    override fun onPreviousPageClick() = navigateToPage(-1)

    override fun renderPdfPageBitmap(
        index: Int,
    ) {
        // Invalid indexes and a missing renderer are skipped without an error, which leaves the
        // previous bitmap in place.
        if(aceViewModel.pdfRenderer != null && index >= 0 && index < aceViewModel.pdfRenderer!!.pageCount){ // if it is a valid page
            aceViewModel.pdfRenderer!!.openPage(index).use { page ->  // having the open page function be use means that the close method gets handled for us
                // Create a new Bitmap the size of the page
                aceViewModel.selectedPdfBitmap = Bitmap.createBitmap(
                    page.width,
                    page.height,
                    Bitmap.Config.ARGB_8888
                )

                // With a null clip and a null transform, the whole page is drawn to fill the
                // bitmap. The bitmap has the page's own size, so the page is drawn at 1:1.
                aceViewModel.selectedPdfBitmap?.let{ page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
            }
        }
    }

    override fun navigateToPhotoCropper() {
        val currentDestination = findNavController().currentDestination
        // Only navigate while still on this destination, since the crop
        // action doesn't exist on other pages of the navigation graph.
        if (
            currentDestination != null &&
            currentDestination.id == R.id.navigation_ace_pdf
        ) {
            val directions = AcePdfFragmentDirections.actionNavigationAcePdfToNavigationAceCrop()
            findNavController().navigate(directions)
        }
    }

    override fun handleOnBackPressed(): Boolean {
        // Undoes what onCreateView set up, after dropping the stored PDF state.
        aceViewModel.clearPdfCropperData()

        // after clearing data, ensure that nav bar is enabled
        mainViewModel.setNavBarClickable(true)
        mainViewModel.setNavBarVisibility(View.VISIBLE)

        return true
    }

    /**
     * Clears all of the ace view model's state, not only the PDF data.
     */
    override fun resetStack() {
        aceViewModel.reset()
    }
}
