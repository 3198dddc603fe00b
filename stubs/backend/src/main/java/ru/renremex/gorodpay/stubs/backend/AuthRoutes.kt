/*
 * Stand-in backend: sign-in and registration (OpenIdService, AuthorizationService,
 * ChangePasswordService and the account deletion of SettingsService). The token endpoint takes the
 * form grants the app sends: password (phone and password), client_credentials (the device token
 * the OTP calls carry) and refresh_token; a wrong password answers the OAuth error body the login
 * screen looks for, and the third wrong one in a row starts a cooldown that the sign-in answers
 * with the seconds left (NoUntil). A phone registers by a code sent to it (kept in the outbox, not
 * really sent), then a password; the same code flow resets the password by SMS or by the
 * account's e-mail.
 */
package ru.renremex.gorodpay.stubs.backend

import java.nio.charset.StandardCharsets
import java.util.Base64

internal fun Router.authRoutes() {

    post("identity/connect/token") { call ->
        val form = call.form()
        val store = call.store
        when (form["grant_type"]) {
            "password" -> {
                val account = store.accounts[phoneOf(form["username"])]
                account?.loginBlockedUntil?.let { until -> if (store.now() < until) throw loginCooldown(store, until) }
                if (account == null || account.password == null || account.password != form["password"]) {
                    if (account != null && ++account.failedLogins >= LOGIN_ATTEMPTS) {
                        account.failedLogins = 0
                        account.loginBlockedUntil = store.now().plusSeconds(LOGIN_COOLDOWN_SECONDS)
                        throw loginCooldown(store, account.loginBlockedUntil!!)
                    }
                    throw ApiError(400, obj("error" to "invalid_grant", "error_description" to "invalid credentials"))
                }
                account.failedLogins = 0
                tokens(store.issue(account, form["client_id"] ?: "mobile.client"))
            }
            "client_credentials" -> tokens(store.issue(null, form["client_id"] ?: "mobile.device"))
            "refresh_token" -> {
                val session = store.refreshTokens.remove(form["refresh_token"])
                    ?.takeIf { java.time.Duration.between(it.issuedAt, store.now()).seconds < Store.REFRESH_TOKEN_SECONDS }
                    ?: throw ApiError(400, obj("error" to "invalid_grant", "error_description" to "invalid refresh token"))
                val account = session.account
                if (account != null && store.accounts[account.phone] !== account) {
                    throw ApiError(400, obj("error" to "invalid_grant", "error_description" to "account deleted"))
                }
                store.sessions.remove(session.token)
                tokens(store.issue(account, form["client_id"] ?: session.clientId))
            }
            else -> throw ApiError(400, obj("error" to "unsupported_grant_type"))
        }
    }

    post("identity/ExternalGid/AuthUser") { call ->
        // The sign-in provider's token names the phone: a JWT-like payload with a phone claim, or the digits.
        val token = call.header("Access-Token")?.trim().orEmpty()
        val phone = externalPhone(token) ?: throw ApiError(401)
        val store = call.store
        val account = store.accounts.getOrPut(phone) {
            Account(store.uuid(), phone).also { store.notify(it, "Добро пожаловать", "Вы вошли через внешний аккаунт.", "Info") }
        }
        val (access, refresh) = store.issue(account, "external.client")
        obj("accessToken" to access, "refreshToken" to refresh)
    }

    post("profile/Register/SendPreRegisterData") { call ->
        requireAnyToken(call)
        val body = call.jobj()
        val phone = phoneOf(body.str("phoneNumber") ?: body.str("userPhone")) ?: throw ApiError(400, obj("error" to "phoneNumber"))
        call.store.preRegistrations[phone] = body
        Unit
    }

    post("profile/Register/SendOtpCode") { call ->
        requireAnyToken(call)
        val parts = call.parts()
        val phone = phoneOf(parts["PhoneNumber"]) ?: throw ApiError(400, obj("error" to "PhoneNumber"))
        val reason = parts["OtpCodeReason"]?.trim('"', ' ') ?: "Registration"
        val provider = parts["OtpProviderType"]?.trim('"', ' ') ?: "Sms"
        val store = call.store
        val account = store.accounts[phone]
        when (reason) {
            "Registration" -> {
                if (account != null) {
                    obj("exist" to true, "existType" to true, "maskedContactInfo" to account.email?.let(::maskEmail))
                } else {
                    store.sendCode(phone, reason, "Sms", phone)
                    obj("exist" to false)
                }
            }
            "ResetPassword", "DeleteAccount" -> {
                account ?: throw business("UserNotFoundException", "Пользователь с таким номером не найден")
                if (provider.equals("Email", true)) {
                    val email = account.email ?: throw business("EmailNotFoundException", "К аккаунту не привязана почта")
                    store.sendCode(phone, reason, provider, email)
                    obj("exist" to true, "existType" to true, "maskedContactInfo" to maskEmail(email))
                } else {
                    store.sendCode(phone, reason, provider, phone)
                    obj("exist" to true, "existType" to true, "maskedContactInfo" to maskPhone(phone))
                }
            }
            else -> throw ApiError(400, obj("error" to "OtpCodeReason"))
        }
    }

    get("profile/Register/CheckOtpCode") { call ->
        val phone = phoneOf(call.q("PhoneNumber")) ?: throw ApiError(400, obj("error" to "PhoneNumber"))
        call.store.checkCode(phone, call.q("OtpCodeReason") ?: "Registration", call.q("OtpCode"))
        Unit
    }

    post("profile/Register/RegisterUser") { call ->
        val body = call.jobj()
        val store = call.store
        val phone = phoneOf(body.str("phoneNumber")) ?: throw ApiError(400, obj("error" to "phoneNumber"))
        if (store.accounts.containsKey(phone)) throw business("EntityAlreadyExistsException", "Пользователь уже зарегистрирован")
        verifiedCode(store, phone, "Registration", body.str("otpCode"))
        val password = checkedPassword(body.str("password"))
        val pre = store.preRegistrations.remove(phone)
        val account = Account(store.uuid(), phone).apply {
            this.password = password
            adAgree = body.bool("isAdGpbAgree") ?: pre?.bool("isAdGpbAgree")
            pdnAgree = body.bool("isPdnTransferGpbAgree") ?: pre?.bool("isPdnTransferGpbAgree")
            termsAgree = body.bool("isConditionUsageAndConfidentialPoliticsAgree")
        }
        store.accounts[phone] = account
        store.otps.remove("$phone|Registration")
        store.notify(account, "Добро пожаловать", "Добавьте банковскую или транспортную карту, чтобы видеть поездки и пополнять баланс.", "Info")
        Unit
    }

    post("profile/Register/ResetPassword") { call ->
        val body = call.jobj()
        val store = call.store
        val phone = phoneOf(body.str("phoneNumber")) ?: throw ApiError(400, obj("error" to "phoneNumber"))
        val account = store.accounts[phone] ?: throw business("UserNotFoundException", "Пользователь не найден")
        verifiedCode(store, phone, "ResetPassword", body.str("otpCode"))
        account.password = checkedPassword(body.str("password"))
        store.otps.remove("$phone|ResetPassword")
        store.dropSessions(account)
        Unit
    }

    post("profile/Register/ChangePassword") { call ->
        val account = call.user()
        account.password = checkedPassword(call.jobj().str("password"))
        Unit
    }

    delete("profile/Register/DeleteMyself") { call ->
        val account = call.user()
        val store = call.store
        store.accounts.remove(account.phone)
        store.dropSessions(account)
        Unit
    }
}

