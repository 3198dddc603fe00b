/*
 * Builds the filter chip lists for bank card and transport card payment screens from their filter
 * states. Each toItems extension calls private per-chip builders, and each builder picks a title
 * and an installed flag. getFilterChipItem then takes the icon, background and text colour from
 * getFilterCommonViewAttrs. A builder may return null, and listOfNotNull drops that chip while
 * keeping the order of the rest.
 */
@file:JvmName("FilterChipItemKt")

package ru.renremex.gorodpay.cards.presentation.recycler

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardDetailsFilterState
import ru.renremex.gorodpay.cards.domain.transportcards.TransportCardChipType
import ru.renremex.gorodpay.cards.domain.transportcards.TransportCardPaymentsFilterState
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import java.util.Date

private const val PERIOD_SEPARATOR = "—"
const val MAX_TRANSPORT_FILTER_SIZE = 4

/**
 * These ids become the chips' item ids, so they must differ within one list; the bank card list
 * uses 0, 1 and 3.
 */
const val BANK_CARD_PERIOD_FILTER_INDEX = 0L
const val PRODUCT_FILTER_INDEX = 1L
const val TRANSPORT_FILTER_INDEX = 3L

const val TRANSPORT_CARD_PERIOD_FILTER_INDEX = 0L
const val MONTH_FILTER_INDEX = 1L
const val THREE_MONTHS_FILTER_INDEX = 2L
const val SIX_MONTHS_FILTER_INDEX = 3L


/**
 * Gives up to four chips in a fixed order: custom period, month, three months, six months. Only
 * the period chip can be missing. A preset chip is installed when installedItem matches its type.
 */
fun TransportCardPaymentsFilterState.toItems(): List<BaseListItem> {
    return listOfNotNull(
        //Период
        getPeriodFilter(
            fromDate = fromDate,
            toDate = toDate,
            isInstalled = installedItem == TransportCardChipType.CUSTOM_PERIOD,
            filterIndex = TRANSPORT_CARD_PERIOD_FILTER_INDEX
        ),
        //Месяц
        getMonthFilter(this),
        //3 месяца
        getThreeMonthFilter(this),
        //6 месяцев
        getSixMonthFilter(this)
    )
}


/**
 * The order is product, period, transport. The period chip counts as installed only when both
 * dates are set, whereas the transport card version goes by installedItem.
 */
fun BankCardDetailsFilterState.toItems(
    includeProductFilter: Boolean,
    includeTransportFilter: Boolean = true
): List<BaseListItem> {
    return listOfNotNull(
        //Продукт
        if (includeProductFilter) getProductFilter(this) else null,
        //Период
        getPeriodFilter(
            fromDate = fromDate,
            toDate = toDate,
            isInstalled = fromDate != null && toDate != null,
            filterIndex = BANK_CARD_PERIOD_FILTER_INDEX
        ),
        //Транспорт
        if (includeTransportFilter) getTransportFilter(this) else null
    )
}


/**
 * An installed chip shows the two formatted dates joined by the separator, and an uninstalled one
 * shows the generic period label. If the chip is installed but either date gives no text, the chip
 * is left out.
 */
private fun getPeriodFilter(
    fromDate: Date?,
    toDate: Date?,
    isInstalled: Boolean,
    filterIndex: Long
): FilterChipItem? {
    val startDateString = toFilterText(fromDate)
    val endDateString = toFilterText(toDate)
    val title = if (isInstalled) {
        if (startDateString != null && endDateString != null) {
            ResourceString.Raw("$startDateString$PERIOD_SEPARATOR$endDateString")
        } else return null
    } else {
        ResourceString.Res(R.string.card_filter_period)
    }
    return getFilterChipItem(filterIndex, title, isInstalled, true, ::getFilterCommonViewAttrs)
}

/**
 * Uses day, short month name and four-digit year; a null result makes getPeriodFilter drop an
 * installed chip.
 */
private fun toFilterText(date: Date?): String? =
    date.toCustomFormat("d MMM yyyy", true)

