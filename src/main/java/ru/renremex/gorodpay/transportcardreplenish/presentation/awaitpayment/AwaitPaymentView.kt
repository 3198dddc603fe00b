/*
 * Contract for the await-payment view: it has no render state and one label that asks for a
 * dialog.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentStore

interface AwaitPaymentView : BaseBackView<AwaitPaymentView.Model, AwaitPaymentStore.Intent> {
    /**
     * A data-less object, so every render receives the same instance and there is nothing to draw.
     */
    object Model

    sealed interface UiLabel {
        /**
         * The dialog is passed as a lambda, so the fragment is only created when the receiver
         * calls dialogProvider.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }
}
