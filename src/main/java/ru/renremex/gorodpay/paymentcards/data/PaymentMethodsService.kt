/*
 * Declares the Retrofit calls for payment-card endpoints: listing the user's cards, reading
 * last-payment info, creating an SBP subscription without a payment, and deleting a card by id.
 * Every call is suspending and sends an api-version query parameter that defaults to "1.0".
 * Responses are parsed into the response classes in this package.
 */
package ru.renremex.gorodpay.paymentcards.data

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.renremex.gorodpay.paymentcards.data.response.CreateSubscriptionResponse
import ru.renremex.gorodpay.paymentcards.data.response.LastPaymentInfo
import ru.renremex.gorodpay.paymentcards.data.response.PaymentMethodsResponse

internal interface PaymentMethodsService {

    @GET("$ROOT_PAYMENT_CARD/GetUserCards")
    suspend fun getPaymentMethods(@Query("api-version") apiVersion: String = "1.0"): List<PaymentMethodsResponse>

    @GET("$ROOT_PAYMENT_CARD/GetUserLastPaymentInfo")
    suspend fun getLastPaymentInfo(@Query("api-version") apiVersion: String = "1.0"): List<LastPaymentInfo>

    @POST("$ROOT_PAYMENT_CARD/CreateSbpSubscriptionWithoutPayment")
    suspend fun createSbpSubscription(@Query("api-version") apiVersion: String = "1.0"): CreateSubscriptionResponse

    /**
     * Returns nothing, so the caller only learns whether the call completed or threw.
     */
    @DELETE("$ROOT_PAYMENT_CARD/DeleteCard")
    suspend fun deletePaymentMethod(
        @Query("cardId") cardId: String,
        @Query("api-version") apiVersion: String = "1.0"
    )
}
