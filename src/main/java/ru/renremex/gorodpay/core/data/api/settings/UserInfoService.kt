/*
 * Retrofit API for the user's settings under profile/UserSettings; reads and updates both answer
 * with the full profile.
 */
package ru.renremex.gorodpay.core.data.api.settings

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

private const val ROOT_PROFILE = "profile/UserSettings"

interface UserInfoService {

    @GET("$ROOT_PROFILE/GetSettings")
    suspend fun getUserInfo(): UserInfoResponse

    @POST("$ROOT_PROFILE/UpdateSettings")
    suspend fun updateSettings(
        @Body request: UpdateSettingsRequest
    ): UserInfoResponse
}
