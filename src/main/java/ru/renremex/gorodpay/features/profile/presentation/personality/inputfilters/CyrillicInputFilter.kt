/*
 * Removes from each edit every character outside the basic Cyrillic Unicode block, except
 * whitespace and the hyphen-minus. The editor inserts whatever filter returns in place of the
 * typed or pasted range, so pasting "Анна-Mary 2" leaves "Анна- ".
 */
package ru.renremex.gorodpay.features.profile.presentation.personality.inputfilters

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.lang.Character.UnicodeBlock
import java.lang.Character.UnicodeBlock.of

class CyrillicInputFilter : InputFilter {

    // Keeps only Cyrillic letters, whitespace and dashes; null means the input is accepted as is
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val sb = StringBuilder(end - start)
        // Stays true when nothing is rejected, including the empty range of a deletion, so the
        // original text is kept unchanged.
        var accepted = true
        for (i in start until end) {
            val type = of(source[i])
            if (type == UnicodeBlock.CYRILLIC || source[i].isWhitespace() || source[i]
                    .toString() == CHAR_DASH.toString()
            ) {
                sb.append(source[i])
            } else {
                accepted = false
            }
        }
        return when {
            accepted -> null
            source is Spanned -> {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                sp
            }
            else -> sb
        }
    }
}

private const val CHAR_DASH = '-'
