/*
 * Declares the MVIKotlin contract for a station's details screen: the UI sends Intents, reads a
 * State holding the station, its favorite flag and two entry-mode flags, and gets one-shot Labels
 * for navigation, dialogs and requests to other features. Result is the internal update message
 * type.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station

interface StationDetailsStore :
    Store<StationDetailsStore.Intent, StationDetailsStore.State, StationDetailsStore.Label> {
    @Parcelize
    data class State(
        val station: Station,
        val isFavorite: Boolean,
        val isFromAddFavoriteOnMap: Boolean,
        val isFromChoosePointOnMap: Boolean,
    ) : Parcelable

    sealed class Intent {
        data object OnBackPressed : Intent()
        data object OnRoutesClicked : Intent()
        data object OnTaxiCLicked : Intent()

        /**
         * Only this flag tells which of two favorite buttons sent the intent.
         */
        data class OnFavoriteButtonClick(val isSmallButton: Boolean) : Intent()

        data object OnRouteButtonClick : Intent()
        data class OnRouteClicked(val id: MapObjectId) : Intent()
        data object OnChoosePointButtonClick : Intent()
    }

    /**
     * Labels are consumed once by the host, unlike State, which persists and is re-rendered.
     */
    sealed class Label {
        data class ShowDialog(val model: DialogMessage) : Label()
        data class OpenYandexGo(val url: String) : Label()
        data class RequestChoosePoint(val routePoint: RoutePoint) : Label()
        /**
         * Carries both the id and the target flag, so the receiver needs nothing from this store's
         * State.
         */
        data class RequestUpdateIsFavorite(val id: MapObjectId, val isFavorite: Boolean) : Label()
        data class RequestMapObjectDetails(val id: MapObjectId) : Label()

        data object Back : Label()
        data object RequestBuildRoute : Label()
        data object ExpandBottomSheet : Label()
    }

    sealed interface Result {
        /**
         * As the only Result, favorite status is the one State field with a declared update
         * message.
         */
        data class UpdateFavorite(val isFavorite: Boolean) : Result
    }
}
