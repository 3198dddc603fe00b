/*
 * What the sign-in stand-in knows, in memory, and the rules it answers by. Users are made by
 * registration or at their first sign-in on the login page, keyed by their phone in "+7..." form.
 * The login page (/oauth2/auth, the phone given as a parameter in place of the form) issues a
 * one-time code bound to the client, redirect URI, state, nonce and PKCE challenge it was asked
 * with. Exchanging that code (the token endpoint, or the app backend's paths, which also check the
 * state and, for anchor codes, the phone) needs the same client and redirect URI and a verifier
 * whose SHA-256 is the challenge; it opens a session that holds the tokens (the access token names
 * the user's phone, as the app's backend reads it), the user and the device it was opened from. User info and score are answered for a session's access token;
 * revoke and the logout page close sessions.
 */
package ru.renremex.gorodpay.stubs.gidserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class GidServerState {

    private data class User(val sub: String, val phone: String, val createdAt: Long, val hasPassword: Boolean)

    private data class Grant(
        val clientId: String,
        val redirectUri: String,
        val state: String?,
        val nonce: String?,
        val scope: String,
        val challenge: String?,
        val challengeMethod: String,
        val phone: String
    )

    private data class Session(
        val accessToken: String,
        val idToken: String,
        val refreshToken: String,
        val clientId: String,
        val phone: String,
        val device: Device
    )

    private data class Otp(val sid: String, val smsId: String, val password: String, val sentAt: Long)

    private val users = ConcurrentHashMap<String, User>()
    private val grants = ConcurrentHashMap<String, Grant>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val otps = ConcurrentHashMap<String, Otp>()
    private val random = SecureRandom()

    fun checkPhone(rawPhone: String?): JsonObject {
        val user = users[phone(rawPhone)]
        return JsonObject().apply {
            addProperty("success", true)
            addProperty("inactive", false)
            addProperty("tos", user != null)
            addProperty("has_password", user?.hasPassword ?: false)
            addProperty("accept_targeting", false)
            addProperty("deleted", false)
            addProperty("has_reset_password", false)
        }
    }

    /**
     * A second request before the wait is over sends nothing and tells the seconds left.
     */
    fun sendLoginOtp(params: Map<String, String>): JsonObject {
        val phone = phone(params["phone"])
        if (users[phone] == null) throw ApiError(404, "user_not_found", "no user with phone $phone")
        val now = now()
        val previous = otps[phone]
        val waitLeft = previous?.let { OTP_WAIT_SECONDS - (now - it.sentAt) } ?: 0
        val otp = if (previous != null && waitLeft > 0) previous else newOtp(phone, now)
        return JsonObject().apply {
            addProperty("status", if (otp === previous) "wait" else "sent")
            addProperty("wait_seconds", if (otp === previous) waitLeft else OTP_WAIT_SECONDS)
            addProperty("sms_id", otp.smsId)
            addProperty("otp_sid", otp.sid)
        }
    }

    fun register(params: Map<String, String>): JsonObject {
        val phone = phone(params["phone"])
        val user = User(UUID.randomUUID().toString(), phone, now(), hasPassword = false)
        if (users.putIfAbsent(phone, user) != null) throw ApiError(409, "user_exists", "phone $phone is registered")
        val otp = newOtp(phone, now())
        return JsonObject().apply {
            addProperty("id", user.sub)
            addProperty("phone", phone)
            addProperty("sms_id", otp.smsId)
            addProperty("otp_sid", otp.sid)
        }
    }

    /**
     * The login page: without a phone it shows the form that asks for one (and sends the same
     * parameters back); with one it signs that user in (making the user if new) and redirects to
     * the redirect URI with a new code and the state it was given.
     */
    fun authorize(query: Map<String, String>): Reply {
        val clientId = query["client_id"] ?: throw ApiError(400, "invalid_request", "client_id is missing")
        val redirectUri = query["redirect_uri"] ?: throw ApiError(400, "invalid_request", "redirect_uri is missing")
        if (query["response_type"] != "code") throw ApiError(400, "unsupported_response_type", "${query["response_type"]}")
        val rawPhone = query["phone"] ?: return Reply.html(loginForm(query))

        val phone = phone(rawPhone)
        users.computeIfAbsent(phone) { User(UUID.randomUUID().toString(), phone, now(), hasPassword = false) }
        val code = randomString()
        grants[code] = Grant(
            clientId = clientId,
            redirectUri = redirectUri,
            state = query["state"],
            nonce = query["nonce"],
            scope = query["scope"] ?: "",
            challenge = query["code_challenge"],
            challengeMethod = query["code_challenge_method"] ?: "plain",
            phone = phone
        )
        val redirect = StringBuilder(redirectUri)
            .append(if ('?' in redirectUri) '&' else '?')
            .append("code=").append(encode(code))
        query["state"]?.let { redirect.append("&state=").append(encode(it)) }
        return Reply.redirect(redirect.toString())
    }

    /**
     * The code is spent only by a successful exchange.
     */
    fun exchangeCode(params: Map<String, String>, device: Device, checkState: Boolean): JsonObject {
        val code = params["code"] ?: throw ApiError(400, "invalid_request", "code is missing")
        val grant = grants[code] ?: throw ApiError(400, "invalid_grant", "unknown code")
        if (params["client_id"] != grant.clientId) throw ApiError(400, "invalid_client", "client_id mismatch")
        if (params["redirect_uri"] != grant.redirectUri) throw ApiError(400, "invalid_grant", "redirect_uri mismatch")
        if (!verifierMatches(params["code_verifier"], grant)) throw ApiError(400, "invalid_grant", "code_verifier mismatch")
        if (checkState && params["state"] != grant.state) throw ApiError(400, "invalid_request", "state mismatch")
        params["phone"]?.let { if (phone(it) != grant.phone) throw ApiError(400, "invalid_grant", "phone mismatch") }
        grants.remove(code)

        val user = users.getValue(grant.phone)
        val session = Session(
            accessToken = accessToken(user, grant),
            idToken = idToken(user, grant),
            refreshToken = randomString(),
            clientId = grant.clientId,
            phone = grant.phone,
            device = device
        )
        sessions[session.accessToken] = session
        return JsonObject().apply {
            addProperty("id_token", session.idToken)
            addProperty("access_token", session.accessToken)
            addProperty("token_type", "bearer")
            addProperty("refresh_token", session.refreshToken)
            addProperty("expires_in", TOKEN_LIFETIME_SECONDS)
        }
    }

    fun userInfo(accessToken: String): JsonObject {
        val session = session(accessToken)
        val user = users.getValue(session.phone)
        return JsonObject().apply {
            addProperty("sub", user.sub)
            addProperty("phone", user.phone)
            addProperty("nickname", mask(user.phone))
            addProperty("email_confirmed", false)
            addProperty("updated_at", user.createdAt.toString())
        }
    }

    /**
     * The score starts at 100 and loses points for what does not fit the session: another device
     * than the one that signed in (50), another phone than the session's (40), no anti-fraud tag
     * (10). 70 and above is allowed, 40 and above goes to review, the rest is denied.
     */
    fun score(accessToken: String, params: Map<String, String>): JsonObject {
        val session = session(accessToken)
        val rules = mutableListOf<String>()
        val comments = mutableListOf<String>()
        var score = 100
        if (params["device_id"] != session.device.id) {
            score -= 50; rules += "new_device"; comments += "device differs from the sign-in device"
        }
        if (params["phone"]?.let { phone(it) } != session.phone) {
            score -= 40; rules += "phone_mismatch"; comments += "phone differs from the session's"
        }
        if (params["device_tag"].isNullOrEmpty()) {
            score -= 10; rules += "no_device_tag"; comments += "no anti-fraud device tag"
        }
        val action = when {
            score >= 70 -> "allow"
            score >= 40 -> "review"
            else -> "deny"
        }
        return JsonObject().apply {
            addProperty("action", action)
            addProperty("channel", session.device.type)
            add("comments", array(comments))
            addProperty("id", UUID.randomUUID().toString())
            add("queues", array(if (action == "review") listOf("manual_review") else emptyList()))
            add("rules", array(rules))
            addProperty("score", score)
            add("tags", array(listOf(if ("new_device" in rules) "new_device" else "known_device")))
        }
    }

    /**
     * Success tells whether a session of that client held the token.
     */
    fun revoke(params: Map<String, String>): JsonObject {
        val token = params["token"] ?: throw ApiError(400, "invalid_request", "token is missing")
        val removed = sessions[token]?.takeIf { it.clientId == params["client_id"] }
            ?.let { sessions.remove(token) } != null
        return JsonObject().apply { addProperty("success", removed) }
    }

    /**
     * Closes every session of the ID token it is given, then goes back to the app.
     */
    fun logout(query: Map<String, String>): Reply {
        val idToken = query["id_token_hint"].orEmpty()
        if (idToken.isNotEmpty()) sessions.values.removeIf { it.idToken == idToken }
        return query["post_logout_redirect_uri"]?.takeIf { it.isNotEmpty() }
            ?.let { Reply.redirect(it) }
            ?: Reply.html("<html><body><p>Signed out.</p></body></html>")
    }

    private fun session(accessToken: String): Session =
        sessions[accessToken] ?: throw ApiError(401, "invalid_token", "unknown or revoked token")

    private fun verifierMatches(verifier: String?, grant: Grant): Boolean {
        val challenge = grant.challenge ?: return true
        if (verifier == null) return false
        return when (grant.challengeMethod.uppercase()) {
            "PLAIN" -> verifier == challenge
            else -> base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))) == challenge
        }
    }

    /**
     * An unsigned JWT-shaped token naming the user, the client and the nonce of the request.
     */
    private fun idToken(user: User, grant: Grant): String {
        val header = JsonObject().apply { addProperty("alg", "none") }
        val claims = JsonObject().apply {
            addProperty("sub", user.sub)
            addProperty("aud", grant.clientId)
            addProperty("nonce", grant.nonce ?: "")
            addProperty("iat", now())
            addProperty("jti", randomString())
        }
        return base64Url(header.toString().toByteArray()) + "." + base64Url(claims.toString().toByteArray()) + "."
    }

    /**
     * An unsigned JWT-shaped access token naming the user and the phone it was issued for (the app's
     * backend reads the phone from it), made unique by a random id.
     */
    private fun accessToken(user: User, grant: Grant): String {
        val header = JsonObject().apply { addProperty("alg", "none") }
        val claims = JsonObject().apply {
            addProperty("sub", user.sub)
            addProperty("phone_number", user.phone)
            addProperty("client_id", grant.clientId)
            addProperty("iat", now())
            addProperty("jti", randomString())
        }
        return base64Url(header.toString().toByteArray()) + "." + base64Url(claims.toString().toByteArray()) + "."
    }

    private fun newOtp(phone: String, now: Long): Otp =
        Otp(randomString(), UUID.randomUUID().toString(), (random.nextInt(9000) + 1000).toString(), now)
            .also { otps[phone] = it }

    private fun loginForm(query: Map<String, String>): String {
        val hidden = query.entries.joinToString("") { (name, value) ->
            "<input type=\"hidden\" name=\"${html(name)}\" value=\"${html(value)}\"/>"
        }
        return "<html><body><form method=\"get\" action=\"/oauth2/auth\">$hidden" +
            "<input type=\"tel\" name=\"phone\"/><button type=\"submit\">Sign in</button></form></body></html>"
    }

    /**
     * "+7..." form: digits only, a leading 8 of an 11-digit number read as 7.
     */
    private fun phone(raw: String?): String {
        val digits = raw.orEmpty().filter { it.isDigit() }
        if (digits.isEmpty()) throw ApiError(400, "invalid_phone", "phone is missing")
        return if (digits.length == 11 && digits.startsWith('8')) "+7${digits.substring(1)}" else "+$digits"
    }

    private fun mask(phone: String): String =
        phone.mapIndexed { i, c -> if (i in 3 until phone.length - 3) '*' else c }.joinToString("")

    private fun array(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

    private fun randomString(): String = base64Url(ByteArray(24).also { random.nextBytes(it) })

    private fun base64Url(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    private fun html(value: String): String =
        value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

    private fun now(): Long = System.currentTimeMillis() / 1000L

    companion object {
        private const val OTP_WAIT_SECONDS = 60L
        private const val TOKEN_LIFETIME_SECONDS = 3600L
    }
}
