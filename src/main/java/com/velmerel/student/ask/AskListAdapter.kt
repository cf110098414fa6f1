/*
 * Shows a list of asked questions in a RecyclerView, with one inflated row binding per item.
 * Binding a row sets a relative creation time, the course title, either an attached image or the
 * HTML-rendered question text, and an answer button. The button and the row's click handling are
 * enabled only when the question has accepted answers or recommendations. The two callback fields
 * are set by the owner: one receives clicks on answered rows, and the other asks for more data as
 * the list nears its end.
 */
package com.velmerel.student.ask

import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.ask.data.AskQuestion
import com.velmerel.student.databinding.DataAskRowBinding
import com.velmerel.student.util.ServerAddress
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AskListAdapter(private val questions: List<AskQuestion>,
                     private val screenItemCount: Int) :
    RecyclerView.Adapter<AskListAdapter.ViewHolder>() {

    /**
     * Both callbacks are optional; while they are null, clicks and end-of-list events are simply
     * dropped.
     */
    var onEndOfListReached: (() -> Unit)? = null
    var onItemClicked: ((AskQuestion) -> Unit)? = null

    override fun getItemCount(): Int {
        return questions.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataAskRowBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = questions[position]

        if (model.createdAt != null) {
            // The pattern reads the time as GMT with a numeric offset such as +0000; input it
            // cannot parse ends in the catch below.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault())
            inputDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            holder.binding.ellipse.visibility = View.VISIBLE
            val ago = try {
                // SimpleDateFormat reads S as a count of milliseconds, so "123456" would add about
                // two minutes; the regex cuts ".123456" to ".123", giving 123 ms.
                val time = inputDateFormat.parse(model.createdAt?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))!!.time
                // The result reads like "5 minutes ago", measured against the current time and
                // rounded to whole minutes.
                DateUtils.getRelativeTimeSpanString(time,
                    Calendar.getInstance().timeInMillis,
                    DateUtils.MINUTE_IN_MILLIS)
            } catch (exception: ParseException) {
                Log.e("AskQuestionFragment", "Failed to parse create date.")
                // On a parse failure, the separator is hidden and the time text is set to empty.
                holder.binding.ellipse.visibility = View.GONE
                ""
            }

            holder.binding.createTime.text = ago
        }

        holder.binding.subject.text = model.course?.title

        if (model.imageUrl.isNullOrEmpty()) {
            holder.binding.questionText.visibility = View.VISIBLE
            holder.binding.attachment.visibility = View.GONE
            holder.binding.questionImage.visibility = View.GONE
            // The blank drawable replaces any image left over from a recycled row.
            holder.binding.questionImage.load(R.drawable.askimage_blank_background)
        } else {
            // INVISIBLE keeps the text's space in the layout while the image is drawn over it.
            holder.binding.questionText.visibility = View.INVISIBLE
            holder.binding.attachment.visibility = View.VISIBLE
            holder.binding.questionImage.visibility = View.VISIBLE
            holder.binding.questionImage.load(ServerAddress.of(String.format("https://cdn.studyapp.example/ask_images/%s",
                model.imageUrl))) {
                placeholder(R.drawable.askimage_blank_background)
            }
        }

        // The prompt string is formatted with the question text, and its HTML markup is then
        // rendered into styled text.
        holder.binding.questionText.text = HtmlCompat.fromHtml(
            holder.itemView.resources.getString(R.string.ask_question_prompt_prefix,
                model.text), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Unanswered rows get a disabled button, a placeholder background and no click listener.
        if (model.acceptedAnswers.isEmpty() && model.recommendations.isEmpty()) {
            holder.binding.questionButton.text = holder.itemView.resources.getString(R.string.ask_question_unanswered)
            holder.binding.questionButton.isEnabled = false
            holder.binding.root.isClickable = false
            holder.binding.root.isFocusable = false
            holder.binding.root.setOnClickListener(null)
            holder.binding.rippleLayer.setBackgroundResource(R.drawable.question_row_placeholder_background)
        } else {
            holder.binding.questionButton.text = holder.itemView.resources.getString(R.string.ask_question_view_answer)
            holder.binding.questionButton.isEnabled = true
            holder.binding.root.isClickable = true
            holder.binding.root.isFocusable = true
            holder.binding.root.setOnClickListener { onItemClicked?.invoke(model) }
            holder.binding.rippleLayer.setBackgroundResource(R.drawable.question_row_background)
        }

        // With 50 questions and screenItemCount 10, this fires when row 40 is bound, and again
        // each time that row is rebound. It never fires when the list is shorter than
        // screenItemCount.
        if (position == questions.count() - screenItemCount) {
            // a screen's worth of rows before the end is being bound
            onEndOfListReached?.invoke()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // This drops the listener that captured the previous row's model before the holder is
        // reused.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataAskRowBinding) : RecyclerView.ViewHolder(binding.root)
}
