/*
 * Shows a full-screen dialog that lists country entries from the profile view model, narrows them
 * as the user types, and hands the tapped entry to a listener given at construction. onCreateView
 * loads the full list into a mutable list passed to the adapter. Each text change cancels the
 * pending timer, and afterTextChanged schedules a new one that, after the delay, launches a
 * coroutine to filter by name and refill that same list in place. onDestroyView clears the
 * listeners, cancels the filter job and drops the binding, which must not be read after that
 * point.
 */
package com.velmerel.student.profile

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogSearchCountryCodeBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.profile.data.CountryInfo
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CountrySearchDialog(): BaseDialogFragment() {

    private var _binding: DialogSearchCountryCodeBinding? = null
    /**
     * Throws while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    internal val profileViewModel:ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    private var enableUI = true
    internal var adapter: CountrySelectAdapter? =null
    /**
     * Shared with the adapter; the filter clears and refills this list, then calls
     * notifyDataSetChanged so the adapter redraws.
     */
    internal var countries: MutableList<CountryInfo> = mutableListOf()
    /**
     * A new timer is made for each edit, and onTextChanged cancels the earlier one, so only the
     * last edit inside the delay runs a search.
     */
    private var typeaheadTimer: Timer? = null
    internal var countryFilterJob: Job? = null
    private var countrySearchSelectClickListener: CountrySearchSelectClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_FullScreenDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogSearchCountryCodeBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileViewModel = profileViewModel
        // Only the secondary constructor sets the listener, so a dialog built with the no-argument
        // constructor (as the framework does when it restores a fragment) closes and shows an
        // error instead of building the list.
        if(countrySearchSelectClickListener==null) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity() as Activity,R.string.error_try_again_later)
            return binding.root
        }

        binding.searchField.requestFocus()
        KeyboardUtil.showKeyboard(requireActivity() as Activity)
        // Cleared first so that building the view a second time does not add the entries twice.
        countries.clear()
        countries.addAll(profileViewModel.countryCodeJson(requireContext()).countryCodes)
        adapter=CountrySelectAdapter(countries)
        binding.countryRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.country_search_list_divider)
        decoration.setDrawable(drawable!!)
        binding.countryRecyclerview.addItemDecoration(decoration)
        binding.countryRecyclerview.adapter = adapter

        // 변경사항 감지
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // onTextChanged has already cancelled the previous timer before this runs, so at
                // most one timer is pending.
                typeaheadTimer = Timer()
                typeaheadTimer?.schedule(object : TimerTask() {

                    // Runs on the timer's own thread; lifecycleScope.launch moves the work to the
                    // main dispatcher, so the list and the adapter are changed on the UI thread.
                    override fun run() {

                        countryFilterJob = lifecycleScope.launch {

                            // For example, typing "ko" keeps every entry whose name contains "ko"
                            // in any case. Blank or whitespace-only text restores the full list,
                            // and entries with a null name are dropped while filtering.
                            val filteredList = if (s.toString().isNotBlank()) profileViewModel.countryCodeJson(requireContext()).countryCodes
                                .filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                            else
                                profileViewModel.countryCodeJson(requireContext()).countryCodes

                            // 잡이 활성 상태인 경우 결과 업데이트
                            if (isActive) {

                                countries.clear()
                                countries.addAll(filteredList)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }, TYPEAHEAD_TIME_DELAY_MS)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Stops the search that the previous keystroke scheduled, so it never runs.
                typeaheadTimer?.cancel()
                typeaheadTimer = null
            }

        })
        // Hide the keyboard on a key press or the search action
        binding.searchField.setOnEditorActionListener { _, actionId, event ->
            if ((event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A key-down or the search action hides the keyboard and returns true to consume
                // the event; other actions fall through with false.
                KeyboardUtil.hideKeyboard(requireActivity() as Activity,requireDialog())
                true
            } else {
                false
            }
        }

        // Country item click listener
        adapter?.setOnItemClicked { countryInfo ->
            setEnableUI(false)
            // The close button and the search field were just disabled so the user cannot edit or
            // close while the listener handles the choice; the dialog does not dismiss itself
            // here.
            KeyboardUtil.hideKeyboard(requireActivity() as Activity,requireDialog())
            countrySearchSelectClickListener?.onCountrySelect(countryInfo)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "Close" button
        binding.buttonClose.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity() as Activity,requireDialog())
            this@CountrySearchDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        binding.buttonClose.setOnClickListener(null)
        adapter?.setOnItemClicked(null)
        // The job is cancelled only if it exists and is not already cancelled, and the field is
        // reset after that.
        if (countryFilterJob != null && !countryFilterJob!!.isCancelled) {
            countryFilterJob?.cancel()
            countryFilterJob = null
        }
        _binding=null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // No window to size when the fragment has no dialog.
        val dialog = dialog ?: return
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Stretches the dialog window to the full width and height each time it starts.
        dialog.window!!.setLayout(width, height)

        dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
    }

    private fun setEnableUI(value: Boolean) {
        // The views are only touched while the binding exists, but the flag is always recorded.
        _binding?.let {
            binding.buttonClose.isEnabled = value
            binding.searchField.isEnabled = value
        }
        enableUI = value
    }

    /**
     * This is the only place the selection listener is set.
     */
    constructor(clickListener: CountrySearchSelectClickListener) : this() {
        this.countrySearchSelectClickListener=clickListener
    }

    companion object {
        private const val TAG = "CountrySearchDialog"
        /**
         * The quiet period after the last edit before the filter runs.
         */
        private const val TYPEAHEAD_TIME_DELAY_MS: Long = 500

        fun display(
            fragmentManager: FragmentManager?, clickListener: CountrySearchSelectClickListener
        ): CountrySearchDialog {
            val searchDialog: CountrySearchDialog =clickListener.let { CountrySearchDialog(it) }
            // Shows the dialog under TAG; a null fragment manager throws here.
            searchDialog.show(fragmentManager!!, TAG)

            return searchDialog
        }
    }
}
