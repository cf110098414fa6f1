/*
 * Binds chat messages into RecyclerView rows, showing each one as a version-error notice, an
 * assistant reply or a user message from one shared layout by switching its sections' visibility.
 * Messages with hideFromUser set are filtered out on every count and bind, so adapter positions
 * index only the visible messages. Text is rendered as MathJax HTML in web views, images load
 * through Coil with listeners that remove clicks when a load fails, and nested adapters show
 * guided prompts and related questions. Every user action goes to the nullable callback
 * properties, and only while linkedRecyclerView is enabled.
 */
package com.velmerel.student.ace

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.ace.data.AceChatRoleType
import com.velmerel.student.databinding.DataAceChatMessageBinding
import com.velmerel.student.util.LaTexUtility

/**
 * Both getItemCount and onBindViewHolder filter messages again on each call, so changes to the
 * list or to hideFromUser flags appear only after the caller notifies the adapter.
 */
class AceChatListAdapter(
    private val messages: List<AceChatMessage>,
    private val linkedRecyclerView: RecyclerView?
) : RecyclerView.Adapter<AceChatListAdapter.ViewHolder>() {

    /**
     * Each callback's position is absoluteAdapterPosition, which counts visible rows only. With
     * messages [A, B hidden, C], a click on C reports position 1, not 2.
     */
    var onMessageClicked: ((position: Int, message: AceChatMessage) -> Unit)? = null
    var onLinkClicked: ((position: Int, message: AceChatMessage, link: String) -> Unit)? = null
    var onGuidedPromptClicked: ((position: Int, message: AceChatMessage, optionText: String) -> Unit)? = null
    var onRelatedQuestionClicked: ((position: Int, message: AceChatMessage, optionText: String) -> Unit)? = null

    /**
     * The filter runs over the whole list on every call. Five messages with two hidden give a
     * count of 3.
     */
    override fun getItemCount(): Int = messages.filter { !it.hideFromUser }.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataAceChatMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the filtered list, so this filter must match getItemCount. With [A, B
        // hidden, C], position 1 binds C.
        val messageDetail = messages.filter { !it.hideFromUser }[position]

        // The version-error flag wins over role, so such a message shows only the error section
        // whatever its role.
        if (messageDetail.versionErrorMessage) {
            holder.binding.userMessageContent.visibility = View.GONE
            holder.binding.aceMessageContent.visibility = View.GONE
            holder.binding.versionErrorMessageContent.visibility = View.VISIBLE
        } else if (messageDetail.role == AceChatRoleType.assistant) {
            holder.binding.userMessageContent.visibility = View.GONE
            holder.binding.versionErrorMessageContent.visibility = View.GONE
            holder.binding.aceMessageContent.visibility = View.VISIBLE

            // INVISIBLE, unlike GONE, keeps the avatar's space, so bubbles without the avatar stay
            // aligned with those that have it.
            if (messageDetail.showAce) {
                holder.binding.aceImage.visibility = View.VISIBLE
            } else {
                holder.binding.aceImage.visibility = View.INVISIBLE
            }

            //  Reset click and touch handling
            holder.binding.aceMessage.setOnClickListener(null)
            holder.binding.aceMessageText.setOnTouchListener(null)
            holder.binding.aceMessage.isClickable = false
            holder.binding.aceMessage.isFocusable = false
            // A recycled holder would otherwise keep the bridge that points at the previous row's
            // message. The bridge is added again below only when text is shown.
            holder.binding.aceMessageText.removeJavascriptInterface("javascript_bridge")

            if (messageDetail.thinkingPlaceholder) {
                holder.binding.aceThinkingMessage.visibility = View.VISIBLE
                holder.binding.aceMessage.visibility = View.GONE
            } else {
                holder.binding.aceMessage.visibility = View.VISIBLE
                holder.binding.aceThinkingMessage.visibility = View.GONE

                // A search result with hasError true skips the video preview and is handled by the
                // error string chosen for messageText below.
                if (messageDetail.searchResult != null && messageDetail.searchResult?.hasError == false) {
                    holder.binding.aceQuestionVideoContainer.visibility = View.VISIBLE
                    holder.binding.videoPreviewDuration.text = messageDetail.searchResult?.duration
                    holder.binding.videoPreviewDuration.visibility = View.VISIBLE

                    holder.binding.videoPreviewImage.load(messageDetail.searchResult?.poster_url) {
                        placeholder(R.drawable.video_preview_blank_background)
                        error(R.drawable.video_preview_blank_background)
                    }

                    //  Add click for video preview
                    holder.binding.aceMessage.setOnClickListener {
                        // Clicks are ignored when linkedRecyclerView is null or disabled. The same
                        // check guards every callback in this adapter.
                        if (linkedRecyclerView?.isEnabled == true) {
                            // The position is read when the click happens, not at bind time, so it
                            // stays correct if rows above were inserted or removed since binding.
                            onMessageClicked?.invoke(holder.absoluteAdapterPosition, messageDetail)
                        }
                    }
                    holder.binding.aceMessage.isClickable = true
                } else {
                    holder.binding.aceQuestionVideoContainer.visibility = View.GONE
                    holder.binding.videoPreviewDuration.visibility = View.GONE
                }

                //  Image fetch handling
                if (messageDetail.aiImageGenerationPlaceholder || messageDetail.currentImage != null) {
                    // A loaded image takes precedence over the generation placeholder. With no
                    // image yet, only the shimmer is shown while the image is being generated.
                    holder.binding.aceImageFetchContainer.visibility = View.VISIBLE

                    if (messageDetail.currentImage != null) {
                        holder.binding.aceImageFetchShimmer.visibility = View.GONE
                        holder.binding.aceImageFetchImage.visibility = View.VISIBLE

                        holder.binding.aceImageFetchImage.load(messageDetail.currentImage?.url) {
                            placeholder(R.drawable.ace_chat_image_blank_background)
                            error(R.drawable.ace_chat_image_blank_background)
                            // If the load fails, this listener removes the click listener that was
                            // set just below.
                            listener(AceMessageImageListener(holder))
                        }

                        //  Add click for image
                        holder.binding.aceMessage.setOnClickListener {
                            if (linkedRecyclerView?.isEnabled == true) {
                                onMessageClicked?.invoke(holder.absoluteAdapterPosition, messageDetail)
                            }
                        }
                        holder.binding.aceMessage.isClickable = true
                        holder.binding.aceMessage.isFocusable = true
                    } else {
                        holder.binding.aceImageFetchShimmer.visibility = View.VISIBLE
                        holder.binding.aceImageFetchImage.visibility = View.GONE
                    }
                } else {
                    holder.binding.aceImageFetchContainer.visibility = View.GONE
                    holder.binding.aceImageFetchShimmer.visibility = View.GONE
                    holder.binding.aceImageFetchImage.visibility = View.GONE
                }

                // The text source is chosen in priority order: non-blank displayContent, then the
                // image caption, then the error string if the search failed, then the search
                // result's text. With displayContent "  " and caption "Cat", the text is "Cat".
                val messageText: String? = if (messageDetail.displayContent != null && !messageDetail.displayContent!!.isBlank()) {
                    messageDetail.displayContent
                } else if (messageDetail.currentImage?.imageCaption != null) {
                    messageDetail.currentImage?.imageCaption
                } else if (messageDetail.searchResult?.hasError == true) {
                    holder.itemView.resources.getString(R.string.ace_chat_video_question_error_message)
                } else {
                    messageDetail.searchResult?.text
                }

                // The text view is hidden when none of the sources in the chain above is present.
                if ((messageDetail.displayContent == null || messageDetail.displayContent!!.isBlank()) &&
                    messageDetail.searchResult == null &&
                    messageDetail.currentImage?.imageCaption == null
                ) {
                    holder.binding.aceMessageText.visibility = View.GONE
                } else {
                    holder.binding.aceMessageText.visibility = View.VISIBLE
                    // JavaScript is needed both for MathJax rendering and for the link bridge
                    // added below.
                    holder.binding.aceMessageText.settings.javaScriptEnabled = true
                    holder.binding.aceMessageText.settings.domStorageEnabled = true
                    // The asset base URL lets the generated HTML refer to bundled asset files by
                    // relative path.
                    holder.binding.aceMessageText.loadDataWithBaseURL(
                        "file:///android_asset/",
                        LaTexUtility.formatWithMathJAXHTML(
                            holder.itemView.context,
                            messageText!!,
                            R.color.white,
                            R.color.soft_black,
                            1.0,
                            fontFamily = LaTexUtility.FontFamily.elza,
                            marginTop = holder.itemView.resources.getInteger(R.integer.ace_chat_message_webview_margin_top)
                        ),
                        "text/html",
                        Charsets.UTF_8.toString(),
                        null
                    )

                    if (messageDetail.searchResult != null) {
                        // For video answers, a tap on the web view is forwarded on ACTION_UP to
                        // aceMessage's click listener. Returning false for other actions leaves
                        // down and move events to the web view.
                        holder.binding.aceMessageText.setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                holder.binding.aceMessage.performClick()
                                true
                            } else {
                                false
                            }
                        }
                    }

                    // Disable long-click on the message text
                    holder.binding.aceMessageText.setOnLongClickListener { true }
                    // The listener returning true consumes long presses, so the web view's own
                    // long-press handling does not run.
                    holder.binding.aceMessageText.isLongClickable = false

                    //  Bridge for link callbacks from the message page
                    holder.binding.aceMessageText.addJavascriptInterface(
                        AceMessageJavascriptInterface(holder.absoluteAdapterPosition, messageDetail),
                        "javascript_bridge"
                    )
                }
            }

            // Both adapters are declared before either block so each click lambda can clear the
            // other list's selection. The lambdas read these variables at click time, after both
            // have been assigned.
            var guidedPromptsAdapter: AceChatGuidedPromptsAdapter? = null
            var relatedQuestionsAdapter: AceChatRelatedQuestionsAdapter? = null

            //  Guided prompts
            if (messageDetail.guidedPrompts.isNotEmpty()) {
                holder.binding.guidedPromptContainer.visibility = View.VISIBLE
                guidedPromptsAdapter = AceChatGuidedPromptsAdapter(
                    messageDetail.guidedPrompts,
                    messageDetail.selectedGuidedPrompt
                )
                // A new layout manager and adapter are created on each bind, so a recycled row
                // never shows the previous message's options.
                holder.binding.guidedPromptRecyclerview.layoutManager = LinearLayoutManager(holder.itemView.context)
                holder.binding.guidedPromptRecyclerview.adapter = guidedPromptsAdapter
                guidedPromptsAdapter.onOptionClicked = { optionText ->
                    if (linkedRecyclerView?.isEnabled == true) {
                        // The choice is stored on the message so that a later rebind passes it
                        // back in as the selected prompt.
                        messageDetail.selectedGuidedPrompt = optionText
                        guidedPromptsAdapter?.selectedMessage = optionText
                        guidedPromptsAdapter?.notifyDataSetChanged()
                        relatedQuestionsAdapter?.selectedMessage = ""
                        relatedQuestionsAdapter?.notifyDataSetChanged()
                        onGuidedPromptClicked?.invoke(holder.absoluteAdapterPosition, messageDetail, optionText)
                    }
                }
            } else {
                holder.binding.guidedPromptContainer.visibility = View.GONE
            }

            //  Related questions
            if (messageDetail.relatedQuestions.isNotEmpty()) {
                holder.binding.relatedQuestionsContainer.visibility = View.VISIBLE
                relatedQuestionsAdapter = AceChatRelatedQuestionsAdapter(
                    messageDetail.relatedQuestions,
                    messageDetail.selectedRelatedQuestion
                )
                holder.binding.relatedQuestionsRecyclerview.layoutManager = LinearLayoutManager(holder.itemView.context)
                holder.binding.relatedQuestionsRecyclerview.adapter = relatedQuestionsAdapter
                relatedQuestionsAdapter.onOptionClicked = { optionText ->
                    if (linkedRecyclerView?.isEnabled == true) {
                        // This mirrors the guided-prompt handler: it stores the choice on the
                        // message, highlights it and clears any guided prompt highlight before the
                        // callback.
                        messageDetail.selectedRelatedQuestion = optionText
                        relatedQuestionsAdapter?.selectedMessage = optionText
                        relatedQuestionsAdapter?.notifyDataSetChanged()
                        guidedPromptsAdapter?.selectedMessage = ""
                        guidedPromptsAdapter?.notifyDataSetChanged()
                        onRelatedQuestionClicked?.invoke(holder.absoluteAdapterPosition, messageDetail, optionText)
                    }
                }
            } else {
                holder.binding.relatedQuestionsContainer.visibility = View.GONE
            }

        } else {
            holder.binding.aceMessageContent.visibility = View.GONE
            holder.binding.versionErrorMessageContent.visibility = View.GONE
            holder.binding.userMessageContent.visibility = View.VISIBLE

            // A user image replaces the text bubble entirely, so the text web view is hidden.
            if (messageDetail.currentImage != null) {
                holder.binding.userImageFetchContainer.visibility = View.VISIBLE
                holder.binding.userMessageText.visibility = View.GONE
                holder.binding.userImageFetchImage.load(messageDetail.currentImage?.url) {
                    placeholder(R.drawable.ace_chat_image_blank_background)
                    error(R.drawable.ace_chat_image_blank_background)
                    listener(UserMessageImageListener(holder))
                }

                //  Add click for user image
                holder.binding.userMessage.setOnClickListener {
                    if (linkedRecyclerView?.isEnabled == true) {
                        onMessageClicked?.invoke(holder.absoluteAdapterPosition, messageDetail)
                    }
                }
                holder.binding.userMessage.isClickable = true
                holder.binding.userMessage.isFocusable = true

            } else {
                holder.binding.userImageFetchContainer.visibility = View.GONE
                holder.binding.userMessageText.visibility = View.VISIBLE
                holder.binding.userMessageText.settings.javaScriptEnabled = true
                holder.binding.userMessageText.settings.domStorageEnabled = true

                // User text uses the same MathJax rendering as assistant text, only with different
                // colour resources.
                holder.binding.userMessageText.loadDataWithBaseURL(
                    "file:///android_asset/",
                    LaTexUtility.formatWithMathJAXHTML(
                        holder.itemView.context,
                        messageDetail.content,
                        R.color.sky_100,
                        R.color.cool_600,
                        1.0,
                        fontFamily = LaTexUtility.FontFamily.elza,
                        marginTop = holder.itemView.resources.getInteger(R.integer.ace_chat_message_webview_margin_top)
                    ),
                    "text/html",
                    Charsets.UTF_8.toString(),
                    null
                )
                holder.binding.userMessageText.setOnLongClickListener { true }
                holder.binding.userMessageText.isLongClickable = false

                //  Remove clicks for plain text messages
                holder.binding.userMessage.isClickable = false
                holder.binding.userMessage.isFocusable = false
                // This clears any image click listener left on a recycled holder by an earlier
                // user-image binding.
                holder.binding.userMessage.setOnClickListener(null)
            }
        }
    }

    /**
     * Only aceMessage is cleared here. The other listeners are reset or replaced on the next bind.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        //  Clear the ace message click listener when recycled
        holder.binding.aceMessage.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataAceChatMessageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The position is captured at bind time and is not updated if the row moves later. WebView
     * calls interface methods on a background thread, so onLinkClicked does not run on the main
     * thread.
     */
    @SuppressLint("JavascriptInterface")
    private inner class AceMessageJavascriptInterface(val adapterPosition: Int, val message: AceChatMessage) {
        /**
         * Page script reaches this method as javascript_bridge.aceMessageLinkCallback. Calls
         * without link text are ignored.
         */
        @JavascriptInterface
        fun aceMessageLinkCallback(linkText: String? = null) {
            Log.d("AceChatListAdapter", "Triggered a message link")
            if (linkText != null && linkedRecyclerView?.isEnabled == true) {
                onLinkClicked?.invoke(adapterPosition, message, linkText)
            }
        }
    }
}
