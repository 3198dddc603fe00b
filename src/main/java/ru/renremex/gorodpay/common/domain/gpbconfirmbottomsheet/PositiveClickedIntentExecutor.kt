/*
 * Turns a positive button click into the positive result label. Every other intent passes through
 * untouched.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

import com.dravotra.mvi.common.IntentExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

/**
 * Has no dependencies, so Dagger can build it without providers.
 */
class PositiveClickedIntentExecutor @Inject constructor(
) : IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Any, Any, GpbConfirmBottomSheetStore.Label> {
    override suspend fun executeIntent(
        intent: GpbConfirmBottomSheetStore.Intent,
        executor: SuspendDelegationExecutor<in GpbConfirmBottomSheetStore.Intent, *, Any, Any, GpbConfirmBottomSheetStore.Label>,
    ) {
        // Other intents, such as NegativeClicked or OnBackPressed, return early without publishing
        // anything.
        if (intent !is GpbConfirmBottomSheetStore.Intent.PositiveClicked) return

        // Publishes the positive label on the executor for the host to collect.
        executor.publish(GpbConfirmBottomSheetStore.Label.ReturnPositiveCode)
    }
}
