/*
 * Declares the Retrofit endpoints for QR tickets, grouped under three relative path roots:
 * payment, ticket data and virtual card. Buying runs in steps: getTripInfo for a tid, then
 * buyTicket, which returns an invoiceId, then getInvoice with that id. Every method is suspend, so
 * Retrofit runs it as a coroutine call that returns the parsed body and throws on a non-2xx reply.
 */
package ru.renremex.gorodpay.qrcodeticket.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrTicketRequest
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrTicketResponse
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.QrTicketInvoiceResponse
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.TripInfoRequest
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.TripInfoResponse
import ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails.QrTicketDetailsResponse
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.ActiveTicketResponse
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.NspkTicketResponse
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.VirtualCardResponse

/**
 * The roots have no leading slash, so they resolve against the Retrofit base URL, including any
 * path it carries.
 */
private const val ROOT_QR_TICKETS_DATA = "mobile-qr/QrTicketsData"

private const val ROOT_QR_PAYMENT = "mobile-qr/QrPayment"

private const val ROOT_QR_VIRTUAL_CARD = "mobile-qr/QrTpsVirtualCard"

interface QrCodeTicketService {

    @POST("$ROOT_QR_PAYMENT/GetTripInfo")
    suspend fun getTripInfo(
        @Body request: TripInfoRequest
    ): TripInfoResponse

    /**
     * The payment type goes in the query string, and the ticket data and card choice go in the
     * JSON body.
     */
    @POST("$ROOT_QR_PAYMENT/BuyTicket")
    suspend fun buyTicket(
        @Query("paymentType") paymentType: String,
        @Body body: BuyQrTicketRequest
    ): BuyQrTicketResponse

    @GET("$ROOT_QR_PAYMENT/GetInvoiceStatus")
    suspend fun getInvoice(
        @Query("invoiceId") invoiceId: String
    ): QrTicketInvoiceResponse

    /**
     * Uses the same GetUserTickets path as getNspkTickets, but defaults Status to Active, has no
     * paging and parses a different response type.
     */
    @GET("$ROOT_QR_TICKETS_DATA/GetUserTickets")
    suspend fun getActiveTickets(
        @Query("QrPaymentProvider") qrProvider: String,
        @Query("Status") status: String = "Active",
    ): List<ActiveTicketResponse>

    /**
     * Page and PageSize are required. When From or To is left null, Retrofit leaves that parameter
     * out of the URL, so the date range is open on that side.
     */
    @GET("$ROOT_QR_TICKETS_DATA/GetUserTickets")
    suspend fun getNspkTickets(
        @Query("QrPaymentProvider") qrProvider: String,
        @Query("Status") status: String = "All",
        @Query("Page") page: Int,
        @Query("PageSize") pageSize: Int,
        @Query("From") fromDate: String? = null,
        @Query("To") toDate: String? = null
    ): List<NspkTicketResponse>

    @GET("$ROOT_QR_TICKETS_DATA/GetQrTicketInfo")
    suspend fun getTicketDetails(
        @Query("transactionId") transactionId: Long
    ): QrTicketDetailsResponse

    @GET("$ROOT_QR_VIRTUAL_CARD/Get")
    suspend fun getVirtualCard(): VirtualCardResponse
}
