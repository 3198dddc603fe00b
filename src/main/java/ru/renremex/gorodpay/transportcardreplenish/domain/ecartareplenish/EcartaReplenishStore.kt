/*
 * Private default of zero for the sum entered under the wallet tariff.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

private const val DEFAULT_WALLET_TARIFF_ENTERED_SUM = 0
