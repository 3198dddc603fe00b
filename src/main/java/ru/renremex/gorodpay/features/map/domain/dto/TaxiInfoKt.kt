/*
 * Helpers for handing a taxi trip to Yandex Go. getEmptyTaxiInfo turns map points into a TaxiInfo
 * with a default price. getYandexGoDialog builds the confirmation shown before leaving the app.
 * getYandexGoUrl turns a TaxiInfo into a redirect URL made of fixed query parameters followed by
 * coordinates.
 */
@file:JvmName("TaxiInfoKt")

package ru.renremex.gorodpay.features.map.domain.dto

import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.dialogmessage.MessageResult
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

private const val YANDEX_URL_HOST = "https://3.redirect.appmetrica.yandex.com/route?"
private const val YANDEX_REDIRECT_RULE_PARAMETER = "appmetrica_tracking_id=APPMETRICA_TRACKING_ID_PLACEHOLDER"
private const val YANDEX_REF = "ref=REF_ID_PLACEHOLDER"
private const val YANDEX_TARIFF_CLASS = "tariffClass=econom"

/**
 * Start coordinates stay null when startPoint is null, which later makes getYandexGoUrl send only
 * the end point.
 */
fun getEmptyTaxiInfo(startPoint: Point?, endPoint: Point): TaxiInfo {
    return TaxiInfo(
        price = Amount(),
        startPointLongitude = startPoint?.longitude?.toString(),
        startPointLatitude = startPoint?.latitude?.toString(),
        endPointLongitude = endPoint.longitude.toString(),
        endPointLatitude = endPoint.latitude.toString()
    )
}

fun getYandexGoDialog(onMessageOkResult: () -> Unit, onMessageCancelResult: () -> Unit): DialogMessage {
    return DialogMessage.Confirm(
        message = ResourceString.Res(R.string.yandex_go_dialog_message),
        positiveButton = ResourceString.Res(R.string.common_open_button),
        negativeButton = ResourceString.Res(R.string.common_cancel_button_secondary),
        onResult = { messageResult ->
            when (messageResult) {
                MessageResult.OK -> onMessageOkResult()
                MessageResult.CANCEL -> onMessageCancelResult()
                else -> Unit
            }
        }
    )
}

fun getYandexGoUrl(taxiInfo: TaxiInfo): String {
    // Each fixed parameter ends with "&" so the coordinate pairs can follow directly, and the last
    // coordinate gets no trailing separator.
    return StringBuilder()
        .append(YANDEX_URL_HOST)
        .append(YANDEX_REDIRECT_RULE_PARAMETER).append("&")
        .append(YANDEX_REF).append("&")
        .append(YANDEX_TARIFF_CLASS).append("&")
        .apply {
            // Both start values must be non-empty. For example, a start latitude of "55.7" with a
            // null longitude drops both start values, and the URL ends
            // "tariffClass=econom&end-lat=…&end-lon=…".
            if (!taxiInfo.startPointLatitude.isNullOrEmpty()
                && !taxiInfo.startPointLongitude.isNullOrEmpty()
            ) {
                append("start-lat=").append(taxiInfo.startPointLatitude).append("&")
                append("start-lon=").append(taxiInfo.startPointLongitude).append("&")
                append("end-lat=").append(taxiInfo.endPointLatitude).append("&")
                append("end-lon=").append(taxiInfo.endPointLongitude)
            } else {
                append("end-lat=").append(taxiInfo.endPointLatitude).append("&")
                append("end-lon=").append(taxiInfo.endPointLongitude)
            }
        }
        .toString()
}
