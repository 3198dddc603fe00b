/*
 * Gets tokens from the identity server in three ways. Two are form-encoded POSTs to the same token
 * endpoint: a user login with the password grant, and a device login with client credentials and
 * the device scope. The third exchanges an external access token for the app's own token pair.
 * Default arguments supply the client fields and grant, so callers normally pass only the
 * credentials or the token.
 */
package ru.renremex.gorodpay.authorization.data.opedid

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import ru.renremex.gorodpay.authorization.data.opedid.dto.GidLoginResponse
import ru.renremex.gorodpay.authorization.data.opedid.dto.LoginResponse

private const val DEVICE_CLIENT_ID = "mobile.device"

private const val DEVICE_CLIENT_SECRET = "<DEVICE_CLIENT_SECRET>"

private const val DEVICE_GRANT_TYPE = "client_credentials"

private const val DEVICE_SCOPE = "device-api"

private const val GRANT_TYPE = "password"

interface OpenIdService {

   /**
    * Sends the user's name and password as form fields along with the client fields; the response
    * needs an access token, but its refresh token may be absent.
    */
   @FormUrlEncoded
   @POST("identity/connect/token")
   suspend fun login(
      @Field("username") username: String,
      @Field("password") password: String,
      @Field("client_id") clientId: String = "mobile.client",
      @Field("client_secret") clientSecret: String = "<CLIENT_SECRET>",
      @Field("grant_type") grantType: String = GRANT_TYPE,
   ): LoginResponse

   /**
    * Sends no user fields, so this login identifies only the device; all four fields default to
    * the constants above.
    */
   @FormUrlEncoded
   @POST("identity/connect/token")
   suspend fun deviceAuth(
      @Field("client_id") clientId: String = DEVICE_CLIENT_ID,
      @Field("client_secret") clientSecret: String = DEVICE_CLIENT_SECRET,
      @Field("grant_type") grantType: String = DEVICE_GRANT_TYPE,
      @Field("scope") scope: String = DEVICE_SCOPE,
   ): LoginResponse

   /**
    * Not form-encoded: the external token travels only in the Access-Token header, and the reply
    * is parsed with camelCase keys.
    */
   @POST("identity/ExternalGid/AuthUser")
   suspend fun loginWithGid(@Header("Access-Token") accessToken: String): GidLoginResponse
}
