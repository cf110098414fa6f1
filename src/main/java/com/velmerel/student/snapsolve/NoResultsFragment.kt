/*
 * Shows the screen reached when a snap solve finds nothing, with a back button and a retry button.
 * It shares SnapsolveViewModel scoped to the snapsolve navigation graph, so clearing or resetting
 * it here changes what the other screens in that graph see. Retry logs the tap, resets the model
 * and navigates to the snapsolve destination.
 */
package com.velmerel.student.snapsolve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentSnapNoResultsBinding
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoResultsFragment : Hilt_NoResultsFragment() {
    private var _binding: FragmentSnapNoResultsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val snapsolveViewModel: SnapsolveViewModel by hiltNavGraphViewModels(R.id.snapsolve_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSnapNoResultsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.backButton.setOnClickListener(DelayedClickListener { requireActivity().onBackPressed() })

        return root
    }

    /**
     * Clears mathPixData in the shared graph-scoped model whenever back is handled here.
     */
    override fun handleOnBackPressed(): Boolean {
        snapsolveViewModel.mathPixData = null
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonTryAgain.setOnClickListener(SingleDelayedClickListener {
            val direction = findNavController().currentDestination
            // Navigating only while this screen is still the current destination stops a late or
            // repeated tap from firing the action from another destination, where Navigation would
            // throw because the action is not defined there.
            if (direction != null && direction.id == R.id.navigation_snap_no_results) {
                EventsUtil.logTappedSnapsolveRetry()
                snapsolveViewModel.reset()
                val navAction =
                    NoResultsFragmentDirections.actionNavigationSnapNoResultsToNavigationSnapsolve()
                findNavController().navigate(navAction)
            }
        })

        // Runs on every view creation, so returning to this screen from the back stack logs the
        // view again.
        EventsUtil.logViewedSnapsolveResults(false)
    }

    override fun resetStack() {
        snapsolveViewModel.reset()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped to avoid holding the
        // destroyed view tree.
        _binding = null
        super.onDestroyView()
    }
}
