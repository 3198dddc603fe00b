/*
 * Declares the contract for the metro station details bottom sheet: the view renders a Model and
 * sends MetroStationDetailsStore.Intent values to the store, while UiLabel carries one-off events
 * outward, such as requests for details, favorites, route points or opening a URL.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails

import androidx.fragment.app.Fragment
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsStore
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.BaseChildBottomSheetView
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.items.TaxiItem

interface MetroStationDetailsView :
    BaseChildBottomSheetView<MetroStationDetailsView.Model, MetroStationDetailsStore.Intent> {

    /**
     * Holds all state drawn for one station; taxiItem may be null, so the taxi row can be absent.
     */
    data class Model(
        val metroStation: MetroStation,
        val dayScheduleText: ResourceString,
        val isWorkingNowText: ResourceString,
        val isWorkingNowColor: Int,
        val infoItems: List<BaseListItem>,
        val taxiItem: TaxiItem?,
        val actionButtonsModel: ActionButtonsModel
    )

    /**
     * Each label carries only the id, flag, point or URL its handler needs; RequestBuildRoute
     * carries no data, so it is a single object.
     */
    sealed interface UiLabel {
        data class RequestMapObjectDetails(val id: MapObjectId) : UiLabel
        data class RequestMapObjectFavorite(val id: MapObjectId, val isFavorite: Boolean) : UiLabel
        data class RequestChoosePoint(val routePoint: RoutePoint) : UiLabel
        data class OpenYandexGo(val url: String) : UiLabel
        data object RequestBuildRoute : UiLabel
    }

    /**
     * Only forwards to the inherited default, so back handling stays whatever
     * BaseChildBottomSheetView defines.
     */
    override fun processBackPressed(fragment: Fragment) {
        super.processBackPressed(fragment)
    }
}
