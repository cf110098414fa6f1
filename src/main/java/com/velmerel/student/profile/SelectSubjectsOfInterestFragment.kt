/*
 * Lets the user pick subjects of interest for the public profile. The view model is scoped to the
 * public profile navigation graph, so the edited selection lives beyond this screen. On view
 * creation the screen shows placeholders and asks the view model to load all subjects. It then
 * builds the list from each loaded result, and a null or empty result shows an error and leaves.
 * Both the back button and system back sort the edited selection before leaving.
 */
package com.velmerel.student.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentSelectSubjectsOfInterestBinding
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectSubjectsOfInterestFragment : Hilt_SelectSubjectsOfInterestFragment() {
    private var _binding: FragmentSelectSubjectsOfInterestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * because _binding is then null.
     */
    private val binding: FragmentSelectSubjectsOfInterestBinding get() = _binding!!
    private val publicProfileViewModel: PublicProfileViewModel by hiltNavGraphViewModels(R.id.public_profile_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectSubjectsOfInterestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(DelayedClickListener {
            // Sorting before the pop means the shared edit list is already ordered once this
            // screen is gone.
            publicProfileViewModel.sortCurrentEditSubjectsOfInterest()
            findNavController().popBackStack()
        })
        binding.placeHolders.visibility = View.VISIBLE
        publicProfileViewModel.fetchAllSubjectOfInterest()
        publicProfileViewModel.allSubjectsOfInterest.observe(viewLifecycleOwner) { subjects ->
            binding.placeHolders.visibility = View.GONE
            if (subjects != null && subjects.isNotEmpty()) {
                // The adapter receives the view model's own edit list rather than a copy, so
                // checkbox changes go directly into view model state.
                val adapter = SelectSubjectsOfInterestAdapter(subjects,
                    publicProfileViewModel.editSubjectsOfInterest)
                binding.subjectList.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.subjectList.adapter = adapter
            }else {
                // With nothing to choose from, the screen reports a general error and backs out
                // instead of showing an empty list.
                SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_general)
                requireActivity().onBackPressed()
            }
        }
    }

    override fun handleOnBackPressed(): Boolean {
        // This applies the same sorting as the back button, so leaving by system back also leaves
        // the list ordered.
        publicProfileViewModel.sortCurrentEditSubjectsOfInterest()

        return super.handleOnBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it stays on
        // the back stack.
        _binding = null
    }
}
