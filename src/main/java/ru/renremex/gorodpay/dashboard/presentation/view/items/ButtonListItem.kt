/*
 * Wraps a button state as a recycler list item, whose view type is a layout resource and whose id
 * is derived from the state.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.coreui.view.button.GbpButtonItem
import ru.renremex.gorodpay.dashboard.R

data class ButtonListItem(
    val buttonState: GbpButtonItem
) : BaseListItem {
    override val type: Int
        get() = R.layout.item_info_button
    /**
     * Equal button states give equal ids, because the id is the state's hash widened to Long.
     */
    override val itemId: Long
        get() = buttonState.hashCode().toLong()
}
