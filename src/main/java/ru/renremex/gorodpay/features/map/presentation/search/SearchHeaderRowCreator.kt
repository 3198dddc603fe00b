/*
 * Binds search header rows by casting the item to SearchHeaderItem and the inflated view to
 * SearchHeaderItemView. The layoutId passed in must therefore inflate to that view class, or
 * populate throws ClassCastException. Clear, focus and payload hooks do nothing, so a header
 * changes only through a full populate.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.features.map.presentation.view.items.SearchHeaderItem
import ru.renremex.gorodpay.features.map.presentation.view.items.SearchHeaderItemView

internal class SearchHeaderRowCreator(
    layoutId: Int
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        val searchHeaderItem = item as SearchHeaderItem
        val searchHeaderItemView = view as SearchHeaderItemView
        searchHeaderItemView.populate(searchHeaderItem)
    }

    override fun clearItem(view: View) = Unit

    override fun focusItem(view: View) = Unit

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
}
