/*
 * Shows an image from a URL full screen over a chosen background color, with a close button. The
 * companion display builds the dialog through the secondary constructor, which stores the URL and
 * the color resource. onCreateView checks that both are set, paints the background and loads the
 * image with Coil's load extension. The binding is created in onCreateView and dropped in
 * onDestroyView, and onStart stretches the window to full screen.
 */
package com.velmerel.student.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import coil.load
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogImagePreviewBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SnackBarUtil

class ImagePreviewDialog() : BaseDialogFragment() {

	companion object {
		private const val TAG = "ImagePreviewDialog"

		fun display(
				fragmentManager: FragmentManager?,
				imageUrl: String,
				@ColorRes bgColorResId: Int = R.color.black
		): ImagePreviewDialog {
			// bgColorResId defaults to black; the !! on fragmentManager throws on null before the
			// dialog is shown.
			return ImagePreviewDialog(imageUrl, bgColorResId).apply { show(fragmentManager!!, TAG) }
		}
	}

	private var _binding: DialogImagePreviewBinding? = null
	private val binding: DialogImagePreviewBinding get() = _binding!!

	private var imageUrl: String? = null

	@ColorRes
	private var bgColorResId: Int? = null

	/**
	 * The URL and color are stored only here, so an instance made with the no-argument constructor
	 * has both null.
	 */
	constructor(imageUrl: String, @ColorRes bgColorResId: Int) : this() {
		this.imageUrl = imageUrl
		this.bgColorResId = bgColorResId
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
		_binding = DialogImagePreviewBinding.inflate(inflater)

		// When either field is null the dialog dismisses itself with a retry-later alert, but it
		// still returns the root because a view must be returned.
		if (this.imageUrl == null || this.bgColorResId == null) {
			dismiss()
			SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
			return binding.root
		}

		binding.apply {
			// bgColorResId is non-null here because of the check above; the resource id is
			// resolved to a color value before it is applied.
			backgroundContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), this@ImagePreviewDialog.bgColorResId!!))
			questionImage.load(imageUrl)
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.buttonClose.setOnClickListener {
			dismiss()
		}
	}

	override fun onDestroyView() {
		// Clearing the listener before nulling the binding releases the view references the click
		// handler held.
		binding.buttonClose.setOnClickListener(null)
		_binding = null
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		// Force the dialog to occupy the full screen
		dialog?.apply dialog@{
			window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			this@dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
		}
	}
}
