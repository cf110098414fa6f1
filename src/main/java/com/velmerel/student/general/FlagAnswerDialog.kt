/*
 * Shows a full-screen dialog in which the user picks a reason for flagging an answer or video, and
 * hands the chosen status and reason text to a FlagAnswerSelectionClickListener. The companion
 * display builds the dialog through the secondary constructor, which stores the question type and
 * the listener. onCreateView then sets the title and message from the question type, fills a list
 * from ReportStatusAdapter and wires its item clicks. Picking OTHER swaps the list for a free-text
 * field with back and submit buttons, while any other choice reports at once. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.velmerel.student.general

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogReportVideoBinding
import com.velmerel.student.general.data.FlagAnswerQuestionType
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil

class FlagAnswerDialog() : BaseDialogFragment() {

	companion object {
		private const val TAG = "ReportVideoDialog"

		fun display(
				fragmentManager: FragmentManager?,
				questionType: FlagAnswerQuestionType,
				clickListener: FlagAnswerSelectionClickListener
		): FlagAnswerDialog {
			// The !! means a null fragmentManager throws before anything is shown; the returned
			// dialog has already been shown under TAG.
			return FlagAnswerDialog(questionType, clickListener).apply { show(fragmentManager!!, TAG) }
		}
	}

	private var _binding: DialogReportVideoBinding? = null
	/**
	 * Valid only between the inflate in onCreateView and the reset in onDestroyView; reading it
	 * outside that window throws.
	 */
	private val binding: DialogReportVideoBinding get() = _binding!!

	private var questionType: FlagAnswerQuestionType? = null
	private var flagAnswerSelectionClickListener: FlagAnswerSelectionClickListener? = null

	/**
	 * These two fields are set only here, so a dialog built through the no-argument constructor
	 * has no listener and onCreateView takes its dismiss path.
	 */
	constructor(questionType: FlagAnswerQuestionType, clickListener: FlagAnswerSelectionClickListener) : this() {
		this.questionType = questionType
		this.flagAnswerSelectionClickListener = clickListener
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		_binding = DialogReportVideoBinding.inflate(inflater)

		// Without a listener no choice could be delivered, so the dialog dismisses itself and
		// shows a retry-later alert, yet still returns the inflated root because onCreateView must
		// return a view.
		if (this.flagAnswerSelectionClickListener == null) {
			dismiss()
			SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
			return binding.root
		}

		// ASK gets the answer wording; every other type, including null, falls through to the
		// video wording.
		when (questionType) {
			FlagAnswerQuestionType.ASK -> {
				binding.dialogTitle.text = getString(R.string.general_answer_report_answer_title)
				binding.dialogMessage.text = getString(R.string.general_answer_report_answer_message)
			}
			else -> {
				binding.dialogTitle.text = getString(R.string.general_answer_report_video_title)
				binding.dialogMessage.text = getString(R.string.general_answer_report_video_message)
			}
		}

		val adapter = ReportStatusAdapter()
		binding.reportOptionsRecyclerview.apply {
			addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
				setDrawable(
						ContextCompat.getDrawable(requireContext(), R.drawable.report_status_divider)!!
				)
			})

			layoutManager = LinearLayoutManager(requireContext())
			this.adapter = adapter
		}
		// Each item click yields a pair of status and optional text, and response.first picks the
		// branch.
		adapter.onItemClicked = { response ->
			when (response.first) {
				ReportStatus.OTHER -> {
					binding.apply {
						buttonBack.isVisible = true
						reportOptionsRecyclerview.isGone = true
						reportOptionsOtherContainer.isVisible = true

						// Blank or whitespace-only text only shows an error snackbar; otherwise
						// the typed text is sent with the OTHER status, and this handler does not
						// dismiss the dialog.
						submitAnswerButton.setOnClickListener {
							KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())

							val answerOther = reportOptionsOther.text.toString()
							if (answerOther.isBlank()) {
								SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_enter_reason)
							} else {
								flagAnswerSelectionClickListener?.onStatusReason(Pair(response.first, answerOther))
							}
						}

						// Back restores the list and clears both the submit handler and the typed
						// text, so choosing OTHER again starts empty and registers submit afresh.
						buttonBack.setOnClickListener {
							KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())

							binding.apply {
								buttonBack.isGone = true
								reportOptionsRecyclerview.isVisible = true
								reportOptionsOtherContainer.isGone = true
								submitAnswerButton.setOnClickListener(null)
								reportOptionsOther.setText(null) // Reset the edit text
							}
						}
					}
				}
				else -> {
					// Uses the item's own text when present, else the option's string resource; a
					// status whose second is null sends getString(textResId).
					flagAnswerSelectionClickListener?.onStatusReason(Pair(response.first, response.second ?: getString(response.first.textResId)))
				}
			}
		}

		// Set some properties for the reason text field
		binding.reportOptionsOther.apply {
			setRawInputType(
					InputType.TYPE_TEXT_FLAG_MULTI_LINE
			)
			// With a null event the action defaults to -1, so only IME_ACTION_SEND or a key-down
			// event triggers submit, and only while the submit button is enabled; returning false
			// leaves the key to the field's default handling.
			setOnEditorActionListener { _, actionId, event ->
				// Submit the reason on key down or the send action.
				if (!((event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEND)
						|| !binding.submitAnswerButton.isEnabled) {
					return@setOnEditorActionListener false
				}

				binding.submitAnswerButton.callOnClick()
				true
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

	override fun onStart() {
		super.onStart()
		// Force the dialog to occupy the full screen
		dialog?.apply dialog@{
			// Sizing happens in onStart because the dialog's window exists by then, and setting
			// MATCH_PARENT here overrides the default wrap-content size.
			window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			this@dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
		}
	}

	override fun onDestroyView() {
		// The click listener is cleared and the binding dropped before super, so the fragment
		// keeps no view references once its view is gone.
		binding.buttonClose.setOnClickListener(null)
		_binding = null
		super.onDestroyView()
	}
}
