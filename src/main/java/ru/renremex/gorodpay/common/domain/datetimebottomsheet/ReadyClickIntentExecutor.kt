/*
 * On the ready click, emits the selected date as a label. The state is left unchanged, and every
 * other intent is ignored.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

/**
 * Нажатие на кнопку Готово, который посылает родителю результат, дату
 */
internal class ReadyClickIntentExecutor @Inject constructor() : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label> {
    override suspend fun executeIntent(
        intent: DateTimeBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in DateTimeBottomSheetStore.Intent, *, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>
    ) {
        // No Result is dispatched, so the state stays as it is. The date reaches listeners only
        // through the label stream.
        if (intent is DateTimeBottomSheetStore.Intent.OnReadyButtonClick) {
            // The label carries whatever selectedDate holds at the moment of the click, including
            // any hour or minute edits made before it.
            executor.publish(
                DateTimeBottomSheetStore.Label.ReturnPositiveCode(
                    executor.getState().selectedDate
                )
            )
        }
    }
}
