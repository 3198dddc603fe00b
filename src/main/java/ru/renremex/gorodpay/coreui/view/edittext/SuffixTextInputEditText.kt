/*
 * Draws a suffix string right after the typed text, or after the hint when the field is empty, on
 * the first line of a Material text input. The suffix and its color come from XML attributes and
 * can be changed later through properties that redraw the view. A separate paint copies the
 * field's typeface, letter spacing and text size, so the width it measures matches the text the
 * field draws.
 */
package ru.renremex.gorodpay.coreui.view.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText

import ru.renremex.gorodpay.coreui.R

class SuffixTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    /**
     * A null suffix draws nothing after the text.
     */
    var suffix: String? = null
        set(value) {
            field = value
            invalidate()
        }
    private val firstLineBounds = Rect()
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = currentHintTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = this@SuffixTextInputEditText.typeface
            letterSpacing = this@SuffixTextInputEditText.letterSpacing
        }
    }
    var suffixColor: Int = currentHintTextColor
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Guards setTypeface, which the parent constructor can call before this class's properties are
     * initialized; until init has run, the paint is not touched.
     */
    private var isInitialized = false

    init {
        textPaint.textSize = textSize
        isInitialized = true

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.SuffixTextInputEditText)

        suffix = styledAttributes.getString(R.styleable.SuffixTextInputEditText_suffixText)

        val color =
            styledAttributes.getResourceId(R.styleable.SuffixTextInputEditText_suffixColor, -1)

        // A resource id of -1 means the attribute was not set, so the suffix falls back to the
        // hint color.
        suffixColor =
            if (color == -1)
                currentHintTextColor
            else
                ContextCompat.getColor(context, color)

        styledAttributes.recycle()
    }

    override fun setTypeface(typeface: Typeface?) {
        super.setTypeface(typeface)
        if (typeface != null && isInitialized) {
            textPaint.typeface = typeface
            textPaint.letterSpacing = letterSpacing
            postInvalidate()
        }
    }

    override fun onDraw(c: Canvas) {
        textPaint.color = suffixColor
        getLineBounds(0, firstLineBounds)

        super.onDraw(c)

        val text = text.toString()
        val hint = hint?.toString() ?: ""

        // The suffix follows whatever is visible: the typed text, or the hint when nothing is
        // typed.
        val measuredTextWidth = if (text.isNotEmpty()) {
            textPaint.measureText(text)
        } else {
            textPaint.measureText(hint)
        }

        suffix?.let {
            // For example, text measuring 30 px with a 16 px start padding puts the suffix at x =
            // 46; subtracting the descent from the first line's bottom puts the suffix on the same
            // baseline as the text.
            val x = measuredTextWidth + compoundPaddingStart
            val y = firstLineBounds.bottom - textPaint.descent()

            c.drawText(" $it", x, y, textPaint)
        }
    }
}
