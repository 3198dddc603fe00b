/*
 * Builds month-summary list rows for three kinds of card from an optional MonthSummary. Each
 * builder formats the current month and the spent amount into ResourceString values that the view
 * resolves later. Each also decides which transport types the row shows. The bank-card builder
 * always returns a row, the transport-card builder never sets ride counts, and the QR builder
 * returns null when there is nothing to show.
 */
@file:JvmName("MonthSummaryItemKt")

package ru.renremex.gorodpay.cards.presentation.recycler

import java.time.LocalDateTime
import java.util.Calendar
import java.util.Locale

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.getInMonthByNumberResource
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

/**
 * A missing summary or cost becomes zero, so the row still appears with a zero amount. The month
 * name comes from the current system month, not from the summary.
 */
fun getBankCardMonthModel(monthSummary: MonthSummary?): MonthSummaryItem {
    val month = LocalDateTime.now().month
    val monthName = getInMonthByNumberResource(month, false)
    // toLong drops any fractional part of the cost value before it is wrapped and formatted with
    // spacing.
    val cost = Amount(
        monthSummary?.costTotal?.value?.toLong()?.toBigDecimal()
            ?: 0.toBigDecimal()
    ).spacedCurrencyValueString

    val description = ResourceString.Res(
        R.string.month_cost_prefix, listOf(monthName, cost)
    )

    // Bank-card rows show all four transport types, while the QR builder below leaves metro out.
    val visibleRideTypes = mapOf(
        TransportFlowType.METRO to true,
        TransportFlowType.TRAM to true,
        TransportFlowType.BUS to true,
        TransportFlowType.TROLLEYBUS to true
    )

    return MonthSummaryItem(
        title = ResourceString.Res(R.string.bank_card_details_my_trips),
        description = description,
        descriptionColor = R.color.gpb_text_secondary,
        ridesCounts = monthSummary?.ridesCountsByTypes,
        visibleRideTypes = visibleRideTypes
    )
}

fun getTransportCardMonthModel(summary: MonthSummary?): MonthSummaryItem {
    val currentDate = Calendar.getInstance().time
    // The LLLL pattern gives the standalone month name. A lowercase first letter is upper-cased
    // using Russian casing rules. If formatting yields null, the title stays null.
    val currentMonth = currentDate.toCustomFormat("LLLL yyyy")
        ?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale("ru", "RU")) else it.toString()
        }
    // The cost is divided by 100 and truncated to an Int, so a value of 12345 is shown as 123.
    // Ride counts stay null and visibility keeps its empty default.
    return MonthSummaryItem(
        title = if (currentMonth != null) ResourceString.Raw(currentMonth) else null,
        description = (
                ResourceString.Mask(
                    R.string.transport_card_details_payments_amount,
                    Amount(
                        (summary?.costTotal?.value?.toDouble() ?: 0.0).div(100).toInt()
                    ).spacedCurrencyValueString
                )
                ),
        descriptionColor = R.color.gpb_text_secondary
    )
}

fun getQrMonthModel(monthSummary: MonthSummary?): MonthSummaryItem? {
    // Returning null lets the caller leave out the row when there is no summary or the total cost
    // is zero.
    if (monthSummary == null || monthSummary.costTotal.isZero) return null

    val currentDate = Calendar.getInstance().time
    val currentMonth = currentDate.toCustomFormat("LLLL yyyy")?.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale("ru", "RU")) else it.toString()
    }
    // tripCount selects the plural form, and the formatted cost is passed as its format argument.
    return MonthSummaryItem(
        title = if (currentMonth != null) ResourceString.Raw(currentMonth) else null,
        description = (
                ResourceString.Quantity(
                    resId = R.plurals.qr_code_details_rides_amount,
                    count = monthSummary.tripCount,
                    args = listOf(
                        Amount(monthSummary.costTotal.value.toLong().toBigDecimal())
                            .spacedCurrencyValueString
                    )
                )
                ),
        descriptionColor = R.color.gpb_text_secondary,
        ridesCounts = monthSummary.ridesCountsByTypes,
        visibleRideTypes = mapOf(
            TransportFlowType.TRAM to true,
            TransportFlowType.BUS to true,
            TransportFlowType.TROLLEYBUS to true
        )
    )
}
