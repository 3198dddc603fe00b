/*
 * Shows Material date pickers from a Fragment and returns the picked dates as java.util.Date with
 * the time cut to midnight. The range picker allows the last two years up to today. The single
 * picker allows a span given by the caller, enforced both by calendar bounds and by a composite
 * validator. Each picker converts its millisecond selection in the positive-button listener before
 * calling back.
 */
@file:JvmName("DatePickerDialogsKt")

package ru.renremex.gorodpay.coreui.view.picker

import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import ru.renremex.gorodpay.coreui.R
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Years subtracted from the current UTC time to form the range picker's earliest allowed date.
 */
private const val PERIOD_YEARS_AGO_DEFAULT = 2

fun Fragment.showDateRangePickerDialog(
    datesSelectedAction: (startDate: Date, endDate: Date) -> Unit
) {
    val todayInUtcMilliseconds = MaterialDatePicker.todayInUtcMilliseconds()
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        .apply { add(Calendar.YEAR, -PERIOD_YEARS_AGO_DEFAULT) }
    val constraints = CalendarConstraints.Builder()
        .setStart(calendar.timeInMillis)
        .setEnd(todayInUtcMilliseconds)
        .build()
    val dateRangePicker = MaterialDatePicker.Builder
        .dateRangePicker()
        .setCalendarConstraints(constraints)
        .setTheme(R.style.DatePicker)
        .build()
    dateRangePicker.addOnPositiveButtonClickListener {
        // Calendar.getInstance() uses the device's default time zone, so the midnight reset is
        // applied in local time to the UTC day the picker returns.
        val startDate = Calendar.getInstance().apply {
            val utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it.first }
            set(utcDay.get(Calendar.YEAR), utcDay.get(Calendar.MONTH), utcDay.get(Calendar.DAY_OF_MONTH))

            // Reset the time to the start of the day
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val endDate = Calendar.getInstance().apply {
            val utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it.second }
            set(utcDay.get(Calendar.YEAR), utcDay.get(Calendar.MONTH), utcDay.get(Calendar.DAY_OF_MONTH))

            // Reset the time to the start of the day
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Process the selected date range
        datesSelectedAction(
            startDate.time ?: return@addOnPositiveButtonClickListener,
            endDate.time ?: return@addOnPositiveButtonClickListener
        )
    }
    // Shown via parentFragmentManager, whereas the single-date picker uses childFragmentManager.
    dateRangePicker.show(this.parentFragmentManager, null /* tag */)
}

fun Fragment.showDatePickerDialog(
    startDate: Date,
    endDate: Date,
    onDateSelected: (Date) -> Unit
) {
    val calendarStart = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        time = startDate
    }
    val calendarEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        time = endDate
        // The end bound is pushed one day past endDate; for an endDate at noon on some day, both
        // setEnd and the validator cutoff fall at noon the next day.
        add(Calendar.DAY_OF_YEAR, 1)
    }

    val beforeLastDate = DateValidatorPointBackward.before(calendarEnd.timeInMillis)
    val afterFirstDate = DateValidatorPointForward.from(calendarStart.timeInMillis)

    // allOf accepts a day only when every validator does, so a day must pass both the start check
    // and the shifted end check.
    val validators = CompositeDateValidator
        .allOf(listOf(beforeLastDate, afterFirstDate))

    // The builder bounds limit which months can be browsed; the validator decides which days
    // inside them can be selected.
    val constraints = CalendarConstraints.Builder()
        .setStart(calendarStart.timeInMillis)
        .setEnd(calendarEnd.timeInMillis)
        .setValidator(validators)
        .build()

    val datePicker = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(constraints)
        .setTheme(R.style.DatePicker)
        .build()

    datePicker.addOnPositiveButtonClickListener { selection ->
        Calendar.getInstance().apply {
            val utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
            set(utcDay.get(Calendar.YEAR), utcDay.get(Calendar.MONTH), utcDay.get(Calendar.DAY_OF_MONTH))

            // Reset the time to the start of the day
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time.also(onDateSelected)
    }

    // Shown through childFragmentManager, so the dialog is owned by this fragment.
    datePicker.show(childFragmentManager, null)
}
