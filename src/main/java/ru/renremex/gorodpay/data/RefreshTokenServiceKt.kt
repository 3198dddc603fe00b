/*
 * Declares a file-private "refresh_token" grant type constant.
 *
 * Declares the token endpoint's refresh calls the authenticator makes when a request comes back
 * unauthorized: the stored refresh token is sent as form fields with the client it was issued to
 * (the app's own client, or the external client after a sign-in through the SDK), and the reply
 * carries the new token pair. The calls are blocking Call objects, because OkHttp asks the
 * authenticator on its own thread and waits for the retried request.
 */
package ru.renremex.gorodpay.data

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.renremex.gorodpay.data.dto.RefreshTokenResponse

private const val GRANT_TYPE = "refresh_token"

interface RefreshTokenService {

    @FormUrlEncoded
    @POST("identity/connect/token")
    fun refresh(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String = "mobile.client",
        @Field("client_secret") clientSecret: String = "<CLIENT_SECRET>",
        @Field("grant_type") grantType: String = GRANT_TYPE,
    ): Call<RefreshTokenResponse>

    /**
     * Tokens issued after a sign-in through the SDK belong to the external client.
     */
    @FormUrlEncoded
    @POST("identity/connect/token")
    fun refreshExternal(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String = "external.client",
        @Field("grant_type") grantType: String = GRANT_TYPE,
    ): Call<RefreshTokenResponse>
}
