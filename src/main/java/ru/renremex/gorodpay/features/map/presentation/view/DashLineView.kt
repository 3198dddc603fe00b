/*
 * Draws one straight line, dashed or solid, through the centre of the view. Stroke settings take
 * effect only when updateLine copies them into the Paint and invalidates. onDraw rebuilds the Path
 * from the current size on every draw.
 */
package ru.renremex.gorodpay.features.map.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.features.map.R

public class DashLineView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

  public enum class Orientation { VERTICAL, HORIZONTAL }

  public var orientation: Orientation = Orientation.VERTICAL

  public var strokeWidth: Int = dp2px(DEFAULT_STROKE_WIDTH)
  public var strokeColor: Int = ContextCompat.getColor(context, R.color.gpb_elements_four)
  public var isDashEnabled: Boolean = true

  private val lineLength = dp2px(LINE_LENGTH).toFloat()
  private val dashLength = dp2px(DASH_LENGTH).toFloat()

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The shared Path is reused, so it must be cleared to avoid piling up old segments.
    path.reset()

    when (orientation) {
      Orientation.HORIZONTAL -> {
        path.moveTo(0f, height / 2f)
        // The control point lies on the line itself, so the curve is straight. The end is inset by
        // half the stroke, for example 6px/2=3, so the round cap fits inside the view.
        path.quadTo(
          /* x1 = */ width / 2f,
          /* y1 = */ height / 2f,
          /* x2 = */ width.toFloat() - strokeWidth / 2,
          /* y2 = */ height / 2f,
        )
      }

      Orientation.VERTICAL -> {
        path.moveTo(width / 2f, 0f)
        path.quadTo(
          /* x1 = */ width / 2f,
          /* y1 = */ height / 2f,
          /* x2 = */ width / 2f,
          /* y2 = */ height.toFloat() - strokeWidth / 2,
        )
      }
    }

    canvas.drawPath(path, paint)
  }

  public fun updateLine() {
    with(paint) {
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
      strokeWidth = this@DashLineView.strokeWidth.toFloat()
      color = strokeColor
      // The intervals mean draw lineLength, then skip dashLength. A zero gap gives a solid line.
      pathEffect = DashPathEffect(
        if (isDashEnabled) floatArrayOf(lineLength, dashLength)
        else floatArrayOf(lineLength, 0f),
        0f,
      )
    }

    invalidate()
  }

  private val path = Path()

  init {
    updateLine()
  }
}

private const val DEFAULT_STROKE_WIDTH = 2

private const val LINE_LENGTH = 8

private const val DASH_LENGTH = 8
