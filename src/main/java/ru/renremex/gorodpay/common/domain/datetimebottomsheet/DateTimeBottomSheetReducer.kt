/*
 * Applies store results to the state, and its only result replaces the selected date.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.arkivanov.mvikotlin.core.store.Reducer

class DateTimeBottomSheetReducer : Reducer<DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result> {
    override fun DateTimeBottomSheetStore.State.reduce(result: DateTimeBottomSheetStore.Result): DateTimeBottomSheetStore.State =
        when (result) {
            is DateTimeBottomSheetStore.Result.DateChanged -> {
                // copy builds a new State, so the prev-day and next-day button states are computed
                // again from the new date.
                copy(selectedDate = result.newCalendar.time)
            }
        }
}
