/*
 * Body shared by registration and password reset; fields a flow leaves out default to null.
 */
package ru.renremex.gorodpay.authorization.data.authorization.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutUserRequest(
    val phoneNumber: String,
    val resetType: OtpProviderTypeRequest? = null,
    val otpCode: String? = null,
    val password: String,
    @Json(name = "isAdGpbAgree")
    val isAdAgree: Boolean? = null,
    @Json(name = "isPdnTransferGpbAgree")
    val isPdnProcessAgree: Boolean? = null,
    val isConditionUsageAndConfidentialPoliticsAgree: Boolean? = null,
)
