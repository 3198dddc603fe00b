/*
 * Creates the navigation screen. Each creation makes a new PaymentMethodsFragment whose arguments
 * hold the start screen in a PaymentMethodsScreenModel, which getArgs reads back when the binder
 * is built.
 */
package ru.renremex.gorodpay.paymentcards.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentMethodsStartScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsScreenModel

fun paymentMethodsScreen(startScreen: PaymentMethodsStartScreen?) =
    FragmentScreen {
        PaymentMethodsFragment().apply { setArgs(PaymentMethodsScreenModel(startScreen)) }
    }
