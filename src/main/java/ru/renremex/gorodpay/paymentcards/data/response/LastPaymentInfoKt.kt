/*
 * Turns a last-payment record into the PaymentData for that payment method. The parsed payment
 * type decides which record fields are used. It returns null when the type is Unknown or when the
 * fields that type needs are missing.
 */
package ru.renremex.gorodpay.paymentcards.data.response

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppResponse
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.paymentcards.domain.getDefaultPaymentData

internal fun LastPaymentInfo.toPaymentData(
    banks: List<BankAppResponse>,
    defaultPaymentType: PaymentType,
): PaymentData? {
    val paymentType = paymentType.toDomain()
    return when (paymentType) {
        // A type string that does not parse falls back to the default data for defaultPaymentType,
        // whereas Unknown yields no data at all.
        null -> getDefaultPaymentData(defaultPaymentType)
        PaymentType.Unknown -> null
        PaymentType.SbpSubscription -> {
            // Picks the first bank whose schema contains bankId as text; a null bankId is matched
            // as the text "null".
            val bankName = banks
                .firstOrNull { it.schema?.contains(bankId.toString()) == true }
                ?.name

            // A matched bank name and a card id are both required; for example, bank "X" gives the
            // label "СБП X".
            if (bankName == null || cardId == null) {
                null
            } else {
                PaymentData(
                    paymentCardId = cardId,
                    paymentType = paymentType,
                    paymentCardName = "СБП $bankName",
                )
            }
        }
        PaymentType.Spek, PaymentType.Vtb -> {
            // A saved card needs both an id and a masked PAN; the PAN is reformatted for display.
            if (cardId == null || cardMaskedPan == null) {
                null
            } else {
                PaymentData(
                    paymentCardId = cardId,
                    paymentType = paymentType,
                    paymentCardName = cardMaskedPan.toMaskedPanGpb(),
                )
            }
        }
        // One-off SBP and Gazprom Pay have no stored card, so they get fixed ids and labels
        // whatever the card fields hold.
        PaymentType.Sbp -> {
            PaymentData(
                paymentCardId = "sbp_payment_id",
                paymentType = paymentType,
                paymentCardName = "СБП разовый платеж",
            )
        }
        PaymentType.GazpromPay -> {
            PaymentData(
                paymentCardId = "gpb_payment_id",
                paymentType = paymentType,
                paymentCardName = "Gazprom Pay",
            )
        }
    }
}
