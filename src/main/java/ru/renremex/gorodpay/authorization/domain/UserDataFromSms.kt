/*
 * Carries the user flags and masked email from a code-send response.
 */
package ru.renremex.gorodpay.authorization.domain

data class UserDataFromSms(
    val isExistingUser: Boolean,
    val isEasyPass: Boolean? = null,
    val maskedEmail: String?
)
