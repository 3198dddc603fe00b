/*
 * Defines the contract between the store and the screen: a Model with the waiting-screen content
 * and an optional error, the store's Intent type, and one-off UiLabel events.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkStore

interface BuyQrCodeTicketNspkView : BaseBackView<BuyQrCodeTicketNspkView.Model, BuyQrCodeTicketNspkStore.Intent> {

    /**
     * A non-null errorState makes the screen show the error view instead of the await view.
     */
    data class Model(
        val awaitModel: GpbFullScreenMessageModel, val errorState: EmptyErrorState?
    )

    sealed interface UiLabel {

        data class DispatchDeeplink(val deeplink: String) : UiLabel
    }
}
