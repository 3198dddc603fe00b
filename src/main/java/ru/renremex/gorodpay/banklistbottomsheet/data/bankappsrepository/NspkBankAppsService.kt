/*
 * Declares the Retrofit call fetching the NSPK member list as JSON.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository

import retrofit2.http.GET

internal interface NspkBankAppsService {
    @GET("proxyapp/c2bmembers.json")
    suspend fun getNspkBankApps(): BankListAppResponse
}
