/*
 * Builds the activation-date picker row from purchase info: the activation type picks a title
 * string and a date pattern, and each date is formatted and capitalized into an option label. The
 * labels, the caller's state and its selected index are then wrapped in a RateActivationDateItem.
 * A null date list, or an activation type other than day, month, quarter or year, gives no row at
 * all.
 */
@file:JvmName("RateActivationDateItemKt")

package ru.renremex.gorodpay.rates.presentation.ticket.view

import androidx.annotation.StringRes
import com.lansatec.recycler.BaseListItem
import java.util.Date
import java.util.Locale
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.WidgetState
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.rates.R

fun PrepayTicketForPurchaseInfo.toRateActivationDateItem(
    state: WidgetState,
    selectedIndex: Int?,
    activationDates: List<Date?>?
): BaseListItem? {
    // An empty, non-null list still yields a row, just with no options.
    return activationDates?.let { list ->
        val (title, items) = when (activationType) {
            ActivationType.DAY -> getTitleAndItems(
                dates = list,
                titleId = R.string.ticket_details_activation_date_select_day,
                pattern = "EEEE, dd.MM.yy"
            )

            // Quarter reuses the month title and the standalone month-name pattern, so each
            // quarter option shows only the month of its date.
            ActivationType.MONTH, ActivationType.QUARTER -> {
                getTitleAndItems(
                    dates = list,
                    titleId = R.string.ticket_details_activation_date_select_month,
                    pattern = "LLLL"
                )
            }

            ActivationType.YEAR -> {
                getTitleAndItems(
                    dates = list,
                    titleId = R.string.ticket_details_activation_date_select_year,
                    pattern = "y"
                )
            }

            else -> return null
        }
        // selectedIndex is passed on as given; nothing here checks it against the size of items.
        RateActivationDateItem(
            title = title,
            state = state,
            items = items,
            selectedIndex = selectedIndex
        )
    }
}

private fun getTitleAndItems(
    dates: List<Date?>,
    @StringRes titleId: Int,
    pattern: String
): Pair<ResourceString, List<String>> {
    // Formatted dates start with a capital letter; unformattable ones become empty strings
    return ResourceString.Res(titleId) to dates.map { date ->
        date.toCustomFormat(pattern)?.replaceFirstChar { c ->
            if (c.isLowerCase()) {
                // Capitalization always uses the Russian locale, whatever the device locale is.
                c.titlecase(Locale("ru", "RU"))
            } else {
                c.toString()
            }
        }.orEmpty()
    }
}
