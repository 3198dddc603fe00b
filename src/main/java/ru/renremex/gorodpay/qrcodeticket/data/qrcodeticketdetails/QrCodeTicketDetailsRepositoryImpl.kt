/*
 * Builds the ticket details replica on top of the ticket service. Each transaction id gets a child
 * replica, and that child's fetcher loads and maps that ticket's details on demand.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails

import javax.inject.Inject

import kotlin.time.Duration.Companion.minutes

import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.ReplicaSettings

import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketService
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketDetails
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId

@Suppress("StringLiteralDuplication")
class QrCodeTicketDetailsRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: QrCodeTicketService,
) : QrCodeTicketDetailsRepository {

    /**
     * Keyed by transaction id. The settings cap the replica at one child, and a child's data
     * counts as stale five minutes after it loads, so observing it later triggers a reload.
     */
    override val ticketDetailsReplica: KeyedPhysicalReplica<QrCodeTransactionId, QrCodeTicketDetails> =
        replicaClient.createKeyedReplica(
            name = "qrcode ticket details data",
            childName = { "transactionId = ${it.value}" },
            settings = KeyedReplicaSettings(1),
            childSettings = { ReplicaSettings(staleTime = 5.minutes) },
        ) {
            service.getTicketDetails(it.value).toDomain()
        }
}
