/*
 * Contract for QR ticket history data: the virtual card id, active tickets per provider and paged
 * ride history, the last three exposed as Replica caches.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import me.aartikov.replica.paged.PagedData
import me.aartikov.replica.single.Replica
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.qrcodeticket.domain.dto.HistoryKey
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicket
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrHistoryPage

interface QrCodeTicketHistoryRepository {

    suspend fun getCardId(forceRefresh: Boolean = false): String

    val virtualCardReplica: Replica<String>

    /**
     * One cached ticket list is kept for each QrProvider key.
     */
    val activeTicketsReplica: KeyedReplica<QrProvider, List<QrCodeTicket>>

    /**
     * Paged ride history is cached separately for each HistoryKey.
     */
    val historyReplica: KeyedPagedReplica<HistoryKey, PagedData<RideModel, QrHistoryPage<RideModel>>>

}
