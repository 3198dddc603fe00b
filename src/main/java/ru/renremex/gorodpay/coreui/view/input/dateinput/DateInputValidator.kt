/*
 * Checks a birth date typed into GpbBirthDateInputLayout, given as its eight digits without dots
 * (ddMMyyyy): the digits must make a real calendar date, and that date must not lie after today.
 */
package ru.renremex.gorodpay.coreui.view.input.dateinput

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle

private const val DATE_DIGITS_COUNT = 8

/**
 * The strict resolver rejects days that the month does not have, so "31042000" and "29022001" are
 * not dates, while "29022000" is.
 */
private val DATE_DIGITS_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ofPattern("ddMMuuuu").withResolverStyle(ResolverStyle.STRICT)

class DateInputValidator {

    /**
     * An unfinished input such as "0102199" is not a valid date.
     */
    fun isDateValid(input: String): Boolean {
        if (input.length != DATE_DIGITS_COUNT || !input.all { it.isDigit() }) return false
        val date = try {
            LocalDate.parse(input, DATE_DIGITS_FORMATTER)
        } catch (e: DateTimeParseException) {
            return false
        }
        return !date.isAfter(LocalDate.now())
    }
}
