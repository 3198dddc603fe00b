/*
 * Exposes a card's ride history as a paged replica with one child per HistoryKey, so each key has
 * its own pages and stale state.
 */
package ru.renremex.gorodpay.cards.data.bankcards

import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import me.aartikov.replica.paged.PagedData

import ru.renremex.gorodpay.cards.data.bankcards.dto.HistoryKey
import ru.renremex.gorodpay.cards.data.bankcards.dto.HistoryPage
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel

interface BankCardDetailsHistoryRepository {
    val historyReplica: KeyedPagedReplica<HistoryKey, PagedData<RideModel, HistoryPage<RideModel>>>
}
