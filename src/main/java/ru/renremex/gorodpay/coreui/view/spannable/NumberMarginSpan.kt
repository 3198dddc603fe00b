/*
 * Leading margin for one item of a numbered list: the whole item is indented by leadingMargin and
 * its first line carries the item's number, "1." and so on, drawn inside that margin in the text's
 * own paint.
 */
package ru.renremex.gorodpay.coreui.view.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class NumberMarginSpan(
    private val number: Int,
    private val leadingMargin: Int,
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = leadingMargin

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the line where the span begins gets the number; wrapped lines of the same item
        // keep the indent alone.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val label = "$number."
        // With a right-to-left paragraph the margin is on the right, so the number is drawn
        // leftwards from x.
        val labelX = if (dir < 0) x - paint.measureText(label) else x.toFloat()
        canvas.drawText(label, labelX, baseline.toFloat(), paint)
    }
}
