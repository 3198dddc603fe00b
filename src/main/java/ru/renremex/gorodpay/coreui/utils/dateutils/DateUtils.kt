/*
 * Date and time pattern constants and formatting helpers that always use the Russian locale, plus
 * a mapper from Month to string resources. LocalDate and LocalTime go through DateTimeFormatter. A
 * nullable Date goes through SimpleDateFormat, with an option to swap in fixed short month names.
 * Month resources can be wrapped in a prefix resource.
 */
package ru.renremex.gorodpay.coreui.utils.dateutils

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R

const val DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
const val HMS_TIME_FORMAT = "HH:mm:ss"
const val HM_TIME_FORMAT = "HH:mm"
const val MS_TIME_FORMAT = "mm:ss"
const val E_COMA_DMY_DATE_POINT_FORMAT = "EEEE, dd.MM.yy"
const val DM_DATE_FORMAT = "d MMM"
const val DMY_DATE_FORMAT = "d MMM yyyy"
const val DMY_FULL_MONTH_FORMAT = "d MMMM yyyy"
const val DMY_DATE_POINT_FORMAT = "dd.MM.yy"
const val DMY_FULL_YEAR_POINT_FORMAT = "dd.MM.yyyy"
const val DMY_DATE_HM_TIME_FORMAT = "dd MMM yyyy, HH:mm"
const val DMY_FULL_MONTH_DATE_HM_TIME_FORMAT = "d MMMM yyyy, HH:mm"
const val DM_DATE_POINT_HM_TIME_FORMAT = "d MMMM, HH:mm"
const val DM_DATE_DOT_HM_TIME_FORMAT = "d MMMM • HH:mm"
/**
 * LLLL is the standalone month form, meant for a month shown without a day number.
 */
const val L_DATE_FORMAT = "LLLL"
const val LY_DATE_FORMAT = "LLLL yyyy"
const val Y_DATE_FORMAT = "y"
const val DM_FULL_MONTH_FORMAT = "d MMMM"

fun LocalDate.toCustomFormat(pattern: String = DEFAULT_DATE_FORMAT): String {
    // A new formatter is built on every call, so callers may pass any pattern.
    val format = DateTimeFormatter.ofPattern(pattern, Locale("ru", "RU"))
    return this.format(format)
}

fun LocalTime.toCustomFormat(pattern: String = HM_TIME_FORMAT): String = this.format(DateTimeFormatter.ofPattern(pattern, Locale("ru", "RU")))


/**
 * A null receiver yields null, but the formatter is still built first.
 */
fun Date?.toCustomFormat(pattern: String = DEFAULT_DATE_TIME_FORMAT, useShortRuMonth: Boolean = false): String? {
    val formatter = SimpleDateFormat(pattern, Locale("ru", "RU"))
    // This swaps in fixed three-letter short month names used by MMM patterns. For example, a May
    // date with d MMM gives 5 май.
    if (useShortRuMonth){
        val symbols = DateFormatSymbols.getInstance(Locale("ru", "RU"))
        symbols.shortMonths = arrayOf(
            "янв","фев","мар","апр","май","июн","июл","авг","сен","окт","ноя","дек"
        )
        formatter.dateFormatSymbols = symbols
    }
    return this?.let { formatter.format(it) }
}

/**
 * The when is exhaustive over Month, so no else branch is needed.
 */
fun getInMonthByNumberResource(month: Month, withPrefix: Boolean): ResourceString =
    when(month) {
        Month.JANUARY -> ResourceString.Res(R.string.month_in_jan)
        Month.FEBRUARY -> ResourceString.Res(R.string.month_in_feb)
        Month.MARCH -> ResourceString.Res(R.string.month_in_march)
        Month.APRIL -> ResourceString.Res(R.string.month_in_apr)
        Month.MAY -> ResourceString.Res(R.string.month_in_may)
        Month.JUNE -> ResourceString.Res(R.string.month_in_june)
        Month.JULY -> ResourceString.Res(R.string.month_in_jul)
        Month.AUGUST -> ResourceString.Res(R.string.month_in_aug)
        Month.SEPTEMBER -> ResourceString.Res(R.string.month_in_sep)
        Month.OCTOBER -> ResourceString.Res(R.string.month_in_oct)
        Month.NOVEMBER -> ResourceString.Res(R.string.month_in_nov)
        Month.DECEMBER -> ResourceString.Res(R.string.month_in_dec)
    }.let {
        if (withPrefix) {
            ResourceString.Res(R.string.time_prefix, listOf(it))
        } else {
            it
        }
    }
