/*
 * Parcelable choices for which screen the bank card flow opens first; only the ticket screen
 * carries a ticket id.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BankCardStartScreen : Parcelable {

    @Parcelize
    data object SolvencyCheckScreen : BankCardStartScreen

    @Parcelize
    data object StopListScreen : BankCardStartScreen

    @Parcelize
    data class TicketDetailsScreen(
        val id: Long
    ) : BankCardStartScreen
}
