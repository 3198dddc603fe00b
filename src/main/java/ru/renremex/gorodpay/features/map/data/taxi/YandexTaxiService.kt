/*
 * Declares the Retrofit GET taxi_info call; callers supply only the points, as clid, lang and
 * class have defaults.
 */
package ru.renremex.gorodpay.features.map.data.taxi

import retrofit2.http.GET
import retrofit2.http.Query

import ru.renremex.gorodpay.features.map.data.taxi.dto.YandexTaxiResponse

/**
 * Keeps generic parameter types free of Java wildcards for Retrofit.
 */
@JvmSuppressWildcards
interface YandexTaxiService {

    companion object {
        private const val YANDEX_CLIENT_ID = "YANDEX_CLIENT_ID_PLACEHOLDER"
    }

    @GET("taxi_info")
    suspend fun getTaxiInfo(
        @Query("rll") points: String,
        @Query("clid") clid: String = YANDEX_CLIENT_ID,
        @Query("lang") locale: String = "ru",
        @Query("class") taxiClass: String = "econom"
    ): YandexTaxiResponse
}
