/*
 * Converts the cards-list response into domain payment methods, dropping entries that cannot be
 * shown as saved methods. SBP subscriptions are labelled and given a logo from the matching bank
 * app. Every other kept type becomes a payment card.
 */
package ru.renremex.gorodpay.paymentcards.data.response

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppResponse
import ru.renremex.gorodpay.cards.data.common.dto.toFlowType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethod

internal fun List<PaymentMethodsResponse>.toDomain(
    banks: List<BankAppResponse>,
): List<PaymentMethod> {
    return mapNotNull { it.toDomainModel(banks) }
}

private fun PaymentMethodsResponse.toDomainModel(
    banks: List<BankAppResponse>,
): PaymentMethod? {
    val paymentType = paymentType?.toDomain()
    // Missing, unknown, one-off SBP and Gazprom Pay types are not saved methods, so these entries
    // are dropped.
    if (paymentType == null || paymentType == PaymentType.Unknown || paymentType == PaymentType.Sbp || paymentType == PaymentType.GazpromPay) {
        return null
    }
    if (paymentType == PaymentType.SbpSubscription) {
        val foundBank = banks
            .firstOrNull { it.schema?.contains(bankId.toString()) == true }

        val bankName = foundBank?.name
        val bankLogoUrl = foundBank?.logoURL

        // The matched bank must supply both a name and a logo URL, otherwise the subscription is
        // skipped.
        return if (bankName == null || bankLogoUrl == null) {
            null
        } else {
            PaymentMethod.SbpSubscription(
                id = id,
                paymentType = paymentType,
                name = "СБП $bankName",
                logoUrl = bankLogoUrl,
            )
        }
    }
    // A missing holder name gets a generic label, and a missing PAN leaves the card number null.
    return PaymentMethod.PaymentCard(
        id = id,
        paymentType = paymentType,
        cardType = cardType.toFlowType(),
        maskedPan = maskedPan?.toMaskedPanGpb(),
        name = name ?: "Платежная карта",
    )
}
