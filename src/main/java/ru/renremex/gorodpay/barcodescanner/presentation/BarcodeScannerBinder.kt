/*
 * Connects the scanner store to its view. Store states are mapped to view models on the default
 * dispatcher, and view events go straight into the store as intents. Store labels become
 * navigation, results sent to the global router, or UI labels pushed through labelSubject. The
 * view must collect labelSubject for the camera to start, for permission dialogs and for popups,
 * because those actions are only emitted there.
 */
package ru.renremex.gorodpay.barcodescanner.presentation

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.barcodescanner.R
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Intent
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Label
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.State
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerView.Model
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerView.UiLabel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionInfoDialogModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class BarcodeScannerBinder @Inject constructor(
    @FragmentRouter(clazz = BarcodeScannerFragment::class)
    private val router: AppRouter,
    store: BarcodeScannerStore,
    dispatchers: DispatchersProvider,
    private val featuresMediator: FeaturesMediator
) : BaseBinder<Intent, State, Label, Intent, Model, BarcodeScannerView>(store, dispatchers) {

    /**
     * Carries commands that the view must carry out itself, such as starting the camera, asking
     * for permission and showing dialogs.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * mapLatest cancels a mapping still in progress when a newer state arrives, so only the model
     * for the latest state is emitted.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: BarcodeScannerView): Flow<Intent> = view.events

    override fun handleLabel(label: Label) {
        when (label) {
            is BarcodeScannerStore.Label.Back -> router.exit()
            is BarcodeScannerStore.Label.ShowPopup -> showDialog(label.model)
            is BarcodeScannerStore.Label.CheckCameraPermission -> checkCameraPermission()
            is BarcodeScannerStore.Label.StartCamera -> labelSubject.onNext(UiLabel.StartCamera)
            is BarcodeScannerStore.Label.SendBarcodeResult -> {
                // The screen is closed before the scanned value is sent. Barcode and QR code
                // results take the same path under the same key.
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    "BARCODE_SCANNED",
                    label.value
                )
            }
            is BarcodeScannerStore.Label.SendQrcodeResult -> {
                router.exit()
                featuresMediator.sendResultToGlobalRouter(
                    "BARCODE_SCANNED",
                    label.value
                )
            }
            is BarcodeScannerStore.Label.OpenEnteringRequisites -> openEnteringRequisites()
        }
    }

    private fun openEnteringRequisites() {
        // The current store state is read directly to get cardType. The requisites screen is
        // opened with a null first argument and the MANUAL flow type.
        val state = store.state
        val screen = featuresMediator.getEnteringTransportCardRequisites_UN_lCwQ(
            null,
            state.cardType.value,
            RegistrationFlowType.MANUAL
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun checkCameraPermission() {
        val model = PermissionInfoDialogModel(
            message = ResourceString.Res(R.string.common_scanner_info_permission_msg)
        )
        val settingsModel = GoToSettingsDialogModel(
            message = ResourceString.Res(R.string.common_scanner_go_to_settings_msg)
        )
        // Both dialog models reach the view in a single label; the binder itself does not check
        // the permission.
        labelSubject.onNext(UiLabel.CheckCameraPermission(model, settingsModel))
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(
                    model
                )
            }
        )
    }

    /**
     * Only title, message and a QR flag reach the view; cardType stays in the store. For example,
     * scannerType BARCODE gives false and QRCODE gives true.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            Model(
                state.title,
                state.message,
                state.scannerType == ScannerCardType.QRCODE
            )
        }
    }
}
