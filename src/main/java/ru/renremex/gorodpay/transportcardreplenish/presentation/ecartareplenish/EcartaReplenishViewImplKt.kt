/*
 * Converts between the Ecarta tariff types and their tab button ids or tab positions. Wallet maps
 * to the first tab (index 0) and Ticket to the second.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaTariffType

private const val TICKET_ITEM_SPACING_DP = 12

/**
 * Inverse of getTabButtonIdFromTariffType; any other id throws IllegalArgumentException.
 */
internal fun getTariffTypeFromTabButtonId(id: Int) = when(id) {
    R.id.wallet_type_tariff_btn -> EcartaTariffType.Wallet
    R.id.ticket_type_tariff_btn -> EcartaTariffType.Ticket
    else -> throw IllegalArgumentException("Invalid button id: $id")
}

internal fun getTabButtonIdFromTariffType(tariffType: EcartaTariffType) = when(tariffType) {
    EcartaTariffType.Wallet -> R.id.wallet_type_tariff_btn
    EcartaTariffType.Ticket -> R.id.ticket_type_tariff_btn
}

internal fun getTabIndexFromTariffType(tariffType: EcartaTariffType) = when(tariffType) {
    EcartaTariffType.Wallet -> 0
    EcartaTariffType.Ticket -> 1
}
