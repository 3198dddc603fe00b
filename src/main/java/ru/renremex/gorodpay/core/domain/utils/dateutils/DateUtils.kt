/*
 * Extension helpers that shift, truncate, compare and convert java.util.Date values, using the JVM
 * default time zone for java.time conversions.
 */
package ru.renremex.gorodpay.core.domain.utils.dateutils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

private const val MILLIS_IN_DAY = 86400000L

fun Date.formatWithTimeZone() = Calendar.getInstance()
    .apply {
        time = this@formatWithTimeZone
        // Only the standard raw offset is added, so daylight saving is ignored; e.g. a UTC+3 zone
        // adds 10,800,000 ms.
        val offset = TimeZone.getDefault().rawOffset
        add(Calendar.MILLISECOND, offset)
    }
    .toInstant()
    .run { Date.from(this) }

/**
 * True when oldDate is at least one full day later than this date; a negative gap gives false.
 */
fun Date.isNewDate(oldDate: Date) = (oldDate.time - time) >= MILLIS_IN_DAY

/**
 * Integer division truncates to midnight UTC, not local midnight; e.g. 90,000,000 ms becomes
 * 86,400,000.
 */
fun Date.removeTime() = Date(time / MILLIS_IN_DAY * MILLIS_IN_DAY)
fun Date.toLocalTime(): LocalTime = toInstant().atZone(ZoneId.systemDefault()).toLocalTime()
fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
fun Date.toLocalDateTime(): LocalDateTime = toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

fun Date.plusDays(value: Int) = Calendar.getInstance()
    .apply {
        time = this@plusDays
        add(Calendar.DAY_OF_YEAR, value)
    }
    .time
