package ru.renremex.gorodpay.core.data.api.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO-модель, описывающая формат запроса Json при обновлении пользовательских настроек.
 */
@JsonClass(generateAdapter = true)
data class UpdateSettingsRequest(
    val municipalityId: Long? = null,
    val email: String? = null,
    @Json(name = "allowPushReceiving") val isPushEnabled: Boolean? = null,
    val isAdGpbAgree: Boolean? = null,
    val isPdnTransferGpbAgree: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
