/*
 * Binds one favorite-transport row. It casts the generic item and view to the map-object types and
 * fills the view. It attaches two click handlers that send store intents through the screen view.
 * Both intents carry the item id wrapped in FavoriteObjectId and always a null containerId.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import android.view.View
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItemView

class MapObjectRowViewHolderCreator(
    @LayoutRes
    layoutRes: Int,
    private val impl: FavoriteTransportViewImpl
) : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(layoutRes) {
    /**
     * The casts throw ClassCastException if the row layout is not a MapObjectItemView or the item
     * is not a MapObjectItem.
     */
    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
        val placeItem = item as MapObjectItem
        val mapView = (view as MapObjectItemView)

        // Listeners are set again on every bind, so a reused view sends the id of the item it
        // currently shows.
        mapView.setOnActionClickListener {
            impl.dispatch(
                FavoriteTransportStore.Intent.OnRouteActionsClicked(
                    id = FavoriteObjectId(placeItem.id)
                )
            )
        }
        // A tap on the whole row opens the route. The click is throttled, while the action button
        // above is not.
        mapView.setThrottleClickListener {
            impl.dispatch(
                FavoriteTransportStore.Intent.OnRouteClicked(
                    id = FavoriteObjectId(placeItem.id)
                )
            )
        }
        mapView.populate(placeItem)
    }

    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {}

    override fun focusItem(view: View) {}
    override fun clearItem(view: View) {}
}
