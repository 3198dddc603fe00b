/*
 * Creates a navigation screen whose new fragment holds the given model as its arguments, which the
 * fragment reads back with getArgs.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsScreenModel

fun bankCardDetailsScreen(model: BankCardDetailsScreenModel) = FragmentScreen {
    BankCardDetailsFragment().apply {
        setArgs(model)
    }
}
