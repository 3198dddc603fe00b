/*
 * Dividers inside a group of rows (settings, card actions, payment methods): every row but the
 * last gets offset pixels below it, and that gap is painted in dividerColor from startOffset after
 * the row's start to endOffset before its end, so the line starts under the row's text, not under
 * its icon.
 */
package ru.renremex.gorodpay.coreui.view.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

open class GroupItemDecoration(
    private val offset: Int,
    private val startOffset: Int,
    private val endOffset: Int,
    @ColorInt private val dividerColor: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = if (hasDividerBelow(parent, view, state)) offset else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!hasDividerBelow(parent, child, state)) continue
            val left = child.left + if (isRtl) endOffset else startOffset
            val right = child.right - if (isRtl) startOffset else endOffset
            // The divider follows the row while it is animated or dragged.
            val top = child.bottom + child.translationY
            if (right > left) {
                canvas.drawRect(left.toFloat(), top, right.toFloat(), top + offset, paint)
            }
        }
    }

    private fun hasDividerBelow(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position < state.itemCount - 1
    }
}
