/*
 * Shows strings in a TextView as a numbered list, each line carrying a NumberMarginSpan counted
 * from one.
 */
package ru.renremex.gorodpay.coreui.view.spannable

import android.text.SpannableStringBuilder
import android.widget.TextView

fun TextView.setNumberedListText(list: List<String>, leadingMargin: Int) {
    with(SpannableStringBuilder()) {
        list.forEachIndexed { i, line ->
            val start = length
            append(line)
            append('\n')

            // The span covers the line and its first newline; the second newline adds an unspanned
            // blank line between items.
            val span = NumberMarginSpan(i + 1, leadingMargin)
            setSpan(span, start, length, 0)
            append('\n')
        }

        setText(this)
    }
}
