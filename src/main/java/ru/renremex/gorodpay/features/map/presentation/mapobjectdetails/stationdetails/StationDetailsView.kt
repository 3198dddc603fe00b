/*
 * Defines the station details bottom sheet's contract: it renders a Model, turns user actions into
 * StationDetailsStore intents, and reports one-shot requests to its host as UiLabel values.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Station
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.view.RouteNumberListItem
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.items.TaxiItem

interface StationDetailsView :
    BaseChildBottomSheetView<StationDetailsView.Model, StationDetailsStore.Intent> {
    /**
     * Immutable render state; being a data class, two models with equal fields compare equal.
     * taxiItem is nullable, so the sheet must render without it.
     */
    data class Model(
        val station: Station,
        val routesNumber: List<RouteNumberListItem>,
        val actionButtonsModel: ActionButtonsModel,
        val taxiItem: TaxiItem?,
    )

    /**
     * Sealed, so an exhaustive when over labels must handle every case, and adding a label breaks
     * such whens until they are updated.
     */
    sealed interface UiLabel {
        data class OpenYandexGo(val url: String) : UiLabel
        data class RequestChoosePoint(val routePoint: RoutePoint) : UiLabel
        /**
         * Carries the target favourite state with the id, not a toggle.
         */
        data class RequestMapObjectFavorite(val id: MapObjectId, val isFavorite: Boolean) :
            UiLabel

        data class RequestMapObjectDetails(val id: MapObjectId) : UiLabel
        /**
         * Payload-free objects; the receiver must get any context elsewhere.
         */
        data object RequestBuildRoute : UiLabel
        data object ExpandBottomSheet : UiLabel
    }
}
