/*
 * Converts domain values into what RegisterCardRequest carries: a display name for the card type
 * and the registration type sent to the server.
 */
package ru.renremex.gorodpay.addtransportcard.data

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

// Falls back to a generic name when no settings match the card type
fun TransportCardType.toCardNameRequest(
    transportCardSettings: List<TransportCardSettings>?
): String {
    // Only the first settings entry for this type is used, and a null settings list also gives the
    // fallback name.
    return transportCardSettings
        ?.firstOrNull { it.cardType == this }
        ?.cardTypeName
        ?: "Транспортная карта"
}

fun RegistrationFlowType.toRegistrationTypeRequest(): RegistrationTypeRequest {
    // There is no else branch, so a new RegistrationFlowType value will not compile until it is
    // mapped here.
    return when (this) {
        RegistrationFlowType.NFC -> RegistrationTypeRequest.NFC
        RegistrationFlowType.MANUAL -> RegistrationTypeRequest.MANUAL
        RegistrationFlowType.BARCODE -> RegistrationTypeRequest.BARCODE
        RegistrationFlowType.QRCODE -> RegistrationTypeRequest.QRCODE
    }
}
