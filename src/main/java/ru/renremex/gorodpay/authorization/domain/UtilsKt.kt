/*
 * Small helpers for validating password length and formatting a cooldown given in seconds as a
 * clock-style string.
 */
@file:JvmName("UtilsKt")

package ru.renremex.gorodpay.authorization.domain

import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal fun String.toPasswordValidationResult(): PasswordValidationResult {
    return when {
        this.isEmpty() -> PasswordValidationResult.EMPTY
        // With a minimum of 5, a length of 4 is NOT_VALID_LENGTH and 5 is VALID.
        this.length < MIN_PASSWORD_LENGTH -> PasswordValidationResult.NOT_VALID_LENGTH
        else -> PasswordValidationResult.VALID
    }
}

/**
 * For example, "90" gives "00:01:30", a non-numeric string gives null, and values of a day or more
 * wrap past midnight.
 */
internal fun getCooldown(timeout: String?): String? {
    return try {
        timeout?.toLong()?.let {
            LocalTime.MIN.plusSeconds(it)
                .format(getHmsTimeFormatter())
        }
    } catch (e: NumberFormatException) {
        null
    }
}

internal fun getHmsTimeFormatter() = DateTimeFormatter.ofPattern("HH:mm:ss")

private const val MIN_PASSWORD_LENGTH = 5
const val COMPLETE_PHONE_WITHOUT_PREFIX_LENGTH = 10
