/*
 * Defines the contract for the screen where a point is chosen on the map. BaseBackView is
 * parameterised with the Model below and the store's Intent type. UiLabel holds one-shot commands
 * kept apart from the model.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapStore
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject

interface ChoosePointOnMapView :
    BaseBackView<ChoosePointOnMapView.Model, ChoosePointOnMapStore.Intent> {

    /**
     * Map objects are held in Sets, so equal objects appear only once. Region and errorState may
     * be null.
     */
    data class Model(
        val searchText: ResourceString,
        val searchViewTextColor: Int,
        val region: Region?,
        val detailsMapObjects: Set<PicturedMapObject>,
        val favoriteMapObjects: Set<PicturedMapObject>,
        val loadingState: ActionState,
        val bottomSheetVisible: Boolean,
        val cameraPosition: CameraPosition,
        val showDisabledScreen: Boolean,
        val errorState: EmptyErrorState?,
    )

    /**
     * Because the interface is sealed, a when over labels must cover all three cases.
     */
    sealed interface UiLabel {
        data object CheckLocationPermissions : UiLabel
        /**
         * The DialogFragment is built only when dialogProvider is invoked, not when the label is
         * created.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel

        data class MoveCameraToPosition(val position: CameraPosition) : UiLabel
    }
}
