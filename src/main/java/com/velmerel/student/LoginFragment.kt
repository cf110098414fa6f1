/*
 * Shows a login screen built on the launcher's view binding. It hides the logo and the activity's
 * nav bar through the shared MainViewModel, and releases the binding when the view goes away.
 */
package com.velmerel.student

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.velmerel.student.databinding.FragmentLauncherBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * activityViewModels shares one MainViewModel with the hosting activity, so the nav bar
     * changes below reach the activity's own bar.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private var _binding: FragmentLauncherBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLauncherBinding.inflate(inflater, container, false)

        // Reuses the launcher layout, but without the logo
        binding.logoContainer.visibility = View.GONE

        mainViewModel.setNavBarVisibility(View.GONE)
        mainViewModel.setNavBarClickable(false)

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding before super lets the fragment, which can outlive its view, stop
        // holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
