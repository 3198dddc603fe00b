/*
 * Moves the selected date forward by one day when the next-day button is clicked. Other intents
 * are ignored.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Calendar
import javax.inject.Inject

/**
 * Перейти на следующий день
 */
internal class NextDayClickIntentExecutor @Inject constructor() : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label> {
    override suspend fun executeIntent(
        intent: DateTimeBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in DateTimeBottomSheetStore.Intent, *, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>
    ) {
        // The state is read at the moment of execution, so repeated clicks each step one day from
        // the latest selected date.
        if (intent is DateTimeBottomSheetStore.Intent.OnNextDayClick) {
            val today = executor.getState().selectedDate
            val calendar = Calendar.getInstance()
            calendar.time = today
            // Adding to DAY_OF_YEAR carries into the month and the year, so Dec 31 becomes Jan 1
            // of the next year. The time of day is kept.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            executor.dispatch(DateTimeBottomSheetStore.Result.DateChanged(calendar))
        }
    }
}
