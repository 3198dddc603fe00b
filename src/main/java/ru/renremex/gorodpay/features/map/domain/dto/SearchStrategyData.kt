/*
 * Tells the search screen why it was opened: a plain search, adding or editing a favorite, or
 * choosing a routing point from a list or on the map. Parcelize generates each variant's Parcel
 * code.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SearchStrategyData : Parcelable {

    @Parcelize
    data object Default : SearchStrategyData

    @Parcelize
    data class ForAddFavorite(val favoriteType: FavoriteType) : SearchStrategyData

    @Parcelize
    data class ForEditFavorite(val name: String) : SearchStrategyData

    @Parcelize
    data class ForChooseRoutingPoint(val name: String?) : SearchStrategyData

    @Parcelize
    data class ForChooseRoutingPointOnMap(val name: String?) : SearchStrategyData

}
