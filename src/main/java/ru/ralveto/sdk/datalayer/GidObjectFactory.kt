/*
 * Turns JSON response bodies into SDK objects and turns maps into request bodies. Every create
 * method parses the whole string into a JSONObject and reads fields through the private extension
 * helpers at the end: string, int_, boolean_, long_ and stringList throw JSONException when a key
 * is absent or has the wrong type, while safeString and safeBoolean fall back to an empty string
 * or false. createOAuth2Info differs in reading its values from the query of a redirect URI held
 * in the JSON.
 */
package ru.ralveto.sdk.datalayer

import android.net.Uri

import java.net.URLEncoder

import org.json.JSONObject

import ru.ralveto.sdk.objects.LoginOtpInfo
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.PhoneInfo
import ru.ralveto.sdk.objects.RegistrationOtpInfo
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

/**
 * Фабрика для создания объектов SDK. Именно фабрика занимается разбором входящих Json.
 */
internal class GidObjectFactory {

    /**
     * Holds the JSON keys and query parameter names used below; each constant's name equals its
     * value.
     */
    private companion object Fields {
        const val status = "status"
        const val wait_seconds = "wait_seconds"
        const val sms_id = "sms_id"
        const val otp_sid = "otp_sid"
        const val id_token = "id_token"
        const val access_token = "access_token"
        const val token_type = "token_type"
        const val refresh_token = "refresh_token"
        const val expires_in = "expires_in"
        const val action = "action"
        const val channel = "channel"
        const val comments = "comments"
        const val id = "id"
        const val score = "score"
        const val queues = "queues"
        const val rules = "rules"
        const val tags = "tags"
        const val city = "city"
        const val birthdate = "birthdate"
        const val updated_at = "updated_at"
        const val email_confirmed = "email_confirmed"
        const val sub = "sub"
        const val first_name = "first_name"
        const val last_name = "last_name"
        const val nickname = "nickname"
        const val phone = "phone"
        const val email = "email"
        const val gender = "gender"
        const val age = "age"
        const val deleted = "deleted"
        const val tos = "tos"
        const val has_password = "has_password"
        const val inactive = "inactive"
        const val lite = "lite"
        const val confirmed = "confirmed"
        const val has_reset_password = "has_reset_password"
        const val redirect_to = "redirect_to"
        const val accept_targeting = "accept_targeting"

        const val redirect_uri = "redirect_uri"
        const val client_id = "client_id"
        const val state = "state"
        const val nonce = "nonce"

        const val code = "code"
        const val error_code = "error_code"

        const val restore_password_window = "restore_password_window"
        const val success = "success"
    }

    /**
     * All seven flags are required, so one missing key makes the whole call throw.
     */
    fun createPhoneInfo(string: String) : PhoneInfo {
        val json = JSONObject(string)
        return PhoneInfo(
            success = json.boolean_(success),
            inactive = json.boolean_(inactive),
            tos = json.boolean_(tos),
            has_password = json.boolean_(has_password),
            accept_targeting = json.boolean_(accept_targeting),
            deleted = json.boolean_(deleted),
            has_reset_password = json.boolean_(has_reset_password)
        )
    }

    fun createOtpInfo(string: String) : LoginOtpInfo {
        val json = JSONObject(string)
        return LoginOtpInfo(
            status = json.string(status),
            waitSeconds = json.int_(wait_seconds),
            smsId = json.string(sms_id),
            otpSid = json.string(otp_sid)
        )
    }

    fun createRegisterInfo(string: String) : RegistrationOtpInfo {
        val json = JSONObject(string)
        return RegistrationOtpInfo(
            registeredId = json.string(id),
            phone = json.string(phone),
            smsId = json.string(sms_id),
            otpSid = json.string(otp_sid)
        )
    }

    /**
     * Only refresh_token may be absent, in which case it becomes an empty string; the other fields
     * are required.
     */
    fun createOpenAuthToken(string: String) : OpenAuthToken {
        val json = JSONObject(string)
        return OpenAuthToken(
            idToken = json.string(id_token),
            accessToken = json.string(access_token),
            tokenType = json.string(token_type),
            refreshToken = json.safeString(refresh_token),
            expiresIn = json.long_(expires_in)
        )
    }

    /**
     * The four list fields must be JSON arrays and are copied element by element as strings.
     */
    fun createScoreInfo(string: String) : ScoreInfo {
        val json = JSONObject(string)
        return ScoreInfo(
            action = json.string(action),
            channel = json.string(channel),
            comments = json.stringList(comments),
            id = json.string(id),
            queues = json.stringList(queues),
            rules = json.stringList(rules),
            score = json.int_(score),
            tags = json.stringList(tags)
        )
    }

    fun createOAuth2Info(string: String) : OAuth2Info {
        val json = JSONObject(string)
        val uri = Uri.parse(json.string(redirect_to))
        val errorCode = uri.getQueryParameter(error_code)
        if (errorCode != null) {
            throw IllegalStateException("$error_code=$errorCode")
        }
        return OAuth2Info(
            code = uri.getQueryParameter(code)!!,
            state = uri.getQueryParameter(state)!!
        )
    }

    /**
     * Only sub is required; every other field falls back to an empty string or false.
     */
    fun createUserInfo(string: String) : UserInfo {
        val json = JSONObject(string)
        return UserInfo(
            sub = json.string(sub),
            firstName = json.safeString(first_name),
            lastName = json.safeString(last_name),
            nickname = json.safeString(nickname),
            phone = json.safeString(phone),
            email = json.safeString(email),
            gender = json.safeString(gender),
            city = json.safeString(city),
            birthdate = json.safeString(birthdate),
            age = json.safeString(age),
            email_confirmed = json.safeBoolean(email_confirmed),
            updatedAt = json.safeString(updated_at)
        )
    }

    /**
     * Every value is stored as its toString text, so {a=1, b=null} becomes {"a":"1","b":"null"}.
     */
    fun toJsonString(map: Map<String, Any?>) =
        JSONObject().apply {
            map.forEach {
                put(it.key, it.value.toString())
            }
        }.toString()

    /**
     * Joins key=value pairs with ampersands in map iteration order, URL-encoding each value, so
     * {a=1, b=x y} gives "a=1&b=x+y" and an empty map gives an empty string.
     */
    fun toFormString(map: Map<String, Any?>): String {
        var result = ""
        map.forEach {
            if (result.isNotEmpty()) {
                result += "&"
            }
            result += "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}"
        }
        return result
    }

    //region расширения специально для Json
    private fun JSONObject.stringList(key: String) : List<String>  =
        mutableListOf<String>().apply {
            // Throws when the key is missing or not an array; each element is read with getString.
            with(getJSONArray(key)) {
                for (i in 0 until length()) {
                    add(getString(i))
                }
            }
        }

    private fun JSONObject.int_(key: String) : Int = getInt(key)

    private fun JSONObject.boolean_(key: String) : Boolean = getBoolean(key)

    private fun JSONObject.string(key: String)  = getString(key)

    private fun JSONObject.long_(key: String) : Long = getLong(key)

    /**
     * A missing key yields an empty string instead of an exception.
     */
    private fun JSONObject.safeString(key: String) = optString(key)

    /**
     * A missing key yields false.
     */
    private fun JSONObject.safeBoolean(key: String) = optBoolean(key)
    //endregion
}
