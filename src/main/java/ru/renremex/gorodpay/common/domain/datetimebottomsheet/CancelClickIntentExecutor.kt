/*
 * Handles the cancel button of the date-time bottom sheet. On OnCancelButtonClick it publishes the
 * Dismiss label through the executor, with no Result, so the state is unchanged.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject

class CancelClickIntentExecutor @Inject constructor() : IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label> {

    override suspend fun executeIntent(
        intent: DateTimeBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in DateTimeBottomSheetStore.Intent, *, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>
    ) {
        // Any other intent returns here without publishing anything.
        when (intent) {
            is DateTimeBottomSheetStore.Intent.OnCancelButtonClick -> executor.publish(DateTimeBottomSheetStore.Label.Dismiss)
            else -> {}
        }
    }
}
