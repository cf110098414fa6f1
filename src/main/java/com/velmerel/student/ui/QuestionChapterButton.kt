/*
 * A button that stores the id, slug, number and title of either a book chapter or a question,
 * shows the number as its label and makes itself visible once filled.
 */
package com.velmerel.student.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.velmerel.student.BookDetailBySlugQuery
import com.velmerel.student.textbooks.data.Question

class QuestionChapterButton : AppCompatButton {
    /**
     * Callers can read these properties, but only the two setters below change them.
     */
    var dataId: String? = null
        private set
    var slug: String? = null
        private set
    var number: Int? = null
        private set
    var title: String? = null
        private set

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.button) : super(context, attrs, defStyleAttr)

    fun setChapterInfo(chapterInfo: BookDetailBySlugQuery.Chapter) {
        dataId = chapterInfo.id
        slug = chapterInfo.slug
        number = chapterInfo.number
        title = chapterInfo.title
        text = number.toString()
        visibility = View.VISIBLE
    }

    fun setQuestionInfo(questionInfo: Question) {
        dataId = questionInfo.id
        slug = questionInfo.slug
        number = questionInfo.problemNumber
        // A question supplies no title here, so its problem number serves as both title and label.
        title = number.toString()
        text = title
        visibility = View.VISIBLE
    }
}
