/*
 * Binds a list of mixed question objects into rows that all use one row layout. onBindViewHolder
 * checks each item's runtime type and sends it to configureQAQuestion or configureQuestion, and
 * both of those share configureCreatedAt and configureSolutionStatus. Holders are reused across
 * both types, so each configure method sets the visibility of the shared containers and listeners
 * itself. A recycled row therefore does not keep state from a row of the other type. The owner
 * supplies three callbacks: one for row taps, one for the rejected-text button, and one fired when
 * binding reaches a fixed distance from the end of the list.
 */
package com.velmerel.student.ask

import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.databinding.DataAskRowV1Binding
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.general.data.SolutionStatus
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.textbooks.data.Question
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.data.AskStatusStyleType
import com.velmerel.student.util.data.TextbookStatusStyleType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * questions is read directly on every bind and count, with no copy. screenItemCount is how far
 * from the end the end-of-list callback fires.
 */
class AskListAdapterV1(
    private val questions: List<BaseQuestion>,
    private val screenItemCount: Int
) : RecyclerView.Adapter<AskListAdapterV1.ViewHolder>() {

    /**
     * Receives the bound question when a clickable row is tapped. While this is null, taps do
     * nothing.
     */
    var onItemClicked: ((BaseQuestion) -> Unit)? = null
    /**
     * Fires whenever the row at index size minus screenItemCount is bound, including each rebind
     * after scrolling back to it. With 20 items and screenItemCount 5 it fires when position 15
     * binds. With fewer items than screenItemCount the index is negative and it never fires.
     */
    var onEndOfListReached: (() -> Unit)? = null
    /**
     * Only reachable through the rejected-text button, which is shown for QA rows whose step is
     * REJECTED.
     */
    var onRejectedTextButtonClicked: (() -> Unit)? = null

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = DataAskRowV1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]
        // An item that is neither QaQuestion nor Question matches no branch, so the row keeps
        // whatever the recycled holder last showed.
        when (question) {
            is QaQuestion -> configureQAQuestion(holder, question)
            is Question -> configureQuestion(holder, question)
        }

        // This check runs after the row is configured, so the callback sees a fully bound row.
        // Example: size 12 with screenItemCount 12 fires when position 0 binds.
        if (position == questions.size - screenItemCount) {
            onEndOfListReached?.invoke()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Dropping the root listener releases the lambda that captured the old question. Both
        // configure methods set it again on the next bind.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    /**
     * All views are reached through the generated binding kept here.
     */
    class ViewHolder(val binding: DataAskRowV1Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null createdAt hides both the "you asked" label and the time. Otherwise both are shown,
     * even when parsing fails and the text is empty.
     */
    private fun configureCreatedAt(holder: ViewHolder, createdAt: String?) {
        if (createdAt != null) {
            // The fractional seconds are cut to their first three digits and read as milliseconds.
            // The pattern expects an RFC 822 zone offset such as
            // +0000, and the time zone is fixed to GMT. Input in any other shape throws
            // ParseException, and the row then shows an empty time.
            val parsableCreatedAt = createdAt.replaceFirst(Regex("(\\.\\d{3})\\d+"), "\$1")
            // Example of the trimming above: a fraction of .1234567 becomes .123 before it reaches
            // this pattern.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val timeElapsed = try {
                // The span is measured against the current clock at bind time with minute
                // resolution, so the text only changes when the row is rebound.
                DateUtils.getRelativeTimeSpanString(simpleDateFormat.parse(parsableCreatedAt)!!.time, Calendar.getInstance().timeInMillis, DateUtils.MINUTE_IN_MILLIS)
            } catch (e: ParseException) {
                Log.e("AskListAdapterV1", "Failed to parse create date.")
                ""
            }
            holder.binding.createTime.text = timeElapsed
            holder.binding.youAsked.visibility = View.VISIBLE
            holder.binding.createTime.visibility = View.VISIBLE
        } else {
            holder.binding.youAsked.visibility = View.GONE
            holder.binding.createTime.visibility = View.GONE
        }
    }

    /**
     * Works out the row's step and then styles the status chip, the educator block and the ETA
     * line. It returns the step so configureQAQuestion can decide on the rejected button.
     */
    private fun configureSolutionStatus(holder: ViewHolder, question: BaseQuestion): SolutionStatusStep {
        val solutionStatus: SolutionStatus?
        val isQAQuestion: Boolean

        when (question) {
            is QaQuestion -> {
                solutionStatus = question.solutionStatus
                isQAQuestion = true
            }
            is Question -> {
                solutionStatus = question.solutionStatus
                isQAQuestion = false
            }
            else -> {
                solutionStatus = null
                isQAQuestion = false
            }
        }

        // A confirmed answer overrides whatever step the server sent. A missing status passes null
        // to fromName.
        val step: SolutionStatusStep = if (solutionStatus?.answerConfirmed == true) {
            SolutionStatusStep.I_GOT_IT
        } else {
            SolutionStatusStep.fromName(solutionStatus?.step)
        }
        // These flags are read from RemoteConfigUtil on every bind. QA rows use the ask-revamp
        // styles and textbook rows use the textbook styles.
        val bestMatchIsDefaultStyleType =
            if (isQAQuestion) {
                RemoteConfigUtil.getAskRevampStatusStyle(SolutionStatusStep.BEST_MATCH).styleType() == AskStatusStyleType.DEFAULT
            } else {
                RemoteConfigUtil.getTextbookAsAskStatusStyle(SolutionStatusStep.BEST_MATCH).styleType() == TextbookStatusStyleType.DEFAULT
            }
        // The V2 best-match style exists only for QA rows, so textbook rows always get false here.
        val bestMatchIsV2StyleType =
            if (isQAQuestion) {
                RemoteConfigUtil.getAskRevampStatusStyle(SolutionStatusStep.BEST_MATCH).styleType() == AskStatusStyleType.V2
            } else {
                false
            }
        val awaitingEducatorUsesAlternativeText =
            if (isQAQuestion) {
                RemoteConfigUtil.getAskRevampStatusStyle(SolutionStatusStep.AWAITING_AN_EDUCATOR).styleType() == AskStatusStyleType.V1
            } else {
                RemoteConfigUtil.getTextbookAsAskStatusStyle(SolutionStatusStep.AWAITING_AN_EDUCATOR).styleType() == TextbookStatusStyleType.V1
            }

        // A QA best match in the V2 style hides the chip and educator block entirely. Because V2
        // is not DEFAULT, the ETA check below also hides the ETA in this case.
        if (step == SolutionStatusStep.BEST_MATCH && isQAQuestion && bestMatchIsV2StyleType) {
            holder.binding.questionStatus.visibility = View.GONE
            holder.binding.educatorContainer.visibility = View.GONE
        } else {
            val assignedEducator = solutionStatus?.assignedEducator
            // The educator block appears only for IN_PROGRESS with an assigned educator. Every
            // other step hides it.
            if (step == SolutionStatusStep.IN_PROGRESS && assignedEducator != null) {
                val help = holder.itemView.context.getString(
                    R.string.ask_question_row_educator_help_v1,
                    FormatterUtil.formatNameCapitalize(assignedEducator.firstName, assignedEducator.lastName)
                )
                holder.binding.educatorName.text = help

                // A non-blank picture URL loads with a placeholder and an error fallback. A blank
                // or null URL loads the default icon directly. An image is loaded in every case,
                // so a reused view never shows a previous educator.
                assignedEducator.profilePic?.let {
                    if (it.isNotBlank()) {
                        holder.binding.educatorImage.load(it) {
                            placeholder(R.drawable.ask_educator_small_background)
                            error(R.drawable.ic_ace_profile_icon_90dp)
                        }
                    } else {
                        holder.binding.educatorImage.load(R.drawable.ic_ace_profile_icon_90dp)
                    }
                } ?: kotlin.run {
                    holder.binding.educatorImage.load(R.drawable.ic_ace_profile_icon_90dp)
                }

                holder.binding.educatorContainer.visibility = View.VISIBLE
            } else {
                holder.binding.educatorContainer.visibility = View.GONE
            }

            // Only the text is swapped for the V1 awaiting style. The color and background still
            // come from the step.
            val statusText = if (step == SolutionStatusStep.AWAITING_AN_EDUCATOR && awaitingEducatorUsesAlternativeText) {
                holder.itemView.context.getString(R.string.general_question_row_step_assigning_educator_v1)
            } else {
                holder.itemView.context.getString(step.getTextResId())
            }

            holder.binding.questionStatus.visibility = View.VISIBLE
            holder.binding.questionStatus.text = statusText
            holder.binding.questionStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, step.getTextColorResId()))
            holder.binding.questionStatus.backgroundTintList = ContextCompat.getColorStateList(holder.itemView.context, step.getBgColorResId())
        }

        // The ETA is hidden when its value or unit is blank, when the step is REJECTED, ANSWERED
        // or I_GOT_IT, or for BEST_MATCH when the style is not DEFAULT. Since && binds tighter
        // than ||, that last clause only applies to BEST_MATCH.
        if (solutionStatus?.eta?.value.isNullOrBlank() || solutionStatus?.eta?.unit.isNullOrBlank() ||
                step == SolutionStatusStep.REJECTED || step == SolutionStatusStep.ANSWERED || step == SolutionStatusStep.I_GOT_IT ||
                step == SolutionStatusStep.BEST_MATCH && !bestMatchIsDefaultStyleType
            ) {
            // Do not show eta
            holder.binding.eta.visibility = View.GONE
        } else {
            // Only the last character of the value is read. A value of "12" gives 2, and a
            // non-digit last character gives null, which selects the 1-to-2 wording.
            val etaLastDigit = solutionStatus?.eta?.value?.last()?.digitToIntOrNull()
            val eta = if (etaLastDigit == SolutionStatusStep.LESS_THAN_ONE_FINAL_DIGIT) {
                holder.itemView.context.getString(R.string.ask_question_row_eta_less_than_1_v1)
            } else {
                holder.itemView.context.getString(R.string.ask_question_row_eta_1_to_2_v1)
            }
            // The plural unit uses the last digit as its quantity, falling back to 1 when it is
            // null. A value of "12" therefore asks for quantity 2.
            holder.binding.eta.text = holder.itemView.context.getString(R.string.ask_question_row_eta_v1, eta, holder.itemView.context.resources.getQuantityString(R.plurals.eta_unit, etaLastDigit ?: 1))

            holder.binding.eta.visibility = View.VISIBLE
        }

        return step
    }

    /**
     * Configures a QA row: image or text, status, rejected button and clickability, with each
     * view's state set on every bind.
     */
    private fun configureQAQuestion(holder: ViewHolder, qaQuestion: QaQuestion) {
        configureCreatedAt(holder, qaQuestion.requestedAt)

        // Question image
        if (qaQuestion.imageUrl.isNullOrEmpty()) {
            holder.binding.askQuestionText.visibility = View.VISIBLE
            holder.binding.questionImageContainer.visibility = View.GONE

            holder.binding.questionImage.load(R.drawable.ask_question_image_blank_background)
        } else {
            holder.binding.askQuestionText.visibility = View.INVISIBLE
            holder.binding.questionImageContainer.visibility = View.VISIBLE

            // The stored image name is formatted into a path and passed through ServerAddress.of,
            // with a placeholder shown while loading.
            holder.binding.questionImage.load(ServerAddress.of(String.format("https://images.cdn.example/ask_images/%s", qaQuestion.imageUrl))) {
                placeholder(R.drawable.ask_question_image_blank_background)
            }
        }

        // Question book info
        holder.binding.questionBookContainer.visibility = View.GONE

        // Question text
        if (qaQuestion.text.isNotBlank()) {
            // This step runs after the image branch, so its visibility choice for askQuestionText
            // is the one that stays. The text is parsed as HTML in legacy mode.
            holder.binding.askQuestionText.visibility = View.VISIBLE
            holder.binding.askQuestionText.text =
                    HtmlCompat.fromHtml(qaQuestion.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            holder.binding.askQuestionText.visibility = View.GONE
        }

        // Textbook question container
        holder.binding.textbookQuestionContainer.visibility = View.GONE

        // Solution status
        val step = configureSolutionStatus(holder, qaQuestion)

        // Uses the step returned by configureSolutionStatus, which can be I_GOT_IT rather than the
        // raw server step.
        holder.binding.buttonRejectedText.visibility = if (step == SolutionStatusStep.REJECTED) {
            // Rejected text
            holder.binding.buttonRejectedText.setOnClickListener { onRejectedTextButtonClicked?.invoke() }
            View.VISIBLE
        } else {
            // Clearing the listener keeps a reused row from invoking the callback when the button
            // is hidden.
            holder.binding.buttonRejectedText.setOnClickListener(null)
            View.GONE
        }

        // Mark the question as not clickable if there are no associations
        if (qaQuestion.acceptedAnswers.isEmpty() && qaQuestion.recommendations.isEmpty()) {
            // A row with neither accepted answers nor recommendations cannot be tapped or focused
            // and gets the placeholder background.
            holder.binding.root.isClickable = false
            holder.binding.root.isFocusable = false
            holder.binding.root.setOnClickListener(null)

            holder.binding.rippleLayer.setBackgroundResource(R.drawable.ask_question_row_placeholder_background)
        } else {
            holder.binding.root.isClickable = true
            holder.binding.root.isFocusable = true
            holder.binding.root.setOnClickListener {
                onItemClicked?.invoke(qaQuestion)
            }

            holder.binding.rippleLayer.setBackgroundResource(R.drawable.ask_question_row_background)
        }
    }

    /**
     * Configures a textbook question row: book info, the question rendered in a WebView, and
     * status. It is always clickable.
     */
    private fun configureQuestion(holder: ViewHolder, question: Question) {
        configureCreatedAt(holder, question.requestedAt)

        // Question image - Will be placeholder in this case...
        holder.binding.questionImageContainer.visibility = View.GONE
        holder.binding.questionImage.load(R.drawable.ask_question_image_blank_background)

        // Question book info
        val metadata = question.questionMetadata.first()
        if (metadata.book == null) {
            holder.binding.questionBookContainer.visibility = View.GONE
        } else {
            holder.binding.questionBookContainer.visibility = View.VISIBLE

            // These integer resources are passed to Coil's size so the cover is loaded at the
            // list's book dimensions.
            val width = holder.itemView.resources.getInteger(R.integer.book_list_width_v1)
            val height = holder.itemView.resources.getInteger(R.integer.book_list_height_v1)

            holder.binding.bookInfo.bookTitle.text = metadata.book.title
            holder.binding.bookInfo.bookEdition.text = OrdinalUtil.formatEdition(metadata.book.edition)
            // Chapter/section combo...
            if (metadata.chapter != null) {
                holder.binding.bookInfo.bookChapterSection.visibility = View.VISIBLE
                if (metadata.section != null) {
                    holder.binding.bookInfo.bookChapterSection.text =
                            holder.itemView.context.getString(R.string.general_book_chapter_section, metadata.chapter.number, metadata.section.number)
                } else {
                    holder.binding.bookInfo.bookChapterSection.text =
                            holder.itemView.context.getString(R.string.general_book_chapter, metadata.chapter.number)
                }
            } else {
                holder.binding.bookInfo.bookChapterSection.visibility = View.GONE
            }

            holder.binding.bookInfo.bookProblem.text =
                holder.itemView.context.getString(R.string.general_book_problem, metadata.problemNumber)
            holder.binding.bookInfo.bookAuthors.text = metadata.book.author

            // A blank cover name loads the blank drawable directly, which replaces any earlier
            // cover on a reused row.
            if (metadata.book.imageUrl.isNotBlank()) {
                holder.binding.bookInfo.bookCover.load(ServerAddress.of("https://books.cdn.example/books/" + metadata.book.imageUrl)) {
                    size(width, height)
                    placeholder(R.drawable.book_blank_background)
                    error(R.drawable.book_blank_background)
                }
            } else {
                holder.binding.bookInfo.bookCover.load(R.drawable.book_blank_background)
            }
        }

        // Textbook question container
        holder.binding.textbookQuestionContainer.visibility = View.VISIBLE

        // JavaScript and DOM storage are turned on before loadData so the generated page loads
        // with them enabled.
        holder.binding.textbookQuestionText.settings.javaScriptEnabled = true
        holder.binding.textbookQuestionText.settings.domStorageEnabled = true
        // The HTML is built from the question text with white and soft-black color resources and
        // the companion's size values, then loaded as UTF-8 text/html.
        holder.binding.textbookQuestionText.loadData(
            LaTexUtility.formatWithMathJAXHTML(
                holder.itemView.context,
                question.text,
                R.color.white,
                R.color.soft_black,
                ASK_LIST_QUESTION_FONT_SIZE,
                ASK_LIST_QUESTION_MAX_HEIGHT_MULTIPLIER,
                fontFamily = LaTexUtility.FontFamily.elza
            ),
            "text/html",
            Charsets.UTF_8.toString()
        )
        // The WebView receives touches before the row does. ACTION_UP is consumed and forwarded as
        // a root click so a tap on the question opens the row. Other events return false and reach
        // the WebView normally.
        holder.binding.textbookQuestionText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.binding.root.performClick()
                true
            } else {
                false;
            }
        }
        // Long presses are consumed and long-click is switched off, so holding on the question
        // does nothing.
        holder.binding.textbookQuestionText.setOnLongClickListener{ true }
        holder.binding.textbookQuestionText.isLongClickable = false

        // Question text
        holder.binding.askQuestionText.visibility = View.GONE

        // Solution status
        configureSolutionStatus(holder, question)

        // Rejected text
        holder.binding.buttonRejectedText.setOnClickListener(null)
        holder.binding.buttonRejectedText.visibility = View.GONE

        // Mark all questions as clickable
        holder.binding.root.isClickable = true
        // Unlike QA rows, textbook rows are tappable regardless of their answers.
        holder.binding.root.isFocusable = true
        holder.binding.root.setOnClickListener {
            onItemClicked?.invoke(question)
        }

        holder.binding.rippleLayer.setBackgroundResource(R.drawable.ask_question_row_background)
    }

    /**
     * Passed to formatWithMathJAXHTML as its font-size and maximum-height-multiplier arguments.
     */
    private companion object {
        @Deprecated("")
        const val ASK_LIST_QUESTION_FONT_SIZE = .95
        @Deprecated("")
        const val ASK_LIST_QUESTION_MAX_HEIGHT_MULTIPLIER = 9
    }
}
