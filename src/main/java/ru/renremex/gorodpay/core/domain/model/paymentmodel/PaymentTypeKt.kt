@file:JvmName("PaymentTypeKt")

package ru.renremex.gorodpay.core.domain.model.paymentmodel

fun PaymentType.toPath() = when (this) {
    PaymentType.Spek -> "Spek"
    PaymentType.Vtb -> "Vtb"
    PaymentType.SbpSubscription -> "SbpSubscription"
    PaymentType.Sbp -> "Sbp"
    PaymentType.GazpromPay -> "GazpromPay"
    PaymentType.Unknown -> "Unknown"
}

/**
 * Matching is exact and case-sensitive, and any other string, such as "sbp", yields null rather
 * than Unknown.
 */
fun String.toDomain() = when (this) {
    "Spek" -> PaymentType.Spek
    "Vtb" -> PaymentType.Vtb
    "SbpSubscription" -> PaymentType.SbpSubscription
    "Sbp" -> PaymentType.Sbp
    "GazpromPay" -> PaymentType.GazpromPay
    "Unknown" -> PaymentType.Unknown
    else -> null
}
