/*
 * Changes the minute of the selected date when the user picks a minute. Other intents pass through
 * untouched for the other delegates.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Calendar
import javax.inject.Inject

/**
 * Событие переключения минут
 */
internal class MinuteChangedIntentExecutor @Inject constructor() : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label> {
    override suspend fun executeIntent(
        intent: DateTimeBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in DateTimeBottomSheetStore.Intent, *, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>
    ) {
        if (intent is DateTimeBottomSheetStore.Intent.OnMinuteSelected) {
            // The Calendar is filled from the current state, so only the minute differs from the
            // stored date.
            val selectedDateCalendar = Calendar.getInstance()
            selectedDateCalendar.time = executor.getState().selectedDate
            // The hour, the day and the seconds are kept. For example, 10:45 with minute 5 becomes
            // 10:05. A default Calendar is lenient, so minute 60 would roll over to 11:00.
            selectedDateCalendar.set(Calendar.MINUTE, intent.minute)

            executor.dispatch(DateTimeBottomSheetStore.Result.DateChanged(selectedDateCalendar))
        }
    }
}
