/*
 * Moves the selected date back by one day when the previous-day button is clicked. Other intents
 * are ignored.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Calendar
import javax.inject.Inject

/**
 * Перейти на предыдущий день
 */
internal class PrevDayClickIntentExecutor @Inject constructor() : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label> {
    override suspend fun executeIntent(
        intent: DateTimeBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in DateTimeBottomSheetStore.Intent, *, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>
    ) {
        if (intent is DateTimeBottomSheetStore.Intent.OnPrevDayClick) {
            // The state is read at the moment of execution, so repeated clicks each step one day
            // back from the latest selected date.
            val today = executor.getState().selectedDate
            val calendar = Calendar.getInstance()
            calendar.time = today
            // Subtracting from DAY_OF_YEAR borrows from the month and the year, so Jan 1 becomes
            // Dec 31 of the previous year. The hour and the minute stay as they were.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            executor.dispatch(DateTimeBottomSheetStore.Result.DateChanged(calendar))
        }
    }
}
