/*
 * Retrofit interface declaring the HTTP endpoints for transport cards: payment history, refill
 * checks, invoices, refills, card update and delete, plus an NFC group that reads keys, checks and
 * refills cards and records payments. Every path is relative and hangs off the shared constants
 * below, so all calls go to the base URL of the Retrofit instance that builds the proxy. The NFC
 * calls are tied together by shared values: a dashboard card id, a tag uid and an invoice id that
 * several endpoints take in turn. Each method suspends until the response body is decoded into its
 * DTO, and HTTP or parse failures surface as exceptions to the caller.
 */
package ru.renremex.gorodpay.cards.data.transportcards

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.renremex.gorodpay.cards.data.transportcards.dto.CardNfcRefillRequest
import ru.renremex.gorodpay.cards.data.transportcards.dto.CardRefillRequest
import ru.renremex.gorodpay.cards.data.transportcards.dto.CardRefillResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.CheckCardNfcResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.CheckCardResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.InvoiceResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.MifareKeyResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.PaymentHistoryResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.PaymentInfo
import ru.renremex.gorodpay.cards.data.transportcards.dto.PaymentNfcRequest
import ru.renremex.gorodpay.cards.data.transportcards.dto.PaymentNfcResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.UnwrittenPaymentResponse
import ru.renremex.gorodpay.cards.data.transportcards.dto.UpdateTransportCardRequest
import ru.renremex.gorodpay.cards.data.transportcards.dto.UpdateTransportCardResponse

/**
 * No leading slash, so Retrofit resolves these paths against the base URL's own path instead of
 * the host root.
 */
private const val ROOT = "mobile"
private const val ROOT_TRANSPORT_CARD = "$ROOT/TransportCard"
private const val ROOT_TRANSPORT_CARD_NFC = "$ROOT/TransportCardNfc"

interface TransportCardsService {

    /**
     * The filters are sent as strings; a null date is dropped from the query by Retrofit, so
     * calling with only filterCard requests unbounded history.
     */
    @GET("$ROOT_TRANSPORT_CARD/GetPaymentHistory")
    suspend fun getPaymentHistory(
        @Query("FilterCard") filterCard: String,
        @Query("FilterSinceTime") fromDate: String? = null,
        @Query("FilterUntilTime") toDate: String? = null
    ): PaymentHistoryResponse

    /**
     * This is the only endpoint that defaults to api-version 1.0; the NFC endpoints default to
     * 2.0.
     */
    @GET("$ROOT_TRANSPORT_CARD/CheckCardForRefill")
    suspend fun checkCardForRefill(
        @Query("cardId") cardId: String,
        @Query("api-version") apiVersion: String = "1.0",
    ): CheckCardResponse

    @GET("$ROOT_TRANSPORT_CARD/GetInvoice")
    suspend fun getInvoiceInfo(
        @Query("invoiceId") invoiceId: String
    ): InvoiceResponse

    /**
     * Sits outside the TransportCard prefix and takes the payment type as a path segment, whereas
     * cardNfcRefill sends it as a query parameter.
     */
    @POST("$ROOT/CardRefill/PaymentType/{paymentType}")
    suspend fun cardRefill(
        @Path("paymentType") paymentType: String,
        @Body request: CardRefillRequest
    ): CardRefillResponse

    @PUT("$ROOT_TRANSPORT_CARD/UpdateCard")
    suspend fun updateTransportCard(
        @Body request: UpdateTransportCardRequest
    ): UpdateTransportCardResponse

    /**
     * A POST that carries a list of payment requests in the body alongside the card id in the
     * query.
     */
    @POST("$ROOT_TRANSPORT_CARD_NFC/CheckCardForRefillNfc")
    suspend fun checkForRefillByNfc(
        @Query("dashboardCardId") cardId: String,
        @Query("api-version") apiVersion: String = "2.0",
        @Body request: List<PaymentNfcRequest>
    ): CheckCardNfcResponse

    /**
     * Parameter order does not matter to Retrofit; api-version still goes out as a query parameter
     * even though it follows the body.
     */
    @POST("$ROOT_TRANSPORT_CARD_NFC/CardRefill")
    suspend fun cardNfcRefill(
        @Query("paymentType") paymentType: String,
        @Body request: CardNfcRefillRequest,
        @Query("api-version") apiVersion: String = "2.0",
    ): CardRefillResponse

    /**
     * Needs both the invoice id and the tag uid, plus a single payment request as the body.
     */
    @POST("$ROOT_TRANSPORT_CARD_NFC/GetPaymentNfc")
    suspend fun getPaymentNfc(
        @Query("invoiceId") invoiceId: String,
        @Query("uid") uid: String,
        @Query("api-version") apiVersion: String = "2.0",
        @Body request: PaymentNfcRequest
    ): PaymentNfcResponse

    /**
     * The path segment is kept exactly as written because it must match the server route.
     */
    @GET("$ROOT_TRANSPORT_CARD_NFC/GetUnwritedNfcPayment")
    suspend fun getUnwrittenPayments(
        @Query("cardId") cardId: String?,
        @Query("api-version") apiVersion: String = "2.0",
    ): List<UnwrittenPaymentResponse>

    /**
     * Has no return type, so only the HTTP status matters and any response body is ignored.
     */
    @POST("$ROOT_TRANSPORT_CARD_NFC/CommitPayment")
    suspend fun commitPayment(
        @Query("invoiceId") invoiceId: String,
        @Query("api-version") apiVersion: String = "2.0"
    )

    /**
     * Sends the card id as a query parameter and no body.
     */
    @DELETE("$ROOT_TRANSPORT_CARD/DeleteCard")
    suspend fun deleteTransportCard(@Query("cardId") cardId: String)

    /**
     * The tag uid is sent under the key "uid"; the server returns a list of key entries, not a
     * single key.
     */
    @GET("$ROOT_TRANSPORT_CARD_NFC/GetMifareKey")
    suspend fun getMifareKey(
        @Query("uid") tagId: String,
        @Query("dashboardCardId") cardId: String,
        @Query("api-version") apiVersion: String = "2.0"
    ): List<MifareKeyResponse>

    /**
     * Takes the same card id and payment list as checkForRefillByNfc but returns a single
     * PaymentInfo.
     */
    @POST("$ROOT_TRANSPORT_CARD_NFC/MoveDelayPaymentToDirect")
    suspend fun moveDelayPaymentToDirect(
        @Query("dashboardCardId") cardId: String,
        @Query("api-version") apiVersion: String = "2.0",
        @Body request: List<PaymentNfcRequest>
    ): PaymentInfo
}
