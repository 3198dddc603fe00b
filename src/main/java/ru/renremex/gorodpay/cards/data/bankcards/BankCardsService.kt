/*
 * Declares the suspend Retrofit endpoints for card discounts, card registration, invoices, card
 * updates, deletion, solvency units, ride history and prepaid tickets. Each path joins one of the
 * private root constants at the bottom with its own segment, so every call sits under one shared
 * prefix. Query parameters left null are dropped from the URL. Responses are parsed into the dto
 * classes, and the two delete calls return nothing.
 */
package ru.renremex.gorodpay.cards.data.bankcards

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renremex.gorodpay.cards.data.bankcards.dto.DiscountProgramResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.DiscountStateResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.HistoryResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.InvoiceCardResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.PrepayTicketsResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.RegisterCardResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.TicketSolvencyUnitResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.UpdateCardResponse
import ru.renremex.gorodpay.cards.data.bankcards.dto.UpdateLocalCardResponse
import ru.renremex.gorodpay.core.data.api.transport.TransportType
import ru.renremex.gorodpay.core.data.api.transportcard.UpdateCardRequest
import ru.renremex.gorodpay.core.data.api.transportcard.UpdateLocalCardRequest

interface BankCardsService {

    /**
     * cardType is optional; with its default of null the request carries only the card id.
     */
    @GET("${ROOT}/DbsProgram/GetProgramByUserCard")
    suspend fun getDiscounts(
        @Query("id") cardId: String,
        @Query("cardType") cardType: String? = null
    ): List<DiscountProgramResponse>

    @POST("${ROOT_BANK_CARD}/RegisterCard")
    suspend fun registerCard(): RegisterCardResponse

    @GET("${ROOT}/DbsProgram/GetDiscountState")
    suspend fun getDiscountState(@Query("id") id: Long): DiscountStateResponse

    @GET("${ROOT_BANK_CARD}/GetInvoiceInfo")
    suspend fun getInvoiceInfo(
        @Query("invoiceId") id: String
    ): InvoiceCardResponse

    @PUT("$ROOT_BANK_CARD/UpdateCard")
    suspend fun updateCard(@Body request: UpdateCardRequest): UpdateCardResponse

    /**
     * Unlike deleteLocalCard, this removes a card with POST and passes the card id as a path
     * segment, not as a query parameter.
     */
    @POST("${ROOT_BANK_CARD}/DeleteCard/{cardId}")
    suspend fun deleteCard(@Path("cardId") cardId: String)

    @GET(ROOT_SOLVENCY_CHECK + "/GetTicketSolvencyUnits/{cardId}")
    suspend fun getTicketSolvencyUnits(@Path("cardId") cardId: String): List<TicketSolvencyUnitResponse>

    /**
     * Page and PageSize select the slice. Filters left null are omitted. A transports list is sent
     * as one TransportsTypes pair per element. FetchTripHistoryMonths is always sent, as 0 unless
     * the caller gives a value.
     */
    @GET(ROOT + "/Dashboard/GetHistory")
    suspend fun getRidesHistory(
        @Query("CardId") cardId: String,
        @Query("cardType") cardType: String? = null,
        @Query("Page") page: Int,
        @Query("PageSize") pageSize: Int,
        @Query("WithPreflight") needFilters: Boolean,
        @Query("From") fromDate: String? = null,
        @Query("To") toDate: String? = null,
        @Query("ProductId") product: Long? = null,
        @Query("ProductKindId") productKindId: Long? = null,
        @Query("TransportsTypes") transports: List<@JvmSuppressWildcards TransportType>? = null,
        @Query("FetchTripHistoryMonths") monthForSummary: Int = 0
    ): HistoryResponse

    @GET(ROOT_PRODUCT_PURCHASE + "/GetPrepayTickets")
    suspend fun getPrepayTickets(
        @Query("CardId") cardId: String,
        @Query("CardType") cardType: String,
        @Query("api-version") apiVersion: String = "2.0"
    ): PrepayTicketsResponse

    /**
     * apiVersion comes first and has a default, so callers must pass the request by name.
     */
    @PUT(ROOT_LOCAL_CARD + "/UpdateCard")
    suspend fun updateLocalCard(
        @Query("api-version") apiVersion: String = "1.0",
        @Body request: UpdateLocalCardRequest
    ): UpdateLocalCardResponse

    @DELETE("$ROOT_LOCAL_CARD/DeleteCard")
    suspend fun deleteLocalCard(@Query("cardId") cardId: String)
}

/**
 * All endpoint paths are relative and start from this segment, so the host comes from the base URL
 * the service is built with.
 */
private const val ROOT = "mobile"

private const val ROOT_BANK_CARD = "$ROOT/Card"

private const val ROOT_PRODUCT_PURCHASE = "$ROOT/ProductPurchase"

private const val ROOT_SOLVENCY_CHECK = "$ROOT/SolvencyCheck"

private const val ROOT_LOCAL_CARD = "$ROOT/LocalCard"
