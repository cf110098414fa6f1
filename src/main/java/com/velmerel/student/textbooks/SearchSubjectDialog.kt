/*
 * Shows a full-screen picker of search subjects and reports the tapped subject to a listener
 * supplied when the dialog is created. The companion's display builds the dialog through the
 * secondary constructor and shows it. onCreateView then checks the subject list and the listener,
 * wires a SearchSubjectAdapter with the current selection, and scrolls to that selection. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogSearchSubjectBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.textbooks.data.SearchSubject
import com.velmerel.student.util.SnackBarUtil

class SearchSubjectDialog() : BaseDialogFragment() {

    companion object {
        private const val TAG = "SearchSubjectDialog"

        /**
         * Throws if fragmentManager is null; the returned dialog is already showing under TAG.
         */
        fun display(
            fragmentManager: FragmentManager?,
            currentSelection: SearchSubject?,
            clickListener: SearchSubjectClickListener
        ): SearchSubjectDialog {
            val screenActivityDialogFragment =
                SearchSubjectDialog(currentSelection, clickListener)
            screenActivityDialogFragment.show(fragmentManager!!, TAG)
            return screenActivityDialogFragment
        }
    }

    /**
     * Every subject except RECENT and ALL, sorted alphabetically by constant name and built once
     * per dialog instance.
     */
    private val searchSubjects = SearchSubject.values().filter {
        it != SearchSubject.RECENT && it != SearchSubject.ALL
    }.sortedBy { it.name }
    private var currentSelection: SearchSubject? = null
    private var subjectSelectClickListener: SearchSubjectClickListener? = null

    private var _binding: DialogSearchSubjectBinding? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView, where _binding is
     * null.
     */
    private val binding get() = _binding!!


    /**
     * Only this constructor sets the listener; a dialog built with the empty constructor keeps it
     * null and falls into the error branch of onCreateView.
     */
    constructor(
        currentSelection: SearchSubject?,
        clickListener: SearchSubjectClickListener
    ) : this() {
        this.currentSelection = currentSelection
        subjectSelectClickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogSearchSubjectBinding.inflate(inflater)

        // On failure the dialog dismisses itself and shows a snackbar, but the inflated root is
        // still returned so that onViewCreated can reach the binding.
        if (searchSubjects.isEmpty() || subjectSelectClickListener == null) {
            //the ui failed to initialize properly
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)

        } else {

            val searchSubjectAdapter = SearchSubjectAdapter(searchSubjects, currentSelection)

            binding.subjectRecyclerview.layoutManager = LinearLayoutManager(requireContext())
            binding.subjectRecyclerview.adapter = searchSubjectAdapter

            // indexOfFirst gives -1 for a null, RECENT or ALL selection, so no scroll happens; a
            // selection that sorts fifth scrolls to position 4.
            val scrollPosition = searchSubjects.indexOfFirst { it == currentSelection }
            if (scrollPosition != -1) {
                binding.subjectRecyclerview.scrollToPosition(scrollPosition)
            }

            // The tap is only forwarded; this handler does not dismiss the dialog.
            searchSubjectAdapter.onItemClicked = {
                subjectSelectClickListener?.onSearchSubjectSelect(it)
            }

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Each time the dialog starts, its window is made to fill both dimensions and the
            // slide animation is applied.
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }
}
