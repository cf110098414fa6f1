/*
 * A full-screen dialog pages through the tutorial steps in a horizontal ViewPager2, with one child
 * fragment per UpgradeTutorialStep entry. The current step lives in a companion-level
 * MutableLiveData that the dialog and its child fragments share. The skip button and each child's
 * next button write to it, and the dialog observes it to move the pager. Page changes then update
 * the pagination image and the skip button's visibility. Because this state is static it outlives
 * any single dialog, and display does not reset it, so a new dialog opens at the last step
 * written.
 */
package com.velmerel.student.tutorial

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmerel.student.BaseFragment
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentUpgradeTutorialBinding
import com.velmerel.student.tutorial.data.UpgradeTutorialStep
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.RemoteConfigUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * A full-screen dialog that displays a tutorial on features in the upgraded app.
 */
@AndroidEntryPoint
class UpgradeTutorialDialog : Hilt_UpgradeTutorialDialog() {

    private var _binding: FragmentUpgradeTutorialBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, where _binding is
     * non-null.
     */
    private val binding get() = _binding!!

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullFragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpgradeTutorialBinding.inflate(inflater, container, false)

        // Page i shows upgradeTutorialSteps[i], so the pager's order and count follow the enum's
        // entry order.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                UpdateTutFragment.create(upgradeTutorialSteps[position])

            override fun getItemCount(): Int = upgradeTutorialSteps.size
        }
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Each case compares the position with a step's index in entries. Position 2, for example,
        // matches STEP_2, which shows the third pagination image and hides skip. A position that
        // matches no case leaves both views unchanged.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    upgradeTutorialSteps.indexOf(UpgradeTutorialStep.STEP_0) -> {
                        binding.pagination.setImageResource(R.drawable.upgrade_tutorial_pagination_0)
                        binding.buttonSkip.visibility = View.VISIBLE
                    }
                    upgradeTutorialSteps.indexOf(UpgradeTutorialStep.STEP_1) -> {
                        binding.pagination.setImageResource(R.drawable.upgrade_tutorial_pagination_1)
                        binding.buttonSkip.visibility = View.VISIBLE
                    }
                    upgradeTutorialSteps.indexOf(UpgradeTutorialStep.STEP_2) -> {
                        binding.pagination.setImageResource(R.drawable.upgrade_tutorial_pagination_2)
                        binding.buttonSkip.visibility = View.GONE
                    }
                }
            }
        })

        // Only writes the shared step; the observer below moves the pager to STEP_2's page.
        binding.buttonSkip.setOnClickListener(DelayedClickListener {
            upgradeTutorialStep.value = UpgradeTutorialStep.STEP_2
        })

        // LiveData delivers its current value on observing, so the pager starts at the stored
        // step. setCurrentItem with false jumps without animation, and the null check skips
        // updates once the binding is cleared.
        upgradeTutorialStep.observe(viewLifecycleOwner) {
            _binding?.run {
                viewPager.setCurrentItem(upgradeTutorialSteps.indexOf(it), false)
            }
        }

        // Lets UpdateTutFragment on the last step dismiss this dialog through the companion.
        dialogFragment = this
        return binding.root
    }

    /**
     * Only applies when the dialog is a BottomSheetDialog: it expands the sheet and sizes it to
     * fill the parent. For any other dialog both casts give null and nothing changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            ?.layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        // Cleared before super, so any later read of binding throws instead of reaching a
        // destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the caller's listener after the framework's own dismissal handling, if one was set.
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * [BaseFragment] for one tutorial step, with a next button that advances the step or
     * dismisses the dialog if on the last step.
     */
    class UpdateTutFragment : BaseFragment() {

        companion object {
            /**
             * The step goes through the arguments bundle, so a fragment recreated by the state
             * adapter gets the same step back.
             */
            fun create(upgradeTutorialStep: UpgradeTutorialStep) = UpdateTutFragment().apply {
                arguments = upgradeTutorialStep.toBundle()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Throws if the fragment was built without create, since there would be no arguments.
            val step: UpgradeTutorialStep = UpgradeTutorialStep.fromBundle(requireArguments())
            val view: View = inflater.inflate(step.layoutResId, container, false)

            // If STEP_1, set the graphic according to whether the Ace chat feature is enabled or
            // disabled
            if (step == UpgradeTutorialStep.STEP_1) {
                // Nullable because the step's layout may lack R.id.graphic, and then no image is
                // set.
                val graphic: ImageView? = view.findViewById(R.id.graphic)
                if (RemoteConfigUtil.isAceChatEnabled) {
                    graphic?.setImageResource(R.drawable.upgrade_tutorial_graphic_1_ace)
                } else {
                    graphic?.setImageResource(R.drawable.upgrade_tutorial_graphic_1_no_ace)
                }
            }

            // STEP_0 advances to STEP_1, STEP_1 advances to STEP_2, and STEP_2 closes the dialog.
            // A layout without button_next gets no listener.
            view.findViewById<ImageView>(R.id.button_next)?.setOnClickListener(DelayedClickListener {
                when (step) {
                    UpgradeTutorialStep.STEP_0 -> {
                        upgradeTutorialStep.value = UpgradeTutorialStep.STEP_1
                    }
                    UpgradeTutorialStep.STEP_1 -> {
                        upgradeTutorialStep.value = UpgradeTutorialStep.STEP_2
                    }
                    UpgradeTutorialStep.STEP_2 -> {
                        // Allowed even after state is saved; does nothing if no dialog reference
                        // is stored.
                        dialogFragment?.dismissAllowingStateLoss()
                    }
                }
            })

            return view
        }
    }

    companion object {
        private const val TAG = "UpgradeTutorialDialog"

        /**
         * Creates this dialog and shows it with the given fragment manager.
         */
        fun display(fragmentManager: FragmentManager?): UpgradeTutorialDialog {
            val upgradeTutorialDialog = UpgradeTutorialDialog()
            // Throws NullPointerException when fragmentManager is null.
            upgradeTutorialDialog.show(fragmentManager!!, TAG)
            return upgradeTutorialDialog
        }

        /**
         * The contained fragments observe this LiveData for changes in the step
         */
        var upgradeTutorialStep = MutableLiveData<UpgradeTutorialStep>().apply {
            // STEP_0 is set only once, when the companion is first initialized, not on each
            // display call.
            value = UpgradeTutorialStep.STEP_0
        }

        /**
         * Page order, page count and the pagination cases all derive from this list.
         */
        val upgradeTutorialSteps = UpgradeTutorialStep.entries

        /**
         * Reference to the top-level DialogFragment, used to dismiss the whole dialog from the
         * last step.
         */
        var dialogFragment: DialogFragment? = null
    }
}
