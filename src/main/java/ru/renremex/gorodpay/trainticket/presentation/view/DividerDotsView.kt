/*
 * Draws one segment of a vertical route line with a ring marker, picked by itemStep from the
 * styled attributes or setItemStep. The constructor reads thickness, color and step, then builds
 * three paints. onDraw sends each draw to one of five routines. Those routines share the paints
 * and some recolor them in place, so paint state carries over from one draw to the next. Every
 * segment is centered horizontally and puts its ring at the same y, so stacked rows line up.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.renremex.gorodpay.trainticket.R

class DividerDotsView : View {
    private val mPaint: Paint
    private val color: Int
    private var itemStep = START_ITEM
    private val smallCirclePaint: Paint
    private val bigCirclePaint: Paint

    constructor(context: Context) : this(context, null)
    /**
     * Attributes come from the DividerView styleable, with defaults of 3 px thickness, black and
     * START_ITEM. recycle sits in finally so the TypedArray is returned even if a read throws.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)
        val mThickness: Int
        try {
            mThickness =
                typedArray.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3)
            color = typedArray.getColor(R.styleable.DividerView_color, Color.BLACK)
            itemStep = typedArray.getInt(R.styleable.DividerView_itemStep, START_ITEM)
        } finally {
            typedArray.recycle()
        }
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = color
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mThickness.toFloat()
        bigCirclePaint = Paint()
        smallCirclePaint = Paint()
        bigCirclePaint.style = Paint.Style.FILL
        bigCirclePaint.color = color
        smallCirclePaint.style = Paint.Style.FILL
        // The inner fill is white, so the small circle cuts a hole in the big one and leaves a
        // ring 10 px wide.
        smallCirclePaint.color = Color.WHITE
    }

    /**
     * Only stores the value, which onDraw reads on the next draw pass. A value outside the five
     * step constants draws nothing.
     */
    fun setItemStep(itemStep: Int) {
        this.itemStep = itemStep
    }

    override fun onDraw(canvas: Canvas) {
        if (itemStep == START_ITEM) {
            drawStartItem(canvas)
        } else if (itemStep == MEDIUM_ITEM) {
            drawMediumItem(canvas)
        } else if (itemStep == END_ITEM) {
            drawEndItem(canvas)
        } else if (itemStep == END_HIDDEN_ITEM) {
            drawEndHiddenItem(canvas)
        } else if (itemStep == HIDDEN_ITEMS) {
            drawHiddenItems(canvas)
        }
    }

    private fun drawEndItem(canvas: Canvas) {
        bigCirclePaint.color = color
        mPaint.color = color
        val xPos = (width * 0.5f)
        // The line runs from the top to y 40 and the ring is centered at y 41. With radius 20 the
        // ring covers y 21 to 61 and hides the end of the line.
        canvas.drawLine(xPos, 0f, xPos, 40 * TOP_STEP, mPaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, BIG_RADIUS, bigCirclePaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, SMALL_RADIUS, smallCirclePaint)
    }

    private fun drawEndHiddenItem(canvas: Canvas) {
        val xPos = (width * 0.5f)
        // Recolors the shared line and big-circle paints. The start, medium and end routines set
        // the configured color back before they draw.
        val color = Color.parseColor("#E6E6EA")
        bigCirclePaint.color = color
        mPaint.color = color
        canvas.drawLine(xPos, 0f, xPos, 40 * TOP_STEP, mPaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, BIG_RADIUS, bigCirclePaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, SMALL_RADIUS, smallCirclePaint)
    }

    private fun drawHiddenItems(canvas: Canvas) {
        // Dashes of 30 px with 10 px gaps run the full height, and no ring is drawn.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(30f, 10f), 0f);
        val xPos = (width * 0.5f)
        val color = Color.parseColor("#E6E6EA")
        bigCirclePaint.color = color
        mPaint.color = color
        canvas.drawLine(xPos, 0f, xPos, height.toFloat(), mPaint)
        mPaint.pathEffect = null
    }

    private fun drawStartItem(canvas: Canvas) {
        bigCirclePaint.color = color
        mPaint.color = color
        val xPos = (width * 0.5f)
        // Mirror of the end segment: the line goes from y 40 to the bottom, so the ring caps its
        // top.
        canvas.drawLine(xPos, 40 * TOP_STEP, xPos, height.toFloat(), mPaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, BIG_RADIUS, bigCirclePaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, SMALL_RADIUS, smallCirclePaint)
    }

    private fun drawMediumItem(canvas: Canvas) {
        bigCirclePaint.color = color
        mPaint.color = color
        val xPos = (width * 0.5f)
        canvas.drawLine(xPos, 0f, xPos, height.toFloat(), mPaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, BIG_RADIUS, bigCirclePaint)
        canvas.drawCircle(xPos, 41 * TOP_STEP, SMALL_RADIUS, smallCirclePaint)
    }

    companion object {
        var START_ITEM = 1
        var MEDIUM_ITEM = 2
        var END_ITEM = 3
        var END_HIDDEN_ITEM = 4
        var HIDDEN_ITEMS = 5
        const val BIG_RADIUS = 20f
        const val SMALL_RADIUS = 10f
        const val TOP_STEP = 1f
    }
}
