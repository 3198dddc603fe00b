/*
 * Declares the Retrofit suspend endpoint that fetches ride info for a card and ticket number.
 */
package ru.renremex.gorodpay.ridedetails.data

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

private const val ROOT = "mobile/Ticket"

internal interface RideDetailsService {
    /**
     * For example, cardId "A", ticketNumber 5 and cardType "X" request
     * mobile/Ticket/GetRideInfo/A/5?cardType=X.
     */
    @GET("$ROOT/GetRideInfo/{cardId}/{ticketNumber}")
    suspend fun getRideInfo(
        @Path("cardId") cardId: String,
        @Path("ticketNumber") ticketNumber: Long,
        @Query("cardType") cardType: String
    ): RideInfoResponse
}
