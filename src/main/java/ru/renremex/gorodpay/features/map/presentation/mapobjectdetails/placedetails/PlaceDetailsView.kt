/*
 * Declares the contract for a place-details bottom-sheet child view. It renders a Model and sends
 * PlaceDetailsStore intents, per the generic arguments of BaseChildBottomSheetView. UiLabel
 * carries one-off events that stay outside the rendered state.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

import androidx.fragment.app.Fragment
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.view.PlaceDetailsScheduleItem
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.items.TaxiItem

interface PlaceDetailsView :
    BaseChildBottomSheetView<PlaceDetailsView.Model, PlaceDetailsStore.Intent> {

    /**
     * Name, point, schedule items and action buttons are always present. Address, caption,
     * work-now text and color, current schedule and taxiItem may be null.
     */
    data class Model(
        val name: ResourceString,
        val collapsedNameMaxLines: Int,
        val address: ResourceString?,
        val caption: ResourceString?,
        val point: ResourceString,
        val workNow: ResourceString?,
        val workNowColor: Int?,
        val scheduleItems: List<PlaceDetailsScheduleItem>,
        val currentSchedule: ResourceString?,
        val actionButtonsModel: ActionButtonsModel,
        val taxiItem: TaxiItem?,
    )

    /**
     * Sealed, so a when over these labels can be exhaustive.
     */
    sealed interface UiLabel {
        data class OpenYandexGo(val url: String) : UiLabel
        data object RequestBuildRoute : UiLabel
        data class RequestChoosePoint(val routePoint: RoutePoint) : UiLabel

        /**
         * Carries the target favorite state rather than a toggle, so the receiver gets the value
         * to apply.
         */
        data class RequestMapObjectFavorite(
            val id: MapObjectId,
            val isFavorite: Boolean
        ) : UiLabel
    }
}
