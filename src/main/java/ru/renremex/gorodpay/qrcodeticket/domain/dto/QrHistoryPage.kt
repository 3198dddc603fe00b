/*
 * One page of QR history for Replica's paged loading, carrying its items together with the filter
 * state and optional month summary they belong to.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.dto

import me.aartikov.replica.paged.Page
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState

/**
 * hasPreviousPage defaults to false, so a page reports no earlier page unless the caller passes
 * true.
 */
data class QrHistoryPage<I>(
    override val items: List<I>,
    val filters: BankCardDetailsFilterState,
    val monthSummary: MonthSummary?,
    override val hasNextPage: Boolean,
    override val hasPreviousPage: Boolean = false
) : Page<I>
