/*
 * Horizontal gaps in a row list: spacing pixels between neighbouring items and edgeSpacing before
 * the first item and after the last one (none by default). For example (6, 16) puts 6 px between
 * tickets and 16 px at both ends of the row, and (8, 0) only separates the items.
 */
package ru.renremex.gorodpay.coreui.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        // The gap between two items is put before the second one only, so it is not doubled.
        val start = if (isFirst) edgeSpacing else spacing
        val end = if (isLast) edgeSpacing else 0
        // In a right-to-left layout the list starts on the right.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
