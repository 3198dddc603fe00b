/*
 * Builds the home and work favourite items for a list from the user's favourite objects. Each
 * getter takes the first favourite of its type and uses its address description or, failing that,
 * its name. The plain getters always return an item, substituting a shared empty, enabled
 * placeholder when the list is null or has no match. The routing getters return null instead, and
 * they mark the places they find as not enabled.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType

internal data class FavoritePlaceItem(
    val id: String,
    val address: String?,
    val placeType: FavoritePlaceItemType,
    val state: FavoritePlaceItemState,
    val enabledState: FavoritePlaceItemEnabledState,
) : BaseListItem {

    /**
     * The item id is derived from the hash of id, so equal ids always map to the same number.
     */
    override val itemId: Long get() = id.hashCode().toLong()

    override val type: Int get() = R.layout.item_favorite_place

    companion object {
        /**
         * Built once and returned by reference whenever no favourite of that type exists.
         */
        private val emptyHome = FavoritePlaceItem(
            id = "",
            address = null,
            placeType = FavoritePlaceItemType.HOME,
            state = FavoritePlaceItemState.EMPTY,
            enabledState = FavoritePlaceItemEnabledState.ENABLED,
        )
        private val emptyWork = FavoritePlaceItem(
            id = "",
            address = null,
            placeType = FavoritePlaceItemType.WORK,
            state = FavoritePlaceItemState.EMPTY,
            enabledState = FavoritePlaceItemEnabledState.ENABLED,
        )

        /**
         * When there are several HOME entries, only the first in list order is used.
         */
        internal fun getHomePlace(places: List<FavoriteObject>?): FavoritePlaceItem {
            return places?.firstOrNull {
                it.favoriteType == FavoriteType.HOME
            }?.let { place ->
                FavoritePlaceItem(
                    id = place.id.value,
                    address = place.addressDescription ?: place.name,
                    placeType = FavoritePlaceItemType.HOME,
                    state = FavoritePlaceItemState.CONTENT,
                    enabledState = FavoritePlaceItemEnabledState.ENABLED,
                )
            } ?: emptyHome
        }

        /**
         * Unlike getHomePlace, this has no placeholder: a missing list or match yields null, and a
         * found place is NOT_ENABLED.
         */
        internal fun getRoutingHomePlace(places: List<FavoriteObject>?): FavoritePlaceItem? {
            return places?.firstOrNull {
                it.favoriteType == FavoriteType.HOME
            }?.let { place ->
                FavoritePlaceItem(
                    id = place.id.value,
                    address = place.addressDescription ?: place.name,
                    placeType = FavoritePlaceItemType.HOME,
                    state = FavoritePlaceItemState.CONTENT,
                    enabledState = FavoritePlaceItemEnabledState.NOT_ENABLED,
                )
            }
        }

        /**
         * Mirrors getHomePlace for WORK and falls back to the empty work placeholder.
         */
        internal fun getWorkPlace(places: List<FavoriteObject>?): FavoritePlaceItem {
            return places?.firstOrNull {
                it.favoriteType == FavoriteType.WORK
            }?.let { place ->
                FavoritePlaceItem(
                    id = place.id.value,
                    address = place.addressDescription ?: place.name,
                    placeType = FavoritePlaceItemType.WORK,
                    state = FavoritePlaceItemState.CONTENT,
                    enabledState = FavoritePlaceItemEnabledState.ENABLED,
                )
            } ?: emptyWork
        }

        /**
         * Mirrors getRoutingHomePlace for WORK and returns null when there is no work favourite.
         */
        internal fun getRoutingWorkPlace(places: List<FavoriteObject>?): FavoritePlaceItem? {
            return places?.firstOrNull {
                it.favoriteType == FavoriteType.WORK
            }?.let { place ->
                FavoritePlaceItem(
                    id = place.id.value,
                    address = place.addressDescription ?: place.name,
                    placeType = FavoritePlaceItemType.WORK,
                    state = FavoritePlaceItemState.CONTENT,
                    enabledState = FavoritePlaceItemEnabledState.NOT_ENABLED,
                )
            }
        }
    }
}
