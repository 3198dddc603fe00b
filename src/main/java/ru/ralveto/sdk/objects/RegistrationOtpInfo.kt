/*
 * Reply to a registration request: the id of the registered user, the phone, and the ids of the
 * SMS and of the one-time-password session sent to confirm it.
 */
package ru.ralveto.sdk.objects

data class RegistrationOtpInfo(
    val registeredId: String,
    val phone: String,
    val smsId: String,
    val otpSid: String
)
