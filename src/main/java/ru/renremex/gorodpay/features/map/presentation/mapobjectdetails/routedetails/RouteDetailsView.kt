/*
 * Defines the contract for a route details bottom sheet as a child bottom sheet view, typed by the
 * Model it renders and the RouteDetailsStore Intent type. The Model is the state to display, and
 * UiLabel lists the events this view can carry.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel

interface RouteDetailsView : BaseChildBottomSheetView<RouteDetailsView.Model, RouteDetailsStore.Intent> {
    /**
     * Direction and end-point rows are kept as two separate lists of BaseListItem, so each section
     * is supplied independently.
     */
    data class Model(
        val title: ResourceString,
        val directionItems: List<BaseListItem>,
        val routeEndPointsItems: List<BaseListItem>,
        val transportType: TransportType,
        val iconColor: Int?,
        val isInvalidIconVisible: Boolean,
        val isConditionerIconVisible: Boolean,
        val actionButtonsModel: ActionButtonsModel
    )

    /**
     * Sealed, so a when over these labels can cover every case without an else branch.
     */
    sealed interface UiLabel {
        data class RequestMapObject(val id: MapObjectId) : UiLabel
        data object ChangeBottomSheetStateToExpanded : UiLabel
        /**
         * Carries both the object id and the requested favorite state.
         */
        data class RequestMapObjectFavorite(val id: MapObjectId, val isFavorite: Boolean) :
            UiLabel
    }
}
