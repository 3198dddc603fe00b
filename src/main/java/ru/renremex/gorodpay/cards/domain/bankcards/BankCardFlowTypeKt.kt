/*
 * Maps card brands to icon resources and to readable names.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import java.util.Locale
import ru.renremex.gorodpay.cards.R

/**
 * The virtual flag wins over the local flag, and only then does the brand decide. For example,
 * MAESTRO with both flags false gives the Mastercard icon, and brands without their own icon share
 * the uncertain one.
 */
fun BankCardFlowType.toCardIcon(isVirtualCard: Boolean, isLocalCard: Boolean) = if (isVirtualCard) R.drawable.ic_fire_card else if (isLocalCard) R.drawable.ic_local_card else when (this) {
    BankCardFlowType.MIR -> R.drawable.ic_payment_type_mir
    BankCardFlowType.VISA -> R.drawable.ic_payment_type_visa
    BankCardFlowType.MASTERCARD, BankCardFlowType.MAESTRO -> R.drawable.ic_payment_type_mastercard
    BankCardFlowType.JCB -> R.drawable.ic_payment_type_jcb
    BankCardFlowType.CHINA_UNION_PAY,
    BankCardFlowType.UNCERTAIN,
    BankCardFlowType.DISCOVER,
    BankCardFlowType.DINERS_CLUB,
    BankCardFlowType.AMERICAN_EXPRESS -> R.drawable.ic_payment_type_uncertian
}

/**
 * Uses the enum name, not originalName. CHINA_UNION_PAY becomes China Union Pay, joined by
 * non-breaking spaces, and null gives an empty string.
 */
fun BankCardFlowType?.toCapitalizedName() = this?.toString()
    ?.split("_")
    ?.joinToString(separator = "\u00A0") { part ->
        part.lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.ROOT
            ) else it.toString()
        }
    } ?: ""
