/*
 * Shows a back-camera viewfinder with CameraX and lets the user take a photo, pick an image or a
 * PDF, or open another screen, handing any chosen URI on through setImageUri or setPdfUri and the
 * matching navigate call. onResume drives handleCamera, which either requests the camera
 * permission or calls initializeCamera. initializeCamera fetches the ProcessCameraProvider
 * asynchronously, builds the shared preview and capture use cases, wires the torch button and ends
 * by calling startCamera to bind them. onPause and onDestroyView unbind everything.
 * Camera-permission denials are counted in preferences under CAMERA_DENY_KEY so the retry button
 * can switch to the system app-settings screen.
 */
package com.velmerel.student.general

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.OnImageSavedCallback
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.camera.core.ImageCapture.OutputFileResults
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.velmerel.student.MainActivity
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentCropperCameraBinding
import com.velmerel.student.util.BitmapLoaderUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.PreferencesDataStoreUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Abstract camera screen whose flow is steered by three flags: cameraRequested (a permission
 * result has arrived), cameraInitialized (use cases are built) and cameraStarted (use cases are
 * bound). Captured or picked results leave through setImageUri, navigateToPhotoCropper, setPdfUri
 * and navigateToPdfViewer.
 */
@AndroidEntryPoint
abstract class CropperCameraFragment : Hilt_CropperCameraFragment(), CropperCameraInterface {

    //========================================================================================
    // UI
    //========================================================================================

    protected var _binding: FragmentCropperCameraBinding? = null

    /**
     * Inflates the layout, creates the capture executor and wires every button; the camera itself
     * is not touched here and is first started from onResume.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCropperCameraBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // A new executor is made for each view because onDestroyView shuts the previous one down,
        // and a shut-down executor cannot run further capture callbacks.
        cameraExecutor = Executors.newSingleThreadExecutor()

        binding.folderButton.setOnClickListener(
                SingleDelayedClickListener {
                                               openFolder()
                                           }
        )
        binding.galleryButton.setOnClickListener(
                SingleDelayedClickListener {
                                               openGallery()
                                           }
        )
        binding.keyboardButton.setOnClickListener(
                SingleDelayedClickListener {
                                               navigateToAce()
                                           }
        )

        binding.cameraShutter.setOnClickListener(
                SingleDelayedClickListener {
                                                takePhoto()
                                            }
        )

        // Retry button: once the stored denial count has reached CAMERA_DENY_FAIL_MAX (2), tapping
        // opens app settings instead of asking again; below that it relaunches the permission
        // request.
        binding.buttonCameraOn.setOnClickListener(DelayedClickListener {
            if (PreferencesDataStoreUtil.getInt(requireContext(), CAMERA_DENY_KEY) >= CAMERA_DENY_FAIL_MAX) {
                // Cleared so that, when the user comes back from settings, handleCamera checks the
                // permission again on resume.
                this.cameraRequested = false
                showAppSettings()
            } else {
                permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        })

        // Assigns the LiveData's value, so the custom setter of _enableCameraUI does not run;
        // observers of enableCameraUI see false until the preview reports STREAMING.
        this._enableCameraUI.value = false

        return view

    }

    /**
     * Runs on every resume, so the binding removed in onPause is restored here.
     */
    override fun onResume() {
        super.onResume()

        handleCamera()
    }

