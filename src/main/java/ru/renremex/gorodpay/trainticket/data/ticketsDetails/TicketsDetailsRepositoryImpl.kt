/*
 * Declares a private string constant for use inside this file.
 * Loads train ticket details and their PDF receipts through two Replica keyed caches, and keeps
 * the receipt files under the "rzd" folder of a local source. A details fetch first wipes that
 * folder and the two remembered receipt file names. It then asks the service for the ticket and
 * builds a single or round-trip TicketDetails. For each ticket it downloads the PDF, saves it,
 * seeds the receipt replica with its file name and extracts barcode bitmaps from it. The two
 * private name fields are shared state: both fetchers write them, the folder delete clears them,
 * and receipt reads use them to decide whether to force a refresh.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails

import android.graphics.Bitmap

import javax.inject.Inject

import kotlin.time.Duration.Companion.minutes

import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.ReplicaSettings

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.trainticket.data.TrainTicketService
import ru.renremex.gorodpay.trainticket.data.tickets.toTicketDetailsDomain
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.TicketReceiptParams
import ru.renremex.gorodpay.trainticket.domain.dto.toCopyWithDetails

import timber.log.Timber

private const val RZD_TICKET_RECEIPT = "rzd"

class TicketsDetailsRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: TrainTicketService,
    private val source: TicketReceiptSource
) : TicketsDetailsRepository {

    /**
     * With maxCount = 1, only one ticket's details child is kept at a time, and its data is
     * considered stale after 5 minutes.
     */
    private val ticketDetailsReplica: KeyedPhysicalReplica<TicketDetailsParams, TicketDetails> =
        replicaClient.createKeyedReplica(
            name = "tickets details data",
            childName = { p -> "ticketId = ${p.id}" },
            settings = KeyedReplicaSettings(maxCount = 1),
            childSettings = {
                ReplicaSettings(
                    staleTime = 5.minutes,
                )
            },
            fetcher = KeyedFetcher { params ->
                deleteTicketReceiptsFolder()
                // Builds a pair of the domain details and the response's receiptUrl, then merges
                // in the barcodes.
                service.getUserTicket(invoiceId = params.id.value).let { response ->
                    val details = response.tickets.orEmpty().let { trains ->
                        when (trains.size) {
                            // A single train entry maps to a one-way ticket.
                            1 -> {
                                trains.first().toTicketDetailsDomain(params.id)
                            }
                            // Two entries form a round trip: the first list entry becomes
                            // ticketFrom and the last becomes ticketTo. The total cost is parsed
                            // from the response cost's string form into a BigDecimal.
                            2 -> {
                                TicketDetails.FromTo(
                                    cost = Amount(response.cost.toString().toBigDecimal()),
                                    ticketFrom = trains.first().toTicketDetailsDomain(params.id),
                                    ticketTo = trains.last().toTicketDetailsDomain(params.id),
                                )
                            }
                            else -> {
                                // An empty list, including a null list turned empty by orEmpty, or
                                // one with more than two entries throws IllegalStateException,
                                // which fails the fetch.
                                error("No available tickets with InvoiceId = ${params.id}")
                            }
                        } to response.receiptUrl
                    }
                    // Barcode downloads also save the receipt files and seed ticketReceiptReplica
                    // as a side effect.
                    val barcode = getTicketBarcode(details.first)
                    details.first.toCopyWithDetails(
                        barcode,
                        details.second
                    )
                }
            }
        )

    /**
     * maxCount = 2 allows one cached receipt per position, First and Second.
     */
    private val ticketReceiptReplica: KeyedPhysicalReplica<TicketReceiptParams, String> =
        replicaClient.createKeyedReplica(
            name = "tickets receipt data",
            childName = { p -> "ticketReceipt = ${p}" },
            settings = KeyedReplicaSettings(maxCount = 2),
            childSettings = {
                ReplicaSettings(
                    staleTime = 15.minutes,
                )
            },
            fetcher = KeyedFetcher { params ->
                val id = params.id
                val orderId = params.orderId.value

                // The file name depends only on orderId, so orderId 42 gives
                // "ticket_receipt_42.pdf"; position only picks which field remembers it.
                val fileName = when (params.position) {
                    TicketReceiptParams.Position.First -> {
                        firstCurrentTicketReceipt = "ticket_receipt_${orderId}.pdf"
                        firstCurrentTicketReceipt
                    }
                    TicketReceiptParams.Position.Second -> {
                        secondCurrentTicketReceipt = "ticket_receipt_${orderId}.pdf"
                        secondCurrentTicketReceipt
                    }
                }

                // A receipt already on disk is returned without a network call.
                if (source.isFileExist(fileName, "rzd")) {
                    return@KeyedFetcher fileName
                }

                val response =
                    service.getBlankReservation(invoiceId = id.value, orderItemId = orderId)
                // The whole PDF body is read into memory before it is written.
                val stream = response.byteStream().readBytes()
                source.saveTicketReceiptToInternalCache(
                    byteArray = stream,
                    fileName = fileName,
                    folderName = "rzd"
                )

                fileName
            }
        )

    override fun getTicketDetailsReplica(): KeyedPhysicalReplica<TicketDetailsParams, TicketDetails> = ticketDetailsReplica

    /**
     * Returns a name relative to the "rzd" folder, which is the form openTicketReceipt expects.
     */
    override suspend fun getTicketReceiptFileName(params: TicketReceiptParams): String {
        // Force a refresh while no receipt file name is known
        return ticketReceiptReplica.getData(
            params,
            currentTicketReceiptsIsEmpty()
        )
    }

    override suspend fun openTicketReceipt(ticketReceipt: String) {
        source.openTicketReceipt(
            pdfName = ticketReceipt,
            folderName = "rzd"
        )
    }

    /**
     * Runs at the start of every details fetch, so the previous ticket's receipts are removed
     * before new ones are saved. Clearing both names also makes the next receipt read force a
     * refresh.
     */
    override suspend fun deleteTicketReceiptsFolder() {
        source.deleteTicketsFolder("rzd")
        firstCurrentTicketReceipt = ""
        secondCurrentTicketReceipt = ""
    }

    /**
     * Returns barcodes as (first, second). Each leg is downloaded in its own runCatching, so a
     * failing leg only leaves its bitmap null and is logged, while the other leg still runs.
     * Single tickets always yield a null second barcode.
     */
    private suspend fun getTicketBarcode(details: TicketDetails): Pair<Bitmap?, Bitmap?> {
        var firstBarCode: Bitmap? = null
        var secondBarCode: Bitmap? = null
        when (details) {
            is TicketDetails.FromTo -> {
                runCatching {
                    val response= service.getBlankReservation(
                        invoiceId = details.ticketFrom.id.value,
                        orderItemId = details.ticketFrom.orderId.value
                    )
                    val stream = response.byteStream().readBytes()
                    checkIsFileExistAndSave(
                        id = details.ticketFrom.id,
                        orderId = details.ticketFrom.orderId.value,
                        position = TicketReceiptParams.Position.First,
                        stream = stream
                    )
                    // The barcode is read from the same bytes that were just saved.
                    firstBarCode = source.getBarcodeFromPdf(byteArray = stream)
                }.onFailure {
                    Timber.e(it)
                }

                runCatching {
                    val response = service.getBlankReservation(
                        invoiceId = details.ticketTo.id.value,
                        orderItemId = details.ticketTo.orderId.value
                    )
                    val stream = response.byteStream().readBytes()
                    checkIsFileExistAndSave(
                        id = details.ticketTo.id,
                        orderId = details.ticketTo.orderId.value,
                        position = TicketReceiptParams.Position.Second,
                        stream = stream
                    )
                    secondBarCode = source.getBarcodeFromPdf(byteArray = stream)
                }.onFailure {
                    Timber.e(it)
                }
            }

            is TicketDetails.Single -> {
                runCatching {
                    val response = service.getBlankReservation(
                        invoiceId = details.id.value,
                        orderItemId = details.orderId.value
                    )
                    val stream = response.byteStream().readBytes()
                    checkIsFileExistAndSave(
                        id = details.id,
                        orderId = details.orderId.value,
                        position = TicketReceiptParams.Position.First,
                        stream =  stream
                    )
                    firstBarCode = source.getBarcodeFromPdf(byteArray = stream)
                }.onFailure {
                    Timber.e(it)
                }
            }
        }
        return firstBarCode to secondBarCode
    }

    /**
     * Records the file name for the position, then writes the bytes only if the file is absent. A
     * fresh save also stores the name in ticketReceiptReplica, so a later getTicketReceiptFileName
     * call finds cached data; when the file already exists, the replica is left untouched.
     */
    private suspend fun checkIsFileExistAndSave(
        id: InvoiceId,
        orderId: Int,
        position: TicketReceiptParams.Position,
        stream: ByteArray
    ) {
        val fileName = when (position) {
            TicketReceiptParams.Position.First -> {
                "ticket_receipt_${orderId}.pdf".also {
                    firstCurrentTicketReceipt = it
                }
            }
            TicketReceiptParams.Position.Second -> {
                "ticket_receipt_${orderId}.pdf".also {
                    secondCurrentTicketReceipt = it
                }
            }
        }

        if (source.isFileExist(fileName, "rzd")) {
            return
        }

        source.saveTicketReceiptToInternalCache(
            byteArray = stream,
            fileName = fileName,
            folderName = "rzd"
        )

        setDataToReceiptReplica(
            id = id,
            orderId = orderId,
            position = position,
            fileName = fileName
        )
    }

    private suspend fun setDataToReceiptReplica(
        id: InvoiceId,
        orderId: Int,
        position: TicketReceiptParams.Position,
        fileName: String
    ) {
        // The key is rebuilt from id, orderId and position, and must equal the params later passed
        // to getTicketReceiptFileName to hit this entry.
        ticketReceiptReplica.setData(
            TicketReceiptParams(
                id = id,
                orderId = OrderId(orderId),
                position = position
            ),
            fileName
        )
    }

    private fun currentTicketReceiptsIsEmpty(): Boolean {
        // The concatenation is empty only when both names are empty.
        return (firstCurrentTicketReceipt + secondCurrentTicketReceipt).isEmpty()
    }

    /**
     * Names of the receipt files last produced for the First and Second positions. An empty string
     * means no file is known for that position.
     */
    private var firstCurrentTicketReceipt: String = ""
    private var secondCurrentTicketReceipt: String = ""
}
