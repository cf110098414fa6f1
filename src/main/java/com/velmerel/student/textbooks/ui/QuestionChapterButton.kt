/*
 * A button that holds the id, slug, number and title of either a chapter or a question. Only its
 * two setters change these fields. Each setter also writes the number as the button label and
 * makes the button visible.
 */
package com.velmerel.student.textbooks.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.velmerel.student.textbooks.data.Chapter
import com.velmerel.student.textbooks.data.Question

class QuestionChapterButton
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = android.R.attr.button,
    ) : AppCompatButton(context, attrs, defStyle) {
        var dataId: String? = null
            private set

        var slug: String? = null
            private set

        var number: Int? = null
            private set

        var title: String? = null
            private set

        fun setChapterInfo(chapterInfo: Chapter) {
            dataId = chapterInfo.id
            slug = chapterInfo.slug
            number = chapterInfo.number
            title = chapterInfo.title

            text = number.toString()
            visibility = VISIBLE
        }

        fun setQuestionInfo(questionInfo: Question) {
            dataId = questionInfo.id
            slug = questionInfo.slug
            number = questionInfo.problemNumber
            // Questions supply no title here, so the number's text is reused; a null number would
            // give the text "null".
            title = number.toString()

            text = title
            visibility = VISIBLE
        }
    }
