/*
 * Turns a negative button click into the negative result label. Every other intent passes through
 * untouched.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

/**
 * Has no dependencies, so Dagger can build it without providers.
 */
class NegativeClickedIntentExecutor @Inject constructor(
) : IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Any, Any, GpbConfirmBottomSheetStore.Label> {
    override suspend fun executeIntent(
        intent: GpbConfirmBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in GpbConfirmBottomSheetStore.Intent, *, Any, Any, GpbConfirmBottomSheetStore.Label>,
    ) {
        // Other intents, such as PositiveClicked or OnBackPressed, return early without publishing
        // anything.
        if (intent !is GpbConfirmBottomSheetStore.Intent.NegativeClicked) return

        // Publishes the negative label on the executor for the host to collect.
        executor.publish(GpbConfirmBottomSheetStore.Label.ReturnNegativeCode)
    }
}
