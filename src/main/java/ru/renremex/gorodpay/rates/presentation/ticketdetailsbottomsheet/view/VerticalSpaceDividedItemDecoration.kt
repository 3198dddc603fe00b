/*
 * Spaces RecyclerView rows vertically and draws an optional divider between them. getItemOffsets
 * reserves verticalOffset below every row except the last, which gets paddingAfterLastItem
 * instead. onDraw then paints the divider across the parent's padded width, starting half an
 * offset below each non-last row and underneath the item views.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceDividedItemDecoration(
    private val verticalOffset: Int,
    private val divider: Drawable?,
    private val paddingAfterLastItem: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            verticalOffset
        } else {
            paddingAfterLastItem
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                // This return skips only this row, so later rows still get their divider in
                // this pass.
                return@forEach
            }
            if (divider == null) {
                return
            }
            if (position != adapter.itemCount - 1) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                // With verticalOffset 16 and a 2 px divider, the divider spans 8 to 10 px below
                // the row, inside the reserved gap.
                val top = view.bottom + verticalOffset / 2
                val bottom = top + divider.intrinsicHeight
                divider.bounds = Rect(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
