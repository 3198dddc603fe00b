/*
 * Spacing of the amount suggestion chips under GpbAmountInput: middleMarginHorizontal pixels
 * before every chip but the first. GpbAmountInput reads the same margin back when it centres a
 * chip with scrollToSuggestion.
 */
package ru.renremex.gorodpay.coreui.view.input.amountinput

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

private const val CHIPS_MIDDLE_MARGIN_DP = 8

class GpbAmountChipsItemDecoration : RecyclerView.ItemDecoration() {

    val middleMarginHorizontal: Int = CHIPS_MIDDLE_MARGIN_DP.dp2px()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position > 0) middleMarginHorizontal else 0
    }
}
