/*
 * Formats amounts with java.text.NumberFormat in a Russian-language locale. formatDigits turns a
 * numeric string into a grouped, localized one. formatAmount sends an Int through it and appends a
 * space and a currency character.
 */
package ru.renremex.gorodpay.coreui.view.input.amountinput

import java.text.NumberFormat
import java.util.Locale

private const val LOCALE_LANGUAGE = "ru"
private const val LOCALE_COUNTRY = "RU"

private const val RUB_SYMBOL = "\u20BD"
private const val DIGITS_MAX_COUNT = 10

private const val COMMA_SYMBOL = ','
private const val DECIMAL_SEPARATOR = '.'
private const val ZERO = "0"
private const val PLUS_SYMBOL = "+"
private const val AMOUNT_FORMAT = "%s %s"
private const val AMOUNT_WITH_PLUS_FORMAT = "+%s"
private const val ZERO_AMOUNT_DEFAULT_PLACEHOLDER = "0 %s"
private const val EDIT_TEXT_ACCEPTED_SYMBOLS = "1234567890.,"

private const val AMOUNT_FORMAT_PATTERN = "#,###.##"
private const val LOCALIZED_GROUPING_SEPARATOR = ' '

private const val FIRST_ZERO_AMOUNT = "0%s"
private const val LAST_SEPARATOR_WITH_ZERO = ".0"
private const val LAST_SEPARATOR_WITH_ZERO_TEMPLATE = "%s0"

private const val AMOUNT_POSTFIX_DIVIDER = " "

private const val LANGUAGE_CODE_RU = "ru"

/** Общее форматирование денежной суммы. */
internal fun Int.formatAmount(currency: Char): String {
    // For 1234567 with currency c, the result is 1, 234 and 567 joined by the locale's grouping
    // separator, then a space and c.
    return String.format(AMOUNT_FORMAT, toString().formatDigits(), currency)
}

/** Локализованное форматирование входной строки - преобразование числовой строки к числовой строке с разделителями. */
internal fun String.formatDigits(): String {
    return try {
        // The default number instance keeps at most three fraction digits with half-even rounding
        // and uses a comma decimal separator, so "1.23456" becomes "1,235".
        NumberFormat.getNumberInstance(Locale(LANGUAGE_CODE_RU))
            .format(this.toBigDecimal())
    } catch (e: NumberFormatException) {
        // Non-numeric input such as "12a" is returned unchanged.
        this
    }
}
