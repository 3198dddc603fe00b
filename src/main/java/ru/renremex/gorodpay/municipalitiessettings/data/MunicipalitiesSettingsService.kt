/*
 * Declares the Retrofit endpoints for the combined municipality settings and for the
 * per-municipality QR code and RZD options. Each method suspends and returns its Moshi-parsed
 * response type.
 */
package ru.renremex.gorodpay.municipalitiessettings.data

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renremex.gorodpay.municipalitiessettings.data.response.MunicipalitiesSettingsResponse
import ru.renremex.gorodpay.municipalitiessettings.data.response.QrCodeMunicipalitiesSettingsResponse
import ru.renremex.gorodpay.municipalitiessettings.data.response.RzdMunicipalitiesSettingsResponse

interface MunicipalitiesSettingsService {

    /**
     * Sends api-version 2.0 and isTest=false unless the caller overrides them, and returns
     * transport cards together with municipalities in a single response.
     */
    @GET("mobile/AppSettings/MunicipalitiesAndTransportCardSettings")
    suspend fun getMunicipalitiesSettings(
        @Query("api-version") apiVersion: String = "2.0",
        @Query("isTest") isTest: Boolean = false
    ): MunicipalitiesSettingsResponse

    /**
     * The municipality id is placed into the URL path, and the request sends api-version 1.0 by
     * default.
     */
    @GET("mobile-qr/AppSettings/GetOptions/{municipalityId}")
    suspend fun getQrCodeMunicipalitiesSettings(
        @Path("municipalityId") municipalityId: Long?,
        @Query("api-version") apiVersion: String = "1.0",
    ): QrCodeMunicipalitiesSettingsResponse

    /**
     * Mirrors the QR code endpoint under the mobile-rzd root, with the same path and version
     * rules.
     */
    @GET("mobile-rzd/AppSettings/GetOptions/{municipalityId}")
    suspend fun getRzdMunicipalitiesSettings(
        @Path("municipalityId") municipalityId: Long?,
        @Query("api-version") apiVersion: String = "1.0",
    ): RzdMunicipalitiesSettingsResponse
}
