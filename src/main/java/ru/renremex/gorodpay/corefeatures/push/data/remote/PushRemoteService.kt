/*
 * Declares the suspending POST calls under mobile/Push that register, unregister and swap a device
 * push token. None of them returns a value to the caller.
 */
package ru.renremex.gorodpay.corefeatures.push.data.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

private const val ROOT = "mobile/Push"

interface PushRemoteService {

    /**
     * Registration sends its values as URL query parameters rather than a body, and the version is
     * filled in unless a caller passes one.
     */
    @POST("$ROOT/RegisterPushNotificationToken")
    suspend fun registerPushToken(
        @Query("registrationToken") token: String,
        @Query("mobilePlatform") platform: String,
        @Query("version") version: String = "10.1.0"
    )

    @POST("$ROOT/UnRegisterPushNotificationToken")
    suspend fun unregisterPushToken(@Body token: UnregisterPushTokenRequest)

    @POST("$ROOT/SwitchSilentPushNotificationToken")
    suspend fun refreshPushToken(@Body token: RefreshPushTokenRequest)
}
