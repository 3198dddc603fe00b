/*
 * Phone number and the two consent flags sent before registration.
 */
package ru.renremex.gorodpay.authorization.data.authorization.dto

class SendPreRegisterDataRequest(
    val phoneNumber: String,
    val isAdGpbAgree: Boolean,
    val isPdnTransferGpbAgree: Boolean
)
