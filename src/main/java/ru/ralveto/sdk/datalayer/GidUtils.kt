/*
 * Small phone and token helpers: masking and normalising phone strings, random URL-safe strings,
 * UUID-based nonces and Unix seconds.
 */
package ru.ralveto.sdk.datalayer

import android.util.Base64
import java.security.SecureRandom
import java.util.UUID

internal object GidUtils {

    private const val OFFSET_START = 3
    private const val OFFSET_END = 3
    private const val MASK_CHAR = '*'
    private const val RANDOM_STRING_LENGTH = 12
    private val NON_PHONE_SYMBOLS = "[^0-9]".toRegex()

    /**
     * Keeps the first and last three characters, e.g. "+79991234567" becomes "+79******567";
     * strings of six characters or fewer come back unchanged.
     */
    fun maskPhone(phone: String)
        = StringBuilder(phone).also {
            for (i in OFFSET_START until it.length - OFFSET_END)
                it.setCharAt(i, MASK_CHAR)
        }.toString()

    /**
     * Digits are kept only after trimming. "8 (999) 123-45-67" yields "+79991234567" by swapping
     * the leading 8; "+7 999 123" yields "+7999123".
     */
    fun clearPhone(rawPhone: String): String {
        val phone = rawPhone.trim()
        val numbers = NON_PHONE_SYMBOLS.replace(phone, "")
        if (phone.startsWith('+') || !phone.startsWith('8'))
            return "+$numbers"
        return if (phone.startsWith('8'))
                "+${numbers.replaceFirst("8", "7")}"
            else
                numbers
    }

    /**
     * Twelve random bytes encode to exactly sixteen URL-safe Base64 characters, with no padding or
     * line breaks.
     */
    fun createRandomString(): String {
        val data = ByteArray(RANDOM_STRING_LENGTH)
        SecureRandom().nextBytes(data)
        return Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    fun generateNonce(): String
            = UUID.randomUUID().toString().replace("-", "")

    fun unixTimeStamp(): Long
            = System.currentTimeMillis() / 1000L

}
