/*
 * Vertical gaps in a list: every item but the last gets height pixels below it, and the last one
 * gets lastItemHeight, which defaults to the same height. For example (24, 32) puts 24 px between
 * rows and 32 px after the last row, and (28, 0) leaves nothing after the last row.
 */
package ru.renremex.gorodpay.coreui.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(
    private val height: Int,
    private val lastItemHeight: Int = height,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position; it keeps the gap of an ordinary row.
        val isLast = position != RecyclerView.NO_POSITION && position == state.itemCount - 1
        outRect.bottom = if (isLast) lastItemHeight else height
    }
}
