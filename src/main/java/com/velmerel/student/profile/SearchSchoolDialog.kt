/*
 * Shows a full-screen dialog where the user types a school name, waits for a pause in typing, then
 * fetches matching schools through the profile view model's Algolia call and lists them. The
 * chosen school goes to the listener passed at creation. Each edit restarts a timer, and only the
 * search that finishes as the latest stored job may refresh the list. That list is also the
 * adapter's own list, so it is refilled in place. A dialog built without a listener dismisses
 * itself and shows an error instead of searching.
 */
package com.velmerel.student.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.search.exception.AlgoliaRuntimeException
import com.algolia.search.helper.deserialize
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogSearchSchoolBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.profile.data.SchoolInfo
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchSchoolDialog : BaseDialogFragment {

    /**
     * Throws if read before onCreateView or after onDestroyView sets _binding to null, which is
     * why setEnableUI checks _binding first.
     */
    private val binding get() = _binding!!
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    private var _binding: DialogSearchSchoolBinding? = null

    internal var adapter: SchoolSelectAdapter? = null
    /**
     * Holds the most recent search coroutine, so a finished search can tell whether it is still
     * the current one.
     */
    internal var schoolFetchJob: Job? = null

    private var searchSchoolSelectClickListener: SearchSchoolSelectClickListener? = null
    private var typeaheadTimer: Timer? = null
    /**
     * This same instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    internal var schools: MutableList<SchoolInfo> = ArrayList()
    private var enableUI = true

    /**
     * Still records the flag when the view is gone, but only touches the widgets while a binding
     * exists.
     */
    private fun setEnableUI(enable: Boolean) {
        if (_binding != null) {
            binding.buttonClose.isEnabled = enable
            binding.searchField.isEnabled = enable
        }
        this.enableUI = enable
    }

    /**
     * Used when the framework recreates the fragment, in which case no listener is set and
     * onCreateView dismisses the dialog.
     */
    constructor()

    constructor(clickListener: SearchSchoolSelectClickListener) {
        searchSchoolSelectClickListener = clickListener
    }

    companion object {
        private const val TAG = "SearchSchoolDialog"
        private const val TYPEAHEAD_TIME_DELAY_MS = 500L

        /**
         * The fragment manager must be non-null, or the !! throws a NullPointerException.
         */
        fun display(fragmentManager: FragmentManager?,
                    clickListener: SearchSchoolSelectClickListener): SearchSchoolDialog {
            val searchSchoolDialog = SearchSchoolDialog(clickListener)
            searchSchoolDialog.show(fragmentManager!!, "SearchSchoolDialog")
            return searchSchoolDialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here, before the view exists, so the full-screen theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        super.onCreateView(inflater,container,savedInstanceState)

        _binding = DialogSearchSchoolBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileViewModel = profileViewModel

        // With no listener a selection would go nowhere, so the dialog closes at once; a root view
        // is still returned because onCreateView must return one.
        if (searchSchoolSelectClickListener == null) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        // The view model is scoped to the navigation graph and shared, so an earlier query is
        // cleared here.
        profileViewModel.schoolSearchText.value = null
        binding.searchField.requestFocus()
        KeyboardUtil.showKeyboard(requireActivity())

        adapter = SchoolSelectAdapter(schools)
        binding.schoolRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.schoolRecyclerview.adapter = adapter

        // Typeahead: every keystroke cancels the pending search, the last one runs after the delay
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                typeaheadTimer?.cancel()
                typeaheadTimer = null
            }

            override fun afterTextChanged(s: Editable) {
                // For example, typing "abc" quickly cancels the timers for "a" and "ab", and only
                // "abc" is searched, 500 ms after the last key.
                typeaheadTimer = Timer()
                typeaheadTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        schoolFetchJob = lifecycleScope.launch {
                            // A blank field, or an Algolia error, empties the list without showing
                            // any error.
                            val newSchools = if (s.isBlank()) {
                                ArrayList()
                            } else {
                                try {
                                    profileViewModel.fetchSchoolsFromAlgolia(s.toString()).hits.deserialize(SchoolInfo.serializer())
                                } catch (e: AlgoliaRuntimeException) {
                                    ArrayList()
                                }
                            }
                            // Results of a cancelled search are dropped
                            schoolFetchJob?.let {
                                // Results apply only while this search is still the one stored
                                // in the field and still active.
                                if (it === coroutineContext[Job] && it.isActive) {
                                    // The list is cleared and refilled rather than replaced, so
                                    // the adapter keeps the same reference.
                                    schools.clear()
                                    schools.addAll(newSchools)
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }, TYPEAHEAD_TIME_DELAY_MS)
            }
        })
        binding.searchField.setOnEditorActionListener { _, actionId, event ->
            if (event?.action ?: -1 == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
                return@setOnEditorActionListener true
            }

            false
        }
        adapter?.apply {
            // Locks the close button and field while the listener handles the choice; the dialog
            // does not dismiss itself here.
            onItemClicked = {
                setEnableUI(false)
                KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
                searchSchoolSelectClickListener?.onSchoolSelect(it)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cancelling the job makes isActive false, so a search still running cannot write to the
        // list after the view is gone.
        binding.buttonClose.setOnClickListener(null)
        adapter?.onItemClicked = null
        schoolFetchJob?.let {
            if (!it.isCancelled) {
                it.cancel()
                schoolFetchJob = null
            }
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }
}
