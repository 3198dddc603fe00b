/*
 * Converts a ride history page to HistoryModel, where a present month summary becomes a one-item
 * list and an absent one stays null.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import ru.renremex.gorodpay.cards.domain.bankcards.HistoryModel
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel

fun HistoryPage<RideModel>.toHistoryModel(): HistoryModel {
    return HistoryModel(
        items, filters, monthSummary?.let { listOf(it) }
    )
}
