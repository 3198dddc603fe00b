/*
 * Turns a card check response into domain tariffs by splitting refill infos on ticketType. Entries
 * without a ticket type become plain Tariff values, and entries with one become TypedTariff
 * values. Each mapper reads one list, drops non-matching entries through mapNotNull, and returns
 * an empty list when that list is null.
 */
package ru.renremex.gorodpay.cards.data.transportcards.dto

import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

internal fun CheckCardResponse.toTariffs(transportCardType: TransportCardType, baseUrl: String): List<Tariff> {
    return tariffs?.mapNotNull { tariff ->
        if (null == tariff.ticketType) {
            // The link is baseUrl followed by "static/" and the option value, so baseUrl needs a
            // trailing slash: "base/" and "a.pdf" give "base/static/a.pdf".
            val agreeLink = options.requestAgreeLink?.let { "${baseUrl}static/${it}" }
            // A missing requestEmail flag counts as false.
            tariff.toDefaultTariff(
                transportCardType,
                agreeLink,
                options.requestEmail ?: false
            )
        } else {
            null
        }
    } ?: emptyList()
}

internal fun CheckCardResponse.toTypedTariffs(transportCardType: TransportCardType): List<TypedTariff> {
    return tariffsAvailable?.mapNotNull { tariff ->
        if (null != tariff.ticketType) {
            tariff.toTypedTariff(transportCardType)
        } else {
            null
        }
    } ?: emptyList()
}

internal fun CheckCardResponse.toCurrentTypedTariffs(transportCardType: TransportCardType): List<TypedTariff> {
    return currentTariffs?.mapNotNull { tariff ->
        if (null != tariff.ticketType) {
            tariff.toTypedTariff(transportCardType)
        } else {
            null
        }
    } ?: emptyList()
}

internal fun CheckCardResponse.toMenuTypedTariffs(transportCardType: TransportCardType): List<TypedTariff> {
    return tariffsMenu?.mapNotNull { tariff ->
        if (null != tariff.ticketType) {
            tariff.toTypedTariff(transportCardType)
        } else {
            null
        }
    } ?: emptyList()
}