private fun getProductFilter(filterState: BankCardDetailsFilterState): FilterChipItem? {
    if (filterState.products.isEmpty()) return null

    // If no product id matches selectedProduct, the chip shows the default label and is not
    // installed.
    val selectedProduct = filterState.products.find {
        filterState.selectedProduct == it.id
    }
    val productName = selectedProduct?.name
    val resString = if (productName == null) ResourceString.Res(R.string.card_filter_ticket)
    else ResourceString.Raw(productName)

    return getFilterChipItem(
        PRODUCT_FILTER_INDEX,
        resString,
        selectedProduct != null,
        true,
        ::getFilterCommonViewAttrs
    )
}

private fun getTransportFilter(filterState: BankCardDetailsFilterState): FilterChipItem {
    // With two selected transport types, for example, the title is the count resource with the
    // argument "2".
    val resString = if (filterState.selectedTransportTypes.isEmpty()) {
        ResourceString.Res(R.string.card_filter_transport)
    } else {
        ResourceString.Res(
            R.string.card_filter_rides_transport_count,
            listOf(filterState.selectedTransportTypes.size.toString())
        )
    }
    return getFilterChipItem(
        TRANSPORT_FILTER_INDEX,
        resString,
        filterState.selectedTransportTypes.isNotEmpty(),
        true,
        ::getFilterCommonViewAttrs
    )
}

/**
 * Preset chips pass icon = false, so they show no icon until installed, when they get the remove
 * icon.
 */
private fun getMonthFilter(
    filterState: TransportCardPaymentsFilterState
): FilterChipItem {
    return getFilterChipItem(
        MONTH_FILTER_INDEX,
        ResourceString.Res(R.string.card_filter_month_title),
        filterState.installedItem == TransportCardChipType.MONTH,
        false,
        ::getFilterCommonViewAttrs
    )
}

private fun getThreeMonthFilter(
    filterState: TransportCardPaymentsFilterState
): FilterChipItem {
    return getFilterChipItem(
        THREE_MONTHS_FILTER_INDEX,
        ResourceString.Res(R.string.card_filter_three_month_title),
        filterState.installedItem == TransportCardChipType.THREE_MONTHS,
        false,
        ::getFilterCommonViewAttrs
    )
}

private fun getSixMonthFilter(
    filterState: TransportCardPaymentsFilterState
): FilterChipItem {
    return getFilterChipItem(
        SIX_MONTHS_FILTER_INDEX,
        ResourceString.Res(R.string.card_filter_six_month_title),
        filterState.installedItem == TransportCardChipType.SIX_MONTHS,
        false,
        ::getFilterCommonViewAttrs
    )
}


/**
 * Returns the icon, background and text colour in that order. Installed chips always get the
 * uninstall icon and ignore the icon flag. Uninstalled chips get the install icon only when icon
 * is true, and null otherwise.
 */
private fun getFilterCommonViewAttrs(
    isInstalled: Boolean,
    icon: Boolean = true
) = if (isInstalled) {
    Triple(
        R.drawable.ic_chip_uninstall,
        R.drawable.background_chip_installed,
        R.color.gpb_text_static_white
    )
} else {
    Triple(
        if (icon)
            R.drawable.ic_chip_install
        else null,
        R.drawable.background_chip_uninstalled,
        R.color.gpb_text_primary
    )
}

/**
 * The destructured triple maps by position to the icon, background and text colour.
 */
private fun getFilterChipItem(
    id: Long,
    title: ResourceString,
    isInstalled: Boolean,
    icon: Boolean,
    getFilterAttrs: (isInstalled: Boolean, icon: Boolean) -> Triple<Int?, Int, Int>
): FilterChipItem {
    val (iconRes, background, textColor) =
        getFilterAttrs(isInstalled, icon)
    return FilterChipItem(
        id = id,
        title = title,
        iconRes = iconRes,
        backgroundRes = background,
        textColorRes = textColor
    )
}
