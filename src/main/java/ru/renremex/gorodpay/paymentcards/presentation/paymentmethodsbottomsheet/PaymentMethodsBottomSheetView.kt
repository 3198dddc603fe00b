/*
 * Declares the contract of the payment-method bottom sheet view: it renders the store's State and
 * emits Intents, and defines one-off UI labels for showing a dialog or reporting the chosen
 * payment data.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.BaseView

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetStore

interface PaymentMethodsBottomSheetView :
    BaseView<PaymentMethodsBottomSheetStore.State, PaymentMethodsBottomSheetStore.Intent> {

    sealed interface UiLabel {
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data class SelectMethod(val paymentData: PaymentData) : UiLabel
    }
}
