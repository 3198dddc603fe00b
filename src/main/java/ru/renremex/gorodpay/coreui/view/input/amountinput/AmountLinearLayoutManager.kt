/*
 * Gates horizontal scrolling for a RecyclerView on a TextInputLayoutState. Scrolling is refused
 * only while the state is DISABLED, and reverse layout is always off.
 */
package ru.renremex.gorodpay.coreui.view.input.amountinput

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState

class AmountLinearLayoutManager(
    context: Context,
    orientation: Int
) : LinearLayoutManager(context, orientation, false) {

    private var isScrollEnabled = true
    override fun canScrollHorizontally() = isScrollEnabled

    fun setScrollEnabled(state: TextInputLayoutState) {
        isScrollEnabled = state != TextInputLayoutState.DISABLED
    }
}
