package com.velmerel.student.ace

import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.core.app.ShareCompat
import com.velmerel.student.AppFeature
import com.velmerel.student.R
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.databinding.FragmentAceBinding
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class AceFragment : Hilt_AceFragment() {

    internal var _binding: FragmentAceBinding? = null

    private var textToSpeechSystem: TextToSpeech? = null
    private var textToSpeechWorking = false

    private fun setupTextToSpeechSystem(){
        // The second construction below replaces this instance and its listener sets no working
        // flag, so only the later engine decides whether audio is playable.
        textToSpeechSystem =
            TextToSpeech(requireActivity(), TextToSpeech.OnInitListener { status ->
                if (status != TextToSpeech.ERROR) {
                    textToSpeechSystem?.setLanguage(Locale.US)
                }
            })

        textToSpeechSystem = TextToSpeech(
            requireContext()
        ) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeechSystem?.availableLanguages?.forEach { local ->
                    val variant = local.variant
                    Log.i(TAG, "local: $local var: $variant")
                }

                textToSpeechSystem?.engines?.forEach { info ->
                    Log.i(TAG, "info: $info")
                }

                val result = textToSpeechSystem?.setLanguage(Locale.US)
                // Either result means US English cannot be spoken, so the play button stays
                // hidden.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e(TAG, "Language not Supported")
                    textToSpeechWorking = false
                } else {
                    textToSpeechWorking = true
                }
            } else {
                Log.e(TAG, "Init Failed")
                textToSpeechWorking = false
            }

            // The engine calls back asynchronously, possibly after the view is destroyed, so the
            // binding is touched only while it still exists.
            if (_binding != null) {
                if (textToSpeechWorking) {
                    binding.playAudioButton.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the button's layout space, so the
                    // surrounding views do not shift when speech is unavailable.
                    binding.playAudioButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    internal suspend fun getShareUrlAndHandleResponse() {
        aceViewModel.postGetShareUrl()
        // The share URL is read from the view model's cache after the request completes; a null
        // value is treated as a failed request.
        val shareUrl = aceViewModel.getCachedUrl()
        if (shareUrl != null) {
            launchShareChatIntent(shareUrl)
            // After the suspend call the fragment may be detached, so the overlay is hidden only
            // while it is still attached with a view.
            if (isAdded && _binding != null) {
                binding.progressOverlay.visibility = View.GONE
            }
        } else {
            handleShareResponseError()
        }
    }

    /**
     * Launches shared chat intent.
     * Called after the share URL is returned in getShareUrlAndHandleResponse().
     */
    internal fun launchShareChatIntent(shareUrl: String) {
        aceViewModel.postTriggerEvent(AceUserEvent.CBT_RCT_CONV_SHARED)

        EventsUtil.logTappedAceChatShare()

        try {
            ShareCompat.IntentBuilder(requireContext())
                .setText(shareUrl)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.app_name))
                .startChooser()

            // The modal event is posted only if the chooser starts without throwing.
            aceViewModel.postTriggerEvent(AceUserEvent.CBT_CONV_SHARE_MODAL)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show shared modal", e)
        }
    }

    internal fun handleShareResponseError() {
        // Without an attached view there is nowhere to show the snackbar, so the error is dropped
        // silently.
        if (isAdded && _binding != null) {
            binding.progressOverlay.visibility = View.GONE
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                binding.root,
                R.string.error_ace_chat_share
            )
        }
    }

    override fun getAppSectionLaunchLocation(): EventsUtil.AppSectionParam {
        return EventsUtil.AppSectionParam.ACE
    }

    override fun getAppFeature(): AppFeature {
        return AppFeature.ACE
    }

    enum class AIImageSubjects {
        biology,
        calculus,
        chemistry,
        physics,
    }

    companion object {
        private const val TAG = "AceFragment"
    }
}