    /**
     * Chooses among three paths. If not yet initialized and never asked, it initializes when the
     * permission is held and asks otherwise. If already initialized, it starts the camera when the
     * permission is held. It asks again only if no result has arrived since the last start.
     */
    private fun handleCamera() {
        if (!cameraInitialized) {
            // Once a permission result has arrived, a resume does not launch the request again,
            // which prevents a repeated prompt after a denial.
            if (!cameraRequested) {
                // throws if the fragment is not attached to an activity
                requireActivity()
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    UserStore.setCameraPermissionsPrompted(requireContext(), true)
                    initializeCamera()
                } else {
                    permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }
        } else {
            // throws if the fragment is not attached to an activity
            requireActivity()
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Resetting lets a later resume ask again if the permission is revoked while the
                // camera is initialized.
                cameraRequested = false
                startCamera()
            } else if (!cameraRequested) {
                permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    /**
     * Unbinds before the superclass pauses so the camera is released while the fragment is still
     * in a known state.
     */
    override fun onPause() {
        stopCamera()
        super.onPause()
    }

    /**
     * The provider is dropped so a recreated view goes through initializeCamera again. The binding
     * is cleared last because stopCamera and earlier steps may still touch views.
     */
    override fun onDestroyView() {
        stopCamera()
        cameraProvider = null
        cameraExecutor.shutdown()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Non-null view accessor; valid only between onCreateView and onDestroyView, and any access
     * outside that window throws.
     */
    protected val binding: FragmentCropperCameraBinding
        get() = _binding!!

    //========================================================================================
    // Camera Permissions
    //========================================================================================

    private fun showErrorPrompt() {
        // Hides the camera controls, shows the retry prompt and adds one to the stored denial
        // count.
        setShowCameraUI(false)
        PreferencesDataStoreUtil.putInt(requireContext(), CAMERA_DENY_KEY, PreferencesDataStoreUtil.getInt(requireContext(), CAMERA_DENY_KEY)+1)
    }

    /**
     * Sets the count to 1 rather than 0. After returning from settings, a single further denial
     * raises it to 2, and the next retry tap opens settings again.
     */
    private fun showAppSettings() {
        PreferencesDataStoreUtil.putInt(requireContext(), CAMERA_DENY_KEY, 1)

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri

        startActivity(intent)
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val permReqLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                var isGranted = true
                // Grants only if every returned entry is true; an empty result map leaves
                // isGranted true.
                for (entry in permissions.entries) {
                    if (!entry.value) {
                        isGranted = false
                        break
                    }
                }
                // Marks that an answer arrived, whatever it was, so handleCamera will not
                // re-prompt on the next resume.
                cameraRequested = true
                UserStore.setCameraPermissionsPrompted(requireContext(), isGranted)
                if (isGranted) {
                    if (cameraInitialized) {
                        startCamera()
                    } else {
                        initializeCamera()
                    }
                } else {
                    showErrorPrompt()
                }
            }

    /**
     * cameraInitialized becomes true only at the end of the provider listener in initializeCamera.
     */
    private var cameraInitialized = false
    private var cameraStarted = false
    private var showCameraUI: Boolean = true
    private var cameraRequested: Boolean = false

    /**
     * With no view, only the flag is recorded. Otherwise it swaps the capture controls against the
     * permission prompt and button. The flash is shown only when flashAllowed is set.
     */
    private fun setShowCameraUI(value: Boolean) {
        if (_binding != null) {
            if (value) {
                binding.folderButton.visibility = VISIBLE
                binding.galleryButton.visibility = VISIBLE
                binding.keyboardButton.visibility = VISIBLE
                binding.cameraShutter.visibility = VISIBLE
                binding.flash.visibility = if (flashAllowed) View.VISIBLE else View.GONE
                binding.textRequireCamera.visibility = GONE
                binding.buttonCameraOn.visibility = GONE
            } else {
                binding.textRequireCamera.visibility = VISIBLE
                binding.buttonCameraOn.visibility = VISIBLE
                binding.folderButton.visibility = GONE
                binding.galleryButton.visibility = GONE
                binding.keyboardButton.visibility = GONE
                binding.cameraShutter.visibility = GONE
                binding.flash.visibility = View.GONE
            }
        }
        showCameraUI = value
    }

    /**
     * Read-only view of the camera-ready state for subclasses; true while the preview is
     * streaming.
     */
    protected val enableCameraUI: LiveData<Boolean> get() {
        return _enableCameraUI
    }

    /**
     * The setter runs only when a whole new MutableLiveData is assigned to this property. It then
     * enables or disables the four action buttons and, when a flash exists, the flash button with
     * a blue or grey tint.
     */
    private var _enableCameraUI: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    set(data) {
        if (data.value != null && _binding != null) {
            val value = data.value as Boolean
            if (flashAllowed) {
                binding.flash.isEnabled = value
                if (value) {
                    binding.flash.imageTintList =
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.royal_blue_500
                        )
                } else {
                    binding.flash.imageTintList =
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.silver_chalice
                        )
                }
            }
            binding.folderButton.isEnabled = value
            binding.galleryButton.isEnabled = value
            binding.keyboardButton.isEnabled = value
            binding.cameraShutter.isEnabled = value
        }
        field = data
    }

    /**
     * Clears the denial count and shows the controls at once, then does the real setup
     * asynchronously once the camera provider is ready.
     */
    private fun initializeCamera() {
        PreferencesDataStoreUtil.removeKey(requireContext(), CAMERA_DENY_KEY)
        setShowCameraUI(true)
        // The listener below runs on the main executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so it may touch views; it returns early if the
        // view was destroyed while the provider was loading.
        cameraProviderFuture.addListener({
                                             if (_binding == null)
                                                 return@addListener
                                             val provider: ProcessCameraProvider = cameraProviderFuture.get() ?: return@addListener
                                             cameraProvider = provider
                                             // Prefers 16:9 (falling back automatically) and a
                                             // size of CAMERA_RESOLUTION_MAX (falling back to the
                                             // closest lower one); preview and capture share this
                                             // selector so both use matching sizes.
                                             val resolutionSelector: ResolutionSelector = ResolutionSelector.Builder()
                                                     .setAspectRatioStrategy(
                                                             AspectRatioStrategy(
                                                                     AspectRatio.RATIO_16_9,
                                                                     AspectRatioStrategy.FALLBACK_RULE_AUTO
                                                             )
                                                     )
                                                     .setResolutionStrategy(
                                                             ResolutionStrategy(
                                                                     CAMERA_RESOLUTION_MAX,
                                                                     ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER
                                                             )
                                                     )
                                                     .build()
                                             val newImagePreview = Preview.Builder()
                                                     .setResolutionSelector(resolutionSelector)
                                                     .build()
                                                     .also {
                                                         it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                                                     }
                                             imagePreview = newImagePreview
                                             val newImageCapture = ImageCapture.Builder()
                                                     .setResolutionSelector(resolutionSelector)
                                                     .build()
                                             imageCapture = newImageCapture
                                             // A first check against the device's declared
                                             // features; it is narrowed below by the bound
                                             // camera's hasFlashUnit.
                                             flashAllowed =
                                                     requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                                             var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                                             if (flashAllowed) {
                                                 try {
                                                     // Binding here yields a Camera object, which is
                                                     // needed to ask whether the back camera has a flash
                                                     // unit and to control the torch.
                                                     cameraProvider?.unbindAll()
                                                     camera = cameraProvider?.bindToLifecycle(
                                                             this, cameraSelector, newImagePreview, newImageCapture
                                                     )
                                                 } catch (exc: Exception) {
                                                     Log.e(TAG, "Use case binding failed", exc)
                                                 }
                                                 this.flashAllowed = camera?.cameraInfo?.hasFlashUnit() == true
                                                 if (flashAllowed) {
                                                     _binding?.flash?.visibility = View.VISIBLE
                                                     // Icon tracks the torch: while it is off or unknown
                                                     // the button shows the flash-on icon, and while it
                                                     // is on it shows the flash-off icon.
                                                     camera?.cameraInfo?.torchState?.observe(this) {
                                                         if (it == null || it != TorchState.ON) {
                                                             binding.flash.setImageDrawable(
                                                                     AppCompatResources.getDrawable(
                                                                             requireContext(),
                                                                             R.drawable.ic_flash_on_saffron_500_16dp
                                                                     )
                                                             )
                                                         } else {
                                                             binding.flash.setImageDrawable(
                                                                     AppCompatResources.getDrawable(
                                                                             requireContext(),
                                                                             R.drawable.ic_flash_off_white_18dp
                                                                     )
                                                             )
                                                         }
                                                     }
                                                     // Toggles from the current torch state: off or
                                                     // unknown turns it on, on turns it off.
                                                     binding.flash.setOnClickListener {
                                                         val value =
                                                                 camera?.cameraInfo?.torchState?.value
                                                         if (value == null || value != TorchState.ON) {
                                                             camera?.cameraControl?.enableTorch(true)
                                                         } else {
                                                             camera?.cameraControl?.enableTorch(false)

                                                         }
                                                     }
                                                 } else {
                                                     _binding?.flash?.visibility = View.GONE
                                                     binding.flash.setOnClickListener(null)
                                                 }
                                             }
                                             val viewFinderStreamState: LiveData<PreviewView.StreamState> =
                                                     binding.viewFinder.previewStreamState
                                             // STREAMING enables the controls; IDLE or a null
                                             // state disables them, so a capture cannot be started
                                             // before frames arrive.
                                             viewFinderStreamState.observe(viewLifecycleOwner) {
                                                 _enableCameraUI.value = when(it){
                                                     PreviewView.StreamState.STREAMING -> true
                                                     PreviewView.StreamState.IDLE -> false
                                                     null -> false
                                                 }
                                             }
                                             // Set before startCamera so later resumes take the
                                             // start-only path in handleCamera.
                                             cameraInitialized = true
                                             startCamera()
                                         }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Rebinds the preview and capture use cases to this fragment's lifecycle. Without a provider
     * it falls back to initializeCamera, which itself ends by calling startCamera once a provider
     * is available.
     */
    private fun startCamera() {
        if(cameraProvider == null)
            initializeCamera()
        else {
            try {
                // Clears any earlier binding, including the one made in the flash branch, so the
                // same use cases can be bound again.
                cameraProvider?.unbindAll()
                cameraProvider?.bindToLifecycle(
                        this, CameraSelector.DEFAULT_BACK_CAMERA, imagePreview, imageCapture
                )
                cameraStarted = true
            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
                cameraStarted = false
            }
        }
    }

    /**
     * Releases the camera; the use cases and provider are kept so startCamera can rebind them on
     * the next resume.
     */
    private fun stopCamera() {
        cameraProvider?.unbindAll()
        cameraStarted = false
    }

    //========================================================================================
    // Operations
    //========================================================================================

    protected open fun openGallery() {
        // Lets the user pick any image type; the result arrives in galleryIntentLauncher.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        galleryIntentLauncher.launch(intent)
    }

    /**
     * Restricts the picker to PDF files; the result arrives in pdfIntentLauncher.
     */
    protected open fun openFolder() {
        val intent = Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        pdfIntentLauncher.launch(intent)
    }

    /**
     * Requires the host activity to be MainActivity, or the cast throws. A false result from
     * triggerDeepLink shows the general error snackbar.
     */
    protected open fun navigateToAce() {
        val uri =
                Uri.parse("velmerel://www.velmerel.com/acechat/landing/")
        if (!(requireActivity() as MainActivity)
                        .triggerDeepLink(uri)
        ) {
            SnackBarUtil.alertSnackbar(
                    requireActivity(),
                    R.string.error_general
            )
        }
    }

    //========================================================================================
    // Camera
    //========================================================================================

    private var imageCapture: ImageCapture? = null
    /**
     * Runs the image-capture callbacks off the main thread; created in onCreateView and shut down
     * in onDestroyView.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var cameraProvider: ProcessCameraProvider? = null
    private var imagePreview: Preview? = null

    /**
     * Set only in the flash branch of initializeCamera, so it stays null on devices without a
     * declared flash feature, and torch calls then do nothing.
     */
    private var camera: Camera? = null
    private var flashAllowed: Boolean = false

    /**
     * Returns silently until initializeCamera has built the capture use case. Otherwise it saves a
     * JPEG to a new temp file in the cache directory, such as "Snapshot" followed by random digits
     * and ".jpg".
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        val photoSnapshot = File.createTempFile(
                SNAPSHOT_FILE_PREFIX,
                SNAPSHOT_FILE_SUFFIX,
                requireContext().cacheDir
        )
        val outputOptions = OutputFileOptions.Builder(photoSnapshot).build()

        // Both callbacks are invoked on cameraExecutor, not the main thread.
        imageCapture.takePicture(
                outputOptions,
                cameraExecutor,
                object : OnImageSavedCallback {

                    override fun onError(exc: ImageCaptureException) {
                        Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                        if (_binding != null && isAdded) {
                            SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_image_taking)
                        }
                    }

                    override fun onImageSaved(output: OutputFileResults) {
                        // Moves to the UI thread, then drops the result if the fragment is
                        // detached or its view is gone.
                        ThreadUtils.runOnUiThread {
                            Log.d(TAG, "Photo capture succeeded: ${output.savedUri}")
                            if (!isAdded || _binding == null) return@runOnUiThread

                            // Resets the icon and turns the torch off before leaving the screen,
                            // matching the torch-off state.
                            if (flashAllowed) {
                                _binding?.flash?.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                                requireContext(),
                                                R.drawable.ic_flash_on_saffron_500_16dp
                                        )
                                )
                                camera?.cameraControl?.enableTorch(false)
                            }
                            setImageUri(output.savedUri)
                            navigateToPhotoCropper()
                        }
                    }
                }
        )
    }

    //==================================================
    //ACTIVITY RESULT CALLBACKS
    //==================================================
    private val galleryIntentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or data URI leaves imageUri null, which skips loading and leads to
            // the error snackbar.
            val data = result.data
            val imageUri = (if (data != null) data.data else null)
            val bmp =
                    if (imageUri != null) {
                        // The bitmap serves only as a readability check; the URI, not the bitmap,
                        // is handed on.
                        BitmapLoaderUtil.loadBitmap(requireContext().contentResolver, imageUri)
                    } else null
            if (bmp != null) Log.d(TAG, "Got an image with path: $imageUri")
            if (isAdded && _binding != null) {
                if (bmp != null) {
                    // Turns the torch off and resets its icon, as after a captured photo.
                    if (flashAllowed) {
                        binding.flash?.setImageDrawable(
                                AppCompatResources.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_flash_on_saffron_500_16dp
                                )
                        )
                        camera?.cameraControl?.enableTorch(false)
                    }
                    setImageUri(imageUri)
                    navigateToPhotoCropper()
                } else {
                    SnackBarUtil.alertSnackbar(
                            requireContext(),
                            binding.root,
                            R.string.error_image_taking
                    )
                }
            }
        }
    }
    private val pdfIntentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val fileUri = (if (data != null) data.data else null)
            Log.d(TAG, "Got a file with path: $fileUri")
            if (isAdded && _binding != null) {
                // Navigates only while the current destination is still navigation_snapsolve;
                // otherwise, or with no URI, it shows the same error as a failed image.
                if (fileUri != null &&
                        findNavController().currentDestination?.id == R.id.navigation_snapsolve
                ) {
                    setPdfUri(fileUri)
                    navigateToPdfViewer()
                } else {
                    SnackBarUtil.alertSnackbar(
                            requireContext(),
                            binding.root,
                            R.string.error_image_taking
                    )
                }
            }
        }
    }

    companion object {
        private const val SNAPSHOT_FILE_PREFIX = "Snapshot"
        private const val SNAPSHOT_FILE_SUFFIX = ".jpg"

        /**
         * Preferences key for the consecutive camera-permission denial count; removed in
         * initializeCamera and set to 1 in showAppSettings.
         */
        private const val CAMERA_DENY_KEY = "CAMERA_DENY_KEY"
        /**
         * At or above this count, the retry button opens app settings instead of asking for the
         * permission again.
         */
        private const val CAMERA_DENY_FAIL_MAX = 2
    }

}
