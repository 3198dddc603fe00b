/*
 * Reasons a one-time code is requested; the @Json names are the values sent.
 */
package ru.renremex.gorodpay.authorization.data.authorization.dto

import com.squareup.moshi.Json

enum class OperationType {
    @Json(name = "ResetPassword")
    RESET_PASSWORD,
    @Json(name = "Registration")
    REGISTRATION,
    @Json(name = "DeleteAccount")
    DELETE_ACCOUNT
}
