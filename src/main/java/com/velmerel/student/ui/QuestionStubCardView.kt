/*
 * A card that prompts the user to start or continue a question's chapter and shows the chapter
 * title and a problem button. Its child views are looked up in onFinishInflate, so the card must
 * be inflated from a layout holding those ids before setQuestionInfo is called. setQuestionInfo
 * stores the question and fills every text from its first metadata entry.
 */
package com.velmerel.student.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.facebook.R
import com.velmerel.student.textbooks.data.QuestionMinified

class QuestionStubCardView : CardView {
    private lateinit var chapterPrompt: TextView
    private lateinit var chapterTitle: TextView
    private lateinit var button: AppCompatButton
    /**
     * Declared lateinit, so reading it before setQuestionInfo throws.
     */
    lateinit var questionInfo: QuestionMinified
        private set

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.cardViewStyle) : super(context, attrs, defStyleAttr)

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
        // first() throws if the metadata list is empty.
        val questionMetadatum = questionInfo.questionMetadata.first()
        // A missing chapter passes null into the chapter format string.
        val chapter = resources.getString(com.velmerel.student.R.string.textbooks_chapter_format, questionMetadatum.chapter?.number)
        val section = questionMetadatum.section?.let { resources.getString(com.velmerel.student.R.string.textbooks_section_format, it.number) }
        val chapterPromptText: String
        // If no section exists, or the caller asks for the first wording, the start prompt with
        // the chapter alone is used; otherwise the continue prompt names both chapter and section.
        if (useFirstNomenclature || section == null) {
            chapterPromptText = resources.getString(com.velmerel.student.R.string.textbooks_start_prefix, chapter)
        } else {
            chapterPromptText = resources.getString(com.velmerel.student.R.string.textbooks_continue_prefix, chapter, section)
        }
        chapterPrompt.text = chapterPromptText
        chapterTitle.text = questionMetadatum.chapter?.title
        button.text = resources.getString(com.velmerel.student.R.string.textbooks_problem_format, questionMetadatum.problemNumber)
    }
}
