/*
 * Performs the SDK's HTTP calls and turns each reply body into a result object through the
 * factory. Every call follows one order: resolve the endpoint path with getPath, open a connection
 * with createConnection, add headers, post the body, call checkResponse, then read the stream and
 * pass it to the matching factory parser. Bodies are JSON except in the OAuth2 token call, which
 * posts form-encoded params. The score and user-info calls authenticate with an Authorization
 * header built from an OpenAuthToken. Failures surface as IOException or JSONException.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException
import java.util.Locale
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.LoginOtpInfo
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.PhoneInfo
import ru.ralveto.sdk.objects.RegistrationOtpInfo
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

open class GidApi : AbstractApi(), IGidApi {

    internal val storage: GidStorage by GidServiceLocator.inject()

    override fun baseUrl(): String {
        return config.baseUrl
    }

    @Throws(IOException::class, JSONException::class)
    override fun checkPhone(params: Map<String, String>): PhoneInfo {
        val path = getPath(GidPath.REQUEST_CHECK_PHONE)
        // Unlike the other calls, params go to createConnection itself and nothing is posted.
        val conn = createConnection(path, params)
        checkResponse(conn)
        val body = conn.inputStream.downloadBody()
        return factory.createPhoneInfo(body)
    }

    @Throws(IOException::class, JSONException::class)
    override fun requestLoginOtp(params: Map<String, String>, headers: Map<String, String>): LoginOtpInfo {
        val creds = factory.toJsonString(params)
        val path = getPath(GidPath.REQUEST_SEND_OTP_PASSWORD)
        val conn = createConnection(path)
        // Caller-supplied headers are added before post writes the JSON body.
        addHeaders(conn, headers)
        conn.post(APPLICATION_JSON, creds)
        checkResponse(conn)
        val body = conn.inputStream.downloadBody()
        return factory.createOtpInfo(body)
    }

    @Throws(IOException::class, JSONException::class)
    override fun requestRegistrationOtp(params: Map<String, String>, headers: Map<String, String>): RegistrationOtpInfo {
        val creds = factory.toJsonString(params)
        val path = getPath(GidPath.REQUEST_REGISTER)
        val conn = createConnection(path)
        addHeaders(conn, headers)
        conn.post(APPLICATION_JSON, creds)
        checkResponse(conn)
        val body = conn.inputStream.downloadBody()
        return factory.createRegisterInfo(body)
    }

    @Throws(IOException::class, JSONException::class)
    override fun oauth2Code(params: Map<String, String>): OpenAuthToken {
        // The token endpoint takes form-encoded params, so this uses toFormString and
        // APPLICATION_FORM, and it adds no headers.
        val creds = factory.toFormString(params)
        val path = getPath(GidPath.REQUEST_OAUTH2_TOKEN)
        val conn = createConnection(path)
        conn.post(APPLICATION_FORM, creds)
        checkResponse(conn)
        val body = conn.inputStream.downloadBody()
        return factory.createOpenAuthToken(body)
    }

    @Throws(IOException::class, JSONException::class)
    override fun requestScore(params: Map<String, String>, token: OpenAuthToken): ScoreInfo {
        val creds = factory.toJsonString(params)
        val path = getPath(GidPath.REQUEST_SCORE)
        val conn = createConnection(path)
        addHeaders(conn, createAuthenticatedHeaders(token))
        conn.post(APPLICATION_JSON, creds)
        checkResponse(conn)
        val body = conn.inputStream.downloadBody()
        return factory.createScoreInfo(body)
    }

    @Throws(IOException::class, JSONException::class)
    override fun requestUserInfo(token: OpenAuthToken): UserInfo {
        val path = getPath(GidPath.REQUEST_USER_INFO)
        // Sent as a GET with no params; the only request data is the Authorization header.
        val conn = createConnection(path, useGet = true)
        addHeaders(conn, createAuthenticatedHeaders(token))
        checkResponse(conn)
        val body = conn.inputStream.downloadBody()
        return factory.createUserInfo(body)
    }

    protected fun createAuthenticatedHeaders(token: OpenAuthToken): MutableMap<String, String> {
        // Example: tokenType "bearer" and accessToken "abc" give the header value "Bearer abc".
        return mutableMapOf(HEADER_AUTHORIZATION to "${getTokenType(token)} ${token.accessToken}")
    }

    // Token type with its first letter in title case, e.g. "bearer" -> "Bearer".
    protected fun getTokenType(token: OpenAuthToken): String {
        var tokenType = token.tokenType
        // An empty type is returned unchanged, which leaves a header value that starts with a
        // space.
        if (!tokenType.isEmpty()) {
            tokenType = StringBuilder().append(
                if (tokenType[0].isLowerCase())
                    tokenType[0].titlecase(Locale.getDefault())
                else
                    tokenType[0].toString()
            ).append(tokenType.substring(1)).toString()
        }
        return tokenType
    }

    // Paths come from string resources and fall back to the defaults when blank.
    private fun getPath(path: GidPath): String {
        // Because this when is an expression with no else, it must cover every GidPath value, so a
        // new endpoint needs a branch here.
        return when (path) {
            GidPath.REQUEST_CHECK_PHONE ->
                context.getString(R.string.gid_api_check_phone_path).ifBlank { REQUEST_CHECK_PHONE_DEFAULT }
            GidPath.REQUEST_SEND_OTP_PASSWORD ->
                context.getString(R.string.gid_api_send_otp_password_path).ifBlank { REQUEST_SEND_OTP_PASSWORD_DEFAULT }
            GidPath.REQUEST_REGISTER ->
                context.getString(R.string.gid_api_register_path).ifBlank { REQUEST_REGISTER_DEFAULT }
            GidPath.REQUEST_SCORE ->
                context.getString(R.string.gid_api_score_path).ifBlank { REQUEST_SCORE_DEFAULT }
            GidPath.REQUEST_OAUTH2_TOKEN ->
                context.getString(R.string.gid_api_oauth2_token_path).ifBlank { REQUEST_OAUTH2_TOKEN_DEFAULT }
            GidPath.REQUEST_USER_INFO ->
                context.getString(R.string.gid_api_user_info_path).ifBlank { REQUEST_USER_INFO_DEFAULT }
        }
    }

    companion object {
        /**
         * API_VERSION is inlined into the four versioned defaults, e.g.
         * "/api/v0.3/sdk/actions/check_phone/", while the token and user-info paths carry no such
         * version.
         */
        protected const val API_VERSION = "v0.3"
        protected const val REQUEST_CHECK_PHONE_DEFAULT = "/api/$API_VERSION/sdk/actions/check_phone/"
        protected const val REQUEST_REGISTER_DEFAULT = "/api/$API_VERSION/sdk/accounts/register/"
        protected const val REQUEST_SCORE_DEFAULT = "/api/$API_VERSION/sdk/users/score/"
        protected const val REQUEST_SEND_OTP_PASSWORD_DEFAULT = "/api/$API_VERSION/sdk/actions/send_otp_password/"
        protected const val REQUEST_OAUTH2_TOKEN_DEFAULT = "/oauth2/token"
        protected const val REQUEST_USER_INFO_DEFAULT = "/api/v1/userinfo"

        /**
         * Public, unlike the path defaults, so code outside this class can use these header names.
         */
        const val HEADER_AUTHORIZATION = "Authorization"
        const val X_GID_DEVICE_ID = "x-gid-device-id"
        const val X_GID_DEVICE_TYPE = "x-gid-device-type"
        const val X_GID_NONCE = "x-gid-nonce"
        const val X_GID_TS = "x-gid-ts"
        const val X_GID_HASH = "x-gid-hash"
    }
}
