/*
 * Defines the MVIKotlin store contract for a place details screen. Intents from the UI go in,
 * State holds the place with its favorite and origin flags, Results update the favorite flag or
 * the chosen schedule day, and Labels carry one-off requests out: back, route, taxi link, point
 * choice, favorite change or a dialog.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import java.time.DayOfWeek

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place

interface PlaceDetailsStore :
    Store<PlaceDetailsStore.Intent, PlaceDetailsStore.State, PlaceDetailsStore.Label> {

    /**
     * Parcelable so the state can be saved and restored. currentDayOfWeek starts as null, while
     * todayDayOfWeek is recomputed from place every time a State is built, including after
     * unparceling.
     */
    @Parcelize
    data class State(
        val place: Place,
        val isFavorite: Boolean,
        val isFromAddFavoriteOnMap: Boolean,
        val isFromChoosePointOnMap: Boolean,
        val currentDayOfWeek: DayOfWeek? = null,
    ) : Parcelable {
        // Derived from the place schedule, so it is not written to the parcel
        @IgnoredOnParcel
        val todayDayOfWeek: DayOfWeek? = place.schedule?.todayDayOfWeek
    }

    sealed class Intent {
        data object OnBackPressed : Intent()

        data object OnRouteButtonClick : Intent()

        data class OnFavoriteButtonClick(val isSmallButton: Boolean) : Intent()

        data object OnChoosePointButtonClick : Intent()

        data class OnScheduleItemClick(val key: DayOfWeek) : Intent()

        data object OnTaxiCLicked : Intent()
    }

    sealed class Label {
        data object Back : Label()

        data object RequestBuildRoute : Label()

        data class OpenYandexGo(val url: String): Label()

        data class RequestChoosePoint(val routePoint: RoutePoint) : Label()

        data class RequestUpdateIsFavorite(val id: MapObjectId, val isFavorite: Boolean) : Label()

        data class ShowDialog(val model: DialogMessage) : Label()
    }

    /**
     * Not among the Store type parameters, so Results stay inside the store and never reach the
     * UI.
     */
    sealed interface Result {
        data class UpdateFavorite(val isFavorite: Boolean) : Result

        data class UpdateCurrentDayOfWeek(val dayOfWeek: DayOfWeek) : Result
    }
}
