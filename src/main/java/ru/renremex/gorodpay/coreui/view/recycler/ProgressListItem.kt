/*
 * Singleton list entry whose view type is the item_list_progress layout.
 */
package ru.renremex.gorodpay.coreui.view.recycler

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.coreui.R

object ProgressListItem : BaseListItem {
    override val type: Int
        get() = R.layout.item_list_progress
}
