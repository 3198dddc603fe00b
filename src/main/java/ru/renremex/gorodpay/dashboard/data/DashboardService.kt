/*
 * Declares the Retrofit endpoints the dashboard calls: user context, card ordering, partnership
 * session, profile settings and virtual-card authentication. Paths are built from the constants
 * below. All calls are suspend functions, so they must run in a coroutine and raise an exception
 * when a request fails.
 */
package ru.renremex.gorodpay.dashboard.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.renremex.gorodpay.core.data.api.dashboard.UserContextResponse
import ru.renremex.gorodpay.core.data.api.settings.UserInfoResponse

private const val ROOT = "mobile"
private const val ROOT_CONTEXT = "$ROOT/UserContext"
/**
 * Unlike the other roots, this one is not placed under the mobile prefix.
 */
private const val ROOT_PROFILE = "profile/UserSettings"
private const val ROOT_PARTNERSHIP = "$ROOT/PartnershipNetwork"
private const val ROOT_VIRTUAL_CARD = "$ROOT/VirtualCard"

interface DashboardService {
    @GET("$ROOT_CONTEXT/GetUserContext")
    suspend fun getUserContext(
        @Query("api-version") apiVersion: String = "2.0"
    ): UserContextResponse

    /**
     * Sends each card with its new position, and no response body is read.
     */
    @PUT("$ROOT/Dashboard/SortCards")
    suspend fun sortCards(
        @Body request: List<SortedCardRequest>
    )

    @POST("$ROOT_PARTNERSHIP/CreateSessionOrRegisterClient")
    suspend fun createSessionOrRegisterClient(): String

    @GET("$ROOT_PROFILE/GetSettings")
    suspend fun getSettings(): UserInfoResponse

    @POST("$ROOT_VIRTUAL_CARD/Authenticate")
    suspend fun authenticate(): VirtualCardAuthenticateResponse
}
