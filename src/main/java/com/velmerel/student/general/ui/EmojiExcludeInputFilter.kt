package com.velmerel.student.general.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Removes emoji from typed or pasted text, with the joiners, selectors and tags that build them.
 */
class EmojiExcludeInputFilter : InputFilter {
    override fun filter(source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int): CharSequence? {

        // A null source leaves the input as typed.
        val text = source?.subSequence(start, end)?.toString() ?: return null
        val kept = StringBuilder(text.length)
        var index = 0
        while (index < text.length) {
            val codePoint = text.codePointAt(index)
            if (!isEmoji(codePoint)) kept.appendCodePoint(codePoint)
            // Code points above 0xFFFF take two chars; stepping by the code point's length keeps a
            // surrogate pair whole.
            index += Character.charCount(codePoint)
        }
        // Returning null accepts the input unchanged; e.g. "hi 👋" is entered as "hi ".
        return if (kept.length == text.length) null else kept.toString()
    }

    /**
     * Every code point in these ranges is removed, whether or not it is shown as emoji.
     */
    private fun isEmoji(codePoint: Int) = when (codePoint) {
        0x200D, 0x20E3, 0xFE0F -> true // zero-width joiner, keycap, emoji presentation selector
        in 0x2600..0x27BF -> true // miscellaneous symbols and dingbats
        in 0x2B05..0x2B55 -> true // arrows, squares, star and circle drawn as emoji
        in 0x1F000..0x1FAFF -> true // pictographs, emoticons, flags and skin tones
        in 0xE0020..0xE007F -> true // tags of subdivision flags
        else -> false
    }
}
