/*
 * Declares what the QR ticket purchase screen shows and accepts. The store's state arrives as
 * Model, user actions go back as Intent values through the back-aware base view, and one-off
 * effects such as deeplinks or dialogs are described by UiLabel.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore.Intent
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.view.BuyTicketTariffInfoItem

interface BuyQrCodeTicketView : BaseBackView<BuyQrCodeTicketView.Model, Intent> {

    /**
     * Flat render state in which several visibility flags are paired with nullable content, so a
     * flag can be true while its model is null.
     */
    class Model(
        val isErrorViewVisible: Boolean,
        val errorState: EmptyErrorState?,
        val isLoadingVisible: Boolean,
        val isToolbarVisible: Boolean,
        val tariffInfo: BuyTicketTariffInfoItem?,
        val carrierInfo: ResourceString?,
        val routeInfo: ResourceString?,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem,
        val isAwaitViewVisible: Boolean,
        val awaitModel: GpbFullScreenMessageModel?,
        val isSuccessViewVisible: Boolean,
        val successModel: GpbFullScreenMessageModel?
    )

    sealed interface UiLabel {
        data class DispatchDeeplink(val deeplink: String) : UiLabel
        /**
         * Carries a factory instead of a dialog instance, so the DialogFragment is built only when
         * the label is handled, with requestCode travelling alongside it.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment): UiLabel
    }

}
