/*
 * Binds a fixed list of questions into RecyclerView rows, rendering each question's text as
 * MathJax HTML in a WebView and, below it, either book details or a course label with an answer
 * image. Each holder creation resolves the white and black colors into shared fields that every
 * later bind passes to the HTML formatter. Taps anywhere on a row, including on the WebView, end
 * at the root click listener, which hands the question to onItemClicked. The listeners that
 * onBindViewHolder sets are cleared in onViewRecycled.
 */
package com.velmerel.student.snapsolve

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.databinding.DataSnapsolveResultRowBinding
import com.velmerel.student.general.data.Curriculum
import com.velmerel.student.snapsolve.data.Question
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener

class QuestionsListAdapter(private val questions: List<Question>) : RecyclerView.Adapter<QuestionsListAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, which always runs before the first bind, so these lateinit
     * fields are set by the time onBindViewHolder reads them; each new holder overwrites them with
     * the same values.
     */
    private lateinit var questionBgColor: Array<Long>
    private lateinit var questionTextColor: Array<Long>

    /**
     * Set by the owner of the adapter; while it is null, row taps do nothing.
     */
    var onItemClicked: ((Question) -> Unit)? = null

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataSnapsolveResultRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        questionBgColor = LaTexUtility.colorArrayFromResId(parent.context, R.color.white)
        questionTextColor = LaTexUtility.colorArrayFromResId(parent.context, R.color.black)

        return ViewHolder(binding)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val q = questions[position]
        val webSettings = holder.binding.questionText.settings
        // MathJax renders with JavaScript, so script and DOM storage are enabled on every bind
        // before the HTML is loaded.
        webSettings?.javaScriptEnabled = true
        webSettings?.domStorageEnabled = true
        holder.binding.questionText.loadData(
            LaTexUtility.formatWithMathJAXHTML(
                q.text,
                questionBgColor,
                questionTextColor,
                1.0,
                5
            ),
            "text/html",
            Charsets.UTF_8.toString()
        )

        // A WebView would otherwise consume touches. On finger lift this forwards a click to the
        // row root and consumes the event, while returning false for other actions lets the
        // WebView still receive down and move events.
        holder.binding.questionText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // This will trigger click on parent
                holder.binding.root.performClick()
                return@setOnTouchListener true
            }
            false
        }
        holder.binding.questionText.setOnLongClickListener {
            // Ignore long click on webviews.
            true
        }
        holder.binding.questionText.isLongClickable = false

        // Only the first metadata entry is used. A regular book is preferred over testPrepBook,
        // and book stays null when the list is empty.
        val questionMetadata = q.questionMetadata.firstOrNull()
        val book = questionMetadata?.book ?: questionMetadata?.testPrepBook

        // Each branch sets the visibility of all three containers because holders are reused and
        // may still carry the other layout's state.
        if (book != null && questionMetadata != null) {
            holder.binding.questionCurriculum.visibility = View.GONE
            // show book
            holder.binding.questionBookContainer.visibility = View.VISIBLE
            holder.binding.questionImageContainer.visibility = View.GONE

            // set data
            holder.binding.bookInfo.bookTitle.text = book.title
            holder.binding.bookInfo.bookEdition.text = OrdinalUtil.formatEdition(book.edition)
            holder.binding.bookInfo.questionInfo.text =
                holder.binding.root.resources.getString(
                    R.string.snapsolve_question_format,
                    questionMetadata.problemNumber
                )

            // A blank imageUrl skips the network request and shows the blank cover instead.
            // Otherwise the cover is requested at the size given by the two integer resources,
            // with the same drawable as placeholder and error image.
            if (book.imageUrl.isNotBlank()) {
                val width = holder.binding.root.resources.getInteger(R.integer.book_list_width)
                val height = holder.binding.root.resources.getInteger(R.integer.book_list_height)

                holder.binding.bookInfo.bookCover.load(
                    ServerAddress.of("https://s3-us-west-1.amazonaws.com/com.example/books/${book.imageUrl}")
                ) {
                    size(width, height)
                    placeholder(R.drawable.book_blank_background)
                    error(R.drawable.book_blank_background)
                }
            } else {
                // Loading the placeholder explicitly replaces any cover left from an earlier
                // binding of this holder.
                holder.binding.bookInfo.bookCover.load(R.drawable.book_blank_background) {}
            }
        } else {
            // hide book
            holder.binding.questionBookContainer.visibility = View.GONE

            // Only the first answer supplies the course and the image. With no answers, both the
            // label and the image container are hidden.
            val answer = q.answers.firstOrNull()
            // show curriculum
            if (answer?.course != null) {
                holder.binding.questionCurriculum.visibility = View.VISIBLE
                val curriculum = Curriculum.fromId(answer.course.id)
                // A course id with no matching Curriculum falls back to a sky_200 background tint
                // and sky_800 text.
                if (curriculum != null) {
                    val colorDrawable = curriculum.backgroundColorResId
                    val textColor = ContextCompat.getColor(
                        holder.binding.root.context,
                        curriculum.colorResId
                    )

                    holder.binding.questionCurriculum.backgroundTintList =
                        ContextCompat.getColorStateList(
                            holder.itemView.context,
                            curriculum.backgroundColorResId
                        )
                    holder.binding.questionCurriculum.setTextColor(textColor)
                } else {
                    holder.binding.questionCurriculum.backgroundTintList =
                        ContextCompat.getColorStateList(
                            holder.itemView.context,
                            R.color.sky_200
                        )
                    holder.binding.questionCurriculum.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.sky_800
                        )
                    )
                }
                holder.binding.questionCurriculum.text = answer.course.title
            } else {
                holder.binding.questionCurriculum.visibility = View.GONE
            }

            // show image
            if (!answer?.imageUrl.isNullOrEmpty()) {
                holder.binding.questionImageContainer.visibility = View.VISIBLE
                holder.binding.questionImage.load(
                    ServerAddress.of(String.format(
                        "https://cdn.snapapp.example/ask_images/%s",
                        answer?.imageUrl
                    ))
                ) {
                    placeholder(R.drawable.ask_question_image_blank_background)
                }
            } else {
                // mark gone
                holder.binding.questionImageContainer.visibility = View.GONE
                // Resetting to the blank drawable keeps a recycled row from showing a previous
                // question's picture.
                holder.binding.questionImage.load(R.drawable.ask_question_image_blank_background) {}
            }
        }

        // The listener captures this position's question, so it is replaced on every bind.
        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(q)
        })
    }

    /**
     * Clearing both listeners releases the captured question and holder while the holder waits in
     * the recycle pool.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        // Reset click listeners
        holder.binding.root.setOnClickListener(null)
        holder.binding.questionText.setOnTouchListener(null)
        super.onViewRecycled(holder)
    }


    class ViewHolder(val binding: DataSnapsolveResultRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
