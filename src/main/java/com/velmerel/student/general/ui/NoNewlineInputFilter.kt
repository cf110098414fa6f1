/*
 * Strips line breaks from typed or pasted input. Returning null keeps the source as entered;
 * otherwise the whole source string comes back without newlines, so "a\nb" becomes "ab".
 */
package com.velmerel.student.general.ui

import android.text.InputFilter
import android.text.Spanned

class NoNewlineInputFilter: InputFilter {
    override fun filter(source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int): CharSequence? {

        return source?.toString()?.run {
            val regex = "\n".toRegex()
            when {
                contains("\n") -> regex.replace(this, "")
                else -> null
            }
        }
    }
}
