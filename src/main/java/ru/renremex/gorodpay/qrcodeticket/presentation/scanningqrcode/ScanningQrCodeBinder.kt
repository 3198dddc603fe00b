/*
 * Connects the scanning-QR-code store to its view. Store states are turned into view models on the
 * default dispatcher, and view events go back in as store intents. Store labels become either
 * navigation calls or UI labels pushed into labelSubject. The view reads labelSubject for effects
 * it must carry out itself, such as starting the camera, toggling the flash, showing toasts,
 * checking permissions and opening dialogs.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialogModel
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionInfoDialogModel
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.domain.dto.Tid
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInputType
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore.Label
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore.State
import ru.renremex.gorodpay.qrcodeticket.presentation.buyQrCodeTicketNspkScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.buyQrCodeTicketScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringCodeScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeView.Model
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeView.UiLabel

/**
 * The fragment-qualified router is used only to exit on Back. All forward navigation goes through
 * featuresMediator.
 */
class ScanningQrCodeBinder @Inject constructor(
    @FragmentRouter(ScanningQrCodeFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ScanningQrCodeStore,
    dispatchers: DispatchersProvider
) : BaseBinder<ScanningQrCodeStore.Intent, State, Label, Intent, Model, ScanningQrCodeView>(store, dispatchers) {
    /**
     * Optional handle that onCleared releases, if one is held.
     */
    private var resultListenerHandler: ResultListenerHandler? = null

    /**
     * Effects the view must perform itself. Within this class, handleLabel and its helpers are the
     * only producers.
     */
    val labelSubject: UnicastSubject<UiLabel> = UnicastSubject()

    /**
     * NSPK takes precedence over manual input. With qrProvider Nspk and isManualInputEnabled true,
     * the subtitle is the secondary one and manual input is hidden. Only a non-NSPK provider with
     * manual input enabled gets the plain subtitle and shows manual input. The error flag is just
     * errorState being non-null.
     */
    private val stateToModel: suspend (state: ScanningQrCodeStore.State) -> Model = { state ->
        withContext(dispatchers.default) {
            Model(
                when {
                    state.qrProvider == QrProvider.Nspk -> ResourceString.Res(R.string.scanning_subtitle_secondary)
                    state.isManualInputEnabled -> ResourceString.Res(R.string.scanning_subtitle)
                    else -> ResourceString.Res(R.string.scanning_subtitle_secondary)
                },
                state.isManualInputEnabled && state.qrProvider != QrProvider.Nspk,
                state.errorState != null,
                state.errorState
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so a stale model is
     * never emitted after a fresh one.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)
    override fun labelFlow(): Flow<Label> = store.labels
    override fun intentFlow(view: ScanningQrCodeView): Flow<ScanningQrCodeStore.Intent> = view.events

    /**
     * Navigation labels are acted on here, and view effects are forwarded to labelSubject. Any
     * unlisted label hits the empty else branch and is ignored.
     */
    override fun handleLabel(label: ScanningQrCodeStore.Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.ShowPopup -> showDialog(label.model)
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.CheckCameraPermission -> checkCameraPermission()
            is Label.StartCamera -> labelSubject.onNext(UiLabel.StartCamera)
            is Label.SetCameraFlash -> labelSubject.onNext(UiLabel.SetCameraFlash)
            is Label.OpenManualEnteringCodeScreen -> openManualCodeScreen()
            is Label.OpenBuyTicketScreen -> openBuyTicketScreen(label.code)
            is Label.OpenBuyTicketNspkScreen -> openBuyTicketNspkScreen(label.code)
            is Label.ShowQrReadingErrorToast -> labelSubject.onNext(UiLabel.ShowQrReadingErrorToast)
            else -> {}
        }
    }

    /**
     * Packs both dialog models into one UI label, so the view holds the texts for every permission
     * outcome.
     */
    private fun checkCameraPermission() {
        val infoDialogModel = PermissionInfoDialogModel(
            ResourceString.Res(R.string.scanning_info_permission_title),
            ResourceString.Res(R.string.scanning_info_permission_msg),
            ResourceString.Res(R.string.scanning_info_permission_positive_btn),
            ResourceString.Res(R.string.scanning_info_permission_negative_btn)
        )
        val goToSettingsModel = GoToSettingsDialogModel(
            ResourceString.Res(R.string.scanning_info_go_to_settings_title),
            ResourceString.Res(R.string.scanning_info_go_to_settings_msg),
            ResourceString.Res(R.string.scanning_info_go_to_settings_positive_btn),
            ResourceString.Res(R.string.scanning_info_go_to_settings_negative_btn)
        )
        labelSubject.onNext(UiLabel.CheckCameraPermission(infoDialogModel, goToSettingsModel))
    }

    private fun openManualCodeScreen() {
        featuresMediator.navigateToScreen(enteringCodeScreen())
    }

    /**
     * Wraps the scanned text as a Tid with RawQr input type. openBuyTicketNspkScreen does the same
     * for the NSPK buy screen.
     */
    private fun openBuyTicketScreen(code: String) {
        val tidScreen = buyQrCodeTicketScreen(
            TidInfo(
                tid = Tid(code),
                inputType = TidInputType.RawQr
            )
        )
        featuresMediator.navigateToScreen(tidScreen)
    }

    private fun openBuyTicketNspkScreen(code: String) {
        val tidScreen = buyQrCodeTicketNspkScreen(
            TidInfo(
                tid = Tid(code),
                inputType = TidInputType.RawQr
            )
        )
        featuresMediator.navigateToScreen(tidScreen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing requestCode becomes -1. The popup screen is passed as a lambda, so
        // featuresMediator builds it only when the view invokes it.
        labelSubject.onNext(UiLabel.ShowDialog(model.requestCode ?: -1) { featuresMediator.getLceStatePopupScreen(model) })
    }

    /**
     * Disposes the listener and clears the reference before base cleanup, so a repeated call skips
     * disposal.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        resultListenerHandler = null
        super.onCleared()
    }
}
