/*
 * Converts transport card settings responses into domain models. The card-level mapper fills
 * absent strings and lists with empty values, puts the base URL in front of the image path, and
 * hands validation rules and registration type names to the per-item mappers below.
 */
@file:JvmName("TransportCardSettingsResponseKt")

package ru.renremex.gorodpay.municipalitiessettings.data.response

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.utils.stringutils.formatInputMask
import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

/**
 * A null validation or registration list becomes an empty list rather than null, so
 * availableRegistrationTypes = null gives no flows.
 */
internal fun TransportCardSettingsResponse.toDomain(baseUrl: String): TransportCardSettings =
    TransportCardSettings(
        id = id,
        cardType = cardType?.let { TransportCardType(it) },
        cardTypeName = cardTypeName.orEmpty(),
        imageUrl = imageUrl?.let { baseUrl + it }.orEmpty(),
        paymentType = paymentType.orEmpty(),
        validation = validation?.toDomain().orEmpty(),
        availableRegistrationTypes = availableRegistrationTypes?.toRegistrationFlowList().orEmpty(),
        visualizationOptions = visualizationOptions.toDomain(baseUrl),
        description = description,
        isNfcReplenishEnabled = isProtocolSixthEnabled,
    )

/**
 * Maps element by element and keeps order.
 */
internal fun List<NumberValidationResponse>.toDomain(): List<NumberValidation> = map { it.toDomain() }

/**
 * The mask is reformatted by formatInputMask, and the pattern is compiled into a Regex once here.
 * A null pattern leaves cardNumberRegex null.
 */
internal fun NumberValidationResponse.toDomain(): NumberValidation {
    return NumberValidation(
        cardNumberMask = formatInputMask(cardNumberMask),
        cardNumberRegex = cardNumberRegex?.toRegex(),
        isCheckLuna = isCheckLuna,
    )
}

// Unknown registration types are skipped
internal fun List<String>.toRegistrationFlowList(): List<RegistrationFlowType> {
    // Matching is exact and case-sensitive, so ["Qr", "qr", "Nfc", "Nfc"] yields [QRCODE, NFC,
    // NFC]. Order and duplicates are kept.
    return mapNotNull { type ->
        when (type) {
            "Manual" -> RegistrationFlowType.MANUAL
            "Qr" -> RegistrationFlowType.QRCODE
            "Nfc" -> RegistrationFlowType.NFC
            "Barcode" -> RegistrationFlowType.BARCODE
            else -> null
        }
    }
}
