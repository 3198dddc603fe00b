/*
 * Declares the profile settings, email, account deletion and municipality endpoints as suspending
 * Retrofit calls. Each path is built from one of the three root constants below, which are joined
 * into the path at compile time.
 */
package ru.renremex.gorodpay.features.profile.data

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renremex.gorodpay.core.data.api.settings.MunicipalityResponse
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.data.api.settings.UserInfoResponse

private const val ROOT_PROFILE = "profile/UserSettings"

private const val ROOT_DASHBOARD = "mobile/Dashboard"

private const val ROOT_REGISTER = "profile/Register"

interface SettingsService {

    @GET("$ROOT_PROFILE/GetSettings")
    suspend fun getSettings(): UserInfoResponse

    /**
     * Returns the same UserInfoResponse type as getSettings, so callers receive the stored
     * settings back after the update.
     */
    @POST("$ROOT_PROFILE/UpdateSettings")
    suspend fun updateSettings(@Body request: UpdateSettingsRequest): UserInfoResponse

    /**
     * Returns Unit, so any response body from this call and the two DELETE calls below is not
     * read.
     */
    @POST("$ROOT_PROFILE/SendEmailConfirmation")
    suspend fun sendEmailConfirmation()

    @DELETE("$ROOT_PROFILE/RemoveEmail")
    suspend fun deleteEmail()

    @DELETE("$ROOT_REGISTER/DeleteMyself")
    suspend fun deleteAccount()

    @GET("$ROOT_DASHBOARD/GetMunicipalities")
    suspend fun getAllMunicipalities(): List<MunicipalityResponse>

}
