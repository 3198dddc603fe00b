package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket

import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toPath
import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketService
import ru.renremex.gorodpay.qrcodeticket.domain.dto.InvoiceInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TripInfo

class BuyQrCodeTicketRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: QrCodeTicketService,
) : BuyQrCodeTicketRepository {

    /**
     * KeyedReplicaSettings(3) limits how many tid children are kept. Each child's data goes stale
     * 15 minutes after loading, so rescanning the same tid within that time reuses the cached
     * TripInfo.
     */
    override val tripInfoReplica: KeyedPhysicalReplica<TidInfo, TripInfo> =
        replicaClient.createKeyedReplica(
            name = "qrTicketData",
            childName = { "qrTicketKey = $it" },
            settings = KeyedReplicaSettings(3),
            childSettings = { ReplicaSettings(15.toDuration(DurationUnit.MINUTES)) },
            fetcher = KeyedFetcher { tidInfo ->
                service.getTripInfo(TripInfoRequest(tidInfo.tid.value)).toDomain()
            }
        )

    override suspend fun buyQrTicket(
        paymentType: PaymentType,
        paymentCardId: String?,
        tidInfo: TidInfo,
        allowRecurrentPayment: Boolean
    ): BuyQrTicketResponse {
        // The domain payment type becomes a query string through toPath, and only the tid string
        // from TidInfo is sent.
        return service.buyTicket(
            paymentType = paymentType.toPath(),
            body = BuyQrTicketRequest(
                tid = tidInfo.tid.value,
                paymentCardId = paymentCardId,
                allowRecurrentPayment = allowRecurrentPayment,
            )
        )
    }

    override suspend fun checkInvoiceId(invoiceId: String): InvoiceInfo {
        // Each call fetches the current invoice status again and maps it to InvoiceInfo.
        return service.getInvoice(invoiceId).toDomain()
    }
}
