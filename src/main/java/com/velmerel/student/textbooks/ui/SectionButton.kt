/*
 * A radio button that reads its section type from the sectionType XML attribute once, at
 * construction, through the theme's styled attributes.
 */
package com.velmerel.student.textbooks.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.velmerel.student.R
import com.velmerel.student.textbooks.data.SearchSubject

class SectionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    val sectionType: SearchSubject

    init {
        val attrs = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SectionButton,
            android.R.attr.radioButtonStyle,
            0
        )

        try {
            // If the attribute is absent, id 0 is passed to SearchSubject.fromId.
            sectionType = SearchSubject.fromId(
                attrs.getInt(R.styleable.SectionButton_sectionType, 0)
            )

        } finally {
            // The typed array is recycled in finally, so this still happens when fromId throws.
            attrs.recycle()
        }
    }
}
