/*
 * Moshi model for QR payment settings; the @Json names bind the keys manualInput and
 * qrProviderHasBeenUsed to differently named properties.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * enabled, paymentTypes and manualInput are required, while qrProvider and the used flag may be
 * null.
 */
@JsonClass(generateAdapter = true)
data class QrCodeMunicipalitiesSettingsResponse(
    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "paymentTypes")
    val paymentTypes: List<String>,

    @Json(name = "manualInput")
    val isManualInputEnabled: Boolean,

    @Json(name = "qrProvider")
    val qrProvider: String?,

    @Json(name = "qrProviderHasBeenUsed")
    val isQrBoughtByProvider: Boolean?
)
