/*
 * Handles 401 and 403 responses by exchanging the stored refresh token for new tokens. It saves
 * the tokens and the customer id in AppStateSource and returns the failed request with a fresh
 * Bearer header for OkHttp to retry.
 */
package ru.renremex.gorodpay.data

import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.renremex.gorodpay.core.domain.error.UnknownApiException
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.utils.stringutils.getCustomerId

class RefreshTokenAuthenticator @Inject constructor(
    private val appStateSource: AppStateSource,
    private val refreshTokenService: RefreshTokenService,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? =
        synchronized(this@RefreshTokenAuthenticator) {

            val code = response.code

            when (code) {
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN,
                -> if (isRefusedAfterRefresh(response)) null else processAccessTokenExpired(response, code)

                else -> null
            }
        }

    /**
     * True when this request was already retried with the stored token and that token was refused
     * too, so no further refresh is made. A retry whose token another call has replaced since is
     * still refreshed, as concurrent calls refresh in turn.
     */
    private fun isRefusedAfterRefresh(response: Response): Boolean =
        response.priorResponse?.code.let {
            it == HttpURLConnection.HTTP_UNAUTHORIZED || it == HttpURLConnection.HTTP_FORBIDDEN
        } && response.request.header("Authorization") == "Bearer %s".format(appStateSource.accessToken)

    private fun processAccessTokenExpired(response: Response, code: Int): Request? {
        // With no stored refresh token the result is null, so the failed response goes back to the
        // caller.
        return appStateSource.refreshToken?.let { refreshToken ->
            updateTokens(refreshToken, response, code)
        }
    }


    private fun updateTokens(refreshToken: String, response: Response, code: Int): Request? {
        // The refresh call runs synchronously through execute on the calling thread; external
        // clients use the separate refresh endpoint.
        val refreshTokenResponse = if (appStateSource.isExternalClient) {
            refreshTokenService.refreshExternal(refreshToken).execute()
        } else {
            refreshTokenService.refresh(refreshToken).execute()
        }

        if (!refreshTokenResponse.isSuccessful)
            return null

        // A successful reply without a body throws, carrying the original 401 or 403 code.
        val body = refreshTokenResponse.body() ?: throw UnknownApiException(code)

        val accessToken = body.accessToken
        appStateSource.refreshToken = body.refreshToken
        appStateSource.accessToken = accessToken
        appStateSource.customerId = getCustomerId(accessToken)

        // The old Authorization header is removed first so only one remains; for example, token
        // "abc" becomes "Bearer abc".
        return response.request
            .newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", "Bearer %s".format(accessToken))
            .build()
    }

}
