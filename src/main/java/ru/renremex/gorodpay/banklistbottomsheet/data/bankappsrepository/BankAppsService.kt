/*
 * Declares the own backend Retrofit call that returns the bank list, sending api-version 2.0 by
 * default.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository

import retrofit2.http.GET
import retrofit2.http.Query

private const val ROOT = "mobile/AppSettings"

internal interface BankAppsService {
    @GET("$ROOT/SbpNspkBankInfo")
    suspend fun getBankApps(@Query("api-version") apiVersion: String = "2.0"): BankListAppResponse
}
