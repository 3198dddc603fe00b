/*
 * Defines the contract of the date-time bottom sheet store: the user intents, a parcelable State
 * that holds only the selected date, the outgoing labels and one internal Result. Button
 * availability is not stored. It is derived from selectedDate and the current day each time a
 * State is built.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toAvailableActionState

interface DateTimeBottomSheetStore :
    Store<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Label> {

    sealed class Intent {
        data object OnCancelButtonClick : Intent()

        data object OnReadyButtonClick : Intent()

        data object OnPrevDayClick : Intent()

        data object OnNextDayClick : Intent()

        data class OnHourSelected(val hour: Int) : Intent()

        data class OnMinuteSelected(val minute: Int) : Intent()
    }

    @Parcelize
    data class State(
        val selectedDate: Date,
    ) : Parcelable {
        @IgnoredOnParcel
        val prevDayButtonState: ActionState = getPrevDayButtonStateFromDate()

        @IgnoredOnParcel
        val nextDayButtonState: ActionState = getNextDayButtonStateFromCalendar()

        private fun getPrevDayButtonStateFromDate(): ActionState {
            // The flag passed on is true only when the selected day comes later than today, also
            // across a new year. With today at day 100, a selection of 100 gives false and 101
            // gives true.
            return (daysFromToday() > 0).toAvailableActionState()
        }

        // Calendar days from today to the selected day, negative for a past day; Dec 31 to Jan 1
        // is one day.
        private fun daysFromToday(): Int {
            val today = Calendar.getInstance()
            val selected = Calendar.getInstance()
            selected.time = selectedDate
            var days = selected.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            val gregorian = GregorianCalendar()
            for (year in today.get(Calendar.YEAR) until selected.get(Calendar.YEAR)) {
                days += if (gregorian.isLeapYear(year)) 366 else 365
            }
            for (year in selected.get(Calendar.YEAR) until today.get(Calendar.YEAR)) {
                days -= if (gregorian.isLeapYear(year)) 366 else 365
            }
            return days
        }

        private fun getNextDayButtonStateFromCalendar(): ActionState {
            // With today at day 100, a selection of 106 gives true and 107 gives false, so day 107
            // is the furthest day that can be reached.
            return (daysFromToday() < MAX_DAY_RANGE).toAvailableActionState()
        }
    }

    sealed class Label {
        data object Dismiss : Label()
        /**
         * Carries the date the user confirmed out of the store.
         */
        data class ReturnPositiveCode(val chosenDate: Date) : Label()
    }

    sealed class Result {
        /**
         * The reducer keeps only the Calendar's time as the new selectedDate.
         */
        data class DateChanged(val newCalendar: Calendar) : Result()
    }
}
