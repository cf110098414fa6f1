/*
 * Runs onboarding as a horizontal ViewPager2 with one page per step in onBoardSteps, from which
 * STEP_1 is dropped when remote config sets skip_ace. Pages do not move the pager themselves;
 * their buttons write the shared onBoardStep LiveData, and the host fragment observes it and jumps
 * to that step's position. The tab indicator is hidden on the STEP_3 page. Only STEP_3 offers the
 * get-started and log-in buttons, which record onboarding and the upgrade tutorial as viewed in
 * UserStore and then hand off to MainActivity's sign-up screen.
 */
package com.velmerel.student.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.velmerel.student.MainActivity
import com.velmerel.student.MainStartingFragment
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentOnboardBinding
import com.velmerel.student.onboard.data.OnboardStep
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.RemoteConfigUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentOnboardBinding? = null
    private val binding get() = _binding!!

    private companion object {
        /**
         * Lives in the companion, so it is shared by all instances and outlives the view; a
         * re-created view's observer immediately receives the last step set and jumps back to it.
         */
        var onBoardStep: MutableLiveData<OnboardStep> = MutableLiveData<OnboardStep>().apply { value = OnboardStep.STEP_0 }

        // The ACE step is left out when remote config asks to skip it
        val onBoardSteps = OnboardStep.entries.filterNot { it == OnboardStep.STEP_1 && RemoteConfigUtil.getOnboardOptions().skip_ace == true }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOnboardBinding.inflate(inflater, container, false)

        // Positions index onBoardSteps, not OnboardStep.entries, so a step filtered out gets no
        // page at all.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = onBoardSteps.size

            override fun createFragment(position: Int) =
                OnBoardFragment.create(onBoardSteps[position])
        }

        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // indexOf returns -1 when STEP_3 is missing from the list, and in that case the
                // tabs are never hidden.
                if (position == onBoardSteps.indexOf(OnboardStep.STEP_3)) {
                    binding.tabLayout.visibility = View.GONE
                } else {
                    binding.tabLayout.visibility = View.VISIBLE
                }
            }
        })

        // Jumps without smooth scrolling, and the null check skips the update once the view has
        // been torn down.
        onBoardStep.observe(viewLifecycleOwner) {
            if (_binding != null) {
                binding.viewPager.setCurrentItem(onBoardSteps.indexOf(it), false)
            }
        }

        // The empty configuration leaves the tabs without text, so they serve only as page dots
        // kept in sync with the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view references so the fragment does not hold a destroyed view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Renders a single onboarding page whose layout and buttons depend on the step stored in its
     * arguments.
     */
    class OnBoardFragment : MainStartingFragment() {
        companion object {
            fun create(onboardStep: OnboardStep): OnBoardFragment {
                val fragment = OnBoardFragment()
                // Arguments survive re-creation by FragmentStateAdapter, which a constructor
                // parameter would not.
                fragment.arguments = onboardStep.toBundle()
                return fragment
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Throws if the page was built without create, because the arguments would then be
            // missing.
            val onboardStep = OnboardStep.fromBundle(requireArguments())
            val view = inflater.inflate(onboardStep.layoutResId, container, false)

            val getStarted = view.findViewById<AppCompatButton>(R.id.button_get_started)
            val logIn = view.findViewById<TextView>(R.id.button_log_in)

            // Only the final page wires these buttons, and both mark onboarding and the upgrade
            // tutorial viewed before navigating.
            if (onboardStep == OnboardStep.STEP_3) {
                getStarted.visibility = View.VISIBLE
                getStarted?.setOnClickListener(DelayedClickListener {
                    UserStore.setOnboardViewed(requireContext())
                    UserStore.setUpgradeTutorialViewed(requireContext())
                    (requireActivity() as MainActivity).launchSignUpScreen()
                })

                // The string resource carries HTML markup, which is rendered here in legacy mode.
                logIn.text = HtmlCompat.fromHtml(getString(R.string.onboard_button_log_in), HtmlCompat.FROM_HTML_MODE_LEGACY)
                logIn?.setOnClickListener(DelayedClickListener {
                    UserStore.setOnboardViewed(requireContext())
                    UserStore.setUpgradeTutorialViewed(requireContext())
                    (requireActivity() as MainActivity).launchSignUpScreen(signUpView = true)
                })
            }

            val buttonSkip = view.findViewById<MaterialTextView>(R.id.button_skip)
            val buttonNext = view.findViewById<ImageView>(R.id.button_next)

            // On every other page, skip jumps straight to STEP_3, and next advances based on this
            // page's own step.
            if (onboardStep != OnboardStep.STEP_3) {
                buttonSkip?.setOnClickListener(
                    DelayedClickListener {
                        onBoardStep.value = OnboardStep.STEP_3
                    },
                )
                buttonNext?.setOnClickListener(
                    DelayedClickListener {
                        when (onboardStep) {
                            // Re-reads remote config, so STEP_0 goes to STEP_2 when skip_ace is
                            // true and to STEP_1 otherwise.
                            OnboardStep.STEP_0 -> if (RemoteConfigUtil.getOnboardOptions().skip_ace == true) {
                                onBoardStep.value = OnboardStep.STEP_2
                            } else {
                                onBoardStep.value = OnboardStep.STEP_1
                            }

                            OnboardStep.STEP_1 -> onBoardStep.value = OnboardStep.STEP_2
                            // Any remaining step, STEP_3 included, falls through to the empty else
                            // and does nothing.
                            OnboardStep.STEP_2 -> onBoardStep.value = OnboardStep.STEP_3
                            else -> {}
                        }
                    },
                )
            }

            return view
        }
    }
}
