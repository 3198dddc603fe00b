/*
 * A thin divider line under every row but the last, inset by marginStart from the row's start and
 * marginEnd from its end; its thickness and colour come from the coreui dimension and colour of
 * list dividers.
 */
package ru.renremex.gorodpay.coreui.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.renremex.gorodpay.coreui.R

class DividerWithMarginItemDecoration(
    context: Context,
    private val marginStart: Int,
    private val marginEnd: Int,
) : RecyclerView.ItemDecoration() {

    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.list_divider_height)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gpb_divider)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = if (hasDividerBelow(parent, view, state)) dividerHeight else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!hasDividerBelow(parent, child, state)) continue
            val left = child.left + if (isRtl) marginEnd else marginStart
            val right = child.right - if (isRtl) marginStart else marginEnd
            val top = child.bottom + child.translationY
            if (right > left) {
                canvas.drawRect(left.toFloat(), top, right.toFloat(), top + dividerHeight, paint)
            }
        }
    }

    private fun hasDividerBelow(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position < state.itemCount - 1
    }
}
