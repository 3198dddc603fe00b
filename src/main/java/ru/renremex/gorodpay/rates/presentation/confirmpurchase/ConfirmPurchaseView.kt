/*
 * Declares the contract for the purchase confirmation screen: it takes a Model to render and emits
 * ConfirmPurchaseStore intents, with back-press support from BaseBackView. UiLabel carries one-off
 * effects, a dialog or a deeplink, kept apart from the rendered state.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.cards.presentation.recycler.CardInfoItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseStore

interface ConfirmPurchaseView : BaseBackView<ConfirmPurchaseView.Model, ConfirmPurchaseStore.Intent> {

    sealed interface UiLabel {
        /**
         * dialogProvider delays creating the DialogFragment until the label is handled.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) : UiLabel

        data class DispatchDeeplink(val deeplink: String) : UiLabel
    }

    /**
     * Null fields hide their rows in the view: period and activationTypeRes when null, and
     * description when null or empty.
     */
    data class Model(
        val cardInfo: CardInfoItem,
        val ticketType: String,
        val price: ResourceString,
        val period: ResourceString?,
        @StringRes val activationTypeRes: Int?,
        val description: String?,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem,
        val isAwaitLoadVisible: Boolean,
        val awaitLoaderModel: GpbFullScreenMessageModel,
    )
}
