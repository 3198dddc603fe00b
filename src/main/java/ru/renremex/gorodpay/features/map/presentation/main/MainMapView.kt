/*
 * Declares the map screen's view contract: Model is a full snapshot of what the screen shows, and
 * UiLabel carries one-off commands such as camera moves, dialogs and location permission checks.
 * Through BaseBackView the contract pairs this Model with MainMapStore.Intent, so implementations
 * take both together.
 */
package ru.renremex.gorodpay.features.map.presentation.main

import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.Region
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.CameraPosition
import ru.renremex.gorodpay.features.map.domain.main.MainMapStore
import ru.renremex.gorodpay.features.map.presentation.view.markers.PicturedMapObject
import ru.renremex.gorodpay.features.map.presentation.view.markers.RealtimeTransportMarker

interface MainMapView : BaseBackView<MainMapView.Model, MainMapStore.Intent> {

    /**
     * Markers are split into three Sets by kind, and each Set keeps a marker only once by its
     * equality; region and errorState may be null.
     */
    data class Model(
        val searchText: ResourceString,
        @ColorInt val searchViewTextColor: Int,
        val region: Region?,
        val detailsMapObjects: Set<PicturedMapObject>,
        val realtimeTransportMapObjects: Set<RealtimeTransportMarker>,
        val favoriteMapObjects: Set<PicturedMapObject>,
        val loadingState: ActionState,
        val bottomSheetVisible: Boolean,
        val cameraPosition: CameraPosition,
        val showDisabledScreen: Boolean,
        val errorState: EmptyErrorState?,
    )

    sealed interface UiLabel {
        data class MoveCameraToPosition(val position: CameraPosition) : UiLabel
        /**
         * The dialog is built only when dialogProvider is called; because lambdas compare by
         * identity, two ShowDialog labels are equal only when they share one provider instance.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel

        data class CheckLocationPermissions(val goToSettingsDialogModel: GoToSettingsDialogModel) : UiLabel
    }
}
