/*
 * Retrofit interface for the stop-list endpoints, whose functions all suspend. It lists a card's
 * debts, queries an invoice's status, and creates a payment invoice for one ticket on a card.
 */
package ru.renremex.gorodpay.stoplist.data

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renremex.gorodpay.basestoplist.data.InvoiceResponse

internal interface StopListService {

    @GET("mobile/StopList/GetTicketPayUnit/{cardId}")
    suspend fun getDebts(
        @Path("cardId") cardId: String
    ): List<DebtResponse>

    /**
     * The reply is declared nullable, so callers must handle a missing status.
     */
    @GET("mobile/StopList/GetInvoiceInfo")
    suspend fun getInvoiceInfo(
        @Query("invoiceId") invoiceId: String
    ): InvoiceStatusResponse?


    @POST("mobile/StopList/PayTicket/{ticketId}/{cardId}")
    suspend fun getAuthDebtPayInvoice(
        @Path("ticketId") ticketId: Long,
        @Path("cardId") cardId: String,
        @Query("paymentCardId") paymentCardId: String?,
        @Query("paymentType") paymentType: String,
        @Query("allowRecurrentPayment") allowRecurrentPayment: Boolean,
        @Query("api-version") apiVersion: String = "2.0"
    ): InvoiceResponse
}
