/*
 * Profile and settings that both settings endpoints return, read by a Moshi-generated adapter;
 * only id is non-nullable.
 */
package ru.renremex.gorodpay.core.data.api.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    val id: String,
    val municipalityId: Long? = null,
    val municipalityName: String? = null,
    val email: String? = null,
    val confirmed: Date?,
    @Json(name = "allowPushReceiving") val isPushEnabled: Boolean? = null,
    val isAdGpbAgree: Boolean? = null,
    val isPdnTransferGpbAgree: Boolean? = null,
    val virtualCardReference: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
