/*
 * Shows a full-screen cropping dialog for a profile bitmap and hands the cropped result to a
 * ProfileImageCropClickListener. display passes both values through the second constructor. The
 * no-argument constructor leaves them null, and onCreateView then dismisses at once with an error
 * snackbar instead of wiring the select button. The select handler only notifies the listener and
 * does not dismiss the dialog itself.
 */
package com.velmerel.student.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogProfileImageCropViewerBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.SnackBarUtil

class ProfileImageCropDialog : BaseDialogFragment {

    companion object {
        private const val TAG = "ProfileImageCropDialog"
        
        fun display(fragmentManager: FragmentManager?, profileImage: Bitmap, clickListener: ProfileImageCropClickListener): ProfileImageCropDialog {
            val dialog = ProfileImageCropDialog(profileImage, clickListener)
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }

    private var _binding: DialogProfileImageCropViewerBinding? = null

    private val binding: DialogProfileImageCropViewerBinding
        get() {
            return _binding!!
        }
    private var profileImage: Bitmap? = null
    private var profileImageCropClickListener: ProfileImageCropClickListener? = null

    /**
     * The framework needs this to recreate the fragment, and an instance built this way has no
     * image or listener.
     */
    constructor() : super()

    constructor(profileImage: Bitmap, clickListener: ProfileImageCropClickListener) : this() {
        this.profileImage = profileImage
        this.profileImageCropClickListener = clickListener
    }
    


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogProfileImageCropViewerBinding.inflate(inflater)

        if (profileImage == null || profileImageCropClickListener == null) {
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
        } else {
            binding.imageView.setImageBitmap(profileImage)
            binding.buttonSelect.setOnClickListener(DelayedClickListener {
                Log.d(TAG, "Clicked image select button")
                // A null crop result shows a general error snackbar on the dialog's root view and
                // leaves the listener uncalled.
                binding.imageView.getCroppedImage()?.let { cropped ->
                    profileImageCropClickListener?.onImageCropped(cropped)
                } ?: run {
                    SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_general)
                }
            })
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        // Clears the close listener before the binding is dropped, because binding throws once
        // _binding is null.
        binding.buttonClose.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Fills the whole screen and applies the slide style as the window's enter and exit
            // animations.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }
    
}
