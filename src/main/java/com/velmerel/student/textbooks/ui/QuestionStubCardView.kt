/*
 * A card view that shows one question's chapter prompt, chapter title and problem button, all
 * taken from the first metadata entry of a QuestionMinified. The child views are looked up in
 * onFinishInflate, so setQuestionInfo must be called only after inflation. That method stores the
 * question and then fills all three texts.
 */
package com.velmerel.student.textbooks.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.R
import androidx.cardview.widget.CardView
import com.velmerel.student.textbooks.data.QuestionMinified

class QuestionStubCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Readable from outside but set only through setQuestionInfo; reading it before that call
     * throws, because it is lateinit.
     */
    lateinit var questionInfo: QuestionMinified
        private set

    private lateinit var chapterPrompt: TextView
    private lateinit var chapterTitle: TextView
    private lateinit var button: AppCompatButton

    override fun onFinishInflate() {
        super.onFinishInflate()
        chapterPrompt = findViewById(com.velmerel.student.R.id.question_chapter_prompt)
        chapterTitle = findViewById(com.velmerel.student.R.id.question_chapter_title)
        button = findViewById(com.velmerel.student.R.id.question_button)
    }

    fun setQuestionInfo(questionInfo: QuestionMinified, useFirstNomenclature: Boolean = false) {
        this.questionInfo = questionInfo
        setupUI(useFirstNomenclature)
    }

    private fun setupUI(useFirstNomenclature: Boolean) {
        // first() throws on an empty metadata list, so a question given to this view needs at
        // least one metadata entry.
        val metadata = questionInfo.questionMetadata.first()

        val chapter = resources.getString(
            com.velmerel.student.R.string.textbooks_chapter_format, metadata.chapter?.number)


        val steps = metadata.section?.let {
            resources.getString(com.velmerel.student.R.string.textbooks_section_format, it.number)
        }

        // Without a section, or when the caller asks for first nomenclature, the start prompt
        // shows only the chapter; otherwise the continue prompt shows both the chapter and the
        // section text.
        chapterPrompt.text = if (useFirstNomenclature || steps == null)
            resources.getString(com.velmerel.student.R.string.textbooks_start_prefix, chapter)
        else
            resources.getString(com.velmerel.student.R.string.textbooks_continue_prefix, chapter, steps)

        chapterTitle.text = metadata.chapter?.title

        button.text = resources.getString(com.velmerel.student.R.string.textbooks_problem_format, metadata.problemNumber)
    }
}
