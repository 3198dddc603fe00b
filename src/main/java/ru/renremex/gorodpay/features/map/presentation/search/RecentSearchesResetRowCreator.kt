/*
 * Binds the recent-searches reset row, whose layout root must be an ActionButton, otherwise the
 * cast throws. Its content comes from the imported populate extension for RecentSearchesResetItem.
 * Its click is routed through SearchViewImpl, which dispatches OnRecentResetClicked. Clear, focus
 * and payload hooks do nothing, so the row changes only on a full populate.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.coreui.view.button.ActionButton
import ru.renremex.gorodpay.features.map.presentation.view.items.RecentSearchesResetItem
import ru.renremex.gorodpay.features.map.presentation.view.items.populate

internal class RecentSearchesResetRowCreator(
    layoutId: Int,
    private val searchView: SearchViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        val recentSearchesResetItem = item as RecentSearchesResetItem
        val actionButton = view as ActionButton
        // The click action is set again on every bind and sends the same intent whichever reset
        // item is bound.
        searchView.onSearchRecentResetClicked(actionButton, recentSearchesResetItem)
        actionButton.populate(recentSearchesResetItem)
    }

    override fun clearItem(view: View) = Unit

    override fun focusItem(view: View) = Unit

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
}
