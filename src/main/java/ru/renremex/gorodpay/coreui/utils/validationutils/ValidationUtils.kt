/*
 * Checks an email string with the AndroidX email pattern, requiring a whole-string match.
 */
package ru.renremex.gorodpay.coreui.utils.validationutils

import androidx.core.util.PatternsCompat

fun isEmailValid(email: String): Boolean {
    return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
}
