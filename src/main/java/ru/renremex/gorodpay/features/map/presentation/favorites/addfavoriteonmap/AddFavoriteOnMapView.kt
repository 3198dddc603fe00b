/*
 * Defines the contract for the add-favorite map screen: a view that renders Model snapshots and
 * sends AddFavoriteOnMapStore intents, plus UiLabel events for one-off actions such as camera
 * moves, permission checks and dialogs.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapStore
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject

interface AddFavoriteOnMapView : BaseBackView<AddFavoriteOnMapView.Model, AddFavoriteOnMapStore.Intent> {

    /**
     * The whole render state; both marker collections are Sets, so duplicate objects collapse, and
     * region and errorState may be null.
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
        val errorState: EmptyErrorState?
    )

    /**
     * One-shot commands that are handled once rather than kept as part of the rendered Model.
     */
    sealed interface UiLabel {
        data class MoveCameraToPosition(val position: CameraPosition) : UiLabel

        data object CheckLocationPermissions : UiLabel

        /**
         * Holds a factory instead of a dialog, so the DialogFragment is built only when the label
         * is handled; requestCode identifies it.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
