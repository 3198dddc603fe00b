/*
 * Declares the Retrofit endpoint that registers a transport card by posting a request and
 * returning the stored card.
 */
package ru.renremex.gorodpay.addtransportcard.data

import retrofit2.http.Body
import retrofit2.http.POST

private const val ROOT = "mobile/TransportCard"

interface AddTransportCardService {

    @POST("$ROOT/RegisterCard")
    suspend fun registerCard(
        @Body request: RegisterCardRequest
    ): RegisterCardResponse
}
