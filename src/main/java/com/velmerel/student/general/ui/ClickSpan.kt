/*
 * Makes a piece of a TextView's text clickable, with an optional underline. clickify finds the
 * text, attaches a ClickSpan to it and switches the view to LinkMovementMethod so that taps reach
 * the span's onClick, which forwards them to the optional listener.
 */
package com.velmerel.student.general.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickSpan(
    private val withUnderline: Boolean,
    private val listener: View.OnClickListener?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener?.onClick(widget)
    }

    override fun updateDrawState(paint: TextPaint) {
        // super applies the default link styling; the line after it then overrides only the
        // underline.
        super.updateDrawState(paint)
        paint.isUnderlineText = withUnderline
    }

    companion object {
        fun clickify(view: TextView,
                     clickableText: String,
                     listener: View.OnClickListener?) {
            // This overload always underlines the clickable text.
            clickify(view, clickableText, true, listener)
        }

        fun clickify(view: TextView,
                     clickableText: String,
                     withUnderline: Boolean,
                     listener: View.OnClickListener?) {
            val text = view.text
            val string = text.toString()
            val span = ClickSpan(withUnderline, listener)

            // Only the first occurrence gets the span; if the text is absent, the method returns
            // before any span or movement method is set.
            val start = string.indexOf(clickableText)
            val end = start + clickableText.length
            if (start == -1) return

            // Spannable text is changed in place; otherwise a spannable copy is built and assigned
            // back to the view.
            if (text is Spannable) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val s = SpannableString.valueOf(text)
                s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = s
            }

            // Without LinkMovementMethod, taps never reach the span's onClick.
            if (view.movementMethod !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
