/*
 * Defines the MVIKotlin store contract for the metro station details screen. Intents carry user
 * actions in, Result is the internal change a reducer applies to State, and Labels are one-shot
 * outputs that the host handles. The store only ever updates the favorite flag in State.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation

interface MetroStationDetailsStore :
    Store<MetroStationDetailsStore.Intent, MetroStationDetailsStore.State, MetroStationDetailsStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnRouteButtonClick : Intent
        data object OnTaxiCLicked : Intent
        /**
         * The flag tells which of two favorite buttons sent the click and carries no new value, so
         * the current value has to come from State.
         */
        data class OnFavoriteButtonClick(val isSmallButton: Boolean) : Intent
        data object OnMetroLineClicked : Intent
        data class OnMetroStationClicked(val id: String) : Intent
        data object OnChoosePointButtonClick : Intent
    }

    sealed interface Result {
        data class UpdateFavorite(val isFavorite: Boolean) : Result
    }

    @Parcelize
    data class State(
        val metroStation: MetroStation,
        val isFavorite: Boolean,
        val isFromAddFavoriteOnMap: Boolean,
        val isFromChoosePointOnMap: Boolean,
    ) : Parcelable

    sealed interface Label {
        data class OpenYandexGo(val url: String) : Label
        data object Back : Label
        data object RequestBuildRoute : Label
        data class ShowDialog(val model: DialogMessage) : Label
        /**
         * Carries both the object id and the target favorite value.
         */
        data class RequestUpdateIsFavorite(
            val id: MapObjectId,
            val isFavorite: Boolean
        ) : Label

        data class RequestMapObjectDetails(
            val id: MapObjectId
        ) : Label

        data class RequestChoosePoint(val routePoint: RoutePoint) : Label
    }
}
