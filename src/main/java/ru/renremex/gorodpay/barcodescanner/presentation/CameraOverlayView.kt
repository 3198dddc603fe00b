/*
 * Draws a scanner viewfinder: a white stroked frame, sized by dimension resources and centred in
 * the view, surrounded by four filled strips in the overlay colour that shade everything outside
 * it. All rectangles are lazy and first computed in onDraw from the view's width and height at
 * that moment. They are not recomputed if the view is later resized.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import ru.renremex.gorodpay.barcodescanner.R

class CameraOverlayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr) {

    private val focusPaint: Paint = Paint()
    private val overlayPaint: Paint = Paint()

    private val focusWidth: Float = resources.getDimension(R.dimen.focus_overlay_width)
    private val focusHeight: Float = resources.getDimension(R.dimen.focus_overlay_height)
    private val focusBorderWidth: Float =
        resources.getDimension(R.dimen.focus_overlay_border_width)

    /**
     * Width and height are Ints, so width / 2 rounds down before the Float offsets are applied.
     * For example, with width 1080 and focusWidth 600, the frame spans x from 240 to 840.
     */
    private val focusRec: RectF by lazy {
        RectF(
            width / 2 - focusWidth / 2,
            height / 2 + focusHeight / 2,
            width / 2 + focusWidth / 2,
            height / 2 - focusHeight / 2,
        )
    }

    /**
     * The left and right strips cover the full height, and the top and bottom strips fill only the
     * column between them, so the four pieces never overlap. With the numbers above and a border
     * width of 4, the left strip ends at x 236 and the right strip starts at 844.
     */
    private val leftOverlayRec: RectF by lazy {
        RectF(
            0F,
            0F,
            width / 2 - focusWidth / 2 - focusBorderWidth,
            height.toFloat(),
        )
    }
    private val rightOverlayRec: RectF by lazy {
        RectF(
            width / 2 + focusWidth / 2 + focusBorderWidth,
            0F,
            width.toFloat(),
            height.toFloat(),
        )
    }
    private val topOverlayRec: RectF by lazy {
        RectF(
            width / 2 - focusWidth / 2 - focusBorderWidth,
            0F,
            width / 2 + focusWidth / 2 + focusBorderWidth,
            height / 2 - focusHeight / 2 - focusBorderWidth,
        )
    }
    private val bottomOverlayRec: RectF by lazy {
        RectF(
            width / 2 - focusWidth / 2 - focusBorderWidth,
            height / 2 + focusHeight / 2 + focusBorderWidth,
            width / 2 + focusWidth / 2 + focusBorderWidth,
            height.toFloat(),
        )
    }

    init {
        focusPaint.style = Paint.Style.STROKE
        focusPaint.color = context.getColor(android.R.color.white)
        focusPaint.strokeWidth = focusBorderWidth

        overlayPaint.style = Paint.Style.FILL
        overlayPaint.color = context.getColor(R.color.camera_overlay)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(focusRec, focusPaint)

        canvas.drawRect(leftOverlayRec, overlayPaint)
        canvas.drawRect(rightOverlayRec, overlayPaint)
        canvas.drawRect(topOverlayRec, overlayPaint)
        canvas.drawRect(bottomOverlayRec, overlayPaint)
    }
}
