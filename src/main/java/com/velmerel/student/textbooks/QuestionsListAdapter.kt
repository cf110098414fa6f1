/*
 * Shows a list of textbook questions, one row each, with the problem number, the question text
 * rendered as HTML in a WebView, the educator who gave the best final answer, and a button that is
 * on only when some answer exists. Resource sizes and colours are read when a holder is created
 * and shared by every later bind. Binding wires row clicks to onItemClicked, and binding one row a
 * set distance from the end calls onEndOfListReached so more questions can be loaded.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.databinding.DataQuestionRowBinding
import com.velmerel.student.textbooks.data.Question
import com.velmerel.student.type.QuestionStatus
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener

class QuestionsListAdapter(
    private val questions: List<Question>,
    private val screenItemCount: Int
) : RecyclerView.Adapter<QuestionsListAdapter.ViewHolder>() {

    /**
     * Both callbacks are optional and are called with safe calls, so leaving one unset makes that
     * event do nothing.
     */
    var onItemClicked: ((Question) -> Unit)? = null
    var onEndOfListReached: (() -> Unit)? = null

    class ViewHolder(val binding: DataQuestionRowBinding) : RecyclerView.ViewHolder(binding.root)

    private var imageHeight = 0
    private var imageWidth = 0
    private lateinit var questionBgColor : Array<Long>
    private lateinit var questionTextColor : Array<Long>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataQuestionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These shared fields are rewritten on each holder creation. RecyclerView creates a holder
        // before it binds one, so the lateinit colour arrays are set before onBindViewHolder reads
        // them.
        imageHeight = parent.rootView.context.resources.getInteger(R.integer.question_educator_small_height)
        imageWidth = parent.rootView.context.resources.getInteger(R.integer.question_educator_small_width)
        questionBgColor = LaTexUtility.colorArrayFromResId(parent.context, R.color.white)
        questionTextColor = LaTexUtility.colorArrayFromResId(parent.context, R.color.black)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]

        holder.binding.questionNumber.text = holder.itemView.resources.getString(R.string.textbooks_problem_format, question.problemNumber)

        // These settings are applied on every bind, before loadData renders the HTML that
        // formatWithMathJAXHTML builds from the question text.
        holder.binding.questionText.settings.javaScriptEnabled = true
        holder.binding.questionText.settings.domStorageEnabled = true
        holder.binding.questionText.loadData(LaTexUtility.formatWithMathJAXHTML(question.text, questionBgColor, questionTextColor, 1.0, 5), "text/html", Charsets.UTF_8.toString())

        // On ACTION_UP the touch is passed on as a click on the row and consumed. Other events
        // return false so the WebView still handles them itself.
        holder.binding.questionText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.binding.root.performClick()
                true
            } else {
                false
            }
        }
        holder.binding.questionText.setOnLongClickListener { _ -> true }
        holder.binding.questionText.isLongClickable = false

        // Main answer path where data received from the backend
        val educatorAnswer = question.answers.filter { it.isFinal }.minByOrNull { it.rank }

        // Other answer paths for the AI answers; the remote config flags are read but not applied
        val aiAnswer = question.aiAnswer
        val aiAnswerEnabled = RemoteConfigUtil.getShowAIAnswer()
        val aiVideoAnswer = question.generatedVideoAnswer
        val aiVideoAnswerEnabled = RemoteConfigUtil.getShowAIVideo()

        // The button is off only when there is no AI answer, no AI video, and either no final
        // educator answer or a status other than SOL. For example, with a final educator answer,
        // status not SOL and an AI answer present, the button is on and the educator is still
        // shown.
        if ((aiAnswer == null)
            && (aiVideoAnswer == null)
            && (educatorAnswer == null || question.status != QuestionStatus.SOL)) {
            // Every branch sets visibility explicitly because recycled holders keep their old
            // state. INVISIBLE keeps the layout space.
            holder.binding.educatorImage.visibility = View.INVISIBLE
            holder.binding.educatorName.visibility = View.INVISIBLE
            holder.binding.questionButton.isEnabled = false
            holder.binding.questionButton.text = holder.itemView.resources.getString(R.string.textbooks_question_unanswered)

        } else {
            holder.binding.questionButton.isEnabled = true
            holder.binding.questionButton.text = holder.itemView.resources.getString(R.string.textbooks_question_view_answer)

            if (educatorAnswer != null) {
                holder.binding.educatorName.visibility = View.VISIBLE
                holder.binding.educatorImage.visibility = View.VISIBLE

                holder.binding.educatorName.text = HtmlCompat.fromHtml(holder.itemView.resources.getString(R.string.general_question_educator_name,
                    FormatterUtil.formatNameCapitalize(educatorAnswer.educator.firstName,
                        educatorAnswer.educator.lastName)), 0)

                // A null or blank picture uses the default icon. Otherwise Coil loads the URL at
                // the configured size, showing a placeholder and then the same icon if loading
                // fails.
                if (educatorAnswer.educator.profilePic.isNullOrBlank()) {
                    holder.binding.educatorImage.load(R.drawable.ic_ace_profile_icon_40dp)
                } else {
                    holder.binding.educatorImage.load(educatorAnswer.educator.profilePic) {
                        size(imageWidth, imageHeight)
                        placeholder(R.drawable.question_educator_small_background)
                        error(R.drawable.ic_ace_profile_icon_40dp)
                    }
                }
            }
            else {
                holder.binding.educatorImage.visibility = View.INVISIBLE
                holder.binding.educatorName.visibility = View.INVISIBLE
            }
        }

        // With 20 questions and screenItemCount 5, this fires when position 15 is bound, and again
        // each time it is rebound. If screenItemCount is larger than the list size, the target is
        // negative and it never fires.
        if (position == questions.size - screenItemCount) {
            onEndOfListReached?.invoke()
        }

        // The listener is replaced on each bind so it captures this row's question.
        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(question)
        })
    }

    /**
     * Clearing the listeners drops the references to the old question before the holder is reused.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.root.setOnClickListener(null)
        holder.binding.questionText.setOnTouchListener(null)
        super.onViewRecycled(holder)
    }
}
