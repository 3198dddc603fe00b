/*
 * Moshi model for card number validation: the mask and regex may be null, but isCheckLuna is
 * required.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumberValidationResponse(
    val cardNumberMask: String?,
    val cardNumberRegex: String?,
    val isCheckLuna: Boolean
)
