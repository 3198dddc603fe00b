/*
 * Request body naming a beneficiary; its id type defaults to CardNumber.
 */
package ru.renremex.gorodpay.cards.data.common.dto

data class LocalCardRegistrationByNumberRequest(
    val beneficiaryId: String,
    val beneficiaryIdType: String = "CardNumber",
)
