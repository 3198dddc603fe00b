/*
 * Treats a filter as active when any transport type, product or date bound is set.
 */
@file:JvmName("HistoryModelKt")

package ru.renremex.gorodpay.cards.domain.bankcards

fun BankCardDetailsFilterState.isFilterEnabled(): Boolean =
    selectedTransportTypes.isNotEmpty()
            || selectedProduct != null
            || fromDate != null
            || toDate != null
