/*
 * Retrofit contract for the solvency-check endpoints, all under one root path. Each call is a
 * suspend function that returns the parsed body.
 */
package ru.renremex.gorodpay.solvencycheck.data

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.renremex.gorodpay.basestoplist.data.InvoiceResponse

private const val ROOT = "mobile/SolvencyCheck"

internal interface SolvencyCheckService {
    /**
     * invoiceId is sent as a query parameter; toSolvencyCheckStatus maps the resulting status.
     */
    @GET("$ROOT/GetInvoiceInfo")
    suspend fun getInvoiceInfo(@Query("invoiceId") invoiceId: String): InvoiceStatusResponse

    /**
     * POST with no body. The ticket and card go in the path, and api-version is 2.0 unless a
     * caller passes another value.
     */
    @POST("$ROOT/DoSolvencyCheck/{ticketNumber}/{cardId}")
    suspend fun getSolvencyCheckInvoice(
        @Path("ticketNumber") ticketNumber: Long,
        @Path("cardId") cardId: String,
        @Query("allowRecurrentPayment") allowRecurrentPayment: Boolean,
        @Query("api-version") apiVersion: String = "2.0"
    ): InvoiceResponse

    /**
     * Returns every solvency unit for the card; an empty list is a valid result.
     */
    @GET("$ROOT/GetTicketSolvencyUnits/{cardId}")
    suspend fun getTicketSolvencyUnits(
        @Path("cardId") cardId: String
    ): List<TicketSolvencyUnitResponse>
}
