/*
 * Shows the cropped snapshot and a list of matching questions, fetching that list by uploading the
 * image and asking the server about it. If the shared view model already holds search questions,
 * they are shown at once. Otherwise the fragment waits for AWSTSUtil's transfer data, compresses
 * the cropped image to JPEG and uploads it with TransferUtility. Every upload outcome funnels into
 * checkImageUploadStatus, which either launches fetchResults or falls back to setupUI with an
 * error snackbar. fetchResults stores up to ten usable recommendations in the view model before
 * setupUI reveals them, and imageUploadUrl, uploadObserver and dataFetch carry state between these
 * steps until onDestroyView tears them down.
 */
package com.velmerel.student.snapsolve

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.size.Scale
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.shape.CornerFamily
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.SnapAskQuestionMutation
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.databinding.FragmentSnapResultsBinding
import com.velmerel.student.snapsolve.data.Question
import com.velmerel.student.snapsolve.data.QuestionAnswerType
import com.velmerel.student.type.AskQuestionInput
import com.velmerel.student.util.AWSTSUtil
import com.velmerel.student.util.BitmapLoaderUtil
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.AskPDPStyle
import com.velmerel.student.util.data.TextbookPDPStyle
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResultsFragment : Hilt_ResultsFragment() {

    companion object {
        /**
         * Images whose croppedImageRatio is at or above this value get a fixed height; a ratio of
         * 1.5 takes that branch, while 1.2 keeps the layout's own parameters.
         */
        private const val QUESTION_IMAGE_RATIO_MULTIPLIER = 1.33f
        /**
         * Upper bound on recommendations kept after filtering; with 14 usable recommendations,
         * only the first ten in server order are kept.
         */
        private const val QUESTION_COUNT_MAX = 10
    }

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Because this view model outlives the fragment, searchQuestions survives a trip to a question
     * screen and back, which lets onViewCreated skip the upload.
     */
    private val snapsolveViewModel: SnapsolveViewModel by hiltNavGraphViewModels(R.id.snapsolve_graph) // Accessible across the snapsolve nested graph
    /**
     * Wraps the view model's searchQuestions list itself, so clearing and refilling that list and
     * then calling notifyDataSetChanged refreshes the rows without a new adapter.
     */
    private var questionAdapter: QuestionsListAdapter? = null

    private var _binding: FragmentSnapResultsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; after that the getter throws, so late
     * upload callbacks and the fetch coroutine must check isAdded or the job state first.
     */
    private val binding: FragmentSnapResultsBinding
        get() = _binding!!

    private val resultsFetchJob = Job()
    /**
     * Runs on the main dispatcher so fetchResults can touch views directly once the suspending
     * mutation returns.
     */
    private val resultsFetchScope = CoroutineScope(Dispatchers.Main + resultsFetchJob)
    /**
     * Handle to the running fetch; onDestroyView cancels it and fetchResults checks isActive
     * before using the response.
     */
    private var dataFetch: kotlinx.coroutines.Job? = null

    private var uploadObserver: TransferObserver? = null
    /**
     * Holds the uploaded file name once the upload completes and null on any failure;
     * checkImageUploadStatus treats null or blank as a failed upload.
     */
    private var imageUploadUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSnapResultsBinding.inflate(inflater, container, false)

        binding.backButton.setOnClickListener(DelayedClickListener {
            // Routes the on-screen back button through the activity's back handling, the same path
            // as the system back key.
            requireActivity().onBackPressed()
        })

        return binding.root
    }

    override fun handleOnBackPressed(): Boolean {
        // Cancels any pending results in the shared view model when leaving via back.
        snapsolveViewModel.cancelResults()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Should always have the required data supplied to this fragment. If not, then fail.
        if (snapsolveViewModel.croppedImageUri == null || snapsolveViewModel.mathPixData == null) {
            loadFailure()
            EventsUtil.logViewedSnapsolveResults(true)
            return
        }

        // Adjusts the question image depending on the ratio of the cropped image. Taller than the given ratio
        // multiplier results in fixing the height so the image doesn't consume a large amount of vertical space.
        if (snapsolveViewModel.croppedImageRatio >= QUESTION_IMAGE_RATIO_MULTIPLIER) {
            // The resource integer is treated as dp and converted to pixels; 200 at a density of
            // 2.0 gives a height of 400 pixels.
            val height =
                resources.getInteger(R.integer.snapsolve_question_image_taller_height).toFloat()

            val imageParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    height,
                    resources.displayMetrics).toInt())

            imageParams.setMargins(0,
                0,
                0,
                resources.getInteger(R.integer.snapsolve_question_image_bottom_margin))
            binding.questionImage.layoutParams = imageParams
        }

        // Apply corner radius to all the corners
        val radiusAllCorners = resources.getDimension(R.dimen.snapsolve_ask_more_button_corner_default)

        // Rebuilds the image's existing shape model with all four corners rounded to the same
        // dimension.
        val shapeAppearanceModel = binding.questionImage.shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, radiusAllCorners).build()
        binding.questionImage.shapeAppearanceModel = shapeAppearanceModel

        // FILL scaling makes Coil cover the view bounds, cropping the overflow rather than
        // letterboxing.
        binding.questionImage.load(snapsolveViewModel.croppedImageUri) {
            scale(Scale.FILL)
        }
        questionAdapter = QuestionsListAdapter(snapsolveViewModel.searchQuestions)

        binding.questionsRecyclerview.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.questionsRecyclerview.setAdapter(questionAdapter)
        // Answers of type QA_ANSWER open the ask-question screen and all others open the textbook
        // question screen; each listed style currently leads to the V1 destination.
        questionAdapter!!.onItemClicked = { question ->
            // this can be called after the view moves away, double check we're the right view
            if (findNavController().currentDestination?.id == R.id.navigation_snap_results) {
                Log.d("ResultsFragment", "Clicked question: ${question.slug}")
                EventsUtil.logTappedSnapsolveResult()
                if (question.type == QuestionAnswerType.QA_ANSWER) {
                    when (RemoteConfigUtil.getAskPDPStyle()) {
                        AskPDPStyle.V1, AskPDPStyle.V2, AskPDPStyle.DEFAULT -> {
                            val action =
                                ResultsFragmentDirections.actionNavigationSnapResultsToNavigationSnapAskQuestionV1(
                                    question.slug)
                            findNavController().navigate(action)
                        }
                    }
                } else {
                    when (RemoteConfigUtil.getTextbookPDPStyle()) {
                        TextbookPDPStyle.V1, TextbookPDPStyle.DEFAULT -> {
                            val action =
                                ResultsFragmentDirections.actionNavigationSnapResultsToNavigationSnapQuestionV1(
                                    question.slug)
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }

        // If results were already fetched just show them, otherwise upload the cropped image first
        if (snapsolveViewModel.searchQuestions.isNotEmpty()) {
            setupUI()
        } else {
            // Each non-null emission either starts an upload or reports failure through
            // checkImageUploadStatus with imageUploadUrl set to null; null values are ignored,
            // which matters because onDestroyView posts null.
            AWSTSUtil.transferData.observe(viewLifecycleOwner, { transferData ->
                if (transferData != null) {
                    val transferUtility = transferData.transferUtility

                    if (transferUtility != null) {
                        val bitmap = BitmapLoaderUtil.loadBitmap(requireContext().contentResolver, snapsolveViewModel.croppedImageUri)
                        if (bitmap != null) {
                            uploadWithTransferUtility(bitmap, transferUtility)
                        } else {
                            Log.e("ResultsFragment",
                                "Failed to create/upload with the transfer utility")
                            imageUploadUrl = null
                            checkImageUploadStatus()
                        }
                    } else {
                        Log.e("ResultsFragment",
                            "Error processing the TransferUtility upload.",
                            transferData.transferError)
                        imageUploadUrl = null
                        checkImageUploadStatus()
                    }
                }
            })
            // Starts building the transfer utility asynchronously; its result arrives through the
            // transferData observer above.
            AWSTSUtil.createTransferUtilityAsyncTask(requireContext())
        }

        EventsUtil.logViewedSnapsolveResults(true)
    }


    override fun resetStack() {
        snapsolveViewModel.reset()
    }

    /**
     * The listener is cleaned first so no upload callback reaches a null binding. Posting null
     * means a later observer of this LiveData receives null and ignores it instead of reusing this
     * screen's last value.
     */
    override fun onDestroyView() {
        // Prevent leaks and stop the service if needed
        uploadObserver?.cleanTransferListener()
        AWSTSUtil.stopTSService(requireContext())
        AWSTSUtil.transferData.removeObservers(viewLifecycleOwner)
        AWSTSUtil.transferData.postValue(null)
        AWSTSUtil.destroyTransferUtilityAsyncTask()

        if (dataFetch != null && dataFetch?.isCancelled == false) {
            dataFetch?.cancel()
            dataFetch = null
        }

        _binding = null
        super.onDestroyView()
    }

    /**
     * Starts the transfer service, compresses the bitmap to JPEG at the configured quality, writes
     * it to a temp file in the cache directory and uploads that file. Completion or error is then
     * reported through checkImageUploadStatus.
     */
    private fun uploadWithTransferUtility(bitmap: Bitmap, transferUtility: TransferUtility) {
        AWSTSUtil.startTSService(requireContext())

        // Create a new filename
        val fileName = "${UUID.randomUUID()}.jpg"

        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG,
            resources.getInteger(R.integer.aws_jpg_image_quality),
            baos)
        val imageArray = baos.toByteArray()

        val tempFile = File.createTempFile("AWS", ".jpg", requireContext().cacheDir)
        tempFile.createNewFile()

        // Write the byte array info to the temp file
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(tempFile)
            fos.write(imageArray)
            fos.close()
        } catch (e: Exception) {
            // A write failure returns before any upload starts.
            Log.e("ResultsFragment", e.message!!)
            return
        }

        // Begin the upload
        uploadObserver =
            transferUtility.upload("com.velmerel/ask_images", fileName, tempFile)

        // Listen for the upload to finish
        uploadObserver?.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED is acted on; intermediate states are ignored until completion or
                // onError.
                if (TransferState.COMPLETED == state) {
                    Log.d("ResultsFragment", "FILE UPLOADED: $fileName")
                    imageUploadUrl = fileName
                    checkImageUploadStatus()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // For example, 512 of 2048 bytes logs 25%.
                val percentage = (bytesCurrent.toFloat() / bytesTotal * 100).toInt()
                Log.d("ResultsFragment",
                    "ID:$id bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal $percentage%")
            }

            // Clearing imageUploadUrl sends checkImageUploadStatus down the failure path, which
            // shows the error snackbar.
            override fun onError(id: Int, ex: Exception) {
                Log.e("EditProfileFragment", "ID:$id", ex)
                imageUploadUrl = null
                checkImageUploadStatus()
            }
        })

        // If the upload completed before we ever got here, jump ahead.
        if (TransferState.COMPLETED == uploadObserver?.state) {
            Log.d("ResultsFragment", "FILE UPLOADED: $fileName")
            imageUploadUrl = fileName
            checkImageUploadStatus()
        }

        Log.d("ResultsFragment", "Bytes Transferred: ${uploadObserver?.bytesTransferred}")
        Log.d("ResultsFragment", "Bytes Total: ${uploadObserver?.bytesTotal}")
    }

    /**
     * Common exit for every upload outcome. Listener and service cleanup runs before the isAdded
     * check, so it happens even when the fragment is already detached.
     */
    fun checkImageUploadStatus() {
        // clean up our transfer listener
        uploadObserver?.cleanTransferListener()
        AWSTSUtil.stopTSService(requireContext())

        // Check to ensure the fragment is still in view and hasn't been destroyed
        if (!isAdded) {
            return
        }

        // Only fetch results if the image was uploaded
        if (imageUploadUrl?.isNotBlank() == true) {
            // Fetch the results for the uploaded image
            dataFetch = resultsFetchScope.launch { fetchResults(snapsolveViewModel.mathPixData!!) }
        } else {
            setupUI()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    /**
     * The snackbar is attached to the activity, so it stays visible after this fragment is popped.
     */
    private fun loadFailure() {
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }


    // Get the results for the uploaded image
    private suspend fun fetchResults(imageResponse: ProcessImageResponse) {
        // Keep the screen on while we fetch the results
        binding.questionShimmerContainer.setKeepScreenOn(true)

        val questionData = try {
            val studentId = mainViewModel.user?.id!!.toInt()
            val askQuestionInput =
                packageAskQuestionInputWithImage(studentId, imageUploadUrl!!, imageResponse)
            snapsolveViewModel.mutateSnapAskQuestion(askQuestionInput)
        } catch (exception: ApolloException) {
            Log.e("ResultsFragment", "Failure", exception)
            setupUI()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            return
        }

        // Stop if the fetch job is no longer active
        if (dataFetch?.isActive != true) {
            return
        }

        // With GraphQL errors, the list is left as it was and setupUI runs without a snackbar.
        if (!questionData.hasErrors()) {
            // Limit the amount of recommendations to take, and then convert the data into Question objects
            val recommendations = questionData.data?.askQuestion?.question?.recommendations
                ?.filter {
                    it.qaAnswer != null ||
                            it.practicalAnswer?.question?.questionMetadata?.firstOrNull()?.book != null ||
                            it.practicalAnswer?.question?.questionMetadata?.firstOrNull()?.testprepMeta?.testPrepBook != null // filter out any recommendations that are missing data that we need
                }
                ?.take(QUESTION_COUNT_MAX)

            // The old list is cleared only when a non-empty replacement exists, so an empty
            // response leaves the current results in place.
            if (!recommendations.isNullOrEmpty()) {
                snapsolveViewModel.searchQuestions.clear()
                snapsolveViewModel.searchQuestions.addAll(convertAskQuestionToQuestion(
                    recommendations))
            }
        }

        setupUI()
    }

    /**
     * Ends every fetch path: it enables the ask-another button and hides the shimmer. It then
     * shows either the count and list or the no-questions layout, depending on searchQuestions.
     */
    private fun setupUI() {
        binding.buttonResultsAskAnother.setOnClickListener(SingleDelayedClickListener {
            // this can be called after the view moves away, double check we're the right view
            if (findNavController().currentDestination?.id == R.id.navigation_snap_results) {
                // Clear the data
                snapsolveViewModel.reset()

                // Navigate to the start
                findNavController().navigate(ResultsFragmentDirections.actionNavigationSnapResultsToNavigationSnapsolve())
            }
        })

        binding.buttonResultsAskAnother.isEnabled = true

        binding.questionShimmerContainer.visibility = View.GONE
        binding.questionShimmerContainer.setKeepScreenOn(false)

        // Update the view based on the number of questions found
        if (snapsolveViewModel.searchQuestions.isEmpty()) {
            binding.resultCount.visibility = View.GONE
            binding.noQuestionsLayout.visibility = View.VISIBLE
        } else {
            val questionCount = snapsolveViewModel.searchQuestions.size
            binding.resultCount.visibility = View.VISIBLE
            // The count both picks the plural form and fills the placeholder; 1 selects the
            // singular string and 7 the plural one.
            binding.resultCount.text = resources.getQuantityString(R.plurals.number_of_snapsolve_results,
                questionCount,
                questionCount)

            questionAdapter?.notifyDataSetChanged()
            binding.questionsRecyclerview.visibility = View.VISIBLE
        }


    }

    // Transform the students question list into our matching Question object
    private fun convertAskQuestionToQuestion(recommendations: List<SnapAskQuestionMutation.Recommendation>): MutableList<Question> =
        recommendations.map {
            when {
                it.qaAnswer != null -> Question(it.qaAnswer)
                else -> Question(it.practicalAnswer!!)
            }
        }.toMutableList()

    // Create the AskQuestionInput with the image
    private fun packageAskQuestionInputWithImage(
        studentId: Int,
        imageUrl: String,
        processImageResponse: ProcessImageResponse,
    ): AskQuestionInput = AskQuestionInput(
        studentId = studentId,
        text = "",
        imageUrl = Optional.presentIfNotNull(imageUrl),
        ocrText = Optional.presentIfNotNull(processImageResponse.text),
        confidence = Optional.presentIfNotNull(processImageResponse.confidence),
        readyForEducator = Optional.presentIfNotNull(mainViewModel.isAskQuestionReadyForEducator())
    )
}
