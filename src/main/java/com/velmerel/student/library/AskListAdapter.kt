/*
 * Shows a fixed list of questions in one shared row layout, choosing how to bind each row by the
 * item's runtime type. Ask-style questions show either a remote image or HTML-formatted text.
 * Textbook questions are rendered as HTML in a WebView. Both kinds label the button by whether
 * answers exist and send row taps to onItemClicked. Because holders are reused across both kinds,
 * each configure method sets the visibility of every container it depends on.
 */
package com.velmerel.student.library

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.databinding.DataHomeAskItemBinding
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.ServerAddress

class AskListAdapter(private val questions: List<BaseQuestion>) :
    RecyclerView.Adapter<AskListAdapter.ViewHolder>() {

    /**
     * Receives the tapped question; while it is null, row taps do nothing.
     */
    var onItemClicked: ((BaseQuestion) -> Unit)? = null
    var onEndOfListReached: (() -> Unit)? = null

    override fun getItemCount(): Int {
        return questions.size
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataHomeAskItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val question = questions[position]

        // An item that is neither type gets no binding, so its holder's views keep whatever the
        // last bind set.
        if (question is QaQuestion) {
            configureQAQuestion(holder, question)
        } else if (question is com.velmerel.student.textbooks.data.Question) {
            configureQuestion(holder, question)
        }
    }

    private fun configureQAQuestion(holder: ViewHolder, question: QaQuestion) {
        // With an image, the text is hidden and the image is loaded from a URL built by inserting
        // imageUrl into a fixed path and passing it through ServerAddress.of, with the blank
        // background shown while it loads.
        if (!question.imageUrl.isNullOrEmpty()) {
            holder.binding.askQuestionText.visibility = View.GONE
            holder.binding.questionImageContainer.visibility = View.VISIBLE

            holder.binding.questionImage.load(
                ServerAddress.of(String.format("https://cdn.studyhub.example/ask_images/%s", question.imageUrl))
            ) {
                placeholder(R.drawable.ask_question_image_blank_background)
            }
        } else {
            holder.binding.askQuestionText.visibility = View.VISIBLE
            holder.binding.questionImageContainer.visibility = View.GONE

            // Loading the blank drawable replaces any image a recycled holder still shows.
            holder.binding.questionImage.load(R.drawable.ask_question_image_blank_background)
        }

        // Hides the WebView container that an earlier textbook binding on this holder may have
        // made visible.
        holder.binding.textbookQuestionContainer.visibility = View.GONE

        // The question text is inserted as a format argument into the prompt-prefix string and the
        // result is parsed as HTML, so markup in the question text is rendered.
        val html = holder.itemView.resources.getString(
            R.string.home_ask_question_prompt_prefix,
            question.text
        )
        holder.binding.askQuestionText.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The row reads as unanswered only when both lists are empty; for example, no accepted
        // answers and one recommendation still shows the view-answer label.
        if (question.acceptedAnswers.isEmpty() && question.recommendations.isEmpty()) {
            holder.binding.questionButton.text =
                holder.itemView.resources.getString(R.string.home_ask_question_unanswered)
        } else {
            holder.binding.questionButton.text =
                holder.itemView.resources.getString(R.string.home_ask_question_view_answer)
        }
        holder.binding.questionButton.isEnabled = true

        holder.binding.root.isClickable = true
        holder.binding.root.isFocusable = true
        // The listener captures this question and is cleared again in onViewRecycled.
        holder.binding.root.setOnClickListener {
            onItemClicked?.invoke(question)
        }

        holder.binding.rippleLayer.setBackgroundResource(R.drawable.ask_question_row_background)

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureQuestion(holder: ViewHolder, question: com.velmerel.student.textbooks.data.Question) {
        // Clears the image state that an ask-style binding may have left on this holder.
        holder.binding.questionImageContainer.visibility = View.GONE
        holder.binding.questionImage.load(R.drawable.ask_question_image_blank_background)

        val html = holder.itemView.resources.getString(
            R.string.home_ask_question_prompt_prefix,
            question.text
        )
        // The WebView settings are reapplied on every bind before the formatted HTML is loaded as
        // UTF-8 data.
        holder.binding.textbookQuestionContainer.visibility = View.VISIBLE
        holder.binding.textbookQuestionText.settings.javaScriptEnabled = true
        holder.binding.textbookQuestionText.settings.domStorageEnabled = true
        // The preview is capped by the height multiplier.
        holder.binding.textbookQuestionText.loadData(
            LaTexUtility.formatWithMathJAXHTML(
                holder.itemView.context,
                html,
                R.color.white,
                R.color.cod_grey,
                ASK_LIST_QUESTION_FONT_SIZE,
                ASK_LIST_QUESTION_MAX_HEIGHT_MULTIPLIER,
                marginTop = holder.itemView.resources.getInteger(R.integer.home_ask_question_row_text_margin_top)
            ),
            "text/html",
            Charsets.UTF_8.toString()
        )
        // A tap inside the WebView would not reach the row, so ACTION_UP is forwarded to the
        // root's performClick and consumed; every other event returns false, so the WebView still
        // handles it.
        holder.binding.textbookQuestionText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.binding.root.performClick()
                return@setOnTouchListener true
            }
            false
        }
        // Returning true consumes long presses, so the WebView's own long-press handling never
        // runs.
        @Suppress("RedundantSamConstructor")
        holder.binding.textbookQuestionText.setOnLongClickListener(View.OnLongClickListener { true })
        holder.binding.textbookQuestionText.isLongClickable = false

        // Hides the plain text view that an ask-style binding shows.
        holder.binding.askQuestionText.visibility = View.GONE
        // Only the answers list decides the label here; a question with one answer shows the
        // view-answer text.
        if (question.answers.isNotEmpty()) {
            holder.binding.questionButton.text =
                holder.itemView.resources.getString(R.string.home_ask_question_view_answer)
        } else {
            holder.binding.questionButton.text =
                holder.itemView.resources.getString(R.string.home_ask_question_unanswered)
        }

        holder.binding.root.isClickable = true
        holder.binding.root.isFocusable = true
        holder.binding.root.setOnClickListener {
            onItemClicked?.invoke(question)
        }

        holder.binding.rippleLayer.setBackgroundResource(R.drawable.ask_question_row_background)

    }

    /**
     * Removing the root listener drops the reference to the old question; a WebView tap on this
     * holder then calls performClick with no listener until the next bind sets one.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataHomeAskItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both values are passed to formatWithMathJAXHTML only from configureQuestion.
     */
    private companion object {
        // Styling of the textbook question preview
        @Deprecated("")
        const val ASK_LIST_QUESTION_FONT_SIZE = 0.96   // Text scale for question
        @Deprecated("")
        const val ASK_LIST_QUESTION_MAX_HEIGHT_MULTIPLIER = 4   // Max height multiplier for question
    }
}
