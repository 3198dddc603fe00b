/*
 * Enumerates the request kinds the data layer tells apart; the constants carry no data.
 */
package ru.ralveto.sdk.datalayer

internal enum class GidPath {
    REQUEST_CHECK_PHONE,
    REQUEST_SEND_OTP_PASSWORD,
    REQUEST_REGISTER,
    REQUEST_SCORE,
    REQUEST_OAUTH2_TOKEN,
    REQUEST_USER_INFO
}
