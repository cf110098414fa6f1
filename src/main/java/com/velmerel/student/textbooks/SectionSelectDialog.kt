/*
 * Shows a full-screen dialog that lists a chapter's sections for picking, scrolled to the current
 * selection. The companion display copies the section list and can append a null entry. It builds
 * the dialog through the secondary constructor and shows it. onCreateView builds the adapter from
 * the stored fields and forwards item clicks to the listener. If those fields were never set, it
 * dismisses itself and shows an error snackbar. onDestroyView clears the click hooks and the
 * binding.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmerel.student.ChapterDetailBySlugQuery
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogSectionSelectBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SnackBarUtil

class SectionSelectDialog() : BaseDialogFragment() {
    private var _binding: DialogSectionSelectBinding? = null;
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws if the binding is
     * read outside that window.
     */
    private val binding get() = checkNotNull(_binding);
    /**
     * These fields are set only by the secondary constructor. A fragment recreated through the
     * no-argument constructor leaves them null, which sends onCreateView to its error branch.
     */
    private var sections: List<ChapterDetailBySlugQuery.Section?>? = null;
    private var chapterNumber: Int? = null;
    private var currentSelection: String? = null;
    private var adapter: SectionSelectAdapter? = null;
    private var sectionSelectClickListener: SectionSelectClickListener? = null

    constructor(
        sections: List<ChapterDetailBySlugQuery.Section?>, chapterNumber: Int,
        currentSelection: String?, clickListener: SectionSelectClickListener
    ) : this() {
        this.sections = sections;
        this.chapterNumber = chapterNumber;
        this.currentSelection = currentSelection;
        sectionSelectClickListener = clickListener;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState);
        _binding = DialogSectionSelectBinding.inflate(inflater);
        // Only sections and the listener are checked; chapterNumber is set alongside them in the
        // same constructor, so checkNotNull on it holds in this branch.
        if (sections != null && sectionSelectClickListener != null) {
            adapter = SectionSelectAdapter(
                checkNotNull(sections), checkNotNull(chapterNumber), currentSelection,
            );
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL,
            );
            // checkNotNull throws if the divider drawable cannot be resolved.
            dividerItemDecoration.setDrawable(
                checkNotNull(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.section_picker_divider,
                    )
                )
            );
            binding.sectionsRecyclerview.addItemDecoration(dividerItemDecoration);
            binding.sectionsRecyclerview.layoutManager = LinearLayoutManager(requireContext());
            binding.sectionsRecyclerview.adapter = adapter;
            if (currentSelection != null) {
                // Finds the selected id's position. For example, ids [a, b, c] with selection "b"
                // scroll to 1. A null entry gives null == "b" and never matches, and no match
                // yields -1, which is skipped.
                val scrollPosition = sections?.indexOfFirst { it?.id == currentSelection };
                if (scrollPosition != null && scrollPosition != -1) {
                    binding.sectionsRecyclerview.scrollToPosition(scrollPosition);
                }
            }
            // Clicks go to the listener without dismissing; only the Done button closes the
            // dialog.
            adapter?.onItemClicked = { section ->
                sectionSelectClickListener?.onSectionSelect(section);
            };
            return binding.root;
        } else {
            // The inflated root is still returned because onCreateView must supply a view, even
            // though the dialog is already dismissing.
            dismiss();
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later);
            return binding.root;
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonDone.setOnClickListener {
            dismiss();
        };
    }

    override fun onDestroyView() {
        binding.buttonDone.setOnClickListener(null);
        adapter?.onItemClicked = null;
        _binding = null;
        super.onDestroyView();
    }

    override fun onStart() {
        super.onStart();
        (dialog)?.also {
            // The window exists by onStart, so the size and slide animation are applied here to
            // make the dialog fill the screen.
            checkNotNull(it.window).setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            );
            checkNotNull(it.window).setWindowAnimations(R.style.AppTheme_Slide);
        };
    }

    companion object {
        fun display(
            fragmentManager: FragmentManager?,
            sections: List<ChapterDetailBySlugQuery.Section?>,
            showChapterReview: Boolean,
            chapterNumber: Int,
            currentSelection: String?,
            clickListener: SectionSelectClickListener
        ): SectionSelectDialog {
            // fragmentManager must be non-null, or the !! throws before the dialog is shown under
            // TAG.
            return SectionSelectDialog(
                sections.let {
                    // Copies into a new list so the caller's list is never modified.
                    val nonNullableSections = mutableListOf<ChapterDetailBySlugQuery.Section?>();
                    nonNullableSections.addAll(it);
                    if (showChapterReview) {
                        // Appends a null at the end, so three sections become four items with the
                        // last one null.
                        nonNullableSections.add(nonNullableSections.size, null);
                    }
                    nonNullableSections.toList()
                },
                chapterNumber, currentSelection, clickListener,
            ).also { it.show(fragmentManager!!, TAG); }
        }

        private const val TAG = "SectionSelectDialog";
    }
}
