/*
 * Retrofit definition of the card endpoints: a dashboard GET returns the card list, and two POSTs
 * to the same RegisterCard path return registered local cards. Every query and header has a
 * default, so the repository calls getCards with no arguments. The two registration calls differ
 * only in API version and body: version 1.0 sends no body, and version 2.0 sends a card-number
 * request.
 */
@file:JvmName("CardsServiceKt")

package ru.renremex.gorodpay.cards.data.common

import android.os.Build
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.cards.data.common.dto.LocalCardRegistrationByNumberRequest
import ru.renremex.gorodpay.cards.data.common.dto.LocalCardResponse

private const val ROOT_DASHBOARD = "mobile/Dashboard"
private const val ROOT_LOCAL = "mobile/LocalCard"

interface CardsService {

    /**
     * The device headers are read from the running device; for example, on Android 14 the DeviceOs
     * header is "android: 14".
     */
    @GET("${ROOT_DASHBOARD}/GET/")
    suspend fun getCards(
        @Query("onlyCurrent") onlyCurrent: Boolean = false,
        @Query("withoutHistory") withoutHistory: Boolean = true,
        @Header("DeviceOs") deviceOs: String = "android: ${Build.VERSION.RELEASE}",
        @Header("DeviceModel") deviceModel: String = Build.MODEL,
        @Query("api-version") apiVersion: String = "2.0"
    ): CardsResponse

    @POST("$ROOT_LOCAL/RegisterCard")
    suspend fun registerLocalCards(@Query("api-version") apiVersion: String = "1.0"): List<LocalCardResponse>

    @POST("$ROOT_LOCAL/RegisterCard")
    suspend fun registerLocalCardsByNumber(
        @Query("api-version") apiVersion: String = "2.0",
        @Body request: LocalCardRegistrationByNumberRequest
    ): List<LocalCardResponse>
}
