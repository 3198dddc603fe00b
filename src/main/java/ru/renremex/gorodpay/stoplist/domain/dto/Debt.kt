/*
 * One debt entry with its ticket data, cost, payment status and trip date, made Parcelable through
 * @Parcelize.
 */
package ru.renremex.gorodpay.stoplist.domain.dto

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@Parcelize
data class Debt(
    val ticketId: Long,
    val aggregationId: Long?,
    val ticketCount: Int,
    val cost: Amount,
    val status: PayStatus,
    val tripDate: Date
) : Parcelable
