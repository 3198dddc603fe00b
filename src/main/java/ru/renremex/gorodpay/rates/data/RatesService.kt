/*
 * Declares the Retrofit endpoints for product purchase: reading an active product's details,
 * reading an invoice, and submitting a purchase. Every path sits under one shared root prefix, and
 * each call suspends until the response body is decoded.
 */
package ru.renremex.gorodpay.rates.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renremex.gorodpay.rates.data.dto.ActiveProductInfoResponse
import ru.renremex.gorodpay.rates.data.dto.ProductInvoiceInfoResponse
import ru.renremex.gorodpay.rates.data.dto.ProductPurchaseInfoResponse
import ru.renremex.gorodpay.rates.data.dto.TicketPurchaseRequest

private const val ROOT_PRODUCT_PURCHASE = "mobile/ProductPurchase"

interface RatesService {

    @GET("$ROOT_PRODUCT_PURCHASE/GetActiveProductInfo")
    suspend fun getActiveProductInfo(
        @Query("cardId") cardId: String,
        @Query("cardType") cardType: String,
        @Query("prepaidTicketId") prepaidTicketId: Long
    ): ActiveProductInfoResponse

    @GET("$ROOT_PRODUCT_PURCHASE/GetInvoiceInfo")
    suspend fun getInvoiceInfo(
        @Query("invoiceId") invoiceId: String
    ): ProductInvoiceInfoResponse

    /**
     * The payment type fills a path segment, so each payment type posts to its own URL;
     * api-version is sent as a query parameter and is 2.0 unless the caller passes another value.
     */
    @POST("$ROOT_PRODUCT_PURCHASE/Purchase/{paymentType}")
    suspend fun ticketPurchase(
        @Body request: TicketPurchaseRequest,
        @Path("paymentType") paymentType: String,
        @Query("api-version") apiVersion: String = "2.0"
    ): ProductPurchaseInfoResponse
}