/** Wrong passwords in a row that start a sign-in cooldown, and its length. */
private const val LOGIN_ATTEMPTS = 3
private const val LOGIN_COOLDOWN_SECONDS = 60L

/** The OAuth error of a sign-in during the cooldown: NoUntil is the seconds still to wait. */
private fun loginCooldown(store: Store, until: java.time.Instant) = ApiError(
    400,
    obj(
        "error" to "invalid_grant",
        "error_description" to "bruteforce cooldown",
        "NoUntil" to java.time.Duration.between(store.now(), until).seconds.coerceAtLeast(1).toString()
    )
)

private fun tokens(pair: Pair<String, String>) = obj(
    "access_token" to pair.first,
    "refresh_token" to pair.second,
    "token_type" to "Bearer",
    "expires_in" to Store.ACCESS_TOKEN_SECONDS
)

private fun requireAnyToken(call: Call) {
    call.store.session(call.bearer) ?: throw ApiError(401)
}

/** The code of this phone and reason must have been checked, or be given right here. */
private fun verifiedCode(store: Store, phone: String, reason: String, code: String?) {
    val otp = store.otps["$phone|$reason"]
    if (otp != null && otp.verified && (code == null || code.trim() == otp.code)) return
    store.checkCode(phone, reason, code)
}

private fun checkedPassword(password: String?): String {
    if (password == null || password.length < 4) {
        throw ApiError(
            400,
            obj(
                "type" to "ValidationException",
                "validationItems" to listOf(obj("propertyName" to "Password", "errorCode" to "MinimumLength", "errorMessage" to "Пароль слишком короткий"))
            )
        )
    }
    return password
}

/** A phone as the account key: 11 digits starting with 7 (10 digits get the 7, a leading 8 becomes 7). */
internal fun phoneOf(text: String?): String? {
    val digits = text?.filter { it.isDigit() } ?: return null
    return when {
        digits.length == 10 -> "7$digits"
        digits.length == 11 && digits.startsWith("8") -> "7" + digits.substring(1)
        digits.length == 11 -> digits
        else -> null
    }
}

private fun externalPhone(token: String): String? {
    phoneOf(token)?.let { return it }
    val payload = token.split('.').getOrNull(1) ?: return null
    val claims = runCatching {
        J.of(Json.parse(String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8)))
    }.getOrNull() ?: return null
    return phoneOf(claims.str("phone_number") ?: claims.str("phone"))
}

internal fun maskEmail(email: String): String {
    val name = email.substringBefore('@')
    return name.take(2) + "*".repeat(maxOf(1, name.length - 2)) + "@" + email.substringAfter('@')
}

private fun maskPhone(phone: String): String = "+7 *** ***-" + phone.takeLast(4).chunked(2).joinToString("-")
