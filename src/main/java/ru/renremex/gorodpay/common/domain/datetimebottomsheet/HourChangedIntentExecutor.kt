/*
 * Changes the hour of the selected date when the user picks an hour. Any other intent is ignored,
 * which leaves it to the other delegates.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import java.util.Calendar
import javax.inject.Inject

/**
 * Событие переключения времени часов
 */
internal class HourChangedIntentExecutor @Inject constructor() : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label> {
    override suspend fun executeIntent(
        intent: DateTimeBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in DateTimeBottomSheetStore.Intent, *, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>
    ) {
        if (intent is DateTimeBottomSheetStore.Intent.OnHourSelected) {
            // The instance uses the default time zone, so the hour is set in local time.
            val selectedDate = Calendar.getInstance()
            selectedDate.time = executor.getState().selectedDate
            // HOUR_OF_DAY uses a 24-hour scale, and the other fields are kept. For example, 10:45
            // with hour 18 becomes 18:45 on the same day.
            selectedDate.set(Calendar.HOUR_OF_DAY, intent.hour)

            // The reducer turns this result into the new selectedDate.
            executor.dispatch(DateTimeBottomSheetStore.Result.DateChanged(selectedDate))
        }
    }
}
