/*
 * Remote calls for the phone sign-in flow: checking a phone, requesting registration or login
 * OTPs, getting an OAuth2 token, then fetching user info and a score with that token.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.objects.LoginOtpInfo
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.PhoneInfo
import ru.ralveto.sdk.objects.RegistrationOtpInfo
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

internal interface IGidApi {

    /**
     * Every call may throw IOException or JSONException, and each may also return null, so callers
     * must handle both failure paths.
     */
    @Throws(IOException::class, JSONException::class)
    fun checkPhone(params: Map<String, String>): PhoneInfo?

    @Throws(IOException::class, JSONException::class)
    fun requestRegistrationOtp(params: Map<String, String>, headers: Map<String, String>): RegistrationOtpInfo?

    @Throws(IOException::class, JSONException::class)
    fun requestLoginOtp(params: Map<String, String>, headers: Map<String, String>): LoginOtpInfo?

    @Throws(IOException::class, JSONException::class)
    fun oauth2Code(params: Map<String, String>): OpenAuthToken?

    @Throws(IOException::class, JSONException::class)
    fun requestUserInfo(token: OpenAuthToken): UserInfo

    @Throws(IOException::class, JSONException::class)
    fun requestScore(params: Map<String, String>, token: OpenAuthToken): ScoreInfo?

}
