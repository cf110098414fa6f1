/*
 * Binds search solutions into list rows. Each row shows a title, a subtitle and a video poster,
 * then either the question image or the question text rendered as HTML in a WebView. Row clicks go
 * to onItemClicked. onEndOfListReached fires when one position near the end is bound, so the owner
 * can load more. Touches on the WebView are turned into clicks on the row root, so the whole row
 * stays tappable.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.api.data.Solution
import com.velmerel.student.api.data.SolutionType
import com.velmerel.student.databinding.DataSearchSolutionItemBinding
import com.velmerel.student.util.LaTexUtility
import kotlin.text.Charsets

/**
 * screenItemCount sets how far from the end the onEndOfListReached position sits.
 */
class SolutionListAdapter(
    private val solutions: List<Solution>, private val screenItemCount: Int,
) : RecyclerView.Adapter<SolutionListAdapter.ViewHolder>() {
    class ViewHolder(val binding: DataSearchSolutionItemBinding) :
        RecyclerView.ViewHolder(binding.root);

    var onItemClicked: ((Solution) -> Unit)? = null;
    var onEndOfListReached: (() -> Unit)? = null;

    override fun getItemCount(): Int = solutions.size;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataSearchSolutionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
        );
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val solution = solutions[position];
        // Question-type solutions take the course title; all others use their own metadata title.
        holder.binding.solutionTitle.text =
            if (solution.type == SolutionType.qa_question) solution.metaData?.course?.title
            else solution.metaData?.title;
        holder.binding.solutionSubtitle.text = solution.metaData?.subTitle;
        // The blank background shows while loading and when the poster URL is null or fails.
        holder.binding.solutionVideoPreview.load(solution.acceptedAnswer?.posterUrl) {
            placeholder(R.drawable.video_preview_blank_background);
            error(R.drawable.video_preview_blank_background);
        };
        // The image branch runs only for qa_question items with a non-blank attachment URL; every
        // other case shows the text.
        if (solution.type == SolutionType.qa_question && !solution.metaData?.imageData?.attachment?.url.isNullOrBlank()) {
            holder.binding.questionText.visibility = View.GONE;
            holder.binding.questionImageContainer.visibility = View.VISIBLE;
            holder.binding.questionImage.load(solution.metaData?.imageData?.attachment?.url) {
                placeholder(R.drawable.ask_question_image_blank_background);
            };
        } else {
            holder.binding.questionImageContainer.visibility = View.GONE;
            holder.binding.questionText.visibility = View.VISIBLE;
            // Loading the blank drawable into the hidden image drops any image left by a recycled
            // holder.
            holder.binding.questionImage.load(R.drawable.ask_question_image_blank_background);
            val htmlFormattedWithMathJaxText = LaTexUtility.formatWithMathJAXHTML(
                solution.text,
                LaTexUtility.colorArrayFromResId(holder.itemView.context, R.color.white),
                LaTexUtility.colorArrayFromResId(holder.itemView.context, R.color.soft_black),
                SEARCH_SOLUTION_FONT_SIZE, SEARCH_SOLUTION_MAX_HEIGHT_MULTIPLIER,
            );
            holder.binding.questionText.loadData(
                htmlFormattedWithMathJaxText, "text/html", Charsets.UTF_8.toString(),
            );
            with(holder.binding.questionText.settings) {
                javaScriptEnabled = true;
                domStorageEnabled = true;
            };
            // The WebView takes the row's touches, so ACTION_UP is turned into a root click, which
            // reaches onItemClicked. Other events return false so the WebView still handles them.
            holder.binding.questionText.setOnTouchListener { _, event ->
                return@setOnTouchListener when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        holder.binding.root.performClick();
                        true;
                    }
                    else -> false;
                };
            };
            // Consuming long presses and disabling them keeps a long press from acting inside the
            // WebView.
            holder.binding.questionText.setOnLongClickListener { true; };
            holder.binding.questionText.isLongClickable = false;
        }
        // Fires at one exact position. With 20 solutions and screenItemCount 5 that is position
        // 15, and it fires again each time that row is rebound. If screenItemCount exceeds the
        // size, the target is negative and never fires.
        if (position == solutions.size - screenItemCount) onEndOfListReached?.invoke();
        // The listener is reset on every bind so it captures the solution now shown in this
        // holder.
        holder.binding.root.setOnClickListener { onItemClicked?.invoke(solution) };
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clearing on recycle stops an idle holder from reporting its old solution.
        holder.binding.root.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    private companion object {
        const val SEARCH_SOLUTION_FONT_SIZE = 0.85;
        const val SEARCH_SOLUTION_MAX_HEIGHT_MULTIPLIER = 5;
    }
}
