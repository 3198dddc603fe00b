/*
 * Declares the contract for the screen that confirms a transport card replenishment. The view is
 * typed by its Model state and by ConfirmReplenishStore.Intent. A sealed set of UiLabel values
 * covers requests outside the model, such as showing a dialog, setting the initial email or
 * dispatching a deeplink.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.cards.presentation.recycler.TransportCardInfoReplenishItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore

interface ConfirmReplenishView : BaseBackView<ConfirmReplenishView.Model, ConfirmReplenishStore.Intent> {

    /**
     * Every field except isAwaitLoadVisible must be supplied when building a Model;
     * emailInputTextError is nullable, so it may be absent.
     */
    data class Model(
        val cardInfoReplenish: TransportCardInfoReplenishItem,
        val paymentSum: ResourceString,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem,
        val isEmailLayoutVisible: Boolean,
        val isSaveEmailCheckBoxVisible: Boolean,
        val isSaveEmailCheckBoxChecked: Boolean,
        val emailInputTextError: ResourceString?,
        val isLoadVisible: Boolean,
        val isAwaitLoadVisible: Boolean = false,
        val awaitLoaderModel: GpbFullScreenMessageModel
    )

    /**
     * Sealed, so a when over UiLabel can be exhaustive without an else branch.
     */
    sealed class UiLabel {
        /**
         * Запрашивает показ диалога
         * @param requestCode идентификатор запроса
         * @param dialogProvider функция для создания диалога.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) :
            UiLabel()
        /**
         * Carries a plain String rather than a ResourceString, unlike the Model's text fields.
         */
        data class SetInitEmail(val email: String): UiLabel()

        data class DispatchDeeplink(val deeplink: String) : UiLabel()
    }
}
