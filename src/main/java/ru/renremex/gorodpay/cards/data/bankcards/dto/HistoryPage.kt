/*
 * Holds one page of trip history for Replica paging, with the filters in force and an optional
 * month summary alongside the items.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import me.aartikov.replica.paged.Page
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState

data class HistoryPage<I>(
    override val items: List<I>,
    val filters: BankCardDetailsFilterState,
    val monthSummary: MonthSummary?,
    override val hasNextPage: Boolean,
    override val hasPreviousPage: Boolean = false
) : Page<I>
