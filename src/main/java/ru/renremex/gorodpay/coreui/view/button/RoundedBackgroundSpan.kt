/*
 * Replaces a run of text with the same characters drawn over a rounded, colored pill. getSize
 * reserves the width, and draw paints the background and then the text in the span's own colors.
 */
package ru.renremex.gorodpay.coreui.view.button

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

class RoundedBackgroundSpan(
    private val textColor: Int,
    private val backgroundColor: Int
) : ReplacementSpan() {

    private val paddingHorizontal = 8.dp2px()
    private val paddingVertical = 4.dp2px()
    private val cornerRadius = 16.dp2px().toFloat()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // y is the baseline and ascent is negative, so the pill reaches paddingVertical above the
        // font's ascent and the same distance below its descent.
        val textTop = y + paint.fontMetrics.ascent - paddingVertical
        val textBottom = y + paint.fontMetrics.descent + paddingVertical
        val textWidth = measureText(paint, text, start, end)
        // The width matches getSize: text 50 px wide with paddingHorizontal at 16 px gives a rect
        // from x to x + 82.
        val backgroundRect = RectF(x, textTop, x + textWidth + 2 * paddingHorizontal, textBottom)

        paint.color = backgroundColor
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint)

        // The shared paint is left holding textColor after drawing.
        paint.color = textColor
        canvas.drawText(text, start, end, x + paddingHorizontal, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is not changed, so the span widens the line without altering its height.
        return (measureText(paint, text, start, end) + 2 * paddingHorizontal).toInt()
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }
}
