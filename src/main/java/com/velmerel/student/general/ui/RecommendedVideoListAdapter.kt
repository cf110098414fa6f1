/*
 * Binds a list of recommended videos into RecyclerView rows. Each row shows a preview image, an
 * optional duration label and the question rendered as HTML in a WebView. onBindViewHolder picks
 * the answer from the recommendation and styles the first row apart when the highlight flag is
 * set. Taps on the row and on the WebView both go through the row's click handler to
 * onItemClicked. onViewRecycled clears the click handlers that binding set.
 */
package com.velmerel.student.general.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.ask.data.Answer
import com.velmerel.student.ask.data.Recommendation
import com.velmerel.student.databinding.DataRecommendedVideoRowBinding
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener
import kotlin.text.Charsets

class RecommendedVideoListAdapter (
    private val showBestMatchHighlight : Boolean,
    private val recommendations : List<Recommendation>
) : RecyclerView.Adapter<RecommendedVideoListAdapter.ViewHolder>() {

    /**
     * Read at click time, so assigning it after binding still takes effect; while it is null, row
     * taps do nothing.
     */
    var onItemClicked: ((Recommendation) -> Unit)? = null

    class ViewHolder(val binding: DataRecommendedVideoRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataRecommendedVideoRowBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = recommendations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recommendation = recommendations[position]

        val backgroundWebviewGradientRes: Int
        val backgroundColorId: Int
        // Only position 0 is highlighted, and only when showBestMatchHighlight is true. The
        // WebView gradient and the HTML background colour are chosen as a pair so the overlay
        // matches the page behind the text.
        if (showBestMatchHighlight && position == 0) {
            backgroundWebviewGradientRes = R.drawable.webview_gradient_sky_100_foreground
            backgroundColorId = R.color.sky_100
            holder.binding.bestMatchStatus.visibility = View.VISIBLE

        } else {
            backgroundWebviewGradientRes = R.drawable.webview_gradient_white_foreground
            backgroundColorId = R.color.white
            holder.binding.bestMatchStatus.visibility = View.GONE
            holder.binding.bestMatchBackground.background = null
        }

        // qaAnswer wins, and practicalAnswer is used only when qaAnswer is null; the preview URL
        // template is chosen with it. If both are null, the duration and question are hidden.
        var answer: Answer?
        val formattedVideoPreviewUrl: String
        if (recommendation.qaAnswer != null) {
            answer = recommendation.qaAnswer
            formattedVideoPreviewUrl = "https://cdn.studyhub.example/ask_previews/%s.jpg"
        } else {
            answer = recommendation.practicalAnswer
            formattedVideoPreviewUrl = "https://cdn.studyhub.example/previews/%s.jpg"
        }

        // Minutes and seconds come from integer division and remainder by 60, so a duration of 125
        // gives 2 and 5 for the format string.
        if (answer?.duration != null) {
            holder.binding.videoPreviewDuration.visibility = View.VISIBLE
            holder.binding.videoPreviewDuration.text = holder
                .binding
                .root
                .context
                .getString(
                    R.string.ask_question_recommended_videos_preview_duration,
                    (answer.duration!! / 60).toInt(),
                    (answer.duration!! % 60).toInt()
                )
        } else {
            holder.binding.videoPreviewDuration.visibility = View.GONE
        }

        // videoUrl fills the %s slot of the chosen template before passing through
        // ServerAddress.of. The blank background shows while loading and on failure.
        holder.binding.videoPreviewImage.load(ServerAddress.of(String.format(formattedVideoPreviewUrl, answer?.videoUrl))) {
            placeholder(R.drawable.video_preview_blank_background)
            error(R.drawable.video_preview_blank_background)
        }

        // Rows are reused, so this branch also clears listeners and hides the view left from an
        // earlier binding.
        if (answer?.questionText.isNullOrBlank()) {
            holder.binding.questionText.setOnClickListener(null)
            holder.binding.questionText.setOnLongClickListener(null)
            holder.binding.questionText.visibility = View.GONE
        } else {
            holder.binding.questionText.visibility = View.VISIBLE
            // The WebView renders the HTML from LaTexUtility with the chosen background colour,
            // and JavaScript and DOM storage are enabled for that page.
            holder.binding.questionText.settings.javaScriptEnabled = true
            holder.binding.questionText.settings.domStorageEnabled = true
            holder.binding.questionText.foreground = AppCompatResources.getDrawable(
                holder.binding.root.context,
                backgroundWebviewGradientRes
            )
            holder.binding.questionText.loadData(
                LaTexUtility.formatWithMathJAXHTML(
                    holder.itemView.context,
                    answer?.questionText!!,
                    backgroundColorId,
                    R.color.midnight,
                    fontFamily = LaTexUtility.FontFamily.elza),
                "text/html", Charsets.UTF_8.toString()
            )

            // Forward taps on the WebView to the row so the whole item stays clickable
            holder.binding.questionText.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // Only ACTION_UP triggers the row click and consumes the event; other actions
                    // return false so the WebView still receives them.
                    holder.binding.root.performClick()
                    true
                } else {
                    false
                }
            }
            // Consuming long clicks and turning off long-clickable keep long presses on the
            // question from acting on the WebView.
            holder.binding.questionText.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            holder.binding.questionText.isLongClickable = false
        }

        // The recommendation is captured per binding, so a reused row reports the item it was last
        // bound to.
        holder.binding.root.setOnClickListener(
            SingleDelayedClickListener {
                onItemClicked?.invoke(recommendation)
            }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.questionText.setOnClickListener(null)
        holder.binding.questionText.setOnLongClickListener(null)
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }
}
