/*
 * Declares the Retrofit endpoints for receipts. One set serves single ride tickets and the other
 * serves travel-card product purchases, each with an info call plus receipt image and QR image
 * calls. Info calls are parsed into ReceiptInfoResponse, while image calls return the raw
 * ResponseBody for ReceiptSource to read.
 */
package ru.renremex.gorodpay.receipt.data

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Root for the ride-ticket endpoints.
 */
private const val ROOT_RIDE = "mobile/Ticket"
/**
 * Root for the travel-card purchase endpoints.
 */
private const val ROOT_TRAVEL_CARD = "mobile/ProductPurchase"

interface ReceiptService {
    /**
     * Both ids go into the path, and the card type is sent as a query parameter.
     */
    @GET("$ROOT_RIDE/GetTicketInfo/{cardId}/{ticketId}")
    suspend fun getReceiptInfo(
        @Path("cardId") cardId: String,
        @Path("ticketId") ticketId: Long,
        @Query("cardType") cardType: String
    ): ReceiptInfoResponse

    @GET("$ROOT_RIDE/GetTicketImage/{cardId}/{ticketId}")
    suspend fun getReceiptImage(
        @Path("cardId") cardId: String,
        @Path("ticketId") ticketId: Long,
        @Query("cardType") cardType: String
    ): ResponseBody

    @GET("$ROOT_RIDE/GetTicketQrImage/{cardId}/{ticketId}")
    suspend fun getReceiptQrImage(
        @Path("cardId") cardId: String,
        @Path("ticketId") ticketId: Long,
        @Query("cardType") cardType: String
    ): ResponseBody

    /**
     * Unlike its sibling calls, this one passes cardId and prepaidTicketId as query parameters
     * rather than in the path.
     */
    @GET("$ROOT_TRAVEL_CARD/GetFiscalProductInfo")
    suspend fun getReceiptTravelCardInfo(
        @Query("cardId") cardId: String,
        @Query("prepaidTicketId") prepaidTicketId: Long,
        @Query("cardType") cardType: String
    ): ReceiptInfoResponse

    @GET("$ROOT_TRAVEL_CARD/GetProductImage/{cardId}/{prepaidTicketId}")
    suspend fun getReceiptTravelCardImage(
        @Path("cardId") cardId: String,
        @Path("prepaidTicketId") prepaidTicketId: Long,
        @Query("cardType") cardType: String
    ): ResponseBody

    @GET("$ROOT_TRAVEL_CARD/GetProductQrImage/{cardId}/{prepaidTicketId}")
    suspend fun getReceiptTravelCardQrImage(
        @Path("cardId") cardId: String,
        @Path("prepaidTicketId") prepaidTicketId: Long,
        @Query("cardType") cardType: String
    ): ResponseBody
}
