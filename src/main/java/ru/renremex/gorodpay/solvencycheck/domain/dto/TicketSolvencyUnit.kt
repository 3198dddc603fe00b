/*
 * Parcelable ticket entry for a solvency check that pairs the cost, count and trip date with a
 * status enum and an optional status name.
 */
package ru.renremex.gorodpay.solvencycheck.domain.dto

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@Parcelize
data class TicketSolvencyUnit(
    val ticketId: Long,
    val aggregationId: Long?,
    val ticketCount: Int,
    val cost: Amount,
    val status: TicketSolvencyCheckStatus,
    val statusName: String?,
    val tripDate: Date
) : Parcelable
