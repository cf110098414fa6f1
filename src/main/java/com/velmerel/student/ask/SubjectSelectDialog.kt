/*
 * Full-screen dialog that lists curricula with SubjectSelectAdapter, scrolls to the current
 * selection and passes taps to a SubjectSelectClickListener. The list, selection and listener
 * arrive only through the secondary constructor, normally via display(), and are kept in plain
 * fields. A dialog rebuilt through the empty constructor therefore finds them null and dismisses
 * itself with an error snackbar. The view binding exists only between onCreateView and
 * onDestroyView, and an optional dismiss listener is called after the base dismissal.
 */
package com.velmerel.student.ask

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.velmerel.student.PaginatedCurriculumQuery
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogSubjectSelectBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SnackBarUtil

class SubjectSelectDialog() : BaseDialogFragment() {
    /**
     * This is set in onCreateView and cleared in onDestroyView. The binding getter throws if it is
     * read outside that window.
     */
    private var _binding: DialogSubjectSelectBinding? = null
    private val binding: DialogSubjectSelectBinding
        get() = _binding!!

    /**
     * Id of the curriculum to scroll to on open; null skips the scroll.
     */
    private var currentSelection: String? = null
    private var curriculums: List<PaginatedCurriculumQuery.Curriculum>? = null
    private var subjectSelectClickListener: SubjectSelectClickListener? = null

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * This only fills fields. Nothing here goes into fragment arguments, so the values are lost if
     * the fragment is recreated.
     */
    constructor(
        curriculums: List<PaginatedCurriculumQuery.Curriculum>,
        currentSelection: String?,
        clickListener: SubjectSelectClickListener
    ) : this() {
        this.curriculums = curriculums
        this.currentSelection = currentSelection
        this.subjectSelectClickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = DialogSubjectSelectBinding.inflate(inflater)

        curriculums?.let { list ->
            subjectSelectClickListener?.let {
                val subjectSelectAdapter = SubjectSelectAdapter(list)
                binding.subjectRecyclerview.layoutManager = LinearLayoutManager(requireContext())
                binding.subjectRecyclerview.adapter = subjectSelectAdapter

                if (currentSelection != null) {
                    // Example: if the third item's id matches, indexOfFirst gives 2 and the list
                    // scrolls there. If nothing matches it gives -1, and the list stays at the
                    // top.
                    val position = curriculums?.indexOfFirst { it.id == currentSelection }

                    if (position != null && position != -1) {
                        binding.subjectRecyclerview.scrollToPosition(position)
                    }
                }

                // A tap only notifies the listener. This code does not dismiss the dialog.
                subjectSelectAdapter.onItemClicked = { selectedCurriculum ->
                    it.onSubjectSelect(selectedCurriculum)
                }
            } ?: kotlin.run {
                // Missing data closes the dialog and shows a retry-later snackbar. binding.root is
                // still returned as the view.
                dismiss()
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            }
        } ?: kotlin.run {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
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
        dialog?.let {
            // Sizing is done in onStart, once the dialog window exists, so that it fills the
            // screen.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the base class has handled the dismissal.
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    companion object {
        private const val TAG = "SubjectSelectDialog"

        fun display(
            fragmentManager: FragmentManager?,
            curriculums: List<PaginatedCurriculumQuery.Curriculum>,
            currentSelection: String?,
            clickListener: SubjectSelectClickListener
        ): SubjectSelectDialog {
            val subjectSelectDialog =
                SubjectSelectDialog(curriculums, currentSelection, clickListener)
            // A null fragmentManager throws here, so callers must pass one even though the
            // parameter is nullable.
            subjectSelectDialog.show(fragmentManager!!, TAG)
            return subjectSelectDialog
        }
    }
}
