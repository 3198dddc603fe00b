/*
 * Defines zero as the default entered sum for a wallet tariff.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

private const val DEFAULT_WALLET_TARIFF_ENTERED_SUM = 0
