/*
 * Creates the navigation screen for the sheet. Each creation makes a new fragment that carries the
 * model as its arguments.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel

fun paymentMethodsBottomSheetScreen(model: PaymentMethodsBottomSheetModel) =
    FragmentScreen {
        PaymentMethodsBottomSheetFragment().apply {
            setArgs(model)
        }
    }
