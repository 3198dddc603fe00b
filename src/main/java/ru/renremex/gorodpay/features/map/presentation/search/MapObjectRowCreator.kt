/*
 * Binds map-object rows. It requires a MapObjectItem and a MapObjectItemView root, otherwise the
 * casts throw. Each bound view is handed back to SearchViewImpl, which sets its click to dispatch
 * the item's id. Clear, focus and payload hooks do nothing.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItemView

internal class MapObjectRowCreator(
    layoutId: Int,
    private val searchView: SearchViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutId) {

    override fun populate(
        view: View,
        item: BaseListItem,
        listener: BaseViewHolderActionListener?
    ) {
        val mapObjectItem = item as MapObjectItem
        // This runs on every bind rather than once per view, because a recycled view must drop the
        // click target of the item it showed before.
        searchView.onSearchItemClicked(view, mapObjectItem)
        val mapObjectItemView = view as MapObjectItemView
        mapObjectItemView.populate(mapObjectItem)
    }

    override fun clearItem(view: View) = Unit

    override fun focusItem(view: View) = Unit

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
}
