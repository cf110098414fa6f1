/*
 * A radio button that reads its subject from the SectionButton styleable attributes at
 * construction and exposes it as sectionType.
 */
package com.velmerel.student.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.velmerel.student.R
import com.velmerel.student.textbooks.data.BookSubject

class SectionButton : AppCompatRadioButton {
    var sectionType: BookSubject? = null
        private set

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle) : super(context, attrs, defStyleAttr) {
        // Index 0 of the styleable, default 0, goes to BookSubject.fromId; recycling in finally
        // releases the TypedArray even if the lookup throws.
        val typedValue = context.theme.obtainStyledAttributes(attrs, R.styleable.SectionButton, android.R.attr.radioButtonStyle, 0)
        try {
            sectionType = BookSubject.fromId(typedValue.getInt(0, 0))
        } finally {
            typedValue.recycle()
        }
    }
}
