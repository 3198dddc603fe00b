/*
 * Returns, on each call, a new payment methods bottom sheet fragment with the given dialog model
 * set as its arguments, as a zero-argument function usable wherever a dialog factory is expected.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import androidx.fragment.app.DialogFragment

import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment

internal class ChooseCardDialogProvider(
    private val dialogModel: PaymentMethodsBottomSheetModel
) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment =
        PaymentMethodsBottomSheetFragment().apply {
            setArgs(dialogModel)
        }
}
