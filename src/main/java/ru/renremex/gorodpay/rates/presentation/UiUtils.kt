/*
 * Maps ticket period and activation enums to Android plural and string resource ids, and formats
 * prices with Russian-locale symbols, so the decimal separator is a comma. The formatters are
 * built once at file level and shared by every call.
 */
package ru.renremex.gorodpay.rates.presentation

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.rates.R

private val symbols = DecimalFormatSymbols(Locale("ru", "RU"))
/**
 * This gives at most one fraction digit and drops trailing zeros, so 12345.67 formats as 12 345,7
 * with the locale's grouping space, and 150.0 formats as 150.
 */
private val priceFormatterWithThousandSeparator = DecimalFormat("#,###.#", symbols)
/**
 * This uses the same rounding without grouping, so 12345.67 formats as 12345,7.
 */
private val priceFormatter = DecimalFormat("####.#", symbols)

/**
 * The result is a plurals id, so callers must resolve it with a quantity such as the period count,
 * not as a plain string.
 */
@PluralsRes
fun PeriodType.toItemViewTitle(): Int {
    // The when has no else branch, so a new PeriodType value stops compilation until it is mapped
    // here.
    return when (this) {
        PeriodType.DAY -> R.plurals.rates_period_type_day_plurals
        PeriodType.MONTH -> R.plurals.rates_period_type_month_plurals
        PeriodType.QUARTER -> R.plurals.rates_period_type_quarter_plurals
        PeriodType.YEAR -> R.plurals.rates_period_type_year_plurals
        PeriodType.HOUR -> R.plurals.rates_period_type_hour_plurals
        PeriodType.MINUTE -> R.plurals.rates_period_type_minute_plurals
    }
}

/**
 * Grouping is off by default, and extra fraction digits are rounded with DecimalFormat's default
 * half-even mode.
 */
fun getFormattedPrice(price: Double, isThousandSeparatorEnabled: Boolean = false): String =
    if (isThousandSeparatorEnabled) {
        priceFormatterWithThousandSeparator.format(price)
    } else {
        priceFormatter.format(price)
    }

@StringRes
fun ActivationType.toItemViewTitle(): Int = when (this) {
    ActivationType.DAY -> R.string.ticket_details_activation_type_day
    ActivationType.MONTH -> R.string.ticket_details_activation_type_month
    ActivationType.QUARTER -> R.string.ticket_details_activation_type_quarter
    ActivationType.YEAR -> R.string.ticket_details_activation_type_year
    ActivationType.SALE -> R.string.ticket_details_activation_type_sale
    ActivationType.TRIP -> R.string.ticket_details_activation_type_trip
}
