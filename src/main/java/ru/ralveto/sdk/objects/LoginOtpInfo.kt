/*
 * Reply to a login one-time-password request: its status, the seconds to wait before another one,
 * and the ids of the SMS and of the password session.
 */
package ru.ralveto.sdk.objects

data class LoginOtpInfo(
    val status: String,
    val waitSeconds: Int,
    val smsId: String,
    val otpSid: String
)
